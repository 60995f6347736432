/*
 * Composable carousel item renderer that ignores its index argument. It reads the Context from the
 * composition, because the info line helpers need it to build text. It then converts the teaser's
 * heroBannerWatch into WatchHeroBannerData according to its concrete banner type and passes the
 * result to drawWatchCarouselItem. In every branch, teaserTrackingInfo comes from the outer
 * HeroBannerWatchWithMetaInfo wrapper, not from the inner banner. Id, title, both image URLs and
 * actionUrl are copied unchanged for all types.
 */
package de.elletec.plus.ui.mobile.watch.watchvod.discover

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import de.elletec.plus.functionality.shared.teaser.entities.HeroBannerExternal
import de.elletec.plus.functionality.shared.teaser.entities.HeroBannerFormat
import de.elletec.plus.functionality.shared.teaser.entities.HeroBannerLiveEvent
import de.elletec.plus.functionality.shared.teaser.entities.HeroBannerLiveTvStation
import de.elletec.plus.functionality.shared.teaser.entities.HeroBannerMovie
import de.elletec.plus.functionality.shared.teaser.entities.HeroBannerWatchWithMetaInfo
import de.elletec.plus.ui.common.extensions.brand
import de.elletec.plus.ui.common.extensions.infoLine
import de.elletec.plus.ui.common.extensions.liveInfoLine
import de.elletec.plus.ui.common.utils.BroadcastState

/**
 * Maps a hero banner teaser to [WatchHeroBannerData] and shows it as a carousel item.
 */
internal val watchHeroCarouselItemContent: @Composable (HeroBannerWatchWithMetaInfo, Int) -> Unit =
    { teaser, _ ->
        val context = LocalContext.current
        teaser.heroBannerWatch
            .let {
                // The result feeds drawWatchCarouselItem, so this when must stay exhaustive, and a
                // new banner type needs its own branch here. Movie and Format are the only
                // non-live types, and they keep their badges, with brand taken from them or set to
                // an empty string. LiveTvStation and LiveEvent are live, have empty brand and
                // badges, and build broadcastState from startTime and endTime through their own
                // factory. The TV station is the only type that uses liveInfoLine. External is
                // marked live but passes no broadcastState, so the constructor default applies.
                when (it) {
                    is HeroBannerMovie -> WatchHeroBannerData(
                        id = it.id,
                        title = it.title,
                        isLive = false,
                        brand = it.badges.brand() ?: "",
                        badges = it.badges,
                        infoLine = it.infoLine(context),
                        imageUrlDefault = it.imageUrlDefault,
                        imageUrlExtended = it.imageUrlExtended,
                        actionUrl = it.actionUrl,
                        teaserTrackingInfo = teaser.teaserTrackingInfo,
                    )

                    is HeroBannerFormat -> WatchHeroBannerData(
                        id = it.id,
                        title = it.title,
                        isLive = false,
                        brand = it.badges.brand() ?: "",
                        badges = it.badges,
                        infoLine = it.infoLine(context),
                        imageUrlDefault = it.imageUrlDefault,
                        imageUrlExtended = it.imageUrlExtended,
                        actionUrl = it.actionUrl,
                        teaserTrackingInfo = teaser.teaserTrackingInfo,
                    )

                    is HeroBannerLiveTvStation -> WatchHeroBannerData(
                        id = it.id,
                        title = it.title,
                        isLive = true,
                        brand = "",
                        badges = emptyList(),
                        infoLine = it.liveInfoLine(context),
                        imageUrlDefault = it.imageUrlDefault,
                        imageUrlExtended = it.imageUrlExtended,
                        actionUrl = it.actionUrl,
                        broadcastState = BroadcastState.fromLiveTvStation(
                            startTime = it.startTime,
                            endTime = it.endTime,
                        ),
                        teaserTrackingInfo = teaser.teaserTrackingInfo,
                    )

                    is HeroBannerLiveEvent -> WatchHeroBannerData(
                        id = it.id,
                        title = it.title,
                        isLive = true,
                        brand = "",
                        badges = emptyList(),
                        infoLine = it.infoLine(context),
                        imageUrlDefault = it.imageUrlDefault,
                        imageUrlExtended = it.imageUrlExtended,
                        actionUrl = it.actionUrl,
                        broadcastState = BroadcastState.fromLiveEvent(
                            startTime = it.startTime,
                            endTime = it.endTime,
                        ),
                        teaserTrackingInfo = teaser.teaserTrackingInfo,
                    )

                    is HeroBannerExternal -> WatchHeroBannerData(
                        id = it.id,
                        title = it.title,
                        isLive = true,
                        brand = "",
                        badges = emptyList(),
                        infoLine = it.infoLine(context),
                        imageUrlDefault = it.imageUrlDefault,
                        imageUrlExtended = it.imageUrlExtended,
                        actionUrl = it.actionUrl,
                        teaserTrackingInfo = teaser.teaserTrackingInfo,
                    )
                }
            }
            .drawWatchCarouselItem()
    }

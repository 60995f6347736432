/*
 * Maps one hero banner teaser to WatchHeroBannerData and renders it as a WatchCarouselItem. The
 * banner's concrete subtype decides which of its fields feed the title, images, logo, subtitle and
 * broadcast state, while hasAccess always comes from the wrapping teaser. Because it reads
 * LocalContext.current, it has to run inside a composition, and subtitle text is resolved with
 * that context's resources.
 */
package de.elletec.plus.ui.mobile.watch.watchvod.discover.hero

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext

import de.elletec.plus.functionality.shared.teaser.entities.HeroBannerExternal
import de.elletec.plus.functionality.shared.teaser.entities.HeroBannerFormat
import de.elletec.plus.functionality.shared.teaser.entities.HeroBannerLiveEvent
import de.elletec.plus.functionality.shared.teaser.entities.HeroBannerLiveTvStation
import de.elletec.plus.functionality.shared.teaser.entities.HeroBannerMovie
import de.elletec.plus.functionality.shared.teaser.entities.HeroBannerWatchWithMetaInfo
import de.elletec.plus.ui.common.extensions.getWatchMetadata
import de.elletec.plus.ui.common.extensions.heroBannerWatchSubtitle
import de.elletec.plus.ui.common.extensions.watchWidgetCategoryText
import de.elletec.plus.ui.common.utils.BroadcastState
import de.elletec.plus.ui.mobile.watch.watchvod.discover.WatchCarouselItem

/**
 * Movie, Format and live event banners take their images from plainHeroUrl, plainPortraitUrl and
 * artworkSquareUrl. Live stations and external banners use imageLandscape and imagePortrait, and
 * external banners use logo as metaLogo. Movie categories are wrapper objects, each mapped to its
 * category, while the Format list is passed as is. Only live stations build their subtitle with
 * heroBannerWatchSubtitle, whose nullable result falls back to an empty string; the others use
 * getWatchMetadata. Movie and Format set showTitleAsText to false, and the other three set it to
 * true with an empty category list.
 */
@Composable
fun renderTeaser(teaser: HeroBannerWatchWithMetaInfo, index: Int) {
    // This when is an expression with no else, so each subtype of the banner type needs its own
    // branch or the code stops compiling. A null category text becomes "", the same value the live
    // and external branches pass. Live stations take start/end instants while live events take
    // zoned times, so they use different BroadcastState factories. The other branches set no
    // broadcastState.
    val data =
        when (val watch = teaser.heroBanner) {
            is HeroBannerMovie -> WatchHeroBannerData(
                rrn = watch.id,
                title = watch.title,
                showTitleAsText = false,
                tvOriginalCategory = watch.categories.watchWidgetCategoryText().orEmpty(),
                categories = watch.categories.map { it.category },
                subtitle = watch.getWatchMetadata(LocalContext.current),
                heroImageLandscape = watch.plainHeroUrl,
                heroImagePortrait = watch.plainPortraitUrl,
                metaLogo = watch.artworkSquareUrl,
                hasAccess = teaser.hasAccessToMedia,
            )

            is HeroBannerFormat -> WatchHeroBannerData(
                rrn = watch.id,
                title = watch.title,
                showTitleAsText = false,
                tvOriginalCategory = watch.categories.watchWidgetCategoryText().orEmpty(),
                categories = watch.categories,
                subtitle = watch.getWatchMetadata(LocalContext.current),
                heroImageLandscape = watch.plainHeroUrl,
                heroImagePortrait = watch.plainPortraitUrl,
                metaLogo = watch.artworkSquareUrl,
                hasAccess = teaser.hasAccessToMedia,
            )

            is HeroBannerLiveTvStation -> WatchHeroBannerData(
                rrn = watch.id,
                title = watch.title,
                showTitleAsText = true,
                tvOriginalCategory = "",
                categories = emptyList(),
                subtitle = watch.heroBannerWatchSubtitle(LocalContext.current).orEmpty(),
                heroImageLandscape = watch.imageLandscape,
                heroImagePortrait = watch.imagePortrait,
                metaLogo = watch.metaLogo,
                broadcastState = BroadcastState.stateAtInstant(start = watch.startTime, end = watch.endTime),
                hasAccess = teaser.hasAccessToMedia,
            )

            is HeroBannerLiveEvent -> WatchHeroBannerData(
                rrn = watch.id,
                title = watch.title,
                showTitleAsText = true,
                tvOriginalCategory = "",
                categories = emptyList(),
                subtitle = watch.getWatchMetadata(LocalContext.current),
                heroImageLandscape = watch.plainHeroUrl,
                heroImagePortrait = watch.plainPortraitUrl,
                metaLogo = watch.artworkSquareUrl,
                broadcastState = BroadcastState.stateAtZoned(start = watch.streamStart, end = watch.streamEnd),
                hasAccess = teaser.hasAccessToMedia,
            )

            is HeroBannerExternal -> WatchHeroBannerData(
                rrn = watch.id,
                title = watch.title,
                showTitleAsText = true,
                tvOriginalCategory = "",
                categories = emptyList(),
                subtitle = watch.getWatchMetadata(LocalContext.current),
                heroImageLandscape = watch.imageLandscape,
                heroImagePortrait = watch.imagePortrait,
                metaLogo = watch.logo,
                hasAccess = teaser.hasAccessToMedia,
            )
        }
    // WatchCarouselItem receives only the mapped data and not the teaser or its subtype, so
    // anything it needs has to go through WatchHeroBannerData. The data is rebuilt whenever this
    // function recomposes.
    WatchCarouselItem(data)
}

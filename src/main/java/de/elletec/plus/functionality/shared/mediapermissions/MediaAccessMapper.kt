/*
 * Adds per-item media access flags to discovery content. Each access-relevant item builds a Media
 * from its content type and tier, asks HasAccessToMediaTierUseCase for its access flow, and takes
 * only the first value, defaulting to true. addAccessToDiscoveryPage sends hero banners through
 * addAccessToHeroBanners, then rebuilds each teaser row in its original order. Lookups run one
 * after another, one suspension per item, and widgets of unlisted types are dropped.
 */
package de.elletec.plus.functionality.shared.mediapermissions

import javax.inject.Inject

import de.elletec.plus.entities.common.Media
import de.elletec.plus.functionality.shared.teaser.entities.HeroBanner
import de.elletec.plus.functionality.shared.teaser.entities.HeroBannerWatch
import de.elletec.plus.functionality.shared.teaser.entities.HeroBannerWatchWithMetaInfo
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidget
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetHighlightBanner
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetLiveEvent
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetTopicWorld
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetWatchExternal
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetWatchVod
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetWatchWithMetaInfo
import de.elletec.plus.functionality.shared.teaser.entities.WatchDiscoveryPage
import kotlinx.coroutines.flow.firstOrNull

class MediaAccessMapper @Inject constructor(
    private val hasAccessToMediaTierUseCase: HasAccessToMediaTierUseCase
) {

    /**
     * firstOrNull suspends until the flow emits or completes, so a flow that does neither keeps
     * the caller suspended here.
     */
    private suspend fun addMetaInfoToWatchVod(widget: TeaserWidgetWatchVod): TeaserWidgetWatchWithMetaInfo {
        val media = Media(widget.contentType, widget.mediaTier)
        // Access is assumed when the flow emits nothing
        val hasAccess = hasAccessToMediaTierUseCase.observeAccess(media).firstOrNull() ?: true
        return TeaserWidgetWatchWithMetaInfo(
            teaserWidgetWatch = widget,
            hasAccessToMedia = hasAccess
        )
    }

    /**
     * Returns a copy of the page; nothing in the passed-in page is modified.
     */
    suspend fun addAccessToDiscoveryPage(watchDiscoveryPage: WatchDiscoveryPage): WatchDiscoveryPage {
        val heroBanners = addAccessToHeroBanners(watchDiscoveryPage.heroBanners)
        val teaserRows = buildList {
            for (teaserRow in watchDiscoveryPage.teaserRowsInfo.teaserRows) {
                val widgets = buildList {
                    for (widget in teaserRow.widgets) {
                        // VOD widgets are wrapped, live events are copied with the flag, and the
                        // three pass-through types are kept unchanged. Any other widget type is
                        // left out of its row.
                        when (widget) {
                            is TeaserWidgetWatchVod -> {
                                add(addMetaInfoToWatchVod(widget))
                            }

                            is TeaserWidgetLiveEvent -> {
                                val media = Media(widget.contentType, widget.tier)
                                val hasAccess =
                                    hasAccessToMediaTierUseCase.observeAccess(media).firstOrNull()
                                        ?: true
                                // Unlike VOD widgets, live events keep their own type and carry
                                // the flag through copy instead of a wrapper.
                                add(widget.copy(hasAccessToMedia = hasAccess))
                            }

                            is TeaserWidgetWatchExternal,
                            is TeaserWidgetTopicWorld,
                            is TeaserWidgetHighlightBanner -> {
                                add(widget)
                            }

                            else -> Unit
                        }
                    }
                }
                // A row is kept even if every widget was dropped, so a row can end up with an
                // empty widget list.
                add(teaserRow.copy(widgets = widgets))
            }
        }

        return watchDiscoveryPage.copy(
            heroBanners = heroBanners,
            teaserRowsInfo = watchDiscoveryPage.teaserRowsInfo.copy(
                teaserRows = teaserRows
            )
        )
    }

    /**
     * Banners that are not HeroBannerWatch are omitted; for example, three banners with one
     * HeroBannerWatch yield a one-element list.
     */
    suspend fun addAccessToHeroBanners(banners: List<TeaserWidget>): List<HeroBannerWatchWithMetaInfo> {
        return buildList {
            for (banner in banners) {
                if (banner is HeroBannerWatch) {
                    val media = Media(banner.contentType, banner.tier)
                    val hasAccess = hasAccessToMediaTierUseCase.observeAccess(media)
                        .firstOrNull() ?: true

                    add(
                        HeroBannerWatchWithMetaInfo(
                            heroBanner = banner,
                            hasAccessToMedia = hasAccess
                        )
                    )
                }
            }
        }
    }

    /**
     * Only TeaserWidgetWatchVod items are kept, so the result can be shorter than the input.
     */
    suspend fun addAccessToTeaserWidgets(widgets: List<TeaserWidget>): List<TeaserWidgetWatchWithMetaInfo> {
        return buildList {
            for (widget in widgets) {
                if (widget is TeaserWidgetWatchVod) {
                    add(addMetaInfoToWatchVod(widget))
                }
            }
        }
    }
}

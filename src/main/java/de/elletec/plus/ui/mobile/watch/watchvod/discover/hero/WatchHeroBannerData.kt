/*
 * Immutable data for one hero banner: the rrn, the title and whether to show it as text, category
 * labels, landscape and portrait images, access flag, and an optional logo and broadcast state
 * that default to null.
 */
package de.elletec.plus.ui.mobile.watch.watchvod.discover.hero

import de.elletec.plus.functionality.shared.teaser.entities.WatchImage
import de.elletec.plus.ui.common.utils.BroadcastState

data class WatchHeroBannerData(
    val rrn: String,
    val title: String,
    val showTitleAsText: Boolean,
    val tvOriginalCategory: String,
    val categories: List<String>,
    val subtitle: String,
    val heroImageLandscape: WatchImage,
    val heroImagePortrait: WatchImage,
    val metaLogo: WatchImage? = null,
    val broadcastState: BroadcastState? = null,
    val hasAccess: Boolean,
)

/*
 * Holds the display-ready fields of one highlight banner as HighlightBannerContentMapper builds
 * them; hasAccess defaults to true, and both label lists default to empty.
 */
package de.elletec.plus.ui.common.banner.highlight

import de.elletec.plus.ui.common.utils.BroadcastState

data class HighlightBannerContent(
    val id: String,
    val title: String,
    val backgroundColor: String,
    val image: String,
    val hasAccess: Boolean = true,
    val imageDescription: String? = null,
    val buttonText: String,
    val labels: List<String> = emptyList(),
    val logo: String? = null,
    val description: String? = null,
    val broadcastState: BroadcastState? = null,
    val metadataLabels: List<String> = emptyList()
)

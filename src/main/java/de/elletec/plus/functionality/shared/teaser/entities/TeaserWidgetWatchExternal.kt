/*
 * A watch teaser that points to an external target URL and carries no media metadata; its
 * description and logo are optional.
 */
package de.elletec.plus.functionality.shared.teaser.entities

data class TeaserWidgetWatchExternal(
    override val id: String,
    val title: String,
    val subtitle: String,
    val description: String?,
    val watchTeaserImages: WatchTeaserImages,
    val logo: WatchImage?,
    val targetUrl: String
) : TeaserWidgetWatch()

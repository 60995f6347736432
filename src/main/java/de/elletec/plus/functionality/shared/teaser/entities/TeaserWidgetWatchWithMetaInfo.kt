/*
 * Adds an access flag to an on-demand watch teaser and reuses that teaser's id as its own.
 */
package de.elletec.plus.functionality.shared.teaser.entities

data class TeaserWidgetWatchWithMetaInfo(
    val teaserWidgetWatch: TeaserWidgetWatchVod,
    val hasAccessToMedia: Boolean
) : TeaserWidget {
    override val id: String
        get() = teaserWidgetWatch.id
}

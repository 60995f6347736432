/*
 * Adds an access flag to an audiobook search teaser.
 */
package de.elletec.plus.functionality.shared.teaser.entities

data class TeaserWidgetSearchPrhAudiobookWithMetaData(
    val teaserWidgetPrh: TeaserWidgetSearchPrhAudiobook,
    val hasAccessToMedia: Boolean
) : TeaserWidgetSearchAudiobook {
    /**
     * Reads the id from the wrapped teaser, so the wrapper and the teaser always report the same
     * id.
     */
    override val id: String
        get() = teaserWidgetPrh.id
}

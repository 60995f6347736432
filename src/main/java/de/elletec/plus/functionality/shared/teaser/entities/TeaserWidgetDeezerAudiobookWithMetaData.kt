/*
 * Wraps an audiobook widget together with a media-access flag, reusing the wrapped widget's id.
 */
package de.elletec.plus.functionality.shared.teaser.entities

data class TeaserWidgetDeezerAudiobookWithMetaData(
    val teaserWidgetDeezer: TeaserWidgetDeezerAudiobook,
    val hasAccessToMedia: Boolean
) : TeaserWidgetAudiobook {
    /**
     * Read on each access, so it always equals the wrapped widget's id.
     */
    override val id: String
        get() = teaserWidgetDeezer.id
}

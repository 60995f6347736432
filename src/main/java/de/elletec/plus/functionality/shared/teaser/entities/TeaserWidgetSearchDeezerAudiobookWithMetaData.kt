/*
 * Pairs a TeaserWidgetSearchDeezerAudiobook with an access flag and reports the wrapped
 * audiobook's id as its own.
 */
package de.elletec.plus.functionality.shared.teaser.entities

data class TeaserWidgetSearchDeezerAudiobookWithMetaData(
    val teaserWidgetDeezer: TeaserWidgetSearchDeezerAudiobook,
    val hasAccessToMedia: Boolean
) : TeaserWidgetSearchAudiobook {
    override val id: String
        get() = teaserWidgetDeezer.id
}

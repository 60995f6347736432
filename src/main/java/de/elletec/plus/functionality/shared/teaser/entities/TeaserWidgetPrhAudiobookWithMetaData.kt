/*
 * Pairs a TeaserWidgetPrhAudiobook with an access flag and reports the wrapped audiobook's id as
 * its own.
 */
package de.elletec.plus.functionality.shared.teaser.entities

data class TeaserWidgetPrhAudiobookWithMetaData(
    val teaserWidgetPrh: TeaserWidgetPrhAudiobook,
    val hasAccessToMedia: Boolean
) : TeaserWidgetAudiobook {
    override val id: String
        get() = teaserWidgetPrh.id
}

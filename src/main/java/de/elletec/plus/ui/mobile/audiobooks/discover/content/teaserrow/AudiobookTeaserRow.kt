package de.elletec.plus.ui.mobile.audiobooks.discover.content.teaserrow

import de.elletec.plus.ui.mobile.audiobooks.discover.content.AudiobookContentRow

/**
 * A titled row of teaser widgets, each paired with its state. trackingPosition defaults to 0 when
 * the caller gives no list position.
 */
data class AudiobookTeaserRow(
    private val id: String,

    override val trackingPosition: Int = 0,
    val title: String,
    override val widgets: List<AudiobookTeaserWidgetWithState>,
) :
    AudiobookContentRow {
    /**
     * A private id plus an explicit override avoids a getter clash with a public property.
     */
    override fun getId(): String {
        return id
    }
}

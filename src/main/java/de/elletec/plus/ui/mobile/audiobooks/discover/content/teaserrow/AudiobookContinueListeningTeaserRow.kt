package de.elletec.plus.ui.mobile.audiobooks.discover.content.teaserrow

import de.elletec.plus.ui.mobile.audiobooks.discover.content.AudiobookContentRow
import de.elletec.plus.ui.mobile.audiobooks.teaser.AudiobookTeaserWidget

/**
 * @property id The identifier of this row.
 * @property trackingPosition The position of the row by the list.
 */
data class AudiobookContinueListeningTeaserRow(
    override val id: String,

    val trackingPosition: Int = 0,
    val title: String,
    val widgets: List<AudiobookTeaserWidget>,
) :
    AudiobookContentRow {
}

package de.elletec.plus.ui.mobile.audiobooks.discover.content.teaserrow

import de.elletec.plus.ui.mobile.audiobooks.discover.content.AudiobookContentRow
import de.elletec.plus.ui.mobile.audiobooks.teaser.AudiobookTeaserWidget

/**
 * A titled row of teaser widgets. trackingPosition defaults to 0 when
 * the caller gives no list position.
 */
data class AudiobookTeaserRow(
    override val id: String,

    val trackingPosition: Int = 0,
    val title: String,
    val widgets: List<AudiobookTeaserWidget>,
) :
    AudiobookContentRow {
}

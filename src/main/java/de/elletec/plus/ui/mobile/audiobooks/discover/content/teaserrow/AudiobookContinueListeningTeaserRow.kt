package de.elletec.plus.ui.mobile.audiobooks.discover.content.teaserrow

import de.elletec.plus.ui.mobile.audiobooks.discover.content.AudiobookContentRow

/**
 * @property id The identifier of this row.
 * @property trackingPosition The position of the row by the list.
 */
data class AudiobookContinueListeningTeaserRow(
    private val id: String,

    override val trackingPosition: Int = 0,
    val title: String,
    override val widgets: List<AudiobookContinueListeningWidget>,
) :
    AudiobookContentRow {
    /**
     * The id is kept private and exposed through this override. A public `val id` would generate
     * its own getId() getter on the JVM, which would clash with this function.
     */
    override fun getId(): String {
        return id
    }
}

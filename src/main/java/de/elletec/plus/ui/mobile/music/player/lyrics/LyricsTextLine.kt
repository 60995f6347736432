/*
 * Represents one lyrics row as one of four kinds, each wrapping only its text, so the kind alone
 * decides how the adapter colors and styles the row.
 */
package de.elletec.plus.ui.mobile.music.player.lyrics

sealed interface LyricsTextLine {
    val text: String

    @JvmInline
    value class Played(
        override val text: String
    ) : LyricsTextLine

    @JvmInline
    value class HighLighted(
        override val text: String
    ) : LyricsTextLine

    @JvmInline
    value class Normal(
        override val text: String
    ) : LyricsTextLine

    @JvmInline
    value class CopyRight(
        override val text: String
    ) : LyricsTextLine
}

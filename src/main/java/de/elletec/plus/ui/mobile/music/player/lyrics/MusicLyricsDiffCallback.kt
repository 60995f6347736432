package de.elletec.plus.ui.mobile.music.player.lyrics

import androidx.recyclerview.widget.DiffUtil

/**
 * A line keeps its place while only its state changes (normal, highlighted, played): items match by text, contents
 * by text and state.
 */
object MusicLyricsDiffCallback : DiffUtil.ItemCallback<LyricsTextLine>() {
    override fun areItemsTheSame(oldItem: LyricsTextLine, newItem: LyricsTextLine): Boolean = oldItem.text == newItem.text

    override fun areContentsTheSame(oldItem: LyricsTextLine, newItem: LyricsTextLine): Boolean = oldItem == newItem
}

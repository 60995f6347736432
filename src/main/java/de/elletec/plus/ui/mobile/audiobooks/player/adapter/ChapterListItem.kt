/*
 * Immutable row model for the chapter list. As a data class, its equality also compares the
 * playTrack lambda.
 */
package de.elletec.plus.ui.mobile.audiobooks.player.adapter

import de.elletec.plus.functionality.audiobooks.entities.Audiobook

data class ChapterListItem(
    val chapter: Audiobook.Chapter,
    val isCurrentlyInPlayer: Boolean,
    val isPlaying: Boolean,
    val audiobookTitle: String,
    val playTrack: () -> Unit,
)

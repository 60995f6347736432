/*
 * Enumerates the five places a context menu may be opened from.
 */
package de.elletec.plus.functionality.music.entities

enum class ContextMenuSource {
    ALBUM, ARTIST, PLAYER, QUEUE, QUEUE_CURRENT_TRACK
}

/*
 * Enumerates the four kinds of item a context menu targets.
 */
package de.elletec.plus.functionality.music.entities

enum class ContextMenuTarget {
    ALBUM, PLAYLIST, ARTIST, TRACK
}

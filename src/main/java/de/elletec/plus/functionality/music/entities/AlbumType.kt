/*
 * Album release kinds, with UNKNOWN alongside the named ones.
 */
package de.elletec.plus.functionality.music.entities

enum class AlbumType {
    ALBUM,
    COMPILATIONS,
    EP,
    MIXTAPE,
    SINGLES,
    UNKNOWN,
}

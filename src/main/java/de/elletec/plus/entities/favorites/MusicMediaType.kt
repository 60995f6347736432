/*
 * Fixed set of the four kinds a MusicFavorite can take.
 */
package de.elletec.plus.entities.favorites

enum class MusicMediaType {
    ALBUM
    , ARTIST
    , PLAYLIST
    , TRACK
}

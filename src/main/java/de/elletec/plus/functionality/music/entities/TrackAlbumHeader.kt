package de.elletec.plus.functionality.music.entities

/**
 * Written from its caller (the album's content state): the first item of the album's list, the
 * header row above its tracks.
 */
object TrackAlbumHeader

package de.elletec.plus.functionality.music.entities

/**
 * Written from its caller (the playlist's content state): the first item of the playlist's list, the
 * header row above its tracks.
 */
object TrackPlaylistHeader

package de.elletec.plus.functionality.music.data

import de.elletec.plus.functionality.music.entities.Album
import de.elletec.plus.functionality.music.entities.Playlist

// The first occurrence of a track is stored as 0, every further one adds 1.
internal fun mapOfTracksWithAmount(albums: List<Album>, playlists: List<Playlist>) =
    (albums.flatMap {
        it.tracks.map { track -> track.id }
    } + playlists.flatMap { it.tracks.map { track -> track.id } }).fold(mutableMapOf<String, Int>()) { acc, track ->
        acc[track] = acc[track]?.plus(1) ?: 0
        // The same mutable map is passed back each step, so a track listed three times ends at 2.
        acc
    }

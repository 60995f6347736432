package de.elletec.plus.functionality.shared.music.deezer.graphql.api.mappers

import de.elletec.plus.functionality.music.entities.MusicUser
import de.elletec.plus.functionality.music.entities.Playlist
import de.elletec.plus.functionality.music.entities.RawTrack
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.GetOwnedPlaylistsQuery
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.PlaylistFields

/** Builds a [Playlist] from the fragment; the user owns it when the owner's id is [currentUserId]. */
fun PlaylistFields.toPlaylist(currentUserId: String?): Playlist = Playlist(
    id = id,
    title = title,
    description = description,
    pictures = picture?.pictureUrls?.toPictures(),
    isFavorite = isFavorite ?: false,
    tracksCount = estimatedTracksCount,
    duration = estimatedDuration,
    user = owner?.userFields?.let { MusicUser(it.id, it.name, it.picture?.pictureUrls?.toPictures()) },
    isOwner = currentUserId != null && owner?.userFields?.id == currentUserId,
    isFromFavoritesTracks = isFromFavoriteTracks,
    creationDate = creationDate.toString(),
    shareUrl = null,
    tracks = playlistRawTracks.map { RawTrack(it.trackId) },
)

/** Builds a [Playlist] from an owned-playlists page node: the user owns every playlist of that list. */
fun playlistFromNode(node: GetOwnedPlaylistsQuery.Node): Playlist = with(node.minimalPlaylistFields) {
    Playlist(
        id = id,
        title = title,
        description = description,
        pictures = picture?.pictureUrls?.toPictures(),
        isFavorite = false,
        tracksCount = estimatedTracksCount,
        duration = estimatedDuration,
        user = null,
        isOwner = true,
        isFromFavoritesTracks = isFromFavoriteTracks,
        creationDate = creationDate.toString(),
        shareUrl = null,
    )
}

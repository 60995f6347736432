package de.elletec.plus.functionality.shared.music.deezer.graphql.api.mappers

import de.elletec.plus.functionality.music.entities.AddToPlaylistResult
import de.elletec.plus.functionality.music.entities.MusicUser
import de.elletec.plus.functionality.music.entities.Playlist
import de.elletec.plus.functionality.music.entities.RawTrack
import de.elletec.plus.functionality.music.entities.SmartTrackPlaylist
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.AppendTracksToPlaylistMutation
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.CreatePlaylistMutation
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.GetFavoriteTracksPlaylistQuery
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.GetOwnedPlaylistsQuery
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.GetSmartTrackPlaylistQuery
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.GetSmartTrackPlaylistsQuery
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.GetUserFavoritePlaylistsQuery
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.UpdatePlaylistMutation
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.MinimalPlaylistFields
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
fun playlistFromNode(node: GetOwnedPlaylistsQuery.Node): Playlist = node.minimalPlaylistFields.playlistFromMinimalFields(isOwner = true)

/** Builds a [Playlist] from the minimal playlist fields; [isOwner] says whether the user owns it. */
fun MinimalPlaylistFields.playlistFromMinimalFields(isOwner: Boolean): Playlist =
    Playlist(
        id = id,
        title = title,
        description = description,
        pictures = picture?.pictureUrls?.toPictures(),
        isFavorite = false,
        tracksCount = estimatedTracksCount,
        duration = estimatedDuration,
        user = null,
        isOwner = isOwner,
        isFromFavoritesTracks = isFromFavoriteTracks,
        creationDate = creationDate.toString(),
        shareUrl = null,
    )

/** A smart tracklist made for the user; its subtitle is the description. */
fun GetSmartTrackPlaylistsQuery.OnSmartTracklist.toSmartTrackPlaylist(): SmartTrackPlaylist =
    SmartTrackPlaylist(
        id = id,
        title = title,
        description = subTitle,
        pictures = cover?.pictureUrls?.toPictures(),
    )

/** The smart tracklist the details screen asks for, written like the list entry above; null when there is none. */
fun GetSmartTrackPlaylistQuery.Data.toSmartTrackPlaylist(): SmartTrackPlaylist? =
    smartTracklist?.smartPlaylistFields?.let {
        SmartTrackPlaylist(
            id = it.id,
            title = it.title,
            description = it.subTitle,
            pictures = it.cover?.pictureUrls?.toPictures(),
        )
    }

/** The playlists of a favourite-playlists page; a null at any level of the path gives an empty list. */
fun GetUserFavoritePlaylistsQuery.Data.toFavoritePlaylists(): List<Playlist> =
    me?.favorites?.onFavorites?.playlists?.edges?.mapNotNull { edge ->
        edge?.node?.minimalPlaylistFields?.playlistFromMinimalFields(isOwner = false)
    } ?: emptyList()

/** The user's own playlist of favourite tracks. */
fun GetFavoriteTracksPlaylistQuery.FavoriteTracksPlaylist.toFavoriteTracksPlaylist(): Playlist =
    minimalPlaylistFields.playlistFromMinimalFields(isOwner = true)

/** The playlist the user created (the user owns it); null when the answer holds none. */
fun CreatePlaylistMutation.Data.playlistFromCreate(): Playlist? =
    createPlaylist.playlist?.minimalPlaylistFields?.playlistFromMinimalFields(isOwner = true)

/** The renamed playlist (the user owns it); null when the answer holds none. */
fun UpdatePlaylistMutation.Data.playlistFromUpdate(): Playlist? =
    updatePlaylist.playlist?.minimalPlaylistFields?.playlistFromMinimalFields(isOwner = true)

/** The ids of the tracks the append added; a refused append (the error branch) added none. */
fun addToPlaylistResultFromAppend(data: AppendTracksToPlaylistMutation.Data): AddToPlaylistResult =
    AddToPlaylistResult(
        addedTracks = data.addTracksToPlaylist.onPlaylistAddTracksOutput?.addedTrackIds.orEmpty().map { it.toString() },
    )

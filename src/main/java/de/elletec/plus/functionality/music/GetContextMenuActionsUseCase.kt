/*
 * Builds the ordered list of context menu actions for whatever item a menu was opened on, and
 * delivers it through a flow. invoke dispatches on the ContextMenuParams subtype. Tracks are split
 * again by where the menu was opened, and each builder adds its actions in display order.
 * favoriteAction and downloadAction are shared helpers: one picks the add or remove favorite
 * action from the current flag, the other picks download, cancel or remove from the download
 * state. Nothing is stored on the instance, so each result depends only on the params passed in.
 */
package de.elletec.plus.functionality.music

import de.elletec.plus.entities.common.MediaType
import de.elletec.plus.functionality.music.entities.ContextMenuAction
import de.elletec.plus.functionality.music.entities.ContextMenuAction.AddAlbumToPlaylist
import de.elletec.plus.functionality.music.entities.ContextMenuAction.AddAsNextToQueue
import de.elletec.plus.functionality.music.entities.ContextMenuAction.AddFavorite
import de.elletec.plus.functionality.music.entities.ContextMenuAction.AddToAnotherPlaylist
import de.elletec.plus.functionality.music.entities.ContextMenuAction.AddToQueue
import de.elletec.plus.functionality.music.entities.ContextMenuAction.AddTrackToPlaylist
import de.elletec.plus.functionality.music.entities.ContextMenuAction.CancelDownloadAlbum
import de.elletec.plus.functionality.music.entities.ContextMenuAction.CancelDownloadPlaylist
import de.elletec.plus.functionality.music.entities.ContextMenuAction.DownloadAlbum
import de.elletec.plus.functionality.music.entities.ContextMenuAction.DownloadPlaylist
import de.elletec.plus.functionality.music.entities.ContextMenuAction.GoToAlbum
import de.elletec.plus.functionality.music.entities.ContextMenuAction.GoToArtist
import de.elletec.plus.functionality.music.entities.ContextMenuAction.RemoveDownloadedAlbum
import de.elletec.plus.functionality.music.entities.ContextMenuAction.RemoveDownloadedPlaylist
import de.elletec.plus.functionality.music.entities.ContextMenuAction.RemoveFavorite
import de.elletec.plus.functionality.music.entities.ContextMenuAction.RemoveFromPlaylist
import de.elletec.plus.functionality.music.entities.ContextMenuAction.RemoveFromQueue
import de.elletec.plus.functionality.music.entities.ContextMenuAction.RemovePlaylist
import de.elletec.plus.functionality.music.entities.ContextMenuAction.RenamePlaylist
import de.elletec.plus.functionality.music.entities.ContextMenuAction.Share
import de.elletec.plus.functionality.music.entities.ContextMenuAction.StartTrackMix
import de.elletec.plus.functionality.music.entities.ContextMenuParams
import de.elletec.plus.functionality.music.entities.ContextMenuParams.ContextMenuParamsAlbum
import de.elletec.plus.functionality.music.entities.ContextMenuParams.ContextMenuParamsArtist
import de.elletec.plus.functionality.music.entities.ContextMenuParams.ContextMenuParamsPlaylist
import de.elletec.plus.functionality.music.entities.ContextMenuParams.ContextMenuParamsTrack
import de.elletec.plus.functionality.music.entities.ContextMenuParams.ContextMenuParamsTrackFromPlaylist
import de.elletec.plus.functionality.music.entities.ContextMenuShareParams
import de.elletec.plus.functionality.music.entities.ContextMenuSource
import de.elletec.plus.functionality.music.entities.DownloadState
import de.elletec.plus.functionality.music.entities.IdWithTitle
import de.elletec.plus.functionality.music.entities.toTrack
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import javax.inject.Inject

/**
 * Has no constructor dependencies, so injection only has to construct it.
 */
class GetContextMenuActionsUseCase @Inject constructor() {
    /**
     * Album menu. When opened from downloads it holds only the download toggle. Otherwise the
     * order is favorite, download, add to playlist, go to artist and share.
     */
    private fun buildAlbumActions(params: ContextMenuParamsAlbum): List<ContextMenuAction> {
        // AddAlbumToPlaylist carries the ids of albumTracks exactly as given, so an empty
        // albumTracks gives an empty id list. Share uses the first artist and falls back to an
        // empty string when artists is empty.
        return if (params.isClickedFromDownload) listOf(
            downloadAction(params.downloadState, params),
        ) else listOf(
            favoriteAction(MediaType.ALBUM, params.album, params.isFavorite),
            downloadAction(params.downloadState, params),
            AddAlbumToPlaylist(params.album, params.albumTracks.map { it.id }),
            GoToArtist(params.artists),
            Share(
                ContextMenuShareParams.ContextMenuShareAlbum(
                    albumId = params.album.id,
                    artistId = params.artists.firstOrNull()?.id ?: "",
                ),
            ),
        )
    }

    /**
     * Artists only get the favorite toggle and share. No download, queue or navigation action is
     * built for them.
     */
    private fun buildArtistActions(params: ContextMenuParamsArtist) =
        listOf(
            favoriteAction(MediaType.ARTIST, params.artist, params.isFavorite),
            Share(ContextMenuShareParams.ContextMenuShareArtist(artistId = params.artist.id)),
        )

    /**
     * Playlist menu. As with albums, opening it from downloads reduces it to the download toggle
     * alone.
     */
    private fun buildPlaylistActions(params: ContextMenuParamsPlaylist) =
        if (params.isClickedFromDownload) {
            listOf(
                downloadAction(params.downloadState, params),
            )
        } else {
            // listOfNotNull drops the null placeholders and keeps the rest in order. Owners get no
            // favorite toggle. Rename and remove need ownership and are hidden when
            // isFromFavoritesTracks is set. Share is hidden in that case and for private
            // playlists. Example: an owner's private playlist gives [download, rename, remove],
            // and a public playlist owned by someone else gives [favorite, download, share].
            listOfNotNull(
                if (!params.isPlaylistOwner) favoriteAction(MediaType.PLAYLIST, params.playlist, params.isFavorite) else null,
                downloadAction(params.downloadState, params),
                if (params.isPlaylistOwner && !params.isFromFavoritesTracks) RenamePlaylist(params.playlist) else null,
                if (params.isPlaylistOwner && !params.isFromFavoritesTracks) {
                    RemovePlaylist(playlistId = params.playlist.id)
                } else {
                    null
                },
                if (!params.isFromFavoritesTracks && !params.isPlaylistPrivate) {
                    Share(ContextMenuShareParams.ContextMenuSharePlaylist(playlistId = params.playlist.id))
                } else {
                    null
                },
            )
        }

    /**
     * Picks the track builder from the menu source. QUEUE_CURRENT_TRACK reuses the player builder,
     * so the current queue entry never gets RemoveFromQueue. The when covers every
     * ContextMenuSource, so adding a source breaks compilation until it gets a branch.
     */
    private fun buildTrackActions(params: ContextMenuParamsTrack) =
        when (params.source) {
            ContextMenuSource.ALBUM -> buildTrackFromAlbumActions(params)
            ContextMenuSource.ARTIST -> buildTrackFromArtistActions(params)
            ContextMenuSource.PLAYER -> buildTrackFromPlayerActions(params)
            ContextMenuSource.QUEUE -> buildTrackFromQueueActions(params)
            ContextMenuSource.QUEUE_CURRENT_TRACK -> buildTrackFromPlayerActions(params)
        }

    /**
     * Track opened from an album. It matches the player builder except that GoToAlbum is omitted.
     */
    private fun buildTrackFromAlbumActions(params: ContextMenuParamsTrack): List<ContextMenuAction> {
        val result =
            mutableListOf<ContextMenuAction>(
                favoriteAction(MediaType.TRACK, IdWithTitle(params.track.id, params.track.title), params.isFavorite),
            )
        // When isDeezerFlow is set, both queue actions are left out and the rest of the list is
        // unchanged. The other track builders apply the same rule.
        if (!params.isDeezerFlow) {
            result.add(AddAsNextToQueue(track = params.track.toTrack()))
            result.add(AddToQueue(track = params.track.toTrack()))
        }
        result.add(AddTrackToPlaylist(IdWithTitle(params.track.id, params.track.title)))
        result.add(StartTrackMix(track = params.track.toTrack()))
        result.add(GoToArtist(params.artists))
        // Each track Share falls back to empty strings when there is no first artist or album is
        // null.
        result.add(
            Share(
                ContextMenuShareParams.ContextMenuShareTrack(
                    artistId = params.artists.firstOrNull()?.id ?: "",
                    albumId = params.album?.id ?: "",
                    trackId = params.track.id,
                ),
            ),
        )
        return result
    }

    /**
     * Track opened from an artist. Compared with the album builder, GoToArtist is swapped for
     * GoToAlbum.
     */
    private fun buildTrackFromArtistActions(params: ContextMenuParamsTrack): List<ContextMenuAction> {
        val result =
            mutableListOf<ContextMenuAction>(
                favoriteAction(MediaType.TRACK, IdWithTitle(params.track.id, params.track.title), params.isFavorite),
            )
        if (!params.isDeezerFlow) {
            result.add(AddAsNextToQueue(track = params.track.toTrack()))
            result.add(AddToQueue(track = params.track.toTrack()))
        }
        result.add(AddTrackToPlaylist(IdWithTitle(params.track.id, params.track.title)))
        result.add(StartTrackMix(track = params.track.toTrack()))
        // When album is null, GoToAlbum still gets added, with a null id, instead of being left
        // out.
        result.add(GoToAlbum(params.album?.id))
        result.add(
            Share(
                ContextMenuShareParams.ContextMenuShareTrack(
                    artistId = params.artists.firstOrNull()?.id ?: "",
                    albumId = params.album?.id ?: "",
                    trackId = params.track.id,
                ),
            ),
        )
        return result
    }

    /**
     * Track opened from the player or as the current queue entry. This is the full set, with
     * GoToAlbum before GoToArtist.
     */
    private fun buildTrackFromPlayerActions(params: ContextMenuParamsTrack): List<ContextMenuAction> {
        val result =
            mutableListOf<ContextMenuAction>(
                favoriteAction(MediaType.TRACK, IdWithTitle(params.track.id, params.track.title), params.isFavorite),
            )
        if (!params.isDeezerFlow) {
            result.add(AddAsNextToQueue(track = params.track.toTrack()))
            result.add(AddToQueue(track = params.track.toTrack()))
        }
        result.add(AddTrackToPlaylist(IdWithTitle(params.track.id, params.track.title)))
        result.add(StartTrackMix(track = params.track.toTrack()))
        result.add(GoToAlbum(params.album?.id))
        result.add(GoToArtist(params.artists))
        result.add(
            Share(
                ContextMenuShareParams.ContextMenuShareTrack(
                    artistId = params.artists.firstOrNull()?.id ?: "",
                    albumId = params.album?.id ?: "",
                    trackId = params.track.id,
                ),
            ),
        )
        return result
    }

    /**
     * Track inside a playlist. Unlike the other track builders, it offers AddToAnotherPlaylist
     * instead of AddTrackToPlaylist, and StartTrackMix comes before it.
     */
    private fun buildTrackFromPlaylistActions(params: ContextMenuParamsTrackFromPlaylist): List<ContextMenuAction> {
        val result =
            mutableListOf<ContextMenuAction>(
                favoriteAction(MediaType.TRACK, IdWithTitle(params.track.id, params.track.title), params.isFavorite),
            )
        if (!params.isDeezerFlow) {
            result.add(AddAsNextToQueue(track = params.track.toTrack()))
            result.add(AddToQueue(track = params.track.toTrack()))
        }
        result.add(
            StartTrackMix(
                track = params.track.toTrack(),
            ),
        )
        result.add(
            AddToAnotherPlaylist(
                IdWithTitle(params.track.id, params.track.title),
            ),
        )
        // Removing the track follows the same rule as rename and remove in buildPlaylistActions:
        // the user must own the playlist, and isFromFavoritesTracks must be unset. The action
        // carries the playlist id, the playlist title and the track id.
        if (params.isPlaylistOwner && !params.isFromFavoritesTracks) {
            result.add(RemoveFromPlaylist(params.playlist.id, params.playlist.title, params.track.id))
        }
        result.add(GoToAlbum(params.album?.id))
        result.add(GoToArtist(params.artists))
        result.add(
            Share(
                ContextMenuShareParams.ContextMenuShareTrack(
                    artistId = params.artists.firstOrNull()?.id ?: "",
                    albumId = params.album?.id ?: "",
                    trackId = params.track.id,
                ),
            ),
        )
        return result
    }

    /**
     * Track shown in the queue. It is the player set plus a possible RemoveFromQueue entry.
     */
    private fun buildTrackFromQueueActions(params: ContextMenuParamsTrack): List<ContextMenuAction> {
        val result =
            mutableListOf<ContextMenuAction>(
                favoriteAction(MediaType.TRACK, IdWithTitle(params.track.id, params.track.title), params.isFavorite),
            )
        if (!params.isDeezerFlow) {
            // RemoveFromQueue needs the queue position, so it is added only when index is non-null
            // and isDeezerFlow is unset. Example: index 3 puts RemoveFromQueue(3) directly after
            // the favorite toggle.
            params.index?.let {
                result.add(RemoveFromQueue(it))
            }
            result.add(AddAsNextToQueue(track = params.track.toTrack()))
            result.add(AddToQueue(track = params.track.toTrack()))
        }
        result.add(AddTrackToPlaylist(IdWithTitle(params.track.id, params.track.title)))
        result.add(StartTrackMix(track = params.track.toTrack()))
        result.add(GoToAlbum(params.album?.id))
        result.add(GoToArtist(params.artists))
        result.add(
            Share(
                ContextMenuShareParams.ContextMenuShareTrack(
                    artistId = params.artists.firstOrNull()?.id ?: "",
                    albumId = params.album?.id ?: "",
                    trackId = params.track.id,
                ),
            ),
        )
        return result
    }

    /**
     * Maps the current favorite flag to the opposite action: true gives RemoveFavorite and false
     * gives AddFavorite, and both carry the same type and id.
     */
    private fun favoriteAction(
        type: MediaType,
        id: IdWithTitle,
        isFavorite: Boolean,
    ): ContextMenuAction =
        if (isFavorite) RemoveFavorite(type, id) else AddFavorite(type, id)

    // Playlists get the playlist variants of the download actions, everything else the album ones
    private fun downloadAction(
        downloadState: DownloadState,
        params: ContextMenuParams,
    ): ContextMenuAction =
        when (downloadState) {
            // Each state maps to its next step: DOWNLOADED to remove, DOWNLOADING to cancel,
            // NOT_DOWNLOADED to download. Example: DOWNLOADING with ContextMenuParamsPlaylist
            // gives CancelDownloadPlaylist, and DOWNLOADING with album params gives
            // CancelDownloadAlbum.
            DownloadState.DOWNLOADED -> if (params is ContextMenuParamsPlaylist) RemoveDownloadedPlaylist else RemoveDownloadedAlbum
            DownloadState.DOWNLOADING -> if (params is ContextMenuParamsPlaylist) CancelDownloadPlaylist else CancelDownloadAlbum
            DownloadState.NOT_DOWNLOADED -> if (params is ContextMenuParamsPlaylist) DownloadPlaylist else DownloadAlbum
        }

    /**
     * The flow is cold. Nothing is built until it is collected, each collection rebuilds the list,
     * and exactly one list is emitted before the flow completes.
     */
    operator fun invoke(params: ContextMenuParams): Flow<List<ContextMenuAction>> =
        flow {
            // The when is used as a value, so it must stay exhaustive over ContextMenuParams. A
            // new subtype breaks compilation until it gets a branch here.
            emit(
                when (params) {
                    is ContextMenuParamsAlbum -> buildAlbumActions(params)
                    is ContextMenuParamsArtist -> buildArtistActions(params)
                    is ContextMenuParamsPlaylist -> buildPlaylistActions(params)
                    is ContextMenuParamsTrack -> buildTrackActions(params)
                    is ContextMenuParamsTrackFromPlaylist -> buildTrackFromPlaylistActions(params)
                },
            )
        }
}

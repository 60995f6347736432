package de.elletec.plus.functionality.music.data

import de.elletec.plus.functionality.music.abstractions.MusicPlaylistRepository
import de.elletec.plus.functionality.music.entities.Album
import de.elletec.plus.functionality.music.entities.Artist
import de.elletec.plus.functionality.music.entities.FavoriteChange
import de.elletec.plus.functionality.music.entities.MusicRrnType
import de.elletec.plus.functionality.music.entities.Playlist
import de.elletec.plus.functionality.music.entities.Track
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.DeezerGraphQlDataSource
import de.elletec.plus.utils.core.loading.LoadEvent

import javax.inject.Singleton

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.onEach
import javax.inject.Inject

/** Repository for providing data access on [Playlist]s. Implements [MusicPlaylistRepository]. */
@Singleton
class MusicPlaylistRepositoryImpl @Inject constructor(
	private val dataSource: DeezerGraphQlDataSource
) : MusicPlaylistRepository {

	/** Replays the latest favorite change of a loaded playlist, album, track or artist. */
	private val favoriteChanges = MutableSharedFlow<FavoriteChange>(1)

	/** Emits the favorite state of every successfully loaded [Playlist], [Album], [Track] or [Artist] to [favoriteChanges]. */
	private fun <T> Flow<LoadEvent<T>>.onEachEmitFavoriteChange(): Flow<LoadEvent<T>> = onEach { event ->
		if (event is LoadEvent.Success) {
			// Non-success events and any other data type emit nothing; a Track is keyed by
			// trackId, not id.
			val (id, type, isFavorite) = when (val data = event.data) {
				is Playlist -> Triple(data.id, MusicRrnType.PLAYLIST, data.isFavorite)
				is Album -> Triple(data.id, MusicRrnType.ALBUM, data.isFavorite)
				is Track -> Triple(data.trackId, MusicRrnType.TRACK, data.isFavorite)
				is Artist -> Triple(data.id, MusicRrnType.ARTIST, data.isFavorite)
				else -> return@onEach
			}
			// This runs inside onEach, so a subscriber that is slow to take the value suspends
			// this emit and holds back the LoadEvent from the caller.
			favoriteChanges.emit(FavoriteChange(id, type, isFavorite))
		}
	}

	/**
	 * The emitted state is whatever the returned data says, not the requested action: if an add
	 * returns isFavorite = false, false is emitted.
	 */
	override fun addPlaylistToFavorites(playlistId: String) = dataSource.addPlaylistToFavorites(playlistId).onEachEmitFavoriteChange()

	override fun fetchPlaylists() = dataSource.fetchPlaylists()

	/**
	 * New observers immediately get the latest change, even one made before they subscribed, and
	 * then later ones.
	 */
	override fun observeFavoriteChanges(): Flow<FavoriteChange> = favoriteChanges

	/**
	 * Playlist edits, fetches and renames pass straight through and never emit to favoriteChanges;
	 * only the favorite add and remove calls do.
	 */
	override fun addTracksToPlaylist(playlistId: String, trackIds: List<String>) = dataSource.addTracksToPlaylist(playlistId, trackIds)

	override fun deletePlaylist(playlistId: String) = dataSource.deletePlaylist(playlistId)

	override fun fetchFlowConfig(flowConfigId: String) = dataSource.fetchFlowConfig(flowConfigId)

	override fun addAlbumToFavorites(albumId: String) = dataSource.addAlbumToFavorites(albumId).onEachEmitFavoriteChange()

	override fun removeTracksFromPlaylist(playlistId: String, trackIds: List<String>) = dataSource.removeTracksFromPlaylist(playlistId, trackIds)

	override fun addTrackToFavorites(trackId: String) = dataSource.addTrackToFavorites(trackId).onEachEmitFavoriteChange()

	override fun removePlaylistFromFavorites(playlistId: String) = dataSource.removePlaylistFromFavorites(playlistId).onEachEmitFavoriteChange()

	override fun removeTrackFromFavorites(trackId: String) = dataSource.removeTrackFromFavorites(trackId).onEachEmitFavoriteChange()

	override fun addArtistToFavorites(artistId: String) = dataSource.addArtistToFavorites(artistId).onEachEmitFavoriteChange()

	override fun removeArtistFromFavorites(artistId: String) = dataSource.removeArtistFromFavorites(artistId).onEachEmitFavoriteChange()

	override fun removeAlbumFromFavorites(albumId: String) = dataSource.removeAlbumFromFavorites(albumId).onEachEmitFavoriteChange()

	override fun renamePlaylist(title: String, playlistId: String) = dataSource.renamePlaylist(title, playlistId)

	override fun fetchPlaylistTracks(playlistId: String, endCursor: String?) = dataSource.fetchPlaylistTracks(playlistId, endCursor)

	override fun fetchPlaylistsPage(endCursor: String?, pageBatchSize: Int) = dataSource.fetchPlaylistsPage(endCursor, pageBatchSize)

	override fun fetchPlaylist(playlistId: String) = dataSource.fetchPlaylist(playlistId)

	override fun fetchFavoritesPage(first: Int, cursor: String?) = dataSource.fetchFavoritesPage(first, cursor)

	override fun fetchSortedPlaylistTracks(playlistId: String, endCursor: String?, orderDescending: Boolean) =
		dataSource.fetchSortedPlaylistTracks(playlistId, endCursor, orderDescending)

	override fun fetchOwnedPlaylists() = dataSource.fetchOwnedPlaylists()

	override fun fetchPlaylistDetails(playlistId: String) = dataSource.fetchPlaylistDetails(playlistId)

	override fun searchPlaylistsByTrack(trackTitle: String) = dataSource.searchPlaylistsByTrack(trackTitle)
}

/*
 * Turns the GraphQL data source's untyped flows into typed LoadEvent flows of music entities.
 * mapLoaded casts each flow to its operation's data type and maps Success payloads, turning a null
 * mapping into a parsing error. Add and remove favorite mutations then pass through
 * onEachEmitFavoriteChange, which publishes each successful result to a replaying shared flow read
 * by observeFavoriteUpdates. Several methods return the data source's flow unchanged.
 * fetchPlaylistSummary joins the playlist and current user queries so the user id can reach the
 * playlist mapper.
 */
package de.elletec.plus.functionality.music.data

import de.elletec.plus.functionality.music.abstractions.MusicPlaylistRepository
import de.elletec.plus.functionality.music.entities.Album
import de.elletec.plus.functionality.music.entities.SmartTrackPlaylist
import de.elletec.plus.functionality.music.entities.Artist
import de.elletec.plus.functionality.music.entities.FavoriteChange
import de.elletec.plus.functionality.music.entities.MusicRrnType
import de.elletec.plus.functionality.music.entities.PagedMusicEntity
import de.elletec.plus.functionality.music.entities.Playlist
import de.elletec.plus.functionality.music.entities.Track
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.DeezerGraphQlDataSource
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.GetPlaylistQuery
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.GetPlaylistTracksQuery
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.GetSmartPlaylistTracksQuery
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.GetSmartTrackPlaylistQuery
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.mappers.toSmartTrackPlaylist
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.GetUserFlowMoodsTracksQuery
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.GetUserFlowTracksQuery
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.GetUserInfoQuery
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.AddArtistToFavoritesMutation
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.AddPlaylistToFavoritesMutation
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.AddTrackToFavoritesMutation
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.DeletePlaylistMutation
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.RemoveArtistFromFavoritesMutation
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.RemovePlaylistFromFavoritesMutation
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.RemoveTrackFromFavoritesMutation
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.RemoveTracksFromPlaylistMutation
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.mappers.artistFromAddFavorite
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.mappers.artistFromRemoveFavorite
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.mappers.mapAddedFavoriteTrack
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.mappers.mapRemovedFavoriteTrack
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.AddAlbumToFavoritesMutation
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.RemoveAlbumFromFavoritesMutation
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.mappers.mapFlowMoodTrack
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.mappers.toAddedAlbum
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.mappers.toRemovedAlbum
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.mappers.mapFlowTrack
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.mappers.mapPlaylistTracksPage
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.mappers.mapSmartPlaylistTracksPage
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.mappers.toPlaylist
import de.elletec.plus.utils.core.loading.error.CoreError
import de.elletec.plus.utils.core.loading.LoadEvent

import javax.inject.Singleton

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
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
	/** The data source's flows are untyped; maps the [LoadEvent] of data [D] of a known operation, a missing result is a parsing error. */
	@Suppress("UNCHECKED_CAST")
	private fun <D, T> Flow<*>.mapLoaded(transform: (D) -> T?): Flow<LoadEvent<T>> = (this as Flow<LoadEvent<D>>).map { event ->
		when (event) {
			is LoadEvent.Success -> transform(event.data)?.let { LoadEvent.Success(it) } ?: LoadEvent.Error(CoreError.Client.Parsing)
			is LoadEvent.Error -> event
			// Error and Loading carry no data and pass through as they are; only Success runs
			// transform. For example, a Success whose mapper returns null becomes
			// Error(CoreError.Client.Parsing) rather than an empty success.
			LoadEvent.Loading -> LoadEvent.Loading
		}
	}

	/**
	 * Passes every event through unchanged and, for a Success holding a Playlist, Album, Track or
	 * Artist, also publishes its id, type and favorite flag as a FavoriteChange.
	 */
	@Suppress("UNCHECKED_CAST")
	private fun Flow<*>.onEachEmitFavoriteChange(): Flow<LoadEvent<*>> = (this as Flow<LoadEvent<*>>).onEach { event ->
		if (event is LoadEvent.Success) {
			// Non-success events and any other data type emit nothing.
			val (id, type, isFavorite) = when (val data = event.data) {
				is Playlist -> Triple(data.id, MusicRrnType.PLAYLIST, data.isFavorite)
				is Album -> Triple(data.id, MusicRrnType.ALBUM, data.isFavorite)
				is Track -> Triple(data.id, MusicRrnType.TRACK, data.isFavorite)
				is Artist -> Triple(data.id, MusicRrnType.ARTIST, data.isFavorite)
				else -> return@onEach
			}
			// favoriteChanges replays one value and uses the default suspending overflow, so this
			// emit can wait for slow subscribers, holding back the Success event until they take
			// it.
			favoriteChanges.emit(FavoriteChange(id, type, isFavorite))
		}
	}

	/**
	 * The cast restores the element type lost by onEachEmitFavoriteChange; it holds because events
	 * pass through unchanged. The playlist is mapped with a null current user id, unlike
	 * fetchPlaylistSummary.
	 */
	override fun addPlaylistToFavorites(playlistId: String) = dataSource.addPlaylistToFavorites(playlistId)
		.mapLoaded<AddPlaylistToFavoritesMutation.Data, Playlist> { it.addPlaylistToFavorite.playlist.playlistFields.toPlaylist(null) }.onEachEmitFavoriteChange() as Flow<LoadEvent<Playlist>>

	/**
	 * A null me, flow or tracks gives a parsing error, while entries whose track is null or maps
	 * to null are dropped, so the list can be shorter than the server's.
	 */
	override fun fetchPlaylists() = dataSource.fetchUserFlowTracks()
		.mapLoaded<GetUserFlowTracksQuery.Data, List<Track>> { data -> data.me?.flow?.tracks?.mapNotNull { it.track?.mapFlowTrack() } }

	/**
	 * Collectors first receive the most recent change from any favorite mutation run on this
	 * instance, if one exists, and then each later one.
	 */
	override fun observeFavoriteUpdates(): Flow<FavoriteChange> = favoriteChanges

	/**
	 * Returned without mapping, so callers get the data source's own event type.
	 */
	override fun addTracksToPlaylist(playlistId: String, trackIds: List<String>) = dataSource.appendTracksToPlaylist(playlistId, trackIds)

	/**
	 * Success carries the server's deleteStatus flag; a successful call may still report false.
	 */
	override fun deletePlaylist(playlistId: String) = dataSource.deletePlaylist(playlistId)
		.mapLoaded<DeletePlaylistMutation.Data, Boolean> { it.deletePlaylist.deleteStatus }

	/**
	 * flowConfigId is used twice, to select the query and to tag every mapped track.
	 */
	override fun fetchFlowPlaylist(flowConfigId: String) = dataSource.fetchUserFlowMoodsTracks(flowConfigId)
		.mapLoaded<GetUserFlowMoodsTracksQuery.Data, List<Track>> { data -> data.flowConfig?.tracks?.mapNotNull { it.track?.mapFlowMoodTrack(flowConfigId) } }

	/**
	 * Only a non-null toAddedAlbum result reaches favoriteChanges; a null result becomes a parsing
	 * error and publishes nothing.
	 */
	override fun addAlbumToFavorites(albumId: String) = dataSource.addAlbumToFavorites(albumId)
		.mapLoaded<AddAlbumToFavoritesMutation.Data, Album> { it.toAddedAlbum() }.onEachEmitFavoriteChange() as Flow<LoadEvent<Album>>

	/**
	 * The data source takes the playlist id first, so the arguments are reordered here. Success
	 * holds the ids the server reports as removed.
	 */
	override fun removeTracksFromPlaylist(trackIds: List<String>, playlistId: String) = dataSource.removeTracksFromPlaylist(playlistId, trackIds)
		.mapLoaded<RemoveTracksFromPlaylistMutation.Data, List<String>> { it.removeTracksFromPlaylist.removedTrackIds }

	/**
	 * A successful add publishes the track's favorite flag as returned by the server, not a value
	 * assumed here.
	 */
	override fun addTrackToFavorites(trackId: String) = dataSource.addTrackToFavorites(trackId)
		.mapLoaded<AddTrackToFavoritesMutation.Data, Track> { it.mapAddedFavoriteTrack() }.onEachEmitFavoriteChange() as Flow<LoadEvent<Track>>

	/**
	 * Mirrors addPlaylistToFavorites: a null current user id is passed to toPlaylist, and the
	 * server's isFavorite is what is published.
	 */
	override fun removePlaylistFromFavorites(playlistId: String) = dataSource.removePlaylistFromFavorites(playlistId)
		.mapLoaded<RemovePlaylistFromFavoritesMutation.Data, Playlist> { it.removePlaylistFromFavorite.playlist.playlistFields.toPlaylist(null) }.onEachEmitFavoriteChange() as Flow<LoadEvent<Playlist>>

	/**
	 * The published flag comes from mapRemovedFavoriteTrack's result.
	 */
	override fun removeTrackFromFavorites(trackId: String) = dataSource.removeTrackFromFavorites(trackId)
		.mapLoaded<RemoveTrackFromFavoritesMutation.Data, Track> { it.mapRemovedFavoriteTrack() }.onEachEmitFavoriteChange() as Flow<LoadEvent<Track>>

	/**
	 * The parameter is passed as given to addArtistToFavorites, and the published change uses the
	 * id of the mapped Artist.
	 */
	override fun addArtistToFavorites(artistRrn: String) = dataSource.addArtistToFavorites(artistRrn)
		.mapLoaded<AddArtistToFavoritesMutation.Data, Artist> { it.artistFromAddFavorite() }.onEachEmitFavoriteChange() as Flow<LoadEvent<Artist>>

	/**
	 * The change is published with type ARTIST and the artist's favorite flag as mapped from the
	 * response.
	 */
	override fun removeArtistFromFavorites(artistId: String) = dataSource.removeArtistFromFavorites(artistId)
		.mapLoaded<RemoveArtistFromFavoritesMutation.Data, Artist> { it.artistFromRemoveFavorite() }.onEachEmitFavoriteChange() as Flow<LoadEvent<Artist>>

	/**
	 * A null toRemovedAlbum result ends as a parsing error, and no change reaches observers.
	 */
	override fun removeAlbumFromFavorites(albumId: String) = dataSource.removeAlbumFromFavorites(albumId)
		.mapLoaded<RemoveAlbumFromFavoritesMutation.Data, Album> { it.toRemovedAlbum() }.onEachEmitFavoriteChange() as Flow<LoadEvent<Album>>

	/**
	 * Title and playlist id are passed through in this order, and the result is not mapped.
	 */
	override fun renamePlaylist(title: String, playlistId: String) = dataSource.updatePlaylist(title, playlistId)

	/**
	 * Pages come from the smart playlist tracks query; endCursor is forwarded as given, and
	 * playlistId is also handed to the page mapper.
	 */
	override fun fetchPlaylistPage(playlistId: String, endCursor: String?) =
		dataSource.getSmartPlaylistTracks(playlistId, endCursor).mapLoaded<GetSmartPlaylistTracksQuery.Data, PagedMusicEntity<Track>> { it.mapSmartPlaylistTracksPage(playlistId) }

	/**
	 * Returned unmapped, with the cursor and batch size forwarded unchanged.
	 */
	override fun fetchPlaylistsPage(endCursor: String?, pageBatchSize: Int) = dataSource.getOwnedPlaylists(endCursor, pageBatchSize)

	/**
	 * combine emits only after both queries have emitted at least once and again whenever either
	 * does. A user event that is not Success yields a null id without failing the result. For
	 * example, a playlist Success combined with a user Loading maps with a null id, and a later
	 * user Success re-emits it with the real id.
	 */
	override fun fetchPlaylistSummary(playlistId: String): Flow<LoadEvent<Playlist>> =
		combine(dataSource.getPlaylist(playlistId), dataSource.getCurrentMusicUserInfo()) { playlist, user ->
			@Suppress("UNCHECKED_CAST")
			val currentUserId = (user as LoadEvent<GetUserInfoQuery.Data>).dataOrNull?.me?.user?.userFields?.id
			// A Success with no playlist or fields, or with a null mapping, becomes a parsing
			// error. A playlist Error or Loading is returned whatever the user query's state.
			@Suppress("UNCHECKED_CAST")
			when (val event = playlist as LoadEvent<GetPlaylistQuery.Data>) {
				is LoadEvent.Success -> event.data.playlist?.playlistFields?.toPlaylist(currentUserId)?.let { LoadEvent.Success(it) }
					?: LoadEvent.Error(CoreError.Client.Parsing)
				is LoadEvent.Error -> event
				// Loading is rebuilt so the result fits the declared LoadEvent of Playlist.
				LoadEvent.Loading -> LoadEvent.Loading
			}
		}

	/**
	 * Forwards the page size and cursor unmapped.
	 */
	override fun fetchSmartTrackPlaylists(first: Int, cursor: String?) = dataSource.getSmartTrackPlaylists(first, cursor)

	/**
	 * orderDescending goes straight to the query, and playlistId is passed to
	 * mapPlaylistTracksPage for each page.
	 */
	override fun fetchPlaylistTrackPage(playlistId: String, endCursor: String?, orderDescending: Boolean) =
		dataSource.getPlaylistTracks(playlistId, endCursor, orderDescending)
			.mapLoaded<GetPlaylistTracksQuery.Data, PagedMusicEntity<Track>> { it.mapPlaylistTracksPage(playlistId) }

	/**
	 * Returned unmapped from the data source.
	 */
	override fun fetchRecentPlaylists() = dataSource.getRecentlyPlayed()

	/**
	 * Loads through getSmartTrackPlaylist and maps the whole response with toSmartTrackPlaylist; a
	 * null result becomes a parsing error.
	 */
	override fun fetchPlaylistOwner(playlistId: String) = dataSource.getSmartTrackPlaylist(playlistId)
		.mapLoaded<GetSmartTrackPlaylistQuery.Data, SmartTrackPlaylist> { it.toSmartTrackPlaylist() }

	/**
	 * Returned unmapped; title is sent as given.
	 */
	override fun createPlaylist(title: String) = dataSource.createPlaylist(title)

	/**
	 * Returned unmapped from the data source.
	 */
	override fun fetchFavoriteTracksPlaylist() = dataSource.getFavoriteTracksPlaylist()
}

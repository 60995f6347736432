package de.elletec.plus.functionality.shared.music.deezer.graphql.api

import de.elletec.plus.functionality.music.entities.Lyrics
import de.elletec.plus.functionality.music.entities.DeezerFlowMood
import de.elletec.plus.functionality.music.entities.RecentlyPlayed
import de.elletec.plus.functionality.music.entities.Recommendations
import de.elletec.plus.functionality.music.entities.SmartTrackPlaylist
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.FlowMoodContextInput
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.OnboardingContextInput

import de.elletec.plus.functionality.music.entities.AddToPlaylistResult
import de.elletec.plus.functionality.music.entities.Album
import de.elletec.plus.functionality.music.entities.Artist
import de.elletec.plus.functionality.music.entities.PagedMusicEntity
import de.elletec.plus.functionality.music.entities.Playlist
import de.elletec.plus.functionality.music.entities.QueueTrack
import de.elletec.plus.functionality.music.entities.Track
import de.elletec.plus.utils.core.loading.LoadEvent
import kotlinx.coroutines.flow.Flow

/**
 * Every method returns Flow<*>, so this interface does not fix what is emitted, and a caller has
 * to know the element type for each call. Writes such as createPlaylist and deletePlaylist are
 * also exposed as flows.
 */
interface DeezerGraphQlDataSource {
    fun getPlaylist(playlistId: String): Flow<*>

    fun getAlbumTracks(
        albumId: String,
        endCursor: String?,
    ): Flow<LoadEvent<PagedMusicEntity<Track>>>

    fun getAlbum(albumId: String): Flow<LoadEvent<Album>>

    fun getQueueTracks(trackIds: List<String>): Flow<LoadEvent<List<QueueTrack>>>

    fun createPlaylist(title: String): Flow<LoadEvent<Playlist?>>

    fun validateOnboardingArtists(
        artistIds: List<String>,
        context: OnboardingContextInput,
    ): Flow<*>

    fun getTrack(trackId: String): Flow<LoadEvent<Track>>

    fun getRecentlyPlayed(): Flow<LoadEvent<List<RecentlyPlayed>>>

    fun getFlowMoods(context: FlowMoodContextInput): Flow<LoadEvent<List<DeezerFlowMood>>>

    /**
     * batchSize is nullable here, while most other methods that take a size require one.
     */
    fun getAlbumsByArtist(
        artistId: String,
        endCursor: String?,
        batchSize: Int?,
    ): Flow<*>

    fun getTrackLyrics(trackId: String): Flow<LoadEvent<Lyrics?>>

    fun getMusicRecommendations(): Flow<LoadEvent<Recommendations>>

    fun getOwnedPlaylists(
        endCursor: String?,
        pageBatchSize: Int,
    ): Flow<LoadEvent<PagedMusicEntity<Playlist>>>

    /**
     * Paged with first and cursor, unlike the endCursor and pageBatchSize pair used by the other
     * page methods.
     */
    fun getSmartTrackPlaylists(
        first: Int,
        cursor: String?,
    ): Flow<LoadEvent<List<SmartTrackPlaylist>>>

    fun getRelatedArtists(
        artistId: String,
        batchSize: Int,
    ): Flow<*>

    fun getTracks(trackIds: List<String>): Flow<LoadEvent<List<Track>>>

    fun getArtist(artistId: String): Flow<LoadEvent<GetArtistQuery.Data>>

    fun getCurrentMusicUserInfo(): Flow<*>

    fun getTrackMix(trackId: String): Flow<*>

    fun removePlaylistFromFavorites(playlistId: String): Flow<*>

    fun fetchUserFlowTracks(): Flow<LoadEvent<GetUserFlowTracksQuery.Data>>

    fun getFavoritePlaylists(
        endCursor: String?,
        pageBatchSize: Int,
    ): Flow<LoadEvent<PagedMusicEntity<Playlist>>>

    fun getArtistByGenre(
        endCursor: String?,
        genreId: String?,
    ): Flow<*>

    fun removeTracksFromPlaylist(
        playlistId: String,
        trackIds: List<String>,
    ): Flow<*>

    fun deletePlaylist(playlistId: String): Flow<*>

    fun fetchUserFlowMoodsTracks(flowConfigId: String): Flow<LoadEvent<GetUserFlowMoodsTracksQuery.Data>>

    fun removeAlbumFromFavorites(albumId: String): Flow<*>

    fun appendTracksToPlaylist(
        playlistId: String,
        trackIds: List<String>,
    ): Flow<LoadEvent<AddToPlaylistResult>>

    fun removeTrackFromFavorites(trackId: String): Flow<*>

    fun searchArtist(query: String): Flow<*>

    fun addPlaylistToFavorites(playlistId: String): Flow<*>

    fun addTrackToFavorites(trackId: String): Flow<*>

    fun getFavoriteArtists(
        endCursor: String?,
        pageBatchSize: Int,
    ): Flow<LoadEvent<PagedMusicEntity<Artist>>>

    fun removeArtistFromFavorites(artistId: String): Flow<*>

    fun addArtistToFavorites(artistId: String): Flow<*>

    fun addAlbumToFavorites(albumId: String): Flow<*>

    /**
     * Takes title before playlistId, the reverse of the other playlist methods. Both are Strings,
     * so a swapped call still compiles.
     */
    fun updatePlaylist(
        title: String,
        playlistId: String,
    ): Flow<LoadEvent<Playlist?>>

    fun getFavoriteAlbums(
        endCursor: String?,
        pageBatchSize: Int,
    ): Flow<LoadEvent<PagedMusicEntity<Album>>>

    fun getSmartTrackPlaylist(playlistId: String): Flow<*>

    fun getOnBoarding(
        endCursor: String?,
        context: OnboardingContextInput,
    ): Flow<*>

    fun getSmartPlaylistTracks(
        playlistId: String,
        endCursor: String?,
    ): Flow<LoadEvent<GetSmartPlaylistTracksQuery.Data>>

    fun getFavoriteTracksPlaylist(): Flow<LoadEvent<Playlist?>>

    fun getPlaylistTracks(
        playlistId: String,
        endCursor: String?,
        orderDescending: Boolean,
    ): Flow<LoadEvent<GetPlaylistTracksQuery.Data>>
}

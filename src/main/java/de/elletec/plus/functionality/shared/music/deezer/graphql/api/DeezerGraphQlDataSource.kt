package de.elletec.plus.functionality.shared.music.deezer.graphql.api

import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.FlowMoodContextInput
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.OnboardingContextInput

import de.elletec.plus.functionality.music.entities.Album
import de.elletec.plus.functionality.music.entities.PagedMusicEntity
import de.elletec.plus.functionality.music.entities.Track
import de.elletec.plus.utils.core.loading.LoadEvent
import kotlinx.coroutines.flow.Flow

/**
 * Every method returns Flow<*>, so this interface does not fix what is emitted, and a caller has
 * to know the element type for each call. Writes such as createPlaylist and deletePlaylist are
 * also exposed as flows.
 */
interface DeezerGraphQlDataSource {
    fun observePlaylist(playlistId: String): Flow<*>

    fun observeAlbumTracksPage(
        albumId: String,
        endCursor: String?,
    ): Flow<LoadEvent<PagedMusicEntity<Track>>>

    fun observeAlbum(albumId: String): Flow<LoadEvent<Album>>

    fun observeTracksByIds(trackIds: List<String>): Flow<*>

    fun createPlaylist(title: String): Flow<*>

    fun observeArtistsForOnboarding(
        artistIds: List<String>,
        context: OnboardingContextInput?,
    ): Flow<*>

    fun observeTrack(trackId: String): Flow<LoadEvent<Track>>

    fun observeFavoriteTracks(): Flow<*>

    fun observeFlowMood(context: FlowMoodContextInput?): Flow<*>

    /**
     * batchSize is nullable here, while most other methods that take a size require one.
     */
    fun observeArtistTracksPage(
        artistId: String,
        endCursor: String?,
        batchSize: Int?,
    ): Flow<*>

    fun observeTrackLyrics(trackId: String): Flow<*>

    fun observeUserPlaylists(): Flow<*>

    fun observeTopPlaylistsPage(
        endCursor: String?,
        pageBatchSize: Int,
    ): Flow<*>

    /**
     * Paged with first and cursor, unlike the endCursor and pageBatchSize pair used by the other
     * page methods.
     */
    fun observeFavoritesPage(
        first: Int,
        cursor: String?,
    ): Flow<*>

    fun observeArtistAlbums(
        artistId: String,
        batchSize: Int,
    ): Flow<*>

    fun observeTrackDetails(trackIds: List<String>): Flow<LoadEvent<List<Track>>>

    fun observeArtistTopTracks(artistId: String): Flow<*>

    fun observeRecommendations(): Flow<*>

    fun observeTrackCredits(trackId: String): Flow<*>

    fun deletePlaylist(playlistId: String): Flow<*>

    fun observeHomeFeed(): Flow<*>

    fun observeHomeFeedPage(
        endCursor: String?,
        pageBatchSize: Int,
    ): Flow<*>

    fun observeGenrePage(
        endCursor: String?,
        genreId: String?,
    ): Flow<*>

    fun addTracksToPlaylist(
        playlistId: String,
        trackIds: List<String>,
    ): Flow<*>

    fun followPlaylist(playlistId: String): Flow<*>

    fun observeFlowConfig(flowConfigId: String): Flow<*>

    fun observeAlbumCredits(albumId: String): Flow<*>

    fun removeTracksFromPlaylist(
        playlistId: String,
        trackIds: List<String>,
    ): Flow<*>

    fun addTrackToFavorites(trackId: String): Flow<*>

    fun searchCatalog(query: String): Flow<*>

    fun observePlaylistRecommendations(playlistId: String): Flow<*>

    fun observeTrackAlbum(trackId: String): Flow<*>

    fun observeChartsPage(
        endCursor: String?,
        pageBatchSize: Int,
    ): Flow<*>

    fun observeArtist(artistId: String): Flow<*>

    fun observeArtistBio(artistId: String): Flow<*>

    fun observeAlbumTracks(albumId: String): Flow<*>

    /**
     * Takes title before playlistId, the reverse of the other playlist methods. Both are Strings,
     * so a swapped call still compiles.
     */
    fun renamePlaylist(
        title: String,
        playlistId: String,
    ): Flow<*>

    fun observeNewReleasesPage(
        endCursor: String?,
        pageBatchSize: Int,
    ): Flow<*>

    fun observePlaylistTracks(playlistId: String): Flow<*>

    fun observeOnboardingPage(
        endCursor: String?,
        context: OnboardingContextInput?,
    ): Flow<*>

    fun observePlaylistTracksPage(
        playlistId: String,
        endCursor: String?,
    ): Flow<*>

    fun observeMixes(): Flow<*>

    fun observePlaylistTracksSorted(
        playlistId: String,
        endCursor: String?,
        orderDescending: Boolean,
    ): Flow<*>
}

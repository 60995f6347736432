package de.elletec.plus.functionality.shared.music.deezer.graphql.api

import de.elletec.plus.functionality.shared.music.deezer.graphql.api.mappers.flowMoodsFromQuery
import com.apollographql.apollo3.ApolloCall
import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.Error
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.Optional
import de.elletec.plus.functionality.shared.core.stateful.graphql.api.StatefulGraphQlDataSource
import de.elletec.plus.functionality.shared.core.stateful.graphql.api.StatefulGraphQlDataSourceImpl
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.di.DeezerApolloClient
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.mappers.addToPlaylistResultFromAppend
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.mappers.mapAlbumTracksPage
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.mappers.mapLyrics
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.mappers.mapQueueTracks
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.mappers.playlistFromCreate
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.mappers.playlistFromUpdate
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.mappers.mapTrack
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.mappers.mapTracks
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.mappers.toAlbumFromGetAlbum
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.request.DeezerAuthTokenRequestHandler
import de.elletec.plus.utils.core.loading.LoadEvent
import de.elletec.plus.utils.core.loading.error.CoreError
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.AlbumOrder
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.DiscographyMode
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.FlowMoodContextInput
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.OnboardingContextInput
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.PlaylistAddTracksMutationInput
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.PlaylistCreateMutationInput
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.PlaylistDeleteMutationInput
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.PlaylistRemoveTracksMutationInput
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.PlaylistTracksOrder
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.PlaylistUpdateMutationInput
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.ValidateOnboardingArtistsPickerStepInput
import javax.inject.Singleton
import javax.inject.Inject

/**
 * Every request in this class goes through execute, so each one is a stateful auth call with
 * deezerAuthTokenRequestHandler attached. StatefulGraphQlDataSource members are forwarded to the
 * injected statefulGraphQlDataSource rather than implemented here. No method passes skipCache, so
 * every request uses the default of false. Album, album tracks, queue tracks, track and tracks are mapped to their
 * entities; the other transforms return the response data unchanged.
 */
@Singleton
class DeezerGraphQlDataSourceImpl @Inject constructor(
    @DeezerApolloClient private val deezerApolloClient: ApolloClient,
    private val statefulGraphQlDataSource: StatefulGraphQlDataSourceImpl,
    private val deezerAuthTokenRequestHandler: DeezerAuthTokenRequestHandler,
) : DeezerGraphQlDataSource, StatefulGraphQlDataSource by statefulGraphQlDataSource {

    // Stateful call whose requests go through the Deezer auth token handler.
    private fun <D : Operation.Data, T> execute(
        skipCache: Boolean = false,
        transform: (data: D, errors: List<Error>) -> T,
        apolloCall: suspend () -> ApolloCall<D>
    ) = statefulApiCall(
        skipCache = skipCache,
        transform = transform,
        apolloCall = apolloCall,
        apolloRequestHandler = deezerAuthTokenRequestHandler,
    )

    override fun getPlaylist(
                playlistId: String,
    ) = execute(
            transform = { data, _ -> data },
        ) {
            deezerApolloClient.query(GetPlaylistQuery(playlistId))
        }

    override fun getAlbumTracks(
                albumId: String,
                cursor: String?,
    ) = execute(
            transform = { data, _ -> data.mapAlbumTracksPage(albumId) ?: throw LoadEvent.Error(CoreError.Client.Parsing) },
        ) {
            // A null or empty cursor becomes Optional.Absent, so the first page is requested with
            // the cursor left out instead of an empty string being sent.
            deezerApolloClient.query(GetAlbumTracksQuery(
                albumId,
                20,
                Optional.presentIfNotNull(if (cursor.isNullOrEmpty()) null else cursor)
            ))
        }

    override fun getAlbum(
                albumId: String,
    ) = execute(
            transform = { data, _ -> data.toAlbumFromGetAlbum() ?: throw LoadEvent.Error(CoreError.Client.Parsing) },
        ) {
            deezerApolloClient.query(GetAlbumQuery(albumId))
        }

    override fun getQueueTracks(
                trackIds: List<String>,
    ) = execute(
            transform = { data, _ -> data.mapQueueTracks() },
        ) {
            // The second argument is the size of the id list, so it always matches the number of
            // requested ids. For example, three ids pass 3 and an empty list passes 0.
            deezerApolloClient.query(GetQueueTracksQuery(trackIds, trackIds.size))
        }

    override fun createPlaylist(
                title: String,
    ) = execute(
            transform = { data: CreatePlaylistMutation.Data, _ -> data.playlistFromCreate() },
        ) {
            // Only the title comes from the caller. Both boolean fields are always false, and the
            // two Optional.Absent fields are left out of the sent input.
            deezerApolloClient.mutation(
                CreatePlaylistMutation(
                    PlaylistCreateMutationInput(Optional.Absent, false, false, Optional.Absent, title)
                )
            )
        }

    override fun validateOnboardingArtists(
                artistIds: List<String>,
                context: OnboardingContextInput,
    ) = execute(
            transform = { data, _ -> data },
        ) {
            deezerApolloClient.mutation(
                ValidateOnboardingArtistsMutation(ValidateOnboardingArtistsPickerStepInput(artistIds), context)
            )
        }

    override fun getTrack(
                trackId: String,
    ) = execute(
            transform = { data, _ -> data.mapTrack() ?: throw LoadEvent.Error(CoreError.Client.Parsing) },
        ) {
            deezerApolloClient.query(GetTrackQuery(trackId))
        }

    override fun getRecentlyPlayed(
    ) = execute(
            transform = { data, errors -> getRecentlyPlayed(data, errors) ?: throw LoadEvent.Error(CoreError.Client.Parsing) },
        ) {
            deezerApolloClient.query(GetRecentlyPlayedQuery())
        }

    override fun getFlowMoods(
                context: FlowMoodContextInput,
    ) = execute(
            transform = { data, _ -> data.flowMoodsFromQuery() },
        ) {
            deezerApolloClient.query(GetFlowMoodQuery(context))
        }

    override fun getAlbumsByArtist(
                artistId: String,
                cursor: String?,
                size: Int?,
    ) = execute(
            transform = { data, _ -> data },
        ) {
            // A null size falls back to 50. The album order and discography mode are fixed to
            // RELEASE_DATE and ALL and are always sent as present values.
            deezerApolloClient.query(GetAlbumsByArtistQuery(
                        artistId,
                        size ?: 50,
                        Optional.presentIfNotNull(if (cursor.isNullOrEmpty()) null else cursor),
                        Optional.Present(AlbumOrder.RELEASE_DATE),
                        Optional.Present(DiscographyMode.ALL)
                    ))
        }

    override fun getTrackLyrics(
                trackId: String,
    ) = execute(
            transform = { data: GetTrackLyricsQuery.Data, _ -> data.mapLyrics() },
        ) {
            deezerApolloClient.query(GetTrackLyricsQuery(trackId))
        }

    override fun getMusicRecommendations(
    ) = execute(
            transform = ::getMusicRecommendations,
        ) {
            deezerApolloClient.query(GetRecommendationsQuery())
        }

    override fun getOwnedPlaylists(
                cursor: String?,
                size: Int,
    ) = execute(
            transform = ::getOwnedPlaylists,
        ) {
            // Only a null cursor is left out here. An empty string is sent as a present value,
            // unlike the methods that turn empty cursors into Absent.
            deezerApolloClient.query(GetOwnedPlaylistsQuery(size, Optional.presentIfNotNull(cursor)))
        }

    override fun getSmartTrackPlaylists(
                size: Int,
                cursor: String?,
    ) = execute(
            transform = { data, errors -> deezerGraphQlDataSourceImplGetSmartTrackPlaylists1(data, errors) ?: throw LoadEvent.Error(CoreError.Client.Parsing) },
        ) {
            // Optional.Present(cursor) always includes the cursor variable. A null cursor is
            // therefore sent as an explicit null rather than omitted, which differs from the
            // presentIfNotNull calls elsewhere.
            deezerApolloClient.query(GetSmartTrackPlaylistsQuery(Optional.present(size), Optional.Present(cursor)))
        }

    override fun getRelatedArtists(
                artistId: String,
                size: Int,
    ) = execute(
            transform = { data, _ -> data },
        ) {
            deezerApolloClient.query(GetRelatedArtistsQuery(artistId, size))
        }

    override fun getTracks(
                trackIds: List<String>,
    ) = execute(
            transform = { data, _ -> data.mapTracks() },
        ) {
            // The count argument is the size of the id list, as in getQueueTracks. An empty list
            // passes 0.
            deezerApolloClient.query(GetTracksQuery(trackIds, trackIds.size))
        }

    override fun getArtist(
                artistId: String,
    ) = execute(
            transform = { data, _ -> data },
        ) {
            deezerApolloClient.query(GetArtistQuery(artistId))
        }

    override fun getCurrentMusicUserInfo(
    ) = execute(
            transform = { data, _ -> data },
        ) {
            deezerApolloClient.query(GetUserInfoQuery())
        }

    override fun getTrackMix(
                trackId: String,
    ) = execute(
            transform = { data, _ -> data },
        ) {
            deezerApolloClient.query(GetTrackMixQuery(trackId, 40))
        }

    override fun removePlaylistFromFavorites(
                playlistId: String,
    ) = execute(
            transform = { data, _ -> data },
        ) {
            deezerApolloClient.mutation(RemovePlaylistFromFavoritesMutation(playlistId))
        }

    override fun fetchUserFlowTracks(
    ) = execute(
            transform = { data, _ -> data },
        ) {
            deezerApolloClient.query(GetUserFlowTracksQuery())
        }

    override fun getFavoritePlaylists(
                cursor: String?,
                size: Int,
    ) = execute(
            transform = ::favoritePlaylistsResult,
        ) {
            // As in getOwnedPlaylists, only a null cursor is omitted; an empty string is sent as
            // present.
            deezerApolloClient.query(GetUserFavoritePlaylistsQuery(size, Optional.presentIfNotNull(cursor)))
        }

    override fun getArtistByGenre(
                cursor: String?,
                category: String?,
    ) = execute(
            transform = { data, _ -> data },
        ) {
            // Cursor and category are each omitted when null or empty, so an empty category is
            // treated the same as a missing one. The literal 75 is fixed and cannot be set by
            // callers.
            deezerApolloClient.query(FilterOnBoardingByGenreQuery(
                        75,
                        Optional.presentIfNotNull(if (cursor.isNullOrEmpty()) null else cursor),
                        Optional.presentIfNotNull(if (category.isNullOrEmpty()) null else category)
                    ))
        }

    override fun removeTracksFromPlaylist(
                playlistId: String,
                trackIds: List<String>,
    ) = execute(
            transform = { data, _ -> data },
        ) {
            deezerApolloClient.mutation(
                RemoveTracksFromPlaylistMutation(
                    PlaylistRemoveTracksMutationInput(playlistId, trackIds)
                )
            )
        }

    override fun deletePlaylist(
                playlistId: String,
    ) = execute(
            transform = { data, _ -> data },
        ) {
            deezerApolloClient.mutation(DeletePlaylistMutation(PlaylistDeleteMutationInput(playlistId)))
        }

    override fun fetchUserFlowMoodsTracks(
                flowConfigId: String,
    ) = execute(
            transform = { data, _ -> data },
        ) {
            deezerApolloClient.query(GetUserFlowMoodsTracksQuery(flowConfigId))
        }

    override fun removeAlbumFromFavorites(
                albumId: String,
    ) = execute(
            transform = { data, _ -> data },
        ) {
            deezerApolloClient.mutation(RemoveAlbumFromFavoritesMutation(albumId))
        }

    override fun appendTracksToPlaylist(
                playlistId: String,
                trackIds: List<String>,
    ) = execute(
            transform = { data: AppendTracksToPlaylistMutation.Data, _ -> addToPlaylistResultFromAppend(data) },
        ) {
            deezerApolloClient.mutation(
                AppendTracksToPlaylistMutation(
                    PlaylistAddTracksMutationInput(playlistId, trackIds)
                )
            )
        }

    override fun removeTrackFromFavorites(
                trackId: String,
    ) = execute(
            transform = { data, _ -> data },
        ) {
            deezerApolloClient.mutation(RemoveTrackFromFavoritesMutation(trackId))
        }

    override fun searchArtist(
                query: String,
    ) = execute(
            transform = { data, _ -> data },
        ) {
            deezerApolloClient.query(GetPreferenceArtistsSearchQuery(query, 10))
        }

    override fun addPlaylistToFavorites(
                playlistId: String,
    ) = execute(
            transform = { data, _ -> data },
        ) {
            deezerApolloClient.mutation(AddPlaylistToFavoritesMutation(playlistId))
        }

    override fun addTrackToFavorites(
                trackId: String,
    ) = execute(
            transform = { data, _ -> data },
        ) {
            deezerApolloClient.mutation(AddTrackToFavoritesMutation(trackId))
        }

    override fun getFavoriteArtists(
                cursor: String?,
                size: Int,
    ) = execute(
            transform = ::favoriteArtistsResult,
        ) {
            // Only a null cursor is omitted; an empty string is sent as a present value.
            deezerApolloClient.query(GetUserFavoriteArtistsQuery(size, Optional.presentIfNotNull(cursor)))
        }

    override fun removeArtistFromFavorites(
                artistId: String,
    ) = execute(
            transform = { data, _ -> data },
        ) {
            deezerApolloClient.mutation(RemoveArtistFromFavoritesMutation(artistId))
        }

    override fun addArtistToFavorites(
                artistId: String,
    ) = execute(
            transform = { data, _ -> data },
        ) {
            deezerApolloClient.mutation(AddArtistToFavoritesMutation(artistId))
        }

    override fun addAlbumToFavorites(
                albumId: String,
    ) = execute(
            transform = { data, _ -> data },
        ) {
            deezerApolloClient.mutation(AddAlbumToFavoritesMutation(albumId))
        }

    override fun updatePlaylist(
                title: String,
                playlistId: String,
    ) = execute(
            transform = { data: UpdatePlaylistMutation.Data, _ -> data.playlistFromUpdate() },
        ) {
            // playlistId and title are the only caller-supplied values. Both flags are always sent
            // as Present(false), and the two Absent fields are left out of the sent input
            // entirely.
            deezerApolloClient.mutation(
                UpdatePlaylistMutation(
                    PlaylistUpdateMutationInput(
                        Optional.Absent,
                        Optional.Present(false),
                        Optional.Present(false),
                        Optional.Absent,
                        playlistId,
                        Optional.Present(title)
                    )
                ))
        }

    override fun getFavoriteAlbums(
                cursor: String?,
                size: Int,
    ) = execute(
            transform = ::favoriteAlbumsResult,
        ) {
            // Only a null cursor is omitted; an empty string is sent as a present value.
            deezerApolloClient.query(
                GetUserFavoriteAlbumsQuery(size, Optional.presentIfNotNull(cursor)))
        }

    override fun getSmartTrackPlaylist(
                playlistId: String,
    ) = execute(
            transform = { data, _ -> data },
        ) {
            deezerApolloClient.query(
                GetSmartTrackPlaylistQuery(playlistId))
        }

    override fun getOnBoarding(
                cursor: String?,
                context: OnboardingContextInput,
    ) = execute(
            transform = { data, _ -> data },
        ) {
            // The cursor is normalized the same way as in getArtistByGenre, so null and empty both
            // mean the first page. The onboarding context is passed through unchanged.
            deezerApolloClient.query(
                GetOnboardingQuery(
                        75,
                        Optional.presentIfNotNull(if (cursor.isNullOrEmpty()) null else cursor),
                        context
                    ))
        }

    override fun getSmartPlaylistTracks(
                playlistId: String,
                cursor: String?,
    ) = execute(
            transform = { data, _ -> data },
        ) {
            // A null or empty cursor is omitted, so both request the first page with the fixed
            // count of 20.
            deezerApolloClient.query(
                GetSmartPlaylistTracksQuery(
                        playlistId,
                        20,
                        Optional.presentIfNotNull(if (cursor.isNullOrEmpty()) null else cursor)
                    ))
        }

    override fun getFavoriteTracksPlaylist(
    ) = execute(
            transform = ::favoriteTracksPlaylistResult,
        ) {
            deezerApolloClient.query(GetFavoriteTracksPlaylistQuery())
        }

    override fun getPlaylistTracks(
                playlistId: String,
                cursor: String?,
                newestFirst: Boolean,
    ) = execute(
            transform = { data, _ -> data },
        ) {
            // The order is always sent as a present value. ADDED_AT_DESC is used when newestFirst
            // is true, and MANUAL is used otherwise. A null or empty cursor is omitted as in the
            // other paged track queries.
            deezerApolloClient.query(
                GetPlaylistTracksQuery(
                        playlistId,
                        20,
                        Optional.presentIfNotNull(if (cursor.isNullOrEmpty()) null else cursor),
                        Optional.present(if (newestFirst) PlaylistTracksOrder.ADDED_AT_DESC else PlaylistTracksOrder.MANUAL),
                    ))
        }
}

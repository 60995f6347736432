/*
 * Turns each music request into a Flow of LoadEvent by handing statefulAuthApiCall two lambdas.
 * The apolloCall lambda builds the query or mutation on the client qualified by @RtlApolloClient,
 * and the transform lambda maps the response data into an app entity. Every mutation, and the
 * Deezer token, geo permission and TuneMyMusic lookups, pass skipCache = true. The page,
 * blacklist, radio station and flow config queries keep the default. The StatefulGraphQlDataSource
 * members are delegated to statefulDataSource. Because isTvDevice is lazy, it is read from the
 * device once for the life of this instance.
 */
package de.elletec.plus.functionality.shared.music.graphql.api

import android.content.Context
import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.Optional
import dagger.hilt.android.qualifiers.ApplicationContext
import de.elletec.plus.entities.common.Rrn
import de.elletec.plus.framework.utils.DeviceUtils
import de.elletec.plus.functionality.music.entities.DeezerFlowConfig
import de.elletec.plus.functionality.music.entities.MusicFavoriteOrigin
import de.elletec.plus.functionality.music.entities.MusicGeoPermissions
import de.elletec.plus.functionality.music.entities.PagedOffsetMusicEntity
import de.elletec.plus.functionality.music.entities.TuneMyMusic
import de.elletec.plus.functionality.player.deezerauth.entities.DeezerAuthToken
import de.elletec.plus.functionality.player.radioadslots.entities.RadioStation
import de.elletec.plus.functionality.shared.core.stateful.graphql.api.StatefulGraphQlDataSource
import de.elletec.plus.functionality.shared.core.stateful.graphql.api.StatefulGraphQlDataSourceImpl
import de.elletec.plus.functionality.shared.core.stateful.graphql.api.annotations.RtlApolloClient
import de.elletec.plus.functionality.shared.music.graphql.api.mappers.toDeezerAuthToken
import de.elletec.plus.functionality.shared.music.graphql.api.mappers.toDeezerFlowConfigs
import de.elletec.plus.functionality.shared.music.graphql.api.mappers.toMusicGeoPermissions
import de.elletec.plus.functionality.shared.music.graphql.api.mappers.toPagedOffsetMusicEntity
import de.elletec.plus.functionality.shared.music.graphql.api.mappers.toRadioStation
import de.elletec.plus.functionality.shared.music.graphql.api.mappers.toTuneMyMusic
import de.elletec.plus.functionality.shared.music.graphql.api.schema.AddLyricsLogMutation
import de.elletec.plus.functionality.shared.music.graphql.api.schema.AddMusicFavoriteMutation
import de.elletec.plus.functionality.shared.music.graphql.api.schema.AddMusicFavoritesMutation
import de.elletec.plus.functionality.shared.music.graphql.api.schema.CheckMusicUserGeoPermissionsQuery
import de.elletec.plus.functionality.shared.music.graphql.api.schema.DeezerFlowConfigsQuery
import de.elletec.plus.functionality.shared.music.graphql.api.schema.DeleteMusicFavoriteMutation
import de.elletec.plus.functionality.shared.music.graphql.api.schema.GetDeezerTokenQuery
import de.elletec.plus.functionality.shared.music.graphql.api.schema.GetMusicBlacklistedQuery
import de.elletec.plus.functionality.shared.music.graphql.api.schema.GetMusicDiscoverPageQuery
import de.elletec.plus.functionality.shared.music.graphql.api.schema.GetRadioStationQuery
import de.elletec.plus.functionality.shared.music.graphql.api.schema.GetTuneMyMusicTokenQuery
import de.elletec.plus.functionality.shared.teaser.entities.MusicPage
import de.elletec.plus.utils.core.loading.LoadEvent
import de.elletec.plus.utils.core.loading.error.CoreError
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow

/**
 * The music operations of the main GraphQL API. Every call sends the user's token; music ids are
 * sent as their full rrn. A response without the requested object ends in a parsing error.
 */
@Singleton
class MusicGraphQlDataSourceImpl @Inject constructor(
    @ApplicationContext private val context: Context,
    @RtlApolloClient private val apolloClient: ApolloClient,
    private val statefulDataSource: StatefulGraphQlDataSourceImpl,
) : StatefulGraphQlDataSource by statefulDataSource, MusicGraphQlDataSource {

    // Rows are filtered by the clients they are meant for.
    private val isTvDevice: Boolean by lazy { DeviceUtils.isTvDevice(context) }

    /**
     * Wraps all three arguments in Optional.present, so limit and offset are always sent, 0
     * included. A response without musicPage emits null rather than an error. The mapper receives
     * isTvDevice so it can pick the rows for this kind of device.
     */
    override fun observeMusicPage(
        musicPageId: String,
        limit: Int,
        offset: Int
    ): Flow<LoadEvent<PagedOffsetMusicEntity<MusicPage>?>> =
        statefulAuthApiCall(
            transform = { data, _ -> data.musicPage?.toPagedOffsetMusicEntity(isTvDevice) },
            apolloCall = {
                apolloClient.query(
                    GetMusicDiscoverPageQuery(
                        musicPageId = Optional.present(musicPageId),
                        limit = Optional.present(limit),
                        offset = Optional.present(offset),
                    )
                )
            },
        )

    /**
     * Passes skipCache = true, like the TuneMyMusic token lookup. When toDeezerAuthToken returns
     * null, the transform throws LoadEvent.Error with CoreError.Client.Parsing, so a response
     * without a usable token ends in that error and never in a null token.
     */
    override fun observeDeezerToken(): Flow<LoadEvent<DeezerAuthToken>> =
        statefulAuthApiCall(
            skipCache = true,
            transform = { data, _ -> data.toDeezerAuthToken() ?: throw LoadEvent.Error(CoreError.Client.Parsing) },
            apolloCall = { apolloClient.query(GetDeezerTokenQuery()) },
        )

    /** Emits whether the item is blacklisted; a missing answer counts as not blacklisted. */
    override fun observeMusicDetails(rrn: Rrn): Flow<LoadEvent<Boolean>> =
        statefulAuthApiCall(
            transform = { data, _ -> data.musicBlacklisted ?: false },
            apolloCall = { apolloClient.query(GetMusicBlacklistedQuery(musicBlacklistedId = rrn.value)) },
        )

    /** Logs a lyrics view of the item and emits whether the server took it. */
    override fun observeMusicItem(rrn: Rrn): Flow<LoadEvent<Boolean>> =
        statefulAuthApiCall(
            skipCache = true,
            transform = { data, _ -> data.musicAddLyricsLog },
            apolloCall = { apolloClient.mutation(AddLyricsLogMutation(id = rrn.value)) },
        )

    /**
     * Either a null checkMusicPermissions field or a null result of its mapper reaches the elvis
     * operator and fails with the parsing error. This lookup also passes skipCache = true.
     */
    override fun observeMusicGeoPermissions(): Flow<LoadEvent<MusicGeoPermissions>> =
        statefulAuthApiCall(
            skipCache = true,
            transform = { data, _ ->
                data.checkMusicPermissions?.toMusicGeoPermissions() ?: throw LoadEvent.Error(CoreError.Client.Parsing)
            },
            apolloCall = { apolloClient.query(CheckMusicUserGeoPermissionsQuery()) },
        )

    /**
     * Sends radioStationId as the musicAssetId variable and maps the whole data object. A null
     * result fails with the parsing error. No skipCache is passed, so the default of
     * statefulAuthApiCall applies.
     */
    override fun observeRadioStation(radioStationId: String): Flow<LoadEvent<RadioStation>> =
        statefulAuthApiCall(
            transform = { data, _ -> data.toRadioStation() ?: throw LoadEvent.Error(CoreError.Client.Parsing) },
            apolloCall = { apolloClient.query(GetRadioStationQuery(musicAssetId = radioStationId)) },
        )

    /**
     * Has no null check, unlike the lookups around it. Whatever list toDeezerFlowConfigs returns
     * is emitted as it is, an empty list included.
     */
    override fun observeDeezerFlowConfigs(): Flow<LoadEvent<List<DeezerFlowConfig>>> =
        statefulAuthApiCall(
            transform = { data, _ -> data.toDeezerFlowConfigs() },
            apolloCall = { apolloClient.query(DeezerFlowConfigsQuery()) },
        )

    /**
     * A null origin becomes Optional.Absent through presentIfNotNull, so the variables adapter
     * leaves the origin key out entirely. The emitted Boolean is the musicAddFavorite field of the
     * response.
     */
    override fun addMusicFavorite(rrn: Rrn, origin: MusicFavoriteOrigin?): Flow<LoadEvent<Boolean>> =
        statefulAuthApiCall(
            skipCache = true,
            transform = { data, _ -> data.musicAddFavorite },
            apolloCall = {
                apolloClient.mutation(AddMusicFavoriteMutation(id = rrn.value, origin = Optional.presentIfNotNull(origin)))
            },
        )

    /**
     * Sends the rrn values in list order, so an empty rrns list goes out as ids: []. The Booleans
     * in musicAddFavorites are emitted as returned and are not matched to the rrns here.
     */
    override fun addMusicFavorites(rrns: List<Rrn>, origin: MusicFavoriteOrigin?): Flow<LoadEvent<List<Boolean>>> =
        statefulAuthApiCall(
            skipCache = true,
            transform = { data, _ -> data.musicAddFavorites },
            apolloCall = {
                apolloClient.mutation(
                    AddMusicFavoritesMutation(ids = rrns.map { it.value }, origin = Optional.presentIfNotNull(origin))
                )
            },
        )

    /** Deletes the item from the music favourites and emits whether it was deleted. */
    override fun observeFavoriteStatus(rrn: Rrn): Flow<LoadEvent<Boolean>> =
        statefulAuthApiCall(
            skipCache = true,
            transform = { data, _ -> data.musicDeleteFavorite },
            apolloCall = { apolloClient.mutation(DeleteMusicFavoriteMutation(id = rrn.value)) },
        )

    /**
     * Fetched with skipCache = true, like the Deezer token. A null result of toTuneMyMusic fails
     * with the parsing error.
     */
    override fun observeTuneMyMusicToken(): Flow<LoadEvent<TuneMyMusic>> =
        statefulAuthApiCall(
            skipCache = true,
            transform = { data, _ -> data.toTuneMyMusic() ?: throw LoadEvent.Error(CoreError.Client.Parsing) },
            apolloCall = { apolloClient.query(GetTuneMyMusicTokenQuery()) },
        )
}

/*
 * Wraps each audiobook GraphQL operation in a call to statefulAuthApiCall, which this class gets
 * by delegating StatefulGraphQlDataSource to the injected implementation. The operations cover
 * favorites, redemption, the discover feed, continue-listening rows, the account balance and
 * single Deezer or Prh audiobook lookups. Each method builds an Apollo query or mutation on the
 * client marked @RtlApolloClient inside an apolloCall lambda. It also supplies a transform lambda
 * that hands the typed response Data to a mapper. Picture inputs are passed positionally and share
 * one type, so their order must match each generated operation's constructor.
 */
package de.elletec.plus.functionality.shared.audiobooks.graphql.api

import com.apollographql.apollo3.ApolloClient
import de.elletec.plus.functionality.shared.core.stateful.graphql.api.annotations.RtlApolloClient
import com.apollographql.apollo3.cache.http.httpFetchPolicy
import de.elletec.plus.entities.imagesize.ImageSizePx
import de.elletec.plus.functionality.audiobooks.entities.AudiobookImageSizes
import de.elletec.plus.functionality.audiobooks.entities.AudiobooksFetchPolicy
import de.elletec.plus.functionality.shared.audiobooks.graphql.api.mappers.toAudiobookAccountBalance
import de.elletec.plus.functionality.shared.audiobooks.graphql.api.mappers.toAudiobookFavorite
import de.elletec.plus.functionality.shared.audiobooks.graphql.api.mappers.toAudiobookResponse
import de.elletec.plus.functionality.shared.audiobooks.graphql.api.mappers.toAddFavoriteResponse
import de.elletec.plus.functionality.shared.audiobooks.graphql.api.mappers.toRemoveFavoriteResponse
import de.elletec.plus.functionality.shared.audiobooks.graphql.api.mappers.toContinueListeningRows
import de.elletec.plus.functionality.shared.audiobooks.graphql.api.mappers.toFavoritedAudiobooks
import de.elletec.plus.functionality.shared.audiobooks.graphql.api.mappers.toHttpFetchPolicy
import de.elletec.plus.functionality.shared.audiobooks.graphql.api.mappers.toDownloadAudiobookResponse
import de.elletec.plus.functionality.shared.audiobooks.graphql.api.mappers.toRedeemedAudiobooks
import de.elletec.plus.functionality.shared.audiobooks.graphql.api.mappers.toRedeemAudiobookResponse
import de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema.AddAudiobookFavoriteMutation
import de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema.AudiobookAccountBalanceQuery
import de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema.GetAudiobookFavoriteQuery
import de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema.GetAudiobooksContinueListeningTeasersQuery
import de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema.GetAudiobooksDiscoverFeedQuery
import de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema.GetDeezerAudiobookQuery
import de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema.GetLatestFavoritedAudiobooksQuery
import de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema.GetPrhAudiobookForDownloadQuery
import de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema.GetPrhAudiobookQuery
import de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema.PurchasedAudiobooksQuery
import de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema.RedeemAudiobookMutation
import de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema.RemoveAudiobookFavoriteMutation
import de.elletec.plus.functionality.shared.core.graphql.schema.type.DeezerAudiobookPictureRequest
import de.elletec.plus.functionality.shared.core.graphql.schema.type.PrhAudiobookPictureRequest
import de.elletec.plus.functionality.shared.core.stateful.graphql.api.StatefulGraphQlDataSource
import javax.inject.Singleton
import javax.inject.Inject

/**
 * Audio books data source implementation.
 */
@Singleton
class AudiobooksGraphQlDataSourceImpl @Inject constructor(
    @RtlApolloClient private val apolloClient: ApolloClient,
    statefulGraphQlDataSourceImpl: StatefulGraphQlDataSource,
) : StatefulGraphQlDataSource by statefulGraphQlDataSourceImpl, AudiobooksGraphQlDataSource {

    /**
     * The mutation is built inside apolloCall, so it is created only when statefulAuthApiCall runs
     * that lambda. The transform ignores its second argument, the errors that some other methods
     * forward, and maps only the Data through toAddFavoriteResponse.
     */
    override fun addFavorite(id: String) =
        statefulAuthApiCall(
            transform = { data: AddAudiobookFavoriteMutation.Data, _ ->
                data.toAddFavoriteResponse()
            },
            apolloCall = { apolloClient.mutation(AddAudiobookFavoriteMutation(id)) },
        )

    /**
     * Sends four Prh picture requests in the order fullscreen player, detail, teaser, hero teaser,
     * each taken from the matching field of audiobookImageSizes. Because all four share one type,
     * swapping two would still compile but request the wrong sizes; the order must follow
     * PurchasedAudiobooksQuery's constructor. Only Prh inputs are sent here, with no Deezer ones,
     * and response errors are not passed to toRedeemedAudiobooks.
     */
    override fun getRedeemedAudiobooks(
        audiobookImageSizes: AudiobookImageSizes,
    ) =
        statefulAuthApiCall(
            transform = { data: PurchasedAudiobooksQuery.Data, _ ->
                data.toRedeemedAudiobooks()
            },
            apolloCall = {
                apolloClient.query(
                    PurchasedAudiobooksQuery(
                        PrhAudiobookPictureRequest(
                            width = audiobookImageSizes.fullscreenPlayer.width,
                            height = audiobookImageSizes.fullscreenPlayer.height,
                        ),
                        PrhAudiobookPictureRequest(
                            width = audiobookImageSizes.detail.width,
                            height = audiobookImageSizes.detail.height,
                        ),
                        PrhAudiobookPictureRequest(
                            width = audiobookImageSizes.teaser.width,
                            height = audiobookImageSizes.teaser.height,
                        ),
                        PrhAudiobookPictureRequest(
                            width = audiobookImageSizes.heroTeaser.width,
                            height = audiobookImageSizes.heroTeaser.height,
                        ),
                    ),
                )
            },
        )

    /**
     * Same shape as addFavorite: one id argument, a mutation built inside apolloCall, and a
     * transform that maps the Data alone via toRedeemAudiobookResponse. Nothing here checks the id
     * or the balance from getAudiobookAccountBalance before the mutation is sent.
     */
    override fun redeemAudiobook(id: String) =
        statefulAuthApiCall(
            transform = { data: RedeemAudiobookMutation.Data, _ ->
                data.toRedeemAudiobookResponse()
            },
            apolloCall = { apolloClient.mutation(RedeemAudiobookMutation(id)) },
        )

    /**
     * Pages the discover feed with offset and take, passed as the last two positional arguments
     * after the four picture inputs. Each size is requested twice, once as a Prh input and once as
     * a Deezer input, with teaser before hero teaser in both pairs. The transform forwards errors
     * to toAudiobookResponse, which is called on data.audiobooksFeed rather than on the Data
     * itself.
     */
    override fun getAudiobooksFeed(
        heroTeaserImageSizePx: ImageSizePx,
        teaserImageSizePx: ImageSizePx,
        offset: Int,
        take: Int,
    ) =
        statefulAuthApiCall(
            transform = { data: GetAudiobooksDiscoverFeedQuery.Data, errors ->
                data.audiobooksFeed.toAudiobookResponse(errors)
            },
            apolloCall = {
                apolloClient.query(
                    GetAudiobooksDiscoverFeedQuery(
                        PrhAudiobookPictureRequest(
                            width = teaserImageSizePx.width,
                            height = teaserImageSizePx.height,
                        ),
                        PrhAudiobookPictureRequest(
                            width = heroTeaserImageSizePx.width,
                            height = heroTeaserImageSizePx.height,
                        ),
                        DeezerAudiobookPictureRequest(
                            width = teaserImageSizePx.width,
                            height = teaserImageSizePx.height,
                        ),
                        DeezerAudiobookPictureRequest(
                            width = heroTeaserImageSizePx.width,
                            height = heroTeaserImageSizePx.height,
                        ),
                        offset,
                        take,
                    ),
                )
            },
        )

    /**
     * Mirrors addFavorite with RemoveAudiobookFavoriteMutation. Callers receive the result of
     * toRemoveFavoriteResponse, and the transform drops response errors.
     */
    override fun removeFavorite(id: String) =
        statefulAuthApiCall(
            transform = { data: RemoveAudiobookFavoriteMutation.Data, _ ->
                data.toRemoveFavoriteResponse()
            },
            apolloCall = { apolloClient.mutation(RemoveAudiobookFavoriteMutation(id)) },
        )

    /**
     * This is the only method here that passes a skipCache flag to statefulAuthApiCall; what
     * skipping means is decided there. limit goes last, after the Prh teaser, Prh hero teaser,
     * Deezer teaser and Deezer hero teaser inputs. Errors are ignored by the transform, so
     * toFavoritedAudiobooks sees only the Data.
     */
    override fun latestFavorited(
        heroTeaserImageSizePx: ImageSizePx,
        teaserImageSizePx: ImageSizePx,
        limit: Int,
        skipCache: Boolean,
    ) =
        statefulAuthApiCall(
            skipCache = skipCache,
            transform = { data: GetLatestFavoritedAudiobooksQuery.Data, _ ->
                data.toFavoritedAudiobooks()
            },
            apolloCall = {
                apolloClient.query(
                    GetLatestFavoritedAudiobooksQuery(
                        PrhAudiobookPictureRequest(
                            width = teaserImageSizePx.width,
                            height = teaserImageSizePx.height,
                        ),
                        PrhAudiobookPictureRequest(
                            width = heroTeaserImageSizePx.width,
                            height = heroTeaserImageSizePx.height,
                        ),
                        DeezerAudiobookPictureRequest(
                            width = teaserImageSizePx.width,
                            height = teaserImageSizePx.height,
                        ),
                        DeezerAudiobookPictureRequest(
                            width = heroTeaserImageSizePx.width,
                            height = heroTeaserImageSizePx.height,
                        ),
                        limit,
                    ),
                )
            },
        )

    /**
     * Uses the same four picture inputs, in the same order, as the feed and latest-favorited
     * queries. No offset, take or limit argument is sent. toContinueListeningRows receives the
     * Data without errors.
     */
    override fun getAudiobooksContinueListeningTeaserRows(
        heroTeaserImageSizePx: ImageSizePx,
        teaserImageSizePx: ImageSizePx,
    ) =
        statefulAuthApiCall(
            transform = { data: GetAudiobooksContinueListeningTeasersQuery.Data, _ ->
                data.toContinueListeningRows()
            },
            apolloCall = {
                apolloClient.query(
                    GetAudiobooksContinueListeningTeasersQuery(
                        PrhAudiobookPictureRequest(
                            width = teaserImageSizePx.width,
                            height = teaserImageSizePx.height,
                        ),
                        PrhAudiobookPictureRequest(
                            width = heroTeaserImageSizePx.width,
                            height = heroTeaserImageSizePx.height,
                        ),
                        DeezerAudiobookPictureRequest(
                            width = teaserImageSizePx.width,
                            height = teaserImageSizePx.height,
                        ),
                        DeezerAudiobookPictureRequest(
                            width = heroTeaserImageSizePx.width,
                            height = heroTeaserImageSizePx.height,
                        ),
                    ),
                )
            },
        )

    /**
     * Queries the favorite state of one audiobook by id. It sends no picture inputs and sets no
     * httpFetchPolicy on the call, unlike the single-audiobook lookups below.
     */
    override fun getFavorite(id: String) =
        statefulAuthApiCall(
            transform = { data: GetAudiobookFavoriteQuery.Data, _ ->
                data.toAudiobookFavorite()
            },
            apolloCall = { apolloClient.query(GetAudiobookFavoriteQuery(id)) },
        )

    /**
     * Sends only Deezer picture inputs, in the order teaser, hero teaser, detail, fullscreen
     * player. This is the reverse of getPrhAudiobook's order; each method follows its own
     * generated query's constructor. After building the query it converts AudiobooksFetchPolicy
     * with toHttpFetchPolicy and applies it through Apollo's HTTP cache extension. The lambda's
     * value is the result of that last call, the configured query. The transform forwards errors
     * to toAudiobookResponse together with the Data.
     */
    override fun getDeezerAudiobook(
        id: String,
        httpFetchPolicy: AudiobooksFetchPolicy,
        heroTeaserImageSizePx: ImageSizePx,
        teaserImageSizePx: ImageSizePx,
        detailImageSizePx: ImageSizePx,
        fullscreenPlayerImageSizePx: ImageSizePx,
    ) =
        statefulAuthApiCall(
            transform = { data: GetDeezerAudiobookQuery.Data, errors ->
                data.toAudiobookResponse(errors)
            },
            apolloCall = {
                val call = apolloClient.query(
                    GetDeezerAudiobookQuery(
                        id,
                        DeezerAudiobookPictureRequest(
                            width = teaserImageSizePx.width,
                            height = teaserImageSizePx.height,
                        ),
                        DeezerAudiobookPictureRequest(
                            width = heroTeaserImageSizePx.width,
                            height = heroTeaserImageSizePx.height,
                        ),
                        DeezerAudiobookPictureRequest(
                            width = detailImageSizePx.width,
                            height = detailImageSizePx.height,
                        ),
                        DeezerAudiobookPictureRequest(
                            width = fullscreenPlayerImageSizePx.width,
                            height = fullscreenPlayerImageSizePx.height,
                        ),
                    ),
                )
                call.httpFetchPolicy(httpFetchPolicy.toHttpFetchPolicy())
            },
        )

    /**
     * Takes no arguments. The safe call makes the transform yield null when
     * audiobookAccountBalance is absent from the response, without calling the mapper, so callers
     * must handle a null balance as well as a mapped one.
     */
    override fun getAudiobookAccountBalance() =
        statefulAuthApiCall(
            transform = { data: AudiobookAccountBalanceQuery.Data, _ ->
                data.audiobookAccountBalance?.toAudiobookAccountBalance()
            },
            apolloCall = { apolloClient.query(AudiobookAccountBalanceQuery()) },
        )

    /**
     * Takes the same parameters as getDeezerAudiobook but sends them as Prh picture requests in
     * the order fullscreen player, detail, teaser, hero teaser. That matches the order used by
     * getRedeemedAudiobooks for its Prh query. The fetch policy is applied the same way, and
     * errors go to toAudiobookResponse along with the Data.
     */
    override fun getPrhAudiobook(
        id: String,
        httpFetchPolicy: AudiobooksFetchPolicy,
        heroTeaserImageSizePx: ImageSizePx,
        teaserImageSizePx: ImageSizePx,
        detailImageSizePx: ImageSizePx,
        fullscreenPlayerImageSizePx: ImageSizePx,
    ) =
        statefulAuthApiCall(
            transform = { data: GetPrhAudiobookQuery.Data, errors ->
                data.toAudiobookResponse(errors)
            },
            apolloCall = {
                val call = apolloClient.query(
                    GetPrhAudiobookQuery(
                        id,
                        PrhAudiobookPictureRequest(
                            width = fullscreenPlayerImageSizePx.width,
                            height = fullscreenPlayerImageSizePx.height,
                        ),
                        PrhAudiobookPictureRequest(
                            width = detailImageSizePx.width,
                            height = detailImageSizePx.height,
                        ),
                        PrhAudiobookPictureRequest(
                            width = teaserImageSizePx.width,
                            height = teaserImageSizePx.height,
                        ),
                        PrhAudiobookPictureRequest(
                            width = heroTeaserImageSizePx.width,
                            height = heroTeaserImageSizePx.height,
                        ),
                    ),
                )
                call.httpFetchPolicy(httpFetchPolicy.toHttpFetchPolicy())
            },
        )

    override fun getPrhAudiobookForDownload(
        id: String,
        httpFetchPolicy: AudiobooksFetchPolicy,
        heroTeaserImageSizePx: ImageSizePx,
        teaserImageSizePx: ImageSizePx,
        detailImageSizePx: ImageSizePx,
        fullscreenPlayerImageSizePx: ImageSizePx,
    ) =
        statefulAuthApiCall(
            transform = { data: GetPrhAudiobookForDownloadQuery.Data, errors ->
                data.toDownloadAudiobookResponse(errors)
            },
            apolloCall = {
                val call = apolloClient.query(
                    GetPrhAudiobookForDownloadQuery(
                        id,
                        PrhAudiobookPictureRequest(
                            width = fullscreenPlayerImageSizePx.width,
                            height = fullscreenPlayerImageSizePx.height,
                        ),
                        PrhAudiobookPictureRequest(
                            width = detailImageSizePx.width,
                            height = detailImageSizePx.height,
                        ),
                        PrhAudiobookPictureRequest(
                            width = teaserImageSizePx.width,
                            height = teaserImageSizePx.height,
                        ),
                        PrhAudiobookPictureRequest(
                            width = heroTeaserImageSizePx.width,
                            height = heroTeaserImageSizePx.height,
                        ),
                    ),
                )
                call.httpFetchPolicy(httpFetchPolicy.toHttpFetchPolicy())
            },
        )
}

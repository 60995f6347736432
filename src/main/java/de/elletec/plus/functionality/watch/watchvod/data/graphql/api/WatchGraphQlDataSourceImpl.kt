package de.elletec.plus.functionality.watch.watchvod.data.graphql.api

import javax.inject.Inject
import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.Optional
import de.elletec.plus.entities.imagesize.ImageSizePx
import de.elletec.plus.functionality.player.mediaplayer.entities.PlayerConfigPlatformLocal
import de.elletec.plus.functionality.shared.core.excludelists.GetExcludedWatchTitlesUseCase
import de.elletec.plus.functionality.shared.core.graphql.schema.type.DeezerAudiobookPictureRequest
import de.elletec.plus.functionality.shared.core.graphql.schema.type.ExternalTeaserType
import de.elletec.plus.functionality.shared.core.graphql.schema.type.ImageFormatName
import de.elletec.plus.functionality.shared.core.graphql.schema.type.ImageFormatNames
import de.elletec.plus.functionality.shared.core.graphql.schema.type.MagazineCropAndResizeStrategy
import de.elletec.plus.functionality.shared.core.graphql.schema.type.ParentalControlPinInput
import de.elletec.plus.functionality.shared.core.graphql.schema.type.PrhAudiobookPictureRequest
import de.elletec.plus.functionality.shared.core.graphql.schema.type.RecommendationsByRrnType
import de.elletec.plus.functionality.shared.core.graphql.schema.type.TeaserListFilter
import de.elletec.plus.functionality.shared.core.stateful.graphql.api.StatefulGraphQlDataSource
import de.elletec.plus.functionality.shared.core.stateful.graphql.api.StatefulGraphQlDataSourceImpl
import de.elletec.plus.functionality.shared.podcast.image.size.resolver.PodcastImageSizeResolver
import de.elletec.plus.functionality.shared.podcast.image.size.resolver.entities.ImageFormat
import de.elletec.plus.functionality.shared.teaser.entities.TeaserRow
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidget
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.mappers.toMostRelevantEpisode
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.mappers.toWatchPlayerConfigPlatform
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.GetBrandNewSeasonEpisodesQuery
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.GetDetailsPageEditorialMultipurposeTeaserRowsQuery
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.GetDownloadVideoRetentionEntitlementsQuery
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.GetFavoritesWatchQuery
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.GetFormatDetailsQuery
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.GetFormatEpisodeQuery
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.GetFormatEpisodesByFilterQuery
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.GetFormatEpisodesBySeasonIdQuery
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.GetIsAiringAllowedQuery
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.GetMostRelevantEpisodeQuery
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.GetMovieDetailsQuery
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.GetOverviewMoviesQuery
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.GetOverviewSeriesQuery
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.GetOverviewShowsQuery
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.GetOverviewWatchQuery
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.GetParentalControlAgeRatingV2Query
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.GetPlayerConfigQuery
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.GetRecommendationsByRrnQuery
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.GetUrlDataByRrnQuery
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.GetUrlDataByWatchPathQuery
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.GetWidgetsForContinueWatchingQuery
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.GetWidgetsForHeroBannerQuery
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.GetWidgetsForVideosQuery
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.ValidateParentalControlPinV2Query
import de.elletec.plus.functionality.watch.watchvod.entities.formatdetails.FormatEpisode
import de.elletec.plus.functionality.watch.watchvod.entities.overview.OverviewWatchInfo
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Backs every call with statefulAuthApiCall, taken from the delegated StatefulGraphQlDataSource.
 * Queries go through one of two Apollo clients: the parental-control client handles airing checks,
 * PIN validation and the age rating, and apolloClient handles everything else. Lists from several
 * calls are then filtered against the excluded watch titles.
 */
@Singleton
class WatchGraphQlDataSourceImpl @Inject constructor(
    private val apolloClient: ApolloClient,
    private val parentalControlApolloClient: ApolloClient,
    private val statefulGraphQlDataSourceImpl: StatefulGraphQlDataSourceImpl,
    private val getExcludedWatchTitlesUseCase: GetExcludedWatchTitlesUseCase,
    private val podcastImageSizeResolver: PodcastImageSizeResolver,
) : StatefulGraphQlDataSource by statefulGraphQlDataSourceImpl, WatchGraphQlDataSource {

    override fun getFormatById(formatId: String): Flow<Result<*>> {
        return statefulAuthApiCall(
            apolloCall = { apolloClient.query(GetFormatDetailsQuery(formatId)) },
            transform = getFormatDetails(),
        )
    }

    override fun getPageByPath(watchPath: String): Flow<Result<*>> {
        return statefulAuthApiCall(
            apolloCall = { apolloClient.query(GetUrlDataByWatchPathQuery(watchPath)) },
            transform = getUrlDataByWatchPath(),
        )
    }

    override fun getBroadcastInfo(rrn: String): Flow<Result<*>?> {
        return statefulAuthApiCall(
            apolloCall = { apolloClient.query(GetUrlDataByRrnQuery(rrn)) },
            transform = getUrlDataByRrn(),
        )
    }

    override fun getPagedRowContent(
        rrn: String,
        offset: Int,
        take: Int,
        limit: Int,
        maxItems: Int,
        podcastImageSizePx: ImageSizePx,
        audioBooksImageSizePx: ImageSizePx,
        magazineArticleImageSizePx: ImageSizePx,
        magazineIssueImageSizePx: ImageSizePx,
    ): Flow<Result<*>?> {
        // The podcast size is sent as a named format bucket resolved from the pixel size.
        // Audiobook and magazine sizes are sent as raw pixel height and width. maxItems is passed
        // to the query as maxPerRow.
        return statefulAuthApiCall(
            skipCache = false,
            apolloCall = {
                apolloClient.query(
                    GetDetailsPageEditorialMultipurposeTeaserRowsQuery(
                        rrn = rrn,
                        offset = offset,
                        take = take,
                        limit = limit,
                        maxPerRow = maxItems,
                        podcastImageSizeFormat = podcastImageSizeResolver.resolveFormat(podcastImageSizePx).toImageFormatName(),
                        audiobookImageSizeRequestDeezer = DeezerAudiobookPictureRequest(
                            height = audioBooksImageSizePx.height,
                            width = audioBooksImageSizePx.width,
                        ),
                        audiobookImageSizeRequestPrh = PrhAudiobookPictureRequest(
                            height = audioBooksImageSizePx.height,
                            width = audioBooksImageSizePx.width,
                        ),
                        magazineArticleHeight = magazineArticleImageSizePx.height,
                        magazineArticleWidth = magazineArticleImageSizePx.width,
                        magazineArticleCropStrategy = MagazineCropAndResizeStrategy.CROP_SMART,
                        magazineIssueHeight = magazineIssueImageSizePx.height,
                        magazineIssueWidth = magazineIssueImageSizePx.width,
                        magazineIssueCropStrategy = MagazineCropAndResizeStrategy.CROP_SMART,
                    ),
                )
            },
            transform = getDetailsPageEditorialMultipurposeTeaserRows(),
        )
    }

    /**
     * Overview rows are filtered with excludeTitles, so only TeaserRow, FormatEpisode and
     * TeaserWidget items survive.
     */
    override fun getWatchPlaylists(): Flow<Result<*>?> {
        return statefulAuthApiCall(
            skipCache = false,
            apolloCall = { apolloClient.query(GetOverviewMoviesQuery()) },
            transform = getWatchOverviewMovieRows(),
        ).mapFilterOverviewContentWithTitle()
    }

    /**
     * The list from this transform passes through mapFilterContentWithTitle, so non-teaser items
     * in it are dropped.
     */
    override fun getWatchCategories(): Flow<Result<*>?> {
        return statefulAuthApiCall(
            skipCache = true,
            skipRetries = false,
            apolloCall = { apolloClient.query(GetWidgetsForContinueWatchingQuery()) },
            transform = getContinueWatchingTeaserRow(),
        ).mapFilterContentWithTitle()
    }
    override fun getMovieDetails(movieId: String): Flow<Result<*>?> {
        return statefulAuthApiCall(
            apolloCall = { apolloClient.query(GetMovieDetailsQuery(movieId)) },
            transform = getMovieDetails(),
        )
    }

    override fun getChildVideos(parentId: String): Flow<Result<*>?> {
        return statefulAuthApiCall(
            apolloCall = { apolloClient.query(GetMostRelevantEpisodeQuery(parentId)) },
            transform = { data, _ ->
                val excludeList = getExcludedWatchTitlesUseCase.getExcludedWatchTitles()
                // An episode whose data mentions an excluded title is dropped
                if (excludeList.any { data.toString().contains(it, ignoreCase = true) }) {
                    // Returning null here replaces the episode with nothing rather than producing
                    // an error.
                    null
                } else {
                    data.toMostRelevantEpisode()
                }
            },
            skipCache = true,
        )
    }

    override fun getPlayerConfig(
        id: String,
        platform: PlayerConfigPlatformLocal,
        device: String,
    ): Flow<Result<*>?> {
        // device is always sent as present, even though the query field is optional.
        return statefulAuthApiCall(
            apolloCall = {
                apolloClient.query(
                    query = GetPlayerConfigQuery(
                        id = id,
                        platform = platform.toWatchPlayerConfigPlatform(),
                        device = Optional.present(device),
                    ),
                )
            },
            transform = getPlayerConfig(),
            skipCache = true,
        )
    }

    override fun getEpisodeDetails(
        episodeId: String,
        isRecentBroadcastDateNeeded: Boolean,
    ): Flow<Result<*>?> {
        return statefulAuthApiCall(
            apolloCall = { apolloClient.query(GetFormatEpisodeQuery(episodeId)) },
            transform = getFormatEpisode(isRecentBroadcastDateNeeded),
        )
    }

    /**
     * The teaser types always include EXTERNAL. FAST is added in front of it only when includeFast
     * is true, giving either [FAST, EXTERNAL] or [EXTERNAL].
     */
    override fun getHomeTeasers(includeFast: Boolean): Flow<Result<*>?> {
        return statefulAuthApiCall(
            skipRetries = false,
            apolloCall = {
                apolloClient.query(
                    GetWidgetsForHeroBannerQuery(
                        filter = TeaserListFilter(
                            skipVoDOffers = Optional.present(true),
                            teaserTypes = Optional.present(
                                buildList {
                                    // The list is built inside the query lambda, so includeFast is
                                    // read from the call's argument and not from any later state.
                                    if (includeFast) {
                                        add(ExternalTeaserType.FAST)
                                    }
                                    add(ExternalTeaserType.EXTERNAL)
                                }
                            ),
                        ),
                    ),
                )
            },
            transform = getHeroBannerWidgets(),
        ).mapFilterContentWithTitle()
    }

    override fun getVideoInfo(videoId: String): Flow<Result<*>?> {
        // Only CONTENT recommendations are requested. videoId is passed as the rrn.
        return statefulAuthApiCall(
            apolloCall = {
                apolloClient.query(
                    GetRecommendationsByRrnQuery(
                        rrn = videoId,
                        recommendationsByRrnTypes = Optional.Present(listOf(RecommendationsByRrnType.CONTENT)),
                    ),
                )
            },
            transform = getVideoRecommendations(),
        ).mapFilterRecosContentWithTitle()
    }

    /**
     * This call runs on the parental-control client, so it follows that client's configuration
     * rather than the main one.
     */
    override fun getVideoByRrn(rrn: String): Flow<Result<*>?> {
        return statefulAuthApiCall(
            apolloCall = {
                parentalControlApolloClient.query(
                    GetIsAiringAllowedQuery(rrn = rrn),
                )
            },
            transform = getAirtime(),
            skipCache = true,
        )
    }

    override fun getWatchFeed(
        offset: Int,
        take: Int,
        skipWatchFavoritesAndContinuations: Boolean,
        includeFastTeasers: Boolean,
    ): Flow<Result<*>?> {
        // offset and take are non-null Ints, so presentIfNotNull always sends them. The top-level
        // skipVoDOffers follows the caller's flag. The one inside the filter is always true, and
        // the two are independent.
        return statefulAuthApiCall(
            skipRetries = false,
            apolloCall = {
                apolloClient.query(
                    GetWidgetsForVideosQuery(
                        offset = Optional.presentIfNotNull(offset),
                        take = Optional.presentIfNotNull(take),
                        skipVoDOffers = skipWatchFavoritesAndContinuations,
                        filter = TeaserListFilter(
                            skipVoDOffers = Optional.present(true),
                            teaserTypes = Optional.present(
                                buildList {
                                    // Same order as the hero banner: FAST first when requested,
                                    // and EXTERNAL always.
                                    if (includeFastTeasers) {
                                        add(ExternalTeaserType.FAST)
                                    }
                                    add(ExternalTeaserType.EXTERNAL)
                                },
                            ),
                        ),
                    ),
                )
            },
            transform = getVideoRows(),
        ).mapFilterWatchPage()
    }

    /**
     * The content types are always sent as present, and an empty list is sent as an empty list.
     */
    override fun getContentTypeRows(contentTypes: List<String>): Flow<Result<*>?> {
        return statefulAuthApiCall(
            apolloCall = { apolloClient.query(GetFavoritesWatchQuery(Optional.Present(contentTypes))) },
            transform = getSavedFavoritesWatch(),
            skipCache = true,
            skipRetries = false,
        ).mapFilterContentWithTitle()
    }

    override fun getRecommendations(): Flow<Result<*>?> {
        return statefulAuthApiCall(
            skipCache = false,
            apolloCall = { apolloClient.query(GetOverviewShowsQuery()) },
            transform = getWatchOverviewShowRows(),
        ).mapFilterOverviewContentWithTitle()
    }

    override fun getPinCodeStatus(
        pinCode: String,
    ): Flow<Result<*>> {
        // The PIN is sent to the parental-control client. skipCache is set to true for this
        // validation.
        return statefulAuthApiCall(
            skipCache = true,
            apolloCall = {
                parentalControlApolloClient.query(
                    ValidateParentalControlPinV2Query(
                        pin = ParentalControlPinInput(pin = pinCode),
                    ),
                )
            },
            transform = validatePinCode(),
        )
    }

    /**
     * The age rating is also read through the parental-control client, with skipCache set to true.
     */
    override fun getWatchStart(): Flow<Result<*>> {
        return statefulAuthApiCall(
            skipCache = true,
            apolloCall = { parentalControlApolloClient.query(query = GetParentalControlAgeRatingV2Query()) },
            transform = getPinCodeAgeRating(),
        )
    }

    override fun getFavoriteVideos(): Flow<Result<*>?> {
        return statefulAuthApiCall(
            skipCache = false,
            apolloCall = { apolloClient.query(query = GetOverviewSeriesQuery()) },
            transform = getWatchOverviewSeriesRows(),
        ).mapFilterOverviewContentWithTitle()
    }

    override fun getOverviewForInfo(
        info: OverviewWatchInfo,
    ): Flow<Result<*>?> {
        return statefulAuthApiCall(
            apolloCall = { apolloClient.query(GetOverviewWatchQuery(info = info)) },
            transform = getOverviewWatch(info = info),
            skipCache = true,
        ).mapFilterContentWithTitle()
    }

    override fun getDetailsById(
        id: String,
    ): Flow<Result<*>?> {
        return statefulAuthApiCall(
            apolloCall = { apolloClient.query(GetBrandNewSeasonEpisodesQuery(id = id)) },
            transform = getBrandNewSeasonEpisodeTeaserRows(),
            skipCache = true,
        )
    }

    override fun getSeasonEpisodes(
        seasonId: String,
        numberOfEpisodes: Int?,
        episodeOffset: Int?,
    ): Flow<Result<*>?> {
        // A null numberOfEpisodes or episodeOffset becomes Optional.Absent, so the field is left
        // out of the request entirely instead of being sent as null.
        return statefulAuthApiCall(
            apolloCall = {
                apolloClient.query(
                    GetFormatEpisodesBySeasonIdQuery(
                        seasonId = seasonId,
                        numberOfEpisodes = Optional.presentIfNotNull(numberOfEpisodes),
                        episodeOffset = Optional.presentIfNotNull(episodeOffset),
                    ),
                )
            },
            transform = getFormatEpisodesBySeasonId(),
        ).mapFilterContentWithTitle()
    }

    override fun getSeriesEpisodesForFilter(
        videoId: String,
        season: Int?,
        year: Int?,
        month: Int?,
        numberOfEpisodes: Int?,
        episodeOffset: Int?,
        onlyFreeEpisodes: Boolean,
    ): Flow<Result<*>?> {
        // Unlike the season query, these filter values are handed to the query as plain nullable
        // arguments. Only onlyFreeEpisodes is wrapped, and it is always present.
        return statefulAuthApiCall(
            apolloCall = {
                apolloClient.query(
                    GetFormatEpisodesByFilterQuery(
                        id = videoId,
                        season = season,
                        year = year,
                        month = month,
                        episodeOffset = episodeOffset,
                        numberOfEpisodes = numberOfEpisodes,
                        onlyFreeEpisodes = Optional.present(onlyFreeEpisodes),
                    ),
                )
            },
            transform = getSeriesEpisodesForFilter(),
        ).mapFilterContentWithTitle()
    }

    override fun getDownloadStatuses(
        downloadIds: List<String>,
    ): Flow<Result<*>?> {
        return statefulAuthApiCall(
            skipCache = true,
            apolloCall = {
                apolloClient.query(
                    GetDownloadVideoRetentionEntitlementsQuery(
                        vodAssetIds = downloadIds,
                    ),
                )
            },
            transform = getDownloadedVideosEntitlements(),
        )
    }

    /**
     * Removes the excluded watch titles from the list carried by each emitted result.
     */
    private fun Flow<Result<*>?>.mapFilterContentWithTitle(): Flow<Result<*>?> = map { result ->
        val data = (result as? Result.Success<*>)?.data
        // The exclude list is read again for every emission, so a change to it applies from the
        // next emitted result. A null result, a failure, or a Success whose data is not a List is
        // passed on unchanged.
        if (data is List<*>) Result.Success(data.filterExcludedTitles()) else result
    }

    /**
     * Removes the excluded watch titles from the overview rows carried by each emitted result.
     */
    private fun Flow<Result<*>?>.mapFilterOverviewContentWithTitle(): Flow<Result<*>?> = map { result ->
        val data = (result as? Result.Success<*>)?.data
        if (data is List<*>) {
            // Only a Success carrying a List is rebuilt. A new Result.Success wraps the filtered
            // list, and any other result is passed on as is.
            Result.Success(excludeTitles(data, getExcludedWatchTitlesUseCase.getExcludedWatchTitles()))
        } else {
            result
        }
    }

    /**
     * Removes the excluded watch titles from the recommendations carried by each emitted result.
     */
    private fun Flow<Result<*>?>.mapFilterRecosContentWithTitle(): Flow<Result<*>?> = map { result ->
        val data = (result as? Result.Success<*>)?.data
        if (data is List<*>) {
            Result.Success(excludeTitles(data, getExcludedWatchTitlesUseCase.getExcludedWatchTitles()))
        } else {
            result
        }
    }

    /**
     * Removes the excluded watch titles from the watch page rows carried by each emitted result.
     */
    private fun Flow<Result<*>?>.mapFilterWatchPage(): Flow<Result<*>?> = map { result ->
        val data = (result as? Result.Success<*>)?.data
        if (data is List<*>) {
            Result.Success(excludeTitles(data, getExcludedWatchTitlesUseCase.getExcludedWatchTitles()))
        } else {
            result
        }
    }

    private suspend fun List<*>.filterExcludedTitles(): List<Any?> =
        excludeTitles(this, getExcludedWatchTitlesUseCase.getExcludedWatchTitles())

    /**
     * Keeps only teaser rows, episodes and widgets; rows lose the widgets and episodes or widgets are dropped
     * whose text contains one of the [excludeList] entries, ignoring case.
     */
    private fun excludeTitles(
        data: List<*>,
        excludeList: List<String>
    ): List<Any?> {
        // Builds a new list, so the input list is never modified.
        val filtered = ArrayList<Any?>()
        for (item in data) {
            if (item is TeaserRow) {
                // Widgets inside a row use the same toString() substring test as top-level items.
                val widgets = item.widgets.filterNot { widget ->
                    excludeList.any { widget.toString().contains(it, ignoreCase = true) }
                }
                // A row is kept even when every widget was filtered out, so callers can get a
                // TeaserRow with an empty widget list.
                filtered.add(item.copy(widgets = widgets))
                continue
            }
            // Any other item type is dropped from the result, not passed through. This includes
            // null entries and row types other than TeaserRow.
            if (item !is FormatEpisode && item !is TeaserWidget) {
                continue
            }
            // Matching is a case-insensitive substring test on the whole toString() output, not
            // only the title. An entry that appears in any printed field, such as a description,
            // also drops the item. With an empty exclude list, every episode and widget is kept.
            if (excludeList.none { item.toString().contains(it, ignoreCase = true) }) {
                filtered.add(item)
            }
        }
        return filtered
    }

    /**
     * The when is an expression, so it must cover every ImageFormat. Adding a new format means
     * adding a branch here before the code compiles.
     */
    private fun ImageFormat.toImageFormatName() = when (this) {
        ImageFormat.THUMBNAIL -> ImageFormatName(ImageFormatNames.THUMBNAIL)
        ImageFormat.SMALL -> ImageFormatName(ImageFormatNames.SMALL)
        ImageFormat.MEDIUM -> ImageFormatName(ImageFormatNames.MEDIUM)
        ImageFormat.LARGE -> ImageFormatName(ImageFormatNames.LARGE)
        ImageFormat.XLARGE -> ImageFormatName(ImageFormatNames.XLARGE)
    }
}

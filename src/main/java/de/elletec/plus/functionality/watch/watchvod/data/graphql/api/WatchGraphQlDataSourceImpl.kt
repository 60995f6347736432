/*
 * Fetches watch content from a GraphQL backend through Apollo and exposes each result as a Flow of
 * LoadEvent values. Every public method builds one query inside an apolloCall lambda and pairs it
 * with a transform that maps the generated response data to an entity. It hands both to
 * statefulAuthApiCall, and the class also implements StatefulGraphQlDataSource by delegating to
 * the injected implementation. Parental-control queries go to a second Apollo client and all
 * others go to the main one. Many of the flows then pass through a shared filter that reads the
 * excluded watch titles and drops any row widget, episode or widget whose text contains one of
 * them.
 */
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
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.GetFormatEpisodesForFilterQuery
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.GetIsAiringAllowedQuery
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.GetMostRelevantEpisodeQuery
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.GetMovieDetailsQuery
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.GetOverviewMoviesQuery
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.GetOverviewSeriesQuery
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.GetOverviewShowsQuery
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.GetWatchOverviewQuery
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
import de.elletec.plus.functionality.shared.core.stateful.graphql.api.annotations.RtlApolloClient
import de.elletec.plus.entities.Airtime
import de.elletec.plus.functionality.core.youthprotection.entities.PinCodeAgeRating
import de.elletec.plus.functionality.player.mediaplayer.entities.PlayerConfig
import de.elletec.plus.functionality.shared.core.graphql.schema.type.EpisodeFilterInput
import de.elletec.plus.functionality.shared.core.graphql.schema.type.PaginationInput
import de.elletec.plus.functionality.shared.core.graphql.schema.type.SeasonAnnualFilterInput
import de.elletec.plus.functionality.shared.core.graphql.schema.type.SeasonFilterInput
import de.elletec.plus.functionality.shared.core.graphql.schema.type.SeasonOrdinalFilterInput
import de.elletec.plus.functionality.shared.core.graphql.schema.type.WatchOverviewFilterInput
import de.elletec.plus.functionality.shared.core.graphql.schema.type.WatchOverviewPaginationInput
import de.elletec.plus.functionality.shared.teaser.entities.HeroBannerWatch
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetWatchVod
import de.elletec.plus.functionality.shared.teaser.entities.VideoRecommendationsTeaserRow
import de.elletec.plus.functionality.shared.teaser.entities.WatchDiscoveryPage
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.di.RtlParentalControlApolloClient
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.mappers.*
import de.elletec.plus.functionality.watch.watchvod.entities.downloads.DownloadVideoRetentionEntitlement
import de.elletec.plus.functionality.watch.watchvod.entities.formatdetails.FormatDetails
import de.elletec.plus.functionality.watch.watchvod.entities.formatdetails.formatEpisodesBySeasonIdQueryCall
import de.elletec.plus.functionality.watch.watchvod.entities.moviedetails.MovieDetails
import de.elletec.plus.functionality.watch.watchvod.entities.overview.Overview
import de.elletec.plus.entities.videodetails.WatchUrl
import de.elletec.plus.utils.core.loading.LoadEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Holds no mutable state of its own. The exclude list is fetched from
 * getExcludedWatchTitlesUseCase on each filtered emission. Whatever the skipCache and skipRetries
 * arguments control is decided inside statefulAuthApiCall, and each method either passes these
 * arguments or leaves them at their defaults.
 */
@Singleton
class WatchGraphQlDataSourceImpl @Inject constructor(
    @RtlApolloClient internal val apolloClient: ApolloClient,
    @RtlParentalControlApolloClient private val parentalControlApolloClient: ApolloClient,
    private val statefulGraphQlDataSourceImpl: StatefulGraphQlDataSourceImpl,
    private val getExcludedWatchTitlesUseCase: GetExcludedWatchTitlesUseCase,
    private val podcastImageSizeResolver: PodcastImageSizeResolver,
) : StatefulGraphQlDataSource by statefulGraphQlDataSourceImpl, WatchGraphQlDataSource {

    /**
     * The transform's second argument is ignored here and in every other method, so only the
     * generated response data reaches the mapper.
     */
    override fun getFormatById(formatId: String): Flow<LoadEvent<FormatDetails>> {
        return statefulAuthApiCall(
            apolloCall = { apolloClient.query(GetFormatDetailsQuery(formatId)) },
            transform = { data, _ -> data.toFormatDetails() },
        )
    }

    /**
     * Resolves a watch path through toWatchUrl2, while getBroadcastInfo below builds the same
     * WatchUrl type from an rrn lookup through toWatchUrl. The two mappers read different
     * generated data classes.
     */
    override fun getPageByPath(watchPath: String): Flow<LoadEvent<WatchUrl>> {
        return statefulAuthApiCall(
            apolloCall = { apolloClient.query(GetUrlDataByWatchPathQuery(watchPath)) },
            transform = { data, _ -> data.toWatchUrl2() },
        )
    }

    override fun getBroadcastInfo(rrn: String): Flow<LoadEvent<WatchUrl>> {
        return statefulAuthApiCall(
            apolloCall = { apolloClient.query(GetUrlDataByRrnQuery(rrn)) },
            transform = { data, _ -> data.toWatchUrl() },
        )
    }

    /**
     * The podcast size is resolved again on every call and turned into a schema format name by
     * toImageFormatName. The single audioBooksImageSizePx fills both the Deezer and the Prh
     * audiobook requests, and both magazine kinds always use CROP_SMART. Row paging (offset, take)
     * and teaser paging inside each row (teasersOffset, teasersTake) are passed through unchanged.
     */
    override fun getPagedRowContent(
        rrn: String,
        offset: Int,
        take: Int,
        teasersOffset: Int,
        teasersTake: Int,
        podcastImageSizePx: ImageSizePx,
        audioBooksImageSizePx: ImageSizePx,
        magazineArticleImageSizePx: ImageSizePx,
        magazineIssueImageSizePx: ImageSizePx,
    ): Flow<LoadEvent<List<TeaserRow>>> {
        // The podcast size is sent as a named format bucket resolved from the pixel size.
        // Audiobook and magazine sizes are sent as raw pixel height and width.
        return statefulAuthApiCall(
            skipCache = false,
            apolloCall = {
                apolloClient.query(
                    GetDetailsPageEditorialMultipurposeTeaserRowsQuery(
                        rrn = rrn,
                        offset = offset,
                        take = take,
                        teasersOffset = teasersOffset,
                        teasersTake = teasersTake,
                        imageSizePodcast = podcastImageSizeResolver.resolveFormat(podcastImageSizePx).toImageFormatName(),
                        imageSizeDeezerAudioBook = DeezerAudiobookPictureRequest(
                            height = audioBooksImageSizePx.height,
                            width = audioBooksImageSizePx.width,
                        ),
                        imageSizePrhAudioBook = PrhAudiobookPictureRequest(
                            height = audioBooksImageSizePx.height,
                            width = audioBooksImageSizePx.width,
                        ),
                        imageSizeMagazineArticleHeight = magazineArticleImageSizePx.height,
                        imageSizeMagazineArticleWidth = magazineArticleImageSizePx.width,
                        imageSizeMagazineArticleStrategy = MagazineCropAndResizeStrategy.CROP_SMART,
                        imageSizeMagazineIssueHeight = magazineIssueImageSizePx.height,
                        imageSizeMagazineIssueWidth = magazineIssueImageSizePx.width,
                        imageSizeMagazineIssueStrategy = MagazineCropAndResizeStrategy.CROP_SMART,
                    ),
                )
            },
            transform = { data, _ -> data.toTeaserRowsFromData() },
        )
    }

    /**
     * Overview rows are filtered with excludeTitles when the result carries a list.
     */
    override fun getWatchPlaylists(): Flow<LoadEvent<Overview>> {
        // Queries movies through GetOverviewMoviesQuery with no arguments. getRecommendations and
        // getFavoriteVideos follow the same shape for shows and series.
        return statefulAuthApiCall(
            skipCache = false,
            apolloCall = { apolloClient.query(GetOverviewMoviesQuery()) },
            transform = { data, _ -> data.toMoviesOverview() },
        ).mapFilterOverviewContentWithTitle()
    }

    /**
     * The continue-watching widgets are mapped to a list and then pass through
     * mapFilterContentWithTitle, so widgets whose text matches an excluded title are dropped
     * before the caller sees them.
     */
    override fun getWatchCategories(): Flow<LoadEvent<List<TeaserWidgetWatchVod>>> {
        return statefulAuthApiCall(
            skipCache = true,
            skipRetries = false,
            apolloCall = { apolloClient.query(GetWidgetsForContinueWatchingQuery()) },
            transform = { data, _ -> data.toContinueWatchingList() },
        ).mapFilterContentWithTitle()
    }

    override fun getMovieDetails(movieId: String): Flow<LoadEvent<MovieDetails>> {
        return statefulAuthApiCall(
            apolloCall = { apolloClient.query(GetMovieDetailsQuery(movieId)) },
            transform = { data, _ -> data.toMovieDetails() },
        )
    }

    override fun getChildVideos(parentId: String): Flow<LoadEvent<FormatEpisode?>> {
        return statefulAuthApiCall(
            apolloCall = { apolloClient.query(GetMostRelevantEpisodeQuery(parentId)) },
            transform = { data, _ -> data.toMostRelevantEpisode() },
            skipCache = true,
        ).map { event ->
            val episode = event.dataOrNull ?: return@map event
            // An event whose dataOrNull is null returns early above, so the exclude list is read
            // only when an episode is actually present.
            val excludeList = getExcludedWatchTitlesUseCase.getExcludedWatchTitles()
            // An episode whose data mentions an excluded title is replaced with nothing rather
            // than producing an error.
            if (excludeList.any { episode.toString().contains(it, ignoreCase = true) }) {
                // For example, with the exclude list ["quiz"], an episode whose toString() text
                // contains "Quiz Night" matches ignoring case and becomes Success(null). Callers
                // must therefore treat null as no episode.
                LoadEvent.Success(null)
            } else {
                event
            }
        }
    }

    /**
     * The device is always wrapped in Optional.present, so the field is sent on every request. The
     * platform is converted from the local type to the schema type by toWatchPlayerConfigPlatform.
     */
    override fun getPlayerConfig(
        id: String,
        platform: PlayerConfigPlatformLocal,
        device: String,
    ): Flow<LoadEvent<PlayerConfig>> {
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
            transform = { data, _ -> data.toPlayerConfig() },
            skipCache = true,
        )
    }

    /**
     * isRecentBroadcastDateNeeded does not change the query; it only reaches the toFormatEpisode
     * mapper.
     */
    override fun getEpisodeDetails(
        episodeId: String,
        isRecentBroadcastDateNeeded: Boolean,
    ): Flow<LoadEvent<FormatEpisode>> {
        return statefulAuthApiCall(
            apolloCall = { apolloClient.query(GetFormatEpisodeQuery(episodeId)) },
            transform = { data, _ -> data.toFormatEpisode(isRecentBroadcastDateNeeded) },
        )
    }

    /**
     * Hero banners pass through mapFilterContentWithTitle after mapping, so what callers receive
     * is whatever excludeTitles keeps from this list.
     */
    override fun getHomeTeasers(includeFast: Boolean): Flow<LoadEvent<List<HeroBannerWatch>>> {
        return statefulAuthApiCall(
            skipRetries = false,
            apolloCall = {
                apolloClient.query(
                    GetWidgetsForHeroBannerQuery(
                        filter = TeaserListFilter(
                            includeExternalTeasers = Optional.present(true),
                            includedExternalTeaserTypes = Optional.present(
                                buildList {
                                    // includeExternalTeasers is always true, and the type list is
                                    // built in a fixed order. includeFast = true sends [FAST,
                                    // EXTERNAL], and false sends [EXTERNAL] alone, so the list is
                                    // never empty.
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
            transform = { data, _ -> data.toHeroBanners() },
        ).mapFilterContentWithTitle()
    }

    /**
     * Only CONTENT recommendations are requested, as a one-element list, and videoId is sent as
     * the rrn. The nullable row then goes through mapFilterRecosContentWithTitle.
     */
    override fun getVideoInfo(videoId: String): Flow<LoadEvent<VideoRecommendationsTeaserRow?>> {
        return statefulAuthApiCall(
            apolloCall = {
                apolloClient.query(
                    GetRecommendationsByRrnQuery(
                        rrn = videoId,
                        includeRecoTypes = Optional.Present(listOf(RecommendationsByRrnType.CONTENT)),
                    ),
                )
            },
            transform = { data, _ -> data.toVideoRecommendationsTeaserRow() },
        ).mapFilterRecosContentWithTitle()
    }

    /**
     * Uses parentalControlApolloClient rather than the main client, as do getPinCodeStatus and
     * getWatchStart, and maps the answer to Airtime.
     */
    override fun getVideoByRrn(rrn: String): Flow<LoadEvent<Airtime>> {
        return statefulAuthApiCall(
            apolloCall = {
                parentalControlApolloClient.query(
                    GetIsAiringAllowedQuery(rrn = rrn),
                )
            },
            transform = { data, _ -> data.toAirtime() },
            skipCache = true,
        )
    }

    /**
     * Follows the same teaser-type rule as getHomeTeasers but reads includeFastTeaser.
     * skipWatchFavoritesAndContinuations is passed through as a plain Boolean, and the page is
     * filtered by mapFilterWatchPage.
     */
    override fun getWatchFeed(
        offset: Int,
        take: Int,
        skipWatchFavoritesAndContinuations: Boolean,
        includeFastTeaser: Boolean,
    ): Flow<LoadEvent<WatchDiscoveryPage>> {
        // offset and take are non-null Ints, so presentIfNotNull always sends them.
        return statefulAuthApiCall(
            skipRetries = false,
            apolloCall = {
                apolloClient.query(
                    GetWidgetsForVideosQuery(
                        offset = Optional.presentIfNotNull(offset),
                        take = Optional.presentIfNotNull(take),
                        skipWatchFavoritesAndContinuations = skipWatchFavoritesAndContinuations,
                        filter = TeaserListFilter(
                            includeExternalTeasers = Optional.present(true),
                            includedExternalTeaserTypes = Optional.present(
                                buildList {
                                    if (includeFastTeaser) {
                                        add(ExternalTeaserType.FAST)
                                    }
                                    add(ExternalTeaserType.EXTERNAL)
                                },
                            ),
                        ),
                    ),
                )
            },
            transform = { data, _ -> data.toWatchDiscoveryPage() },
        ).mapFilterWatchPage()
    }

    /**
     * contentTypes is always wrapped as present, so an empty list is still sent as an empty value
     * rather than left out of the request.
     */
    override fun getContentTypeRows(contentTypes: List<String>): Flow<LoadEvent<List<TeaserWidgetWatchVod>>> {
        return statefulAuthApiCall(
            apolloCall = { apolloClient.query(GetFavoritesWatchQuery(Optional.Present(contentTypes))) },
            transform = { data, _ -> data.toFavoritesWatchList() },
            skipCache = true,
            skipRetries = false,
        ).mapFilterContentWithTitle()
    }

    override fun getRecommendations(): Flow<LoadEvent<Overview>> {
        return statefulAuthApiCall(
            skipCache = false,
            apolloCall = { apolloClient.query(GetOverviewShowsQuery()) },
            transform = { data, _ -> data.toShowsOverview() },
        ).mapFilterOverviewContentWithTitle()
    }

    override fun getPinCodeStatus(
        pinCode: String,
    ): Flow<LoadEvent<Boolean>> {
        // The transform returns the generated parentalControlValidatePinV2 field directly with no
        // mapper, so its Boolean is what the LoadEvent carries. skipCache is true for every pin
        // check.
        return statefulAuthApiCall(
            skipCache = true,
            apolloCall = {
                parentalControlApolloClient.query(
                    ValidateParentalControlPinV2Query(
                        input = ParentalControlPinInput(pin = pinCode),
                    ),
                )
            },
            transform = { data, _ -> data.parentalControlValidatePinV2 },
        )
    }

    /**
     * Reads the parental-control age rating through the parental-control client and maps it to
     * PinCodeAgeRating.
     */
    override fun getWatchStart(): Flow<LoadEvent<PinCodeAgeRating>> {
        return statefulAuthApiCall(
            skipCache = true,
            apolloCall = { parentalControlApolloClient.query(query = GetParentalControlAgeRatingV2Query()) },
            transform = { data, _ -> data.toPinCodeAgeRating() },
        )
    }

    override fun getFavoriteVideos(): Flow<LoadEvent<Overview>> {
        return statefulAuthApiCall(
            skipCache = false,
            apolloCall = { apolloClient.query(query = GetOverviewSeriesQuery()) },
            transform = { data, _ -> data.toSeriesOverview() },
        ).mapFilterOverviewContentWithTitle()
    }

    override fun getOverviewForInfo(
        info: OverviewWatchInfo,
    ): Flow<LoadEvent<List<TeaserWidgetWatchVod>>> {
        // Pagination takes info.offset and info.limit directly, and elementType becomes a
        // one-element list. Genres with a null key are dropped, so keys ["drama", null] send
        // ["drama"], and all-null keys send an empty list. The same info object also reaches the
        // mapper.
        return statefulAuthApiCall(
            apolloCall = {
                apolloClient.query(
                    GetWatchOverviewQuery(
                        pagination = WatchOverviewPaginationInput(offset = info.offset, limit = info.limit),
                        filter = Optional.present(
                            WatchOverviewFilterInput(
                                elementType = Optional.present(listOf(info.elementType.toWatchOverviewElementType())),
                                genres = Optional.present(info.genres.mapNotNull { it.key }),
                            ),
                        ),
                    ),
                )
            },
            transform = { data, _ -> data.toWatchVodWidgets(info = info) },
            skipCache = true,
        ).mapFilterContentWithTitle()
    }

    override fun getDetailsById(
        id: String,
    ): Flow<LoadEvent<TeaserRow?>> {
        // The given id is sent as teaserListByIdId. The nullable TeaserRow result is not run
        // through the exclude filter.
        return statefulAuthApiCall(
            apolloCall = { apolloClient.query(GetBrandNewSeasonEpisodesQuery(teaserListByIdId = id)) },
            transform = { data, _ -> data.toTeaserRow() },
            skipCache = true,
        )
    }

    override fun getSeasonEpisodes(
        seasonId: String,
        numberOfEpisodes: Int?,
        episodeOffset: Int?,
    ): Flow<LoadEvent<List<FormatEpisode>>> {
        // numberOfEpisodes and episodeOffset may be null and are forwarded as limit and offset to
        // formatEpisodesBySeasonIdQueryCall, which builds the query. The episode list is then
        // filtered for excluded titles.
        return statefulAuthApiCall(
            apolloCall = { formatEpisodesBySeasonIdQueryCall(seasonId, offset = episodeOffset, limit = numberOfEpisodes) },
            transform = { data, _ -> data.toSeasonEpisodes() },
        ).mapFilterContentWithTitle()
    }

    /**
     * Pagination is always present, but its limit and offset are left out when null. For example,
     * numberOfEpisodes = 20 with episodeOffset = null sends only limit 20.
     */
    override fun getSeriesEpisodesForFilter(
        videoId: String,
        season: Int?,
        year: Int?,
        month: Int?,
        numberOfEpisodes: Int?,
        episodeOffset: Int?,
        onlyFreeEpisodes: Boolean,
    ): Flow<LoadEvent<List<FormatEpisode>>> {
        // An ordinal season or a year/month pair picks the season filter; only onlyFreeEpisodes
        // is always sent.
        return statefulAuthApiCall(
            apolloCall = {
                apolloClient.query(
                    GetFormatEpisodesForFilterQuery(
                        rrn = videoId,
                        seasonFilter = when {
                            // The branches are checked in order, so a season wins over year and
                            // month. season = 3 with year = 2020 sends only the ordinal filter for
                            // 3.
                            season != null -> Optional.present(SeasonFilterInput(ordinalFilter = Optional.present(SeasonOrdinalFilterInput(ordinal = Optional.present(season)))))
                            // Either value alone is enough: year = 2021 with month = null sends an
                            // annual filter with the year present and the month absent. With no
                            // season, year or month, seasonFilter is Optional.Absent and left out.
                            year != null || month != null -> Optional.present(
                                SeasonFilterInput(annualFilter = Optional.present(SeasonAnnualFilterInput(month = Optional.presentIfNotNull(month), year = Optional.presentIfNotNull(year)))),
                            )
                            else -> Optional.Absent
                        },
                        pagination = Optional.present(
                            PaginationInput(limit = Optional.presentIfNotNull(numberOfEpisodes), offset = Optional.presentIfNotNull(episodeOffset)),
                        ),
                        episodeFilter = Optional.present(EpisodeFilterInput(onlyFreeEpisodes = Optional.present(onlyFreeEpisodes))),
                    ),
                )
            },
            transform = { data, _ -> data.toFilteredEpisodes() },
        ).mapFilterContentWithTitle()
    }

    override fun getDownloadStatuses(
        downloadIds: List<String>,
    ): Flow<LoadEvent<List<DownloadVideoRetentionEntitlement>>> {
        // downloadIds goes straight into the query's ids as given, and the resulting entitlements
        // are not filtered for excluded titles.
        return statefulAuthApiCall(
            skipCache = true,
            apolloCall = {
                apolloClient.query(
                    GetDownloadVideoRetentionEntitlementsQuery(
                        ids = downloadIds,
                    ),
                )
            },
            transform = { data, _ -> data.toDownloadRetentionEntitlements() },
        )
    }

    /**
     * Removes the excluded watch titles from the list carried by each emitted result.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> Flow<LoadEvent<T>>.mapFilterContentWithTitle(): Flow<LoadEvent<T>> = map { result ->
        val data = result.dataOrNull
        // The exclude list is read again for every emission, so a change to it applies from the
        // next emitted result. Loading, a failure, or a Success whose data is not a List is
        // passed on unchanged.
        if (data is List<*>) LoadEvent.Success(data.filterExcludedTitles() as T) else result
    }

    /**
     * Removes the excluded watch titles from the overview rows carried by each emitted result.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> Flow<LoadEvent<T>>.mapFilterOverviewContentWithTitle(): Flow<LoadEvent<T>> = map { result ->
        val data = result.dataOrNull
        if (data is List<*>) {
            // Only a Success carrying a List is rebuilt. A new Success wraps the filtered
            // list, and any other result is passed on as is.
            LoadEvent.Success(excludeTitles(data, getExcludedWatchTitlesUseCase.getExcludedWatchTitles()) as T)
        } else {
            result
        }
    }

    /**
     * Removes the excluded watch titles from the recommendations carried by each emitted result.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> Flow<LoadEvent<T>>.mapFilterRecosContentWithTitle(): Flow<LoadEvent<T>> = map { result ->
        val data = result.dataOrNull
        if (data is List<*>) {
            // The cast to T is unchecked because T is erased at runtime. The value actually stored
            // is the ArrayList built by excludeTitles, holding only the element types that
            // function keeps.
            LoadEvent.Success(excludeTitles(data, getExcludedWatchTitlesUseCase.getExcludedWatchTitles()) as T)
        } else {
            result
        }
    }

    /**
     * Removes the excluded watch titles from the watch page rows carried by each emitted result.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> Flow<LoadEvent<T>>.mapFilterWatchPage(): Flow<LoadEvent<T>> = map { result ->
        val data = result.dataOrNull
        if (data is List<*>) {
            // The exclude list is fetched on every emission that carries a List, so each new feed
            // result reflects the exclusions current at that moment.
            LoadEvent.Success(excludeTitles(data, getExcludedWatchTitlesUseCase.getExcludedWatchTitles()) as T)
        } else {
            result
        }
    }

    /**
     * Used by mapFilterContentWithTitle. Because it is suspend, the exclude list lookup runs
     * inside the flow's map lambda for each emission.
     */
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
        // A fresh list is built, so the input list is never modified and kept items stay in their
        // original relative order.
        val filtered = ArrayList<Any?>()
        for (item in data) {
            // A TeaserRow is always kept, even when all its widgets are removed; only its widgets
            // are tested, and copy makes a new row. For example, exclude list ["quiz"] with
            // widgets whose text holds "Quiz Night" and "News" gives a row with only the News
            // widget.
            if (item is TeaserRow) {
                val widgets = item.widgets.filterNot { widget ->
                    excludeList.any { widget.toString().contains(it, ignoreCase = true) }
                }
                filtered.add(item.copy(widgets = widgets))
                continue
            }
            // Any item that is not a TeaserRow, FormatEpisode or TeaserWidget is left out of the
            // result entirely rather than passed through.
            if (item !is FormatEpisode && item !is TeaserWidget) {
                continue
            }
            // Matching uses the item's whole toString() text, so an excluded entry found anywhere
            // in that text removes the item. With an empty exclude list, none is true and every
            // episode and widget stays.
            if (excludeList.none { item.toString().contains(it, ignoreCase = true) }) {
                filtered.add(item)
            }
        }
        return filtered
    }

    /**
     * Maps each ImageFormat case one to one onto the schema's ImageFormatName wrapper. The when
     * has no else branch, so adding a new ImageFormat case stops compilation until it is handled
     * here.
     */
    private fun ImageFormat.toImageFormatName() = when (this) {
        ImageFormat.THUMBNAIL -> ImageFormatName(ImageFormatNames.THUMBNAIL)
        ImageFormat.SMALL -> ImageFormatName(ImageFormatNames.SMALL)
        ImageFormat.MEDIUM -> ImageFormatName(ImageFormatNames.MEDIUM)
        ImageFormat.LARGE -> ImageFormatName(ImageFormatNames.LARGE)
        ImageFormat.XLARGE -> ImageFormatName(ImageFormatNames.XLARGE)
    }
}

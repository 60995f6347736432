/*
 * Turns podcast screen requests into GraphQL queries and maps the responses into podcast entities.
 * Each public method converts pixel sizes into image format names through podcastImageSizeResolver
 * and toImageFormatName, builds one generated query, and sends it through the injected
 * apolloClient. It hands that call and a mapper lambda to statefulApiCall, which the class reaches
 * through the StatefulGraphQlDataSource interface it forwards to statefulGraphQlDataSourceImpl.
 * The methods share no state of their own beyond the injected collaborators, so they can be called
 * in any order.
 */
package de.elletec.plus.functionality.podcast.data.graphql.api

import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.Optional
import de.elletec.plus.functionality.shared.core.stateful.graphql.api.annotations.RtlApolloClient
import de.elletec.plus.entities.imagesize.ImageSizePx
import de.elletec.plus.functionality.podcast.data.graphql.api.mapper.toContentRecommendations
import de.elletec.plus.functionality.podcast.data.graphql.api.mapper.toContinueListeningWidgets
import de.elletec.plus.functionality.podcast.data.graphql.api.mapper.toFavoriteEpisodes
import de.elletec.plus.functionality.podcast.data.graphql.api.mapper.toFavoritePodcasts
import de.elletec.plus.functionality.podcast.data.graphql.api.mapper.toFirstFreePodcastEpisode
import de.elletec.plus.functionality.podcast.data.graphql.api.mapper.toGenreRecommendations
import de.elletec.plus.functionality.podcast.data.graphql.api.mapper.toHeroBannerContent
import de.elletec.plus.functionality.podcast.data.graphql.api.mapper.toImageFormatName
import de.elletec.plus.functionality.podcast.data.graphql.api.mapper.toMinimalPodcastDetails
import de.elletec.plus.functionality.podcast.data.graphql.api.mapper.toMultiPurposeRecommendations
import de.elletec.plus.functionality.podcast.data.graphql.api.mapper.toPodcastDetails
import de.elletec.plus.functionality.podcast.data.graphql.api.mapper.toPodcastEpisode
import de.elletec.plus.functionality.podcast.data.graphql.api.mapper.toPodcastEpisodes
import de.elletec.plus.functionality.podcast.data.graphql.api.mapper.toSavedFavoriteWidgets
import de.elletec.plus.functionality.podcast.data.graphql.api.mapper.toTeaserPodcastCategoryContent
import de.elletec.plus.functionality.podcast.data.graphql.api.mapper.toRows
import de.elletec.plus.functionality.podcast.data.graphql.api.mapper.mapSortDirection
import de.elletec.plus.functionality.podcast.data.graphql.api.schema.GetFavoriteEpisodesForPodcastLibraryQuery
import de.elletec.plus.functionality.podcast.data.graphql.api.schema.GetFavoritesForPodcastLibraryQuery
import de.elletec.plus.functionality.podcast.data.graphql.api.schema.GetFirstFreePodcastEpisodeBySortOrderQuery
import de.elletec.plus.functionality.podcast.data.graphql.api.schema.GetHighlightWidgetsForPodcastsQuery
import de.elletec.plus.functionality.podcast.data.graphql.api.schema.GetMinimalPodcastDetailsQuery
import de.elletec.plus.functionality.podcast.data.graphql.api.schema.GetPodcastDetailsQuery
import de.elletec.plus.functionality.podcast.data.graphql.api.schema.GetPodcastEpisodeQuery
import de.elletec.plus.functionality.podcast.data.graphql.api.schema.GetPodcastEpisodesQuery
import de.elletec.plus.functionality.podcast.data.graphql.api.schema.GetPodcastRecommendationsForContentQuery
import de.elletec.plus.functionality.podcast.data.graphql.api.schema.GetPodcastRecommendationsForGenreQuery
import de.elletec.plus.functionality.podcast.data.graphql.api.schema.GetPodcastRecommendationsMultipurposeQuery
import de.elletec.plus.functionality.podcast.data.graphql.api.schema.GetPodcastsForCategoryQuery
import de.elletec.plus.functionality.podcast.data.graphql.api.schema.GetWidgetsForContinueListeningPodcastQuery
import de.elletec.plus.functionality.podcast.data.graphql.api.schema.GetWidgetsForPodcastsQuery
import de.elletec.plus.functionality.podcast.data.graphql.api.schema.GetWidgetsForSavedFavoritesPodcastQuery
import de.elletec.plus.functionality.podcast.entities.PodcastEpisodeSortDirection
import de.elletec.plus.functionality.shared.core.graphql.schema.type.PodcastEpisodeSort
import de.elletec.plus.functionality.shared.core.stateful.graphql.api.StatefulGraphQlDataSource
import de.elletec.plus.functionality.shared.core.stateful.graphql.api.StatefulGraphQlDataSourceImpl
import de.elletec.plus.functionality.shared.podcast.image.size.resolver.PodcastImageSizeResolver
import de.elletec.plus.functionality.utils.core.logger.Logger
import javax.inject.Singleton
import javax.inject.Inject

/**
 * Kept as a single instance per injection graph. It implements StatefulGraphQlDataSource purely by
 * Kotlin delegation to statefulGraphQlDataSourceImpl. The logger is passed only to the mappers
 * that accept it, such as toRows and toPodcastDetails; the other mappers get no logger.
 */
@Singleton
class PodcastGraphQlDataSourceImpl @Inject constructor(
    @RtlApolloClient private val apolloClient: ApolloClient,
    private val statefulGraphQlDataSourceImpl: StatefulGraphQlDataSourceImpl,
    private val podcastImageSizeResolver: PodcastImageSizeResolver,
    private val logger: Logger
) : StatefulGraphQlDataSource by statefulGraphQlDataSourceImpl, PodcastGraphQlDataSource {
    /**
     * One of three methods that pass skipCache = true; the others leave that argument at its
     * default. The image size is resolved inside the apolloCall lambda, so resolveFormat runs only
     * when statefulApiCall invokes the lambda, not when this method is called. The mapper ignores
     * the lambda's second parameter.
     */
    override fun getContinueListeningPodcastWidgets(widgetsImageSizePx: ImageSizePx) = statefulApiCall(
        skipCache = true,
        transform = { data, _ ->
            data.toContinueListeningWidgets(logger = logger)
        },
        apolloCall = {
            apolloClient.query(
                GetWidgetsForContinueListeningPodcastQuery(
                    imageSize = podcastImageSizeResolver.resolveFormat(widgetsImageSizePx).toImageFormatName()
                )
            )
        }
    )

    /**
     * The podcastId parameter is sent as the query's podcastRRN variable without any conversion.
     * The mapper toContentRecommendations takes no logger, unlike the widget mappers in this
     * class.
     */
    override fun getPodcastRecommendationForContent(
        podcastId: String,
        podcastRecommendationImageSize: ImageSizePx
    ) = statefulApiCall(
        transform = { data, _ ->
            data.toContentRecommendations()
        },
        apolloCall = {
            apolloClient.query(
                GetPodcastRecommendationsForContentQuery(
                    podcastRRN = podcastId,
                    podcastRecoImageSize = podcastImageSizeResolver.resolveFormat(podcastRecommendationImageSize).toImageFormatName()
                )
            )
        }
    )

    /**
     * The contentType filter is a fixed one-element list holding "EPISODE". Because listOf never
     * returns null, Optional.presentIfNotNull always yields a present value here, so the variable
     * is always sent with the query.
     */
    override fun getFavoriteEpisodesForPodcastLibrary(widgetsImageSizePx: ImageSizePx) = statefulApiCall(
        transform = { data, _ ->
            data.toFavoriteEpisodes()
        },
        apolloCall = {
            apolloClient.query(
                GetFavoriteEpisodesForPodcastLibraryQuery(
                    contentType = Optional.presentIfNotNull(listOf("EPISODE")),
                    episodeImageSize = podcastImageSizeResolver.resolveFormat(
                        widgetsImageSizePx
                    ).toImageFormatName()
                )
            )
        }
    )

    /**
     * Paging is passed straight through. For example, take = 20 and offset = 40 request the third
     * page of twenty items. This method does not validate or clamp either value. The category id
     * becomes the query's id variable.
     */
    override fun getPodcastsForCategory(
        categoryId: String,
        podcastCoverImageSizePx: ImageSizePx,
        take: Int,
        offset: Int
    ) = statefulApiCall(
        transform = { data, _ ->
            data.toTeaserPodcastCategoryContent(logger)
        },
        apolloCall = {
            apolloClient.query(
                GetPodcastsForCategoryQuery(
                    id = categoryId,
                    coverImageSize = podcastImageSizeResolver.resolveFormat(podcastCoverImageSizePx).toImageFormatName(),
                    take = take,
                    offset = offset
                )
            )
        }
    )

    /**
     * The query carries only the podcast id and sends no image size. artworkLandscapeNeeded never
     * reaches the server; it is applied only in toMultiPurposeRecommendations while the response
     * is mapped.
     */
    override fun getPodcastRecommendationMultipurpose(
        podcastId: String,
        artworkLandscapeNeeded: Boolean
    ) = statefulApiCall(
        transform = { data, _ ->
            data.toMultiPurposeRecommendations(artworkLandscapeNeeded = artworkLandscapeNeeded)
        },
        apolloCall = {
            apolloClient.query(
                GetPodcastRecommendationsMultipurposeQuery(
                    podcastRRN = podcastId
                )
            )
        }
    )

    /**
     * The size given as heroBannersImageSizePx is resolved and sent as the query's generic
     * imageSize variable for the single episode.
     */
    override fun getPodcastEpisode(episodeId: String, heroBannersImageSizePx: ImageSizePx) =
        statefulApiCall(
            transform = { data, _ ->
                data.toPodcastEpisode()
            },
            apolloCall = {
                apolloClient.query(
                    GetPodcastEpisodeQuery(
                        podcastEpisodeId = episodeId,
                        imageSize = podcastImageSizeResolver.resolveFormat(heroBannersImageSizePx).toImageFormatName()
                    )
                )
            }
        )

    /**
     * The widget size is resolved once and sent as heroBannersImageSize. toHeroBannerContent
     * receives the logger, so entries it cannot map can be reported there rather than failing
     * silently.
     */
    override fun getHighlightWidgetsForPodcasts(widgetsImageSizePx: ImageSizePx) = statefulApiCall(
        transform = { data, _ ->
            data.toHeroBannerContent(logger)
        },
        apolloCall = {
            apolloClient.query(
                GetHighlightWidgetsForPodcastsQuery(
                    heroBannersImageSize = podcastImageSizeResolver.resolveFormat(widgetsImageSizePx).toImageFormatName()
                )
            )
        }
    )

    /**
     * The widget size parameter is sent as the query's episodeImageSize. Unlike
     * getFavoriteEpisodesForPodcastLibrary, this query sends no contentType filter.
     */
    override fun getFavoritesForPodcastLibrary(widgetsImageSizePx: ImageSizePx) = statefulApiCall(
        transform = { data, _ ->
            data.toFavoritePodcasts(logger = logger)
        },
        apolloCall = {
            apolloClient.query(
                GetFavoritesForPodcastLibraryQuery(
                    episodeImageSize = podcastImageSizeResolver.resolveFormat(widgetsImageSizePx).toImageFormatName()
                )
            )
        }
    )

    /**
     * Two sizes are resolved independently, one for the cover and one for the episodes. The
     * episode sort order is always DESC here, wrapped with presentIfNotNull, so the order field is
     * always present. Callers cannot choose a direction; getPodcastEpisodes is the variant that
     * accepts one.
     */
    override fun getPodcastDetails(
        podcastId: String,
        podcastCoverImageSizePx: ImageSizePx,
        episodeImageSizePx: ImageSizePx
    ) = statefulApiCall(
        transform = { data, _ ->
            data.toPodcastDetails(logger = logger)
        },
        apolloCall = {
            apolloClient.query(
                GetPodcastDetailsQuery(
                    podcastId = podcastId,
                    coverImageSize = podcastImageSizeResolver.resolveFormat(podcastCoverImageSizePx).toImageFormatName(),
                    episodeImageSize = podcastImageSizeResolver.resolveFormat(episodeImageSizePx).toImageFormatName(),
                    sort = PodcastEpisodeSort(order = Optional.presentIfNotNull(PodcastEpisodeSortDirection.DESC.mapSortDirection()))
                )
            )
        }
    )

    /**
     * The second of the three methods that pass skipCache = true. No image size is requested.
     * isLoggedIn is forwarded unchanged as a query variable, so results for logged-in and
     * logged-out callers come from separate requests.
     */
    override fun getMinimalPodcastDetails(podcastId: String, isLoggedIn: Boolean) =
        statefulApiCall(
            skipCache = true,
            transform = { data, _ ->
                data.toMinimalPodcastDetails()
            },
            apolloCall = {
                apolloClient.query(
                    GetMinimalPodcastDetailsQuery(
                        podcastId = podcastId,
                        isLoggedIn = isLoggedIn
                    )
                )
            }
        )

    /**
     * Built the same way as getPodcastRecommendationForContent: podcastId goes out as podcastRRN,
     * and the recommendation size is resolved to a format name. Only the query type and the mapper
     * differ.
     */
    override fun getPodcastRecommendationForGenre(
        podcastId: String,
        podcastRecommendationImageSize: ImageSizePx
    ) = statefulApiCall(
        transform = { data, _ ->
            data.toGenreRecommendations()
        },
        apolloCall = {
            apolloClient.query(
                GetPodcastRecommendationsForGenreQuery(
                    podcastRRN = podcastId,
                    podcastRecoImageSize = podcastImageSizeResolver.resolveFormat(podcastRecommendationImageSize).toImageFormatName()
                )
            )
        }
    )

    /**
     * The third method with skipCache = true. The widget size is sent as episodeImageSize, and
     * toSavedFavoriteWidgets receives the logger.
     */
    override fun getSavedFavoritesPodcastWidgets(widgetsImageSizePx: ImageSizePx) = statefulApiCall(
        skipCache = true,
        transform = { data, _ ->
            data.toSavedFavoriteWidgets(logger = logger)
        },
        apolloCall = {
            apolloClient.query(
                GetWidgetsForSavedFavoritesPodcastQuery(
                    episodeImageSize = podcastImageSizeResolver.resolveFormat(widgetsImageSizePx).toImageFormatName()
                )
            )
        }
    )

    /**
     * direction is nullable. A null value is mapped with ?. and then wrapped with
     * presentIfNotNull, which yields an absent Optional, so the sort order is left out of the
     * query instead of being sent as null. For example, DESC yields a present order from
     * mapSortDirection. take and offset pass through unchanged, and the resolved size is sent as
     * the size variable.
     */
    override fun getPodcastEpisodes(
        podcastId: String,
        take: Int,
        offset: Int,
        direction: PodcastEpisodeSortDirection?,
        episodesImageSizePx: ImageSizePx
    ) = statefulApiCall(
        transform = { data, _ ->
            data.toPodcastEpisodes()
        },
        apolloCall = {
            apolloClient.query(
                GetPodcastEpisodesQuery(
                    podcastId = podcastId,
                    take = take,
                    offset = offset,
                    sort = PodcastEpisodeSort(order = Optional.presentIfNotNull(direction?.mapSortDirection())),
                    size = podcastImageSizeResolver.resolveFormat(episodesImageSizePx).toImageFormatName()
                )
            )
        }
    )

    /**
     * Uses the same null handling for direction as getPodcastEpisodes: null leaves the sort order
     * absent from the query. The query takes no paging arguments, and toFirstFreePodcastEpisode
     * builds the result from the whole response.
     */
    override fun getFirstFreePodcastEpisode(
        podcastId: String,
        direction: PodcastEpisodeSortDirection?,
        episodesImageSizePx: ImageSizePx
    ) = statefulApiCall(
        transform = { data, _ ->
            data.toFirstFreePodcastEpisode()
        },
        apolloCall = {
            apolloClient.query(
                GetFirstFreePodcastEpisodeBySortOrderQuery(
                    podcastId = podcastId,
                    episodeImageSize = podcastImageSizeResolver.resolveFormat(episodesImageSizePx).toImageFormatName(),
                    sort = PodcastEpisodeSort(
                        order = Optional.presentIfNotNull(direction?.mapSortDirection())
                    )
                )
            )
        }
    )

    /**
     * Paging and the login flag are forwarded unchanged alongside the resolved episodeImageSize.
     * Arguments are passed by name, so the query lists offset before take without changing which
     * value goes where. toRows receives the logger.
     */
    override fun getPodcastsWidgets(
        take: Int,
        offset: Int,
        widgetsImageSizePx: ImageSizePx,
        isLoggedIn: Boolean
    ) = statefulApiCall(
        transform = { data, _ ->
            data.toRows(logger = logger)
        },
        apolloCall = {
            apolloClient.query(
                GetWidgetsForPodcastsQuery(
                    offset = offset,
                    take = take,
                    episodeImageSize = podcastImageSizeResolver.resolveFormat(widgetsImageSizePx).toImageFormatName(),
                    isLoggedIn = isLoggedIn
                )
            )
        }
    )
}

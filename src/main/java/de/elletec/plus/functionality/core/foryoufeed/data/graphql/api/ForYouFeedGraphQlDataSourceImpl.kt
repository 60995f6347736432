package de.elletec.plus.functionality.core.foryoufeed.data.graphql.api

import javax.inject.Inject
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.http.HttpHeader
import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.ApolloRequest
import com.apollographql.apollo3.interceptor.ApolloInterceptor
import com.apollographql.apollo3.interceptor.ApolloInterceptorChain

import de.elletec.plus.entities.imagesize.ImageSizePx
import de.elletec.plus.functionality.core.foryoufeed.data.graphql.api.mapper.toForYouFeedPage
import de.elletec.plus.functionality.core.foryoufeed.data.graphql.api.mapper.toImageFormatName
import de.elletec.plus.functionality.core.foryoufeed.data.graphql.api.schema.GetUsersForYouFeedQuery
import de.elletec.plus.functionality.core.foryoufeed.entities.ForYouFeedEntry
import de.elletec.plus.functionality.core.foryoufeed.entities.ForYouFeedPage
import de.elletec.plus.functionality.shared.core.excludelists.GetExcludedWatchTitlesUseCase
import de.elletec.plus.functionality.shared.core.graphql.schema.type.DeezerAudiobookPictureRequest
import de.elletec.plus.functionality.shared.core.graphql.schema.type.PrhAudiobookPictureRequest
import de.elletec.plus.functionality.shared.core.stateful.graphql.api.StatefulGraphQlDataSource
import de.elletec.plus.functionality.shared.core.stateful.graphql.api.StatefulGraphQlDataSourceImpl
import de.elletec.plus.functionality.shared.podcast.image.size.resolver.PodcastImageSizeResolver
import de.elletec.plus.functionality.utils.core.logger.Logger
import de.elletec.plus.utils.core.loading.LoadEvent

import javax.inject.Singleton

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

@Singleton
class ForYouFeedGraphQlDataSourceImpl @Inject constructor(
    client: ApolloClient,
    private val statefulGraphQlDataSourceImpl: StatefulGraphQlDataSourceImpl,
    private val podcastImageSizeResolver: PodcastImageSizeResolver,
    private val logger: Logger,
    private val getExcludedWatchTitlesUseCase: GetExcludedWatchTitlesUseCase,
) : ForYouFeedGraphQlDataSource, StatefulGraphQlDataSource by statefulGraphQlDataSourceImpl {

    private val apolloClient = client.newBuilder().build()

    /**
     * Both audiobook picture requests use the banner width and height. The image height sent for
     * rtlr is the width times about 1.4019, truncated by toInt. For example, a width of 300 gives
     * a height of 420.
     */
    override fun fetchFeed(
        forceRefresh: Boolean,
        heroBannersImageSizePx: ImageSizePx,
        offset: Int,
        take: Int,
    ): Flow<LoadEvent<ForYouFeedPage>> {
        return statefulCachedAuthApiCall(
            forceRefresh,
            transform = { result: GetUsersForYouFeedQuery.Data, _ ->
                result.toForYouFeedPage(
                    logger = logger,
                )
            },
            apolloCall = {
                apolloClient.query(
                    GetUsersForYouFeedQuery(
                        offset = offset,
                        take = take,
                        deezerAudiobookPictureRequest = DeezerAudiobookPictureRequest(
                            height = heroBannersImageSizePx.height,
                            width = heroBannersImageSizePx.width,
                        ),
                        prhAudiobookPictureRequest = PrhAudiobookPictureRequest(
                            height = heroBannersImageSizePx.height,
                            width = heroBannersImageSizePx.width,
                        ),
                        imageFormatName = podcastImageSizeResolver.resolveFormat(heroBannersImageSizePx).toImageFormatName(),
                        magazineThumbnailWidth = heroBannersImageSizePx.width,
                        // height is derived from the width at a fixed aspect ratio
                        magazineThumbnailHeight = (heroBannersImageSizePx.width * 1.4018691588785046).toInt(),
                    ),
                )
            },
        ).filterForYouPage()
    }

    private fun Flow<LoadEvent<ForYouFeedPage>>.filterForYouPage(): Flow<LoadEvent<ForYouFeedPage>> =
        this.map { feedLoadEvent ->
            if (feedLoadEvent is LoadEvent.Success) {
                val forYouFeedPage = feedLoadEvent.data
                // Fetched again for every Success event, so each emission is filtered against the
                // current exclude list.
                val excludedTitles = getExcludedWatchTitlesUseCase.getExcludedWatchTitles()
                // hasNextPage is forced to false, so callers never request a further page,
                // whatever the server reports.
                LoadEvent.Success(
                    forYouFeedPage.copy(
                        hasNextPage = false,
                        forYouFeedList = forYouFeedPage.forYouFeedList.filterExcludedEntries(excludedTitles),
                    ),
                )
            } else {
                // Loading and error events pass through unfiltered.
                feedLoadEvent
            }
        }

    /**
     * An entry is dropped when either its element title or its own title contains any excluded
     * title, ignoring case. This is a substring match, so a short excluded title can remove many
     * entries. An empty exclude list keeps every entry.
     */
    private fun List<ForYouFeedEntry>.filterExcludedEntries(excludeList: List<String>): List<ForYouFeedEntry> =
        this.filterNot { entry ->
            excludeList.any { excludeTitle ->
                entry.elementTitle.contains(excludeTitle, ignoreCase = true) ||
                    entry.title.contains(excludeTitle, ignoreCase = true)
            }
        }

    private class AddFallbackHeaderInterceptor : ApolloInterceptor {
        override fun <D : Operation.Data> intercept(
            request: ApolloRequest<D>,
            chain: ApolloInterceptorChain,
        ): Flow<ApolloResponse<D>> {
            return flow {
                // Existing headers are kept and the fallback header is appended. Null headers
                // count as an empty list.
                val newRequest = request.newBuilder()
                    .httpHeaders((request.httpHeaders ?: emptyList()) + fallbackHeader)
                    .build()
                // Only the first response from the chain is emitted. Any later responses for the
                // same request are dropped.
                chain.proceed(newRequest)
                    .first()
                    .let {
                        emit(it)
                    }
            }
        }

        private companion object {
            val fallbackHeader = HttpHeader("rtlplus-feed-provider-fallback", "true")
        }
    }
}

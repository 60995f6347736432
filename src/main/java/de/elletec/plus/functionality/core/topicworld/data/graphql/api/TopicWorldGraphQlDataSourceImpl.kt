/*
 * Loads topic world content and topic meta from GraphQL through the injected Apollo client. Each
 * method pairs a transform with a suspend lambda: the transform maps the response's
 * topicWorldByPathV2 field to domain objects, and the lambda creates the query when it is invoked.
 * It passes both, together with the refresh flag, to statefulCachedAuthApiCall and returns the
 * resulting flow of load events directly.
 */
package de.elletec.plus.functionality.core.topicworld.data.graphql.api

import com.apollographql.apollo3.ApolloClient
import de.elletec.plus.entities.imagesize.ImageSizePx
import de.elletec.plus.functionality.core.topicworld.data.graphql.api.mapper.toTopic
import de.elletec.plus.functionality.core.topicworld.data.graphql.api.mapper.toTopicItems
import de.elletec.plus.functionality.core.topicworld.data.graphql.api.schema.TopicWorldContentByPathV2Query
import de.elletec.plus.functionality.core.topicworld.data.graphql.api.schema.TopicWorldMetaAndContentByPathV2Query
import de.elletec.plus.functionality.core.topicworld.entities.Topic
import de.elletec.plus.functionality.core.topicworld.entities.TopicItem
import de.elletec.plus.functionality.shared.core.graphql.schema.type.DeezerAudiobookPictureRequest
import de.elletec.plus.functionality.shared.core.graphql.schema.type.MagazineCropAndResizeStrategy
import de.elletec.plus.functionality.shared.core.graphql.schema.type.PrhAudiobookPictureRequest
import de.elletec.plus.functionality.shared.core.stateful.graphql.api.StatefulGraphQlDataSource
import de.elletec.plus.functionality.shared.core.stateful.graphql.api.StatefulGraphQlDataSourceImpl
import de.elletec.plus.functionality.shared.core.stateful.graphql.api.annotations.RtlApolloClient
import javax.inject.Inject
import javax.inject.Singleton
import de.elletec.plus.utils.core.loading.LoadEvent
import kotlinx.coroutines.flow.Flow

/**
 * Kotlin class delegation forwards every StatefulGraphQlDataSource member to the injected
 * implementation, which is where statefulCachedAuthApiCall comes from. The client is the one
 * qualified with RtlApolloClient.
 */
@Singleton
class TopicWorldGraphQlDataSourceImpl @Inject constructor(
    @RtlApolloClient private val client: ApolloClient,
    private val statefulGraphQlDataSourceImpl: StatefulGraphQlDataSourceImpl
) : TopicWorldGraphQlDataSource, StatefulGraphQlDataSource by statefulGraphQlDataSourceImpl {

    /**
     * Offset and take go straight into the query variables without checks. For example, offset 20
     * with take 10 requests that window from the server. The transform discards the errors
     * argument and maps the data to topic items.
     */
    override fun getTopicWorldContentByPath(
        path: String,
        forceRefresh: Boolean,
        offset: Int,
        take: Int
    ): Flow<LoadEvent<List<TopicItem>>> = statefulCachedAuthApiCall(
        forceRefresh,
        transform = { data, _ -> data.topicWorldByPathV2.toTopicItems() },
        apolloCall = suspend { client.query(TopicWorldContentByPathV2Query(path, offset, take)) }
    )

    /**
     * Only the magazine size comes from the caller; every other picture setting in the request is
     * fixed here. The response becomes a Topic through toTopic, and the errors argument is
     * discarded.
     */
    override fun getTopicWorldMetaAndContentByPath(
        path: String,
        forceRefresh: Boolean,
        magazineImageSizePx: ImageSizePx
    ): Flow<LoadEvent<Topic>> = statefulCachedAuthApiCall(
        forceRefresh,
        transform = { data, _ -> data.topicWorldByPathV2.toTopic() },
        apolloCall = suspend {
            // PRH and Deezer audiobook pictures both get the fixed 400 px as width and height.
            // Magazine images use the caller's width and height with CROP_SMART.
            client.query(
                TopicWorldMetaAndContentByPathV2Query(
                    path = path,
                    prhAudiobookPictureRequest = PrhAudiobookPictureRequest(
                        height = AUDIOBOOK_PICTURE_SIZE,
                        width = AUDIOBOOK_PICTURE_SIZE,
                    ),
                    deezerAudiobookPictureRequest = DeezerAudiobookPictureRequest(
                        height = AUDIOBOOK_PICTURE_SIZE,
                        width = AUDIOBOOK_PICTURE_SIZE,
                    ),
                    imageSizeMagazineArticleWidth = magazineImageSizePx.width,
                    imageSizeMagazineArticleHeight = magazineImageSizePx.height,
                    imageSizeMagazineArticleStrategy = MagazineCropAndResizeStrategy.CROP_SMART
                )
            )
        }
    )

    /**
     * The constant is private to this class. A change here therefore affects every audiobook
     * picture request made by this data source.
     */
    private companion object {
        // Requested audiobook picture width in pixels
        private const val AUDIOBOOK_PICTURE_SIZE = 400
    }
}

/*
 * Implements the topic world repository by passing both requests unchanged to the injected GraphQL
 * data source and returning its flows as they are. Caching, refresh handling, paging and load
 * events therefore all come from that data source, and this class adds no logic of its own.
 */
package de.elletec.plus.functionality.core.topicworld.data

import de.elletec.plus.entities.imagesize.ImageSizePx
import de.elletec.plus.functionality.core.topicworld.abstractions.TopicWorldRepository
import de.elletec.plus.functionality.core.topicworld.data.graphql.api.TopicWorldGraphQlDataSource
import de.elletec.plus.functionality.core.topicworld.entities.Topic
import de.elletec.plus.functionality.core.topicworld.entities.TopicItem
import javax.inject.Inject
import javax.inject.Singleton
import de.elletec.plus.utils.core.loading.LoadEvent
import kotlinx.coroutines.flow.Flow

/**
 * Hilt builds one instance per singleton component through the injected constructor. Its only
 * state is the data source reference.
 */
@Singleton
class TopicWorldRepositoryImpl @Inject constructor(
    private val graphQlDataSource: TopicWorldGraphQlDataSource
) : TopicWorldRepository {

    /**
     * Paging values are not checked here. For example, offset 0 with take 20 reaches the data
     * source exactly as given, and forceRefresh is forwarded unchanged.
     */
    override fun getTopicWorldContentByPath(
        path: String,
        forceRefresh: Boolean,
        offset: Int,
        take: Int
    ): Flow<LoadEvent<List<TopicItem>>> {
        return graphQlDataSource
            .getTopicWorldContentByPath(path, forceRefresh, offset, take)
    }

    /**
     * The image size is forwarded as it stands. Only the data source turns it into query
     * variables.
     */
    override fun getTopicWorldMetaAndContentByPath(
        path: String,
        forceRefresh: Boolean,
        magazineImageSizePx: ImageSizePx
    ): Flow<LoadEvent<Topic>> {
        return graphQlDataSource
            .getTopicWorldMetaAndContentByPath(path, forceRefresh, magazineImageSizePx)
    }
}

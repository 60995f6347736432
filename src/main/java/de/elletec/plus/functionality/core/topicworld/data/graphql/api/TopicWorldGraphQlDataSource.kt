package de.elletec.plus.functionality.core.topicworld.data.graphql.api

import de.elletec.plus.entities.imagesize.ImageSizePx
import de.elletec.plus.functionality.core.topicworld.entities.Topic
import de.elletec.plus.functionality.core.topicworld.entities.TopicItem
import de.elletec.plus.utils.core.loading.LoadEvent
import kotlinx.coroutines.flow.Flow

/**
 * Same contract the repository forwards to one to one. Paging uses offset and take, and
 * forceRefresh goes to the cached call.
 */
interface TopicWorldGraphQlDataSource {

    /**
     * Returns [Flow] of topic world content as [TopicItem]s by given path with paging support using [offset] and [take].
     */
    fun getTopicWorldContentByPath(
        path: String,
        forceRefresh: Boolean,
        offset: Int,
        take: Int
    ): Flow<LoadEvent<List<TopicItem>>>

    /**
     * Returns [Flow] of topic world meta and content as [Topic] by given path, with magazine images sized by [magazineImageSizePx].
     */
    fun getTopicWorldMetaAndContentByPath(
        path: String,
        forceRefresh: Boolean,
        magazineImageSizePx: ImageSizePx
    ): Flow<LoadEvent<Topic>>
}

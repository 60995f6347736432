package de.elletec.plus.functionality.core.topicworld.abstractions

import de.elletec.plus.entities.imagesize.ImageSizePx
import de.elletec.plus.functionality.core.topicworld.entities.Topic
import de.elletec.plus.functionality.core.topicworld.entities.TopicItem
import de.elletec.plus.utils.core.loading.LoadEvent
import kotlinx.coroutines.flow.Flow

/**
 * Read access to topic worlds addressed by path. Both calls return a Flow, so callers must be
 * ready for any number of emissions, not just one.
 */
interface TopicWorldRepository {

    /**
     * Returns topic world content as [Flow] by given path with paging support using [offset] and [take] parameters.
     * If [forceRefresh], the local cache storage will be ignored.
     */
    fun getTopicWorldContentByPath(path: String, forceRefresh: Boolean, offset: Int, take: Int): Flow<LoadEvent<List<TopicItem>>>

    /**
     * Returns topic world [Topic] meta and content as [Flow] by given path, with magazine images sized by [magazineImageSizePx].
     * If [forceRefresh], the local cache storage will be ignored.
     */
    fun getTopicWorldMetaAndContentByPath(
        path: String,
        forceRefresh: Boolean,
        magazineImageSizePx: ImageSizePx
    ): Flow<LoadEvent<Topic>>
}

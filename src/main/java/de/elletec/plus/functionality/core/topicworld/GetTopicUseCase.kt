/*
 * Delegates topic loading straight to the repository, passing path, forceRefresh and the magazine
 * image size through unchanged. The result is a Flow, so the repository alone decides caching,
 * refreshing and how many values are emitted.
 */
package de.elletec.plus.functionality.core.topicworld

import de.elletec.plus.entities.imagesize.ImageSizePx
import de.elletec.plus.functionality.core.topicworld.abstractions.TopicWorldRepository
import de.elletec.plus.functionality.core.topicworld.entities.Topic
import kotlinx.coroutines.flow.Flow

class GetTopicUseCase(
    private val repository: TopicWorldRepository,
) {
    fun getTopic(
        path: String,
        forceRefresh: Boolean,
        magazineImageSizePx: ImageSizePx,
    ): Flow<Topic> {
        return repository.getTopic(
            path,
            forceRefresh,
            magazineImageSizePx,
        )
    }
}

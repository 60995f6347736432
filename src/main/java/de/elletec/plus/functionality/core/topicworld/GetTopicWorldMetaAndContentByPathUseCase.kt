/*
 * Passes a path, a refresh flag and a magazine image size unchanged to the repository and returns
 * its result, adding no logic of its own.
 */
package de.elletec.plus.functionality.core.topicworld

import javax.inject.Inject
import de.elletec.plus.entities.imagesize.ImageSizePx
import de.elletec.plus.functionality.core.topicworld.abstractions.TopicWorldRepository

class GetTopicWorldMetaAndContentByPathUseCase @Inject constructor(
    private val repository: TopicWorldRepository
) {
    fun getMetaAndContent(path: String, forceRefresh: Boolean, magazineImageSizePx: ImageSizePx) = repository.getTopicWorldMetaAndContentByPath(path, forceRefresh, magazineImageSizePx)
}

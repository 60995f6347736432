/*
 * Forwards topic-world content requests for a path, offset and count to the repository, always
 * passing true as the second argument.
 */
package de.elletec.plus.functionality.core.topicworld

import javax.inject.Inject
import de.elletec.plus.functionality.core.topicworld.abstractions.TopicWorldRepository

class GetTopicWorldContentByPathUseCase @Inject constructor(
    private val repository: TopicWorldRepository
) {
    fun getContent(path: String, offset: Int, take: Int) =
        repository.getTopicWorldContentByPath(path, true, offset, take)
}

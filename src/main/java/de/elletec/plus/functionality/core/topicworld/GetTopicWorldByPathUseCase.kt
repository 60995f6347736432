/*
 * Injectable class that receives a TopicWorldRepository through its constructor but declares no
 * methods.
 */
package de.elletec.plus.functionality.core.topicworld

import javax.inject.Inject
import de.elletec.plus.functionality.core.topicworld.abstractions.TopicWorldRepository

class GetTopicWorldByPathUseCase @Inject constructor(
    private val repository: TopicWorldRepository
) {
}

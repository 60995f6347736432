package de.elletec.plus.functionality.core.topicworld

import de.elletec.plus.functionality.core.topicworld.abstractions.TopicWorldRepository

/**
 * The repository is fixed at construction and never replaced afterwards.
 */
class GetTopicWorldByPathUseCase(
    private val repository: TopicWorldRepository
) {
}

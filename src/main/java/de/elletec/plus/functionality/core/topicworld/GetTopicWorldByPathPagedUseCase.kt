package de.elletec.plus.functionality.core.topicworld

/**
 * Has no constructor parameters, so it needs no dependencies to create.
 */
class GetTopicWorldByPathPagedUseCase(

) {
}

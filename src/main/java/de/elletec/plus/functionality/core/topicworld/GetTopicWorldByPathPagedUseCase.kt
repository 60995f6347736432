/*
 * Injectable class with an empty constructor and no members.
 */
package de.elletec.plus.functionality.core.topicworld

import javax.inject.Inject
class GetTopicWorldByPathPagedUseCase @Inject constructor(

) {
}

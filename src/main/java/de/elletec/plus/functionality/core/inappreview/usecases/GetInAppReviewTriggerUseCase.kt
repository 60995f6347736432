/*
 * Hands the repository's trigger flow to collectors unchanged; a collector only receives triggers
 * emitted while it is collecting.
 */
package de.elletec.plus.functionality.core.inappreview.usecases

import de.elletec.plus.functionality.core.inappreview.repository.InAppReviewRepository
import kotlinx.coroutines.flow.Flow

class GetInAppReviewTriggerUseCase(
    private val inAppReviewRepository: InAppReviewRepository,
) {

    fun getTriggers(): Flow<Unit> {
        return inAppReviewRepository.getTriggers()
    }
}

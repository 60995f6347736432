/*
 * Requests an in-app review by emitting a trigger through the repository; it suspends until
 * current collectors take it.
 */
package de.elletec.plus.functionality.core.inappreview.usecases

import de.elletec.plus.functionality.core.inappreview.repository.InAppReviewRepository

class TriggerInAppReviewUseCase(
    private val inAppReviewRepository: InAppReviewRepository,
) {
    suspend fun triggerInAppReview() {
        inAppReviewRepository.emitTrigger()
    }
}

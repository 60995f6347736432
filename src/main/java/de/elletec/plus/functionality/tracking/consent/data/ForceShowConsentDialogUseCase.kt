package de.elletec.plus.functionality.tracking.consent.data

import javax.inject.Inject

class ForceShowConsentDialogUseCase @Inject constructor(
    private val handler: PurSubscriptionHandler,
) {
    /** Revokes a stored subscription consent and shows the consent dialog again. */
    fun execute() = handler.forceShowConsentDialogIfNeeded()
}

package de.elletec.plus.functionality.shared.core.telekom.ssi

import javax.inject.Inject

import de.elletec.plus.functionality.shared.core.telekom.ssi.abstractions.TelekomSsiStateManager

/**
 * In short: Used from triggering an event to the state manager that the user has
 * confirmed the consent.
 */
public class ConfirmTelekomSsiConsentDialogUseCase @Inject constructor(
    private val telekomSsiStateManager: TelekomSsiStateManager,
) {
    /**
     * Returns nothing; any effect of the confirmation happens inside the state manager.
     */
    public fun confirm() {
        telekomSsiStateManager.notifyConsentDialogConfirmed()
    }
}

package de.elletec.plus.functionality.shared.core.telekom.ssi

import javax.inject.Inject

import de.elletec.plus.functionality.shared.core.telekom.ssi.abstractions.TelekomSsiStateManager

/**
 * In short: Used to obtain the availability state flow of the state manager.
 */
public class GetTelekomSsiAvailabilityStateUseCase @Inject constructor(
    private val telekomSsiStateManager: TelekomSsiStateManager,
) {
    /**
     * Passes the state manager's events through unchanged, with no filtering or mapping.
     */
    public fun getAvailabilityState() =
        telekomSsiStateManager.isTelekomSsiLoginAvailable
}

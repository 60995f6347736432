package de.elletec.plus.functionality.shared.core.telekom.ssi

import javax.inject.Inject

import de.elletec.plus.functionality.shared.core.telekom.ssi.abstractions.TelekomSsiStateManager

/**
 * In short: Used for getting navigation requests via a channel.
 */
public class GetTelekomSsiNavigationCommandChannelUseCase @Inject constructor(
    private val telekomSsiStateManager: TelekomSsiStateManager,
) {
    /**
     * Returns whatever the state manager's getState() returns, with no mapping.
     */
    public fun getNavigationCommandChannel() =
        telekomSsiStateManager.getState()
}

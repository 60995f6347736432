package de.elletec.plus.functionality.shared.core.telekom.ssi

import de.elletec.plus.functionality.shared.core.telekom.ssi.abstractions.TelekomSsiStateManager

/**
 * In short: Used for getting navigation requests via a channel.
 */
public class GetTelekomSsiNavigationCommandChannelUseCase(
    private val telekomSsiStateManager: TelekomSsiStateManager,
) {
    /**
     * Returns whatever the state manager's getState() returns, with no mapping.
     */
    public fun getNavigationCommandChannel() =
        telekomSsiStateManager.getState()
}

package de.elletec.plus.functionality.shared.core.telekom.ssi

import javax.inject.Inject

import de.elletec.plus.functionality.shared.core.telekom.ssi.abstractions.TelekomSsiStateManager

/**
 * In short: Used from triggering an event to the state manager that the login
 * via Telekom SSI should be started.
 */
public class LoginWithTelekomSsiUseCase @Inject constructor(
    private val telekomSsiStateManager: TelekomSsiStateManager,
) {
    /**
     * Non-suspending and returns Unit, so the login outcome is not returned here.
     */
    public fun login() {
        telekomSsiStateManager.loginWithTelekom()
    }
}

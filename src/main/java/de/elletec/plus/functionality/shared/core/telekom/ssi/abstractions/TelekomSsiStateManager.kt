package de.elletec.plus.functionality.shared.core.telekom.ssi.abstractions

import de.elletec.plus.functionality.shared.core.telekom.ssi.entities.TelekomSsiNavigationCommand
import kotlinx.coroutines.flow.Flow

/**
 * The partner (single sign-on) login state: whether it is offered, the navigation it asks for, and
 * the user's steps (check for a token, consent confirmed, log in).
 */
interface TelekomSsiStateManager {
    val isTelekomSsiLoginAvailable: Flow<Boolean>

    fun getState(): Flow<TelekomSsiNavigationCommand>

    fun checkForTelekomTokenAvailability()

    fun notifyConsentDialogConfirmed()

    fun loginWithTelekom()
}

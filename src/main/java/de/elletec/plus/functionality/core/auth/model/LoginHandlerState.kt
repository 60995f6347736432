/*
 * Tracks a login flow from idle through pending to a finished Result, which carries either the
 * profile selection and navigation follow-up, or a login error type.
 */
package de.elletec.plus.functionality.core.auth.model

import de.elletec.plus.functionality.core.navigation.entities.NavigationTarget
import de.elletec.plus.utils.core.loading.error.CoreError

sealed class LoginHandlerState {
    object Idle : LoginHandlerState()
    object LoginIsPending : LoginHandlerState()

    /**
     * Grouping both outcomes under Result lets a when-expression treat any finished login in one
     * branch.
     */
    sealed class Result : LoginHandlerState() {
        data class Success(
            val profileSelectionCommand: ProfileSelectionCommand,
            val followUpCommand: NavigationTarget.Mobile.BackFromLogin.FollowUpCommand,
        ) : Result()

        data class Error(val errorType: CoreError.Login) : Result()
    }
}

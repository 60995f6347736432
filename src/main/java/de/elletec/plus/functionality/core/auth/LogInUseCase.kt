package de.elletec.plus.functionality.core.auth

import de.elletec.plus.functionality.core.navigation.entities.NavigationTarget
import javax.inject.Inject

class LogInUseCase @Inject constructor(
    private val handler: LoginHandler,
) {
    /** Starts the sign-in; [back] says where to go once it succeeded. */
    fun logIn(
        back: NavigationTarget.Mobile.BackFromLogin.FollowUpCommand = NavigationTarget.Mobile.BackFromLogin.FollowUpCommand.NONE,
    ) = handler.logIn(back)
}

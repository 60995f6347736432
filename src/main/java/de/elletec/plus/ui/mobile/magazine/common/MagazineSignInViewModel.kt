/*
 * Starts a login when the sign-in dialog asks for one, passing the follow-up command NONE where
 * LoginViewModel passes TO_MAIN.
 */
package de.elletec.plus.ui.mobile.magazine.common

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import de.elletec.plus.functionality.core.auth.LogInUseCase
import de.elletec.plus.functionality.core.navigation.entities.NavigationTarget
import javax.inject.Inject

@HiltViewModel
internal class MagazineSignInViewModel @Inject constructor(private val logInUseCase: LogInUseCase) : ViewModel() {

    fun onSignIn() {
        logInUseCase.logIn(NavigationTarget.Mobile.BackFromLogin.FollowUpCommand.NONE)
    }
}

/*
 * Exposes whether a login is pending and starts a login on request. loginPendingState turns each
 * handler state into true only for LoginIsPending. distinctUntilChanged then drops repeats, so
 * collectors get a value only when the pending flag flips. For example, the emissions pending,
 * pending, other reach them as true, false.
 */
package de.elletec.plus.ui.mobile.login

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import de.elletec.plus.functionality.core.auth.GetLoginHandlerStateUseCase
import de.elletec.plus.functionality.core.auth.LogInUseCase
import de.elletec.plus.functionality.core.auth.model.LoginHandlerState
import de.elletec.plus.functionality.core.navigation.entities.NavigationTarget
import javax.inject.Inject
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

/**
 * View model for logging in.
 */
@HiltViewModel
internal class LoginViewModel @Inject constructor(
    private val logInUseCase: LogInUseCase,
    getLoginHandlerStateUseCase: GetLoginHandlerStateUseCase,
) : ViewModel() {

    /**
     * Emits whether the login is pending, based on the [LoginHandlerState].
     */
    val loginPendingState = getLoginHandlerStateUseCase.observeState()
        .map { state -> state is LoginHandlerState.LoginIsPending }
        .distinctUntilChanged()

    /**
     * Starts the login with the follow-up command [NavigationTarget.Mobile.BackFromLogin.FollowUpCommand.TO_MAIN].
     */
    fun onBackFromLogin() {
        // TO_MAIN tells the login flow where to go once it returns.
        logInUseCase.logIn(NavigationTarget.Mobile.BackFromLogin.FollowUpCommand.TO_MAIN)
    }
}

/*
 * Gives the dialog a login-pending signal and a way to start login. loginPendingFlow turns each
 * login-handler state into whether it is LoginIsPending and drops repeats. For example, states
 * pending, pending, other reach collectors as just true, false.
 */
package de.elletec.plus.ui.mobile.common.dialogs.airtimerestricted

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import de.elletec.plus.functionality.core.auth.GetLoginHandlerStateUseCase
import de.elletec.plus.functionality.core.auth.LogInUseCase
import de.elletec.plus.functionality.core.auth.model.LoginHandlerState
import de.elletec.plus.functionality.core.navigation.entities.NavigationTarget
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.distinctUntilChanged

@HiltViewModel
internal class AirtimeRestrictedDialogViewModel @Inject constructor(
    private val logInUseCase: LogInUseCase,
    getLoginHandlerStateUseCase: GetLoginHandlerStateUseCase,
) : ViewModel() {

    val loginPendingFlow: Flow<Boolean> = getLoginHandlerStateUseCase.observeState()
        .map { it is LoginHandlerState.LoginIsPending }
        .distinctUntilChanged()

    fun popBackFromLogin() {
        // Starts login with the POP_UPSELL follow-up command; the fragment calls this only from
        // the guest footnote link, after dismissing.
        logInUseCase.logIn(NavigationTarget.Mobile.BackFromLogin.FollowUpCommand.POP_UPSELL)
    }
}

/*
 * Provides the youth protection note dialog's actions: a login request with a pop-upsell
 * follow-up, and a one-off navigation event to the FAQ URL taken from Environment.
 */
package de.elletec.plus.ui.mobile.common.dialogs.youthprotection

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import dagger.hilt.android.lifecycle.HiltViewModel

import de.elletec.plus.environment.Environment
import de.elletec.plus.functionality.core.auth.LogInUseCase
import de.elletec.plus.functionality.core.navigation.entities.NavigationTarget

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

@HiltViewModel
class AutoLogoutYouthProtectionViewModel @Inject constructor(
    private val logInUseCase: LogInUseCase,
    private val environment: Environment
) : ViewModel() {

    /**
     * This flow has no replay and no buffer, so an emit with no collector is lost, and with
     * collectors it suspends until every one receives it; that is why the emit below runs inside
     * launch.
     */
    private val eventFlow = MutableSharedFlow<NavigationTarget>()
    val events: Flow<NavigationTarget> = eventFlow

    fun popUpsell() {
        logInUseCase.logIn(
            back = NavigationTarget.Mobile.BackFromLogin.FollowUpCommand.POP_UPSELL
        )
    }

    fun onYouthProtectionLinkClicked() {
        viewModelScope.launch {
            eventFlow.emit(NavigationTarget.Mobile.ExternalUrl(environment.youthProtectionFaqUrl))
        }
    }
}

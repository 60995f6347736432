/*
 * Turns the consent dialog's clicks into one-shot events: accepting records consent through the
 * injected use case, and both accepting and denying emit on the consent flow, while the two legal
 * links emit navigation targets. Both public flows are shared lazily in the view model scope and
 * neither replays, so an event reaches the UI only if it is already collecting when the click
 * happens.
 */
package de.elletec.plus.ui.mobile.telekom.ssi

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import de.elletec.plus.functionality.core.navigation.entities.NavigationTarget
import de.elletec.plus.functionality.shared.core.telekom.ssi.ConfirmTelekomSsiConsentDialogUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch

@HiltViewModel
class TelekomSsiConsentDialogViewModel @Inject constructor(
    private val confirmUseCase: ConfirmTelekomSsiConsentDialogUseCase
) : ViewModel() {

    private val navigationEvents = MutableSharedFlow<NavigationTarget>()
    val navigationFlow: Flow<NavigationTarget> = navigationEvents.shareIn(viewModelScope, SharingStarted.Lazily)

    // Fires once the user has either accepted or denied.
    private val consentEvents = MutableSharedFlow<Unit>()
    val consentFlow: Flow<Unit> = consentEvents.shareIn(viewModelScope, SharingStarted.Lazily)

    fun onAcceptClicked() {
        // Consent is confirmed synchronously before the event is emitted. Deny skips this call, so
        // only acceptance is recorded.
        confirmUseCase.confirm()
        viewModelScope.launch {
            consentEvents.emit(Unit)
        }
    }

    fun onDenyClicked() {
        viewModelScope.launch {
            consentEvents.emit(Unit)
        }
    }

    fun onOpenPrivacyClicked() {
        viewModelScope.launch {
            navigationEvents.emit(NavigationTarget.LegalPage.Privacy(true))
        }
    }

    fun onOpenTermsAndConditionsClicked() {
        viewModelScope.launch {
            navigationEvents.emit(NavigationTarget.LegalPage.TermsAndConditions(true))
        }
    }
}

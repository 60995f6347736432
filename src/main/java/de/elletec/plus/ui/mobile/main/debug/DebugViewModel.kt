/*
 * Exposes debug data as streams for a screen to observe, and offers debug actions. Most streams
 * are taken straight from injected use cases or the consent repository when the view model is
 * built. Content cards depend on a feature toggle, and the consent flag is re-read on each consent
 * change. The methods clear consent, deliberately throw, or ask a given Braze instance to refresh
 * cards.
 */
package de.elletec.plus.ui.mobile.main.debug

import androidx.lifecycle.ViewModel

import com.braze.Braze

import dagger.hilt.android.lifecycle.HiltViewModel

import de.elletec.plus.functionality.core.auth.GetAuthStateUseCase
import de.elletec.plus.functionality.core.braze.GetBrazeInlineContentCardsUseCase
import de.elletec.plus.functionality.core.braze.GetBrazeUserIdUseCase
import de.elletec.plus.functionality.core.inappreview.usecases.GetInAppReviewDataUseCase
import de.elletec.plus.functionality.core.profile.GetSelectedProfileUseCase
import de.elletec.plus.functionality.shared.core.feature.toggles.GetFeatureToggleUseCase
import de.elletec.plus.functionality.shared.core.feature.toggles.entities.FeatureToggleSpecification
import de.elletec.plus.functionality.tracking.consent.ClearUserConsentUseCase
import de.elletec.plus.functionality.tracking.consent.GetClientIdUseCase
import de.elletec.plus.functionality.tracking.consent.abstraction.ConsentRepository

import javax.inject.Inject

import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow

@HiltViewModel
class DebugViewModel @Inject constructor(
    getAuthStateUseCase: GetAuthStateUseCase,
    getSelectedProfileUseCase: GetSelectedProfileUseCase,
    getBrazeUserIdUseCase: GetBrazeUserIdUseCase,
    getClientIdUseCase: GetClientIdUseCase,
    getInAppReviewDataUseCase: GetInAppReviewDataUseCase,
    getBrazeInlineContentCardsUseCase: GetBrazeInlineContentCardsUseCase,
    getFeatureToggleUseCase: GetFeatureToggleUseCase,
    private val clearUserConsentUseCase: ClearUserConsentUseCase,
    private val consentRepository: ConsentRepository,
) : ViewModel() {

    val authState = getAuthStateUseCase.getAuthState()

    val selectedProfile = getSelectedProfileUseCase.getSelectedProfile()

    val brazeUserId = getBrazeUserIdUseCase.getBrazeUserId()

    val clientId = getClientIdUseCase.getClientId()

    /**
     * Drives hasConsent below; hasConsent is built with flow, so each of its collectors starts its
     * own collection of this stream.
     */
    val consentState = consentRepository.observeUserConsent()

    // Re-reads the consent flag from the repository whenever the consent state changes
    val hasConsent = flow {
        consentState.collect {
            // Emits the repository's answer at the moment each update arrives; the value carried
            // by the update itself is ignored.
            emit(consentRepository.hasConsent())
        }
    }

    val inAppReviewData = getInAppReviewDataUseCase()

    val inlineContentCards = getFeatureToggleUseCase.getFeatureToggle(FeatureToggleSpecification.BrazeInlineContentCardsEnabled)
        .flatMapLatest { featureToggle ->
            if (featureToggle.isEnabled) {
                getBrazeInlineContentCardsUseCase.getInlineContentCards()
            } else {
                emptyFlow()
            }
        }

    fun clearConsent() {
        clearUserConsentUseCase.clearUserConsent()
    }

    fun crashApp() {
        // Nothing catches the exception here, so it propagates out through whichever click handler
        // calls this method.
        throw IllegalStateException("User clicked: Crash the app")
    }

    /**
     * The Braze instance comes from the caller because it is not among the injected dependencies.
     */
    fun refreshContentCards(braze: Braze) {
        braze.requestContentCardsRefreshFromCache()
    }
}

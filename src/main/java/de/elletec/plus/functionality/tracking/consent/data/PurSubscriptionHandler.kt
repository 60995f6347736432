package de.elletec.plus.functionality.tracking.consent.data

import javax.inject.Inject
import de.elletec.plus.framework.ds.preferences.consent.UserConsentStorageDataSource
import de.elletec.plus.functionality.core.auth.GetAuthStateUseCase
import de.elletec.plus.functionality.core.auth.GetTokenRefreshEventsUseCase
import de.elletec.plus.functionality.core.auth.entities.AppAuthState
import de.elletec.plus.functionality.tracking.consent.abstraction.ConsentRepository
import de.elletec.plus.utils.core.loading.error.CoreError
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * Handles PUR subscription state changes and updates user consent storage.
 *
 * This class monitors authentication state changes and:
 * - Grants consent when a signed-in user has a PUR subscription that is not yet reflected in the storage
 * - Revokes consent and shows the consent dialog when the stored state no longer matches
 *
 * Monitoring starts on initialization.
 */
@Singleton
class PurSubscriptionHandler @Inject constructor(
    private val consentRepository: ConsentRepository,
    private val getAuthStateUseCase: GetAuthStateUseCase,
    private val userConsentStorageDataSource: UserConsentStorageDataSource,
    getTokenRefreshEventsUseCase: GetTokenRefreshEventsUseCase,
    private val ioDispatcher: CoroutineDispatcher
) {
    /**
     * SupervisorJob keeps one failed coroutine from cancelling the scope, so the other collectors
     * keep running.
     */
    private val scope = CoroutineScope(SupervisorJob() + ioDispatcher)

    /**
     * Holds the InvalidGrant error of the latest token refresh event, or null if the latest
     * event carried no such error.
     */
    private val consentState: StateFlow<CoreError.Auth.InvalidGrant?> = getTokenRefreshEventsUseCase
        .getRefreshEvents()
        .map { event -> event.error as? CoreError.Auth.InvalidGrant }
        // Always keep the error state in memory
        .stateIn(
            scope = scope,
            started = SharingStarted.Eagerly,
            initialValue = null,
        )

    /**
     * This block sits after consentState so the StateFlow already exists when the collector reads
     * its value.
     */
    init {
        setUpPurSubscriptionHandling()
    }

    private fun setUpPurSubscriptionHandling() {
        scope.launch {
            // distinctUntilChanged skips repeated equal states, and collectLatest drops the
            // handling of a state still in progress when a newer one arrives.
            getAuthStateUseCase.getAuthState().distinctUntilChanged().collectLatest { authState ->
                val isSignedIn = authState is AppAuthState.SignedIn
                val hasPurSubscription = (authState as? AppAuthState.SignedIn)?.hasPurSubscription() == true
                // True if the stored consent differs from the current subscription state
                val purSubscriptionState = hasPurSubscription != userConsentStorageDataSource.isUserConsentGiven()
                // Consent is also granted when storage already matches but the repository still
                // reports that the dialog is needed.
                val shouldUpdateConsent = hasPurSubscription &&
                        (purSubscriptionState || consentRepository.isConsentDialogNeeded())

                // A guest whose latest refresh failed with InvalidGrant keeps the stored consent.
                if (
                    // Guest user with a stale stored consent and no InvalidGrant error recorded
                    (authState is AppAuthState.Guest && purSubscriptionState && consentState.value == null)
                    // Signed-in user without PUR subscription but with a stale stored consent
                    || (isSignedIn && !hasPurSubscription && purSubscriptionState)
                ) {
                    // This launches on the handler's scope rather than as a child, so
                    // collectLatest does not cancel it, and it checks the stored consent again on
                    // its own.
                    forceShowConsentDialogIfNeeded()
                }
                // Signed-in user with PUR subscription
                else if (isSignedIn && shouldUpdateConsent) {
                    // Grant consent by updating the storage, then refresh the consent.
                    userConsentStorageDataSource.updatePurSubscription(true)
                    // Storage is written first, so the refresh runs only after the granted state
                    // is stored.
                    consentRepository.refreshConsent()
                }
            }
        }
    }

    /**
     * Revokes the stored consent, if it was given, clears the consent repository and
     * shows the consent dialog again.
     */
    fun forceShowConsentDialogIfNeeded() {
        scope.launch {
            // This is a no-op when consent is not given, so repeated calls revoke only once.
            if (userConsentStorageDataSource.isUserConsentGiven()) {
                userConsentStorageDataSource.updatePurSubscription(false)

                // The repository is cleared before the dialog is shown.
                consentRepository.clear()

                consentRepository.showConsentDialog(
                    forceShow = false,
                    refresh = true
                )
            }
        }
    }
}

/*
 * Contract for consent: flows over stored consent, ids and privacy center state, synchronous and
 * suspending checks, and commands that open the consent screens or change consent.
 */
package de.elletec.plus.functionality.tracking.consent.abstraction

import android.webkit.WebView
import de.elletec.plus.functionality.tracking.consent.entities.ClientId
import de.elletec.plus.functionality.tracking.consent.entities.PrivacyCenterDisplayState
import de.elletec.plus.functionality.tracking.consent.entities.UserConsent
import kotlinx.coroutines.flow.Flow

interface ConsentRepository {
    /** The stored consent; null while the user has not decided. */
    fun observeUserConsent(): Flow<UserConsent?>
    /**
     * String form of the client id, while getClientId gives the ClientId itself.
     */
    fun observeClientId(): Flow<String?>
    fun getClientId(): Flow<ClientId?>
    fun observeSessionId(): Flow<String?>
    fun getUserAuthId(): Flow<String>
    fun observePrivacyCenterDisplayState(): Flow<PrivacyCenterDisplayState>
    fun hasConsent(): Boolean
    suspend fun isConsentDialogNeeded(): Boolean
    /** Keeps the tracking session alive; starts a new one after inactivity. */
    fun refreshConsent()
    fun resetConsent()
    fun clear()
    /**
     * In ConsentRepositoryImpl both flags merge into one force-show flag for the dialog.
     */
    fun showConsentDialog(forceShow: Boolean, refresh: Boolean)
    fun showPrivacyManager(fromSettings: Boolean)
    fun attachWebView(webView: WebView)
    fun updateConsent(consented: Boolean)
}

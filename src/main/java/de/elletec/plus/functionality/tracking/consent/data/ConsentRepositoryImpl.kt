/*
 * Keeps consent in UserConsentStorageDataSource, fed by the consent SDK's change listener, and
 * opens ConsentManagementActivity for the dialog and the privacy center. A tracking session id
 * exists only while the stored consent says consentedAll: refreshConsent creates or renews it, and
 * resetConsent drops it. The listener's writes, refreshConsent and resetConsent run in this
 * class's own coroutine scope, so they return before storage has changed. The privacy center state
 * lives in the shared ConsentDisplayState, where this class sets NOT_SHOWN and the activity moves
 * it on.
 */
package de.elletec.plus.functionality.tracking.consent.data

import android.content.Context
import android.content.Intent
import android.webkit.WebView
import de.elletec.plus.framework.ds.preferences.consent.UserConsentStorageDataSource
import de.elletec.plus.framework.utils.ActiveActivityProvider
import de.elletec.plus.functionality.shared.core.feature.toggles.abstractions.FeatureTogglesRepository
import de.elletec.plus.functionality.shared.core.feature.toggles.entities.FeatureToggleSpecification
import de.elletec.plus.functionality.tracking.analytics.abstraction.FirebaseAnalyticsRepository
import de.elletec.plus.functionality.tracking.consent.ConsentDisplayState
import de.elletec.plus.functionality.tracking.consent.abstraction.ConsentRepository
import de.elletec.plus.functionality.tracking.consent.abstraction.OnConsentChangeListener
import de.elletec.plus.functionality.tracking.consent.data.sourcepoint.SourcePointDataSource
import de.elletec.plus.functionality.tracking.consent.entities.ClientId
import de.elletec.plus.functionality.tracking.consent.entities.ConsentMessageType
import de.elletec.plus.functionality.tracking.consent.entities.PrivacyCenterDisplayState
import de.elletec.plus.functionality.tracking.consent.entities.UserConsent
import java.util.UUID
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlin.time.Duration.Companion.minutes
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/** A tracking session ends after this much inactivity. */
private val sessionTimeout = 30.minutes

/**
 * Consent as given in the consent SDK's dialogs, stored locally, plus the tracking session that only
 * exists while the user consented to all.
 */
class ConsentRepositoryImpl @Inject constructor(
    dispatcher: CoroutineDispatcher,
    @ApplicationContext private val context: Context,
    private val sourcePointDataSource: SourcePointDataSource,
    private val userConsentStorageDataSource: UserConsentStorageDataSource,
    private val activeActivityProvider: ActiveActivityProvider,
    private val firebaseAnalyticsRepository: FirebaseAnalyticsRepository,
    private val consentDisplayState: ConsentDisplayState,
    private val featureTogglesRepository: FeatureTogglesRepository,
) : ConsentRepository {

    /**
     * SupervisorJob keeps one failed write from cancelling the others, and the scope is never
     * cancelled here.
     */
    private val scope = CoroutineScope(SupervisorJob() + dispatcher)

    init {
        // Assigning replaces any listener set before, and each consent the SDK reports is written
        // to the stored preference asynchronously.
        sourcePointDataSource.onConsentChangeListener = OnConsentChangeListener { consent ->
            scope.launch { userConsentStorageDataSource.consentPreference.setValue(consent) }
        }
    }

    override fun observeUserConsent(): Flow<UserConsent?> = userConsentStorageDataSource.consentPreference.values

    override fun observeClientId(): Flow<String?> = getClientId().map { it?.value }

    override fun getClientId(): Flow<ClientId?> = userConsentStorageDataSource.getClientId()

    override fun observeSessionId(): Flow<String?> = userConsentStorageDataSource.getSession().map { it?.value }

    override fun getUserAuthId(): Flow<String> = userConsentStorageDataSource.getSafeUserAuthId()

    override fun observePrivacyCenterDisplayState(): Flow<PrivacyCenterDisplayState> = consentDisplayState.privacyCenter

    /**
     * Asks the consent SDK, not the stored preference, whether anything is consented.
     */
    override fun hasConsent(): Boolean = sourcePointDataSource.hasConsentedToAny()

    override suspend fun isConsentDialogNeeded(): Boolean {
        // Only the first emission of the toggle counts, and a flow that completes empty or a null
        // toggle counts as disabled.
        val enabled = featureTogglesRepository.observeToggle(FeatureToggleSpecification.ConsentSourcePoint).firstOrNull()?.isEnabled ?: false
        // So the dialog is needed only when the toggle is on and no consent is stored yet.
        return enabled && userConsentStorageDataSource.consentPreference.value == null
    }

    override fun refreshConsent() {
        scope.launch {
            val consent = userConsentStorageDataSource.consentPreference.value
            // No session is kept or renewed unless the stored consent has consentedAll true, and a
            // null consent also stops here.
            if (consent?.consentedAll != true) return@launch
            val now = System.currentTimeMillis()
            val session = userConsentStorageDataSource.getSession().first()
            // A new random session id replaces a missing one or one idle for more than 30 minutes.
            // For example, last use at 10:00 and now at 10:45 gives 45 > 30 and a new id, while
            // now at exactly 10:30 keeps the old one.
            if (session == null || now - userConsentStorageDataSource.getLastUsageTimeStamp() > sessionTimeout.inWholeMilliseconds) {
                userConsentStorageDataSource.storeUserSession(UUID.randomUUID().toString())
            }
            // The timestamp moves to now in both cases, so regular calls keep the same session
            // alive.
            userConsentStorageDataSource.updateUsageTimeStamp(now)
        }
    }

    override fun resetConsent() {
        scope.launch {
            // Drops the session and zeroes the last-use time, so the next refresh with full
            // consent starts a new session.
            userConsentStorageDataSource.storeUserSession(null)
            userConsentStorageDataSource.updateUsageTimeStamp(0L)
        }
    }

    /**
     * Runs synchronously: it resets the SDK, clears the storage data source and switches off
     * Firebase collection.
     */
    override fun clear() {
        sourcePointDataSource.clear()
        userConsentStorageDataSource.clear()
        firebaseAnalyticsRepository.setAnalyticsEnabled(consented = false)
    }

    override fun showConsentDialog(forceShow: Boolean, refresh: Boolean) {
        // forceShow and refresh both end up as the single force-show extra.
        startConsentActivity(ConsentMessageType.MAIN, forceShow || refresh)
    }

    override fun showPrivacyManager(fromSettings: Boolean) {
        // Reset to NOT_SHOWN before the activity starts. The activity later sets SHOWN and, on
        // destroy, CLOSED.
        consentDisplayState.privacyCenter.value = PrivacyCenterDisplayState.NOT_SHOWN
        startConsentActivity(ConsentMessageType.PRIVACY_CENTER, fromSettings)
    }

    override fun attachWebView(webView: WebView) = sourcePointDataSource.injectAuthId(webView)

    override fun updateConsent(consented: Boolean) {
        // Only a refusal reaches the SDK, as rejectAll, and a consent of true changes nothing
        // there before the refresh.
        if (!consented) sourcePointDataSource.rejectAll()
        refreshConsent()
    }

    private fun startConsentActivity(type: ConsentMessageType, forceShow: Boolean) {
        // Uses the activity the provider reports as current and falls back to the application
        // context.
        val host = activeActivityProvider.currentActivity() ?: context
        val intent = ConsentManagementActivity.createIntent(host, type, forceShow)
        // Android needs FLAG_ACTIVITY_NEW_TASK when an activity is started from a non-activity
        // context, and the identity check detects that case.
        if (host === context) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        host.startActivity(intent)
    }
}

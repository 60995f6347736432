/*
 * Keeps a user's tracking consent, auth id, client id, session id, last usage time and
 * subscription flag in SharedPreferences, each under its own key through a typed Preference
 * wrapper. All wrappers share one coroutine scope built from a SupervisorJob and the injected
 * dispatcher, so a failing child job does not cancel the others. Reads return either a current
 * value or a Flow mapped into ClientId or UserSession entities, while writes are suspend calls.
 * clear resets only the consent, auth id and client id entries.
 */
package de.elletec.plus.framework.ds.preferences.consent

import android.content.SharedPreferences
import de.elletec.plus.entities.preferences.Preference
import de.elletec.plus.framework.ds.preferences.extensions.booleanPreference
import de.elletec.plus.framework.ds.preferences.extensions.longPreference
import de.elletec.plus.framework.ds.preferences.extensions.stringPreference
import de.elletec.plus.framework.ds.preferences.model.PersistedUserConsentPreference
import de.elletec.plus.functionality.tracking.consent.entities.ClientId
import de.elletec.plus.functionality.tracking.consent.entities.UserConsent
import de.elletec.plus.functionality.tracking.consent.entities.UserSession
import de.elletec.plus.functionality.utils.core.logger.Logger
import java.util.UUID
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

class UserConsentStorageDataSourceImpl(
    logger: Logger,
    prefs: SharedPreferences,
    coroutineDispatcher: CoroutineDispatcher,
) : UserConsentStorageDataSource {
    private val scope = CoroutineScope(SupervisorJob() + coroutineDispatcher)

    /**
     * Consent is held by PersistedUserConsentPreference, built on top of the string stored under
     * KEY_PERSISTED_USER_CONSENT, which defaults to null until something is stored.
     */
    private val persistedConsentPreference: Preference<UserConsent?> =
        PersistedUserConsentPreference(
            logger = logger,
            scope = scope,
            persistedUserConsentJsonPref =
                prefs.stringPreference(
                    key = "KEY_PERSISTED_USER_CONSENT",
                    scope = scope,
                    defaultValue = null,
                ),
        )

    /**
     * Unlike the other wrappers this one is public; its empty default is what getSafeUserAuthId
     * treats as having no auth id yet.
     */
    val authIdPreference: Preference<String> =
        prefs.stringPreference(
            key = "KEY_PERSISTED_USER_AUTH_ID",
            scope = scope,
            defaultValue = "",
        )

    private val clientIdPreference: Preference<String?> =
        prefs.stringPreference(
            key = "KEY_PERSISTED_USER_CLIENT_ID",
            scope = scope,
            defaultValue = null,
        )

    private val sessionPreference: Preference<String?> =
        prefs.stringPreference(
            key = "KEY_PERSISTED_USER_SESSION_ID",
            scope = scope,
            defaultValue = null
        )

    /**
     * The 0L default is what getLastUsageTimeStamp returns before updateUsageTimeStamp has ever
     * been called.
     */
    private val sessionUsageTimestampPreference: Preference<Long> =
        prefs.longPreference(
            scope = scope,
            key = "KEY_PERSISTED_USER_SESSION_USAGE_TIMESTAMP",
            defaultValue = 0L
        )

    private val hasPurSubscriptionPreference: Preference<Boolean> =
        prefs.booleanPreference(
            scope = scope,
            key = "KEY_PERSISTED_USER_HAS_PUR_SUBSCRIPTION",
            defaultValue = false,
        )

    override val consentPreference: Preference<UserConsent?>
        get() = persistedConsentPreference

    // Generates and stores a random auth id when none is stored yet.
    override fun getSafeUserAuthId(): Flow<String> = flow {
        if (authIdPreference.value.isEmpty()) {
            authIdPreference.setValue(UUID.randomUUID().toString())
        }
        emit(authIdPreference.value)
    }

    override fun getClientId(): Flow<ClientId?> =
        clientIdPreference.values.map { clientId: String? -> clientId?.let { ClientId(it) } }

    override suspend fun storeClientId(clientId: String?) {
        clientIdPreference.setValue(clientId)
    }

    override fun getSession(): Flow<UserSession?> =
        sessionPreference.values.map { sessionId -> sessionId?.let { UserSession(it) } }

    override fun getLastUsageTimeStamp(): Long {
        return sessionUsageTimestampPreference.value
    }

    override suspend fun updatePurSubscription(hasPurSubscription: Boolean) {
        hasPurSubscriptionPreference.setValue(hasPurSubscription)
    }

    override suspend fun updateUsageTimeStamp(usageTimeStamp: Long) {
        sessionUsageTimestampPreference.setValue(usageTimeStamp)
    }

    override suspend fun storeUserSession(userSession: String?) {
        sessionPreference.setValue(userSession)
    }

    /**
     * Answers from the flag written by updatePurSubscription, so it stays false until that call
     * stores true.
     */
    override fun isUserConsentGiven(): Boolean {
        return hasPurSubscriptionPreference.value
    }

    /**
     * The session id, usage timestamp and subscription flag are not reset here, so they survive a
     * clear.
     */
    override fun clear() {
        consentPreference.clear()
        authIdPreference.clear()
        clientIdPreference.clear()
    }
}

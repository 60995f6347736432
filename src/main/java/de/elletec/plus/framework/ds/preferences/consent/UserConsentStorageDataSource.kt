package de.elletec.plus.framework.ds.preferences.consent

import de.elletec.plus.entities.preferences.Preference
import kotlinx.coroutines.flow.Flow

/**
 * PreferencesModule backs this with the encrypted Preferences.Consent store. getSession() may
 * return null instead of a flow, so callers must check before collecting.
 */
interface UserConsentStorageDataSource {

    /**
     * Returns true if user has given his
     * consent to tracking services usage
     */
    fun isUserConsentGiven(): Boolean

    /**
     * Reset user consent
     */
    fun clear()

    /**
     * Returns stored [Preference] instance
     */
    fun getConsentPreference(): Preference?

    /**
     * Observes changes regarding stored [Preference]
     */
    fun observeConsentPreference(): Flow<Any>

    /**
     * Store client's ID to [Preference]
     */
    suspend fun storeClientId(clientId: String)

    /**
     * Observe user consent state changes
     */
    fun observeConsentState(): Flow<Any>

    /**
     * User's current session reference
     */
    fun getSession(): Flow<Any>?

    /**
     * Returns the last stored timeStamp
     */
    fun getLastUsageTimeStamp(): Long

    /**
     * Updates user's pur banner subscription
     */
    suspend fun updatePurSubscription(hasPurSubscription: Boolean)

    /**
     * Updates user's last activity date time
     *
     * @param usageTimeStamp - the timestamp
     */
    suspend fun updateUsageTimeStamp(usageTimeStamp: Long)

    /**
     * Store user session to [Preference]
     *
     * @param userSession user session in string format
     */
    suspend fun storeUserSession(userSession: String)
}

package de.elletec.plus.framework.ds.preferences.consent

import de.elletec.plus.entities.preferences.Preference
import de.elletec.plus.functionality.tracking.consent.entities.ClientId
import de.elletec.plus.functionality.tracking.consent.entities.UserConsent
import de.elletec.plus.functionality.tracking.consent.entities.UserSession
import kotlinx.coroutines.flow.Flow

/**
 * PreferencesModule backs this with the encrypted Preferences.Consent store.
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
     * The stored user consent [Preference]
     */
    val consentPreference: Preference<UserConsent?>

    /**
     * The user's auth id; a random one is stored when none is
     */
    fun getSafeUserAuthId(): Flow<String>

    /**
     * Observes the stored client's ID
     */
    fun getClientId(): Flow<ClientId?>

    /**
     * Store client's ID to [Preference]
     */
    suspend fun storeClientId(clientId: String?)

    /**
     * User's current session reference
     */
    fun getSession(): Flow<UserSession?>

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
    suspend fun storeUserSession(userSession: String?)
}

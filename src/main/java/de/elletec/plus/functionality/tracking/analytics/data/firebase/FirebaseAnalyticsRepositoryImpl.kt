/*
 * Passes the sign-in state, the collection switch, consent types and data resets on to Firebase
 * Analytics, and logs only the collection switch.
 */
package de.elletec.plus.functionality.tracking.analytics.data.firebase

import android.content.Context
import com.google.firebase.analytics.FirebaseAnalytics
import de.elletec.plus.functionality.tracking.analytics.abstraction.FirebaseAnalyticsRepository
import de.elletec.plus.functionality.utils.core.logger.Logger

private val TAG = FirebaseAnalyticsRepositoryImpl::class.java.simpleName

/**
 * Without an explicit analytics argument, the FirebaseAnalytics instance for context is used, and
 * context is not kept beyond that call.
 */
class FirebaseAnalyticsRepositoryImpl(
    context: Context,
    private val logger: Logger,
    private val analytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(context),
) : FirebaseAnalyticsRepository {

    /**
     * Stored as the user property signed_in with the text "true" or "false".
     */
    override fun setUserSignedIn(signedIn: Boolean) =
        analytics.setUserProperty("signed_in", signedIn.toString())

    override fun setAnalyticsEnabled(consented: Boolean) {
        logger.d(TAG, "analytics collection enabled: $consented")
        analytics.setAnalyticsCollectionEnabled(consented)
    }

    override fun setAdPersonalization(consented: Boolean) =
        setConsent(FirebaseAnalytics.ConsentType.AD_PERSONALIZATION, consented)

    override fun setAdUserData(consented: Boolean) =
        setConsent(FirebaseAnalytics.ConsentType.AD_USER_DATA, consented)

    /**
     * Firebase clears this app's analytics data on the device and resets the app instance id.
     */
    override fun resetAppInstanceId() = analytics.resetAnalyticsData()

    /**
     * Sends a map with just the one consent type, with true mapped to GRANTED and false to DENIED.
     */
    private fun setConsent(type: FirebaseAnalytics.ConsentType, consented: Boolean) =
        analytics.setConsent(mapOf(type to if (consented) FirebaseAnalytics.ConsentStatus.GRANTED else FirebaseAnalytics.ConsentStatus.DENIED))
}

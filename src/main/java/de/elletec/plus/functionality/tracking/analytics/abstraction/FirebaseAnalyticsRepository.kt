/*
 * Defines Firebase Analytics state: sign-in status, consent flags for analytics and ads, and an
 * app instance id reset.
 */
package de.elletec.plus.functionality.tracking.analytics.abstraction

interface FirebaseAnalyticsRepository {
    fun setUserSignedIn(signedIn: Boolean)
    fun setAnalyticsEnabled(consented: Boolean)
    fun setAdPersonalization(consented: Boolean)
    fun setAdUserData(consented: Boolean)
    fun resetAppInstanceId()
}

/*
 * Defines the Adjust operations: SDK start, lifecycle resume and pause, and consent.
 */
package de.elletec.plus.functionality.tracking.analytics.abstraction

interface AdjustRepository {
    fun start()
    fun onResume()
    fun onPause()
    fun setConsent(consented: Boolean)
}

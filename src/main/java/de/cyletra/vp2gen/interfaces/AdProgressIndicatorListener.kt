/*
 * Receives ad progress values, each of them nullable, and shows or hides the ad progress
 * indicator.
 */
package de.cyletra.vp2gen.interfaces

interface AdProgressIndicatorListener {
    fun updateAdProgressIndicator(totalCommercialsDurationInSeconds: Double?,
                                  totalCommercialsCurrentTimeInSeconds: Double?,
                                  progress: Int?)
    fun updateAdProgressIndicatorVisibility(show: Boolean)
}

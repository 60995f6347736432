/*
 * Callback that receives the new closed-caption state as one activated flag.
 */
package de.cyletra.vp2gen.interfaces

interface CloseCaptionsChangedListener {
    fun onCloseCaptionsChanged(isActivated: Boolean)
}

/*
 * Callback that receives frame-rate values; PlayerFPSController implements it.
 */
package de.cyletra.vp2gen.core.player

internal interface PlayerFPSListener {
    fun onFPSChanged(fps: Double)
}

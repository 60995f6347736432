/*
 * GeoblockCheck calls it on the main thread when playback is blocked.
 */
package de.cyletra.vp2gen.interfaces

interface OnGeoblockedListener {
    fun onGeoblocked()
}

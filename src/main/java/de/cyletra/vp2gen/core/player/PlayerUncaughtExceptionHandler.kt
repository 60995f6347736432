/*
 * A single callback that receives a throwable for an implementation to handle.
 */
package de.cyletra.vp2gen.core.player

interface PlayerUncaughtExceptionHandler {
    fun handleUncaught(t: Throwable)
}

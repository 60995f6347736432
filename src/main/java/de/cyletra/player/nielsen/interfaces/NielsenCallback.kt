/*
 * Callback interface with a single no-argument completion method.
 */
package de.cyletra.player.nielsen.interfaces

interface NielsenCallback {
    fun onComplete()
}

/*
 * A single-method fun interface, so a lambda can receive each PlayerCoreError.
 */
package de.cyletra.vp2gen.interfaces

import de.cyletra.vp2gen.error.PlayerCoreError

fun interface PlayerCoreErrorListener {
    fun onError(error: PlayerCoreError)
}

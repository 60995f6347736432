/*
 * Lets callers subscribe and unsubscribe listeners that receive player core errors.
 */
package de.cyletra.vp2gen.error

import de.cyletra.vp2gen.interfaces.PlayerCoreErrorListener

interface PlayerCoreErrorProvider {
    fun registerPlayerCoreErrorListener(listener: PlayerCoreErrorListener)
    fun unregisterPlayerCoreErrorListener(listener: PlayerCoreErrorListener)
}

/*
 * Open base for many of the player exceptions here; it extends IllegalStateException, and the
 * cause is optional.
 */
package de.cyletra.vp2gen.exception

open class PlayerException(message: String, cause: Throwable? = null) :
    IllegalStateException(message, cause)

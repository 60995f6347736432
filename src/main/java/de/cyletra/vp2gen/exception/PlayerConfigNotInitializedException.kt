/*
 * Open PlayerException subtype for an uninitialised configuration; the cause is optional.
 */
package de.cyletra.vp2gen.exception

open class PlayerConfigNotInitializedException(message: String, cause: Throwable? = null) : PlayerException(message, cause)

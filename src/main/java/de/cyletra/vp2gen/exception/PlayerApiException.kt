/*
 * Open IllegalStateException base that NoPlayerException extends; the cause is optional.
 */
package de.cyletra.vp2gen.exception

open class PlayerApiException(message: String, cause: Throwable? = null) : IllegalStateException(message, cause)

/*
 * Open PlayerException base for deserialization failures, with an optional cause.
 */
package de.cyletra.vp2gen.exception

open class PlayerDeserializationException(message: String, cause: Throwable? = null) : PlayerException(message, cause)

/*
 * Defines an IllegalStateException subtype that carries a message and an optional underlying
 * cause.
 */
package de.cyletra.vp2gen.stus

class PlayerFetchManifestException(
    message: String,
    cause: Throwable? = null,
) : IllegalStateException(message, cause)

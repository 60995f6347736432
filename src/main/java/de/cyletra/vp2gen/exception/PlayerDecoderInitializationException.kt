/*
 * PlayerException for decoder initialisation failures; the cause argument is optional.
 */
package de.cyletra.vp2gen.exception

class PlayerDecoderInitializationException(
    message: String,
    cause: Throwable? = null,
) : PlayerException(message, cause)

package de.cyletra.vp2gen.exception

/**
 * The message parameter (not nullable) should describe the error cause.
 */
class PlayerNetworkException(message: String, cause: Throwable? = null) : IllegalStateException(message, cause)

/*
 * A PlayerApiException, and so an IllegalStateException, with a default message when none is
 * passed.
 */
package de.cyletra.vp2gen.exception

class NoPlayerException(message: String = "No player instance available.", cause: Throwable? = null) :
    PlayerApiException(message = message, cause = cause)

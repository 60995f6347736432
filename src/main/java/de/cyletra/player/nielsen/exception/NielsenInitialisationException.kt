/*
 * Initialisation error that always wraps an underlying cause with a message.
 */
package de.cyletra.player.nielsen.exception

class NielsenInitialisationException(
    message: String,
    cause: Throwable
) : NielsenException(message, cause)

/*
 * Sealed base of all manifest-fetch errors, so callers can match them exhaustively.
 */
package de.cyletra.vp2gen.stus

import de.cyletra.vp2gen.exception.PlayerException

sealed class PlayerStusException(message: String, throwable: Throwable? = null) :
    PlayerException(message, throwable)

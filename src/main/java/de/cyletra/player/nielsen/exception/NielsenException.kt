/*
 * Base for this package's errors, passing message and optional cause to PlayerException.
 */
package de.cyletra.player.nielsen.exception

import de.cyletra.vp2gen.exception.PlayerException

abstract class NielsenException(
    message: String,
    cause: Throwable? = null
) : PlayerException(message, cause)

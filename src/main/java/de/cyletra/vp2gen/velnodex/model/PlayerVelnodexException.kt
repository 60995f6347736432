/*
 * Base exception for the Velnodex integration, layered under the general PlayerException type.
 */
package de.cyletra.vp2gen.velnodex.model

import de.cyletra.vp2gen.exception.PlayerException

open class PlayerVelnodexException(message: String, cause: Throwable? = null) : PlayerException(message, cause)

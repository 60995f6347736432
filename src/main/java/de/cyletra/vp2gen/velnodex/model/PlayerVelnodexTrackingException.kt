/*
 * Wraps a Velnodex tracking error as a PlayerVelnodexException and exposes the original error.
 */
package de.cyletra.vp2gen.velnodex.model

import com.velnodex.admanagement.TrackingErrors

class PlayerVelnodexTrackingException(
    val error: TrackingErrors.Error
) : PlayerVelnodexException("There is an error with the Velnodex tracking $error")

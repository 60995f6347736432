/*
 * Wraps a Velnodex session error as a PlayerVelnodexException and keeps that error on the
 * exception.
 */
package de.cyletra.vp2gen.velnodex.model

import com.velnodex.admanagement.AnalyticEventObserver

class PlayerVelnodexSessionException(
    val error: AnalyticEventObserver.SessionError
) : PlayerVelnodexException("There is an error with the Velnodex session $error")

/*
 * Receives the ad SDK's analytic callbacks for a session. Break and advert lifecycle events, early
 * returns and tracking events are only written to the debug log through Timber. Session and
 * tracking errors are wrapped in the matching PlayerVelnodexException subtypes and handed to the
 * error reporting provider, so they reach the app's error reporting instead of only the log.
 */
package de.cyletra.vp2gen.velnodex.model

import com.velnodex.admanagement.AdBreak
import com.velnodex.admanagement.Advert
import com.velnodex.admanagement.AnalyticEventObserver
import com.velnodex.admanagement.Session
import com.velnodex.admanagement.TrackingErrors

import de.cyletra.vp2gen.error.PlayerErrorReportingProvider

import timber.log.Timber

class VelnodexEventObserver(val errorReportingProvider: PlayerErrorReportingProvider) : AnalyticEventObserver {

    override fun onAdvertBreakEnd(session: Session) {
        Timber.d("PlayerVelnodexController::+++-> Ad break end")
    }

    override fun onAdvertBreakStart(adBreak: AdBreak?, session: Session) {
        Timber.d("PlayerVelnodexController::+++-> Ad break start")
    }

    override fun onAdvertEnd(session: Session) {
        Timber.d("PlayerVelnodexController::+++-> Advert end")
    }

    override fun onAdvertStart(advert: Advert, session: Session) {
        Timber.d("PlayerVelnodexController::+++-> Advert start")
    }

    override fun onEarlyReturn(adBreak: AdBreak, session: Session) {
        Timber.d("PlayerVelnodexController::+++-> Adbreak early return:" + adBreak.identifier)
    }

    /**
     * A timeout leaves an extra breadcrumb before the report. Every session error, timeouts
     * included, is then reported.
     */
    override fun onSessionError(error: AnalyticEventObserver.SessionError, session: Session) {
        if (AnalyticEventObserver.SessionError.TIMEOUT == error) {
            errorReportingProvider.leaveBreadcrumb("PlayerVelnodexController::+++-> Session Timeout")
        }

        errorReportingProvider.report(PlayerVelnodexSessionException(error), "Error in velnodex session.")
    }

    override fun onTrackingError(error: TrackingErrors.Error, session: Session) {
        errorReportingProvider.report(PlayerVelnodexTrackingException(error), "Error in velnodex tracking.")
    }

    override fun onTrackingEvent(type: String, session: Session) {
        Timber.d("PlayerVelnodexController::+++-> Advert tracking:$type")
    }

    /**
     * Analytic updates are received but produce no log entry or report.
     */
    override fun onAnalyticUpdate(session: Session) {
        // intentionally empty
    }
}

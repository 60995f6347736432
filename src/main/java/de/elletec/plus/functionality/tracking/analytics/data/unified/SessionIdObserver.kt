package de.elletec.plus.functionality.tracking.analytics.data.unified

import de.elletec.plus.functionality.tracking.analytics.data.unified.mapper.toSession

internal class SessionIdObserver(private val impl: UnifiedAnalyticsDataSourceImpl) {
    suspend operator fun invoke(sessionId: String?) {
        sessionId
            ?.let {
                // A non-null id sets the flag, so one null right after it leaves the session
                // untouched.
                impl.isPreviousConsent = true
                impl.trackingService.updateSession(sessionId.toSession())
                impl.logger.i(tag, "session changed: $it")
            }
            // The first missing session after a set one only clears the flag; later ones reset the session.
            ?: if (impl.isPreviousConsent) {
                impl.isPreviousConsent = false
            } else {
                impl.trackingService.resetSession()
            }
    }
}

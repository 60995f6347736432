/*
 * Reports consent changes to the tracking service, but only for consent flagged wasUserAction.
 */
package de.elletec.plus.functionality.tracking.analytics.data.unified

import de.elletec.plus.functionality.tracking.analytics.data.unified.mapper.toConsent
import de.elletec.plus.functionality.tracking.consent.entities.UserConsent

import kotlinx.coroutines.delay

internal class ConsentChangedTrackingAction(
    private val impl: UnifiedAnalyticsDataSourceImpl
) {
    suspend operator fun invoke(consent: UserConsent?) {
        // A null consent is skipped and nothing is reported.
        if (consent == null) return
        if (consent.wasUserAction) {
            // The report is sent only after the oneSecond delay, and the caller stays suspended
            // until then; if the coroutine is cancelled during the wait, the report is dropped.
            delay(oneSecond)
            impl.trackingService.trackConsentChanged(
                consent = consent.toConsent()
            )
        }
    }
}

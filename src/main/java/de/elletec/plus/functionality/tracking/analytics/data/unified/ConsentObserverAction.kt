/*
 * Applies each consent update to the shared data source and then logs it; null resets consent and
 * any other value is applied.
 */
package de.elletec.plus.functionality.tracking.analytics.data.unified

import de.elletec.plus.functionality.tracking.consent.entities.UserConsent

internal class ConsentObserverAction(
    private val impl: UnifiedAnalyticsDataSourceImpl
) {
    suspend operator fun invoke(consent: UserConsent?) {
        if (consent == null) impl.resetConsent()
        else impl.applyUserConsent(userConsent = consent)

        // After a reset, both logged fields print as null because consent itself is null.
        impl.logger.i(
            tag, "consent changed: [" +
                    "consentedAll: ${consent?.consentedAll}, " +
                    "tcString: ${consent?.tcString}]"
        )
    }
}

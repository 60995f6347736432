/*
 * Reacts to auth state changes by sending the signed-in account id to the tracking service and
 * logging it.
 */
package de.elletec.plus.functionality.tracking.analytics.data.unified

import de.elletec.plus.functionality.core.auth.entities.AppAuthState

internal class AuthStateObserverAction(
    private val impl: UnifiedAnalyticsDataSourceImpl
) {
    /**
     * Does nothing for states other than SignedIn or when
     * deprecatedDefaultProfilePersonalizationId is null.
     */
    suspend operator fun invoke(authState: AppAuthState) {
        ((authState as? AppAuthState.SignedIn))?.deprecatedDefaultProfilePersonalizationId?.let { accountId ->
            impl.trackingService.updateAccountId(accountId = accountId)
            impl.logger.i(tag, "account changed: $accountId")
        }
    }
}

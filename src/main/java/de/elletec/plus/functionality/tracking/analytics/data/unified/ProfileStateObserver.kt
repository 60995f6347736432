/*
 * Clears the tracking account when the auth state is Guest; for every other state it does nothing.
 */
package de.elletec.plus.functionality.tracking.analytics.data.unified

import de.elletec.plus.functionality.core.auth.entities.AppAuthState

internal class ProfileStateObserver(private val impl: UnifiedAnalyticsDataSourceImpl) {
    /**
     * Suspends until clearAccount finishes.
     */
    suspend operator fun invoke(state: AppAuthState) =
        when (state) {
            is AppAuthState.Guest -> impl.trackingService.clearAccount()
            else -> Unit
        }
}

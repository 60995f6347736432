/*
 * Puts the tracking service into offline mode exactly when the device is not online.
 */
package de.elletec.plus.functionality.tracking.analytics.data.unified

internal class ConnectivityObserverAction(
    private val impl: UnifiedAnalyticsDataSourceImpl
) {
    suspend operator fun invoke(online: Boolean) {
        impl.trackingService.setOfflineModeEnabled(enable = !online)
    }
}

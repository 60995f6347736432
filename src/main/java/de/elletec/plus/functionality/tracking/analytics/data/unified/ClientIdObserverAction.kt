/*
 * Records each client id change on the shared data source and logs it.
 */
package de.elletec.plus.functionality.tracking.analytics.data.unified

import de.elletec.plus.functionality.tracking.consent.entities.ClientId

internal class ClientIdObserverAction(
    private val impl: UnifiedAnalyticsDataSourceImpl
) {
    private suspend fun invokeWithClientId(clientId: ClientId?) {
        // A null id is also stored, so it replaces any earlier value, and it is logged as the text
        // "null".
        impl.clientId = clientId
        impl.logger.i(tag, "client id changed: ${clientId?.toString() ?: "null"}")
    }

    suspend operator fun invoke(item: ClientId?) {
        invokeWithClientId(item)
    }
}

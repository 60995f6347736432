package com.garlemex.sdk.internal.analytics.eventlogs

import com.garlemex.sdk.internal.core.model.Offline
import com.garlemex.sdk.internal.core.model.OfflineItem

/**
 * A failed playback of an offline item, logged as a playback_errors event of [DeliveryBody.apiVersion].
 */
sealed class DeliveryEvent {

    data class DeliveryBody(
        val error: OfflineItem.OfflineItemRecord,
        val media: Offline.OfflineRecord,
        val apiVersion: ApiVersion,
    ) : DeliveryEvent() {

        enum class ApiVersion {
            VERSION_1_0_0,
            VERSION_1_0_1,
        }
    }
}

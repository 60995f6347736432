/*
 * Contract for fetching advertising by rrn, platform and device, with progress and the result
 * reported as a flow of load events.
 */
package de.elletec.plus.functionality.shared.advertising.data.graphql.api

import de.elletec.plus.utils.core.loading.LoadEvent
import de.elletec.plus.functionality.player.mediaplayer.entities.Advertising
import kotlinx.coroutines.flow.Flow

interface AdvertisingGraphQlDataSource {
    fun getAdvertising(rrn: String, platform: String, device: String) : Flow<LoadEvent<Advertising>>
}

/*
 * Declares the source that turns an advertising rrn into a flow of load events carrying
 * Advertising.
 */
package de.elletec.plus.functionality.shared.advertising.abstractions

import de.elletec.plus.utils.core.loading.LoadEvent
import de.elletec.plus.functionality.player.mediaplayer.entities.Advertising
import kotlinx.coroutines.flow.Flow

interface AdvertisingRepository {

    fun getAdvertising(rrn: String) : Flow<LoadEvent<Advertising>>
}

/*
 * Declares a stream of advertising info that is never null and comes without load-event wrapping.
 */
package de.elletec.plus.interactor.repositories

import de.elletec.plus.functionality.advertisingInfo.entities.AdvertisingInfo
import kotlinx.coroutines.flow.Flow

interface AdvertisingInfoRepository {
    fun observeAdvertisingInfo(): Flow<AdvertisingInfo>
}

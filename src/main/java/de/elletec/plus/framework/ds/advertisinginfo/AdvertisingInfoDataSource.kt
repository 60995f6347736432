/*
 * Contract for a source that hands advertising info to collectors as a Flow.
 */
package de.elletec.plus.framework.ds.advertisinginfo

import de.elletec.plus.functionality.advertisingInfo.entities.AdvertisingInfo
import kotlinx.coroutines.flow.Flow

interface AdvertisingInfoDataSource {
    fun observeAdvertisingInfo(): Flow<AdvertisingInfo>
}

/*
 * Declares one operation that returns a Flow of identifier strings, implemented by
 * AdvertisingIdDataSourceImpl.
 */
package de.elletec.plus.framework.ds.advertisingid

import kotlinx.coroutines.flow.Flow

interface AdvertisingIdDataSource {

    fun getId(): Flow<String>
}

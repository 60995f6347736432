/*
 * Gives callers device-restriction data on top of DeviceRestrictionDataSource, mostly by passing
 * its flows through. The one added step filters a device's registered Rrns by a string prefix.
 * unregister suspends and drains the mutation flow rather than returning it.
 */
package de.elletec.plus.functionality.shared.devicerestricton

import de.elletec.plus.entities.common.Rrn
import de.elletec.plus.utils.core.loading.LoadEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.map
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
@Suppress("unused")
class DeviceRestrictionRepository @Inject constructor(
  private val deviceRestrictionDataSource: DeviceRestrictionDataSource
) {

  /**
   * Gives the unfiltered list exactly as the data source emits it.
   */
  fun getDeviceRrns(deviceId: String): Flow<LoadEvent<List<Rrn>>> =
    deviceRestrictionDataSource.getDownloadDeviceRegisteredRrns(deviceId)

  /**
   * Loading and Error events pass through unchanged; only Success data is filtered. For example,
   * prefix "x:" over [x:1, y:2, x:3] leaves [x:1, x:3].
   */
  fun getDownloadDeviceRegisteredRrns(deviceId: String, rrnPrefix: String): Flow<LoadEvent<List<Rrn>>> =
    getDeviceRrns(deviceId).map { event ->
      when (event) {
        is LoadEvent.Error, is LoadEvent.Loading -> event
        is LoadEvent.Success ->
          LoadEvent.Success(
            data = event.data.filter { rrn -> rrn.value.startsWith(rrnPrefix) }
          )
      }
    }

  fun register(deviceId: String, rrn: Rrn): Flow<LoadEvent<Boolean>> =
    deviceRestrictionDataSource.register(deviceId, rrn)

  suspend fun unregister(deviceId: String, rrn: Rrn) {
    // collect() with no action drains the flow, so this returns only once the flow completes.
    // Emitted values, including any Error event, are discarded.
    deviceRestrictionDataSource.unregister(deviceId, rrn).collect()
  }
}

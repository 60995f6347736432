/*
 * Wraps the device-restriction GraphQL operations as flows of load events. One query lists the
 * Rrns registered for a device. One mutation, sent with an ADD or REMOVE action, registers or
 * unregisters an Rrn. Every call goes through statefulCachedAuthApiCall with skipCache set to
 * true. Each call supplies the Apollo operation to run and a transform from response data to the
 * emitted value.
 */
package de.elletec.plus.functionality.shared.devicerestricton

import com.apollographql.apollo3.ApolloClient
import de.elletec.plus.entities.common.Rrn
import de.elletec.plus.functionality.shared.core.graphql.schema.type.DeviceDownloadAction
import de.elletec.plus.functionality.shared.core.stateful.graphql.api.StatefulGraphQlDataSource
import de.elletec.plus.functionality.shared.devicerestriction.graphql.api.schema.DownloadDeviceRestrictionMutation
import de.elletec.plus.functionality.shared.devicerestriction.graphql.api.schema.GetDownloadDeviceRegisteredRrnsQuery
import de.elletec.plus.utils.core.loading.LoadEvent
import kotlinx.coroutines.flow.Flow
import de.elletec.plus.functionality.shared.core.stateful.graphql.api.annotations.RtlApolloClient
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The class implements StatefulGraphQlDataSource by forwarding to the injected implementation, so
 * statefulCachedAuthApiCall comes from that object. The operations run on the Apollo client
 * qualified by RtlApolloClient.
 */
@Singleton
@Suppress("unused")
class DeviceRestrictionDataSource @Inject constructor(
  @RtlApolloClient private val apolloClient: ApolloClient,
  statefulGraphQlDataSourceImpl: StatefulGraphQlDataSource
) : StatefulGraphQlDataSource by statefulGraphQlDataSourceImpl {

  /**
   * Each returned ID string becomes an Rrn, in server order. An empty list from the server gives
   * an empty result.
   */
  fun getDownloadDeviceRegisteredRrns(
    deviceId: String
  ): Flow<LoadEvent<List<Rrn>>> =
    statefulCachedAuthApiCall(
      skipCache = true,
      transform = { data, _ -> data.deviceDownloads.map { Rrn(it) } },
      apolloCall = { apolloClient.query(GetDownloadDeviceRegisteredRrnsQuery(deviceId)) }
    )

  /**
   * Emits the server's Boolean deviceDownload answer. The Rrn is sent as its raw value through the
   * rrn variable.
   */
  fun register(
    deviceId: String,
    rrn: Rrn
  ): Flow<LoadEvent<Boolean>> =
    statefulCachedAuthApiCall(
      skipCache = true,
      transform = { data, _ -> data.deviceDownload },
      apolloCall = {
        apolloClient.mutation(
          DownloadDeviceRestrictionMutation(
            deviceId = deviceId,
            action = DeviceDownloadAction.ADD,
            rrn = rrn.value
          )
        )
      }
    )

  /**
   * Same mutation and transform as register; only the action differs, REMOVE instead of ADD.
   */
  fun unregister(
    deviceId: String,
    rrn: Rrn
  ): Flow<LoadEvent<Boolean>> =
    statefulCachedAuthApiCall(
      skipCache = true,
      transform = { data, _ -> data.deviceDownload },
      apolloCall = {
        apolloClient.mutation(
          DownloadDeviceRestrictionMutation(
            deviceId = deviceId,
            action = DeviceDownloadAction.REMOVE,
            rrn = rrn.value
          )
        )
      }
    )
}

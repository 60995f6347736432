/*
 * Converts between JsonableLinkedDevice and Endpoint, with each direction building its target from
 * three positional values. TrackEntityMapper applies it to each linked device.
 */
package com.garlemex.sdk.internal.entity

import com.garlemex.sdk.internal.playback.channel.Endpoint
import com.garlemex.sdk.internal.playlog.JsonableLinkedDevice
import com.garlemex.sdk.internal.mapping2.Mapper

internal class ItemEntityMapper : Mapper<JsonableLinkedDevice, Endpoint> {
    override fun toBusinessEntity(entity: JsonableLinkedDevice) =
        Endpoint(entity.deviceType, entity.name, entity.type)

    override fun toPublicEntity(businessEntity: Endpoint) =
        JsonableLinkedDevice(businessEntity.id, businessEntity.name, businessEntity.direction)
}

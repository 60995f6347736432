/*
 * Converts a JsonableStreamContext into a StringPair holding id as first and type as second.
 * toPublicEntity passes first and second back positionally.
 */
package com.garlemex.sdk.internal.entity

import com.garlemex.sdk.internal.playlog.JsonableStreamContext
import com.garlemex.sdk.internal.mapping2.Mapper
import com.garlemex.sdk.internal.ca.model.StringPair

internal class ProfileEntityMapper : Mapper<JsonableStreamContext, StringPair> {
    override fun toBusinessEntity(entity: JsonableStreamContext) =
        StringPair(entity.id, entity.type)

    override fun toPublicEntity(businessEntity: StringPair) =
        JsonableStreamContext(businessEntity.first, businessEntity.second)
}

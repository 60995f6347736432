/*
 * Converts between JsonableMedia and ContentSource2 with three positional values each way. Both
 * directions carry id and type, while the third value is encoding going in and title going out.
 */
package com.garlemex.sdk.internal.entity

import com.garlemex.sdk.internal.playlog.JsonableMedia
import com.garlemex.sdk.internal.mapping2.Mapper
import com.garlemex.sdk.internal.core.content.ContentSource2

internal class SubEntityMapper : Mapper<JsonableMedia, ContentSource2> {
    override fun toBusinessEntity(entity: JsonableMedia) =
        ContentSource2(entity.id, entity.type, entity.encoding)

    override fun toPublicEntity(businessEntity: ContentSource2) =
        JsonableMedia(businessEntity.id, businessEntity.type, businessEntity.title)
}

/*
 * Exposes a companion ObjectType descriptor with the GraphQL type name UpsellingNoticeV2DTO, built
 * once.
 */
package de.elletec.plus.functionality.shared.core.graphql.schema.type

import com.apollographql.apollo3.api.ObjectType

class UpsellingNoticeV2DTO {
    companion object {
        val type: ObjectType = ObjectType.Builder("UpsellingNoticeV2DTO").build()
    }
}

/*
 * Adapts UserMetadataQuery.Me to Apollo's ResponseFieldMapper interface by passing the reader
 * unchanged to Me.fromReader.
 */
package com.garlemex.sdk.internal.e.liveToken

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class MeMapper() : ResponseFieldMapper<UserMetadataQuery.Me> {
    override fun map(reader: ResponseReader): UserMetadataQuery.Me {
        return UserMetadataQuery.Me.fromReader(reader)
    }
}

/*
 * Adapts UserMetadataQuery.User to Apollo's ResponseFieldMapper interface by passing the reader
 * straight to User.fromReader.
 */
package com.garlemex.sdk.internal.e.liveToken

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class UserMapper() : ResponseFieldMapper<UserMetadataQuery.User> {
    override fun map(reader: ResponseReader): UserMetadataQuery.User {
        return UserMetadataQuery.User.fromReader(reader)
    }
}

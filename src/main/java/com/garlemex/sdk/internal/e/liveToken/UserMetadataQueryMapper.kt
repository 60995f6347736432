/*
 * Maps a whole UserMetadataQuery response to Data by forwarding the reader to Data.fromReader, the
 * same work UserMetadataDataMapper does.
 */
package com.garlemex.sdk.internal.e.liveToken

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class UserMetadataQueryMapper() : ResponseFieldMapper<UserMetadataQuery.Data> {
    override fun map(reader: ResponseReader): UserMetadataQuery.Data {
        return UserMetadataQuery.Data.fromReader(reader)
    }
}

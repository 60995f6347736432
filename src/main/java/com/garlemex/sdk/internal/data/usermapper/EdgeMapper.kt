package com.garlemex.sdk.internal.data.usermapper

import com.garlemex.sdk.internal.e.liveToken.UserMetadataQuery
import com.garlemex.sdk.internal.metadata.UserMetadata

class EdgeMapper : (UserMetadataQuery.User2) -> UserMetadata {

    /**
     * Copies only the id and the name into UserMetadata.
     */
    override fun invoke(user: UserMetadataQuery.User2): UserMetadata {
        return UserMetadata(
                id = user.id,
                name = user.name
        )
    }
}

/*
 * Copies a user query result's id and name into a UserMetadata object, with no other
 * transformation.
 */
package com.garlemex.sdk.internal.data.usermapper

import com.garlemex.sdk.internal.e.liveToken.UserMetadataQuery
import com.garlemex.sdk.internal.metadata.UserMetadata

internal class EdgeMapper : (UserMetadataQuery.User) -> UserMetadata {

    override fun invoke(user: UserMetadataQuery.User): UserMetadata {
        return UserMetadata(
                id = user.id,
                name = user.name
        )
    }
}

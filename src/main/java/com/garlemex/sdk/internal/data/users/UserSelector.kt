/*
 * Picks the current user from a user metadata query response, returning null when either me or its
 * user is absent.
 */
package com.garlemex.sdk.internal.data.users

import com.garlemex.sdk.internal.e.liveToken.UserMetadataQuery

class UserSelector : (UserMetadataQuery.Data) -> UserMetadataQuery.User? {
    override fun invoke(data: UserMetadataQuery.Data): UserMetadataQuery.User? {
        return data.me?.user
    }
}

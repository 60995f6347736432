package com.garlemex.sdk.internal.data.users

import com.garlemex.sdk.internal.e.liveToken.UserMetadataQuery

class UserSelector : (UserMetadataQuery.Data) -> UserMetadataQuery.User2? {
    /**
     * Returns null when the response has no me, or when me has no user.
     */
    override fun invoke(data: UserMetadataQuery.Data): UserMetadataQuery.User2? {
        return data.me?.user
    }
}

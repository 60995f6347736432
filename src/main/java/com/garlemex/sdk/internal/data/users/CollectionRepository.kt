/*
 * Declares a DispatchSource that holds an Apollo runner and a user mapper; the secondary
 * constructor supplies EdgeMapper as the default mapper.
 */
package com.garlemex.sdk.internal.data.users

import com.garlemex.sdk.internal.graphql.ApolloRunner
import com.garlemex.sdk.internal.data.usermapper.EdgeMapper
import com.garlemex.sdk.internal.e.liveToken.UserMetadataQuery
import com.garlemex.sdk.internal.metadata.UserMetadata
import com.garlemex.sdk.internal.dispatch.DispatchSource

/**
 * The class body declares no members of its own.
 */
internal class CollectionRepository internal constructor(
        private val client: ApolloRunner,
        private val mapper: (UserMetadataQuery.User) -> UserMetadata,
) : DispatchSource
{

    /**
     * Creates a [CollectionRepository] object with default internal behavior
     */
    constructor(client: ApolloRunner) : this(client = client, mapper = EdgeMapper())
}

/*
 * Builds the Apollo query for a player configuration by id and platform. It converts the local
 * PlayerConfigPlatformLocal value into the schema's platform type before putting it into the query
 * variables.
 */
package de.elletec.plus.functionality.watch.watchvod.entities.formatdetails

import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.WatchGraphQlDataSourceImpl

import com.apollographql.apollo3.ApolloCall
import de.elletec.plus.functionality.player.mediaplayer.entities.PlayerConfigPlatformLocal
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.mappers.toWatchPlayerConfigPlatform
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.GetPlayerConfigQuery

/**
 * Creates a ApolloCall for LiveEventFootballPlayerConfigQuery.
 */
suspend fun WatchGraphQlDataSourceImpl.liveEventFootballPlayerConfigQueryCall(
    playerConfigId: String,
    platform: PlayerConfigPlatformLocal,
): ApolloCall<GetPlayerConfigQuery.Data> {
    // Nothing is sent here; the caller runs the request by executing the returned call.
    return apolloClient.query(
        GetPlayerConfigQuery(
            playerConfigId,
            platform.toWatchPlayerConfigPlatform(),
        )
    )
}

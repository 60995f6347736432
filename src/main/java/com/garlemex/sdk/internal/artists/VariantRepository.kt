/*
 * Fetches a playlist's raw tracks as a task source by building a GraphQL query from the playlist
 * id and its sort order, then mapping each returned track with an ItemModelMapper. The order
 * passes through the sort order mapper before it goes into the query. The response lambda picks
 * out playlist.rawTracks, and the transformer maps that list.
 */
package com.garlemex.sdk.internal.artists

import com.apollographql.apollo.api.Input
import com.garlemex.sdk.internal.graphql.ApolloGraphQLApiCallConfig
import com.garlemex.sdk.internal.graphql.ApolloRequest2
import com.garlemex.sdk.internal.graphql.ApolloRunner
import com.garlemex.sdk.internal.api.apollo.QueryWrapper
import com.garlemex.sdk.internal.mapping5.ItemModelMapper
import com.garlemex.sdk.internal.mapping5.SortOrderMapper
import com.garlemex.sdk.internal.playable.order.Playlist
import com.garlemex.sdk.internal.playable.order.PlaylistSource
import com.garlemex.sdk.internal.playlist.tracks.GetPlaylistRawTracksQuery
import com.garlemex.sdk.internal.d.task.TaskSource

/**
 * The item mapper sits behind a lazy delegate, so it is created on the first transform and reused
 * by later fetches.
 */
internal class VariantRepository(
    private val source: ApolloRunner,
    private val lazyHelper: Lazy<ItemModelMapper> = lazy { ItemModelMapper() },
    private val inputMapper: SortOrderMapper = SortOrderMapper()
): PlaylistSource {

    override fun fetch(playlist: Playlist): TaskSource {
        return ApolloRequest2(
            config = ApolloGraphQLApiCallConfig(
                QueryWrapper(
                    GetPlaylistRawTracksQuery(
                        playlistId = playlist.id,
                        order = Input.optional(inputMapper.invoke(playlist.order))
                    ),
                ) {
                        // Yields null when the response has no playlist, because the safe call
                        // stops before rawTracks.
                        it.playlist?.rawTracks
                },
                responseDataTransformer = {
                    val helper = lazyHelper.value
                    it.map(helper)
                }
            ),
            runner = source,
        )
    }
}

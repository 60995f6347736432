/*
 * Fetches an album's raw tracks with a GraphQL query run by the ApolloRunner and turns each
 * element into a RawTrack through a factory held in a Lazy. The secondary constructor sets that
 * factory to LabelMapper.
 */
package com.garlemex.sdk.internal.e.repository.lazy

import com.garlemex.sdk.internal.albumtracks.GetAlbumRawTracksQuery
import com.garlemex.sdk.internal.api.apollo.QueryWrapper
import com.garlemex.sdk.internal.graphql.ApolloGraphQLApiCallConfig
import com.garlemex.sdk.internal.graphql.ApolloRequest2
import com.garlemex.sdk.internal.graphql.ApolloRunner
import com.garlemex.sdk.internal.e.mapping.labels.LabelMapper
import com.garlemex.sdk.internal.d.task.TaskSource
import com.garlemex.sdk.internal.tokensource.TokenSource
import com.garlemex.sdk.internal.track.RawTrack

/**
 * Repository using lazy injection.
 */
internal class LazyMenuRepository(
        private val cache: ApolloRunner,
        private val lazyFactory: Lazy<(String) -> RawTrack>
) : TokenSource {

    /**
     * The LabelMapper is created the first time lazyFactory.value is read inside a mapping step,
     * not when this object is constructed.
     */
    constructor(cache: ApolloRunner) : this(cache, lazy { LabelMapper() })

    /**
     * The selector returns null when the response has no album, and each element of a present
     * rawTracks list maps to one RawTrack.
     */
    override fun fetch(albumId: String): TaskSource =
            ApolloRequest2(ApolloGraphQLApiCallConfig(
                    QueryWrapper(GetAlbumRawTracksQuery(albumId)) { data -> data.album?.rawTracks },
                    { rawTracks ->
                        rawTracks.map { rawTrack -> lazyFactory.value(rawTrack) }
                    }), cache)

}

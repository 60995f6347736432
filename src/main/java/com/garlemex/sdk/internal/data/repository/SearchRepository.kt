/*
 * Hands out three TaskSource requests, one per token query, that run on the shared ApolloRunner.
 * Each request pairs a QueryWrapper, whose lambda picks one token field out of the response, with
 * a date mapper. The three mappers are Kotlin lazy values, so each is built on the first call to
 * its getter and reused by later calls. The secondary constructor derives all three from one
 * date-conversion function.
 */
package com.garlemex.sdk.internal.data.repository

import com.garlemex.sdk.internal.api.apollo.QueryWrapper
import com.garlemex.sdk.internal.e.mapping.dates.AlbumDateMapper
import com.garlemex.sdk.internal.e.mapping.dates.ArtistDateMapper
import com.garlemex.sdk.internal.e.mapping.dates.TrackDateMapper
import com.garlemex.sdk.internal.graphql.ApolloGraphQLApiCallConfig
import com.garlemex.sdk.internal.graphql.ApolloRunner
import com.garlemex.sdk.internal.graphql.ApolloRequest2
import com.garlemex.sdk.internal.e.liveToken.GetUserLiveTokenQuery
import com.garlemex.sdk.internal.e.liveToken.GetUserRecTokenQuery2
import com.garlemex.sdk.internal.e.liveToken.MediaServiceLicenseTokenQuery
import com.garlemex.sdk.internal.net.request.TaskSources
import com.garlemex.sdk.internal.d.task.TaskSource
import java.util.Date

internal class SearchRepository(
    private val client: ApolloRunner,
    private val albumSource: Lazy<ArtistDateMapper>,
    private val artistSource: Lazy<AlbumDateMapper>,
    private val playlistSource: Lazy<TrackDateMapper>
) : TaskSources {

    /**
     * Lets callers supply only a conversion function, and the lazy blocks defer building each
     * mapper until its getter first reads it.
     */
    constructor(
        client: ApolloRunner,
        dateConverter: (Any) -> Date
    ) : this(
        client,
        albumSource = lazy { ArtistDateMapper(dateConverter) },
        artistSource = lazy { AlbumDateMapper(dateConverter) },
        playlistSource = lazy { TrackDateMapper(dateConverter) }
    )

    /**
     * Every call builds a new ApolloRequest2, and only the mapper inside it is shared between
     * calls.
     */
    override fun getPrimary(): TaskSource {
        return ApolloRequest2(
            ApolloGraphQLApiCallConfig(
                QueryWrapper(MediaServiceLicenseTokenQuery()) {
                    it.tokens.mediaServiceLicenseToken
                },
                albumSource.value
            ), client
        )
    }

    override fun getSecondary(): TaskSource {
        return ApolloRequest2(
            ApolloGraphQLApiCallConfig(
                QueryWrapper(GetUserRecTokenQuery2()) {
                    it.tokens.recToken
                },
                artistSource.value
            ), client
        )
    }

    override fun getTertiary(): TaskSource {
        return ApolloRequest2(
            ApolloGraphQLApiCallConfig(
                QueryWrapper(GetUserLiveTokenQuery()) {
                    it.tokens.liveToken
                },
                playlistSource.value
            ), client
        )
    }
}

/*
 * Adapts the Apollo response-mapper interface by passing each response reader to the podcast
 * query's data factory and returning the data it builds.
 */
package com.garlemex.sdk.internal.podcast.query

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class PodcastDataMapper() : ResponseFieldMapper<PodcastRawEpisodesQuery.PodcastQueryData> {
    override fun map(responseReader: ResponseReader): PodcastRawEpisodesQuery.PodcastQueryData {
        return PodcastRawEpisodesQuery.PodcastQueryData.invoke(responseReader)
    }
}

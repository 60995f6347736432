/*
 * Wraps the parsing of PodcastRawEpisodesQuery.PodcastQueryData in Apollo's ResponseFieldMapper
 * interface, for callers that take a mapper object.
 */
package com.garlemex.sdk.internal.podcast.query

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class EpisodeNodeMapper : ResponseFieldMapper<PodcastRawEpisodesQuery.PodcastQueryData> {
    /**
     * No parsing happens here: the reader is handed straight to PodcastQueryData.invoke.
     */
    override fun map(reader: ResponseReader): PodcastRawEpisodesQuery.PodcastQueryData = PodcastRawEpisodesQuery.PodcastQueryData.invoke(reader)
}

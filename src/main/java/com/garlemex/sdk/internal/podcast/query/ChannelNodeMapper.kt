/*
 * Adapts PodcastRawEpisodesQuery.Podcast2 to Apollo's ResponseFieldMapper interface, so a
 * ResponseReader can be turned into that type.
 */
package com.garlemex.sdk.internal.podcast.query

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ChannelNodeMapper : ResponseFieldMapper<PodcastRawEpisodesQuery.Podcast2> {
    /**
     * This mapper holds no state and passes the reader straight to Podcast2.invoke.
     */
    override fun map(reader: ResponseReader): PodcastRawEpisodesQuery.Podcast2 = PodcastRawEpisodesQuery.Podcast2.invoke(reader)
}

/*
 * Lets Apollo build PodcastRawEpisodesQuery.Sub from a ResponseReader through the
 * ResponseFieldMapper interface.
 */
package com.garlemex.sdk.internal.podcast.query

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class LinkNodeMapper : ResponseFieldMapper<PodcastRawEpisodesQuery.Sub> {
    /**
     * This is a stateless pass-through to Sub.invoke.
     */
    override fun map(reader: ResponseReader): PodcastRawEpisodesQuery.Sub = PodcastRawEpisodesQuery.Sub.invoke(reader)
}

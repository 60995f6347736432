/*
 * Lets Apollo build PodcastRawEpisodesQuery.Rights from a ResponseReader through the
 * ResponseFieldMapper interface.
 */
package com.garlemex.sdk.internal.podcast.query

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ImageNodeMapper : ResponseFieldMapper<PodcastRawEpisodesQuery.Rights> {
    /**
     * This is a stateless pass-through to Rights.invoke.
     */
    override fun map(reader: ResponseReader): PodcastRawEpisodesQuery.Rights = PodcastRawEpisodesQuery.Rights.invoke(reader)
}

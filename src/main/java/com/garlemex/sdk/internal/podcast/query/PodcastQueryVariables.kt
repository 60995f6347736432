/*
 * Gives Apollo the query's only variable, podcastId, in two forms: a map returned by valueMap, and
 * a marshaller that writes the value to an InputFieldWriter. Both read it from the wrapped query
 * each time they are called.
 */
package com.garlemex.sdk.internal.podcast.query

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

class PodcastQueryVariables(
    val podcast: PodcastRawEpisodesQuery
) : Operation.Variables() {
    override fun valueMap(): Map<String, Any?> {
        return linkedMapOf(
            "podcastId" to podcast.podcastId
        )
    }

    override fun marshaller(): InputFieldMarshaller = PodcastIdMarshaller(podcast)

    class PodcastIdMarshaller(
        private val podcast: PodcastRawEpisodesQuery
    ) : InputFieldMarshaller {
        override fun marshal(writer: InputFieldWriter) {
            // Uses the same key as valueMap, so both forms carry the same variable.
            writer.writeString("podcastId", podcast.podcastId)
        }
    }
}

/*
 * Serializes the query's three input variables, podcastId, episodeImageSize and sort, into JSON
 * for the request. The adapter works in one direction only: toJson writes the values, while
 * fromJson always throws IllegalStateException, so this adapter cannot decode anything.
 */
package de.elletec.plus.functionality.podcast.data.graphql.api.schema.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import de.elletec.plus.functionality.podcast.data.graphql.api.schema.GetFirstFreePodcastEpisodeBySortOrderQuery
import de.elletec.plus.functionality.shared.core.graphql.schema.type.adapter.ImageFormatName_InputAdapter
import de.elletec.plus.functionality.shared.core.graphql.schema.type.adapter.PodcastEpisodeSort_InputAdapter

internal object GetFirstFreePodcastEpisodeBySortOrderQuery_VariablesAdapter :
        Adapter<GetFirstFreePodcastEpisodeBySortOrderQuery> {
    override fun fromJson(reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters): GetFirstFreePodcastEpisodeBySortOrderQuery {
        // Any attempt to read variables back through this adapter ends here with an exception.
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: GetFirstFreePodcastEpisodeBySortOrderQuery
    ) {
        // Only name/value pairs are written, so the caller must already have opened the variables
        // object.
        writer.name("podcastId")
        StringAdapter.toJson(writer, customScalarAdapters, value.podcastId)
        writer.name("episodeImageSize")
        // episodeImageSize and sort go through obj() adapters, so each is written as a nested JSON
        // object rather than as a plain scalar.
        ImageFormatName_InputAdapter.obj().toJson(writer, customScalarAdapters,
                value.episodeImageSize)
        writer.name("sort")
        PodcastEpisodeSort_InputAdapter.obj().toJson(writer, customScalarAdapters, value.sort)
    }
}

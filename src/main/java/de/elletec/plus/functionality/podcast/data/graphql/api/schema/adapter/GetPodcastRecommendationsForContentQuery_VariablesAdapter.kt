/*
 * Serializes podcastRRN and podcastRecoImageSize for GetPodcastRecommendationsForContentQuery, as
 * an Apollo Adapter that only writes.
 */
package de.elletec.plus.functionality.podcast.data.graphql.api.schema.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import de.elletec.plus.functionality.podcast.data.graphql.api.schema.GetPodcastRecommendationsForContentQuery
import de.elletec.plus.functionality.shared.core.graphql.schema.type.adapter.ImageFormatName_InputAdapter

/**
 * Writes the variables of GetPodcastRecommendationsForContentQuery by the names its document declares.
 */
object GetPodcastRecommendationsForContentQuery_VariablesAdapter : Adapter<GetPodcastRecommendationsForContentQuery> {
  /**
   * Reading variables back is not supported: every call throws IllegalStateException.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetPodcastRecommendationsForContentQuery =
    throw IllegalStateException("Input type used in output position")

  /**
   * Writes into the caller's open variables object, with no beginObject here. For podcastRRN "r1"
   * it yields "podcastRRN":"r1" followed by "podcastRecoImageSize":{…}, where the braces come from
   * obj(). Both values are non-null.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetPodcastRecommendationsForContentQuery) {
    writer.name("podcastRRN")
    StringAdapter.toJson(writer, customScalarAdapters, value.podcastRRN)
    writer.name("podcastRecoImageSize")
    ImageFormatName_InputAdapter.obj().toJson(writer, customScalarAdapters, value.podcastRecoImageSize)
  }
}

/*
 * Serializes the one variable of GetPodcastRecommendationsMultipurposeQuery, podcastRRN, through
 * an Apollo Adapter usable only for writing.
 */
package de.elletec.plus.functionality.podcast.data.graphql.api.schema.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elletec.plus.functionality.podcast.data.graphql.api.schema.GetPodcastRecommendationsMultipurposeQuery

/**
 * Writes the variables of GetPodcastRecommendationsMultipurposeQuery by the names its document declares.
 */
object GetPodcastRecommendationsMultipurposeQuery_VariablesAdapter : Adapter<GetPodcastRecommendationsMultipurposeQuery> {
  /**
   * Any attempt to read the variables back throws IllegalStateException.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetPodcastRecommendationsMultipurposeQuery =
    throw IllegalStateException("Input type used in output position")

  /**
   * Writes a single non-null string under the literal name podcastRRN. Renaming the Kotlin
   * property does not change this key, and the enclosing object must already be open.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetPodcastRecommendationsMultipurposeQuery) {
    writer.name("podcastRRN")
    StringAdapter.toJson(writer, customScalarAdapters, value.podcastRRN)
  }
}

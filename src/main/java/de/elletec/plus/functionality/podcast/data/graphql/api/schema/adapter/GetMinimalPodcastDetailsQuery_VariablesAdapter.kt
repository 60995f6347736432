/*
 * Serializes podcastId and isLoggedIn, the two variables of GetMinimalPodcastDetailsQuery, into a
 * variables object that the caller has already opened.
 */
package de.elletec.plus.functionality.podcast.data.graphql.api.schema.adapter

import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import de.elletec.plus.functionality.podcast.data.graphql.api.schema.GetMinimalPodcastDetailsQuery

/**
 * Writes the variables of GetMinimalPodcastDetailsQuery by the names its document declares.
 */
object GetMinimalPodcastDetailsQuery_VariablesAdapter {
  /**
   * Both adapters take non-null values, so both keys are always written. For example, podcastId
   * "p1" while logged out gives "podcastId":"p1","isLoggedIn":false.
   */
  fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMinimalPodcastDetailsQuery) {
    writer.name("podcastId")
    StringAdapter.toJson(writer, customScalarAdapters, value.podcastId)
    writer.name("isLoggedIn")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.isLoggedIn)
  }
}

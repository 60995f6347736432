/*
 * Serializes the liveEventV2Id variable of GetLiveEventDetailsWithRecommendationsV2Query. The key
 * must equal the CompiledVariable name used in
 * GetLiveEventDetailsWithRecommendationsV2QuerySelections, or the cache cannot resolve the id
 * argument.
 */
package de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.GetLiveEventDetailsWithRecommendationsV2Query

internal object GetLiveEventDetailsWithRecommendationsV2Query_VariablesAdapter : Adapter<GetLiveEventDetailsWithRecommendationsV2Query> {
  /**
   * Variables are write-only here, so this always throws.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetLiveEventDetailsWithRecommendationsV2Query {
    throw IllegalStateException("Input type used in output position")
  }

  /**
   * Adds one name/value pair to the variables object the caller already holds open, e.g.
   * "liveEventV2Id":"abc".
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetLiveEventDetailsWithRecommendationsV2Query) {
    writer.name("liveEventV2Id")
    StringAdapter.toJson(writer, customScalarAdapters, value.liveEventV2Id)
  }
}

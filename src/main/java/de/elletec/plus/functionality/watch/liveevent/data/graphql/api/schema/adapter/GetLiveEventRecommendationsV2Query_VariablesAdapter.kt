/*
 * Serializes the liveEventV2Id variable of GetLiveEventRecommendationsV2Query. Its name must stay
 * in step with CompiledVariable("liveEventV2Id") in GetLiveEventRecommendationsV2QuerySelections.
 */
package de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.GetLiveEventRecommendationsV2Query

internal object GetLiveEventRecommendationsV2Query_VariablesAdapter : Adapter<GetLiveEventRecommendationsV2Query> {
  /**
   * Variables are only written, never parsed, so any call throws.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetLiveEventRecommendationsV2Query {
    throw IllegalStateException("Input type used in output position")
  }

  /**
   * Emits "liveEventV2Id" and its string value inside an object that the caller has already
   * opened.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetLiveEventRecommendationsV2Query) {
    writer.name("liveEventV2Id")
    StringAdapter.toJson(writer, customScalarAdapters, value.liveEventV2Id)
  }
}

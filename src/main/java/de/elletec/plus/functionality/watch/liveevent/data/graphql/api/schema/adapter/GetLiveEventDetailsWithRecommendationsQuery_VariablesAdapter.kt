/*
 * Puts the liveEventId variable of GetLiveEventDetailsWithRecommendationsQuery into request JSON.
 * It uses the key that the matching selections resolve as CompiledVariable("liveEventId"), so
 * renaming one side breaks the argument lookup.
 */
package de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.GetLiveEventDetailsWithRecommendationsQuery

internal object GetLiveEventDetailsWithRecommendationsQuery_VariablesAdapter : Adapter<GetLiveEventDetailsWithRecommendationsQuery> {
  /**
   * Reading variables back is not a supported direction; every call throws.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetLiveEventDetailsWithRecommendationsQuery {
    throw IllegalStateException("Input type used in output position")
  }

  /**
   * Writes "liveEventId" followed by its string value into an object the caller has already begun.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetLiveEventDetailsWithRecommendationsQuery) {
    writer.name("liveEventId")
    StringAdapter.toJson(writer, customScalarAdapters, value.liveEventId)
  }
}

/*
 * Writes the single liveEventId variable of GetLiveEventDetailsQuery into a request's JSON. The
 * name must match the CompiledVariable that GetLiveEventDetailsQuerySelections resolves.
 */
package de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.GetLiveEventDetailsQuery

internal object GetLiveEventDetailsQuery_VariablesAdapter : Adapter<GetLiveEventDetailsQuery> {
  /**
   * Variables are only ever written, so reading them back always throws.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetLiveEventDetailsQuery {
    throw IllegalStateException("Input type used in output position")
  }

  /**
   * Emits one name/value pair inside an object the caller has already opened. For example, id
   * "abc" gives "liveEventId":"abc".
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetLiveEventDetailsQuery) {
    writer.name("liveEventId")
    StringAdapter.toJson(writer, customScalarAdapters, value.liveEventId)
  }
}

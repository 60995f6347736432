/*
 * Serializes ids, the only variable of GetDownloadVideoRetentionEntitlementsQuery, as a JSON array
 * of strings. The caller opens the enclosing object, and decoding is not supported.
 */
package de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.GetDownloadVideoRetentionEntitlementsQuery

internal object GetDownloadVideoRetentionEntitlementsQuery_VariablesAdapter : Adapter<GetDownloadVideoRetentionEntitlementsQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetDownloadVideoRetentionEntitlementsQuery {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetDownloadVideoRetentionEntitlementsQuery) {
    writer.name("ids")
    // list() writes a JSON array with one string per element, in list order. For example, ids
    // ["a","b"] becomes "ids":["a","b"]. An empty list still writes the key, with [].
    StringAdapter.list().toJson(writer, customScalarAdapters, value.ids)
  }
}

/*
 * Writes the two variables of GetMediaProgressByParentQuery, parentId and then ids. Both are
 * always written, and an empty ids list goes out as [].
 */
package de.elletec.plus.functionality.shared.core.graphql.api.schema.adapter

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import de.elletec.plus.functionality.shared.core.graphql.api.schema.GetMediaProgressByParentQuery

object GetMediaProgressByParentQuery_VariablesAdapter {
  fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMediaProgressByParentQuery) {
    writer.name("parentId")
    StringAdapter.toJson(writer, customScalarAdapters, value.parentId)
    writer.name("ids")
    StringAdapter.list().toJson(writer, customScalarAdapters, value.ids)
  }
}

/*
 * Writes the variables of GetUpsellingNoticeQuery into an object the caller opens: the required
 * sourcePlatform always, and permission only when it was supplied.
 */
package de.elletec.plus.functionality.shared.core.upselling.data.graphql.api.schema.adapter

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.present
import de.elletec.plus.functionality.shared.core.graphql.schema.type.adapter.SourcePlatform_ResponseAdapter
import de.elletec.plus.functionality.shared.core.upselling.data.graphql.api.schema.GetUpsellingNoticeQuery

object GetUpsellingNoticeQuery_VariablesAdapter {
  fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetUpsellingNoticeQuery) {
    writer.name("sourcePlatform")
    SourcePlatform_ResponseAdapter.toJson(writer, customScalarAdapters, value.sourcePlatform)
    // An absent permission leaves the key out of the variables entirely; a present one has its
    // wrapped string written by StringAdapter, which takes no null.
    if (value.permission is Optional.Present) {
      writer.name("permission")
      StringAdapter.present().toJson(writer, customScalarAdapters, value.permission)
    }
  }
}

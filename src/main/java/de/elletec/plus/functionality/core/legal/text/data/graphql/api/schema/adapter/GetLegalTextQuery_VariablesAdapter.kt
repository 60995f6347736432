/*
 * Writes the query's variables as JSON for the request: category and textType always, and version
 * only when it was set. Reading variables back is not supported.
 */
package de.elletec.plus.functionality.core.legal.text.data.graphql.api.schema.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

import de.elletec.plus.functionality.core.legal.text.data.graphql.api.schema.GetLegalTextQuery
import de.elletec.plus.functionality.shared.core.graphql.schema.type.adapter.LegalTextCategoryV2_ResponseAdapter
import de.elletec.plus.functionality.shared.core.graphql.schema.type.adapter.LegalTextType_ResponseAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.present

object GetLegalTextQuery_VariablesAdapter : Adapter<GetLegalTextQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetLegalTextQuery {
    // Variables only travel to the server, so decoding them is treated as misuse and fails
    // immediately.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetLegalTextQuery) {
    writer.name("category")
    LegalTextCategoryV2_ResponseAdapter.toJson(writer, customScalarAdapters, value.category)

    writer.name("textType")
    LegalTextType_ResponseAdapter.toJson(writer, customScalarAdapters, value.textType)

    // Optional.Absent leaves the key out entirely, so the server sees no version variable.
    // Present(null) still writes an explicit null, because NullableIntAdapter accepts it.
    if (value.version is Optional.Present) {
      writer.name("version")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.version)
    }
  }
}

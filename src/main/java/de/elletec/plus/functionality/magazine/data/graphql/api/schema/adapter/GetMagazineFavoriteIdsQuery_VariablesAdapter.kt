/*
 * Serializes the optional variables filter and magazinePaging of GetMagazineFavoriteIdsQuery. Each
 * is written only when it is Optional.Present, so an absent variable leaves its key out of the
 * JSON entirely. Reading variables from JSON is not supported and throws.
 */
package de.elletec.plus.functionality.magazine.data.graphql.api.schema.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present

import de.elletec.plus.functionality.magazine.data.graphql.api.schema.GetMagazineFavoriteIdsQuery
import de.elletec.plus.functionality.shared.core.graphql.schema.type.adapter.MagazineFavoriteFilterInput_InputAdapter
import de.elletec.plus.functionality.shared.core.graphql.schema.type.adapter.MagazinePagingInput_InputAdapter

object GetMagazineFavoriteIdsQuery_VariablesAdapter : Adapter<GetMagazineFavoriteIdsQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMagazineFavoriteIdsQuery {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: GetMagazineFavoriteIdsQuery) {
    // Example: filter = Optional.Absent writes no filter key at all, while Optional.Present(null)
    // writes "filter": null.
    if (value.filter is Optional.Present) {
      writer.name("filter")
      // present() unwraps the Optional, nullable() lets a present null be written as JSON null,
      // and obj() writes a non-null input as a nested object via the input adapter.
      MagazineFavoriteFilterInput_InputAdapter.obj().nullable().present()
          .toJson(writer, customScalarAdapters, value.filter)
    }
    if (value.magazinePaging is Optional.Present) {
      // Same handling as filter: an absent magazinePaging is skipped, and a present one is written
      // as a nested object or as null.
      writer.name("magazinePaging")
      MagazinePagingInput_InputAdapter.obj().nullable().present()
          .toJson(writer, customScalarAdapters, value.magazinePaging)
    }
  }
}

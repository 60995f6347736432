/*
 * Writes the variables of AddMagazineFavoriteMutation as JSON: one "articleRrn" pair written as a
 * string through StringAdapter. The adapter serializes only and refuses to parse.
 */
package de.elletec.plus.functionality.magazine.data.graphql.api.schema.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elletec.plus.functionality.magazine.data.graphql.api.schema.AddMagazineFavoriteMutation

internal object AddMagazineFavoriteMutation_VariablesAdapter : Adapter<AddMagazineFavoriteMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AddMagazineFavoriteMutation {
    // Variables are never read back from JSON, so this always throws IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }

  /**
   * Emits just the name-value pair and opens no JSON object itself.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AddMagazineFavoriteMutation) {
    writer.name("articleRrn")
    StringAdapter.toJson(writer, customScalarAdapters, value.articleRrn)
  }
}

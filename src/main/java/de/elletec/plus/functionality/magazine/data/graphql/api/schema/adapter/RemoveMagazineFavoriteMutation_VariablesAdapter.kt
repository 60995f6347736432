/*
 * Writes the variables of RemoveMagazineFavoriteMutation as JSON: one "articleRrn" pair written as
 * a string through StringAdapter. Parsing variables back is rejected.
 */
package de.elletec.plus.functionality.magazine.data.graphql.api.schema.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elletec.plus.functionality.magazine.data.graphql.api.schema.RemoveMagazineFavoriteMutation

internal object RemoveMagazineFavoriteMutation_VariablesAdapter : Adapter<RemoveMagazineFavoriteMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RemoveMagazineFavoriteMutation {
    // Variables never come back in a response, so this always throws IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }

  /**
   * Emits just the name-value pair and opens no JSON object itself.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RemoveMagazineFavoriteMutation) {
    writer.name("articleRrn")
    StringAdapter.toJson(writer, customScalarAdapters, value.articleRrn)
  }
}

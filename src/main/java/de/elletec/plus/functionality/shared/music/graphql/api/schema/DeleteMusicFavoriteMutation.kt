/*
 * Describes a mutation that removes one music favorite by its id and returns the boolean result
 * the server reports. The id is the only state. serializeVariables passes it to the variables
 * adapter for the document's $id, and the response adapter reads the boolean result into Data.
 */
package de.elletec.plus.functionality.shared.music.graphql.api.schema

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import de.elletec.plus.functionality.shared.music.graphql.api.schema.adapter.DeleteMusicFavoriteMutation_ResponseAdapter
import de.elletec.plus.functionality.shared.music.graphql.api.schema.adapter.DeleteMusicFavoriteMutation_VariablesAdapter
import de.elletec.plus.functionality.shared.music.graphql.api.schema.selections.DeleteMusicFavoriteMutationSelections

/**
 * As a data class it takes equality and hashCode from id, so two mutations for the same favorite
 * compare equal.
 */
data class DeleteMusicFavoriteMutation(
  val id: String,
) : Mutation<DeleteMusicFavoriteMutation.Data> {
  /**
   * The result is non-null here, so Data cannot hold a null musicDeleteFavorite value.
   */
  data class Data(
    val musicDeleteFavorite: Boolean,
  ) : Mutation.Data

  override fun adapter(): Adapter<Data> = DeleteMusicFavoriteMutation_ResponseAdapter.Data.obj()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // Hands this instance, and with it its id, to the variables adapter, which writes the value
    // for the document's required $id argument.
    DeleteMusicFavoriteMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun document(): String = Companion.document()

  /**
   * Root is the schema's Mutation type rather than Query, because this operation is a mutation.
   */
  override fun rootField(): CompiledField = CompiledField.Builder("data", de.elletec.plus.functionality.shared.core.graphql.schema.type.Mutation.type)
      .selections(DeleteMusicFavoriteMutationSelections.selections).build()

  override fun id(): String = "8715217faec810605a93939150ac1bf03ad02125e2276d852b862b31359a2b51"

  override fun name(): String = "DeleteMusicFavorite"

  companion object {
    fun document(): String = "mutation DeleteMusicFavorite(\$id: ID!) { musicDeleteFavorite(id: \$id) }"
  }
}

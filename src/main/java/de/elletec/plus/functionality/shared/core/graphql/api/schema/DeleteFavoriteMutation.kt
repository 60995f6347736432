/*
 * Defines the DeleteFavorite mutation: a DeleteFavoriteInput goes out under the variable data, and
 * the reply is a single Boolean. deleteFavorite is a scalar, so the document selects no subfields
 * and Data holds the Boolean directly. observeProfileAvatar emits that value.
 */
package de.elletec.plus.functionality.shared.core.graphql.api.schema

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import de.elletec.plus.functionality.shared.core.graphql.api.schema.adapter.DeleteFavoriteMutation_ResponseAdapter
import de.elletec.plus.functionality.shared.core.graphql.api.schema.selections.DeleteFavoriteMutationSelections
import de.elletec.plus.functionality.shared.core.graphql.schema.type.DeleteFavoriteInput
import de.elletec.plus.functionality.shared.core.graphql.schema.type.adapter.DeleteFavoriteInput_InputAdapter

data class DeleteFavoriteMutation(
  val `data`: DeleteFavoriteInput,
) : Mutation<DeleteFavoriteMutation.Data> {
  override fun adapter(): Adapter<Data> = DeleteFavoriteMutation_ResponseAdapter.Data.obj()

  /**
   * Writes only the data key and its object value; the surrounding JSON object belongs to the
   * caller.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    writer.name("data")
    DeleteFavoriteInput_InputAdapter.obj().toJson(writer, customScalarAdapters, data)
  }

  override fun document(): String = OPERATION_DOCUMENT

  /**
   * The root field is named data and typed as the schema's Mutation type, and its children come
   * from DeleteFavoriteMutationSelections.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = de.elletec.plus.functionality.shared.core.graphql.schema.type.Mutation.type
  )
    .selections(DeleteFavoriteMutationSelections.selections)
    .build()

  override fun id(): String = "41f9b12a7169d0f8323989650cc47fbe8e7f95a8ea57d3a506f7df4a621266aa"

  override fun name(): String = "DeleteFavorite"

  data class Data(
    val deleteFavorite: Boolean,
  ) : Mutation.Data

  companion object {
    val OPERATION_DOCUMENT: String
      get() = "mutation DeleteFavorite(${'$'}data: DeleteFavoriteInput!) { deleteFavorite(data: ${'$'}data) }"
  }
}

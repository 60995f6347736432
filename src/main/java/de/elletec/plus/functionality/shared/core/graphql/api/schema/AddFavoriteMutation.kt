/*
 * Defines the AddFavorite mutation for Apollo: it sends one input object under the variable data
 * and reads back the favourite's id and ppid. serializeVariables writes the variable, document()
 * supplies the GraphQL text, rootField() gives the compiled selections, and adapter() parses the
 * response into Data.
 */
package de.elletec.plus.functionality.shared.core.graphql.api.schema

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import de.elletec.plus.functionality.shared.core.graphql.api.schema.adapter.AddFavoriteMutation_ResponseAdapter
import de.elletec.plus.functionality.shared.core.graphql.api.schema.selections.AddFavoriteMutationSelections
import de.elletec.plus.functionality.shared.core.graphql.schema.type.AddFavoriteInput
import de.elletec.plus.functionality.shared.core.graphql.schema.type.adapter.AddFavoriteInput_InputAdapter

data class AddFavoriteMutation(
  val `data`: AddFavoriteInput,
) : Mutation<AddFavoriteMutation.Data> {
  override fun adapter(): Adapter<Data> = AddFavoriteMutation_ResponseAdapter.Data.obj()

  /**
   * Writes only the data key and its object value; the enclosing JSON object is opened by the
   * caller.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    writer.name("data")
    AddFavoriteInput_InputAdapter.obj().toJson(writer, customScalarAdapters, data)
  }

  override fun document(): String = OPERATION_DOCUMENT

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = de.elletec.plus.functionality.shared.core.graphql.schema.type.Mutation.type
  )
    .selections(AddFavoriteMutationSelections.selections)
    .build()

  /**
   * Fixed operation id kept beside OPERATION_DOCUMENT, which Apollo reads to identify the
   * operation, for example with persisted queries.
   */
  override fun id(): String = "2c11b041007d6180f20af9439e02b3a8d6e98b5d183c57fdcee483bc4728a5cc"

  override fun name(): String = "AddFavorite"

  data class Data(
    val addFavorite: AddFavorite,
  ) : Mutation.Data

  /**
   * ppid is nullable; CoreGraphQlDataSourceImpl reads only id.
   */
  data class AddFavorite(
    val id: String,
    val ppid: String?,
  )

  companion object {
    /**
     * ${'$'} puts a literal dollar sign into the Kotlin string, which yields $data in the GraphQL
     * text. The getter builds the string again on each access.
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation AddFavorite(${'$'}data: AddFavoriteInput!) { addFavorite(data: ${'$'}data) { id ppid } }"
  }
}

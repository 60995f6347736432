/*
 * Describes the GraphQL mutation that removes an audiobook from the favorites by its rrn and
 * reports whether it was deleted. The runtime reads the operation's identity from id, document and
 * name, writes rrn through the variables adapter, and parses the reply through adapter and
 * rootField into Data and RemoveAudiobookFavorite. The three identity values come from the
 * companion constants.
 */
package de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema.adapter.RemoveAudiobookFavoriteMutation_ResponseAdapter
import de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema.adapter.RemoveAudiobookFavoriteMutation_VariablesAdapter
import de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema.selections.RemoveAudiobookFavoriteMutationSelections

data class RemoveAudiobookFavoriteMutation(
  val rrn: String,
) : Mutation<RemoveAudiobookFavoriteMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Hands this instance to the variables adapter, which writes rrn as the ID! variable $rrn.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    RemoveAudiobookFavoriteMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> =
      RemoveAudiobookFavoriteMutation_ResponseAdapter.Data.obj()

  /**
   * The root field is "data", typed as the schema's Mutation type, with selections that match the
   * document's fields.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = de.elletec.plus.functionality.shared.core.graphql.schema.type.Mutation.type
  )
    .selections(RemoveAudiobookFavoriteMutationSelections.mutation)
    .build()

  /**
   * removeAudiobookFavorite is non-null, so a Data cannot exist without a result object.
   */
  data class Data(
    val removeAudiobookFavorite: RemoveAudiobookFavorite,
  ) : Mutation.Data

  /**
   * deleted holds the boolean that the server returns for the removal.
   */
  data class RemoveAudiobookFavorite(
    val deleted: Boolean,
  )

  companion object {
    /**
     * Returned by id(). The ${'$'} in the document below produces the literal $ of the $rrn
     * variable.
     */
    const val OPERATION_ID: String =
        "c28cab476edd67335c030ccad434f1a709d427ddb276775c4c65a645eeaa9101"

    /**
     * The operation document in its compact, single-line form.
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation RemoveAudiobookFavorite(${'$'}rrn: ID!) { removeAudiobookFavorite(id: ${'$'}rrn) { deleted } }"

    const val OPERATION_NAME: String = "RemoveAudiobookFavorite"
  }
}

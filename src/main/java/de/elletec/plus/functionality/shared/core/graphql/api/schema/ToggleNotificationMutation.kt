/*
 * Holds a GraphQL mutation that sends one AddFavoriteInput object to the server's addFavorite
 * field and reads back id and ppid. serializeVariables writes that object as the single data
 * variable next to the text from document(). adapter() decodes the reply into Data.addFavorite.
 * rootField() roots the selections at the schema's Mutation type, not Query.
 */
package de.elletec.plus.functionality.shared.core.graphql.api.schema

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import de.elletec.plus.functionality.shared.core.graphql.api.schema.adapter.ToggleNotificationMutation_ResponseAdapter
import de.elletec.plus.functionality.shared.core.graphql.api.schema.adapter.ToggleNotificationMutation_VariablesAdapter
import de.elletec.plus.functionality.shared.core.graphql.api.schema.selections.ToggleNotificationMutationSelections
import de.elletec.plus.functionality.shared.core.graphql.schema.type.AddFavoriteInput

/**
 * The whole input object goes out as one variable, named data in both the Kotlin property and the
 * document.
 */
data class ToggleNotificationMutation(
  val `data`: AddFavoriteInput,
) : Mutation<ToggleNotificationMutation.Data> {
  override fun adapter(): Adapter<Data> = ToggleNotificationMutation_ResponseAdapter.Data.obj()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    ToggleNotificationMutation_VariablesAdapter.serializeVariables(writer, customScalarAdapters, this)
  }

  override fun document(): String = OPERATION_DOCUMENT

  /**
   * Unlike the queries, the root type here is Mutation.type, matching the mutation keyword in the
   * document.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = de.elletec.plus.functionality.shared.core.graphql.schema.type.Mutation.type
  )
    .selections(ToggleNotificationMutationSelections.selections)
    .build()

  /**
   * Fixed operation identifier that Apollo can send in place of the document text when persisted
   * queries are used.
   */
  override fun id(): String = "92d0336eab8938f6493658ffccdc718d12e790855f884a2b2e5de1d6f1c62dfa"

  override fun name(): String = "ToggleNotification"

  /**
   * The property is named addFavorite after the schema field it reads, not after this class.
   */
  data class Data(
    val addFavorite: AddFavorite,
  ) : Mutation.Data

  /**
   * id is always present; ppid is nullable, so the server may leave it empty.
   */
  data class AddFavorite(
    val id: String,
    val ppid: String?,
  )

  companion object {
    val OPERATION_DOCUMENT: String
      get() = "mutation ToggleNotification(${'$'}data: AddFavoriteInput!) { addFavorite(data: ${'$'}data) { id ppid } }"
  }
}

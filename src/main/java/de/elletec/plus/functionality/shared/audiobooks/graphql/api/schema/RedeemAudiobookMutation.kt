/*
 * Describes the GraphQL mutation that redeems an audiobook by its rrn and reads back the account's
 * current balance together with a list of errors. The Apollo runtime identifies the operation
 * through id, document and name, writes rrn through the variables adapter in serializeVariables,
 * and parses the reply with adapter and rootField into the nested Data, RedeemAudiobook,
 * CurrentBalance and Error classes. The companion object holds the three identity values that
 * those methods return.
 */
package de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema.adapter.RedeemAudiobookMutation_ResponseAdapter
import de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema.adapter.RedeemAudiobookMutation_VariablesAdapter
import de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema.selections.RedeemAudiobookMutationSelections
import de.elletec.plus.functionality.shared.core.graphql.schema.type.AudiobookAccountBalanceErrorCode

data class RedeemAudiobookMutation(
  val rrn: String,
) : Mutation<RedeemAudiobookMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Passes this instance to the variables adapter, so rrn is written as the $rrn variable that the
   * document declares as ID!.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    RedeemAudiobookMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() wraps the Data adapter so that it reads and writes the JSON object braces around the
   * fields.
   */
  override fun adapter(): Adapter<Data> = RedeemAudiobookMutation_ResponseAdapter.Data.obj()

  /**
   * The root field is named "data" and typed as the schema's Mutation type, and its selections
   * follow the fields that the document requests.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = de.elletec.plus.functionality.shared.core.graphql.schema.type.Mutation.type
  )
    .selections(RedeemAudiobookMutationSelections.mutation)
    .build()

  /**
   * redeemAudiobook is nullable, so a null result still produces a Data.
   */
  data class Data(
    val redeemAudiobook: RedeemAudiobook?,
  ) : Mutation.Data

  /**
   * currentBalance may be null, but errors is a non-null list that may be empty.
   */
  data class RedeemAudiobook(
    val currentBalance: CurrentBalance?,
    val errors: List<Error>,
  )

  data class CurrentBalance(
    val value: Int?,
  )

  data class Error(
    val message: String,
    val code: AudiobookAccountBalanceErrorCode,
  )

  companion object {
    /**
     * Returned by id(). In OPERATION_DOCUMENT below, ${'$'} yields a literal dollar sign, so the
     * server receives $rrn as a variable and not a Kotlin template.
     */
    const val OPERATION_ID: String =
        "7fee12427e37e8deb42345d14794bb66b4a0c41243db75802affd26929605542"

    /**
     * The operation document in its compact, single-line form.
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation RedeemAudiobook(${'$'}rrn: ID!) { redeemAudiobook(id: ${'$'}rrn) { currentBalance { value } errors { message code } } }"

    const val OPERATION_NAME: String = "RedeemAudiobook"
  }
}

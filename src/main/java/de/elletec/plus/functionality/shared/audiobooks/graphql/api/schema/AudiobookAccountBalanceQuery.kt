/*
 * Describes a GraphQL query for the audiobook account balance that takes no arguments. A client
 * sends the text, name and id and writes no variables. It parses the reply through adapter() into
 * Data, where both audiobookAccountBalance and its value may be null, so callers must handle a
 * missing balance at either level. rootField() exposes the same selection rooted at the schema's
 * Query type.
 */
package de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema.adapter.AudiobookAccountBalanceQuery_ResponseAdapter
import de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema.selections.AudiobookAccountBalanceQuerySelections

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName", "RedundantVisibilityModifier", "MemberVisibilityCanBePrivate")
class AudiobookAccountBalanceQuery : Query<AudiobookAccountBalanceQuery.Data> {
  override fun document(): String = Companion.document()

  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  override fun adapter(): Adapter<Data> = AudiobookAccountBalanceQuery_ResponseAdapter.Data.obj()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // This query takes no variables
  }

  override fun rootField(): CompiledField = CompiledField.Builder(
      "data",
      de.elletec.plus.functionality.shared.core.graphql.schema.type.Query.type
  )
      .selections(AudiobookAccountBalanceQuerySelections.ALL)
      .build()

  /**
   * With no properties, any two instances are equal and share one hash code, so two separately
   * created balance queries count as the same request.
   */
  override fun equals(other: Any?): Boolean = other != null && this::class == other::class

  override fun hashCode(): Int = this::class.hashCode()

  companion object {
    const val OPERATION_ID: String =
        "37f22cebb2fcff562c89653f1465931384b11aca0fbe4a84b768af4d58fe9043"

    const val OPERATION_DOCUMENT: String =
        "query AudiobookAccountBalance { audiobookAccountBalance { value } }"

    const val OPERATION_NAME: String = "AudiobookAccountBalance"

    fun document(): String = OPERATION_DOCUMENT
  }

  data class Data(
    val audiobookAccountBalance: AudiobookAccountBalance?,
  ) : Query.Data

  /**
   * The backticks only quote the name in Kotlin; the field still matches value in
   * OPERATION_DOCUMENT and may be null.
   */
  data class AudiobookAccountBalance(
    val `value`: Int?,
  )
}

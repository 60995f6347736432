/*
 * Describes a GraphQL mutation that marks the audiobook named by rrn as a favorite and reads back
 * the resulting isFavorite flag. A client takes the text, name and id from document(), name() and
 * id(). It calls serializeVariables to write this instance's variables into the request. It then
 * parses the reply through adapter() into Data, AddAudiobookFavorite and AudiobookFavorite, whose
 * nesting mirrors the selection set in OPERATION_DOCUMENT. rootField() gives the same selection as
 * a CompiledField rooted at the schema's Mutation type.
 */
package de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema.adapter.AddAudiobookFavoriteMutation_ResponseAdapter
import de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema.adapter.AddAudiobookFavoriteMutation_VariablesAdapter
import de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema.selections.AddAudiobookFavoriteMutationSelections

/**
 * As a data class, two mutations built with the same rrn are equal and hash alike.
 */
@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName", "RedundantVisibilityModifier", "MemberVisibilityCanBePrivate")
data class AddAudiobookFavoriteMutation(
  val rrn: String,
) : Mutation<AddAudiobookFavoriteMutation.Data> {
  override fun document(): String = Companion.document()

  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  /**
   * Every level of the result is non-null, so a reply that can be parsed into Data carries all
   * three objects.
   */
  override fun adapter(): Adapter<Data> = AddAudiobookFavoriteMutation_ResponseAdapter.Data.obj()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    AddAudiobookFavoriteMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun rootField(): CompiledField = CompiledField.Builder(
      "data",
      de.elletec.plus.functionality.shared.core.graphql.schema.type.Mutation.type
  )
      .selections(AddAudiobookFavoriteMutationSelections.ALL)
      .build()

  companion object {
    const val OPERATION_ID: String =
        "7bb20876a9cba7ba31785a0c61c8a43227a051d98e4bb06ef9c8e2535cb49be6"

    // ${'$'} is Kotlin's escape for a literal dollar sign, so the sent text declares $rrn as ID!,
    // which rrn fills.
    const val OPERATION_DOCUMENT: String =
        "mutation AddAudiobookFavorite(${'$'}rrn: ID!) { addAudiobookFavorite(id: ${'$'}rrn) { audiobookFavorite { isFavorite } } }"

    const val OPERATION_NAME: String = "AddAudiobookFavorite"

    fun document(): String = OPERATION_DOCUMENT
  }

  data class Data(
    val addAudiobookFavorite: AddAudiobookFavorite,
  ) : Mutation.Data

  data class AddAudiobookFavorite(
    val audiobookFavorite: AudiobookFavorite,
  )

  data class AudiobookFavorite(
    val isFavorite: Boolean,
  )
}

/*
 * Describes a GraphQL query asking whether the audiobook with the given id is a favorite.
 * serializeVariables passes the whole instance, and so id, to the variables adapter for the
 * request. adapter() parses the reply into Data. Unlike the mutation's result, audiobookFavorite
 * is nullable here, so an absent entry arrives as null, while isFavorite is non-null whenever the
 * object is present.
 */
package de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema.adapter.GetAudiobookFavoriteQuery_ResponseAdapter
import de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema.adapter.GetAudiobookFavoriteQuery_VariablesAdapter
import de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema.selections.GetAudiobookFavoriteQuerySelections

/**
 * Data class equality means two queries for the same id are equal and hash alike.
 */
@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName", "RedundantVisibilityModifier", "MemberVisibilityCanBePrivate")
data class GetAudiobookFavoriteQuery(
  val id: String,
) : Query<GetAudiobookFavoriteQuery.Data> {
  override fun document(): String = Companion.document()

  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  override fun adapter(): Adapter<Data> = GetAudiobookFavoriteQuery_ResponseAdapter.Data.obj()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    GetAudiobookFavoriteQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun rootField(): CompiledField = CompiledField.Builder(
      "data",
      de.elletec.plus.functionality.shared.core.graphql.schema.type.Query.type
  )
      .selections(GetAudiobookFavoriteQuerySelections.ALL)
      .build()

  companion object {
    const val OPERATION_ID: String =
        "a5414ebe59af3bda6e764bea99213c34ada137a3091601964d2bdbec09d391ea"

    // The variable $id is declared ID!, matching the non-null id property that supplies it.
    const val OPERATION_DOCUMENT: String =
        "query GetAudiobookFavorite(${'$'}id: ID!) { audiobookFavorite(id: ${'$'}id) { isFavorite } }"

    const val OPERATION_NAME: String = "GetAudiobookFavorite"

    fun document(): String = OPERATION_DOCUMENT
  }

  data class Data(
    val audiobookFavorite: AudiobookFavorite?,
  ) : Query.Data

  data class AudiobookFavorite(
    val isFavorite: Boolean,
  )
}

/*
 * Describes a GraphQL query fetching where the listener stopped in the audiobook with the given
 * id. The reply gives the chapter, the time played within it and when that progress was last
 * updated. The instance's id reaches the request through the variables adapter. adapter() turns
 * the reply into Data, which holds an AudiobookListenProgress or null when none is returned.
 */
package de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema.adapter.GetAudiobookListenProgressQuery_ResponseAdapter
import de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema.adapter.GetAudiobookListenProgressQuery_VariablesAdapter
import de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema.selections.GetAudiobookListenProgressQuerySelections

import kotlinx.datetime.Instant

/**
 * Data class equality means two queries for the same id are equal and hash alike.
 */
@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName", "RedundantVisibilityModifier", "MemberVisibilityCanBePrivate")
data class GetAudiobookListenProgressQuery(
  val id: String,
) : Query<GetAudiobookListenProgressQuery.Data> {
  override fun document(): String = Companion.document()

  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  override fun adapter(): Adapter<Data> = GetAudiobookListenProgressQuery_ResponseAdapter.Data.obj()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    GetAudiobookListenProgressQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun rootField(): CompiledField = CompiledField.Builder(
      "data",
      de.elletec.plus.functionality.shared.core.graphql.schema.type.Query.type
  )
      .selections(GetAudiobookListenProgressQuerySelections.ALL)
      .build()

  companion object {
    const val OPERATION_ID: String =
        "9e92e7dde274013577b3a8b28b8a9e1bae0eba065515cf4979d391b92229a9da"

    // The selected fields id, chapterRrn, playedDurationInChapter and updated are the properties
    // of AudiobookListenProgress, so changing one requires changing the other.
    const val OPERATION_DOCUMENT: String =
        "query GetAudiobookListenProgress(${'$'}id: ID!) { audiobookListenProgress(id: ${'$'}id) { id chapterRrn playedDurationInChapter updated } }"

    const val OPERATION_NAME: String = "GetAudiobookListenProgress"

    fun document(): String = OPERATION_DOCUMENT
  }

  data class Data(
    val audiobookListenProgress: AudiobookListenProgress?,
  ) : Query.Data

  /**
   * All four fields are non-null, so a present progress object carries each one. updated is a
   * kotlinx.datetime Instant rather than one of the built-in GraphQL scalars, so reading it
   * depends on how the response adapter maps that field. chapterRrn names the chapter while
   * playedDurationInChapter counts only within that chapter, not across the whole book.
   */
  data class AudiobookListenProgress(
    val id: String,
    val chapterRrn: String,
    val playedDurationInChapter: Int,
    val updated: Instant,
  )
}

/*
 * Defines a GraphQL query with no variables that returns an optional object holding a URL and an
 * integer code. The query object holds no state. The runtime sends the document or its id and
 * parses the reply into Data through adapter().
 */
package de.elletec.plus.functionality.shared.music.graphql.api.schema

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import de.elletec.plus.functionality.shared.music.graphql.api.schema.adapter.GetTuneMyMusicTokenQuery_ResponseAdapter
import de.elletec.plus.functionality.shared.music.graphql.api.schema.selections.GetTuneMyMusicTokenQuerySelections

class GetTuneMyMusicTokenQuery : Query<GetTuneMyMusicTokenQuery.Data> {
  override fun adapter(): Adapter<Data> = GetTuneMyMusicTokenQuery_ResponseAdapter.Data.obj()

  /**
   * Nothing is written here because the operation declares no variables.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
  }

  override fun document(): String = getDocument()

  override fun rootField(): CompiledField = CompiledField.Builder("data", de.elletec.plus.functionality.shared.core.graphql.schema.type.Query.type)
      .selections(GetTuneMyMusicTokenQuerySelections.selections)
      .build()

  override fun id(): String = "cbfd1a237ee1b488aaaee985351621c01f6b75d3dc95c2aa165e84e93464ed81"

  override fun name(): String = "GetTuneMyMusicToken"

  /**
   * Any two instances of exactly this class compare equal, since there is nothing else to compare.
   * hashCode agrees with this by hashing the class itself.
   */
  override fun equals(other: Any?): Boolean = other != null && other::class == GetTuneMyMusicTokenQuery::class

  override fun hashCode(): Int = GetTuneMyMusicTokenQuery::class.hashCode()

  /**
   * getTuneMyMusicToken is nullable, so a null result from the server arrives here as a null field
   * rather than as an error.
   */
  data class Data(
    val getTuneMyMusicToken: GetTuneMyMusicToken?
  ) : Query.Data

  /**
   * code is always present while tmmUrl may be null, so a reply can carry a code with no URL.
   */
  data class GetTuneMyMusicToken(
    /**
     * The tuneMyMusic URL
     */
    val tmmUrl: String?,
    val code: Int
  )

  companion object {
    fun getDocument(): String = "query GetTuneMyMusicToken {"+
        " getTuneMyMusicToken {"+
        " tmmUrl"+
        " code"+
        " }"+
        " }"
  }
}

/*
 * Defines a GraphQL query that takes one required ID variable and reads back a single nullable
 * Boolean. The Apollo runtime writes musicBlacklistedId through serializeVariables, sends either
 * the document() text or the fixed id(), and parses the reply into Data through adapter().
 * rootField() binds the parsed data to the generated selections on the root Query type.
 */
package de.elletec.plus.functionality.shared.music.graphql.api.schema

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import de.elletec.plus.functionality.shared.music.graphql.api.schema.adapter.GetMusicBlacklistedQuery_ResponseAdapter
import de.elletec.plus.functionality.shared.music.graphql.api.schema.adapter.GetMusicBlacklistedQuery_VariablesAdapter
import de.elletec.plus.functionality.shared.music.graphql.api.schema.selections.GetMusicBlacklistedQuerySelections

class GetMusicBlacklistedQuery(
  val musicBlacklistedId: String,
) : Query<GetMusicBlacklistedQuery.Data> {
  /**
   * Parsing is handed to the generated response adapter, and obj() wraps it so that it reads and
   * writes the enclosing JSON object.
   */
  override fun adapter(): Adapter<Data> = GetMusicBlacklistedQuery_ResponseAdapter.Data.obj()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    GetMusicBlacklistedQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun document(): String = getDocument()

  override fun rootField(): CompiledField = CompiledField.Builder("data", de.elletec.plus.functionality.shared.core.graphql.schema.type.Query.type)
      .selections(GetMusicBlacklistedQuerySelections.selections)
      .build()

  /**
   * This fixed identifier stands in for the operation text, so it must stay matched to the string
   * that getDocument returns.
   */
  override fun id(): String = "9f64ab730302bc109f3343b449687bc778a5fe955ef41a1824f0a37f24d9c5e4"

  override fun name(): String = "GetMusicBlacklisted"

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is GetMusicBlacklistedQuery) return false
    // Equality rests only on musicBlacklistedId, so two queries for the same ID are
    // interchangeable as map or set keys.
    if (musicBlacklistedId != other.musicBlacklistedId) return false
    return true
  }

  override fun hashCode(): Int = musicBlacklistedId.hashCode()

  override fun toString(): String = "GetMusicBlacklistedQuery(musicBlacklistedId=$musicBlacklistedId)"

  /**
   * musicBlacklisted is nullable, so a null reply from the server shows up here as null.
   */
  data class Data(
    val musicBlacklisted: Boolean?
  ) : Query.Data

  companion object {
    /**
     * The escaped dollar stops Kotlin string templating, so the literal $musicBlacklistedId
     * reaches the server as a GraphQL variable.
     */
    fun getDocument(): String = "query GetMusicBlacklisted(\$musicBlacklistedId: ID!) {"+
        " musicBlacklisted(id: \$musicBlacklistedId)"+
        " }"
  }
}

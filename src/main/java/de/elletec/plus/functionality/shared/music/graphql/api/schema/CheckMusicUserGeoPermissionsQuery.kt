/*
 * Describes a GraphQL query with no variables that asks the server for the current user's music
 * permission flags, so the Apollo client can send it and parse the reply. The document text, the
 * response adapter and the root selections must list the same fields. The adapter reads the JSON
 * data object into Data, and rootField gives that same selection tree over the schema's Query
 * type.
 */
package de.elletec.plus.functionality.shared.music.graphql.api.schema

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import de.elletec.plus.functionality.shared.music.graphql.api.schema.adapter.CheckMusicUserGeoPermissionsQuery_ResponseAdapter
import de.elletec.plus.functionality.shared.music.graphql.api.schema.selections.CheckMusicUserGeoPermissionsQuerySelections

class CheckMusicUserGeoPermissionsQuery(
) : Query<CheckMusicUserGeoPermissionsQuery.Data> {
  /**
   * Each flag is nullable, so null means the server sent no value, which is not the same as false.
   */
  data class CheckMusicPermissions(
    val accessMusicContent: Boolean?,
    val viewMusicContent: Boolean?,
    val radio: Boolean?,
    val geoblockingMessage: Boolean?,
  )

  data class Data(
    val checkMusicPermissions: CheckMusicPermissions?,
  ) : Query.Data

  /**
   * obj() wraps the object adapter so the fields of the data object are read into one Data
   * instance.
   */
  override fun adapter(): Adapter<Data> = CheckMusicUserGeoPermissionsQuery_ResponseAdapter.Data.obj()

  /**
   * Left empty because the document declares no variables.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
  }

  override fun document(): String = Companion.document()

  override fun rootField(): CompiledField = CompiledField.Builder("data", de.elletec.plus.functionality.shared.core.graphql.schema.type.Query.type)
      .selections(CheckMusicUserGeoPermissionsQuerySelections.selections).build()

  /**
   * With no properties, any two instances are equal, and hashCode returns the class hash to stay
   * consistent with that.
   */
  override fun equals(other: Any?): Boolean = other != null && other::class == this::class

  override fun hashCode(): Int = this::class.hashCode()

  override fun id(): String = "9372e619851d3aad77e1e22c24b0f2ad41197d6c44d10b5461c825098f7c9475"

  override fun name(): String = "CheckMusicUserGeoPermissions"

  companion object {
    fun document(): String = "query CheckMusicUserGeoPermissions { checkMusicPermissions { accessMusicContent viewMusicContent radio geoblockingMessage } }"
  }
}

/*
 * Describes one GraphQL query for the Apollo Kotlin client that fetches the player configuration
 * for an id and a platform, with an optional device. The client writes id, platform and device
 * through the variables adapter in serializeVariables and sends the text from document(). It then
 * reads the reply with adapter() into Data, WatchPlayerConfigV3, PlayoutVariant, License and
 * Source. rootField() builds the selection tree under the Query type, so the field names in
 * queryText, the selections and these classes have to stay in step.
 */
package de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import de.elletec.plus.functionality.shared.core.graphql.schema.type.WatchPlayerConfigPlatform
import de.elletec.plus.functionality.shared.core.graphql.schema.type.WatchPlayerConfigVariantTypesV2
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.adapter.GetPlayerConfigQuery_ResponseAdapter
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.adapter.GetPlayerConfigQuery_VariablesAdapter
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.selections.GetPlayerConfigQuerySelections

data class GetPlayerConfigQuery(
  val id: String,
  val platform: WatchPlayerConfigPlatform,
  val device: Optional<String?> = Optional.Absent,
) : Query<GetPlayerConfigQuery.Data> {
  /**
   * obj() wraps the Data adapter so that the top-level JSON object of the reply is read into Data.
   */
  override fun adapter(): Adapter<Data> = GetPlayerConfigQuery_ResponseAdapter.Data.obj()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    GetPlayerConfigQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun document(): String = queryText()

  override fun rootField(): CompiledField {
    val builder = CompiledField.Builder(
      name = "data",
      type = de.elletec.plus.functionality.shared.core.graphql.schema.type.Query.type
    )
    return builder
      .selections(GetPlayerConfigQuerySelections.__root)
      .build()
  }

  override fun id(): String = "e037e4ed8720d345cf950a6ea7dc17e32ec9328cbc20a335e49554f516078a8c"

  override fun name(): String = "GetPlayerConfig"

  data class Data(
    val watchPlayerConfigV3: WatchPlayerConfigV3,
  ) : Query.Data

  data class WatchPlayerConfigV3(
    val id: String,
    val playoutVariants: List<PlayoutVariant>,
  )

  data class PlayoutVariant(
    val licenses: List<License>,
    val sources: List<Source>?,
    val type: String,
  )

  data class License(
    val certificateUrl: String,
    val licenseUrl: String,
    val type: WatchPlayerConfigVariantTypesV2,
  )

  data class Source(
    val url: String,
    val isVelnodex: Boolean,
    val priority: String,
  )

  companion object {
    /**
     * The dollar signs are escaped so that Kotlin does not read $id as a string template, and the
     * declared names id, platform and device must match what the variables adapter writes.
     */
    fun queryText(): String = "query GetPlayerConfig(\$id: ID!, \$platform: WatchPlayerConfigPlatform!, \$device: String) { watchPlayerConfigV3(id: \$id, platform: \$platform, device: \$device) { id playoutVariants { licenses { certificateUrl licenseUrl type } sources { url isVelnodex priority } type } } }"
  }
}

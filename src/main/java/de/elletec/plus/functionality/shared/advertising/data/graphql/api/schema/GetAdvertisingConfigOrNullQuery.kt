/*
 * Describes the GetAdvertisingConfigOrNull GraphQL query for the Apollo client. The query object
 * holds the three variables, which the variables adapter writes out, and supplies the operation
 * name, id and document text. The response is read through the response adapter into the nested
 * data classes, from Data down to the slots, their opener, bumper and closer entries, and the SSAI
 * parameters.
 */
package de.elletec.plus.functionality.shared.advertising.data.graphql.api.schema

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import de.elletec.plus.functionality.shared.advertising.data.graphql.api.schema.adapter.GetAdvertisingConfigOrNullQuery_ResponseAdapter
import de.elletec.plus.functionality.shared.advertising.data.graphql.api.schema.adapter.GetAdvertisingConfigOrNullQuery_VariablesAdapter
import de.elletec.plus.functionality.shared.advertising.data.graphql.api.schema.selections.GetAdvertisingConfigOrNullQuerySelections
import de.elletec.plus.functionality.shared.core.graphql.schema.type.AdType

/**
 * advertisingConfigId and platform are required by the document (ID!, String!), while device is
 * nullable there, so it is wrapped in Optional to tell an omitted value from an explicit null.
 */
data class GetAdvertisingConfigOrNullQuery(
  val advertisingConfigId: String,
  val platform: String,
  val device: Optional<String?>
) : Query<GetAdvertisingConfigOrNullQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  override fun document(): String = OPERATION_DOCUMENT

  override fun adapter(): Adapter<Data> = GetAdvertisingConfigOrNullQuery_ResponseAdapter.Data.obj()

  /**
   * Roots the selection tree at the data field of the schema Query type, using the generated
   * selections.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    "data",
    de.elletec.plus.functionality.shared.core.graphql.schema.type.Query.type
  )
    .selections(GetAdvertisingConfigOrNullQuerySelections.__root)
    .build()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    GetAdvertisingConfigOrNullQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * advertisingConfigOrNull is null when the response carries no config, and the mapper then
   * produces no slots and no parameters.
   */
  data class Data(val advertisingConfigOrNull: AdvertisingConfigOrNull?) : Query.Data

  data class AdvertisingConfigOrNull(
    val slots: List<Slot?>,
    val ssai: Ssai?
  )

  /**
   * offset and skippable are non-null Ints, while adCall, adType and the individual list entries
   * may be null.
   */
  data class Slot(
    val adCall: String?,
    val offset: Int,
    val skippable: Int,
    val openers: List<Opener?>,
    val bumpers: List<Bumper?>,
    val closers: List<Closer?>,
    val adType: AdType?
  )

  data class Opener(
    val url: String,
    val forcePlay: Boolean?
  )

  data class Bumper(
    val url: String,
    val forcePlay: Boolean?
  )

  data class Closer(
    val url: String,
    val forcePlay: Boolean?
  )

  data class Ssai(val adCallParameters: List<AdCallParameter>)

  data class AdCallParameter(
    val name: String,
    val value: String
  )

  companion object {
    const val OPERATION_ID: String =
        "e0de9187750d73ed37e24f629570158cf5c2e0182febc1a70f4f12cfc533b57a"

    const val OPERATION_DOCUMENT: String =
        "query GetAdvertisingConfigOrNull(${'$'}advertisingConfigId: ID!, ${'$'}platform: String!, ${'$'}device: String) { advertisingConfigOrNull(id: ${'$'}advertisingConfigId, platform: ${'$'}platform, device: ${'$'}device) { slots { adCall offset skippable openers { url forcePlay } bumpers { url forcePlay } closers { url forcePlay } adType } ssai { adCallParameters { name value } } } }"

    const val OPERATION_NAME: String = "GetAdvertisingConfigOrNull"
  }
}

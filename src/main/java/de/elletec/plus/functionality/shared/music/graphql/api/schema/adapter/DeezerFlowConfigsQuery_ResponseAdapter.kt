/*
 * Maps the result of DeezerFlowConfigsQuery, a list of flow configuration objects, between JSON
 * and its model classes. Data reads the deezerFlowConfigs key through a composed adapter chain
 * that delegates each list element to the DeezerFlowConfig adapter. That adapter collects four
 * string fields, three of which are required, and enforces them with !! after the read loop.
 * toJson for both objects writes the same keys back in a fixed order.
 */
package de.elletec.plus.functionality.shared.music.graphql.api.schema.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import de.elletec.plus.functionality.shared.music.graphql.api.schema.DeezerFlowConfigsQuery

public object DeezerFlowConfigsQuery_ResponseAdapter {
  public object Data : Adapter<DeezerFlowConfigsQuery.Data> {
    private val RESPONSE_NAMES: List<String> = listOf("deezerFlowConfigs")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeezerFlowConfigsQuery.Data {
      var _deezerFlowConfigs: List<DeezerFlowConfigsQuery.DeezerFlowConfig?>? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Read the chain from the inside out: obj() handles each element's object brackets, the
          // first nullable() allows null elements, list() reads the array, and the outer
          // nullable() allows the whole value to be null. For example, [{...}, null] gives a list
          // of one config and one null, while null gives no list.
          0 -> _deezerFlowConfigs = DeezerFlowConfig.obj().nullable().list().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // The list may be absent or null, so Data is built without any null check.
      return DeezerFlowConfigsQuery.Data(
        deezerFlowConfigs = _deezerFlowConfigs
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: DeezerFlowConfigsQuery.Data,
    ) {
      writer.name("deezerFlowConfigs")
      DeezerFlowConfig.obj().nullable().list().nullable().toJson(writer,
          customScalarAdapters, value.deezerFlowConfigs)
    }
  }

  public object DeezerFlowConfig : Adapter<DeezerFlowConfigsQuery.DeezerFlowConfig> {
    /**
     * The when branches below use these positions, where 0 is darkImage and 3 is lightImage, so
     * the list order and the indices must change together.
     */
    private val RESPONSE_NAMES: List<String> = listOf("darkImage", "displayName", "id", "lightImage")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeezerFlowConfigsQuery.DeezerFlowConfig {
      var _darkImage: String? = null
      var _displayName: String? = null
      var _id: String? = null
      var _lightImage: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _darkImage = StringAdapter.fromJson(reader, customScalarAdapters)
          // displayName is the only field read with a nullable adapter, so a JSON null here is
          // accepted, while a null at any of the other three keys makes StringAdapter fail.
          1 -> _displayName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _lightImage = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A config without darkImage, id or lightImage throws at !!, and that exception aborts
      // decoding of the whole list rather than turning the element into null.
      return DeezerFlowConfigsQuery.DeezerFlowConfig(
        darkImage = _darkImage!!,
        displayName = _displayName,
        id = _id!!,
        lightImage = _lightImage!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: DeezerFlowConfigsQuery.DeezerFlowConfig,
    ) {
      // Keys are written in the same order as RESPONSE_NAMES, and displayName is written as JSON
      // null when it is absent.
      writer.name("darkImage")
      StringAdapter.toJson(writer, customScalarAdapters, value.darkImage)
      writer.name("displayName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.displayName)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("lightImage")
      StringAdapter.toJson(writer, customScalarAdapters, value.lightImage)
    }
  }
}

/*
 * Converts the result of CheckMusicUserGeoPermissionsQuery between JSON and its two model classes.
 * Data decoding finds checkMusicPermissions and hands that nested object to the
 * CheckMusicPermissions adapter, wrapped with obj() and nullable() so an absent or null object
 * yields a null field. The nested adapter reads four booleans, each of which may be null, and
 * unlike the other adapters here, no field is required, so a partial or empty object still
 * produces a result. Encoding runs the same path in reverse, writing keys in a fixed order.
 */
package de.elletec.plus.functionality.shared.music.graphql.api.schema.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import de.elletec.plus.functionality.shared.music.graphql.api.schema.CheckMusicUserGeoPermissionsQuery

public object CheckMusicUserGeoPermissionsQuery_ResponseAdapter {
  public object Data : Adapter<CheckMusicUserGeoPermissionsQuery.Data> {
    private val RESPONSE_NAMES: List<String> = listOf("checkMusicPermissions")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CheckMusicUserGeoPermissionsQuery.Data {
      var _checkMusicPermissions: CheckMusicUserGeoPermissionsQuery.CheckMusicPermissions? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() opens and closes the nested JSON object around CheckMusicPermissions.fromJson,
          // and nullable() checks for a JSON null first and then returns null without calling the
          // inner adapter.
          0 -> _checkMusicPermissions = CheckMusicPermissions.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // No !! is used, so the query result may lack checkMusicPermissions entirely and Data is
      // still built with null.
      return CheckMusicUserGeoPermissionsQuery.Data(
        checkMusicPermissions = _checkMusicPermissions
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CheckMusicUserGeoPermissionsQuery.Data,
    ) {
      writer.name("checkMusicPermissions")
      CheckMusicPermissions.obj().nullable().toJson(writer, customScalarAdapters,
          value.checkMusicPermissions)
    }
  }

  /**
   * Decodes the object nested under checkMusicPermissions, and its four fields follow the indices
   * of RESPONSE_NAMES.
   */
  public object CheckMusicPermissions : Adapter<CheckMusicUserGeoPermissionsQuery.CheckMusicPermissions> {
    private val RESPONSE_NAMES: List<String> = listOf("accessMusicContent", "viewMusicContent",
        "radio", "geoblockingMessage")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CheckMusicUserGeoPermissionsQuery.CheckMusicPermissions {
      // Each local stays null unless its key is present, and because every field is nullable, a
      // missing key and an explicit JSON null end up the same.
      var _accessMusicContent: Boolean? = null
      var _viewMusicContent: Boolean? = null
      var _radio: Boolean? = null
      var _geoblockingMessage: Boolean? = null
      while(true) {
        // The when indices must match the positions in RESPONSE_NAMES: "radio" is index 2, so
        // reordering the list without renumbering would put values into the wrong fields.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _accessMusicContent = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> _viewMusicContent = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          2 -> _radio = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          3 -> _geoblockingMessage = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return CheckMusicUserGeoPermissionsQuery.CheckMusicPermissions(
        accessMusicContent = _accessMusicContent,
        viewMusicContent = _viewMusicContent,
        radio = _radio,
        geoblockingMessage = _geoblockingMessage
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CheckMusicUserGeoPermissionsQuery.CheckMusicPermissions,
    ) {
      // All four keys are always written, with JSON null for fields that are null, so an encoded
      // value carries every name even when the decoded input omitted some.
      writer.name("accessMusicContent")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.accessMusicContent)
      writer.name("viewMusicContent")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.viewMusicContent)
      writer.name("radio")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.radio)
      writer.name("geoblockingMessage")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.geoblockingMessage)
    }
  }
}

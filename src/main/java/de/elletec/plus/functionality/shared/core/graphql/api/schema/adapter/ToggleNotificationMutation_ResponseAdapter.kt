/*
 * Converts the ToggleNotification mutation's response between JSON and its generated Kotlin
 * classes. Data handles the root object and passes the nested addFavorite object to AddFavorite
 * through obj(). That wrapper opens and closes the nested object's braces around the inner
 * adapter. Each fromJson collects fields into nullable locals and builds the immutable result once
 * the object has no further known names.
 */
package de.elletec.plus.functionality.shared.core.graphql.api.schema.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import de.elletec.plus.functionality.shared.core.graphql.api.schema.ToggleNotificationMutation

// JSON adapters for the response of the ToggleNotification mutation.
object ToggleNotificationMutation_ResponseAdapter {
  object Data : Adapter<ToggleNotificationMutation.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ToggleNotificationMutation.Data {
      var _addFavorite: ToggleNotificationMutation.AddFavorite? = null
      // Reads known fields until the reader reports no further matching name.
      while(true) {
        // selectName returns the field's position in RESPONSE_NAMES, so the branch numbers must
        // follow the list order; any other result ends the loop.
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> _addFavorite = AddFavorite.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If the response has no addFavorite, the local stays null and the !! throws a
      // NullPointerException instead of building Data.
      return ToggleNotificationMutation.Data(
        addFavorite = _addFavorite!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ToggleNotificationMutation.Data) {
      writer.name("addFavorite")
      AddFavorite.obj().toJson(writer, customScalarAdapters, value.addFavorite)
    }

    private val RESPONSE_NAMES = listOf<String>("addFavorite")
  }

  object AddFavorite : Adapter<ToggleNotificationMutation.AddFavorite> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ToggleNotificationMutation.AddFavorite {
      var _id: String? = null
      var _ppid: String? = null
      // Reads known fields until the reader reports no further matching name.
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          // ppid uses the nullable adapter, so an explicit JSON null and an absent ppid both give
          // null. A missing id makes the !! below throw.
          1 -> _ppid = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ToggleNotificationMutation.AddFavorite(
        id = _id!!,
        ppid = _ppid
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ToggleNotificationMutation.AddFavorite) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("ppid")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.ppid)
    }

    private val RESPONSE_NAMES = listOf<String>("id", "ppid")
  }
}

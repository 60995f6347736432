/*
 * Converts the GetSmartTrackPlaylistQuery response between JSON and its Kotlin data classes. Data
 * reads the single top-level smartTracklist field and hands its object to SmartTracklist.
 * SmartTracklist takes __typename, rewinds, and lets SmartPlaylistFieldsImpl_ResponseAdapter parse
 * the fragment fields from that same object. Writing mirrors this nesting, with the fragment's
 * fields placed flat inside the smartTracklist object.
 */
package de.elletec.plus.functionality.shared.music.deezer.graphql.api.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.GetSmartTrackPlaylistQuery
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.SmartPlaylistFields
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.SmartPlaylistFieldsImpl_ResponseAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

public object GetSmartTrackPlaylistQuery_ResponseAdapter {
  public object Data : Adapter<GetSmartTrackPlaylistQuery.Data> {
    /**
     * selectName returns the index of the matched name, so 0 means smartTracklist and any other
     * result ends the read loop.
     */
    private val RESPONSE_NAMES: List<String> = listOf("smartTracklist")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetSmartTrackPlaylistQuery.Data {
      // If the field never appears, this stays null, which the nullable result type accepts.
      var _smartTracklist: GetSmartTrackPlaylistQuery.SmartTracklist? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the object so the nested rewind can read it twice, and nullable()
          // turns a JSON null into a Kotlin null.
          0 -> _smartTracklist = SmartTracklist.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetSmartTrackPlaylistQuery.Data(
        smartTracklist = _smartTracklist
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetSmartTrackPlaylistQuery.Data
    ) {
      writer.name("smartTracklist")
      // The same wrapped adapter writes a null smartTracklist as JSON null.
      SmartTracklist.obj(true).nullable().toJson(writer, customScalarAdapters, value.smartTracklist)
    }
  }

  public object SmartTracklist : Adapter<GetSmartTrackPlaylistQuery.SmartTracklist> {
    /**
     * Only __typename is matched here; the fragment adapter reads the remaining fields later.
     */
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetSmartTrackPlaylistQuery.SmartTracklist {
      var _typename: String? = null
      var smartPlaylistFields: SmartPlaylistFields? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _typename = StringAdapter.fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // Rewind so the fragment adapter reads the same object from its start
      reader.rewind()
      smartPlaylistFields =
          SmartPlaylistFieldsImpl_ResponseAdapter.SmartPlaylistFields.fromJson(reader,
          customScalarAdapters)

      return GetSmartTrackPlaylistQuery.SmartTracklist(
        __typename = _typename!!,
        smartPlaylistFields = smartPlaylistFields
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetSmartTrackPlaylistQuery.SmartTracklist
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment adapter writes into the object that is already open, so its fields sit beside
      // __typename rather than in a nested object.
      SmartPlaylistFieldsImpl_ResponseAdapter.SmartPlaylistFields.toJson(writer,
          customScalarAdapters, value.smartPlaylistFields)
    }
  }
}

/*
 * Converts the JSON response of the flow-mood query into data objects, and converts them back into
 * JSON. Data reads an optional "me" through Me, and Me reads a required "flowMoods" array whose
 * elements are read by FlowMood. Each mood object is buffered and read twice: first for
 * __typename, then after a rewind by the FlowMoodMetadata fragment adapter. The FlowMood adapter's
 * rewind therefore depends on the obj(true) call in Me.
 */
package de.elletec.plus.functionality.shared.music.deezer.graphql.api.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

import de.elletec.plus.functionality.shared.music.deezer.graphql.api.GetFlowMoodQuery
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.FlowMoodMetadata
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.FlowMoodMetadataImpl_ResponseAdapter

object GetFlowMoodQuery_ResponseAdapter {
  object Data : Adapter<GetFlowMoodQuery.Data> {
    private val RESPONSE_NAMES = listOf("me")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetFlowMoodQuery.Data {
      var me: GetFlowMoodQuery.Me? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A missing "me" key and a JSON null for it both leave me as null.
          0 -> me = Me.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetFlowMoodQuery.Data(
        me = me
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetFlowMoodQuery.Data) {
      writer.name("me")
      Me.obj().nullable().toJson(writer, customScalarAdapters, value.me)
    }
  }

  object Me : Adapter<GetFlowMoodQuery.Me> {
    private val RESPONSE_NAMES = listOf("flowMoods")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetFlowMoodQuery.Me {
      var flowMoods: List<GetFlowMoodQuery.FlowMood?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The array itself must be present, but its entries may be null. For example, [{...},
          // null] yields a two-entry list whose second entry is null. obj(true) buffers each
          // non-null entry so that FlowMood can rewind it.
          0 -> flowMoods = FlowMood.obj(true).nullable().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If "flowMoods" is absent, the !! throws a NullPointerException.
      return GetFlowMoodQuery.Me(
        flowMoods = flowMoods!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetFlowMoodQuery.Me) {
      writer.name("flowMoods")
      // The array is written whole, and null entries are written as JSON null.
      FlowMood.obj(true).nullable().list().toJson(writer, customScalarAdapters, value.flowMoods)
    }
  }

  object FlowMood : Adapter<GetFlowMoodQuery.FlowMood> {
    private val RESPONSE_NAMES = listOf("__typename")

    /**
     * Precondition: the reader must be rewindable at this object. Me supplies this by buffering
     * each entry with obj(true).
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetFlowMoodQuery.FlowMood {
      var typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Re-read the same object to parse the fragment fields
      reader.rewind()
      // After the rewind, the fragment adapter starts from the first field of the same mood
      // object.
      val fragments : FlowMoodMetadata = FlowMoodMetadataImpl_ResponseAdapter.FlowMoodMetadata.fromJson(reader, customScalarAdapters)

      // A mood object without "__typename" makes the !! throw, even if the fragment fields were
      // read.
      return GetFlowMoodQuery.FlowMood(
        __typename = typename!!,
        flowMoodMetadata = fragments
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetFlowMoodQuery.FlowMood) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The metadata fields go into the same JSON object as __typename, with no key wrapping them,
      // matching the single object that fromJson reads.
      FlowMoodMetadataImpl_ResponseAdapter.FlowMoodMetadata.toJson(writer, customScalarAdapters, value.flowMoodMetadata)

    }
  }
}

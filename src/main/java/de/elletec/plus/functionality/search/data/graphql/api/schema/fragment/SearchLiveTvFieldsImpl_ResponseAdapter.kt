/*
 * Converts the SearchLiveTvFields fragment between Apollo JSON and its data class. fromJson fills
 * five nullable locals as field names arrive in any order and then requires all of them, while
 * toJson writes the same five fields back in a fixed order. Each element of epgsFromNow is handed
 * to the nested EpgsFromNow adapter. Both directions read and write the members of an object the
 * caller has already opened, never the braces themselves.
 */
package de.elletec.plus.functionality.search.data.graphql.api.schema.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import de.elletec.plus.functionality.shared.core.graphql.schema.type.ChannelType
import de.elletec.plus.functionality.shared.core.graphql.schema.type.adapter.ChannelType_ResponseAdapter

/**
 * Reads and writes the SearchLiveTvFields fragment (liveTv-prefixed aliases; one programme from now).
 */
object SearchLiveTvFieldsImpl_ResponseAdapter {
  object SearchLiveTvFields : Adapter<de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.SearchLiveTvFields> {
    /**
     * A name's position in this list is the index selectName returns and the when in fromJson
     * switches on, so "channelType" must stay third to reach branch 2; reordering the list without
     * the branches would store values in the wrong fields.
     */
    private val RESPONSE_NAMES: List<String> = listOf("liveTvId", "liveTvIsPremium", "channelType", "liveTvName", "epgsFromNow")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.SearchLiveTvFields {
      var liveTvId: String? = null
      var liveTvIsPremium: Boolean? = null
      var channelType: ChannelType? = null
      var liveTvName: String? = null
      var epgsFromNow: List<de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.SearchLiveTvFields.EpgsFromNow>? = null
      // Fields may come in any order, for example epgsFromNow before liveTvId; the loop stops at
      // the first selectName result outside 0 to 4.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> liveTvId = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> liveTvIsPremium = BooleanAdapter.fromJson(reader, customScalarAdapters)
          2 -> channelType = ChannelType_ResponseAdapter.fromJson(reader, customScalarAdapters)
          3 -> liveTvName = StringAdapter.fromJson(reader, customScalarAdapters)
          // obj() wraps each element in beginObject/endObject and list() reads the surrounding
          // array, so an empty array gives an empty list rather than null.
          4 -> epgsFromNow = EpgsFromNow.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Every field is required: if any of the five names was missing, its local is still null and
      // !! throws NullPointerException instead of building a partial object.
      return de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.SearchLiveTvFields(
        liveTvId = liveTvId!!,
        liveTvIsPremium = liveTvIsPremium!!,
        channelType = channelType!!,
        liveTvName = liveTvName!!,
        epgsFromNow = epgsFromNow!!,
      )
    }

    /**
     * Only names and values are written, so the writer must already be inside an open object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.SearchLiveTvFields) {
      writer.name("liveTvId")
      StringAdapter.toJson(writer, customScalarAdapters, value.liveTvId)
      writer.name("liveTvIsPremium")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.liveTvIsPremium)
      writer.name("channelType")
      ChannelType_ResponseAdapter.toJson(writer, customScalarAdapters, value.channelType)
      writer.name("liveTvName")
      StringAdapter.toJson(writer, customScalarAdapters, value.liveTvName)
      writer.name("epgsFromNow")
      EpgsFromNow.obj().list().toJson(writer, customScalarAdapters, value.epgsFromNow)
    }
  }

  object EpgsFromNow : Adapter<de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.SearchLiveTvFields.EpgsFromNow> {
    /**
     * Same loop with a single name: {"title":"Now"} gives title "Now", while an element without
     * title throws at the !! below.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.SearchLiveTvFields.EpgsFromNow {
      var title: String? = null
      while (true) {
        when (reader.selectName(listOf("title"))) {
          0 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.SearchLiveTvFields.EpgsFromNow(title = title!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.SearchLiveTvFields.EpgsFromNow) {
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
    }
  }
}

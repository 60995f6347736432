/*
 * Converts MusicRadioFields to and from response JSON. fromJson gathers nine keys into nullable
 * locals, requires six of them, and builds the data class; toJson writes all nine back in a fixed
 * order. Images are buffered objects that Image reads twice, first for __typename through
 * readTypename and then, after the rewind, for the MusicImageFields keys.
 */
package de.elletec.plus.functionality.search.data.graphql.api.schema.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DoubleAdapter
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

/**
 * Reads and writes the MusicRadioFields fragment (aliases radioTitle, trackTitle, radioUrl).
 */
object MusicRadioFieldsImpl_ResponseAdapter {
  object MusicRadioFields : Adapter<de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.MusicRadioFields> {
    /**
     * Entries are the keys the response carries, so name, title and playlist never match here. A
     * payload with name instead of radioTitle leaves radioTitle null and fails at construction.
     */
    private val RESPONSE_NAMES: List<String> = listOf(
      "id", "adTag", "radioTitle", "trackTitle", "artistName", "radioUrl", "presentedBy", "validUntil", "images")

    /**
     * id, radioTitle, trackTitle, artistName, radioUrl and validUntil are checked with !!; adTag,
     * presentedBy and images may be absent or null. For example, "adTag":null yields adTag null,
     * while omitting validUntil throws NullPointerException.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.MusicRadioFields {
      var id: String? = null
      var adTag: String? = null
      var radioTitle: String? = null
      var trackTitle: String? = null
      var artistName: String? = null
      var radioUrl: String? = null
      var presentedBy: String? = null
      var validUntil: Double? = null
      var images: List<de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.MusicRadioFields.Image>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          // Unlike the required fields, a JSON null is accepted here and stored as null.
          1 -> adTag = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> radioTitle = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> trackTitle = StringAdapter.fromJson(reader, customScalarAdapters)
          4 -> artistName = StringAdapter.fromJson(reader, customScalarAdapters)
          5 -> radioUrl = StringAdapter.fromJson(reader, customScalarAdapters)
          6 -> presentedBy = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          7 -> validUntil = DoubleAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) lets Image rewind after reading __typename, and nullable() applies to the
          // whole list, not to its elements.
          8 -> images = Image.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.MusicRadioFields(
        id = id!!,
        adTag = adTag,
        radioTitle = radioTitle!!,
        trackTitle = trackTitle!!,
        artistName = artistName!!,
        radioUrl = radioUrl!!,
        presentedBy = presentedBy,
        validUntil = validUntil!!,
        images = images,
      )
    }

    /**
     * All nine keys are written even when adTag or presentedBy is null, which the nullable
     * adapters emit as JSON null. The enclosing object is opened by the caller.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.MusicRadioFields) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("adTag")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.adTag)
      writer.name("radioTitle")
      StringAdapter.toJson(writer, customScalarAdapters, value.radioTitle)
      writer.name("trackTitle")
      StringAdapter.toJson(writer, customScalarAdapters, value.trackTitle)
      writer.name("artistName")
      StringAdapter.toJson(writer, customScalarAdapters, value.artistName)
      writer.name("radioUrl")
      StringAdapter.toJson(writer, customScalarAdapters, value.radioUrl)
      writer.name("presentedBy")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.presentedBy)
      writer.name("validUntil")
      DoubleAdapter.toJson(writer, customScalarAdapters, value.validUntil)
      writer.name("images")
      Image.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.images)
    }
  }

  /**
   * Reads one buffered image object twice: readTypename takes __typename, then MusicImageFields
   * takes size and url.
   */
  object Image : Adapter<de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.MusicRadioFields.Image> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.MusicRadioFields.Image {
      val typename = MusicImageFieldsImpl_ResponseAdapter.readTypename(reader, customScalarAdapters)
      val imageFields = MusicImageFieldsImpl_ResponseAdapter.MusicImageFields.fromJson(reader, customScalarAdapters)
      return de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.MusicRadioFields.Image(__typename = typename, imageFields = imageFields)
    }

    /**
     * Puts __typename and the fragment keys side by side in one object, matching what fromJson
     * reads.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.MusicRadioFields.Image) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      MusicImageFieldsImpl_ResponseAdapter.MusicImageFields.toJson(writer, customScalarAdapters, value.imageFields)
    }
  }
}

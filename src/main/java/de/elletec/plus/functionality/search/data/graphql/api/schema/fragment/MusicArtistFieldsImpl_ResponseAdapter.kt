/*
 * Converts MusicArtistFields to and from response JSON. fromJson gathers id, name and images in
 * any order and builds the data class, and toJson writes the three keys back in a fixed order.
 * Each image is a buffered object that Image reads twice: first for __typename through
 * readTypename, then, after the rewind, for the MusicImageFields keys.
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
 * Reads and writes the MusicArtistFields fragment; its images carry the MusicImageFields fragment.
 */
object MusicArtistFieldsImpl_ResponseAdapter {
  object MusicArtistFields : Adapter<de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.MusicArtistFields> {
    /**
     * Positions 0, 1 and 2 are the when cases in fromJson, so reordering this list without the
     * cases misroutes values.
     */
    private val RESPONSE_NAMES: List<String> = listOf("id", "name", "images")

    /**
     * id and name are required and end in !!, so a missing key throws NullPointerException. images
     * may be absent or null and then stays null. A repeated key keeps the last value read.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.MusicArtistFields {
      var id: String? = null
      var name: String? = null
      var images: List<de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.MusicArtistFields.Image>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers each image so readTypename can rewind it, list() covers the array
          // and nullable() a null field; elements themselves must be non-null.
          2 -> images = Image.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.MusicArtistFields(id = id!!, name = name!!, images = images)
    }

    /**
     * Writes keys only, and the enclosing object comes from the caller, such as the Artist wrapper
     * in the album adapter.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.MusicArtistFields) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("images")
      Image.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.images)
    }
  }

  /**
   * Pairs the typename from the first pass with the fragment parsed in the second pass over the
   * same buffered object.
   */
  object Image : Adapter<de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.MusicArtistFields.Image> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.MusicArtistFields.Image {
      val typename = MusicImageFieldsImpl_ResponseAdapter.readTypename(reader, customScalarAdapters)
      val imageFields = MusicImageFieldsImpl_ResponseAdapter.MusicImageFields.fromJson(reader, customScalarAdapters)
      return de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.MusicArtistFields.Image(__typename = typename, imageFields = imageFields)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.MusicArtistFields.Image) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      MusicImageFieldsImpl_ResponseAdapter.MusicImageFields.toJson(writer, customScalarAdapters, value.imageFields)
    }
  }
}

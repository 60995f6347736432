/*
 * Converts MusicPlaylistFields to and from response JSON. fromJson collects seven keys in whatever
 * order they arrive and then builds the data class, while toJson writes them back in a fixed
 * order. Images pass through the buffered Image adapter, which reads __typename through
 * readTypename, rewinds, and parses MusicImageFields from the same object.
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
 * Reads and writes the MusicPlaylistFields fragment.
 */
object MusicPlaylistFieldsImpl_ResponseAdapter {
  object MusicPlaylistFields : Adapter<de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.MusicPlaylistFields> {
    /**
     * Each name's position is its case number in fromJson; for example, "universalLink" at index 3
     * is what fills universalLink.
     */
    private val RESPONSE_NAMES: List<String> =
        listOf("id", "title", "owner", "universalLink", "duration", "tracksCount", "images")

    /**
     * All six scalar fields end in !!, so a response lacking, say, owner throws
     * NullPointerException when the result is built. Only images may be missing or null. A
     * repeated key keeps the last value read.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.MusicPlaylistFields {
      var id: String? = null
      var title: String? = null
      var owner: String? = null
      var universalLink: String? = null
      var duration: Int? = null
      var tracksCount: Int? = null
      var images: List<de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.MusicPlaylistFields.Image>? = null
      // Exits when selectName yields a value that none of the cases 0 to 6 covers.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> owner = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> universalLink = StringAdapter.fromJson(reader, customScalarAdapters)
          4 -> duration = IntAdapter.fromJson(reader, customScalarAdapters)
          5 -> tracksCount = IntAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers each image for the rewind in readTypename, list() reads the array,
          // and nullable() accepts null for the whole field but not for single elements.
          6 -> images = Image.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.MusicPlaylistFields(
        id = id!!,
        title = title!!,
        owner = owner!!,
        universalLink = universalLink!!,
        duration = duration!!,
        tracksCount = tracksCount!!,
        images = images,
      )
    }

    /**
     * The output order is fixed by these calls and may differ from the input order. Only keys are
     * written; the enclosing object belongs to the caller.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.MusicPlaylistFields) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("owner")
      StringAdapter.toJson(writer, customScalarAdapters, value.owner)
      writer.name("universalLink")
      StringAdapter.toJson(writer, customScalarAdapters, value.universalLink)
      writer.name("duration")
      IntAdapter.toJson(writer, customScalarAdapters, value.duration)
      writer.name("tracksCount")
      IntAdapter.toJson(writer, customScalarAdapters, value.tracksCount)
      writer.name("images")
      Image.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.images)
    }
  }

  /**
   * Reads each image in two passes over one buffered object, __typename first and then size and
   * url, so it only works behind obj(true).
   */
  object Image : Adapter<de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.MusicPlaylistFields.Image> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.MusicPlaylistFields.Image {
      val typename = MusicImageFieldsImpl_ResponseAdapter.readTypename(reader, customScalarAdapters)
      val imageFields = MusicImageFieldsImpl_ResponseAdapter.MusicImageFields.fromJson(reader, customScalarAdapters)
      return de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.MusicPlaylistFields.Image(__typename = typename, imageFields = imageFields)
    }

    /**
     * Writes __typename and the image fragment's keys into one flat object, the shape the read
     * side takes apart.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.MusicPlaylistFields.Image) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      MusicImageFieldsImpl_ResponseAdapter.MusicImageFields.toJson(writer, customScalarAdapters, value.imageFields)
    }
  }
}

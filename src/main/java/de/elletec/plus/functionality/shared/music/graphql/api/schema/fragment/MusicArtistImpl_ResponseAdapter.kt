/*
 * Converts MusicArtist fragment JSON to the MusicArtist data class and back. MusicArtist.fromJson
 * reads id, name and universalLink as required strings. It passes each images entry to Image,
 * wrapped with obj(true) so that every element is buffered. Image reads __typename, rewinds to the
 * start of that element and lets the MusicImages fragment adapter read the same object.
 * Image.toJson writes both parts into that one object.
 */
package de.elletec.plus.functionality.shared.music.graphql.api.schema.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object MusicArtistImpl_ResponseAdapter {
  /**
   * Reads one image element in two passes over the same object: first its __typename, then the
   * MusicImages fragment fields.
   */
  object Image :
      Adapter<de.elletec.plus.functionality.shared.music.graphql.api.schema.fragment.MusicArtist.Image> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.elletec.plus.functionality.shared.music.graphql.api.schema.fragment.MusicArtist.Image {
      var typename: String? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // This rewind relies on the element being buffered by obj(true) in MusicArtist. It lets the
      // fragment adapter read the object from its first field, not from where the loop stopped.
      reader.rewind()
      val musicImages = MusicImagesImpl_ResponseAdapter.MusicImages.fromJson(reader,
          customScalarAdapters)
      // __typename is required; if the element lacked it, the !! throws.
      return de.elletec.plus.functionality.shared.music.graphql.api.schema.fragment.MusicArtist.Image(
        __typename = typename!!,
        musicImages = musicImages
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: de.elletec.plus.functionality.shared.music.graphql.api.schema.fragment.MusicArtist.Image
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment fields follow __typename inside the same JSON object, with no nesting.
      MusicImagesImpl_ResponseAdapter.MusicImages.toJson(writer, customScalarAdapters,
          value.musicImages)
    }
  }

  object MusicArtist :
      Adapter<de.elletec.plus.functionality.shared.music.graphql.api.schema.fragment.MusicArtist> {
    /**
     * Indices 0 to 3 in this list must stay in line with the branches in fromJson.
     */
    private val RESPONSE_NAMES: List<String> = listOf("id", "name", "universalLink", "images")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.elletec.plus.functionality.shared.music.graphql.api.schema.fragment.MusicArtist {
      var id: String? = null
      var name: String? = null
      var universalLink: String? = null
      var images: List<de.elletec.plus.functionality.shared.music.graphql.api.schema.fragment.MusicArtist.Image>? = null
      // Fields are matched by name in any order until selectName returns an index outside the
      // list.
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> universalLink = StringAdapter.fromJson(reader, customScalarAdapters)
          // images may be absent or null, in which case it stays null in the result.
          3 -> images = Image.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // id, name and universalLink are required; if any of them was not read, the !! throws.
      return de.elletec.plus.functionality.shared.music.graphql.api.schema.fragment.MusicArtist(
        id = id!!,
        name = name!!,
        universalLink = universalLink!!,
        images = images
      )
    }

    /**
     * Emits the four fields without opening an object, so the caller, such as an obj() wrapper,
     * supplies the enclosing object.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: de.elletec.plus.functionality.shared.music.graphql.api.schema.fragment.MusicArtist
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("universalLink")
      StringAdapter.toJson(writer, customScalarAdapters, value.universalLink)
      writer.name("images")
      // Each image is written through the same buffered wrapper used for reading, keeping
      // __typename and the fragment fields together.
      Image.obj(true).list().nullable().toJson(writer, customScalarAdapters,
          value.images)
    }
  }
}

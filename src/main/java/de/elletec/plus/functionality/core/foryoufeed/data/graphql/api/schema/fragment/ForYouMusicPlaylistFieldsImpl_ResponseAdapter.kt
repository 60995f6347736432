/*
 * Converts the playlist fragment between JSON and ForYouMusicPlaylistFields, including an integer
 * track count decoded by IntAdapter. fromJson fills one nullable local per field while scanning
 * names, then builds the data class, forcing the four required fields. toJson writes the five
 * names back in the same fixed order. Elements of the images array are handled by the nested Image
 * adapter, wrapped by obj(), list() and nullable().
 */
package de.elletec.plus.functionality.core.foryoufeed.data.graphql.api.schema.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

internal object ForYouMusicPlaylistFieldsImpl_ResponseAdapter {
  internal object ForYouMusicPlaylistFields : Adapter<de.elletec.plus.functionality.core.foryoufeed.data.graphql.api.schema.fragment.ForYouMusicPlaylistFields> {
    /**
     * Positions here drive the when branches: "tracksCount" at index 3 selects the IntAdapter
     * branch, so reordering this list without the branches would send values to the wrong adapter.
     */
    private val RESPONSE_NAMES: List<String> = listOf("id", "title", "owner", "tracksCount", "images")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.elletec.plus.functionality.core.foryoufeed.data.graphql.api.schema.fragment.ForYouMusicPlaylistFields {
      var id: String? = null
      var title: String? = null
      var owner: String? = null
      // Held as a nullable Int, so an absent tracksCount stays null instead of looking like a real
      // 0, and the !! below rejects it.
      var tracksCount: Int? = null
      var images: List<de.elletec.plus.functionality.core.foryoufeed.data.graphql.api.schema.fragment.ForYouMusicPlaylistFields.Image>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> owner = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> tracksCount = IntAdapter.fromJson(reader, customScalarAdapters)
          4 -> images = Image.obj().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // For {"id":"p","title":"t","owner":"o","tracksCount":12} this gives tracksCount 12 and
      // images null. Dropping owner or tracksCount from that input makes the matching !! throw
      // NullPointerException.
      return de.elletec.plus.functionality.core.foryoufeed.data.graphql.api.schema.fragment.ForYouMusicPlaylistFields(
        id = id!!,
        title = title!!,
        owner = owner!!,
        tracksCount = tracksCount!!,
        images = images
      )
    }

    /**
     * tracksCount goes out through IntAdapter as a JSON number. The caller is responsible for the
     * braces of the enclosing object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: de.elletec.plus.functionality.core.foryoufeed.data.graphql.api.schema.fragment.ForYouMusicPlaylistFields) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("owner")
      StringAdapter.toJson(writer, customScalarAdapters, value.owner)
      writer.name("tracksCount")
      IntAdapter.toJson(writer, customScalarAdapters, value.tracksCount)
      writer.name("images")
      Image.obj().list().nullable().toJson(writer, customScalarAdapters, value.images)
    }
  }

  internal object Image : Adapter<de.elletec.plus.functionality.core.foryoufeed.data.graphql.api.schema.fragment.ForYouMusicPlaylistFields.Image> {
    private val RESPONSE_NAMES: List<String> = listOf("size", "url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.elletec.plus.functionality.core.foryoufeed.data.graphql.api.schema.fragment.ForYouMusicPlaylistFields.Image {
      var size: String? = null
      var url: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> size = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> url = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // As in the other image adapters, size and url are both required strings, and if either is
      // missing, the !! here throws.
      return de.elletec.plus.functionality.core.foryoufeed.data.graphql.api.schema.fragment.ForYouMusicPlaylistFields.Image(
        size = size!!,
        url = url!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: de.elletec.plus.functionality.core.foryoufeed.data.graphql.api.schema.fragment.ForYouMusicPlaylistFields.Image) {
      writer.name("size")
      StringAdapter.toJson(writer, customScalarAdapters, value.size)
      writer.name("url")
      StringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }
}

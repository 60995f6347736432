/*
 * Converts the artist fragment between JSON and ForYouMusicArtistFields. fromJson collects id,
 * name and images into locals and then builds the data class, while toJson writes the same three
 * names in that order. The Image adapter handles each element of the images array and is reached
 * only through obj() and list(). Both adapters are stateless objects, so one instance serves every
 * call.
 */
package de.elletec.plus.functionality.core.foryoufeed.data.graphql.api.schema.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

internal object ForYouMusicArtistFieldsImpl_ResponseAdapter {
  internal object ForYouMusicArtistFields : Adapter<de.elletec.plus.functionality.core.foryoufeed.data.graphql.api.schema.fragment.ForYouMusicArtistFields> {
    /**
     * Each branch number below is the index of its name in this list, so the list and the when
     * must change together.
     */
    private val RESPONSE_NAMES: List<String> = listOf("id", "name", "images")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.elletec.plus.functionality.core.foryoufeed.data.graphql.api.schema.fragment.ForYouMusicArtistFields {
      var id: String? = null
      var name: String? = null
      var images: List<de.elletec.plus.functionality.core.foryoufeed.data.graphql.api.schema.fragment.ForYouMusicArtistFields.Image>? = null

      // The loop stops at the first selectName result that has no branch. Fields read before that
      // keep their values, and the rest stay null.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> images = Image.obj().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // id and name are forced with !!, so a response lacking either throws NullPointerException.
      // images may remain null, which covers both an absent key and a JSON null.
      return de.elletec.plus.functionality.core.foryoufeed.data.graphql.api.schema.fragment.ForYouMusicArtistFields(
        id = id!!,
        name = name!!,
        images = images
      )
    }

    /**
     * Emits no object delimiters itself. A null images value is written as JSON null, so the
     * images key is always present in the output.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: de.elletec.plus.functionality.core.foryoufeed.data.graphql.api.schema.fragment.ForYouMusicArtistFields) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("images")
      Image.obj().list().nullable().toJson(writer, customScalarAdapters, value.images)
    }
  }

  internal object Image : Adapter<de.elletec.plus.functionality.core.foryoufeed.data.graphql.api.schema.fragment.ForYouMusicArtistFields.Image> {
    private val RESPONSE_NAMES: List<String> = listOf("size", "url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.elletec.plus.functionality.core.foryoufeed.data.graphql.api.schema.fragment.ForYouMusicArtistFields.Image {
      var size: String? = null
      var url: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> size = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> url = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Both size and url are required: for {"size":"s"} alone, url stays null and the !! throws.
      return de.elletec.plus.functionality.core.foryoufeed.data.graphql.api.schema.fragment.ForYouMusicArtistFields.Image(
        size = size!!,
        url = url!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: de.elletec.plus.functionality.core.foryoufeed.data.graphql.api.schema.fragment.ForYouMusicArtistFields.Image) {
      writer.name("size")
      StringAdapter.toJson(writer, customScalarAdapters, value.size)
      writer.name("url")
      StringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }
}

/*
 * Converts the album fragment between JSON and ForYouMusicAlbumFields, with nested adapters for
 * its Artist and Image parts. fromJson gathers each recognised field into a local variable and
 * then builds the result, forcing the non-null fields. toJson writes the same field names back in
 * a fixed order. The top adapter reaches nested objects through obj(), lists through list() and
 * JSON nulls through nullable(), so calls run only downward, and none of the three objects holds
 * mutable state between calls.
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
import de.elletec.plus.functionality.shared.core.graphql.schema.type.MusicAlbumType
import de.elletec.plus.functionality.shared.core.graphql.schema.type.adapter.MusicAlbumType_ResponseAdapter

internal object ForYouMusicAlbumFieldsImpl_ResponseAdapter {
  internal object ForYouMusicAlbumFields : Adapter<de.elletec.plus.functionality.core.foryoufeed.data.graphql.api.schema.fragment.ForYouMusicAlbumFields> {
    /**
     * Order matters here: selectName returns the position of the matched name in this list, and
     * the when branches below are keyed by those positions, so inserting a name means renumbering
     * the branches.
     */
    private val RESPONSE_NAMES: List<String> = listOf("id", "title", "musicType", "images", "artist")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.elletec.plus.functionality.core.foryoufeed.data.graphql.api.schema.fragment.ForYouMusicAlbumFields {
      var id: String? = null
      var title: String? = null
      var musicType: MusicAlbumType? = null
      var images: List<de.elletec.plus.functionality.core.foryoufeed.data.graphql.api.schema.fragment.ForYouMusicAlbumFields.Image>? = null
      var artist: de.elletec.plus.functionality.core.foryoufeed.data.graphql.api.schema.fragment.ForYouMusicAlbumFields.Artist? = null

      // Reads names until selectName gives an index with no branch, which ends the loop. A key
      // repeated in the input overwrites the earlier value, and a key that never appears leaves
      // its variable null.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> musicType = MusicAlbumType_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          // Decodes a JSON array of image objects, each through the Image adapter wrapped by
          // obj(). A JSON null yields a null list, while an empty array yields an empty list.
          3 -> images = Image.obj().list().nullable().fromJson(reader, customScalarAdapters)
          4 -> artist = Artist.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // id and title are required, so if either was absent from the input the !! throws
      // NullPointerException here; musicType, images and artist may stay null. For example
      // {"id":"a","title":"t","artist":{"name":"n"}} yields musicType null, images null and
      // Artist(name = "n").
      return de.elletec.plus.functionality.core.foryoufeed.data.graphql.api.schema.fragment.ForYouMusicAlbumFields(
        id = id!!,
        title = title!!,
        musicType = musicType,
        images = images,
        artist = artist
      )
    }

    /**
     * Writes only field names and values, with no beginObject or endObject, so the caller must
     * open and close the surrounding JSON object. Null optional fields are written as JSON null
     * rather than skipped.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: de.elletec.plus.functionality.core.foryoufeed.data.graphql.api.schema.fragment.ForYouMusicAlbumFields) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("musicType")
      MusicAlbumType_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.musicType)
      writer.name("images")
      Image.obj().list().nullable().toJson(writer, customScalarAdapters, value.images)
      writer.name("artist")
      Artist.obj().nullable().toJson(writer, customScalarAdapters, value.artist)
    }
  }

  /**
   * Decodes the nested artist object, whose single name field is required; if name is missing, the
   * !! below throws.
   */
  internal object Artist : Adapter<de.elletec.plus.functionality.core.foryoufeed.data.graphql.api.schema.fragment.ForYouMusicAlbumFields.Artist> {
    private val RESPONSE_NAMES: List<String> = listOf("name")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.elletec.plus.functionality.core.foryoufeed.data.graphql.api.schema.fragment.ForYouMusicAlbumFields.Artist {
      var name: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return de.elletec.plus.functionality.core.foryoufeed.data.graphql.api.schema.fragment.ForYouMusicAlbumFields.Artist(
        name = name!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: de.elletec.plus.functionality.core.foryoufeed.data.graphql.api.schema.fragment.ForYouMusicAlbumFields.Artist) {
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
  }

  /**
   * Decodes one element of the images list. Both size and url must be present, and if either is
   * missing, construction throws.
   */
  internal object Image : Adapter<de.elletec.plus.functionality.core.foryoufeed.data.graphql.api.schema.fragment.ForYouMusicAlbumFields.Image> {
    private val RESPONSE_NAMES: List<String> = listOf("size", "url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.elletec.plus.functionality.core.foryoufeed.data.graphql.api.schema.fragment.ForYouMusicAlbumFields.Image {
      var size: String? = null
      var url: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> size = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> url = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return de.elletec.plus.functionality.core.foryoufeed.data.graphql.api.schema.fragment.ForYouMusicAlbumFields.Image(
        size = size!!,
        url = url!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: de.elletec.plus.functionality.core.foryoufeed.data.graphql.api.schema.fragment.ForYouMusicAlbumFields.Image) {
      writer.name("size")
      StringAdapter.toJson(writer, customScalarAdapters, value.size)
      writer.name("url")
      StringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }
}

/*
 * Converts between album response JSON and MusicAlbumFields in both directions. fromJson matches
 * each key by name into a local variable and builds the data class at the end, and toJson writes
 * the same eight keys back in a fixed order. Images and artists go through buffered wrapper
 * adapters. Each wrapper reads __typename with readTypename, rewinds, and hands the same object to
 * the MusicImageFields or MusicArtistFields adapter, so every element is one flat object holding
 * __typename beside the fragment's keys.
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
import de.elletec.plus.functionality.shared.core.graphql.schema.type.MusicAlbumType
import de.elletec.plus.functionality.shared.core.graphql.schema.type.adapter.MusicAlbumType_ResponseAdapter

/**
 * Reads and writes the MusicAlbumFields fragment; images and artists carry their own fragments.
 */
object MusicAlbumFieldsImpl_ResponseAdapter {
  object MusicAlbumFields : Adapter<de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.MusicAlbumFields> {
    /**
     * A name's position is its case number in fromJson's when, so the list and the cases must
     * change together. For example, swapping "duration" and "tracksCount" here would swap those
     * two Ints.
     */
    private val RESPONSE_NAMES: List<String> =
        listOf("id", "title", "duration", "tracksCount", "releaseDate", "albumType", "images", "artists")

    /**
     * Keys may arrive in any order, and a repeated key overwrites the earlier value. id, title,
     * duration and tracksCount end in !!, so a missing one throws NullPointerException; the other
     * four stay null when absent.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.MusicAlbumFields {
      var id: String? = null
      var title: String? = null
      var duration: Int? = null
      var tracksCount: Int? = null
      var releaseDate: Any? = null
      var albumType: MusicAlbumType? = null
      var images: List<de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.MusicAlbumFields.Image>? = null
      var artists: List<de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.MusicAlbumFields.Artist?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> duration = IntAdapter.fromJson(reader, customScalarAdapters)
          3 -> tracksCount = IntAdapter.fromJson(reader, customScalarAdapters)
          4 -> releaseDate = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          5 -> albumType = MusicAlbumType_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          // Reads from the inside out: obj(true) buffers one image object, list() repeats it over
          // the array, and nullable() allows a null field. Single elements may not be null.
          6 -> images = Image.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
          // Adds nullable() around each element, giving List<Artist?>?. For example, [{...}, null]
          // decodes to two entries, the second null.
          7 -> artists = Artist.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Example: {"id":"a1","title":"T","duration":300,"tracksCount":12} yields those four values,
      // with releaseDate, albumType, images and artists all null.
      return de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.MusicAlbumFields(
        id = id!!,
        title = title!!,
        duration = duration!!,
        tracksCount = tracksCount!!,
        releaseDate = releaseDate,
        albumType = albumType,
        images = images,
        artists = artists,
      )
    }

    /**
     * Writes keys only, so the enclosing object is opened by the caller. Null optional fields
     * still appear, written as JSON null by their nullable() wrappers.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.MusicAlbumFields) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("duration")
      IntAdapter.toJson(writer, customScalarAdapters, value.duration)
      writer.name("tracksCount")
      IntAdapter.toJson(writer, customScalarAdapters, value.tracksCount)
      writer.name("releaseDate")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.releaseDate)
      writer.name("albumType")
      MusicAlbumType_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.albumType)
      writer.name("images")
      Image.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.images)
      writer.name("artists")
      Artist.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.artists)
    }
  }

  /**
   * Each image object is read twice: once by readTypename, then by MusicImageFields.fromJson for
   * size and url. That is why the callers wrap this adapter in obj(true).
   */
  object Image : Adapter<de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.MusicAlbumFields.Image> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.MusicAlbumFields.Image {
      val typename = MusicImageFieldsImpl_ResponseAdapter.readTypename(reader, customScalarAdapters)
      val imageFields = MusicImageFieldsImpl_ResponseAdapter.MusicImageFields.fromJson(reader, customScalarAdapters)
      return de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.MusicAlbumFields.Image(__typename = typename, imageFields = imageFields)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.MusicAlbumFields.Image) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      MusicImageFieldsImpl_ResponseAdapter.MusicImageFields.toJson(writer, customScalarAdapters, value.imageFields)
    }
  }

  /**
   * Uses the same two-pass read as Image, so the artist's id, name and images are parsed from the
   * start of the object after __typename has been taken.
   */
  object Artist : Adapter<de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.MusicAlbumFields.Artist> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.MusicAlbumFields.Artist {
      val typename = MusicImageFieldsImpl_ResponseAdapter.readTypename(reader, customScalarAdapters)
      val artistFields = MusicArtistFieldsImpl_ResponseAdapter.MusicArtistFields.fromJson(reader, customScalarAdapters)
      return de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.MusicAlbumFields.Artist(__typename = typename, artistFields = artistFields)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.MusicAlbumFields.Artist) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      MusicArtistFieldsImpl_ResponseAdapter.MusicArtistFields.toJson(writer, customScalarAdapters, value.artistFields)
    }
  }
}

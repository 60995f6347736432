/*
 * Converts the album teaser fragment between Apollo JSON and Kotlin objects in both directions.
 * The outer adapter reads the album's own fields by name. It hands each albumImages entry and the
 * artist object to the two sibling adapters below it. Those adapters first take __typename, then
 * rewind the reader so the shared image and artist-teaser adapters can read the same object from
 * its start. Writing mirrors reading: each adapter emits field names in a fixed order and lets
 * nested adapters add their fields into the object already open.
 */
package de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment

import com.apollographql.apollo3.adapter.KotlinxInstantAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import de.elletec.plus.functionality.shared.core.graphql.schema.type.MusicAlbumType
import de.elletec.plus.functionality.shared.core.graphql.schema.type.adapter.MusicAlbumType_ResponseAdapter
import kotlinx.datetime.Instant

object TeaserMusicAlbumImpl_ResponseAdapter {
  /**
   * Builds the album from the reader's current object, including the album's nested images and
   * artist.
   */
  object TeaserMusicAlbum : Adapter<de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserMusicAlbum> {
    /**
     * The position of each name here is the branch number in fromJson, so inserting a name shifts
     * every later branch and both must change together.
     */
    private val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "title",
      "duration",
      "tracksCount",
      "musicReleaseDate",
      "albumType",
      "albumImages",
      "artist"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserMusicAlbum {
      var id: String? = null
      var title: String? = null
      var duration: Int? = null
      var tracksCount: Int? = null
      var musicReleaseDate: Instant? = null
      var albumType: MusicAlbumType? = null
      var albumImages: List<de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserMusicAlbum.AlbumImage?>? = null
      var artist: de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserMusicAlbum.Artist? = null

      // Loops while selectName reports one of the listed fields. Any result outside 0 to 7 ends
      // the loop, and fields not seen by then keep their null start values.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> duration = IntAdapter.fromJson(reader, customScalarAdapters)
          3 -> tracksCount = IntAdapter.fromJson(reader, customScalarAdapters)
          // Release date and album type may be JSON null or absent and then stay null, unlike the
          // four fields above, which use non-null adapters.
          4 -> musicReleaseDate = KotlinxInstantAdapter.nullable().fromJson(reader, customScalarAdapters)
          5 -> albumType = MusicAlbumType_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          // Read the wrappers right to left: each image object is buffered, may itself be null,
          // sits in a list, and the whole list may be null. For example, [null, {...}] gives a
          // two-entry list whose first entry is null.
          6 -> albumImages = AlbumImage.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          7 -> artist = Artist.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The !! checks turn a missing id, title, duration or tracksCount into a
      // NullPointerException here. For example, a response without tracksCount fails even if every
      // other field parsed.
      return de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserMusicAlbum(
        id = id!!,
        title = title!!,
        duration = duration!!,
        tracksCount = tracksCount!!,
        musicReleaseDate = musicReleaseDate,
        albumType = albumType,
        albumImages = albumImages,
        artist = artist
      )
    }

    /**
     * Writes names and values only, since the enclosing object is opened by the caller. Nested
     * values use the same wrappers as fromJson, so the output has the shape fromJson expects.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserMusicAlbum) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)

      writer.name("duration")
      IntAdapter.toJson(writer, customScalarAdapters, value.duration)

      writer.name("tracksCount")
      IntAdapter.toJson(writer, customScalarAdapters, value.tracksCount)

      writer.name("musicReleaseDate")
      KotlinxInstantAdapter.nullable().toJson(writer, customScalarAdapters, value.musicReleaseDate)

      writer.name("albumType")
      MusicAlbumType_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.albumType)

      writer.name("albumImages")
      AlbumImage.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.albumImages)

      writer.name("artist")
      Artist.obj(true).nullable().toJson(writer, customScalarAdapters, value.artist)
    }
  }

  /**
   * Parses one album image: it owns only __typename and leaves all image fields to the shared
   * MusicImage fragment adapter.
   */
  object AlbumImage : Adapter<de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserMusicAlbum.AlbumImage> {
    private val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserMusicAlbum.AlbumImage {
      var __typename_Adapter_typename: String? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename_Adapter_typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Read the same object again for the MusicImage fragment fields
      reader.rewind()
      // The rewind relies on the parent reading this entry through obj(true), which buffers the
      // object so the fragment adapter can start over at its first field.
      val __musicImage_MusicImage_MusicImage = de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.MusicImageImpl_ResponseAdapter.MusicImage.fromJson(reader, customScalarAdapters)

      return de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserMusicAlbum.AlbumImage(
        __typename_Adapter_typename!!,
        __musicImage_MusicImage_MusicImage
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserMusicAlbum.AlbumImage) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Fragment fields get no key of their own; they are written flat into the same object right
      // after __typename, matching how fromJson reads them back.
      de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.MusicImageImpl_ResponseAdapter.MusicImage.toJson(writer, customScalarAdapters, value.musicImage)
    }
  }

  /**
   * Follows the same two-pass pattern as AlbumImage, with the artist-teaser adapter supplying id,
   * name and images after __typename.
   */
  object Artist : Adapter<de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserMusicAlbum.Artist> {
    private val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserMusicAlbum.Artist {
      var __typename_Adapter_typename: String? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename_Adapter_typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Read the same object again for the TeaserMusicArtist fragment fields
      reader.rewind()
      val __teaserMusicArtist_TeaserMusicArtist_MusicArtist = de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserMusicArtistImpl_ResponseAdapter.TeaserMusicArtist.fromJson(reader, customScalarAdapters)

      return de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserMusicAlbum.Artist(
        __typename_Adapter_typename!!,
        __teaserMusicArtist_TeaserMusicArtist_MusicArtist
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserMusicAlbum.Artist) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserMusicArtistImpl_ResponseAdapter.TeaserMusicArtist.toJson(writer, customScalarAdapters, value.teaserMusicArtist)
    }
  }
}

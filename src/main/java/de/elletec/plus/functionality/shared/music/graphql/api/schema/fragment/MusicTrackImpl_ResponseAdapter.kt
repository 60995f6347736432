/*
 * Converts the MusicTrack fragment between JSON and its data class. The MusicTrack adapter matches
 * each incoming key against its name list, keeps the values in nullable locals, then builds the
 * data class, requiring every field except album. For the album, the Album adapter reads
 * `__typename`, rewinds the reader and passes the same JSON object to the MusicAlbum fragment
 * adapter, so that object is read twice. Writing emits the same keys in the same order and puts
 * the album fragment's fields beside `__typename` rather than nesting them.
 */
package de.elletec.plus.functionality.shared.music.graphql.api.schema.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object MusicTrackImpl_ResponseAdapter {
  /**
   * Reads and writes the MusicTrack fragment
   */
  object MusicTrack :
      Adapter<de.elletec.plus.functionality.shared.music.graphql.api.schema.fragment.MusicTrack> {
    /**
     * The position of each name is the index `selectName` returns, so "id" is 0 and "album" is 4;
     * reordering this list without changing the `when` branches would store values in the wrong
     * fields.
     */
    private val RESPONSE_NAMES: List<String> = listOf("id", "title", "universalLink", "duration",
        "album")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.elletec.plus.functionality.shared.music.graphql.api.schema.fragment.MusicTrack {
      // Every local starts as null so a key absent from the JSON can be detected; the `!!` when
      // building the result throws if id, title, universalLink or duration never arrived.
      var id: String? = null
      var title: String? = null
      var universalLink: String? = null
      var duration: Int? = null
      var album: de.elletec.plus.functionality.shared.music.graphql.api.schema.fragment.MusicTrack.Album? =
          null
      // Keys may arrive in any order, and each known key fills its local; the loop ends on any
      // result that is not a listed index.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> universalLink = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> duration = IntAdapter.fromJson(reader, customScalarAdapters)
          // `obj(true)` requests a buffered object so the `rewind` in Album.fromJson can read it
          // again, and `nullable()` turns a JSON null into a null album.
          4 -> album = Album.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }

      // The album is passed without `!!` because its type is nullable, so a missing or null album
      // gives null.
      return de.elletec.plus.functionality.shared.music.graphql.api.schema.fragment.MusicTrack(
        id = id!!,
        title = title!!,
        universalLink = universalLink!!,
        duration = duration!!,
        album = album
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: de.elletec.plus.functionality.shared.music.graphql.api.schema.fragment.MusicTrack,
    ) {
      // Only name/value pairs are written here, so the surrounding object must be opened and
      // closed by the caller.
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)

      writer.name("universalLink")
      StringAdapter.toJson(writer, customScalarAdapters, value.universalLink)

      writer.name("duration")
      IntAdapter.toJson(writer, customScalarAdapters, value.duration)

      writer.name("album")
      // This uses the same buffered, nullable wrapper as reading, so a null album is written as a
      // JSON null.
      Album.obj(true).nullable().toJson(writer, customScalarAdapters, value.album)
    }
  }

  /**
   * Reads and writes the album of a MusicTrack through the MusicAlbum fragment
   */
  object Album :
      Adapter<de.elletec.plus.functionality.shared.music.graphql.api.schema.fragment.MusicTrack.Album> {
    /**
     * Only `__typename` is selected here because the album's other fields are read by the
     * MusicAlbum fragment adapter after the rewind.
     */
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.elletec.plus.functionality.shared.music.graphql.api.schema.fragment.MusicTrack.Album {
      var __typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Go back to the start of the object so the fragment adapter can read it again
      reader.rewind()
      // Reading starts again at the beginning of the same album object, so the fragment adapter
      // sees every field, including the ones this loop passed over.
      val musicAlbum = MusicAlbumImpl_ResponseAdapter.MusicAlbum.fromJson(reader,
          customScalarAdapters)

      // The `!!` throws if the album object had no `__typename`.
      return de.elletec.plus.functionality.shared.music.graphql.api.schema.fragment.MusicTrack.Album(
        __typename = __typename!!,
        musicAlbum = musicAlbum
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: de.elletec.plus.functionality.shared.music.graphql.api.schema.fragment.MusicTrack.Album,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The fragment's fields go into the same object right after `__typename`, with no key of
      // their own, which matches how fromJson reads them back.
      MusicAlbumImpl_ResponseAdapter.MusicAlbum.toJson(writer, customScalarAdapters,
          value.musicAlbum)
    }
  }
}

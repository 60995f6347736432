/*
 * Converts MusicTrackFields to and from response JSON, with the optional album nested as a full
 * MusicAlbumFields fragment. Album reads __typename through readTypename, rewinds the buffered
 * object and hands it to the album adapter. That adapter decodes its own images and artists the
 * same way, so one track can set off several buffered two-pass reads.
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
 * Reads and writes the MusicTrackFields fragment; its album carries the MusicAlbumFields fragment.
 */
object MusicTrackFieldsImpl_ResponseAdapter {
  object MusicTrackFields : Adapter<de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.MusicTrackFields> {
    /**
     * Index order drives the cases in fromJson: 0 id, 1 title, 2 duration, 3 album.
     */
    private val RESPONSE_NAMES: List<String> = listOf("id", "title", "duration", "album")

    /**
     * id, title and duration are required through !!. album stays null when its key is missing or
     * holds JSON null; for example, {"id":"t1","title":"X","duration":215,"album":null} yields a
     * track with a null album.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.MusicTrackFields {
      var id: String? = null
      var title: String? = null
      var duration: Int? = null
      var album: de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.MusicTrackFields.Album? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> duration = IntAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers the album object so readTypename can rewind it, and nullable()
          // outside obj() lets the whole album be null.
          3 -> album = Album.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.MusicTrackFields(id = id!!, title = title!!, duration = duration!!, album = album)
    }

    /**
     * Mirrors the read side's key order and adapter chain; a null album is written as JSON null by
     * nullable().
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.MusicTrackFields) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("duration")
      IntAdapter.toJson(writer, customScalarAdapters, value.duration)
      writer.name("album")
      Album.obj(true).nullable().toJson(writer, customScalarAdapters, value.album)
    }
  }

  /**
   * Reads __typename, rewinds, and then parses the same object as MusicAlbumFields, so it is only
   * correct behind obj(true).
   */
  object Album : Adapter<de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.MusicTrackFields.Album> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.MusicTrackFields.Album {
      val typename = MusicImageFieldsImpl_ResponseAdapter.readTypename(reader, customScalarAdapters)
      val albumFields = MusicAlbumFieldsImpl_ResponseAdapter.MusicAlbumFields.fromJson(reader, customScalarAdapters)
      return de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.MusicTrackFields.Album(__typename = typename, albumFields = albumFields)
    }

    /**
     * Writes __typename and then all eight album keys into the same object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.MusicTrackFields.Album) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      MusicAlbumFieldsImpl_ResponseAdapter.MusicAlbumFields.toJson(writer, customScalarAdapters, value.albumFields)
    }
  }
}

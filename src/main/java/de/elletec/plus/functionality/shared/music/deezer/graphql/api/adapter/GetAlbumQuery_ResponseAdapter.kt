/*
 * Converts the JSON response of GetAlbumQuery to and from its model. Data holds a nullable album.
 * Album reads __typename, isTakenDown and an optional fallback, and both Album and Fallback then
 * rewind their object so the AlbumFields fragment adapter can read the shared album fields from
 * the same JSON. Each caller of a rewinding adapter wraps it with obj(true), which buffers the
 * object so the second pass is possible.
 */
package de.elletec.plus.functionality.shared.music.deezer.graphql.api.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.GetAlbumQuery
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.AlbumFieldsImpl_ResponseAdapter

public object GetAlbumQuery_ResponseAdapter {
  /**
   * A missing __typename or isTakenDown throws at the !! checks further down, and these run only
   * after the fragment has been read.
   */
  public object Album : Adapter<GetAlbumQuery.Album> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename", "isTakenDown", "fallback")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetAlbumQuery.Album {
      var typename: String? = null
      var isTakenDown: Boolean? = null
      var fallback: GetAlbumQuery.Fallback? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> isTakenDown = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // fallback may be null or absent. It is buffered because Fallback.fromJson also rewinds,
          // and that rewind replays only the nested fallback object, not the album around it.
          2 -> fallback = Fallback.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // The fragment adapter reads the same object again from its start
      reader.rewind()
      val albumFields = AlbumFieldsImpl_ResponseAdapter.AlbumFields.fromJson(reader, customScalarAdapters)
      val typenameString = typename!!

      val __typename = typenameString
      // isTakenDown is required, so this !! throws when the response lacked the field.
      val isTakenDownBoolean = isTakenDown!!

      return GetAlbumQuery.Album(
        __typename = __typename,
        isTakenDown = isTakenDownBoolean,
        fallback = fallback,
        albumFields = albumFields
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetAlbumQuery.Album,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("isTakenDown")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isTakenDown)
      writer.name("fallback")
      Fallback.obj(true).nullable().toJson(writer, customScalarAdapters, value.fallback)
      // The fragment's fields go into the same album object after fallback, with no name of their
      // own, so the written album stays one flat object.
      AlbumFieldsImpl_ResponseAdapter.AlbumFields.toJson(writer, customScalarAdapters, value.albumFields)
    }
  }

  /**
   * Uses the same two-pass read as Album, but only __typename comes before the fragment; a
   * fallback has no isTakenDown or fallback of its own.
   */
  public object Fallback : Adapter<GetAlbumQuery.Fallback> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetAlbumQuery.Fallback {
      var typename: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // The fragment adapter reads the same object again from its start
      reader.rewind()
      val albumFields = AlbumFieldsImpl_ResponseAdapter.AlbumFields.fromJson(reader, customScalarAdapters)
      // __typename is checked only after the fragment read, so a missing one still throws here.
      val typenameString = typename!!

      val __typename = typenameString

      return GetAlbumQuery.Fallback(
        __typename = __typename,
        albumFields = albumFields
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetAlbumQuery.Fallback,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      AlbumFieldsImpl_ResponseAdapter.AlbumFields.toJson(writer, customScalarAdapters, value.albumFields)
    }
  }

  public object Data : Adapter<GetAlbumQuery.Data> {
    private val RESPONSE_NAMES: List<String> = listOf("album")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetAlbumQuery.Data {
      var album: GetAlbumQuery.Album? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The buffering from obj(true) is what lets the rewind inside Album.fromJson replay the
          // album object; nullable() maps a JSON null album to null.
          0 -> album = Album.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetAlbumQuery.Data(
        album = album
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetAlbumQuery.Data,
    ) {
      writer.name("album")
      // The album is written through the same buffered, nullable wrapper used for reading, so a
      // null album is written as a JSON null.
      Album.obj(true).nullable().toJson(writer, customScalarAdapters, value.album)
    }
  }
}

/*
 * Converts the RemoveAlbumFromFavoritesMutation response between JSON and Kotlin, following the
 * chain removeAlbumFromFavorite, then album, then the album fragment fields. Unlike nullable
 * adapters, every level here is required: each fromJson ends with !!, so a missing key throws a
 * NullPointerException instead of producing a partial object. The album object is read through
 * obj(true), which buffers it. Album.fromJson can then pick out __typename, rewind, and let
 * AlbumFieldsImpl_ResponseAdapter read the same object again for the fragment's fields. Writing
 * reverses this, emitting __typename and then handing the remaining fields to the fragment adapter
 * inside one object.
 */
package de.elletec.plus.functionality.shared.music.deezer.graphql.api.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.RemoveAlbumFromFavoritesMutation
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.AlbumFieldsImpl_ResponseAdapter

public object RemoveAlbumFromFavoritesMutation_ResponseAdapter {
  public object Data : Adapter<RemoveAlbumFromFavoritesMutation.Data> {
    private val RESPONSE_NAMES: List<String> = listOf("removeAlbumFromFavorite")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        RemoveAlbumFromFavoritesMutation.Data {
      // null here only means "not seen yet"; the !! in the return turns a missing
      // removeAlbumFromFavorite key into a NullPointerException.
      var removeAlbumFromFavorite: RemoveAlbumFromFavoritesMutation.RemoveAlbumFromFavorite? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> removeAlbumFromFavorite =
              RemoveAlbumFromFavorite.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return RemoveAlbumFromFavoritesMutation.Data(
        removeAlbumFromFavorite = removeAlbumFromFavorite!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: RemoveAlbumFromFavoritesMutation.Data,
    ) {
      writer.name("removeAlbumFromFavorite")
      RemoveAlbumFromFavorite.obj().toJson(writer, customScalarAdapters,
          value.removeAlbumFromFavorite)
    }
  }

  public object RemoveAlbumFromFavorite : Adapter<RemoveAlbumFromFavoritesMutation.RemoveAlbumFromFavorite> {
    private val RESPONSE_NAMES: List<String> = listOf("album")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        RemoveAlbumFromFavoritesMutation.RemoveAlbumFromFavorite {
      var album: RemoveAlbumFromFavoritesMutation.Album? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the album object, which is what lets Album.fromJson rewind and read
          // it a second time; toJson passes the same flag.
          0 -> album = Album.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return RemoveAlbumFromFavoritesMutation.RemoveAlbumFromFavorite(
        album = album!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: RemoveAlbumFromFavoritesMutation.RemoveAlbumFromFavorite,
    ) {
      writer.name("album")
      Album.obj(true).toJson(writer, customScalarAdapters, value.album)
    }
  }

  public object Album : Adapter<RemoveAlbumFromFavoritesMutation.Album> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        RemoveAlbumFromFavoritesMutation.Album {
      // The first pass looks only for __typename; the fragment fields are picked up in the second
      // pass after the rewind.
      var __typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Going back to the start of the buffered object lets AlbumFieldsImpl_ResponseAdapter read
      // every album key itself, wherever __typename sat among them.
      reader.rewind()
      val albumFields = AlbumFieldsImpl_ResponseAdapter.AlbumFields.fromJson(reader,
          customScalarAdapters)
      // A missing __typename still throws here, even if the fragment fields parsed.
      return RemoveAlbumFromFavoritesMutation.Album(
        __typename = __typename!!,
        albumFields = albumFields
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: RemoveAlbumFromFavoritesMutation.Album,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment adapter writes its fields into the same object after __typename, so the
      // output is one flat album object, not a nested one.
      AlbumFieldsImpl_ResponseAdapter.AlbumFields.toJson(writer, customScalarAdapters,
          value.albumFields)
    }
  }
}

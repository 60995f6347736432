/*
 * Maps the RemoveArtistFromFavoritesMutation response to and from JSON through a chain of three
 * adapters: Data reads removeArtistFromFavorite, that reads artist, and Artist combines __typename
 * with the MinimalArtistFields fragment. All three levels are mandatory, and any absent key ends
 * in a NullPointerException from the closing !!. Reading the artist takes two passes over one
 * buffered object. The first pass collects __typename, and after a rewind the fragment adapter
 * parses the same keys. Writing follows the same path outward to inward and emits __typename
 * before the fragment's fields.
 */
package de.elletec.plus.functionality.shared.music.deezer.graphql.api.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.RemoveArtistFromFavoritesMutation
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.MinimalArtistFieldsImpl_ResponseAdapter

public object RemoveArtistFromFavoritesMutation_ResponseAdapter {
  public object Data : Adapter<RemoveArtistFromFavoritesMutation.Data> {
    private val RESPONSE_NAMES: List<String> = listOf("removeArtistFromFavorite")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        RemoveArtistFromFavoritesMutation.Data {
      // Declared nullable only to track whether the key was seen; the !! on return makes the field
      // mandatory.
      var removeArtistFromFavorite: RemoveArtistFromFavoritesMutation.RemoveArtistFromFavorite? =
          null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> removeArtistFromFavorite =
              RemoveArtistFromFavorite.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return RemoveArtistFromFavoritesMutation.Data(
        removeArtistFromFavorite = removeArtistFromFavorite!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: RemoveArtistFromFavoritesMutation.Data,
    ) {
      writer.name("removeArtistFromFavorite")
      // Unbuffered obj() is used at this level; only the artist object below is buffered for a
      // rewind.
      RemoveArtistFromFavorite.obj().toJson(writer, customScalarAdapters,
          value.removeArtistFromFavorite)
    }
  }

  public object RemoveArtistFromFavorite : Adapter<RemoveArtistFromFavoritesMutation.RemoveArtistFromFavorite> {
    private val RESPONSE_NAMES: List<String> = listOf("artist")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        RemoveArtistFromFavoritesMutation.RemoveArtistFromFavorite {
      var artist: RemoveArtistFromFavoritesMutation.Artist? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The artist object is buffered with obj(true) so that Artist.fromJson can rewind over
          // it; toJson passes the same flag.
          0 -> artist = Artist.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return RemoveArtistFromFavoritesMutation.RemoveArtistFromFavorite(
        artist = artist!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: RemoveArtistFromFavoritesMutation.RemoveArtistFromFavorite,
    ) {
      writer.name("artist")
      Artist.obj(true).toJson(writer, customScalarAdapters, value.artist)
    }
  }

  public object Artist : Adapter<RemoveArtistFromFavoritesMutation.Artist> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        RemoveArtistFromFavoritesMutation.Artist {
      var __typename: String? = null
      // Only index 0, __typename, is captured; any other selectName result ends this first pass.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Without this rewind, the fragment adapter would start where the first pass stopped and
      // could miss artist keys.
      reader.rewind()
      val minimalArtistFields = MinimalArtistFieldsImpl_ResponseAdapter.MinimalArtistFields.fromJson(
          reader, customScalarAdapters)
      // __typename!! makes the type name mandatory, while the fragment value is passed through as
      // the fragment adapter returned it.
      return RemoveArtistFromFavoritesMutation.Artist(
        __typename = __typename!!,
        minimalArtistFields = minimalArtistFields
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: RemoveArtistFromFavoritesMutation.Artist,
    ) {
      // Writing mirrors reading: __typename first, then the fragment's keys inside the same artist
      // object.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      MinimalArtistFieldsImpl_ResponseAdapter.MinimalArtistFields.toJson(writer,
          customScalarAdapters, value.minimalArtistFields)
    }
  }
}

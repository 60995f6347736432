/*
 * Converts GraphQL response JSON to and from the TrackAlbumFields model, with one adapter object
 * for each nested level. Parsing starts at TrackAlbumFields, which hands the optional album object
 * to Album. Album reads __typename, rewinds and passes the same object to OnAlbum, which rewinds
 * again for MinimalAlbumFields; Fallback repeats that pattern. Writing follows the same nesting,
 * with each level adding its fields to the object its caller opened. The adapters keep no state
 * between calls apart from their constant name lists.
 */
package de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object TrackAlbumFieldsImpl_ResponseAdapter {
  object TrackAlbumFields :
      Adapter<de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.TrackAlbumFields> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.TrackAlbumFields {
      var album: de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.TrackAlbumFields.Album? = null
      // Any selectName result other than 0 ends the loop, so album stays null when the key never
      // appears.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) handles the opening and closing of the album object and buffers it, so the
          // rewind calls inside Album and OnAlbum can read it again; nullable() turns a JSON null
          // into a null album.
          0 -> album = Album.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.TrackAlbumFields(
        album = album
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.TrackAlbumFields,
    ) {
      writer.name("album")
      // Writes null when value.album is null; otherwise obj opens and closes the album object
      // around Album.toJson.
      Album.obj(true).nullable().toJson(writer, customScalarAdapters, value.album)
    }

    /**
     * Positions in this list are the numbers matched in fromJson, so reordering it changes which
     * branch each key takes.
     */
    private val RESPONSE_NAMES: List<String> = listOf("album")
  }

  object Album :
      Adapter<de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.TrackAlbumFields.Album> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.TrackAlbumFields.Album {
      var __typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Moves back to the start of the album object so OnAlbum sees __typename and every other
      // field again. Without it, OnAlbum would start after the fields already consumed.
      reader.rewind()
      val onAlbum: de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.TrackAlbumFields.OnAlbum =
          OnAlbum.fromJson(reader, customScalarAdapters)
      // __typename!! throws a NullPointerException when the object had no __typename. onAlbum is
      // built whatever that type name says.
      return de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.TrackAlbumFields.Album(
        __typename = __typename!!,
        onAlbum = onAlbum
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.TrackAlbumFields.Album,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // No name is written here: OnAlbum adds its fields, including its own __typename, into the
      // same album object.
      OnAlbum.toJson(writer, customScalarAdapters, value.onAlbum)
    }

    private val RESPONSE_NAMES: List<String> = listOf("__typename")
  }

  object OnAlbum :
      Adapter<de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.TrackAlbumFields.OnAlbum> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.TrackAlbumFields.OnAlbum {
      var __typename: String? = null
      var isTakenDown: Boolean? = null
      var fallback: de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.TrackAlbumFields.Fallback? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          // isTakenDown is required, so a missing key makes the !! below throw.
          1 -> isTakenDown = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // fallback may be absent or JSON null, and in either case it stays null.
          2 -> fallback = Fallback.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // This second rewind lets MinimalAlbumFields read its own fields from the same album object
      // that was just scanned.
      reader.rewind()
      val minimalAlbumFields: MinimalAlbumFields =
          MinimalAlbumFieldsImpl_ResponseAdapter.MinimalAlbumFields.fromJson(reader,
          customScalarAdapters)
      return de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.TrackAlbumFields.OnAlbum(
        __typename = __typename!!,
        isTakenDown = isTakenDown!!,
        fallback = fallback,
        minimalAlbumFields = minimalAlbumFields
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.TrackAlbumFields.OnAlbum,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("isTakenDown")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isTakenDown)
      writer.name("fallback")
      Fallback.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.fallback)
      // MinimalAlbumFields writes its fields straight into the current object, without a name of
      // its own.
      MinimalAlbumFieldsImpl_ResponseAdapter.MinimalAlbumFields.toJson(writer, customScalarAdapters,
          value.minimalAlbumFields)
    }

    private val RESPONSE_NAMES: List<String> = listOf("__typename", "isTakenDown", "fallback")
  }

  object Fallback :
      Adapter<de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.TrackAlbumFields.Fallback> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.TrackAlbumFields.Fallback {
      var __typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Same rewind as in OnAlbum, so MinimalAlbumFields parses the fallback object from its
      // beginning.
      reader.rewind()
      val minimalAlbumFields: MinimalAlbumFields =
          MinimalAlbumFieldsImpl_ResponseAdapter.MinimalAlbumFields.fromJson(reader,
          customScalarAdapters)
      return de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.TrackAlbumFields.Fallback(
        __typename = __typename!!,
        minimalAlbumFields = minimalAlbumFields
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.TrackAlbumFields.Fallback,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      MinimalAlbumFieldsImpl_ResponseAdapter.MinimalAlbumFields.toJson(writer, customScalarAdapters,
          value.minimalAlbumFields)
    }

    private val RESPONSE_NAMES: List<String> = listOf("__typename")
  }
}

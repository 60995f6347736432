/*
 * Converts the JSON for an album selection to and from the MinimalAlbumFields model using Apollo
 * adapters. fromJson first walks the object's own scalar fields by their index in RESPONSE_NAMES.
 * It then rewinds the same reader so the AlbumPicture fragment adapter can read its fields from
 * that object again, so the caller must hand in a reader that can rewind. toJson writes the same
 * fields in the same order and then lets the picture adapter add its fields into the current
 * object without a name of their own.
 */
package de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.AlbumType
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.type.adapter.AlbumType_ResponseAdapter

object MinimalAlbumFieldsImpl_ResponseAdapter {
  object MinimalAlbumFields :
      Adapter<de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.MinimalAlbumFields> {
    /**
     * selectName returns positions in this list, so the when branches in fromJson depend on this
     * order; inserting a name shifts every later branch.
     */
    private val RESPONSE_NAMES: List<String> = listOf("__typename", "id", "displayTitle", "type",
        "releaseDate")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.MinimalAlbumFields {
      var typename: String? = null
      var id: String? = null
      var displayTitle: String? = null
      var type: AlbumType? = null
      var releaseDate: Any? = null
      var albumPicture: AlbumPicture? = null
      // Loops until selectName gives a result outside 0..4, which ends the read of known fields;
      // for example, the key "type" gives 3 and is routed to the AlbumType adapter.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> displayTitle = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> type = AlbumType_ResponseAdapter.fromJson(reader, customScalarAdapters)
          4 -> releaseDate = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The fragment reads its fields from the start of the same object
      reader.rewind()
      albumPicture = AlbumPictureImpl_ResponseAdapter.AlbumPicture.fromJson(reader,
          customScalarAdapters)

      // Each !! throws NullPointerException if its field was never read, so __typename, id,
      // displayTitle and type are required, while releaseDate may stay null.
      return de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.MinimalAlbumFields(
        __typename = typename!!,
        id = id!!,
        displayTitle = displayTitle!!,
        type = type!!,
        releaseDate = releaseDate,
        albumPicture = albumPicture
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.MinimalAlbumFields
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("displayTitle")
      StringAdapter.toJson(writer, customScalarAdapters, value.displayTitle)
      writer.name("type")
      AlbumType_ResponseAdapter.toJson(writer, customScalarAdapters, value.type)
      writer.name("releaseDate")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.releaseDate)
      // No writer.name comes before this call, so the picture fields are written flat into the
      // album object, which matches how fromJson reads them after rewinding.
      AlbumPictureImpl_ResponseAdapter.AlbumPicture.toJson(writer, customScalarAdapters,
          value.albumPicture)
    }
  }
}

/*
 * Maps MinimalPlaylistFields to and from Apollo JSON through two adapters. The outer adapter reads
 * the eight playlist fields in one pass and hands the nested picture object to the Picture
 * adapter, wrapped so that it is buffered and may be null. Picture reads its own __typename and
 * id, then rewinds twice so the PictureUrls and PictureFields fragment adapters can each read the
 * same object from its start. toJson in both adapters writes fields in the order of their
 * RESPONSE_NAMES, and the two fragments are added into the picture object without names of their
 * own.
 */
package de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object MinimalPlaylistFieldsImpl_ResponseAdapter {
  object MinimalPlaylistFields :
      Adapter<de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.MinimalPlaylistFields> {
    /**
     * selectName returns the index into this list, so each position must match its when branch in
     * fromJson; "picture" is index 7.
     */
    private val RESPONSE_NAMES: List<String> = listOf("id", "title", "description",
        "estimatedTracksCount", "isFromFavoriteTracks", "estimatedDuration", "creationDate",
        "picture")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.MinimalPlaylistFields {
      var id: String? = null
      var title: String? = null
      // description is the only scalar read with a nullable adapter; every other scalar here must
      // be present, or the constructor call below throws.
      var description: String? = null
      var estimatedTracksCount: Int? = null
      var isFromFavoriteTracks: Boolean? = null
      var estimatedDuration: Int? = null
      var creationDate: Any? = null
      var picture: de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.MinimalPlaylistFields.Picture? =
          null
      // The loop ends on any selectName result outside 0..7; for {"id":"7","title":"Mix"} only id
      // and title are set, so estimatedTracksCount!! throws NullPointerException below.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> estimatedTracksCount = IntAdapter.fromJson(reader, customScalarAdapters)
          4 -> isFromFavoriteTracks = BooleanAdapter.fromJson(reader, customScalarAdapters)
          5 -> estimatedDuration = IntAdapter.fromJson(reader, customScalarAdapters)
          // creationDate is kept as an untyped value from AnyAdapter, yet the !! below still
          // requires it to be non-null.
          6 -> creationDate = AnyAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers the picture object, and that buffering is what lets Picture.fromJson
          // rewind over it; nullable() turns a JSON null into a null picture without calling
          // Picture.
          7 -> picture = Picture.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.MinimalPlaylistFields(
        id = id!!,
        title = title!!,
        description = description,
        estimatedTracksCount = estimatedTracksCount!!,
        isFromFavoriteTracks = isFromFavoriteTracks!!,
        estimatedDuration = estimatedDuration!!,
        creationDate = creationDate!!,
        picture = picture
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.MinimalPlaylistFields
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("estimatedTracksCount")
      IntAdapter.toJson(writer, customScalarAdapters, value.estimatedTracksCount)
      writer.name("isFromFavoriteTracks")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isFromFavoriteTracks)
      writer.name("estimatedDuration")
      IntAdapter.toJson(writer, customScalarAdapters, value.estimatedDuration)
      writer.name("creationDate")
      AnyAdapter.toJson(writer, customScalarAdapters, value.creationDate)
      writer.name("picture")
      // This uses the same wrapper as fromJson, so a null picture is written as JSON null.
      Picture.obj(true).nullable().toJson(writer, customScalarAdapters, value.picture)
    }
  }

  /**
   * Adapter for the nested picture object; its rewinds need the buffered reader that the obj(true)
   * wrapper in the outer adapter supplies.
   */
  object Picture :
      Adapter<de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.MinimalPlaylistFields.Picture> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename", "id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.MinimalPlaylistFields.Picture {
      var typename: String? = null
      var id: String? = null
      // Only __typename and id are matched here; any other result ends the loop, and the fragment
      // adapters then re-read the object from its start.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Each fragment reads its fields from the start of the same object
      reader.rewind()
      val pictureUrls = PictureUrlsImpl_ResponseAdapter.PictureUrls.fromJson(reader,
          customScalarAdapters)
      // A second rewind is needed because PictureUrls has already moved through the object;
      // without it, PictureFields would start where PictureUrls stopped.
      reader.rewind()
      val pictureFields = PictureFieldsImpl_ResponseAdapter.PictureFields.fromJson(reader,
          customScalarAdapters)
      // __typename and id are required through !!, while the two fragment values come straight
      // from their adapters.
      return de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.MinimalPlaylistFields.Picture(
        __typename = typename!!,
        id = id!!,
        pictureUrls = pictureUrls,
        pictureFields = pictureFields
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.MinimalPlaylistFields.Picture
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      // The fragments write into the picture object with no preceding name, so their fields sit
      // beside __typename and id, as fromJson expects when reading.
      PictureUrlsImpl_ResponseAdapter.PictureUrls.toJson(writer, customScalarAdapters,
          value.pictureUrls)
      PictureFieldsImpl_ResponseAdapter.PictureFields.toJson(writer, customScalarAdapters,
          value.pictureFields)
    }
  }
}

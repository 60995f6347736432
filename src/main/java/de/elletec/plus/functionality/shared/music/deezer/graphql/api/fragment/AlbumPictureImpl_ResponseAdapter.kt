/*
 * Converts the cover part of an album response between JSON and the AlbumPicture model, in both
 * directions. AlbumPicture's adapter reads only the optional "cover" key and hands the nested
 * object to the Cover adapter, wrapped as buffered and nullable. Cover reads its own __typename
 * and id, then rewinds the buffered object twice so the PictureUrls and PictureFields adapters
 * each parse the same keys from the start. Writing runs the same path in reverse, with the two
 * fragment adapters adding their keys to the Cover object rather than nesting them.
 */
package de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object AlbumPictureImpl_ResponseAdapter {
  object AlbumPicture: Adapter<de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.AlbumPicture> {
    private val RESPONSE_NAMES: List<String> = listOf("cover")

    override fun fromJson(reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters): de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.AlbumPicture {
      // Stays null when the key is absent or its value is JSON null, so the resulting cover is
      // null rather than an error.
      var _cover: de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.AlbumPicture.Cover? = null

      while (true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the cover object in memory, which Cover.fromJson needs for its
          // rewind() calls; unbuffered, a rewind would have nothing to go back to.
          0 -> _cover = Cover.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.AlbumPicture(
        cover = _cover
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.AlbumPicture) {

      writer.name("cover")
      Cover.obj(true).nullable().toJson(writer, customScalarAdapters, value.cover)
    }
  }

  object Cover: Adapter<de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.AlbumPicture.Cover> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename", "id")

    override fun fromJson(reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters): de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.AlbumPicture.Cover {
      var typename: String? = null

      var id: String? = null

      while (true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Fragment fields are read from the same object again
      reader.rewind()
      val _pictureUrls: de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.PictureUrls =
          PictureUrlsImpl_ResponseAdapter.PictureUrls.fromJson(reader, customScalarAdapters)

      // Needed again because the PictureUrls adapter has read the object to its end; without it,
      // PictureFields would see no keys.
      reader.rewind()
      val _pictureFields: de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.PictureFields =
          PictureFieldsImpl_ResponseAdapter.PictureFields.fromJson(reader, customScalarAdapters)

      // Each !! throws if __typename or id never appeared in the object.
      return de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.AlbumPicture.Cover(
        __typename = typename!!,
        id = id!!,
        pictureUrls = _pictureUrls,
        pictureFields = _pictureFields
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.AlbumPicture.Cover) {

      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      // The fragment adapters write their keys into the current Cover object, so a written cover
      // is flat: __typename, id, then the fragment keys, the same layout fromJson reads back.
      PictureUrlsImpl_ResponseAdapter.PictureUrls.toJson(writer, customScalarAdapters, value.pictureUrls)
      PictureFieldsImpl_ResponseAdapter.PictureFields.toJson(writer, customScalarAdapters, value.pictureFields)
    }
  }
}

/*
 * Converts the ArtistPicture fragment between JSON and its data class in both directions, with one
 * adapter object per nesting level. ArtistPicture reads or writes the optional "picture" object
 * and hands it to Picture. Picture takes __typename and id itself, then lets
 * PictureUrlsImpl_ResponseAdapter read the same object again for its own fields. That second pass
 * rewinds the reader, so the picture object is wrapped with obj(true), which buffers it before
 * Picture runs.
 */
package de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object ArtistPictureImpl_ResponseAdapter {
  object ArtistPicture :
      Adapter<de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.ArtistPicture> {
    private val RESPONSE_NAMES: List<String> = listOf(
      "picture"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.ArtistPicture {
      var _picture: de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.ArtistPicture.Picture? =
          null
      // Fields are read in any order until selectName gives no listed index; a missing "picture"
      // key leaves _picture null, which the data class accepts.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _picture =
              Picture.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.ArtistPicture(
        picture = _picture
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.ArtistPicture,
    ) {
      writer.name("picture")
      Picture.obj(true).nullable().toJson(writer, customScalarAdapters, value.picture)
    }
  }

  object Picture :
      Adapter<de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.ArtistPicture.Picture> {
    private val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
      "id"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.ArtistPicture.Picture {
      var __typename: String? = null
      var id: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // rewind returns to the start of this object so the PictureUrls adapter can scan it from the
      // beginning; without it that adapter would start past the fields it needs.
      reader.rewind()
      val pictureUrls = PictureUrlsImpl_ResponseAdapter.PictureUrls.fromJson(reader,
          customScalarAdapters)
      // A missing __typename or id makes !! throw a NullPointerException here.
      return de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.ArtistPicture.Picture(
        __typename = __typename!!,
        id = id!!,
        pictureUrls = pictureUrls
      )
    }

    /**
     * Only names and values are written, never braces: the obj() wrapper at the call site opens
     * and closes the object, and PictureUrls writes its fields flat into that same object after
     * id.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.ArtistPicture.Picture,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      PictureUrlsImpl_ResponseAdapter.PictureUrls.toJson(writer, customScalarAdapters,
          value.pictureUrls)
    }
  }
}

/*
 * Converts the user fragment between JSON and its Kotlin model. UserFields.fromJson reads id, name
 * and an optional picture, and hands the picture object to Picture. Picture reads __typename, then
 * rewinds the reader and builds two fragment models from that same object. toJson follows the same
 * path in the other direction. Picture needs a reader it can rewind, so UserFields wraps it with
 * obj(true).
 */
package de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object UserFieldsImpl_ResponseAdapter {
  object UserFields : Adapter<de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.UserFields> {
    /**
     * The position of each name here is the index selectName returns, so it must match the
     * branches in fromJson: id is 0, name is 1, picture is 2.
     */
    private val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "name",
      "picture"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.UserFields {
      var __userId: String? = null
      var __userName: String? = null
      var __picture: de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.UserFields.Picture? = null
      while (true) {
        // Each listed key found fills its local. Any result other than 0, 1 or 2 ends the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __userId = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> __userName = StringAdapter.fromJson(reader, customScalarAdapters)
          // A JSON null gives a null picture. Otherwise the object is buffered, so
          // Picture.fromJson can rewind within it.
          2 -> __picture = Picture.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If id or name never appeared, its !! throws a NullPointerException. A missing picture just
      // leaves picture null.
      return de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.UserFields(
        id = __userId!!,
        name = __userName!!,
        picture = __picture
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.UserFields) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("picture")
      // The same wrapped adapter writes null for a missing picture, or opens an object around
      // Picture.toJson.
      Picture.obj(true).nullable().toJson(writer, customScalarAdapters, value.picture)
    }
  }

  object Picture : Adapter<de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.UserFields.Picture> {
    private val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    /**
     * The first pass keeps only __typename. The fields the two fragments need are left for their
     * own adapters to read on later passes.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.UserFields.Picture {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Each fragment is read again from the start of the same object
      reader.rewind()
      // Both fragment adapters start at the first key, so PictureFields and PictureUrls each see
      // the whole object, including fields only the other one uses.
      val _pictureFields = PictureFieldsImpl_ResponseAdapter.PictureFields.fromJson(reader, customScalarAdapters)
      reader.rewind()
      val _pictureUrls = PictureUrlsImpl_ResponseAdapter.PictureUrls.fromJson(reader, customScalarAdapters)
      // If __typename was absent, the !! throws before the model is built.
      return de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.UserFields.Picture(
        __typename = __typename!!,
        pictureFields = _pictureFields,
        pictureUrls = _pictureUrls
      )
    }

    /**
     * No object is opened here. The fragment adapters write their fields into the object already
     * open around this call, next to __typename.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.UserFields.Picture) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      PictureFieldsImpl_ResponseAdapter.PictureFields.toJson(writer, customScalarAdapters, value.pictureFields)
      PictureUrlsImpl_ResponseAdapter.PictureUrls.toJson(writer, customScalarAdapters, value.pictureUrls)
    }
  }
}

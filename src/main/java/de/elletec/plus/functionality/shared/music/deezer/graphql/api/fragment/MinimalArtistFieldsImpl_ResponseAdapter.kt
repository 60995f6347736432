/*
 * Reads and writes MinimalArtistFields as Apollo JSON. fromJson collects the five scalar fields in
 * one pass over the object, rewinds the reader, and passes it to the ArtistPicture fragment
 * adapter, which reads its own fields from the same object. toJson mirrors this by writing the
 * scalars in list order and then letting the picture adapter write its fields into the same
 * object.
 */
package de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object MinimalArtistFieldsImpl_ResponseAdapter {
  object MinimalArtistFields :
      Adapter<de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.MinimalArtistFields> {
    /**
     * selectName returns the index into this list, so the order here must match the when branches
     * below.
     */
    private val RESPONSE_NAMES: List<String> = listOf("__typename", "id", "name", "isDummyArtist",
        "isFavorite")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.MinimalArtistFields {
      var typename: String? = null
      var id: String? = null
      var name: String? = null
      var isDummyArtist: Boolean? = null
      // isFavorite is read with a nullable adapter and may stay null, unlike isDummyArtist, which
      // is required.
      var isFavorite: Boolean? = null
      var picture: ArtistPicture? = null
      // Any selectName result outside 0..4 breaks out; for {"id":"3","name":"X"} the loop sets
      // only id and name, so __typename stays null and the !! below throws.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> isDummyArtist = BooleanAdapter.fromJson(reader, customScalarAdapters)
          4 -> isFavorite = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The fragment reads its fields from the start of the same object
      reader.rewind()
      picture = ArtistPictureImpl_ResponseAdapter.ArtistPicture.fromJson(reader,
          customScalarAdapters)

      // A null __typename, id, name or isDummyArtist makes !! throw NullPointerException, so a
      // partial object fails here instead of giving a half-filled model.
      return de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.MinimalArtistFields(
        __typename = typename!!,
        id = id!!,
        name = name!!,
        isDummyArtist = isDummyArtist!!,
        isFavorite = isFavorite,
        artistPicture = picture
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.MinimalArtistFields
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("isDummyArtist")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isDummyArtist)
      writer.name("isFavorite")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isFavorite)
      // This is written without a preceding name, so the picture's fields share the artist object.
      ArtistPictureImpl_ResponseAdapter.ArtistPicture.toJson(writer, customScalarAdapters,
          value.artistPicture)
    }
  }
}

/*
 * Converts playlist fragment data between JSON and the PlaylistFields value classes, with one
 * adapter object per class. The top-level adapter matches each key by its index in RESPONSE_NAMES
 * and hands nested values to the PlaylistRawTrack, Owner and Picture adapters. It builds the
 * result only after the object has been read. Owner and Picture read their own keys, then rewind
 * the reader to the start of the same object so the UserFields, PictureUrls and PictureFields
 * adapters can read their keys from it too. Writing mirrors this: the nested fragment adapters add
 * their keys to the current object.
 */
package de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object PlaylistFieldsImpl_ResponseAdapter {
  object PlaylistFields :
      Adapter<de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.PlaylistFields> {
    /**
     * Position here is the contract with the when branches in fromJson: selectName gives the index
     * of the matched name, so "fansCount" at index 12 lands in branch 12. Inserting or reordering
     * a name means renumbering every branch after it.
     */
    private val RESPONSE_NAMES: List<String> = listOf("id", "title", "description", "isPrivate",
        "isCollaborative", "isCharts", "isFromFavoriteTracks", "isEditorialized",
        "estimatedTracksCount", "estimatedDuration", "creationDate", "lastModificationDate",
        "fansCount", "isFavorite", "playlistRawTracks", "owner", "picture")

    /**
     * Collects values into nullable locals while keys arrive in any order, then checks them all at
     * once when building the result. If a key is matched twice, the later assignment overwrites
     * the earlier one.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.PlaylistFields {
      // Each local stays null until its key is read. The non-null properties are asserted with !!
      // at the end, so a missing required key such as "fansCount" fails with a
      // NullPointerException, while a missing "description" or "isFavorite" just leaves that
      // property null.
      var _id: String? = null
      var _title: String? = null
      var _description: String? = null
      var _isPrivate: Boolean? = null
      var _isCollaborative: Boolean? = null
      var _isCharts: Boolean? = null
      var _isFromFavoriteTracks: Boolean? = null
      var _isEditorialized: Boolean? = null
      var _estimatedTracksCount: Int? = null
      var _estimatedDuration: Int? = null
      var _creationDate: Any? = null
      var _lastModificationDate: Any? = null
      var _fansCount: Int? = null
      var _isFavorite: Boolean? = null
      var _playlistRawTracks:
          List<de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.PlaylistFields.PlaylistRawTrack>? =
          null
      var _owner: de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.PlaylistFields.Owner? =
          null
      var _picture: de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.PlaylistFields.Picture? =
          null
      // The loop runs until selectName gives a result outside 0..16; that break is its only exit.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _isPrivate = BooleanAdapter.fromJson(reader, customScalarAdapters)
          4 -> _isCollaborative = BooleanAdapter.fromJson(reader, customScalarAdapters)
          5 -> _isCharts = BooleanAdapter.fromJson(reader, customScalarAdapters)
          6 -> _isFromFavoriteTracks = BooleanAdapter.fromJson(reader, customScalarAdapters)
          7 -> _isEditorialized = BooleanAdapter.fromJson(reader, customScalarAdapters)
          8 -> _estimatedTracksCount = IntAdapter.fromJson(reader, customScalarAdapters)
          9 -> _estimatedDuration = IntAdapter.fromJson(reader, customScalarAdapters)
          // AnyAdapter hands back the decoded JSON value as is, matching the Any type of both date
          // properties, so no date parsing happens here.
          10 -> _creationDate = AnyAdapter.fromJson(reader, customScalarAdapters)
          11 -> _lastModificationDate = AnyAdapter.fromJson(reader, customScalarAdapters)
          12 -> _fansCount = IntAdapter.fromJson(reader, customScalarAdapters)
          13 -> _isFavorite = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          // Each array element goes through the PlaylistRawTrack adapter below. The list is not
          // wrapped in nullable(), and an absent key fails at the !! check, while an empty array
          // gives an empty list.
          14 -> _playlistRawTracks = PlaylistRawTrack.obj().list().fromJson(reader,
              customScalarAdapters)
          // obj(true) is paired with the adapters that call reader.rewind() on their object;
          // PlaylistRawTrack, which reads its object in one pass, uses plain obj(). nullable()
          // lets a JSON null become a null owner or picture.
          15 -> _owner = Owner.obj(true).nullable().fromJson(reader, customScalarAdapters)
          16 -> _picture = Picture.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Construction waits until the loop ends, so every key has had its chance to appear. The
      // first !! that meets null, in argument order, is the one that throws.
      return de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.PlaylistFields(
        id = _id!!,
        title = _title!!,
        description = _description,
        isPrivate = _isPrivate!!,
        isCollaborative = _isCollaborative!!,
        isCharts = _isCharts!!,
        isFromFavoriteTracks = _isFromFavoriteTracks!!,
        isEditorialized = _isEditorialized!!,
        estimatedTracksCount = _estimatedTracksCount!!,
        estimatedDuration = _estimatedDuration!!,
        creationDate = _creationDate!!,
        lastModificationDate = _lastModificationDate!!,
        fansCount = _fansCount!!,
        isFavorite = _isFavorite,
        playlistRawTracks = _playlistRawTracks!!,
        owner = _owner,
        picture = _picture
      )
    }

    /**
     * Writes only name/value pairs and opens no object itself, so the caller must already have
     * started the enclosing JSON object. Nullable properties are still written, with their null
     * values passed to the nullable adapters.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.PlaylistFields
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("isPrivate")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isPrivate)
      writer.name("isCollaborative")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isCollaborative)
      writer.name("isCharts")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isCharts)
      writer.name("isFromFavoriteTracks")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isFromFavoriteTracks)
      writer.name("isEditorialized")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isEditorialized)
      writer.name("estimatedTracksCount")
      IntAdapter.toJson(writer, customScalarAdapters, value.estimatedTracksCount)
      writer.name("estimatedDuration")
      IntAdapter.toJson(writer, customScalarAdapters, value.estimatedDuration)
      writer.name("creationDate")
      AnyAdapter.toJson(writer, customScalarAdapters, value.creationDate)
      writer.name("lastModificationDate")
      AnyAdapter.toJson(writer, customScalarAdapters, value.lastModificationDate)
      writer.name("fansCount")
      IntAdapter.toJson(writer, customScalarAdapters, value.fansCount)
      writer.name("isFavorite")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isFavorite)
      writer.name("playlistRawTracks")
      PlaylistRawTrack.obj().list().toJson(writer, customScalarAdapters,
          value.playlistRawTracks)
      writer.name("owner")
      Owner.obj(true).nullable().toJson(writer, customScalarAdapters, value.owner)
      writer.name("picture")
      Picture.obj(true).nullable().toJson(writer, customScalarAdapters, value.picture)
    }
  }

  /**
   * Reads and writes the single trackId key of each element in playlistRawTracks; an element
   * without trackId fails at the !! check.
   */
  object PlaylistRawTrack :
      Adapter<de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.PlaylistFields.PlaylistRawTrack> {
    private val RESPONSE_NAMES: List<String> = listOf("trackId")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.PlaylistFields.PlaylistRawTrack {
      var _trackId: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _trackId = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.PlaylistFields.PlaylistRawTrack(
        trackId = _trackId!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.PlaylistFields.PlaylistRawTrack
    ) {
      writer.name("trackId")
      StringAdapter.toJson(writer, customScalarAdapters, value.trackId)
    }
  }

  object Owner :
      Adapter<de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.PlaylistFields.Owner> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * Takes two passes over one JSON object. The first picks out __typename and stops at
     * selectName's first non-matching result. The second starts again at the object's beginning so
     * the UserFields adapter sees the keys the first pass already went over.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.PlaylistFields.Owner {
      var __typename: String? = null
      loop@while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // The user fragment is read from the same object again
      reader.rewind()
      val userFields = UserFieldsImpl_ResponseAdapter.UserFields.fromJson(reader,
          customScalarAdapters)

      // The !! makes __typename mandatory even though userFields has already been read
      // successfully, so a response lacking it fails only at this point.
      return de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.PlaylistFields.Owner(
        __typename = __typename!!,
        userFields = userFields,
      )
    }

    /**
     * Writes __typename, then lets UserFields append its own keys into the same open object,
     * matching the shared-object read in fromJson.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.PlaylistFields.Owner
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      UserFieldsImpl_ResponseAdapter.UserFields.toJson(writer, customScalarAdapters,
          value.userFields)
    }
  }

  object Picture :
      Adapter<de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.PlaylistFields.Picture> {
    /**
     * Only __typename and id are read by Picture itself; any other key is left to the two fragment
     * adapters that read the object again.
     */
    private val RESPONSE_NAMES: List<String> = listOf("__typename", "id")

    /**
     * Makes three passes over the same JSON object: its own keys, then PictureUrls from the start,
     * then PictureFields from the start again. Each rewind is needed because a fragment adapter
     * reads onward from wherever the previous pass left the reader.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.PlaylistFields.Picture {
      var __typename: String? = null
      var id: String? = null
      loop@while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Each picture fragment is read from the same object again
      reader.rewind()
      val pictureUrls = PictureUrlsImpl_ResponseAdapter.PictureUrls.fromJson(reader,
          customScalarAdapters)

      // A second rewind, because the PictureUrls pass has moved the reader on again.
      reader.rewind()
      val pictureFields = PictureFieldsImpl_ResponseAdapter.PictureFields.fromJson(reader,
          customScalarAdapters)

      return de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.PlaylistFields.Picture(
        __typename = __typename!!,
        id = id!!,
        pictureUrls = pictureUrls,
        pictureFields = pictureFields,
      )
    }

    /**
     * Writes Picture's own two keys, then both fragments' keys into the one open object, in the
     * same order fromJson reads them.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.PlaylistFields.Picture
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      PictureUrlsImpl_ResponseAdapter.PictureUrls.toJson(writer, customScalarAdapters,
          value.pictureUrls)
      PictureFieldsImpl_ResponseAdapter.PictureFields.toJson(writer, customScalarAdapters,
          value.pictureFields)
    }
  }
}

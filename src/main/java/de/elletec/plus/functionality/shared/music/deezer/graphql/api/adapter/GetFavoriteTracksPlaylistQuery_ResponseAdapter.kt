/*
 * Converts the JSON response of the favorite-tracks-playlist query into nested data objects, and
 * converts those objects back into JSON. Data reads "me" through Me, Me reads "user" through User,
 * and User reads "favoriteTracksPlaylist" through FavoriteTracksPlaylist, with each level
 * delegating to the next level's adapter by way of obj(). The playlist object is read twice: first
 * for __typename, then after a rewind by the MinimalPlaylistFields fragment adapter. This second
 * read depends on User wrapping the playlist adapter in obj(true).
 */
package de.elletec.plus.functionality.shared.music.deezer.graphql.api.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

import de.elletec.plus.functionality.shared.music.deezer.graphql.api.GetFavoriteTracksPlaylistQuery
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.MinimalPlaylistFields
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.MinimalPlaylistFieldsImpl_ResponseAdapter

object GetFavoriteTracksPlaylistQuery_ResponseAdapter {
  /**
   * "me" is optional at this level: whether the key is absent or holds JSON null, the result is a
   * Data whose me is null, and no error is raised.
   */
  object Data : Adapter<GetFavoriteTracksPlaylistQuery.Data> {
    private val RESPONSE_NAMES = listOf("me")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetFavoriteTracksPlaylistQuery.Data {
      var me: GetFavoriteTracksPlaylistQuery.Me? = null
      // On each pass, selectName gives the index of the next field whose name is in
      // RESPONSE_NAMES. Any other result ends the loop, so the listed fields can arrive in any
      // order.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> me = Me.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetFavoriteTracksPlaylistQuery.Data(
        me = me
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetFavoriteTracksPlaylistQuery.Data) {
      writer.name("me")
      // The "me" key is always written, and its value is JSON null when value.me is null.
      Me.obj().nullable().toJson(writer, customScalarAdapters, value.me)
    }
  }

  object Me : Adapter<GetFavoriteTracksPlaylistQuery.Me> {
    private val RESPONSE_NAMES = listOf("user", "__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetFavoriteTracksPlaylistQuery.Me {
      var user: GetFavoriteTracksPlaylistQuery.User? = null
      var typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // This call has no nullable() wrapper, so a JSON null for "user" fails here instead of
          // producing a null user.
          0 -> user = User.obj().fromJson(reader, customScalarAdapters)
          1 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The !! operators make a missing "user" or "__typename" throw a NullPointerException, so a
      // partial Me is never built.
      return GetFavoriteTracksPlaylistQuery.Me(
        user = user!!,
        __typename = typename!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetFavoriteTracksPlaylistQuery.Me) {
      writer.name("user")
      User.obj().toJson(writer, customScalarAdapters, value.user)
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }
  }

  object User : Adapter<GetFavoriteTracksPlaylistQuery.User> {
    private val RESPONSE_NAMES = listOf("favoriteTracksPlaylist", "__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetFavoriteTracksPlaylistQuery.User {
      var favoriteTracksPlaylist: GetFavoriteTracksPlaylistQuery.FavoriteTracksPlaylist? = null
      var typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the playlist object so that FavoriteTracksPlaylist.fromJson can
          // rewind it. nullable() turns a JSON null into a null playlist.
          0 -> favoriteTracksPlaylist = FavoriteTracksPlaylist.obj(true).nullable().fromJson(reader, customScalarAdapters)
          1 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // favoriteTracksPlaylist stays null both when the key is absent and when it holds null. Only
      // __typename is required.
      return GetFavoriteTracksPlaylistQuery.User(
        favoriteTracksPlaylist = favoriteTracksPlaylist,
        __typename = typename!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetFavoriteTracksPlaylistQuery.User) {
      writer.name("favoriteTracksPlaylist")
      FavoriteTracksPlaylist.obj(true).nullable().toJson(writer, customScalarAdapters, value.favoriteTracksPlaylist)
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }
  }

  object FavoriteTracksPlaylist : Adapter<GetFavoriteTracksPlaylistQuery.FavoriteTracksPlaylist> {
    private val RESPONSE_NAMES = listOf("__typename")

    /**
     * Precondition: the reader must be able to rewind to the start of this object, which the
     * obj(true) call in User provides.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetFavoriteTracksPlaylistQuery.FavoriteTracksPlaylist {
      var typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Re-read the same object to parse the fragment fields
      reader.rewind()
      // Because of the rewind, the fragment adapter starts at the first field of the same object
      // rather than after the fields the loop above has already consumed.
      val fragments : MinimalPlaylistFields = MinimalPlaylistFieldsImpl_ResponseAdapter.MinimalPlaylistFields.fromJson(reader, customScalarAdapters)

      return GetFavoriteTracksPlaylistQuery.FavoriteTracksPlaylist(
        __typename = typename!!,
        minimalPlaylistFields = fragments
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetFavoriteTracksPlaylistQuery.FavoriteTracksPlaylist) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment fields are written with no name of their own, so they go into the same JSON
      // object right after __typename. This matches fromJson, which reads both from one object.
      MinimalPlaylistFieldsImpl_ResponseAdapter.MinimalPlaylistFields.toJson(writer, customScalarAdapters, value.minimalPlaylistFields)

    }
  }
}

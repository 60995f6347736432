/*
 * Converts the JSON response of GetUserFavoritePlaylistsQuery into its Kotlin model and back, with
 * one nested adapter per level of the object tree: Data holds an optional me, me holds favorites,
 * and favorites leads through playlists, pageInfo and edges down to each node. Each fromJson pulls
 * the keys it knows with selectName and hands nested objects to the next adapter through obj(),
 * list() and nullable() wrappers. Favorites and Node read their __typename, rewind to the start of
 * the same object and read it again through a second adapter, so their parents wrap them in
 * obj(true), which buffers the object and makes that rewind possible. Each toJson writes the same
 * fields in a fixed order, with the second adapter's fields going into the same JSON object.
 */
package de.elletec.plus.functionality.shared.music.deezer.graphql.api.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

import de.elletec.plus.functionality.shared.music.deezer.graphql.api.GetUserFavoritePlaylistsQuery
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.MinimalPlaylistFieldsImpl_ResponseAdapter

// @formatter:off
@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
object GetUserFavoritePlaylistsQuery_ResponseAdapter {
  object Data : Adapter<GetUserFavoritePlaylistsQuery.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetUserFavoritePlaylistsQuery.Data {
      var me: GetUserFavoritePlaylistsQuery.Me? = null

      // selectName returns the position of the next known key in RESPONSE_NAMES and passes over
      // keys it does not list; any other result, such as reaching the end of the object, leaves
      // the loop. A missing key or a JSON null leaves me null, and Data is still built.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> me = Me.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return GetUserFavoritePlaylistsQuery.Data(
        me = me
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetUserFavoritePlaylistsQuery.Data
    ) {
      writer.name("me")
      Me.obj().nullable().toJson(writer, customScalarAdapters, value.me)
    }

    private val RESPONSE_NAMES: List<String> = listOf("me")
  }

  object Me : Adapter<GetUserFavoritePlaylistsQuery.Me> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetUserFavoritePlaylistsQuery.Me {
      var favorites: GetUserFavoritePlaylistsQuery.Favorites? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the favorites object, because Favorites.fromJson rewinds over it.
          0 -> favorites = Favorites.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // favorites is required: if the key never appears, the variable stays null and the !! throws
      // a NullPointerException.
      return GetUserFavoritePlaylistsQuery.Me(
        favorites = favorites!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetUserFavoritePlaylistsQuery.Me
    ) {
      writer.name("favorites")
      Favorites.obj(true).toJson(writer, customScalarAdapters, value.favorites)
    }

    private val RESPONSE_NAMES: List<String> = listOf("favorites")
  }

  object Favorites : Adapter<GetUserFavoritePlaylistsQuery.Favorites> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetUserFavoritePlaylistsQuery.Favorites {
      var typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Goes back to the first key of the favorites object so that OnFavorites reads the same
      // object from the start, passing over __typename and picking up playlists. This relies on
      // the buffered reader that Me supplies through obj(true).
      reader.rewind()
      val onFavorites = OnFavorites.fromJson(reader, customScalarAdapters)
      // __typename is required, so a response without it fails at the !! even after OnFavorites
      // has read its fields.
      return GetUserFavoritePlaylistsQuery.Favorites(
        __typename = typename!!,
        onFavorites = onFavorites
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetUserFavoritePlaylistsQuery.Favorites
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // No name is written before this call, so the playlists key lands in the same object as
      // __typename, matching the single object that fromJson reads.
      OnFavorites.toJson(writer, customScalarAdapters, value.onFavorites)
    }

    private val RESPONSE_NAMES: List<String> = listOf("__typename")
  }

  object OnFavorites : Adapter<GetUserFavoritePlaylistsQuery.OnFavorites> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetUserFavoritePlaylistsQuery.OnFavorites {
      var playlists: GetUserFavoritePlaylistsQuery.Playlists? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> playlists = Playlists.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return GetUserFavoritePlaylistsQuery.OnFavorites(
        playlists = playlists
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetUserFavoritePlaylistsQuery.OnFavorites
    ) {
      writer.name("playlists")
      Playlists.obj().nullable().toJson(writer, customScalarAdapters,
          value.playlists)
    }

    private val RESPONSE_NAMES: List<String> = listOf("playlists")
  }

  object Playlists : Adapter<GetUserFavoritePlaylistsQuery.Playlists> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetUserFavoritePlaylistsQuery.Playlists {
      var pageInfo: GetUserFavoritePlaylistsQuery.PageInfo? = null
      var edges: List<GetUserFavoritePlaylistsQuery.Edge>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The index comes from the key's name, not its position:
          // {"edges":[...],"pageInfo":{...}} still sets both, with edges as index 1 and pageInfo
          // as index 0.
          0 -> pageInfo = PageInfo.obj().fromJson(reader, customScalarAdapters)
          1 -> edges = Edge.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both fields are required; if either key is absent, the !! throws.
      return GetUserFavoritePlaylistsQuery.Playlists(
        pageInfo = pageInfo!!,
        edges = edges!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetUserFavoritePlaylistsQuery.Playlists
    ) {
      writer.name("pageInfo")
      PageInfo.obj().toJson(writer, customScalarAdapters, value.pageInfo)
      writer.name("edges")
      Edge.obj().nullable().list().toJson(writer, customScalarAdapters, value.edges)
    }

    private val RESPONSE_NAMES: List<String> = listOf("pageInfo", "edges")
  }

  object PageInfo : Adapter<GetUserFavoritePlaylistsQuery.PageInfo> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetUserFavoritePlaylistsQuery.PageInfo {
      var hasNextPage: Boolean? = null
      var endCursor: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> hasNextPage = BooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> endCursor = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // hasNextPage is required but endCursor is not: a missing or null endCursor builds PageInfo
      // with endCursor = null, while a missing hasNextPage throws at the !!.
      return GetUserFavoritePlaylistsQuery.PageInfo(
        hasNextPage = hasNextPage!!,
        endCursor = endCursor
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetUserFavoritePlaylistsQuery.PageInfo
    ) {
      writer.name("hasNextPage")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.hasNextPage)
      writer.name("endCursor")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.endCursor)
    }

    private val RESPONSE_NAMES: List<String> = listOf("hasNextPage", "endCursor")
  }

  object Edge : Adapter<GetUserFavoritePlaylistsQuery.Edge> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetUserFavoritePlaylistsQuery.Edge {
      var node: GetUserFavoritePlaylistsQuery.Node? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // node may be null for each edge, so [{"node":null}] gives one Edge with node = null.
          // obj(true) buffers each node because Node.fromJson rewinds.
          0 -> node = Node.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetUserFavoritePlaylistsQuery.Edge(
        node = node
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetUserFavoritePlaylistsQuery.Edge
    ) {
      writer.name("node")
      Node.obj(true).nullable().toJson(writer, customScalarAdapters, value.node)
    }

    private val RESPONSE_NAMES: List<String> = listOf("node")
  }

  object Node : Adapter<GetUserFavoritePlaylistsQuery.Node> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetUserFavoritePlaylistsQuery.Node {
      var typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewinds to the start of the node object so the MinimalPlaylistFields fragment adapter
      // reads the same keys again from the first one.
      reader.rewind()
      val minimalPlaylistFields =
          MinimalPlaylistFieldsImpl_ResponseAdapter.MinimalPlaylistFields.fromJson(reader,
          customScalarAdapters)
      return GetUserFavoritePlaylistsQuery.Node(
        __typename = typename!!,
        minimalPlaylistFields = minimalPlaylistFields
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetUserFavoritePlaylistsQuery.Node
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields are written straight into the node object after __typename, without
      // a key of their own.
      MinimalPlaylistFieldsImpl_ResponseAdapter.MinimalPlaylistFields.toJson(writer,
          customScalarAdapters, value.minimalPlaylistFields)
    }

    private val RESPONSE_NAMES: List<String> = listOf("__typename")
  }
}

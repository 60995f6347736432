/*
 * Converts the JSON response of the favorite-artists query into GetUserFavoriteArtistsQuery model
 * objects and back, with one adapter object per nesting level. Reading starts at Data and goes
 * down through me, favorites, artists, pageInfo and edges to node. At each level the child adapter
 * is wrapped with obj(), nullable() or list() to match whether the field is an object, may be null
 * or repeats. Favorites and Node read their own __typename, then rewind and hand the same JSON
 * object to a second adapter, so their callers wrap them with obj(true), which buffers the object
 * so it can be read again.
 */
package de.elletec.plus.functionality.shared.music.deezer.graphql.api.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.GetUserFavoriteArtistsQuery
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.MinimalArtistFieldsImpl_ResponseAdapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

public object GetUserFavoriteArtistsQuery_ResponseAdapter {
  public object Data : Adapter<GetUserFavoriteArtistsQuery.Data> {
    /**
     * Position in this list is the index selectName returns, so it must stay in step with the when
     * branches below.
     */
    private val RESPONSE_NAMES: List<String> = listOf("me")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetUserFavoriteArtistsQuery.Data {
      var _me: GetUserFavoriteArtistsQuery.Me? = null
      while(true) {
        // The loop reads matching fields in whatever order they arrive and ends as soon as
        // selectName returns something other than a listed index.
        when (reader.selectName(RESPONSE_NAMES)) {
          // A JSON null for me gives a Data with me = null rather than an error.
          0 -> _me = Me.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If the me field never appears, _me stays null and Data is still built.
      return GetUserFavoriteArtistsQuery.Data(me=_me)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: GetUserFavoriteArtistsQuery.Data) {
      writer.name("me")
      Me.obj().nullable().toJson(writer, customScalarAdapters, value.me)
    }
  }

  public object Me : Adapter<GetUserFavoriteArtistsQuery.Me> {
    private val RESPONSE_NAMES: List<String> = listOf("favorites")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetUserFavoriteArtistsQuery.Me {
      var _favorites: GetUserFavoriteArtistsQuery.Favorites? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Buffered because the Favorites adapter rewinds over its own object.
          0 -> _favorites = Favorites.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Unlike me, favorites is required, so a response without it throws NullPointerException
      // here.
      return GetUserFavoriteArtistsQuery.Me(
        favorites = _favorites!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: GetUserFavoriteArtistsQuery.Me) {
      writer.name("favorites")
      Favorites.obj(true).toJson(writer, customScalarAdapters, value.favorites)
    }
  }

  public object Favorites : Adapter<GetUserFavoriteArtistsQuery.Favorites> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetUserFavoriteArtistsQuery.Favorites {
      var _typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Goes back to the start of the current object so that OnFavorites can read artists from the
      // same fields that were just scanned for __typename.
      reader.rewind()
      // OnFavorites is read unconditionally, whatever __typename held, and its result is kept next
      // to the type name.
      val _onFavorites = OnFavorites.fromJson(reader, customScalarAdapters)
      return GetUserFavoriteArtistsQuery.Favorites(
        onFavorites = _onFavorites,
        __typename=_typename!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: GetUserFavoriteArtistsQuery.Favorites) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // flattened onFavorites
      OnFavorites.toJson(writer, customScalarAdapters, value.onFavorites)
    }
  }

  public object OnFavorites : Adapter<GetUserFavoriteArtistsQuery.OnFavorites> {
    private val RESPONSE_NAMES: List<String> = listOf("artists")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetUserFavoriteArtistsQuery.OnFavorites {
      var _artists: GetUserFavoriteArtistsQuery.Artists? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A null artists value is allowed and leaves OnFavorites.artists null.
          0 -> _artists = Artists.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetUserFavoriteArtistsQuery.OnFavorites(
        artists = _artists
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: GetUserFavoriteArtistsQuery.OnFavorites) {
      writer.name("artists")
      Artists.obj().nullable().toJson(writer, customScalarAdapters, value.artists)
    }
  }

  public object Artists : Adapter<GetUserFavoriteArtistsQuery.Artists> {
    private val RESPONSE_NAMES: List<String> = listOf("pageInfo", "edges")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetUserFavoriteArtistsQuery.Artists {
      var _pageInfo: GetUserFavoriteArtistsQuery.PageInfo? = null
      var _edges: List<GetUserFavoriteArtistsQuery.Edge>? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // pageInfo and edges may come in either order, since each branch only fills its own
          // variable.
          0 -> _pageInfo = PageInfo.obj().fromJson(reader, customScalarAdapters)
          // Each element of the array is decoded as an Edge object, and an empty array gives an
          // empty list.
          1 -> _edges = Edge.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both fields are required, so a missing pageInfo or edges throws NullPointerException when
      // the model is built.
      return GetUserFavoriteArtistsQuery.Artists(
        pageInfo = _pageInfo!!,
        edges = _edges!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: GetUserFavoriteArtistsQuery.Artists) {
      writer.name("pageInfo")
      PageInfo.obj().toJson(writer, customScalarAdapters, value.pageInfo)
      writer.name("edges")
      Edge.obj().nullable().list().toJson(writer, customScalarAdapters, value.edges)
    }
  }

  public object Edge : Adapter<GetUserFavoriteArtistsQuery.Edge> {
    private val RESPONSE_NAMES: List<String> = listOf("node")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetUserFavoriteArtistsQuery.Edge {
      var _node: GetUserFavoriteArtistsQuery.Node? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Buffered because Node rewinds to let the fragment adapter read the same object, and a
          // null node is kept as null.
          0 -> _node = Node.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetUserFavoriteArtistsQuery.Edge(
        node = _node
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: GetUserFavoriteArtistsQuery.Edge) {
      writer.name("node")
      Node.obj(true).nullable().toJson(writer, customScalarAdapters, value.node)
    }
  }

  public object Node : Adapter<GetUserFavoriteArtistsQuery.Node> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetUserFavoriteArtistsQuery.Node {
      var _typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The rewind lets the shared MinimalArtistFields fragment adapter see every field of the
      // node object, including the ones skipped while searching for __typename.
      reader.rewind()
      // The fragment adapter picks out its own fields from the rewound object, and the result is
      // stored as one nested value, not as separate fields.
      val _minimalArtistFields = MinimalArtistFieldsImpl_ResponseAdapter.MinimalArtistFields.fromJson(reader, customScalarAdapters)
      return GetUserFavoriteArtistsQuery.Node(
        minimalArtistFields = _minimalArtistFields,
        __typename=_typename!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: GetUserFavoriteArtistsQuery.Node) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // flattened minimalArtistFields
      MinimalArtistFieldsImpl_ResponseAdapter.MinimalArtistFields.toJson(writer, customScalarAdapters, value.minimalArtistFields)
    }
  }

  public object PageInfo : Adapter<GetUserFavoriteArtistsQuery.PageInfo> {
    private val RESPONSE_NAMES: List<String> = listOf("hasNextPage", "endCursor")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetUserFavoriteArtistsQuery.PageInfo {
      var _hasNextPage: Boolean? = null
      var _endCursor: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // For example, {"hasNextPage": true, "endCursor": null} gives PageInfo(hasNextPage =
          // true, endCursor = null).
          0 -> _hasNextPage = BooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> _endCursor = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // hasNextPage is required and throws NullPointerException if absent, while endCursor may be
      // missing or null.
      return GetUserFavoriteArtistsQuery.PageInfo(
        hasNextPage = _hasNextPage!!,
        endCursor = _endCursor
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: GetUserFavoriteArtistsQuery.PageInfo) {
      writer.name("hasNextPage")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.hasNextPage)
      writer.name("endCursor")
      // A null endCursor is written as an explicit JSON null, not left out.
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.endCursor)
    }
  }
}

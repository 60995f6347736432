/*
 * Converts the JSON response of the album-tracks query into nested GetAlbumTracksQuery values and
 * back, with one adapter object per level. Data holds an optional album, Album holds tracks,
 * Tracks holds page info and a list of edges, and each Edge holds an optional node. Parsing
 * descends through these objects, each reading only its own listed keys, until Node passes the
 * same JSON object on to the shared TrackFields fragment adapter. Writing follows the same order
 * from top to bottom, and the objects share no state.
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

import de.elletec.plus.functionality.shared.music.deezer.graphql.api.GetAlbumTracksQuery
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.TrackFieldsImpl_ResponseAdapter

object GetAlbumTracksQuery_ResponseAdapter {
  object Data : Adapter<GetAlbumTracksQuery.Data> {
    /**
     * A name's position in this list is the index selectName returns, so the when branches below
     * must keep the same order.
     */
    private val RESPONSE_NAMES: List<String> = listOf("album")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetAlbumTracksQuery.Data {
      var _album: GetAlbumTracksQuery.Album? = null
      // Each selectName call matches the next key against RESPONSE_NAMES, so keys may arrive in
      // any order. Any result other than a listed index, such as the end of the object, leaves the
      // loop.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The album may be JSON null, so the nullable wrapper yields a null album instead of
          // failing.
          0 -> _album = Album.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetAlbumTracksQuery.Data(
        album = _album
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetAlbumTracksQuery.Data
    ) {
      writer.name("album")
      Album.obj().nullable().toJson(writer, customScalarAdapters, value.album)
    }
  }

  object Album : Adapter<GetAlbumTracksQuery.Album> {
    private val RESPONSE_NAMES: List<String> = listOf("tracks")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetAlbumTracksQuery.Album {
      var _tracks: GetAlbumTracksQuery.Tracks? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // There is no nullable wrapper here, so a JSON null for tracks is not accepted as a
          // value.
          0 -> _tracks = Tracks.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If the response lacked "tracks", _tracks is still null here and !! throws, which aborts
      // parsing of the whole response.
      return GetAlbumTracksQuery.Album(
        tracks = _tracks!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetAlbumTracksQuery.Album
    ) {
      writer.name("tracks")
      Tracks.obj().toJson(writer, customScalarAdapters, value.tracks)
    }
  }

  object Tracks : Adapter<GetAlbumTracksQuery.Tracks> {
    private val RESPONSE_NAMES: List<String> = listOf("pageInfo", "edges")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetAlbumTracksQuery.Tracks {
      var _pageInfo: GetAlbumTracksQuery.PageInfo? = null
      var _edges: List<GetAlbumTracksQuery.Edge>? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _pageInfo = PageInfo.obj().fromJson(reader, customScalarAdapters)
          // list() reads a JSON array and parses each element as an Edge object, so an empty array
          // gives an empty list.
          1 -> _edges = Edge.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetAlbumTracksQuery.Tracks(
        pageInfo = _pageInfo!!,
        edges = _edges!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetAlbumTracksQuery.Tracks
    ) {
      writer.name("pageInfo")
      PageInfo.obj().toJson(writer, customScalarAdapters, value.pageInfo)
      writer.name("edges")
      // Fields are written in the same order as RESPONSE_NAMES, pageInfo first and then edges.
      Edge.obj().list().toJson(writer, customScalarAdapters, value.edges)
    }
  }

  object PageInfo : Adapter<GetAlbumTracksQuery.PageInfo> {
    private val RESPONSE_NAMES: List<String> = listOf("hasPreviousPage", "hasNextPage", "startCursor", "endCursor")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetAlbumTracksQuery.PageInfo {
      var _hasPreviousPage: Boolean? = null
      var _hasNextPage: Boolean? = null
      var _startCursor: String? = null
      var _endCursor: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _hasPreviousPage = BooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> _hasNextPage = BooleanAdapter.fromJson(reader, customScalarAdapters)
          2 -> _startCursor = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _endCursor = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both flags go through !!, so a response missing either one throws, while a missing or null
      // cursor just stays null.
      return GetAlbumTracksQuery.PageInfo(
        hasPreviousPage = _hasPreviousPage!!,
        hasNextPage = _hasNextPage!!,
        startCursor = _startCursor,
        endCursor = _endCursor
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetAlbumTracksQuery.PageInfo
    ) {
      writer.name("hasPreviousPage")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.hasPreviousPage)
      writer.name("hasNextPage")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.hasNextPage)
      writer.name("startCursor")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.startCursor)
      writer.name("endCursor")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.endCursor)
    }
  }

  object Edge : Adapter<GetAlbumTracksQuery.Edge> {
    private val RESPONSE_NAMES: List<String> = listOf("node")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetAlbumTracksQuery.Edge {
      var _node: GetAlbumTracksQuery.Node? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the node object so that Node.fromJson can rewind the reader and read
          // the same object a second time.
          0 -> _node = Node.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetAlbumTracksQuery.Edge(
        node = _node
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetAlbumTracksQuery.Edge
    ) {
      writer.name("node")
      Node.obj(true).nullable().toJson(writer, customScalarAdapters, value.node)
    }
  }

  object Node : Adapter<GetAlbumTracksQuery.Node> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetAlbumTracksQuery.Node {
      var __typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // After __typename is found, rewind goes back to the start of the buffered object, so the
      // fragment adapter sees every key, including those the loop skipped.
      reader.rewind()
      // The fragment parses its own fields from the same object, which works only because Edge
      // supplied a buffered, rewindable reader.
      val _TrackFields = TrackFieldsImpl_ResponseAdapter.TrackFields.fromJson(reader, customScalarAdapters)

      return GetAlbumTracksQuery.Node(
        __typename = __typename!!,
        trackFields = _TrackFields
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetAlbumTracksQuery.Node
    ) {
      // __typename is written first, and then the fragment writes its fields into the same JSON
      // object, so the output is one flat object rather than a nested one.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      TrackFieldsImpl_ResponseAdapter.TrackFields.toJson(writer, customScalarAdapters, value.trackFields)
    }
  }
}

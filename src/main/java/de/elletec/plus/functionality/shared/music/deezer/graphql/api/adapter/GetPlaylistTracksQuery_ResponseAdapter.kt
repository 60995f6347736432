/*
 * Converts the JSON response of GetPlaylistTracksQuery to its models and back, with one adapter
 * per level. Data reads an optional "playlist", Playlist reads its required "tracks", and Tracks
 * reads a required "pageInfo" plus an "edges" array. Each Edge reads a required "addedAt" and an
 * optional "node", and Node reads "__typename", then rewinds and hands the same object to the
 * TrackFields fragment adapter. Every fromJson gathers fields by name into locals, so field order
 * in the input does not matter, and the !! checks after the loop fail on any required field that
 * never arrived. toJson mirrors this in a fixed field order, and no adapter holds state.
 */
package de.elletec.plus.functionality.shared.music.deezer.graphql.api.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.GetPlaylistTracksQuery

/**
 * An adapter translating the GraphQL response for GetPlaylistTracksQuery to model classes.
 */
public object GetPlaylistTracksQuery_ResponseAdapter {
  /**
   * An adapter translating the GraphQL response to the [GetPlaylistTracksQuery.Data] model class defined in the GetPlaylistTracksQuery operation.
   */
  public object Data : Adapter<GetPlaylistTracksQuery.Data> {
    /**
     * The index of each name here is the branch number used in the when below.
     */
    public val RESPONSE_NAMES: List<String> = listOf("playlist")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetPlaylistTracksQuery.Data {
      var playlist: GetPlaylistTracksQuery.Playlist? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Playlist here reads its object in a single pass with no rewind, so obj() is used
          // without buffering.
          0 -> playlist = Playlist.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetPlaylistTracksQuery.Data(
        playlist = playlist
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetPlaylistTracksQuery.Data) {
      writer.name("playlist")
      Playlist.obj().nullable().toJson(writer, customScalarAdapters, value.playlist)
    }
  }

  /**
   * An adapter translating the GraphQL response to the [GetPlaylistTracksQuery.Playlist] model class defined in the GetPlaylistTracksQuery operation.
   */
  public object Playlist : Adapter<GetPlaylistTracksQuery.Playlist> {
    public val RESPONSE_NAMES: List<String> = listOf("tracks")

    /**
     * A playlist object that lacks "tracks" fails at tracks!! below. Because the adapter is not
     * wrapped in nullable(), a JSON null is not accepted as tracks.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetPlaylistTracksQuery.Playlist {
      var tracks: GetPlaylistTracksQuery.Tracks? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> tracks = Tracks.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetPlaylistTracksQuery.Playlist(
        tracks = tracks!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetPlaylistTracksQuery.Playlist) {
      writer.name("tracks")
      Tracks.obj().toJson(writer, customScalarAdapters, value.tracks)
    }
  }

  /**
   * An adapter translating the GraphQL response to the [GetPlaylistTracksQuery.Tracks] model class defined in the GetPlaylistTracksQuery operation.
   */
  public object Tracks : Adapter<GetPlaylistTracksQuery.Tracks> {
    public val RESPONSE_NAMES: List<String> = listOf("pageInfo", "edges")

    /**
     * For example, {"pageInfo": {...}, "edges": []} yields Tracks with an empty list, which is
     * valid, but omitting either key makes a !! after the loop throw.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetPlaylistTracksQuery.Tracks {
      var pageInfo: GetPlaylistTracksQuery.PageInfo? = null
      var edges: List<GetPlaylistTracksQuery.Edge>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> pageInfo = PageInfo.obj().fromJson(reader, customScalarAdapters)
          // Each array element goes through Edge and is read as a non-null object.
          1 -> edges = Edge.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetPlaylistTracksQuery.Tracks(
        pageInfo = pageInfo!!,
        edges = edges!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetPlaylistTracksQuery.Tracks) {
      writer.name("pageInfo")
      PageInfo.obj().toJson(writer, customScalarAdapters, value.pageInfo)
      writer.name("edges")
      Edge.obj().list().toJson(writer, customScalarAdapters, value.edges)
    }
  }

  /**
   * An adapter translating the GraphQL response to the [GetPlaylistTracksQuery.PageInfo] model class defined in the GetPlaylistTracksQuery operation.
   */
  public object PageInfo : Adapter<GetPlaylistTracksQuery.PageInfo> {
    /**
     * The four names map to branches 0 to 3, so reordering this list without renumbering the when
     * would store values in the wrong variables.
     */
    public val RESPONSE_NAMES: List<String> = listOf("hasPreviousPage", "hasNextPage",
        "startCursor", "endCursor")

    /**
     * The two booleans are required and throw at !! if absent. The cursors come through
     * NullableStringAdapter, so a missing or JSON-null cursor becomes null. For example,
     * {"hasPreviousPage": false, "hasNextPage": true, "startCursor": "a", "endCursor": "b"} yields
     * PageInfo(false, true, "a", "b").
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetPlaylistTracksQuery.PageInfo {
      var hasPreviousPage: Boolean? = null
      var hasNextPage: Boolean? = null
      var startCursor: String? = null
      var endCursor: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> hasPreviousPage = BooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> hasNextPage = BooleanAdapter.fromJson(reader, customScalarAdapters)
          2 -> startCursor = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> endCursor = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetPlaylistTracksQuery.PageInfo(
        hasPreviousPage = hasPreviousPage!!,
        hasNextPage = hasNextPage!!,
        startCursor = startCursor,
        endCursor = endCursor
      )
    }

    /**
     * Both cursors are always written, as JSON null when unset, so the output always contains all
     * four keys.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetPlaylistTracksQuery.PageInfo) {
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

  /**
   * An adapter translating the GraphQL response to the [GetPlaylistTracksQuery.Edge] model class defined in the GetPlaylistTracksQuery operation.
   */
  public object Edge : Adapter<GetPlaylistTracksQuery.Edge> {
    public val RESPONSE_NAMES: List<String> = listOf("addedAt", "node")

    /**
     * addedAt is read with AnyAdapter, so it keeps whatever JSON shape arrives (string, number,
     * map or list) as an untyped value. Only its presence and non-null value are enforced, by
     * addedAt!!.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetPlaylistTracksQuery.Edge {
      var addedAt: Any? = null
      var node: GetPlaylistTracksQuery.Node? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> addedAt = AnyAdapter.fromJson(reader, customScalarAdapters)
          // Buffering with obj(true) is what allows Node.fromJson to rewind over the node object
          // for the TrackFields fragment.
          1 -> node = Node.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetPlaylistTracksQuery.Edge(
        addedAt = addedAt!!,
        node = node
      )
    }

    /**
     * addedAt is written back through AnyAdapter from the same untyped value, and a null node is
     * written as JSON null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetPlaylistTracksQuery.Edge) {
      writer.name("addedAt")
      AnyAdapter.toJson(writer, customScalarAdapters, value.addedAt)
      writer.name("node")
      Node.obj(true).nullable().toJson(writer, customScalarAdapters, value.node)
    }
  }

  /**
   * An adapter translating the GraphQL response to the [GetPlaylistTracksQuery.Node] model class defined in the GetPlaylistTracksQuery operation.
   */
  public object Node : Adapter<GetPlaylistTracksQuery.Node> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * The first pass takes __typename. After the rewind, TrackFields reads the same object from
     * its first field, so both results come from one JSON node.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetPlaylistTracksQuery.Node {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The fragment is read from the start of the same object again.
      reader.rewind()
      val trackFields = de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.TrackFieldsImpl_ResponseAdapter.TrackFields.fromJson(reader, customScalarAdapters)
      return GetPlaylistTracksQuery.Node(
        __typename = __typename!!,
        trackFields = trackFields
      )
    }

    /**
     * The track fragment's fields are written straight after __typename, with no object opened
     * between them, giving one flat node object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetPlaylistTracksQuery.Node) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.TrackFieldsImpl_ResponseAdapter.TrackFields.toJson(writer, customScalarAdapters, value.trackFields)
    }
  }
}

/*
 * Converts the JSON response of the track media list query into GetTrackMediaListQuery objects and
 * back. Data holds a required Tracks page. Tracks holds PageInfo and a list of Edge entries, and
 * each edge has an optional Node. Node reads "__typename" and "id", then rewinds its buffered
 * object so the media fragment adapter can read the same node. Every fromJson gathers fields by
 * the index that selectName returns and builds the object once no listed name remains; every
 * toJson writes names and values in a fixed order.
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
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.GetTrackMediaListQuery
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.TrackMediaFieldsImpl_ResponseAdapter

object GetTrackMediaListQuery_ResponseAdapter {
  object Data : Adapter<GetTrackMediaListQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("tracks")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetTrackMediaListQuery.Data {
      var tracks: GetTrackMediaListQuery.Tracks? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Tracks has no nullable() wrapper, and tracks!! throws NullPointerException if the
          // response lacks "tracks".
          0 -> tracks = Tracks.obj().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return GetTrackMediaListQuery.Data(
        tracks = tracks!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetTrackMediaListQuery.Data
    ) {
      writer.name("tracks")
      Tracks.obj().toJson(writer, customScalarAdapters, value.tracks)
    }
  }

  object Tracks : Adapter<GetTrackMediaListQuery.Tracks> {
    val RESPONSE_NAMES: List<String> = listOf("pageInfo", "edges")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetTrackMediaListQuery.Tracks {
      var pageInfo: GetTrackMediaListQuery.PageInfo? = null
      var edges: List<GetTrackMediaListQuery.Edge>? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> pageInfo = PageInfo.obj().fromJson(reader, customScalarAdapters)
          // Each element of the edges array is read as one Edge. The list itself is required, so a
          // missing "edges" fails at edges!!, while [] gives an empty list.
          1 -> edges = Edge.obj().list().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return GetTrackMediaListQuery.Tracks(
        pageInfo = pageInfo!!,
        edges = edges!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetTrackMediaListQuery.Tracks
    ) {
      writer.name("pageInfo")
      PageInfo.obj().toJson(writer, customScalarAdapters, value.pageInfo)
      writer.name("edges")
      Edge.obj().list().toJson(writer, customScalarAdapters, value.edges)
    }
  }

  object Edge : Adapter<GetTrackMediaListQuery.Edge> {
    val RESPONSE_NAMES: List<String> = listOf("node")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetTrackMediaListQuery.Edge {
      var node: GetTrackMediaListQuery.Node? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers each node so that Node.fromJson can rewind it. nullable() lets an
          // edge carry {"node": null}, which yields Edge(node = null).
          0 -> node = Node.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return GetTrackMediaListQuery.Edge(
        node = node
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetTrackMediaListQuery.Edge
    ) {
      writer.name("node")
      Node.obj(true).nullable().toJson(writer, customScalarAdapters, value.node)
    }
  }

  object Node : Adapter<GetTrackMediaListQuery.Node> {
    val RESPONSE_NAMES: List<String> = listOf("__typename", "id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetTrackMediaListQuery.Node {
      var __typename: String? = null
      var id: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Rewinding returns the reader to the start of the node object, which is possible only
      // because Edge reads the node through obj(true). The fragment adapter then reads its own
      // fields from that object, so every node is read twice.
      reader.rewind()
      val trackMediaFields = TrackMediaFieldsImpl_ResponseAdapter.TrackMediaFields.fromJson(reader,
          customScalarAdapters)
      // __typename and id are required, so a node missing either one throws NullPointerException
      // at the !! checks, even though the edge allows no node at all.
      return GetTrackMediaListQuery.Node(
        __typename = __typename!!,
        id = id!!,
        trackMediaFields = trackMediaFields
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetTrackMediaListQuery.Node
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      // The fragment's fields go into the same JSON object after "__typename" and "id", with no
      // wrapping name.
      TrackMediaFieldsImpl_ResponseAdapter.TrackMediaFields.toJson(writer, customScalarAdapters,
          value.trackMediaFields)
    }
  }

  object PageInfo : Adapter<GetTrackMediaListQuery.PageInfo> {
    val RESPONSE_NAMES: List<String> = listOf("hasPreviousPage", "hasNextPage", "startCursor",
        "endCursor")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetTrackMediaListQuery.PageInfo {
      var hasPreviousPage: Boolean? = null
      var hasNextPage: Boolean? = null
      var startCursor: String? = null
      var endCursor: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The two paging flags are required and checked with !! below, while both cursors may be
          // null or missing. For example, {"hasPreviousPage": false, "hasNextPage": true} gives
          // PageInfo(false, true, null, null).
          0 -> hasPreviousPage = BooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> hasNextPage = BooleanAdapter.fromJson(reader, customScalarAdapters)
          2 -> startCursor = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> endCursor = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return GetTrackMediaListQuery.PageInfo(
        hasPreviousPage = hasPreviousPage!!,
        hasNextPage = hasNextPage!!,
        startCursor = startCursor,
        endCursor = endCursor
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetTrackMediaListQuery.PageInfo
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
}

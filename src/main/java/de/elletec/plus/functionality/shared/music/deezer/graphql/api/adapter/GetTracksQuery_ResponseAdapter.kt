/*
 * Converts GetTracksQuery responses, a tree of tracks, then edges, then node, where each node
 * carries TrackFields. Data, Tracks and Edge each read one key and pass its value to the next
 * adapter down. Node reads __typename, rewinds, and lets the TrackFields fragment adapter read the
 * same object again. Only Node is wrapped with obj(true), since only Node rewinds; the outer
 * levels use plain obj(). tracks and edges are required and fail with a NullPointerException when
 * absent, while a node may be null.
 */
package de.elletec.plus.functionality.shared.music.deezer.graphql.api.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.GetTracksQuery
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.TrackFields
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.TrackFieldsImpl_ResponseAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object GetTracksQuery_ResponseAdapter {
  object Data : Adapter<GetTracksQuery.Data> {
    private val RESPONSE_NAMES: List<String> = listOf(
    "tracks"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTracksQuery.Data {
      var tracks: GetTracksQuery.Tracks? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          // Plain obj() without buffering is enough here because Tracks reads its keys once and
          // never rewinds.
          0 -> tracks = Tracks.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // tracks!! throws a NullPointerException if the response had no "tracks" key.
      return GetTracksQuery.Data(
      tracks = tracks!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTracksQuery.Data) {
      writer.name("tracks")
      Tracks.obj().toJson(writer, customScalarAdapters, value.tracks)
    }
  }

  object Tracks : Adapter<GetTracksQuery.Tracks> {
    private val RESPONSE_NAMES: List<String> = listOf(
    "edges"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTracksQuery.Tracks {
      var edges: List<GetTracksQuery.Edge>? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          // list() reads a JSON array of edge objects; the elements are not wrapped with
          // nullable(), matching the non-null Edge element type.
          0 -> edges = Edge.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetTracksQuery.Tracks(
      edges = edges!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTracksQuery.Tracks) {
      writer.name("edges")
      Edge.obj().nullable().list().toJson(writer, customScalarAdapters, value.edges)
    }
  }

  object Edge : Adapter<GetTracksQuery.Edge> {
    private val RESPONSE_NAMES: List<String> = listOf(
    "node"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTracksQuery.Edge {
      var node: GetTracksQuery.Node? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the node object because Node.fromJson rewinds inside it, and
          // nullable() turns a JSON null node into a null node.
          0 -> node = Node.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // An edge with a null or missing node is still kept in the list.
      return GetTracksQuery.Edge(
      node = node
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTracksQuery.Edge) {
      writer.name("node")
      Node.obj(true).nullable().toJson(writer, customScalarAdapters, value.node)
    }
  }

  object Node : Adapter<GetTracksQuery.Node> {
    private val RESPONSE_NAMES: List<String> = listOf(
    "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTracksQuery.Node {
      var __typename: String? = null
      var fields: TrackFields? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // the fragment fields are read from the start of the same object
      reader.rewind()
      // The fragment adapter gets the whole node object again from its first key.
      fields = TrackFieldsImpl_ResponseAdapter.TrackFields.fromJson(reader,
          customScalarAdapters)
      // __typename!! throws a NullPointerException when the node object had no __typename key.
      return GetTracksQuery.Node(
      __typename = __typename!!,
      trackFields = fields
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTracksQuery.Node) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The fragment's keys are appended to the node object after __typename.
      TrackFieldsImpl_ResponseAdapter.TrackFields.toJson(writer, customScalarAdapters,
          value.trackFields)
    }
  }
}

/*
 * Converts the smart-playlist tracks query's JSON response into GetSmartPlaylistTracksQuery model
 * objects and back. Reading goes from Data, whose smartTracklist may be null, to a required tracks
 * connection. That connection holds a required PageInfo and a required list of Edge, and each Edge
 * carries only an optional Node. Node reads __typename, rewinds the buffered reader and lets the
 * TrackFields fragment adapter read the same object. Writing follows the same tree in a fixed
 * order and writes null-valued keys instead of leaving them out.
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

import de.elletec.plus.functionality.shared.music.deezer.graphql.api.GetSmartPlaylistTracksQuery
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.TrackFieldsImpl_ResponseAdapter

object GetSmartPlaylistTracksQuery_ResponseAdapter {

    object Data: Adapter<GetSmartPlaylistTracksQuery.Data> {
        /**
         * The single branch below matches index 0 of this list.
         */
        private val RESPONSE_NAMES = listOf("smartTracklist")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetSmartPlaylistTracksQuery.Data {
            var _smartTracklist: GetSmartPlaylistTracksQuery.SmartTracklist? = null

            // Input keys may come in any order, and a repeated key replaces the earlier value. The
            // loop exits once selectName no longer finds a listed key.
            loop@while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // A missing or null smartTracklist gives a Data with smartTracklist set to
                    // null instead of failing.
                    0 -> _smartTracklist = SmartTracklist.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }

            return GetSmartPlaylistTracksQuery.Data(
                smartTracklist = _smartTracklist
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetSmartPlaylistTracksQuery.Data) {
            writer.name("smartTracklist")
            // A null smartTracklist is written as an explicit JSON null, so the key is never left
            // out.
            SmartTracklist.obj().nullable().toJson(writer, customScalarAdapters, value.smartTracklist)
        }
    }

    object SmartTracklist: Adapter<GetSmartPlaylistTracksQuery.SmartTracklist> {
        private val RESPONSE_NAMES = listOf("tracks")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetSmartPlaylistTracksQuery.SmartTracklist {
            var _tracks: GetSmartPlaylistTracksQuery.Tracks? = null

            loop@while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // tracks has no nullable() wrapper, so a JSON null is rejected by the object
                    // adapter.
                    0 -> _tracks = Tracks.obj().fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }

            // If the response lacks tracks, !! throws a NullPointerException, so every
            // smartTracklist must carry it.
            return GetSmartPlaylistTracksQuery.SmartTracklist(
                tracks = _tracks!!
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetSmartPlaylistTracksQuery.SmartTracklist) {
            writer.name("tracks")
            Tracks.obj().toJson(writer, customScalarAdapters, value.tracks)
        }
    }

    object Tracks: Adapter<GetSmartPlaylistTracksQuery.Tracks> {
        private val RESPONSE_NAMES = listOf("pageInfo", "edges")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetSmartPlaylistTracksQuery.Tracks {
            var _pageInfo: GetSmartPlaylistTracksQuery.PageInfo? = null
            var _edges: List<GetSmartPlaylistTracksQuery.Edge>? = null

            loop@while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // pageInfo must be a JSON object; a null is rejected because no nullable()
                    // wrapper is applied.
                    0 -> _pageInfo = PageInfo.obj().fromJson(reader, customScalarAdapters)
                    // Each array element is read through Edge.obj(); an empty edges array gives an
                    // empty, valid list.
                    1 -> _edges = Edge.obj().list().fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }

            // Both pageInfo and edges are mandatory; either one missing makes !! throw.
            return GetSmartPlaylistTracksQuery.Tracks(
                pageInfo = _pageInfo!!,
                edges = _edges!!
            )
        }

        /**
         * Fields are always written as pageInfo then edges, independent of the order they were
         * read in.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetSmartPlaylistTracksQuery.Tracks) {
            writer.name("pageInfo")
            PageInfo.obj().toJson(writer, customScalarAdapters, value.pageInfo)
            writer.name("edges")
            Edge.obj().list().toJson(writer, customScalarAdapters, value.edges)
        }
    }

    object PageInfo: Adapter<GetSmartPlaylistTracksQuery.PageInfo> {
        private val RESPONSE_NAMES = listOf("hasPreviousPage", "hasNextPage", "startCursor", "endCursor")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetSmartPlaylistTracksQuery.PageInfo {
            var _hasPreviousPage: Boolean? = null
            var _hasNextPage: Boolean? = null
            var _startCursor: String? = null
            var _endCursor: String? = null

            loop@while (true) {
                // The index from selectName picks the branch, so it must stay aligned with
                // RESPONSE_NAMES: 0 and 1 are the page flags, 2 and 3 are the cursors.
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _hasPreviousPage = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _hasNextPage = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    2 -> _startCursor = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    3 -> _endCursor = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }

            // Missing page flags throw through !!, while absent or null cursors are kept as null.
            // For example, only hasPreviousPage false and hasNextPage false gives PageInfo(false,
            // false, null, null).
            return GetSmartPlaylistTracksQuery.PageInfo(
                hasPreviousPage = _hasPreviousPage!!,
                hasNextPage = _hasNextPage!!,
                startCursor = _startCursor,
                endCursor = _endCursor
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetSmartPlaylistTracksQuery.PageInfo) {
            writer.name("hasPreviousPage")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.hasPreviousPage)

            writer.name("hasNextPage")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.hasNextPage)

            writer.name("startCursor")
            // The cursors are written even when null, keeping all four keys in the output.
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.startCursor)

            writer.name("endCursor")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.endCursor)
        }
    }

    object Edge: Adapter<GetSmartPlaylistTracksQuery.Edge> {
        private val RESPONSE_NAMES = listOf("node")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetSmartPlaylistTracksQuery.Edge {
            var _node: GetSmartPlaylistTracksQuery.Node? = null

            loop@while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // obj(true) buffers the node object so that Node.fromJson can rewind it.
                    // nullable() maps a JSON null node to null.
                    0 -> _node = Node.obj(true).nullable().fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }

            // An Edge is still built when node is absent, with node set to null.
            return GetSmartPlaylistTracksQuery.Edge(
                node = _node
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetSmartPlaylistTracksQuery.Edge) {
            writer.name("node")
            Node.obj(true).nullable().toJson(writer, customScalarAdapters, value.node)
        }
    }

    object Node: Adapter<GetSmartPlaylistTracksQuery.Node> {
        private val RESPONSE_NAMES = listOf("__typename")

        /**
         * Depends on the buffering from Edge, because the reader is rewound partway through.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetSmartPlaylistTracksQuery.Node {
            var _typename: String? = null

            // This pass keeps only __typename; the other keys are skipped here and read later by
            // the fragment adapter.
            loop@while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }

            // The fragment fields are read again from the start of the object
            reader.rewind()
            // TrackFields reads its own keys from the same JSON object that supplied __typename,
            // so one object fills both parts of Node.
            val _trackFields = TrackFieldsImpl_ResponseAdapter.TrackFields.fromJson(reader, customScalarAdapters)

            // A missing __typename makes !! throw, even though the fragment has already been read
            // by then.
            return GetSmartPlaylistTracksQuery.Node(
                __typename = _typename!!,
                trackFields = _trackFields
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetSmartPlaylistTracksQuery.Node) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

            // The fragment adapter is called without obj(), so its fields go into the node's
            // object straight after __typename, matching how fromJson reads them.
            TrackFieldsImpl_ResponseAdapter.TrackFields.toJson(writer, customScalarAdapters, value.trackFields)
        }
    }

}

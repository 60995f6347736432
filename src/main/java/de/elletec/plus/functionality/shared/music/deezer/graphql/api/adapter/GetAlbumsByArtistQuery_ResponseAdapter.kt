/*
 * Converts JSON responses of the albums-by-artist query into the nested query model and back, with
 * one adapter object per level: Data holds an optional artist, the artist holds an albums page,
 * and the page holds paging info plus a list of edges, each with an optional album node. Each
 * fromJson walks the keys of one JSON object through selectName, fills local variables, and builds
 * the model once the object ends. Required fields are asserted with !!, so a missing one ends in a
 * NullPointerException. Node and Fallback read their own keys, rewind, and let the
 * MinimalAlbumFields fragment adapter read the same object again, which is why their callers wrap
 * them with obj(true).
 */
package de.elletec.plus.functionality.shared.music.deezer.graphql.api.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.GetAlbumsByArtistQuery
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.MinimalAlbumFieldsImpl_ResponseAdapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object GetAlbumsByArtistQuery_ResponseAdapter {
    object Data : Adapter<GetAlbumsByArtistQuery.Data> {
        /**
         * The position of each name in this list is the branch number matched in fromJson, so
         * reordering it without changing the when branches would mix up fields.
         */
        private val RESPONSE_NAMES = listOf("artist")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetAlbumsByArtistQuery.Data {
            var artist: GetAlbumsByArtistQuery.Artist? = null
            // selectName skips keys that are not in RESPONSE_NAMES, together with their values,
            // and returns -1 once the object has no more keys, which is what ends the loop.
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // A missing artist key and an explicit JSON null both leave artist null in
                    // Data, because the adapter is wrapped in nullable().
                    0 -> artist = GetAlbumsByArtistQuery_ResponseAdapter.Artist.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return GetAlbumsByArtistQuery.Data(artist)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetAlbumsByArtistQuery.Data) {
            writer.name("artist")
            GetAlbumsByArtistQuery_ResponseAdapter.Artist.obj().nullable().toJson(writer, customScalarAdapters, value.artist)
        }
    }

    object Artist : Adapter<GetAlbumsByArtistQuery.Artist> {
        private val RESPONSE_NAMES = listOf("albums")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetAlbumsByArtistQuery.Artist {
            var albums: GetAlbumsByArtistQuery.Albums? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> albums = GetAlbumsByArtistQuery_ResponseAdapter.Albums.obj().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // albums is required: if the key never appeared in the object, the !! below throws
            // instead of building an Artist.
            return GetAlbumsByArtistQuery.Artist(
                albums = albums!!
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetAlbumsByArtistQuery.Artist) {
            writer.name("albums")
            GetAlbumsByArtistQuery_ResponseAdapter.Albums.obj().toJson(writer, customScalarAdapters, value.albums)
        }
    }

    object Albums : Adapter<GetAlbumsByArtistQuery.Albums> {
        /**
         * Keys may arrive in any order; fromJson stores whichever it meets and checks that both
         * are present only after the loop.
         */
        private val RESPONSE_NAMES = listOf("pageInfo", "edges")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetAlbumsByArtistQuery.Albums {
            var pageInfo: GetAlbumsByArtistQuery.PageInfo? = null
            var edges: List<GetAlbumsByArtistQuery.Edge>? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> pageInfo = GetAlbumsByArtistQuery_ResponseAdapter.PageInfo.obj().fromJson(reader, customScalarAdapters)
                    // No nullable() sits between list() and obj() here, so each element goes
                    // straight into Edge's object wrapper; an empty array yields an empty list,
                    // not null.
                    1 -> edges = GetAlbumsByArtistQuery_ResponseAdapter.Edge.obj().list().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Both pageInfo and edges must have been seen by now, or the !! assertions throw.
            return GetAlbumsByArtistQuery.Albums(
                pageInfo = pageInfo!!,
                edges = edges!!
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetAlbumsByArtistQuery.Albums) {
            writer.name("pageInfo")
            GetAlbumsByArtistQuery_ResponseAdapter.PageInfo.obj().toJson(writer, customScalarAdapters, value.pageInfo)
            writer.name("edges")
            GetAlbumsByArtistQuery_ResponseAdapter.Edge.obj().nullable().list().toJson(writer, customScalarAdapters, value.edges)
        }
    }

    object PageInfo : Adapter<GetAlbumsByArtistQuery.PageInfo> {
        /**
         * Only the two booleans are asserted with !! below; the cursors stay null when they are
         * absent or JSON null.
         */
        private val RESPONSE_NAMES = listOf("hasPreviousPage", "hasNextPage", "startCursor", "endCursor")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetAlbumsByArtistQuery.PageInfo {
            var hasPreviousPage: Boolean? = null
            var hasNextPage: Boolean? = null
            var startCursor: String? = null
            var endCursor: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> hasPreviousPage = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    1 -> hasNextPage = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    // NullableStringAdapter returns null for a JSON null instead of failing as
                    // StringAdapter would.
                    2 -> startCursor = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    3 -> endCursor = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return GetAlbumsByArtistQuery.PageInfo(
                hasPreviousPage = hasPreviousPage!!,
                hasNextPage = hasNextPage!!,
                startCursor = startCursor,
                endCursor = endCursor
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetAlbumsByArtistQuery.PageInfo) {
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

    object Edge : Adapter<GetAlbumsByArtistQuery.Edge> {
        private val RESPONSE_NAMES = listOf("node")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetAlbumsByArtistQuery.Edge {
            var node: GetAlbumsByArtistQuery.Node? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // obj(true) buffers the node object, which Node.fromJson needs so that its
                    // rewind can go back over keys already read.
                    0 -> node = GetAlbumsByArtistQuery_ResponseAdapter.Node.obj(true).nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return GetAlbumsByArtistQuery.Edge(
                node = node
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetAlbumsByArtistQuery.Edge) {
            writer.name("node")
            // Writing uses the same buffered, nullable wrapper, so a null node is written as JSON
            // null.
            GetAlbumsByArtistQuery_ResponseAdapter.Node.obj(true).nullable().toJson(writer, customScalarAdapters, value.node)
        }
    }

    object Node : Adapter<GetAlbumsByArtistQuery.Node> {
        /**
         * Keys other than these three are skipped in the first pass and are still there for the
         * fragment adapter after the rewind.
         */
        private val RESPONSE_NAMES = listOf("__typename", "isTakenDown", "fallback")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetAlbumsByArtistQuery.Node {
            var __typename: String? = null
            var isTakenDown: Boolean? = null
            var fallback: GetAlbumsByArtistQuery.Fallback? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> isTakenDown = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    // Fallback is buffered too, because its own fromJson also rewinds to read a
                    // fragment.
                    2 -> fallback = GetAlbumsByArtistQuery_ResponseAdapter.Fallback.obj(true).nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // go back to the start of the object so the fragment adapter reads it too
            reader.rewind()
            // The rewind must run after the loop has reached the end of the object; the fragment
            // adapter then sees every key of the node, including the three read above.
            val minimalAlbumFields = MinimalAlbumFieldsImpl_ResponseAdapter.MinimalAlbumFields.fromJson(reader, customScalarAdapters)
            // __typename and isTakenDown are required, while fallback may stay null.
            return GetAlbumsByArtistQuery.Node(
                __typename = __typename!!,
                isTakenDown = isTakenDown!!,
                fallback = fallback,
                minimalAlbumFields = minimalAlbumFields
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetAlbumsByArtistQuery.Node) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            writer.name("isTakenDown")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.isTakenDown)
            writer.name("fallback")
            GetAlbumsByArtistQuery_ResponseAdapter.Fallback.obj(true).nullable().toJson(writer, customScalarAdapters, value.fallback)
            // The fragment's fields go straight into the node's JSON object after fallback, with
            // no key of their own, matching how fromJson reads them from that same object.
            MinimalAlbumFieldsImpl_ResponseAdapter.MinimalAlbumFields.toJson(writer, customScalarAdapters, value.minimalAlbumFields)
        }
    }

    object Fallback : Adapter<GetAlbumsByArtistQuery.Fallback> {
        private val RESPONSE_NAMES = listOf("__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetAlbumsByArtistQuery.Fallback {
            var __typename: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // go back to the start of the object so the fragment adapter reads it too
            reader.rewind()
            // This follows the same two-pass pattern as Node: once __typename has been read, the
            // fragment adapter reads the whole fallback object again from its first key.
            val minimalAlbumFields = MinimalAlbumFieldsImpl_ResponseAdapter.MinimalAlbumFields.fromJson(reader, customScalarAdapters)
            return GetAlbumsByArtistQuery.Fallback(
                __typename = __typename!!,
                minimalAlbumFields = minimalAlbumFields
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetAlbumsByArtistQuery.Fallback) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            // The fragment's fields are written into the same object as __typename.
            MinimalAlbumFieldsImpl_ResponseAdapter.MinimalAlbumFields.toJson(writer, customScalarAdapters, value.minimalAlbumFields)
        }
    }
}

package de.elletec.plus.functionality.shared.music.deezer.graphql.api.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.GetAlbumsByArtistQuery
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.MinimalAlbumFieldsImpl_ResponseAdapter

/**
 * One adapter per nesting level of the query result, from Data down to Fallback. Each reads and
 * writes its keys by position in its own RESPONSE_NAMES list.
 */
object GetAlbumsByArtistQuery_ResponseAdapter {
    object Data : Adapter<GetAlbumsByArtistQuery.Data> {
        private val RESPONSE_NAMES = listOf("artist")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetAlbumsByArtistQuery.Data {
            var artist: GetAlbumsByArtistQuery.Artist? = null
            while (true) {
                // Each branch number is an index into RESPONSE_NAMES, so reordering that list
                // without reordering the branches would put values into the wrong fields. Any
                // other result ends the loop.
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> artist = Adapters.b(Adapters.c(GetAlbumsByArtistQuery_ResponseAdapter.Artist, false)).fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Artist is passed through unchecked, so a missing or null artist key gives Data with
            // a null artist rather than an exception.
            return GetAlbumsByArtistQuery.Data(artist)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetAlbumsByArtistQuery.Data) {
            writer.Z0("artist")
            Adapters.b(Adapters.c(GetAlbumsByArtistQuery_ResponseAdapter.Artist, false)).toJson(writer, customScalarAdapters, value.artist)
        }
    }

    object Artist : Adapter<GetAlbumsByArtistQuery.Artist> {
        private val RESPONSE_NAMES = listOf("albums")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetAlbumsByArtistQuery.Artist {
            var albums: GetAlbumsByArtistQuery.Albums? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> albums = Adapters.c(GetAlbumsByArtistQuery_ResponseAdapter.Albums, false).fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Throws NullPointerException when the artist object has no albums key, so every
            // artist in the response must carry one.
            return GetAlbumsByArtistQuery.Artist(
                albums = albums!!
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetAlbumsByArtistQuery.Artist) {
            writer.Z0("albums")
            Adapters.c(GetAlbumsByArtistQuery_ResponseAdapter.Albums, false).toJson(writer, customScalarAdapters, value.albums)
        }
    }

    object Albums : Adapter<GetAlbumsByArtistQuery.Albums> {
        private val RESPONSE_NAMES = listOf("pageInfo", "edges")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetAlbumsByArtistQuery.Albums {
            var pageInfo: GetAlbumsByArtistQuery.PageInfo? = null
            var edges: List<GetAlbumsByArtistQuery.Edge>? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> pageInfo = Adapters.c(GetAlbumsByArtistQuery_ResponseAdapter.PageInfo, false).fromJson(reader, customScalarAdapters)
                    1 -> edges = Adapters.a(Adapters.c(GetAlbumsByArtistQuery_ResponseAdapter.Edge, false)).fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Both keys are required and a missing one throws. An empty edges array is accepted
            // and gives an empty list.
            return GetAlbumsByArtistQuery.Albums(
                pageInfo = pageInfo!!,
                edges = edges!!
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetAlbumsByArtistQuery.Albums) {
            writer.Z0("pageInfo")
            Adapters.c(GetAlbumsByArtistQuery_ResponseAdapter.PageInfo, false).toJson(writer, customScalarAdapters, value.pageInfo)
            writer.Z0("edges")
            Adapters.a(Adapters.c(GetAlbumsByArtistQuery_ResponseAdapter.Edge, false)).toJson(writer, customScalarAdapters, value.edges)
        }
    }

    object PageInfo : Adapter<GetAlbumsByArtistQuery.PageInfo> {
        private val RESPONSE_NAMES = listOf("hasPreviousPage", "hasNextPage", "startCursor", "endCursor")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetAlbumsByArtistQuery.PageInfo {
            var hasPreviousPage: Boolean? = null
            var hasNextPage: Boolean? = null
            var startCursor: String? = null
            var endCursor: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> hasPreviousPage = Adapters.f.fromJson(reader, customScalarAdapters)
                    1 -> hasNextPage = Adapters.f.fromJson(reader, customScalarAdapters)
                    2 -> startCursor = Adapters.i.fromJson(reader, customScalarAdapters)
                    3 -> endCursor = Adapters.i.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Only the two flags are required. The cursors stay null when their keys are absent or
            // null.
            return GetAlbumsByArtistQuery.PageInfo(
                hasPreviousPage = hasPreviousPage!!,
                hasNextPage = hasNextPage!!,
                startCursor = startCursor,
                endCursor = endCursor
            )
        }

        /**
         * All four keys are always written, including cursors whose value is null.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetAlbumsByArtistQuery.PageInfo) {
            writer.Z0("hasPreviousPage")
            Adapters.f.toJson(writer, customScalarAdapters, value.hasPreviousPage)
            writer.Z0("hasNextPage")
            Adapters.f.toJson(writer, customScalarAdapters, value.hasNextPage)
            writer.Z0("startCursor")
            Adapters.i.toJson(writer, customScalarAdapters, value.startCursor)
            writer.Z0("endCursor")
            Adapters.i.toJson(writer, customScalarAdapters, value.endCursor)
        }
    }

    object Edge : Adapter<GetAlbumsByArtistQuery.Edge> {
        private val RESPONSE_NAMES = listOf("node")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetAlbumsByArtistQuery.Edge {
            var node: GetAlbumsByArtistQuery.Node? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> node = Adapters.b(Adapters.c(GetAlbumsByArtistQuery_ResponseAdapter.Node, true)).fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Node is not checked, so an edge may hold a null node.
            return GetAlbumsByArtistQuery.Edge(
                node = node
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetAlbumsByArtistQuery.Edge) {
            writer.Z0("node")
            Adapters.b(Adapters.c(GetAlbumsByArtistQuery_ResponseAdapter.Node, true)).toJson(writer, customScalarAdapters, value.node)
        }
    }

    object Node : Adapter<GetAlbumsByArtistQuery.Node> {
        private val RESPONSE_NAMES = listOf("__typename", "isTakenDown", "fallback")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetAlbumsByArtistQuery.Node {
            var __typename: String? = null
            var isTakenDown: Boolean? = null
            var fallback: GetAlbumsByArtistQuery.Fallback? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = Adapters.a.fromJson(reader, customScalarAdapters)
                    1 -> isTakenDown = Adapters.f.fromJson(reader, customScalarAdapters)
                    2 -> fallback = Adapters.b(Adapters.c(GetAlbumsByArtistQuery_ResponseAdapter.Fallback, true)).fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // go back to the start of the object so the fragment adapter reads it too
            reader.w()
            // This second pass sees the whole node object again, including the keys already read
            // above. The fragment's fields come only from this pass, so it must run after the
            // reset.
            val minimalAlbumFields = MinimalAlbumFieldsImpl_ResponseAdapter.MinimalAlbumFields.fromJson(reader, customScalarAdapters)
            // __typename and isTakenDown are required and throw when absent. Fallback may be null.
            return GetAlbumsByArtistQuery.Node(
                __typename = __typename!!,
                isTakenDown = isTakenDown!!,
                fallback = fallback,
                minimalAlbumFields = minimalAlbumFields
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetAlbumsByArtistQuery.Node) {
            writer.Z0("__typename")
            Adapters.a.toJson(writer, customScalarAdapters, value.__typename)
            writer.Z0("isTakenDown")
            Adapters.f.toJson(writer, customScalarAdapters, value.isTakenDown)
            writer.Z0("fallback")
            Adapters.b(Adapters.c(GetAlbumsByArtistQuery_ResponseAdapter.Fallback, true)).toJson(writer, customScalarAdapters, value.fallback)
            // No key is written for the fragment. Its fields go straight into the same object as
            // __typename, isTakenDown and fallback, matching how fromJson reads both from one
            // object.
            MinimalAlbumFieldsImpl_ResponseAdapter.MinimalAlbumFields.toJson(writer, customScalarAdapters, value.minimalAlbumFields)
        }
    }

    object Fallback : Adapter<GetAlbumsByArtistQuery.Fallback> {
        private val RESPONSE_NAMES = listOf("__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetAlbumsByArtistQuery.Fallback {
            var __typename: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = Adapters.a.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // go back to the start of the object so the fragment adapter reads it too
            reader.w()
            // As in Node, the fragment reads the full fallback object after the reset. __typename
            // is the only field taken from the first pass.
            val minimalAlbumFields = MinimalAlbumFieldsImpl_ResponseAdapter.MinimalAlbumFields.fromJson(reader, customScalarAdapters)
            return GetAlbumsByArtistQuery.Fallback(
                __typename = __typename!!,
                minimalAlbumFields = minimalAlbumFields
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetAlbumsByArtistQuery.Fallback) {
            writer.Z0("__typename")
            Adapters.a.toJson(writer, customScalarAdapters, value.__typename)
            // The fragment's fields are merged into this object after __typename, with no key of
            // their own.
            MinimalAlbumFieldsImpl_ResponseAdapter.MinimalAlbumFields.toJson(writer, customScalarAdapters, value.minimalAlbumFields)
        }
    }
}

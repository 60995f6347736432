/*
 * Converts the related-artists query's JSON response into GetRelatedArtistsQuery model objects and
 * back. Reading starts at Data and moves down through nested adapters. Data holds an optional
 * artist, Artist holds an optional relatedArtist connection, and RelatedArtist holds a required
 * PageInfo and a required list of Edge. Each Edge holds a cursor and an optional Node. Node reads
 * its __typename, rewinds the reader and passes the same object to the MinimalArtistFields
 * fragment adapter. Writing walks the same tree in a fixed order and writes every key, including
 * those whose value is null.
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

import de.elletec.plus.functionality.shared.music.deezer.graphql.api.GetRelatedArtistsQuery
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.MinimalArtistFieldsImpl_ResponseAdapter

object GetRelatedArtistsQuery_ResponseAdapter {
    
    object Data: Adapter<GetRelatedArtistsQuery.Data> {
        /**
         * selectName returns the position of a matched key in this list, so the numbered branches
         * of the when below must follow the list's order.
         */
        private val RESPONSE_NAMES = listOf("artist")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetRelatedArtistsQuery.Data {
            var _artist: GetRelatedArtistsQuery.Artist? = null

            // Keys are matched by name, so their order in the JSON does not matter, and a repeated
            // key overwrites the earlier value. The loop stops once selectName no longer returns a
            // listed index.
            loop@while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // A JSON null and a missing artist key both leave artist null, so callers must
                    // expect a Data without an artist.
                    0 -> _artist = Artist.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }

            return GetRelatedArtistsQuery.Data(
                artist = _artist
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetRelatedArtistsQuery.Data) {
            writer.name("artist")
            // nullable() writes an explicit null when there is no artist, so the artist key is
            // always present in the output.
            Artist.obj().nullable().toJson(writer, customScalarAdapters, value.artist)
        }
    }

    object Artist: Adapter<GetRelatedArtistsQuery.Artist> {
        private val RESPONSE_NAMES = listOf("relatedArtist")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetRelatedArtistsQuery.Artist {
            var _relatedArtist: GetRelatedArtistsQuery.RelatedArtist? = null

            loop@while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // relatedArtist may be missing or null; in both cases the Artist is still
                    // built, with relatedArtist set to null.
                    0 -> _relatedArtist = RelatedArtist.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }

            return GetRelatedArtistsQuery.Artist(
                relatedArtist = _relatedArtist
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetRelatedArtistsQuery.Artist) {
            writer.name("relatedArtist")
            RelatedArtist.obj().nullable().toJson(writer, customScalarAdapters, value.relatedArtist)
        }
    }

    object RelatedArtist: Adapter<GetRelatedArtistsQuery.RelatedArtist> {
        private val RESPONSE_NAMES = listOf("pageInfo", "edges")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetRelatedArtistsQuery.RelatedArtist {
            var _pageInfo: GetRelatedArtistsQuery.PageInfo? = null
            var _edges: List<GetRelatedArtistsQuery.Edge>? = null

            loop@while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // pageInfo has no nullable() wrapper, so a JSON null here is rejected by the
                    // object adapter instead of becoming null.
                    0 -> _pageInfo = PageInfo.obj().fromJson(reader, customScalarAdapters)
                    // list() reads a JSON array and passes each element through Edge.obj(). An
                    // empty array gives an empty list, which is accepted.
                    1 -> _edges = Edge.obj().list().fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }

            // The !! checks throw a NullPointerException when pageInfo or edges never appeared, so
            // both keys are mandatory in the response.
            return GetRelatedArtistsQuery.RelatedArtist(
                pageInfo = _pageInfo!!,
                edges = _edges!!
            )
        }

        /**
         * The output order is always pageInfo and then edges, whatever order the input used.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetRelatedArtistsQuery.RelatedArtist) {
            writer.name("pageInfo")
            PageInfo.obj().toJson(writer, customScalarAdapters, value.pageInfo)
            writer.name("edges")
            Edge.obj().list().toJson(writer, customScalarAdapters, value.edges)
        }
    }

    object Edge: Adapter<GetRelatedArtistsQuery.Edge> {
        private val RESPONSE_NAMES = listOf("cursor", "node")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetRelatedArtistsQuery.Edge {
            var _cursor: String? = null
            var _node: GetRelatedArtistsQuery.Node? = null

            loop@while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // cursor is a non-null String, so StringAdapter fails on a JSON null instead
                    // of storing it.
                    0 -> _cursor = StringAdapter.fromJson(reader, customScalarAdapters)
                    // obj(true) buffers the whole node object so that Node.fromJson can rewind it
                    // and read it a second time. nullable() turns a JSON null node into null.
                    1 -> _node = Node.obj(true).nullable().fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }

            // A missing cursor throws through !! here, while a missing node still gives an Edge
            // with node set to null.
            return GetRelatedArtistsQuery.Edge(
                cursor = _cursor!!,
                node = _node
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetRelatedArtistsQuery.Edge) {
            writer.name("cursor")
            StringAdapter.toJson(writer, customScalarAdapters, value.cursor)
            writer.name("node")
            Node.obj(true).nullable().toJson(writer, customScalarAdapters, value.node)
        }
    }

    object Node: Adapter<GetRelatedArtistsQuery.Node> {
        private val RESPONSE_NAMES = listOf("__typename")

        /**
         * Needs a rewindable reader, which the buffered obj(true) in Edge supplies, because of the
         * rewind below.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetRelatedArtistsQuery.Node {
            var _typename: String? = null

            // Only __typename is taken in this pass; every other key is left for the fragment
            // adapter.
            loop@while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }

            // The fragment fields are read again from the start of the object
            reader.rewind()
            // The fragment adapter reads its own fields from the same object, so a single JSON
            // object fills both __typename and minimalArtistFields.
            val _minimalArtistFields = MinimalArtistFieldsImpl_ResponseAdapter.MinimalArtistFields.fromJson(reader, customScalarAdapters)

            // __typename is mandatory; if it is missing, !! throws only after the fragment has
            // already been read.
            return GetRelatedArtistsQuery.Node(
                __typename = _typename!!,
                minimalArtistFields = _minimalArtistFields
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetRelatedArtistsQuery.Node) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            // The fragment adapter is called without obj(), right after __typename, which mirrors
            // fromJson reading both from one object.
            MinimalArtistFieldsImpl_ResponseAdapter.MinimalArtistFields.toJson(writer, customScalarAdapters, value.minimalArtistFields)
        }
    }

    object PageInfo: Adapter<GetRelatedArtistsQuery.PageInfo> {
        /**
         * The four branches below follow this list's order: the two page flags, then the two
         * cursors.
         */
        private val RESPONSE_NAMES = listOf("hasPreviousPage", "hasNextPage", "startCursor", "endCursor")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetRelatedArtistsQuery.PageInfo {
            var _hasPreviousPage: Boolean? = null
            var _hasNextPage: Boolean? = null
            var _startCursor: String? = null
            var _endCursor: String? = null

            loop@while (true) {
                // Example:
                // {"hasNextPage":true,"hasPreviousPage":false,"endCursor":"abc","startCursor":null}
                // matches indices 1, 0, 3 and 2 and produces PageInfo(false, true, null, "abc").
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _hasPreviousPage = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _hasNextPage = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    2 -> _startCursor = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    3 -> _endCursor = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }

            // Both page flags are required and throw through !! if missing. The cursors stay null
            // when they are absent or null.
            return GetRelatedArtistsQuery.PageInfo(
                hasPreviousPage = _hasPreviousPage!!,
                hasNextPage = _hasNextPage!!,
                startCursor = _startCursor,
                endCursor = _endCursor
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetRelatedArtistsQuery.PageInfo) {
            writer.name("hasPreviousPage")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.hasPreviousPage)

            writer.name("hasNextPage")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.hasNextPage)

            writer.name("startCursor")
            // Both cursors are written even when null, so writing and then reading a PageInfo
            // keeps all four keys.
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.startCursor)

            writer.name("endCursor")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.endCursor)
        }
    }

}

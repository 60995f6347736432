/*
 * Converts the JSON response of the favorite-albums query to and from its Kotlin data classes,
 * with one adapter object per nesting level: Data, Me, Favorites, OnFavorites, Albums, then
 * PageInfo and Edge, then Node and Fallback. Each fromJson walks the keys of one JSON object with
 * selectName, stores the matching values in locals, and then builds the class, asserting the
 * required fields with !!. Favorites, Node and Fallback read their object twice: first for their
 * own keys, then after rewind() through a second adapter (OnFavorites or the MinimalAlbumFields
 * fragment adapter). That rewind only works because their parents wrap them with obj(true). On
 * output, the second adapter writes its fields into the same JSON object, so each level comes out
 * flat.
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
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.GetUserFavoriteAlbumsQuery
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.MinimalAlbumFieldsImpl_ResponseAdapter

/**
 * Holds only stateless singleton adapters whose sole fields are constant name lists, so any number
 * of parses can share them.
 */
public object GetUserFavoriteAlbumsQuery_ResponseAdapter {
    public object Data: Adapter<GetUserFavoriteAlbumsQuery.Data> {
        /**
         * The position of each name in this list is the index selectName returns and the when
         * branch expects, so reordering the list means renumbering the branches.
         */
        private val RESPONSE_NAMES: List<String> = listOf("me")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                GetUserFavoriteAlbumsQuery.Data {
            var me: GetUserFavoriteAlbumsQuery.Me? = null

            // Reads key/value pairs until selectName returns anything other than a listed index,
            // which ends the loop; a key that never appears leaves its local null.
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // A missing "me" key and an explicit JSON null both produce Data with me =
                    // null.
                    0 -> me = Me.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return GetUserFavoriteAlbumsQuery.Data(
                me = me
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: GetUserFavoriteAlbumsQuery.Data,
        ) {
            // Writes the field name first and then the value; obj() opens and closes the nested
            // JSON object around the Me adapter's output.
            writer.name("me")
            Me.obj().nullable().toJson(writer, customScalarAdapters, value.me)
        }
    }

    public object Me: Adapter<GetUserFavoriteAlbumsQuery.Me> {
        private val RESPONSE_NAMES: List<String> = listOf("favorites")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                GetUserFavoriteAlbumsQuery.Me {
            var favorites: GetUserFavoriteAlbumsQuery.Favorites? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // obj(true) buffers the whole "favorites" object, which the reader needs for
                    // the rewind() inside Favorites.fromJson.
                    0 -> favorites = Favorites.obj(true).fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // Throws a NullPointerException when the response has no "favorites" key, because this
            // field is required here.
            return GetUserFavoriteAlbumsQuery.Me(
                favorites = favorites!!
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: GetUserFavoriteAlbumsQuery.Me,
        ) {
            writer.name("favorites")
            Favorites.obj(true).toJson(writer, customScalarAdapters, value.favorites)
        }
    }

    public object Favorites: Adapter<GetUserFavoriteAlbumsQuery.Favorites> {
        private val RESPONSE_NAMES: List<String> = listOf("__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                GetUserFavoriteAlbumsQuery.Favorites {
            var typename: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // Returns to the start of the same object so OnFavorites can read "albums" from it;
            // OnFavorites is parsed whatever the typename value is.
            reader.rewind()
            val onFavorites = OnFavorites.fromJson(reader, customScalarAdapters)
            return GetUserFavoriteAlbumsQuery.Favorites(
                __typename = typename!!,
                onFavorites = onFavorites
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: GetUserFavoriteAlbumsQuery.Favorites,
        ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            // OnFavorites writes "albums" without opening a new object, so the output is one
            // object such as {"__typename":"…","albums":{…}}.
            OnFavorites.toJson(writer, customScalarAdapters, value.onFavorites)
        }
    }

    public object OnFavorites: Adapter<GetUserFavoriteAlbumsQuery.OnFavorites> {
        private val RESPONSE_NAMES: List<String> = listOf("albums")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                GetUserFavoriteAlbumsQuery.OnFavorites {
            var albums: GetUserFavoriteAlbumsQuery.Albums? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // Albums may be absent or null. Both cases yield OnFavorites with albums =
                    // null.
                    0 -> albums = Albums.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return GetUserFavoriteAlbumsQuery.OnFavorites(
                albums = albums
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: GetUserFavoriteAlbumsQuery.OnFavorites,
        ) {
            writer.name("albums")
            Albums.obj().nullable().toJson(writer, customScalarAdapters, value.albums)
        }
    }

    public object Albums: Adapter<GetUserFavoriteAlbumsQuery.Albums> {
        private val RESPONSE_NAMES: List<String> = listOf("pageInfo", "edges")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                GetUserFavoriteAlbumsQuery.Albums {
            var pageInfo: GetUserFavoriteAlbumsQuery.PageInfo? = null
            var edges: List<GetUserFavoriteAlbumsQuery.Edge>? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // Plain obj() with no buffering is enough here, because PageInfo.fromJson
                    // never rewinds.
                    0 -> pageInfo = PageInfo.obj().fromJson(reader, customScalarAdapters)
                    // list() reads a JSON array and parses each element as an Edge object. The
                    // element type is non-null, so every array entry must be an object.
                    1 -> edges =
                        Edge.obj().list().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // Both keys are required; if either is missing, !! throws before any Albums is built.
            return GetUserFavoriteAlbumsQuery.Albums(
                pageInfo = pageInfo!!,
                edges = edges!!
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: GetUserFavoriteAlbumsQuery.Albums,
        ) {
            writer.name("pageInfo")
            PageInfo.obj().toJson(writer, customScalarAdapters, value.pageInfo)

            writer.name("edges")
            Edge.obj().nullable().list().toJson(writer, customScalarAdapters, value.edges)
        }
    }

    public object PageInfo: Adapter<GetUserFavoriteAlbumsQuery.PageInfo> {
        private val RESPONSE_NAMES: List<String> = listOf("hasNextPage", "endCursor")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                GetUserFavoriteAlbumsQuery.PageInfo {
            var hasNextPage: Boolean? = null
            var endCursor: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> hasNextPage = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    // A JSON null and a missing "endCursor" key both leave endCursor null, which
                    // the class accepts.
                    1 -> endCursor = NullableStringAdapter.fromJson(reader,
                            customScalarAdapters)
                    else -> break
                }
            }

            // hasNextPage is required; a response without it fails here with a
            // NullPointerException.
            return GetUserFavoriteAlbumsQuery.PageInfo(
                hasNextPage = hasNextPage!!,
                endCursor = endCursor
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: GetUserFavoriteAlbumsQuery.PageInfo,
        ) {
            writer.name("hasNextPage")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.hasNextPage)

            writer.name("endCursor")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.endCursor)
        }
    }

    public object Edge: Adapter<GetUserFavoriteAlbumsQuery.Edge> {
        private val RESPONSE_NAMES: List<String> = listOf("node")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                GetUserFavoriteAlbumsQuery.Edge {
            var node: GetUserFavoriteAlbumsQuery.Node? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // Buffered because Node.fromJson rewinds its object; nullable so that an edge
                    // whose node is null is kept as an Edge with node = null instead of failing.
                    0 -> node = Node.obj(true).nullable().fromJson(reader,
                            customScalarAdapters)
                    else -> break
                }
            }
            return GetUserFavoriteAlbumsQuery.Edge(
                node = node
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: GetUserFavoriteAlbumsQuery.Edge,
        ) {
            writer.name("node")
            Node.obj(true).nullable().toJson(writer, customScalarAdapters, value.node)
        }
    }

    public object Node: Adapter<GetUserFavoriteAlbumsQuery.Node> {
        private val RESPONSE_NAMES: List<String> = listOf("__typename", "isTakenDown", "fallback")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                GetUserFavoriteAlbumsQuery.Node {
            var typename: String? = null
            var isTakenDown: Boolean? = null
            var fallback: GetUserFavoriteAlbumsQuery.Fallback? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> isTakenDown = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    // Fallback is a separate nested object with its own rewind, so it gets its own
                    // buffered wrapper; null or absent gives fallback = null.
                    2 -> fallback = Fallback.obj(true).nullable().fromJson(reader,
                            customScalarAdapters)
                    else -> break
                }
            }

            // Re-reads the same node object from its first key so the fragment adapter sees every
            // key, including those consumed above, and takes the ones it selects.
            reader.rewind()
            val minimalAlbumFields = MinimalAlbumFieldsImpl_ResponseAdapter.MinimalAlbumFields.fromJson(reader, customScalarAdapters)
            // For {"__typename":"Album","isTakenDown":false,"fallback":null,…} this yields
            // typename "Album", isTakenDown false and fallback null, with minimalAlbumFields
            // parsed from that same object.
            return GetUserFavoriteAlbumsQuery.Node(
                __typename = typename!!,
                isTakenDown = isTakenDown!!,
                fallback = fallback,
                minimalAlbumFields = minimalAlbumFields
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: GetUserFavoriteAlbumsQuery.Node,
        ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

            writer.name("isTakenDown")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.isTakenDown)

            writer.name("fallback")
            Fallback.obj(true).nullable().toJson(writer, customScalarAdapters,
                    value.fallback)
            // The fragment writes its fields into the node object after "fallback" without a name
            // of its own, so they come out as siblings of "__typename".
            MinimalAlbumFieldsImpl_ResponseAdapter.MinimalAlbumFields.toJson(writer, customScalarAdapters, value.minimalAlbumFields)
        }
    }

    public object Fallback: Adapter<GetUserFavoriteAlbumsQuery.Fallback> {
        private val RESPONSE_NAMES: List<String> = listOf("__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                GetUserFavoriteAlbumsQuery.Fallback {
            var typename: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // The same two-pass read as in Node: the typename comes first, then the whole fallback
            // object goes to the fragment adapter.
            reader.rewind()
            val minimalAlbumFields = MinimalAlbumFieldsImpl_ResponseAdapter.MinimalAlbumFields.fromJson(reader, customScalarAdapters)
            return GetUserFavoriteAlbumsQuery.Fallback(
                __typename = typename!!,
                minimalAlbumFields = minimalAlbumFields
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: GetUserFavoriteAlbumsQuery.Fallback,
        ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            // The fragment fields are merged into the fallback object next to "__typename" rather
            // than nested under a key, mirroring how fromJson read them from the same object.
            MinimalAlbumFieldsImpl_ResponseAdapter.MinimalAlbumFields.toJson(writer, customScalarAdapters, value.minimalAlbumFields)
        }
    }
}

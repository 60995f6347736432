/*
 * Builds a GraphQL query that fetches one page of an artist's top tracks, each with its track id
 * and media rights, along with the page's hasNextPage and endCursor. The query object carries
 * artistId, batchSize and an optional cursor; these become request variables, and the request body
 * is composed by OperationRequestBodyComposer. A response is parsed by
 * SimpleOperationResponseParser through responseFieldMapper, which builds Data, then Artist,
 * TopTracks, PageInfo and Edge, then Node, each through its companion invoke(reader). Each nested
 * class also has a marshaller that writes its fields back using the same companion FIELDS array
 * that its reader uses, so both directions share one field order.
 */
package com.garlemex.sdk.internal.audiobook.mapper

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import com.garlemex.sdk.internal.encodings.MinimalQueuableTrackFields
import com.garlemex.sdk.internal.encodings.PaginationInformation
import kotlin.jvm.Transient
import okio.ByteString

/**
 * Equality and hashCode come from the three constructor values only, so two queries with the same
 * artist, batch size and cursor compare equal. The cursor is an Input, so "not given" (absent) is
 * kept apart from "given as null".
 */
data class GetArtistTopTrackIdsQuery(
    val artistId: String,
    val batchSize: Int,
    val cursor: Input<String>,
) : Query<GetArtistTopTrackIdsQuery.Data, GetArtistTopTrackIdsQuery.Data, Operation.Variables> {
    /**
     * Fixed identifier for this operation; it is a constant and is not derived from QUERY_DOCUMENT
     * at runtime, so a change to the document does not change it.
     */
    override fun operationId(): String = "298fed30accc896522e726fe6bbd6a3096b63820b6a45db2ad525d92b3811892"

    override fun parse(source: okio.BufferedSource, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<GetArtistTopTrackIdsQuery.Data> =
        com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Wraps the bytes in a Buffer, so both byte-based overloads end in the same stream parser
     * above.
     */
    override fun parse(byteString: okio.ByteString, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<GetArtistTopTrackIdsQuery.Data> =
        parse(okio.Buffer().write(byteString), scalarTypeAdapters)

    /**
     * Without caller adapters, ScalarTypeAdapters.DEFAULT is used, so only the built-in scalar
     * handling applies.
     */
    override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<GetArtistTopTrackIdsQuery.Data> = parse(source, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

    override fun parse(byteString: okio.ByteString): com.apollographql.apollo.api.Response<GetArtistTopTrackIdsQuery.Data> = parse(byteString, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

    /**
     * The flags passed here turn off the persisted-query flag and include the full query document
     * in the body.
     */
    override fun composeRequestBody(scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): okio.ByteString =
        com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    override fun composeRequestBody(): okio.ByteString =
        com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun name(): OperationName = OPERATION_NAME

    /**
     * Unlike the overloads above, the caller picks both flags here.
     */
    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters,
    ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

    /**
     * A new mapper is returned on each call; it reads the root object into Data.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ArtistTopTrackIdsMapper()

    /**
     * Built once per query instance and captures its constructor values; the transient mark keeps
     * it out of JVM serialization.
     */
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // Example: artistId "a1", batchSize 20 and an absent cursor give two entries; a cursor
        // defined as "c9" adds a third entry, cursor = "c9".
        override fun valueMap(): Map<String, Any?> = mapOf(
            "artistId" to artistId,
            "batchSize" to batchSize,
        ).let {
            // The cursor is only sent when it was explicitly defined.
            if(cursor.defined) {
                // A cursor that is defined but null still adds the key, with a null value.
                it.plus("cursor" to cursor.value)
            } else it
        }

        // Writes the same keys as valueMap, under the same rule for the cursor.
        override fun marshaller(): InputFieldMarshaller = VariablesMarshaller(this@GetArtistTopTrackIdsQuery)
    }

    override fun variables(): Operation.Variables = variables

    /**
     * Data is both the parsed type and the returned type, so it is passed through unchanged.
     */
    override fun wrapData(data: Data?): Data? = data

    companion object {
        /**
         * Minified once, when the companion is first loaded. In the raw string, ${'$'} yields a
         * literal $ for each GraphQL variable. The document has to include
         * FullRightsTrackMediaFields, because MinimalQueuableTrackFields spreads it.
         */
        private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            """
        query GetArtistTopTrackIds(${'$'}artistId: String!, ${'$'}batchSize: Int!, ${'$'}cursor: String) {
          artist(artistId: ${'$'}artistId) {
            __typename
            topTracks(first: ${'$'}batchSize, after: ${'$'}cursor) {
              __typename
              pageInfo {
                __typename
                ...PaginationInformation
              }
              edges {
                __typename
                node {
                  __typename
                  ...MinimalQueuableTrackFields
                }
              }
            }
          }
        }
        fragment PaginationInformation on PageInfo {
          __typename
          hasNextPage
          endCursor
        }
        fragment MinimalQueuableTrackFields on Track {
          __typename
          id
          media {
            __typename
            ...FullRightsTrackMediaFields
          }
        }
        fragment FullRightsTrackMediaFields on TrackMedia {
          __typename
          rights {
            __typename
            ads {
              __typename
              available
              availableAfter
            }
            sub {
              __typename
              available
              availableAfter
            }
            upload {
              __typename
              available
            }
          }
        }
        """.trimIndent()
        )
        /**
         * Reports "GetArtistTopTrackIds", which matches the operation name inside QUERY_DOCUMENT.
         */
        private val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "GetArtistTopTrackIds"
        }
    }

    /**
     * Writes artistId, then batchSize, then the cursor only when it is defined. A defined cursor
     * with a null value is passed to writeString as null.
     */
    private class VariablesMarshaller(val query: GetArtistTopTrackIdsQuery) : InputFieldMarshaller {
        override fun marshal(writer: InputFieldWriter) {
            writer.writeString("artistId", query.artistId)
            writer.writeInt("batchSize", query.batchSize)
            if (query.cursor.defined) {
                writer.writeString("cursor", query.cursor.value)
            }
        }
    }

    class ArtistTopTrackIdsMapper: ResponseFieldMapper<Data> {
        override fun map(reader: ResponseReader): Data = Data(reader)
    }

    /**
     * artist is nullable, which matches the nullable root field in FIELDS, so a response with a
     * null artist parses to Data(artist = null).
     */
    data class Data(
        val artist: Artist?,
    ) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            // A null artist is written as a null object, not left out.
            it.writeObject(FIELDS[0], this.artist?.marshaller())
        }

        companion object {
            /**
             * The "artistId" argument refers to the operation variable of that name, so the reader
             * resolves it from the query's variables and does not store a fixed value.
             */
            private val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject(
                    "artist",
                    "artist",
                    mapOf(
                        "artistId" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "artistId"
                        )
                    ),
                    true,
                    null
                )
            )

            /**
             * readObject returns null when the response holds null, so Artist(reader) runs only
             * for a present object.
             */
            operator fun invoke(reader: ResponseReader): Data = Data(
                artist = reader.readObject(FIELDS[0]) { reader ->
                    Artist(reader)
                }
            )
        }
    }

    data class Artist(
        val __typename: String,
        val topTracks: TopTracks?,
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            it.writeString(FIELDS[0], this.__typename)
            it.writeObject(FIELDS[1], this.topTracks?.marshaller())
        }

        companion object {
            /**
             * The arguments map first to batchSize and after to cursor. A cursor that is absent
             * from the variables therefore sends no after value, and the server returns the first
             * page.
             */
            private val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString(
                    "__typename",
                    "__typename",
                    null,
                    false,
                    null
                ),
                ResponseField.forObject(
                    "topTracks",
                    "topTracks",
                    mapOf(
                        "first" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "batchSize"
                        ),
                        "after" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "cursor"
                        )
                    ),
                    true,
                    null
                )
            )

            /**
             * __typename is declared non-null, so a missing or null value throws a
             * NullPointerException here rather than building a partial Artist.
             */
            operator fun invoke(reader: ResponseReader): Artist = Artist(
                __typename = reader.readString(FIELDS[0])!!,
                topTracks = reader.readObject(FIELDS[1]) { reader ->
                    TopTracks(reader)
                }
            )
        }
    }

    /**
     * pageInfo and edges are both non-null, so a response without either one fails while parsing.
     */
    data class TopTracks(
        val __typename: String,
        val pageInfo: PageInfo,
        val edges: List<Edge>,
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            it.writeString(FIELDS[0], this.__typename)
            it.writeObject(FIELDS[1], this.pageInfo.marshaller())
            // Each edge is written as one list item through its own marshaller, in list order.
            it.writeList(FIELDS[2], this.edges) { item: List<Edge>?, listItemWriter: ResponseWriter.ListItemWriter ->
                item?.forEach(
                    fun(item: Edge) {
                        listItemWriter.writeObject(item.marshaller())
                    }
                )
            }
        }

        companion object {
            private val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString(
                    "__typename",
                    "__typename",
                    null,
                    false,
                    null
                ),
                ResponseField.forObject(
                    "pageInfo",
                    "pageInfo",
                    null,
                    false,
                    null
                ),
                ResponseField.forList(
                    "edges",
                    "edges",
                    null,
                    false,
                    null
                )
            )

            /**
             * Both the list and every element are forced to non-null. For example, edges [e1,
             * null] throws a NullPointerException on the second element, and an empty list gives
             * an empty edges list.
             */
            operator fun invoke(reader: ResponseReader): TopTracks = TopTracks(
                __typename = reader.readString(FIELDS[0])!!,
                pageInfo = reader.readObject(FIELDS[1]) { reader ->
                    PageInfo(reader)
                }!!,
                edges = reader.readList(FIELDS[2]) { reader ->
                    reader.readObject { reader ->
                        Edge(reader)
                    }
                }!!.map { it!! }
            )
        }
    }

    /**
     * Holds the page's __typename plus the PaginationInformation fragment, which is read from the
     * same JSON object and not from a nested one.
     */
    data class PageInfo(
        val __typename: String,
        val fragments: Fragments,
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            it.writeString(FIELDS[0], this.__typename)
            // The fragment's marshaller writes into the same writer, so its fields end up beside
            // __typename in one object.
            val fragmentsMarshaller: ResponseFieldMarshaller = this.fragments.marshaller()
            fragmentsMarshaller.marshal(it)
        }

        data class Fragments(
            val paginationInformation: PaginationInformation,
        ) {
            fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
                // writeFragment merges the fragment's fields into the current object; it does not
                // write them as a child field.
                it.writeFragment(this@Fragments.paginationInformation.marshaller())
            }

            companion object {
                private val FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forFragment(
                        "__typename",
                        "__typename",
                        null
                    )
                )

                /**
                 * The fragment field has no type conditions, so it is always read here; a null
                 * result is turned into a NullPointerException by the !!.
                 */
                operator fun invoke(reader: ResponseReader): Fragments = Fragments(
                    paginationInformation = reader.readFragment(FIELDS[0]) { reader ->
                        PaginationInformation.map(reader)
                    }!!
                )
            }
        }

        companion object {
            private val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString(
                    "__typename",
                    "__typename",
                    null,
                    false,
                    null
                ),
                ResponseField.forString(
                    "__typename",
                    "__typename",
                    null,
                    false,
                    null
                )
            )

            // The fragments are read from the same reader as the enclosing object.
            operator fun invoke(reader: ResponseReader): PageInfo = PageInfo(
                __typename = reader.readString(FIELDS[0])!!,
                fragments = Fragments(reader)
            )
        }
    }

    /**
     * node is nullable, so an edge whose node is null parses with node = null and is written back
     * as a null object.
     */
    data class Edge(
        val __typename: String,
        val node: Node?,
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            it.writeString(FIELDS[0], this.__typename)
            it.writeObject(FIELDS[1], this.node?.marshaller())
        }

        companion object {
            private val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString(
                    "__typename",
                    "__typename",
                    null,
                    false,
                    null
                ),
                ResponseField.forObject(
                    "node",
                    "node",
                    null,
                    true,
                    null
                )
            )

            /**
             * Node(reader) runs only when the node object is present in the response.
             */
            operator fun invoke(reader: ResponseReader): Edge = Edge(
                __typename = reader.readString(FIELDS[0])!!,
                node = reader.readObject(FIELDS[1]) { reader ->
                    Node(reader)
                }
            )
        }
    }

    /**
     * Follows the same layout as PageInfo: a __typename plus a Fragments holder, filled from the
     * same JSON object. Here the holder carries the track fields.
     */
    data class Node(
        val __typename: String,
        val fragments: Fragments,
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            it.writeString(FIELDS[0], this.__typename)
            val fragmentsMarshaller: ResponseFieldMarshaller = this.fragments.marshaller()
            fragmentsMarshaller.marshal(it)
        }

        data class Fragments(
            val minimalQueuableTrackFields: MinimalQueuableTrackFields,
        ) {
            fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
                // Merges the track fields, id and media, into the node object itself, not under a
                // separate key.
                it.writeFragment(this@Fragments.minimalQueuableTrackFields.marshaller())
            }

            companion object {
                private val FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forFragment(
                        "__typename",
                        "__typename",
                        null
                    )
                )

                /**
                 * The fragment is required: a null result throws here, so every parsed Node
                 * carries track fields.
                 */
                operator fun invoke(reader: ResponseReader): Fragments = Fragments(
                    minimalQueuableTrackFields = reader.readFragment(FIELDS[0]) { reader ->
                        MinimalQueuableTrackFields(reader)
                    }!!
                )
            }
        }

        companion object {
            private val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString(
                    "__typename",
                    "__typename",
                    null,
                    false,
                    null
                ),
                ResponseField.forString(
                    "__typename",
                    "__typename",
                    null,
                    false,
                    null
                )
            )

            // The fragments are read from the same reader as the enclosing object.
            operator fun invoke(reader: ResponseReader): Node = Node(
                __typename = reader.readString(FIELDS[0])!!,
                fragments = Fragments(reader)
            )
        }
    }
}

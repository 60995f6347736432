/*
 * Describes a GraphQL search for artists by text that returns one page of artist IDs plus paging
 * details, and turns that search into a request body and back into typed results. The constructor
 * arguments become the query variables through the variables object, which fills both a value map
 * and a JSON marshaller. A response is parsed by the Apollo parser, which calls
 * responseFieldMapper and then walks down Data, Search, Results and Artists, branching to
 * PageInfo2/Fragments and to Edge/Node. Each nested type keeps a static fields array, and its
 * parse and marshaller read and write that array in the same index order. Leaving cursor absent
 * asks for the first page; passing a later page's endCursor as cursor continues from there.
 */
package com.garlemex.sdk.internal.search

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.garlemex.sdk.internal.customtype.ScalarKind
import com.garlemex.sdk.internal.encodings.PaginationInformation
import okio.ByteString

/**
 * query feeds search(query:), batchSize feeds artists(first:) and cursor feeds artists(after:);
 * equals and hashCode cover all three, so two instances built from the same arguments compare
 * equal.
 */
class SearchArtistsQuery(
    val query: String,
    val batchSize: Int,
    val cursor: Input<String> = Input.absent()
) : Query<SearchArtistsQuery.Data, SearchArtistsQuery.Data, Operation.Variables> {

    /**
     * Returns a constant that is the same for every instance whatever its variables, so it
     * identifies the operation text and not one request.
     */
    override fun operationId(): String {
        return "43c9705d5ac70bef00d727638180b0f9f59dc14e77f093b4fb8175549b975bb2"
    }

    /**
     * SimpleOperationResponseParser reads the JSON and calls responseFieldMapper to build Data, so
     * the typed tree below is built only through this path.
     */
    override fun parse(source: okio.BufferedSource, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<SearchArtistsQuery.Data> =
        com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Copies the bytes into a fresh Buffer so that the stream overload does all the parsing.
     */
    override fun parse(byteString: okio.ByteString, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<SearchArtistsQuery.Data> =
        parse(okio.Buffer().write(byteString), scalarTypeAdapters)

    /**
     * Both single-argument overloads fall back to ScalarTypeAdapters.DEFAULT.
     */
    override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<SearchArtistsQuery.Data> = parse(source, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

    override fun parse(byteString: okio.ByteString): com.apollographql.apollo.api.Response<SearchArtistsQuery.Data> = parse(byteString, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

    /**
     * false, true means the body carries the full document text and no persisted-query flag.
     */
    override fun composeRequestBody(scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): okio.ByteString =
        com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    override fun composeRequestBody(): okio.ByteString =
        com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

    override fun queryDocument(): String {
        return document
    }

    override fun wrapData(data: SearchArtistsQuery.Data?): SearchArtistsQuery.Data? {
        return data
    }

    override fun name(): OperationName {
        return operationName
    }

    /**
     * Unlike the overloads above, this one lets the caller choose both the persisted-query flag
     * and whether the document text is included.
     */
    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString {
        return OperationRequestBodyComposer.compose(
            operation = this,
            autoPersistQueries = autoPersistQueries,
            withQueryDocument = withQueryDocument,
            scalarTypeAdapters = scalarTypeAdapters
        )
    }


    /**
     * Kept out of Java serialization; the anonymous object holds a reference to the enclosing
     * query, so it always reflects this instance's arguments.
     */
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // Builds a new map on each call; the keys must match the $-names declared in the document
        // or the server will not bind them.
        override fun valueMap(): Map<String, Any?> {
            val result = mutableMapOf<String, Any?>()
            result["query"] = this@SearchArtistsQuery.query
            result["batchSize"] = this@SearchArtistsQuery.batchSize
            // The cursor is only sent when the caller explicitly provided it
            if (this@SearchArtistsQuery.cursor.defined) {
                // A defined Input is copied as it is, so a defined Input holding null puts a null
                // entry in the map instead of leaving the key out.
                result["cursor"] = this@SearchArtistsQuery.cursor.value
            }
            return result
        }

        // Writes the same variables as valueMap under the same cursor rule; the two must be
        // changed together or the map and the JSON sent will differ.
        override fun marshaller(): InputFieldMarshaller {
            return InputFieldMarshaller {
                it.writeString("query", query)
                it.writeInt("batchSize", batchSize)
                if (this@SearchArtistsQuery.cursor.defined) {
                    it.writeString("cursor", cursor.value)
                }
            }
        }
    }

    /**
     * Returns the single instance built at construction, not a new object per call.
     */
    override fun variables() = variables

    /**
     * Entry point used by the parser: the reader it gets is positioned at the response's data
     * object.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return object : ResponseFieldMapper<Data> {
            override fun map(reader: ResponseReader): Data {
                return Data.parse(reader)
            }
        }
    }

    data class Data(
        val search: SearchArtistsQuery.Search?
    ) : Operation.Data {

        companion object {
            /**
             * The argument map records that search's query argument comes from the query variable
             * and not from a literal; the true flag marks search as nullable.
             */
            private val fields: Array<ResponseField> = arrayOf(
                ResponseField.forObject(
                    "search",
                    "search",
                    mapOf(
                        "query" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "query"
                        )
                    ),
                    true,
                    null
                )
            )

            /**
             * A null search in the response gives Data(null) and does not throw.
             */
            fun parse(reader: ResponseReader): SearchArtistsQuery.Data {
                val search = reader.readObject<SearchArtistsQuery.Search>(this.fields[0]) {
                    return@readObject it.let { reader ->
                        SearchArtistsQuery.Search.parse(
                            reader,
                        )
                    }
                }
                return Data(search)
            }

        }

        /**
         * When search is null, writeObject gets a null marshaller, so null is written for the
         * field.
         */
        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller {
                it.writeObject(fields[0], this@Data.search?.marshaller())
            }
        }
    }


    data class Search(
        val typename: String,
        val results: SearchArtistsQuery.Results
    ) {

        companion object {
            private val fields: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject("results", "results", null, false, null)
            )

            /**
             * The !! means a missing or null __typename throws NullPointerException instead of
             * producing a partial object.
             */
            fun parse(reader: ResponseReader): SearchArtistsQuery.Search {
                val typename = reader.readString(this.fields[0])!!
                // results is declared non-null, so a null results object in the response fails
                // here with NullPointerException.
                val results = reader.readObject<SearchArtistsQuery.Results>(this.fields[1]) {
                    return@readObject it.let { reader ->
                        SearchArtistsQuery.Results.parse(
                            reader,
                        )
                    }
                }!!
                return Search(typename, results)
            }

        }

        override fun toString(): String {
            return "Search(__typename=$typename, results=$results)"
        }

        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller {
                it.writeString(fields[0], this@Search.typename)
                it.writeObject(fields[1], this@Search.results.marshaller())
            }
        }
    }


    data class Results(
        val typename: String,
        val artists: SearchArtistsQuery.Artists
    ) {

        companion object {
            /**
             * first and after are bound to batchSize and cursor; for example batchSize 20 with
             * cursor absent asks for the first 20 artists, while the same 20 with a cursor asks
             * for the next 20 after it.
             */
            private val fields: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject(
                    "artists",
                    "artists",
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
                    false,
                    null
                )
            )

            fun parse(reader: ResponseReader): SearchArtistsQuery.Results {
                val typename = reader.readString(this.fields[0])!!
                val artists = reader.readObject<SearchArtistsQuery.Artists>(this.fields[1]) {
                    return@readObject it.let { reader ->
                        SearchArtistsQuery.Artists.parse(
                            reader,
                        )
                    }
                }!!
                return Results(typename, artists)
            }

        }

        override fun toString(): String {
            return "Results(__typename=$typename, artists=$artists)"
        }

        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller {
                it.writeString(fields[0], this@Results.typename)
                it.writeObject(fields[1], this@Results.artists.marshaller())
            }
        }
    }


    data class Artists(
        val typename: String,
        val pageInfo: SearchArtistsQuery.PageInfo2,
        val edges: List<SearchArtistsQuery.Edge>
    ) {

        companion object {
            private val fields: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject("pageInfo", "pageInfo", null, false, null),
                ResponseField.forList("edges", "edges", null, false, null)
            )

            /**
             * Reads fields 0, 1 and 2 in the order they are declared; the indices here must match
             * the array above.
             */
            fun parse(reader: ResponseReader): SearchArtistsQuery.Artists {
                val typename = reader.readString(this.fields[0])!!
                val pageInfo = reader.readObject<SearchArtistsQuery.PageInfo2>(this.fields[1]) {
                    return@readObject it.let { reader ->
                        SearchArtistsQuery.PageInfo2.parse(
                            reader,
                        )
                    }
                }!!
                // readList yields nullable items: a null list fails at the first !!, and any null
                // element fails at it!! inside map, so edges is never null and never holds null.
                val edges = reader.readList<SearchArtistsQuery.Edge>(this.fields[2]) {
                    it.readObject<SearchArtistsQuery.Edge> {
                        it.let { reader ->
                            SearchArtistsQuery.Edge.parse(
                                reader,
                            )
                        }
                    }
                }!!.map { it!! }
                return Artists(typename, pageInfo, edges)
            }

        }

        override fun toString(): String {
            return "Artists(__typename=$typename, pageInfo=$pageInfo, edges=$edges)"
        }

        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller {
                it.writeString(fields[0], this@Artists.typename)
                it.writeObject(fields[1], this@Artists.pageInfo.marshaller())
                // Writes each edge's own marshaller as one list item, in list order.
                it.writeList(fields[2], this@Artists.edges) { value, listItemWriter ->
                    value?.forEach { edge ->
                        listItemWriter.writeObject(edge.marshaller())
                    }
                }
            }
        }
    }


    /**
     * node is nullable, so an edge whose node is null in the response still parses, as
     * Edge(typename, null).
     */
    data class Edge(
        val typename: String,
        val node: SearchArtistsQuery.Node?
    ) {

        companion object {
            private val fields: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject("node", "node", null, true, null)
            )

            fun parse(reader: ResponseReader): SearchArtistsQuery.Edge {
                val typename = reader.readString(this.fields[0])!!
                // No !! here, matching the true nullable flag on node in the fields array.
                val node = reader.readObject<SearchArtistsQuery.Node>(this.fields[1]) {
                    return@readObject it.let { reader ->
                        SearchArtistsQuery.Node.parse(
                            reader,
                        )
                    }
                }
                return Edge(typename, node)
            }

        }

        override fun toString(): String {
            return "Edge(__typename=$typename, node=$node)"
        }

        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller {
                it.writeString(fields[0], this@Edge.typename)
                it.writeObject(fields[1], this@Edge.node?.marshaller())
            }
        }
    }


    /**
     * id is read through the scalar adapter registered for ScalarKind.ID and kept as a String.
     */
    data class Node(
        val typename: String,
        val id: String
    ) {

        companion object {
            private val fields: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forCustomType(
                    "id", "id", null,
                    false, ScalarKind.ID, null
                )
            )

            fun parse(reader: ResponseReader): SearchArtistsQuery.Node {
                val typename = reader.readString(this.fields[0])!!
                // The cast holds because fields[1] is built with forCustomType; readCustomType
                // needs that subtype to find the adapter.
                val id = reader.readCustomType<String>(this.fields[1] as ResponseField.CustomTypeField)!!
                return Node(typename, id)
            }

        }

        override fun toString(): String {
            return "Node(__typename=$typename, id=${id})"
        }

        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller {
                it.writeString(fields[0], this@Node.typename)
                it.writeCustom(fields[1] as ResponseField.CustomTypeField, this@Node.id)
            }
        }
    }


    /**
     * The fragment's fields sit directly inside the pageInfo object rather than under a nested
     * key, so Fragments reads from the same reader.
     */
    data class PageInfo2(
        val typename: String,
        val fragments: SearchArtistsQuery.Fragments
    ) {

        companion object {
            private val fields: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )

            fun parse(reader: ResponseReader): SearchArtistsQuery.PageInfo2 {
                val typename = reader.readString(this.fields[0])!!
                // run hands the same reader to Fragments.parse, so the fragment is read at the
                // pageInfo level and not from a child object.
                val fragments = reader.run {
                    return@run SearchArtistsQuery.Fragments.parse(this)
                }
                return PageInfo2(typename, fragments)
            }

        }

        override fun toString(): String {
            return "PageInfo(__typename=$typename, fragments=$fragments)"
        }

        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller {
                it.writeString(fields[0], this@PageInfo2.typename)
                // The fragment marshaller writes into this same writer, which puts its fields back
                // alongside __typename in one pageInfo object.
                fragments.marshaller().marshal(it)
            }
        }
    }

    data class Fragments(
        val paginationInformation: PaginationInformation
    ) {

        companion object {
            /**
             * The null conditions list gives this fragment entry no type condition.
             */
            private val fields: Array<ResponseField> = arrayOf(
                ResponseField.forFragment("__typename", "__typename", null)
            )

            /**
             * The !! makes the fragment required: if the reader returns null, parsing fails with
             * NullPointerException.
             */
            fun parse(reader: ResponseReader): SearchArtistsQuery.Fragments {
                val o = reader.readFragment<PaginationInformation>(
                    this.fields[0]
                ) {
                    it.let { reader ->
                        PaginationInformation.Factory.map(
                            reader,
                        )
                    }
                }!!
                return Fragments(o)
            }

        }

        override fun toString(): String {
            return "Fragments(paginationInformation=$paginationInformation)"
        }

        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller {
                it.writeFragment(this@Fragments.paginationInformation.marshaller())
            }
        }
    }

    companion object {
        /**
         * Minified once when the class loads. ${'$'} is needed because a plain $ would start a
         * Kotlin string template. $query and $batchSize are required (!), $cursor is optional, and
         * the PaginationInformation fragment asks for hasNextPage and endCursor, which a caller
         * can pass back as cursor to fetch the next page.
         */
        private val document = QueryDocumentMinifier.minify(
            """
            query GetSearchArtists(${'$'}query: String!, ${'$'}batchSize: Int!, ${'$'}cursor: String) {
              search(query: ${'$'}query) {
                __typename
                results {
                  __typename
                  artists(first: ${'$'}batchSize, after: ${'$'}cursor) {
                    __typename
                    pageInfo {
                      __typename
                      ...PaginationInformation
                    }
                    edges {
                      __typename
                      node {
                        __typename
                        id
                      }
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
            """.trimIndent()
        )

        /**
         * The name returned must match the operation name GetSearchArtists in the document above.
         */
        private val operationName: OperationName = object : OperationName {
            override fun name(): String {
                return "GetSearchArtists"
            }
        }
    }

    /**
     * Compares the three constructor arguments; cursor uses Input's own equality, so an absent
     * cursor and a defined one are compared by that rule and not by value alone.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SearchArtistsQuery) return false
        if (query != other.query) return false
        if (batchSize != other.batchSize) return false
        if (cursor != other.cursor) return false
        return true
    }

    /**
     * Uses the usual 31-multiplier fold over the same three fields that equals compares, so equal
     * queries hash alike; batchSize is added as its Int value.
     */
    override fun hashCode(): Int {
        var result = query.hashCode()
        result = 31 * result + batchSize
        result = 31 * result + cursor.hashCode()
        return result
    }

    /**
     * Prints the operation name with the three arguments, so two requests can be told apart in
     * logs.
     */
    override fun toString(): String {
        return "GetSearchArtistsQuery(query=$query, batchSize=$batchSize, cursor=$cursor)"
    }
}

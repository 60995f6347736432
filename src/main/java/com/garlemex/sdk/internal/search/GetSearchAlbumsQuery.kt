/*
 * Builds one paged album search request and turns its JSON reply back into typed Kotlin objects.
 * The query's three constructor values are sent two ways, as a map from the variables object and
 * through VariablesMarshaller, and both leave out the cursor unless it is defined.
 * composeRequestBody packs those variables together with the minified operation document or the
 * operation id. On the way back, parse hands the reply to DataMapper, which walks Data, Search,
 * Results, Albums, Edge and Node in that nesting order. Each nested class reads and writes its
 * fields through its own FIELDS array by index.
 */
package com.garlemex.sdk.internal.search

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
import com.garlemex.sdk.internal.customtype.ScalarKind
import com.garlemex.sdk.internal.encodings.PaginationInformation
import okio.ByteString

/**
 * Searches albums and returns one page of their ids, starting after [cursor] when it is set.
 */
class GetSearchAlbumsQuery(
    val query: String,
    val batchSize: Int,
    val cursor: Input<String> = Input.absent()
) : Query<GetSearchAlbumsQuery.Data, GetSearchAlbumsQuery.Data, Operation.Variables> {

    /**
     * Returns the single variables object built for this query instance, so every call sees the
     * same query, batchSize and cursor values.
     */
    override fun variables(): Operation.Variables = variables

    /**
     * Marked transient so that Java serialization of a query does not try to write this anonymous
     * object.
     */
    @Transient
    private val variables = object : Operation.Variables() {
        // A new mutable map is built on each call, so changing it does not affect the query.
        override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
            put("query", query)
            put("batchSize", batchSize)
            // When the cursor is absent the map holds only query and batchSize, which asks for the
            // first page. A defined cursor adds a third entry, even if its value is null.
            if (cursor.defined) {
                put("cursor",cursor.value)
            }
        }

        // This must write the same keys as valueMap, including the same check on cursor.defined,
        // or the request body and the variable map will differ.
        override fun marshaller(): InputFieldMarshaller = VariablesMarshaller()
    }

    /**
     * The parser calls this to get the entry point that builds Data from the top of the response.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return DataMapper()
    }

    inner class VariablesMarshaller: InputFieldMarshaller {
        override fun marshal(writer: InputFieldWriter) {
            writer.writeString("query", query)
            writer.writeInt("batchSize", batchSize)
            // The same rule as valueMap: an absent cursor is left out of the written variables
            // entirely.
            if (cursor.defined) {
                writer.writeString("cursor",cursor.value)
            }
        }
    }

    /**
     * Parses a streamed reply with the given scalar adapters. The custom ID field in Node depends
     * on these adapters.
     */
    override fun parse(source: okio.BufferedSource, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<GetSearchAlbumsQuery.Data> =
        com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Copies the bytes into a fresh buffer and uses the stream overload, so both input kinds
     * follow the same parsing path.
     */
    override fun parse(byteString: okio.ByteString, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<GetSearchAlbumsQuery.Data> =
        parse(okio.Buffer().write(byteString), scalarTypeAdapters)

    /**
     * Uses the default scalar adapters for replies that need no custom scalar handling.
     */
    override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<GetSearchAlbumsQuery.Data> = parse(source, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

    override fun parse(byteString: okio.ByteString): com.apollographql.apollo.api.Response<GetSearchAlbumsQuery.Data> = parse(byteString, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

    /**
     * The false and true arguments mean the body is not sent as a persisted query and does carry
     * the full query document.
     */
    override fun composeRequestBody(scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): okio.ByteString =
        com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    override fun composeRequestBody(): okio.ByteString =
        com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

    override fun queryDocument(): String = OPERATION_DOCUMENT

    /**
     * Lets the caller choose whether to send the persisted-query form and whether to include the
     * document text.
     */
    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString {
        return OperationRequestBodyComposer.compose(
            this,
            autoPersistQueries,
            withQueryDocument,
            scalarTypeAdapters
        )
    }
    /**
     * A fixed identifier for this operation. The composer can send it to name the query when
     * automatic persisted queries are on.
     */
    override fun operationId(): String  {
        return "7311cd2d82219ed872351f95e5f2469423304718b50315c8ac9903f55ae9e967"
    }

    /**
     * Data is already the type callers get back, so no wrapping takes place.
     */
    override fun wrapData(data: Data?): Data? = data

    override fun toString(): String = "GetSearchAlbumsQuery(query=$query, batchSize=$batchSize, cursor=$cursor)"

    /**
     * Uses the same three values that equals compares. For example, query "a" (hash 97) with
     * batchSize 10 gives 31*97+10 = 3017, which is then multiplied by 31 and added to
     * cursor.hashCode().
     */
    override fun hashCode(): Int {
        var result = query.hashCode()
        result = 31 * result + batchSize
        result = 31 * result + cursor.hashCode()
        return result
    }

    /**
     * Two queries are equal only when query, batchSize and cursor all match. Equal queries also
     * get equal hash codes.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GetSearchAlbumsQuery) return false

        if (query != other.query) return false
        if (batchSize != other.batchSize) return false
        if (cursor != other.cursor) return false

        return true
    }

    /**
     * The root of the reply. search can be null, so code that reads it must handle a missing
     * search.
     */
    data class Data(
        val search: Search?
    ): Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeObject(FIELDS[0], search?.marshaller())
        }

        companion object {
            /**
             * The argument map tells the reader and writer that the server field's query argument
             * comes from the operation variable named query.
             */
            private val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject(
                    "search", "search",
                    mapOf(
                        "query" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "query",
                        )
                    ), true, null
                )
            )

            /**
             * readObject returns null when search is null in the reply, and the safe cast turns
             * that into a null Search instead of an exception.
             */
            fun map(reader: ResponseReader) = Data(
                search = reader.readObject(FIELDS[0]) { reader -> Search.map(reader)} as? Search
            )
        }
    }

    /**
     * Search and Results hold no data of their own beyond __typename. They only lead down to the
     * albums page.
     */
    data class Search(
        val __typename: String,
        val results: Results
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(FIELDS[0], __typename)
            writer.writeObject(FIELDS[1], results.marshaller())
        }

        companion object {
            private val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString(
                    "__typename", "__typename",
                    null, false, null
                ),
                ResponseField.forObject(
                    "results", "results",
                    null, false, null
                )
            )

            /**
             * Both fields are required. A null __typename or results makes the !! throw a
             * NullPointerException while parsing.
             */
            fun map(reader: ResponseReader): Search = Search(
                __typename = reader.readString(FIELDS[0])
                    !!,
                results = reader.readObject(FIELDS[1]) { reader ->
                    Results.map(
                        reader
                    )
                }
                    !!
            )
        }
    }

    data class Results(
        val __typename: String,
        val albums: Albums
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(FIELDS[0], __typename)
            writer.writeObject(FIELDS[1], albums.marshaller())
        }

        companion object {
            /**
             * The albums field passes batchSize as first and cursor as after, which is how paging
             * reaches the server.
             */
            private val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString(
                    "__typename", "__typename",
                    null, false, null
                ),
                ResponseField.forObject(
                    "albums", "albums", mapOf(
                        "first" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "batchSize",
                        ),
                        "after" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "cursor",
                        )
                    ), false, null
                )
            )

            /**
             * FIELDS is read by index, so the array order has to match the order used here and in
             * marshaller.
             */
            fun map(reader: ResponseReader): Results = Results(
                __typename = reader.readString(FIELDS[0])
                    !!,
                albums = reader.readObject(FIELDS[1]) { reader ->
                    Albums.map(
                        reader
                    )
                }
                    !!
            )
        }
    }

    data class Albums(
        val __typename: String,
        val pageInfo: PageInfo,
        val edges: List<Edge>
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(FIELDS[0], __typename)
            writer.writeObject(FIELDS[1], pageInfo.marshaller())
            // Writes each Edge through its own marshaller. The null check on value only guards the
            // writer's callback, since edges itself cannot be null.
            writer.writeList(FIELDS[2], edges) { value, listItemWriter ->
                value?.forEach { item ->
                    listItemWriter.writeObject(item.marshaller())
                }
            }
        }

        companion object {
            private val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString(
                    "__typename", "__typename",
                    null, false, null
                ),
                ResponseField.forObject(
                    "pageInfo", "pageInfo",
                    null, false, null
                ),
                ResponseField.forList(
                    "edges", "edges",
                    null, false, null
                )
            )

            /**
             * The edge list and every element in it must be present. A null list or a null element
             * throws a NullPointerException from the !! checks.
             */
            fun map(reader: ResponseReader): Albums = Albums(
                __typename = reader.readString(FIELDS[0])
                    !!,
                pageInfo = reader.readObject(FIELDS[1]) { reader ->
                    PageInfo.map(
                        reader
                    )
                }
                    !!,
                edges = reader.readList(FIELDS[2]) { reader ->
                    reader.readObject<Edge> { reader ->
                        Edge.map(
                            reader
                        )
                    }
                }
                    !!.map { it!! }
            )
        }
    }

    data class PageInfo(
        val __typename: String,
        val fragments: Fragments
    ) {
        /**
         * Writes __typename and then lets the fragment write its own fields to the same writer, so
         * the page info stays a single object in the output.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(FIELDS[0], __typename)
            fragments.marshaller().marshal(writer)
        }

        /**
         * Holds the page data read through the PaginationInformation fragment, which the document
         * defines as hasNextPage and endCursor.
         */
        data class Fragments(
            val paginationInformation: PaginationInformation
        ) {
            fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
                writer.writeFragment(paginationInformation.marshaller())
            }

            companion object {
                private val FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forFragment(
                        "__typename", "__typename",
                        null
                    )
                )

                /**
                 * Reads the fragment from the same reader as PageInfo, so the hasNextPage and
                 * endCursor fields are picked up from the same JSON object. A null result makes !!
                 * throw.
                 */
                fun map(reader: ResponseReader): Fragments = Fragments(
                    paginationInformation = reader.readFragment(
                        FIELDS[0]
                    ) { reader -> PaginationInformation.Factory.map(reader) }
                        !!,
                )
            }
        }

        companion object {
            private val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString(
                    "__typename", "__typename",
                    null, false, null
                ),
                ResponseField.forString(
                    "__typename", "__typename",
                    null, false, null
                )
            )

            /**
             * Reads __typename first and then reads the fragment from that same reader.
             */
            fun map(reader: ResponseReader): PageInfo = PageInfo(
                __typename = reader.readString(FIELDS[0])
                    !!,
                fragments = Fragments.map(reader)
            )
        }
    }

    /**
     * An edge whose node is null is kept in the list, so callers must check node before using id.
     */
    data class Edge(
        val __typename: String,
        val node: Node?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(FIELDS[0], __typename)
            writer.writeObject(FIELDS[1], node?.marshaller())
        }

        companion object {
            private val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString(
                    "__typename", "__typename",
                    null, false, null
                ),
                ResponseField.forObject(
                    "node", "node",
                    null, true, null
                )
            )

            /**
             * node is not forced with !!, unlike the other fields, because the field is declared
             * nullable in FIELDS.
             */
            fun map(reader: ResponseReader): Edge = Edge(
                __typename = reader.readString(FIELDS[0])
                    !!,
                node = reader.readObject(FIELDS[1]) { reader ->
                    Node.map(
                        reader
                    )
                }
            )
        }
    }

    data class Node(
        val __typename: String,
        val id: String
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(FIELDS[0], __typename)
            // FIELDS is typed as plain ResponseField, so the cast is needed to reach the
            // custom-type writer for the ID scalar.
            writer.writeCustom(FIELDS[1] as ResponseField.CustomTypeField, id)
        }

        companion object {
            private val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString(
                    "__typename", "__typename",
                    null, false, null
                ),
                ResponseField.forCustomType(
                    "id", "id",
                    null, false, ScalarKind.ID, null
                )
            )

            /**
             * The id is read through the ID scalar adapter as a String. A missing id throws a
             * NullPointerException.
             */
            fun map(reader: ResponseReader): Node = Node(
                __typename = reader.readString(FIELDS[0])
                    !!,
                id = reader.readCustomType<String>(FIELDS[1] as ResponseField.CustomTypeField)!!
            )
        }
    }

    /**
     * R E S P O N S E   F I E L D   M A P P E R S
     */
    class DataMapper : ResponseFieldMapper<Data> {
        /**
         * Called once per reply and delegates all the work to Data.map, which then runs through
         * the nested map functions.
         */
        override fun map(responseReader: ResponseReader): Data {
            return Data.map(responseReader)
        }
    }

    companion object {
        /**
         * Minified once when the class loads. The text must declare the same variable names and
         * the same nesting that the FIELDS arrays expect.
         */
        private val OPERATION_DOCUMENT = QueryDocumentMinifier.minify(
            "query GetSearchAlbums(\$query: String!, \$batchSize: Int!, \$cursor: String) {\n  search(query: \$query) {\n    __typename\n    results {\n      __typename\n      albums(first: \$batchSize, after: \$cursor) {\n        __typename\n        pageInfo {\n          __typename\n          ...PaginationInformation\n        }\n        edges {\n          __typename\n          node {\n            __typename\n            id\n          }\n        }\n      }\n    }\n  }\n}\nfragment PaginationInformation on PageInfo {\n  __typename\n  hasNextPage\n  endCursor\n}"
        )
        private val OPERATION_NAME = object : OperationName {
            override fun name(): String ="GetSearchAlbums"
        }
    }

    /**
     * Returns the shared name object, so every instance reports the name GetSearchAlbums.
     */
    override fun name(): OperationName  = OPERATION_NAME

}

/*
 * Builds a GraphQL search query from one text variable and turns its response into typed objects:
 * the search, its top result, and the result's content, which can be a track, album, artist or
 * playlist, each kept as just a typename and an id. For reading, the response mapper calls
 * Data.reader, which goes down through Search2, TopResult and Content2 into the four fragment
 * readers. Each marshaller walks the same tree the other way to write a Data back out. Each nested
 * class reads and writes by position in its own private field array, so array order and index use
 * must stay in step. For the request, the variables object writes queryText under the name query,
 * and the minified document and operation name live in the companion object.
 */
package com.garlemex.sdk.internal.search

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
import okio.ByteString

/**
 * Search Query.
 */
@Suppress("StringLiteralDuplication")
data class SearchTopResultQuery(val queryText: String) :
    Query<SearchTopResultQuery.Data, SearchTopResultQuery.Data, Operation.Variables> {

    /**
     * Search Content.
     */
    interface SearchContent

    /**
     * Track.
     */
    data class AsTrack(
        val typename: String,
        val id: String
    ) : SearchContent {

        /**
         * Marshalling.
         */
        fun marshaller() = ResponseFieldMarshaller { writer ->
            writer.writeString(singleFields[0], this.typename)

            // The field array holds the base ResponseField type, so index 1, which was built with
            // forCustomType, has to be cast back to CustomTypeField before writeCustom can write
            // the id as an ID scalar.
            @Suppress("UNCHECKED_CAST")
            writer.writeCustom(singleFields[1] as ResponseField.CustomTypeField, this.id)
        }

        /**
         * Prints the GraphQL field name __typename rather than the Kotlin property name.
         */
        override fun toString(): String {
            return "AsTrack(__typename=$typename, id=$id)"
        }

        companion object {
            /**
             * Position is the contract here: index 0 is __typename and index 1 is id, and the
             * reader and the marshaller both rely on it. Both fields are declared non-optional and
             * take no arguments.
             */
            private val singleFields = arrayOf<ResponseField>(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forCustomType("id", "id", null, false, ScalarKind.ID, null)
            )

            /**
             * Unmarshalling.
             */
            fun reader(responseReader: ResponseReader): AsTrack {
                // Both fields are declared non-optional, so a null from the reader means the
                // response does not match the schema. The !! turns that into a
                // NullPointerException here rather than passing a null on.
                val typename = responseReader.readString(singleFields[0])!!
                val id = responseReader.readCustomType<String>(singleFields[1] as ResponseField.CustomTypeField)!!
                return AsTrack(typename, id)
            }
        }
    }

    /**
     * Album.
     */
    data class AsAlbum(
        val typename: String,
        val id: String
    ) : SearchContent {

        /**
         * Marshalling.
         */
        fun marshaller() = ResponseFieldMarshaller { writer ->
            writer.writeString(singleFields[0], this.typename)

            @Suppress("UNCHECKED_CAST")
            writer.writeCustom(singleFields[1] as ResponseField.CustomTypeField, this.id)
        }

        override fun toString(): String {
            return "AsAlbum(__typename=$typename, id=$id)"
        }

        companion object {
            /**
             * Same two-field layout as AsTrack's array. Each fragment class keeps its own copy, so
             * its reader and marshaller index only their own fields.
             */
            private val singleFields = arrayOf<ResponseField>(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forCustomType("id", "id", null, false, ScalarKind.ID, null)
            )

            /**
             * Unmarshalling.
             */
            fun reader(responseReader: ResponseReader): AsAlbum {
                val typename = responseReader.readString(singleFields[0])!!
                val id = responseReader.readCustomType<String>(singleFields[1] as ResponseField.CustomTypeField)!!
                return AsAlbum(typename, id)
            }
        }
    }

    /**
     * Artist.
     */
    data class AsArtist(
        val typename: String,
        val id: String
    ) : SearchContent {

        /**
         * Marshalling.
         */
        fun marshaller() = ResponseFieldMarshaller { writer ->
            writer.writeString(singleFields[0], this.typename)

            @Suppress("UNCHECKED_CAST")
            writer.writeCustom(singleFields[1] as ResponseField.CustomTypeField, this.id)
        }

        override fun toString(): String {
            return "AsArtist(__typename=$typename, id=$id)"
        }

        companion object {
            /**
             * Same two-field layout as the other fragment classes; the order must match the reads
             * in reader below.
             */
            private val singleFields = arrayOf<ResponseField>(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forCustomType("id", "id", null, false, ScalarKind.ID, null)
            )

            /**
             * Unmarshalling.
             */
            fun reader(responseReader: ResponseReader): AsArtist {
                val typename = responseReader.readString(singleFields[0])!!
                val id = responseReader.readCustomType<String>(singleFields[1] as ResponseField.CustomTypeField)!!
                return AsArtist(typename, id)
            }
        }
    }

    /**
     * Playlist.
     */
    data class AsPlaylist(
        val typename: String,
        val id: String
    ) : SearchContent {

        /**
         * Marshalling.
         */
        fun marshaller() = ResponseFieldMarshaller { writer ->
            writer.writeString(singleFields[0], this.typename)

            @Suppress("UNCHECKED_CAST")
            writer.writeCustom(singleFields[1] as ResponseField.CustomTypeField, this.id)
        }

        override fun toString(): String {
            return "AsPlaylist(__typename=$typename, id=$id)"
        }

        companion object {
            /**
             * Same two-field layout again; index 1 must stay a custom-type field, or the casts in
             * reader and marshaller fail.
             */
            private val singleFields = arrayOf<ResponseField>(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forCustomType("id", "id", null, false, ScalarKind.ID, null)
            )

            /**
             * Unmarshalling.
             */
            fun reader(responseReader: ResponseReader): AsPlaylist {
                val typename = responseReader.readString(singleFields[0])!!
                val id = responseReader.readCustomType<String>(singleFields[1] as ResponseField.CustomTypeField)!!
                return AsPlaylist(typename, id)
            }
        }
    }

    /**
     * Content.
     */
    data class Content2(
        val typename: String,
        val asTrack: AsTrack?,
        val asAlbum: AsAlbum?,
        val asArtist: AsArtist?,
        val asPlaylist: AsPlaylist?
    ) {

        /**
         * Marshalling.
         */
        fun marshaller() = ResponseFieldMarshaller { writer ->
            writer.writeString(fields[0], this.typename)
            // Each fragment marshaller writes its __typename and id into this same content object,
            // not into a nested one. For the types that did not match, the safe call passes null
            // instead of a marshaller.
            writer.writeFragment(this.asTrack?.marshaller())
            writer.writeFragment(this.asAlbum?.marshaller())
            writer.writeFragment(this.asArtist?.marshaller())
            writer.writeFragment(this.asPlaylist?.marshaller())
        }

        /**
         * Prints the name Content, matching the GraphQL field, rather than Content2.
         */
        override fun toString(): String {
            return "Content(__typename=$typename, asTrack=$asTrack, asAlbum=$asAlbum, asArtist=$asArtist" +
                ", asPlaylist=$asPlaylist)"
        }

        companion object {
            /**
             * Index 0 is the plain __typename field. Indices 1 to 4 are fragment fields, each
             * guarded by a type condition naming one concrete type, and reader relies on this
             * order: fields[1] for Track through fields[4] for Playlist.
             */
            private val fields = arrayOf<ResponseField>(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forFragment(
                    "__typename", "__typename", listOf(
                        ResponseField.Condition.typeCondition(arrayOf("Track"))
                    )
                ),
                ResponseField.forFragment(
                    "__typename", "__typename", listOf(
                        ResponseField.Condition.typeCondition(arrayOf("Album"))
                    )
                ),
                ResponseField.forFragment(
                    "__typename", "__typename", listOf(
                        ResponseField.Condition.typeCondition(arrayOf("Artist"))
                    )
                ),
                ResponseField.forFragment(
                    "__typename",
                    "__typename",
                    listOf(ResponseField.Condition.typeCondition(arrayOf("Playlist")))
                )
            )

            /**
             * Unmarshalling.
             */
            fun reader(responseReader: ResponseReader): Content2 {
                // __typename is required, so it is read first and forced non-null, whatever the
                // concrete type turns out to be.
                val typename = responseReader.readString(fields[0])!!
                // readFragment gives null when the type condition does not match. For a content
                // object whose __typename is Album, only fields[2] matches, so asAlbum is filled
                // and the other three stay null. A __typename outside the four gives a Content2
                // with all four fragment fields null and only typename set.
                val asTrack = responseReader.readFragment(fields[1]) { response ->
                    AsTrack.reader(response)
                }
                val asAlbum = responseReader.readFragment(fields[2]) { response ->
                    AsAlbum.reader(response)
                }
                val asArtist = responseReader.readFragment(fields[3]) { response ->
                    AsArtist.reader(response)
                }
                val asPlaylist = responseReader.readFragment(fields[4]) { response ->
                    AsPlaylist.reader(response)
                }
                return Content2(typename, asTrack, asAlbum, asArtist, asPlaylist)
            }
        }
    }

    /**
     * Top Result.
     */
    data class TopResult(
        val typename: String,
        val content: Content2?
    ) {

        /**
         * Marshalling.
         */
        fun marshaller() = ResponseFieldMarshaller { writer ->
            writer.writeString(fields[0], this.typename)
            // content is nullable, so a null value passes a null marshaller to writeObject, which
            // fits the field being declared optional.
            writer.writeObject(fields[1], this.content?.marshaller())
        }

        override fun toString(): String {
            return "TopResult(__typename=$typename, content=$content)"
        }

        companion object {
            /**
             * content is declared optional (true), so reader below takes a null from readObject as
             * it is and does not use !!.
             */
            private val fields = arrayOf<ResponseField>(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject("content", "content", null, true, null)
            )

            /**
             * Unmarshalling.
             */
            fun reader(responseReader: ResponseReader): TopResult {
                // Reads typename first, then hands the nested content reader to readObject.
                val typename = responseReader.readString(fields[0])!!
                val content = responseReader.readObject(fields[1]) { response ->
                    Content2.reader(response)
                }
                return TopResult(typename, content)
            }
        }
    }

    /**
     * Search Result.
     */
    data class Search2(val typename: String, val topResult: TopResult) {

        /**
         * Marshalling.
         */
        fun marshaller() = ResponseFieldMarshaller { writer ->
            writer.writeString(fields[0], this.typename)
            // topResult is non-null in Kotlin and declared non-optional in fields, so its
            // marshaller is always passed.
            writer.writeObject(fields[1], this.topResult.marshaller())
        }

        override fun toString(): String {
            return "Search(__typename=$typename, topResult=$topResult)"
        }

        companion object {
            /**
             * topResult is declared non-optional (false), which is the same rule the !! in reader
             * enforces.
             */
            private val fields = arrayOf<ResponseField>(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject("topResult", "topResult", null, false, null)
            )

            /**
             * Unmarshalling.
             */
            fun reader(responseReader: ResponseReader): Search2 {
                val typename = responseReader.readString(fields[0])!!
                // A missing or null topResult throws here, so Search2 is never built without one.
                val topResult = responseReader.readObject(fields[1]) { response ->
                    TopResult.reader(response)
                }!!
                return Search2(typename, topResult)
            }
        }
    }

    /**
     * Data.
     */
    data class Data(val search: Search2?) :
        Operation.Data {

        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeObject(fields[0], this.search?.marshaller())
            }
        }

        companion object {
            /**
             * The argument map tells Apollo that the search field's query argument takes its value
             * from the operation variable named query. That name must match the key written by the
             * variables marshaller and valueMap below, and the $query in the document.
             */
            private val fields = arrayOf<ResponseField>(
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
             * Unmarshalling.
             */
            fun reader(responseReader: ResponseReader): Data {
                // search is declared optional, so a null search object gives Data(null) instead of
                // throwing.
                val search = responseReader.readObject(fields[0]) { response ->
                    Search2.reader(response)
                }
                return Data(search)
            }
        }
    }


    /**
     * Returns the object built once for this instance from queryText. It is not rebuilt on each
     * call.
     */
    override fun variables(): Operation.Variables {
        return variables
    }

    /**
     * Entry point for reading a response. Apollo passes the root reader here, and Data.reader
     * takes it down through the nested readers.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return ResponseFieldMapper { reader ->
            Data.reader(reader)
        }
    }

    /**
     * The ByteString overload wraps its bytes in a Buffer and hands them to the BufferedSource
     * overload, so every parse ends in SimpleOperationResponseParser. The one-argument overloads
     * use ScalarTypeAdapters.DEFAULT, so only the default scalar adapters apply unless the
     * two-argument forms are called.
     */
    override fun parse(source: okio.BufferedSource, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<SearchTopResultQuery.Data> =
        com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    override fun parse(byteString: okio.ByteString, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<SearchTopResultQuery.Data> =
        parse(okio.Buffer().write(byteString), scalarTypeAdapters)

    override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<SearchTopResultQuery.Data> = parse(source, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

    override fun parse(byteString: okio.ByteString): com.apollographql.apollo.api.Response<SearchTopResultQuery.Data> = parse(byteString, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

    /**
     * The flags mean autoPersistQueries is false and withQueryDocument is true, matching the
     * parameter order of the three-argument overload below. So this body carries the full document
     * text.
     */
    override fun composeRequestBody(scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): okio.ByteString =
        com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    override fun composeRequestBody(): okio.ByteString =
        com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

    /**
     * Returns the document that was minified once when the companion object was set up, not per
     * call.
     */
    override fun queryDocument(): String {
        return document
    }

    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString {
        // Passes the caller's flags straight through, so this overload is the only one that can
        // turn on automatic persisted queries or leave the document out.
        return OperationRequestBodyComposer.compose(
            this,
            autoPersistQueries,
            withQueryDocument,
            scalarTypeAdapters
        )
    }

    /**
     * Returns the same constant for every instance, whatever queryText is; only the variables
     * differ between two queries of this class.
     */
    override fun operationId(): String {
        return "57d512bf0d790bfc4299c90e0a80a10630b38e1c9df1bbf388e88dd83e6191a8"
    }

    /**
     * The type parameters use Data for both the parsed data and the wrapped result, so wrapping is
     * the identity.
     */
    override fun wrapData(data: Data?): Data? {
        return data
    }

    /**
     * Returns the shared operationName object from the companion rather than building a new one.
     */
    override fun name(): OperationName {
        return operationName
    }

    /**
     * Shows only the query text, under the operation name, not the variables object.
     */
    override fun toString(): String {
        return "GetSearchTopResultQuery(query=$queryText)"
    }

    @Transient
    private val variables: Operation.Variables = object :
        Operation.Variables() {
        // Writes queryText under the key query. The argument map in Data and the $query variable
        // in the document both refer to that key.
        override fun marshaller(): InputFieldMarshaller {
            return InputFieldMarshaller { writer: InputFieldWriter ->
                writer.writeString(
                    "query",
                    queryText
                )
            }
        }

        // Gives the same single pair as marshaller, as a map. The two must agree, or callers that
        // read one instead of the other see different variables.
        override fun valueMap(): Map<String, Any?> {
            return mapOf(
                "query" to queryText
            )
        }
    }

    /**
     * Query.
     */
    companion object {
        /**
         * Query Document.
         */
        private val document: String = QueryDocumentMinifier.minify(
            """
            query GetSearchTopResult(${'$'}query: String!) {
              search(query: ${'$'}query) {
                __typename
                topResult {
                  __typename
                  content {
                    __typename
                    ... on Track {
                      id
                    }
                    ... on Album {
                      id
                    }
                    ... on Artist {
                      id
                    }
                    ... on Playlist {
                      id
                    }
                  }
                }
              }
            }
            """.trimIndent()
        )

        /**
         * Operation Name.
         */
        private val operationName: OperationName = object : OperationName {
            // This name must match the operation name declared in the document,
            // GetSearchTopResult, since both identify the same operation.
            override fun name(): String {
                return "GetSearchTopResult"
            }
        }
    }
}

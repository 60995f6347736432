/*
 * Builds the GetAlbumRawTracks Apollo operation for one albumId: it exposes that id as the single
 * query variable, composes request bodies, and turns responses into a Data holding an optional
 * Album. Every parse overload ends in SimpleOperationResponseParser.parse with this operation, and
 * responseFieldMapper routes reading through DataMapper.map and then AlbumMapper.map. Each FIELDS
 * array is indexed by position, so marshaller writes and mapper reads must use the same index for
 * the same field.
 */
package com.garlemex.sdk.internal.albumtracks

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
import okio.ByteString

/**
 * Apollo query `GetAlbumRawTracks`, fetching the raw tracks of the album with the
 * given [albumId].
 */
data class GetAlbumRawTracksQuery(val albumId: String) :
    Query<GetAlbumRawTracksQuery.Data, GetAlbumRawTracksQuery.Data, Operation.Variables> {
    /**
     * A new stateless mapper per call, whose result equals calling DataMapper.map directly.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return GetAlbumRawTracksFieldMapper()
    }

    /**
     * The other three parse overloads all funnel into this one.
     */
    override fun parse(source: okio.BufferedSource, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<GetAlbumRawTracksQuery.Data> =
        com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Copies the bytes into a fresh Buffer so they can be read as a BufferedSource.
     */
    override fun parse(byteString: okio.ByteString, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<GetAlbumRawTracksQuery.Data> =
        parse(okio.Buffer().write(byteString), scalarTypeAdapters)

    /**
     * Uses ScalarTypeAdapters.DEFAULT when the caller supplies no adapters.
     */
    override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<GetAlbumRawTracksQuery.Data> = parse(source, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

    override fun parse(byteString: okio.ByteString): com.apollographql.apollo.api.Response<GetAlbumRawTracksQuery.Data> = parse(byteString, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

    /**
     * Positional flags match the named overload below: autoPersistQueries false, withQueryDocument
     * true, so the full query text is sent.
     */
    override fun composeRequestBody(scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): okio.ByteString =
        com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    override fun composeRequestBody(): okio.ByteString =
        com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

    override fun queryDocument(): String {
        return QUERY_DOCUMENT
    }

    /**
     * The only overload that lets the caller choose both flags; the two above fix them.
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

    override fun operationId(): String {
        return OPERATION_ID
    }

    /**
     * Data serves as both the data and wrapped type, so it passes through unchanged.
     */
    override fun wrapData(data: Data?): Data? {
        return data
    }

    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        override fun marshaller(): InputFieldMarshaller {
            // The name albumId must match the $albumId variable in QUERY_DOCUMENT and the variable
            // reference in Data's FIELDS.
            return InputFieldMarshaller {
                it.writeString("albumId", albumId)
            }
        }

        override fun valueMap(): Map<String, Any?> {
            // LinkedHashMap keeps insertion order, matching the marshaller's write order.
            return LinkedHashMap<String, Any?>().apply {
                this["albumId"] = albumId
            }
        }
    }

    override fun variables(): Operation.Variables {
        return variables
    }

    override fun name(): OperationName {
        return operationName
    }

    data class Album(
        val __typename: String,
        val rawTracks: List<String>
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller {
                it.writeString(FIELDS[0], __typename)
                // Writes each id as the ID custom scalar, mirroring readCustomType in
                // AlbumMapper.map.
                it.writeList(FIELDS[1], rawTracks) { value, listItemWriter ->
                    value?.forEach {
                        listItemWriter.writeCustom(ScalarKind.ID, it)
                    }
                }
            }
        }

        companion object AlbumMapper {
            /**
             * The fourth argument marks optionality: false for both fields here, matching their
             * non-null Kotlin types.
             */
            private val FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forList("rawTracks", "rawTracks", null, false, null)
            )

            /**
             * Each !! throws on a null typename, list or element; for example, rawTracks ["a",
             * null] fails.
             */
            fun map(reader: ResponseReader): Album {
                return Album(
                    reader.readString(FIELDS[0])!!,
                    reader.readList(FIELDS[1]) { listItemReader: ResponseReader.ListItemReader ->
                        listItemReader.readCustomType<String>(ScalarKind.ID)
                    }!!.map { it!! }
                )
            }
        }
    }

    data class Data(
        val album: Album?
    ) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller {
                // Writes a null object when album is null instead of skipping the field.
                it.writeObject(FIELDS[0], album?.marshaller())
            }
        }

        companion object DataMapper {
            /**
             * Declared optional (true), and its albumId argument refers to the operation variable
             * rather than a literal value.
             */
            private val FIELDS = arrayOf(
                ResponseField.forObject(
                    "album",
                    "album",
                    mapOf("albumId" to mapOf("kind" to "Variable", "variableName" to "albumId")),
                    true,
                    null
                )
            )

            fun map(reader: ResponseReader): Data {
                return Data(
                    reader.readObject<Album>(
                        FIELDS[0]
                    ) { reader ->
                        Album.AlbumMapper.map(reader)
                    }
                )
            }
        }
    }

    /**
     * Holds the operation name, the minified query text and the fixed id returned by operationId.
     */
    companion object QueryCompanion {
        private val operationName: OperationName = object : OperationName {
            override fun name(): String {
                // Must match the operation name inside QUERY_DOCUMENT.
                return "GetAlbumRawTracks"
            }
        }

        /**
         * The query itself, minified.
         */
        private val QUERY_DOCUMENT: String =
            QueryDocumentMinifier.minify("query GetAlbumRawTracks(\$albumId: String!) {\n  album(albumId: \$albumId) {\n    __typename\n    rawTracks\n  }\n}")

        /**
         * The query "fingerprint" that identifies a query.
         */
        private const val OPERATION_ID: String =
            "19b059d67bee3aeef3924c21a1555147c78b2fa2ee169c3aaeebb58ce5b9d323"
    }
}

/*
 * Describes one GraphQL query for the Apollo runtime: it fetches a playlist by id and the ids of
 * its raw tracks, with an optional order. The outer class supplies the variables, the minified
 * query text, the operation id and name, and the parse and request-body entry points, which all
 * hand off to Apollo helpers. When a response is parsed, responseFieldMapper reads Data, Data
 * reads Playlist, and Playlist reads each RawTrack. Each nested type has a FIELDS array whose
 * indices are shared by its reader and its marshaller, so both must keep the same order.
 */
package com.garlemex.sdk.internal.playlist.tracks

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
import com.garlemex.sdk.internal.customtype.PlaylistOrder
import com.garlemex.sdk.internal.customtype.ScalarKind
import okio.ByteString

data class GetPlaylistRawTracksQuery(
        val playlistId: String,
        val order: Input<PlaylistOrder>
) : Query<GetPlaylistRawTracksQuery.Data, GetPlaylistRawTracksQuery.Data, Operation.Variables> {
    // The order variable is only sent when it was explicitly set
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // Builds a new map on each call. playlistId is always present, but the order key appears
        // only when order is defined, so an order that is defined with a null value is put in as
        // an explicit null.
        override fun valueMap(): Map<String, Any?> {
            val result = mutableMapOf<String, Any?>()
            result["playlistId"] = playlistId
            if (order.defined) {
                result["order"] = order.value
            }
            return result
        }

        override fun marshaller(): InputFieldMarshaller {
            // Writes the same two variables as valueMap, and order again only when it is defined.
            return InputFieldMarshaller { writer ->
                writer.writeString("playlistId", playlistId)
                if (order.defined) {
                    // The enum is written as its rawValue string, so a defined but null order
                    // writes null instead of leaving the field out.
                    writer.writeString("order", order.value?.rawValue)
                }
            }
        }

    }

    override fun operationId(): String = OPERATION_ID

    /**
     * Parsing is delegated to SimpleOperationResponseParser with this query, which turns the JSON
     * data object into Data through responseFieldMapper.
     */
    override fun parse(source: okio.BufferedSource, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<GetPlaylistRawTracksQuery.Data> =
        com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Copies the bytes into a fresh Buffer so the BufferedSource overload does the actual work.
     */
    override fun parse(byteString: okio.ByteString, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<GetPlaylistRawTracksQuery.Data> =
        parse(okio.Buffer().write(byteString), scalarTypeAdapters)

    override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<GetPlaylistRawTracksQuery.Data> = parse(source, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

    override fun parse(byteString: okio.ByteString): com.apollographql.apollo.api.Response<GetPlaylistRawTracksQuery.Data> = parse(byteString, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

    /**
     * Both overloads without flags pass autoPersist false and withQueryDocument true, so the
     * request body carries the full query text.
     */
    override fun composeRequestBody(scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): okio.ByteString =
        com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    override fun composeRequestBody(): okio.ByteString =
        com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun composeRequestBody(autoPersist: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters):
            ByteString = OperationRequestBodyComposer.compose(this, autoPersist,
            withQueryDocument, scalarTypeAdapters)

    /**
     * Applies no wrapping and returns the parsed Data unchanged, including null.
     */
    override fun wrapData(data: Data?): Data? = data

    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { reader -> Data.invoke(reader) }

    override fun variables(): Operation.Variables = variables

    override fun name(): OperationName = OPERATION_NAME

    data class Data(
            val playlist: Playlist?
    ) : Operation.Data {
        /**
         * Writes playlist through the same FIELDS entry used for reading, and writes a null
         * playlist as null.
         */
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeObject(FIELDS[0], this@Data.playlist?.marshaller())

        }

        companion object {
            /**
             * The true argument makes playlist nullable, and its playlistId argument is bound to
             * the query variable of that name instead of a literal.
             */
            private val FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forObject("playlist", "playlist", mapOf("playlistId" to mapOf("kind" to "Variable",
                            "variableName" to "playlistId")), true, null)
            )

            operator fun invoke(reader: ResponseReader): Data = reader.run {
                // readObject returns null when playlist is null in the response, and in that case
                // Playlist.invoke is never called.
                Data(readObject(FIELDS[0]) { reader ->
                    Playlist.invoke(reader) })
            }
        }
    }

    data class Playlist(
            val __typename: String,
            val rawTracks: List<RawTrack>
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(FIELDS[0], this@Playlist.__typename)
            // Each track is written with its own marshaller, in list order.
            writer.writeList(FIELDS[1], this@Playlist.rawTracks) { value, listItemWriter ->
                value?.forEach { value ->
                    listItemWriter.writeObject(value.marshaller())
                }
            }

        }

        companion object {
            private val FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forList("rawTracks", "rawTracks",
                            mapOf("order" to mapOf("kind" to "Variable", "variableName" to "order")), false, null)
            )

            /**
             * Both fields are required. The !! calls throw if __typename or rawTracks is missing,
             * and map { it!! } throws on any null element, so a list like [track, null] fails the
             * whole read.
             */
            operator fun invoke(reader: ResponseReader): Playlist = reader.run {
                Playlist(readString(FIELDS[0])!!,
                        readList(FIELDS[1]) { reader ->
                            reader.readObject { reader ->
                                RawTrack.invoke(reader)
                            }
                        }!!.map { it!! }
                )
            }
        }

    }

    data class RawTrack(
            val __typename: String,
            val trackId: String
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(FIELDS[0], this@RawTrack.__typename)
            // trackId is an ID custom scalar, so FIELDS[1] is cast to CustomTypeField both here
            // and in invoke. The cast only holds while index 1 stays the forCustomType entry.
            writer.writeCustom(FIELDS[1] as ResponseField.CustomTypeField, this@RawTrack.trackId)

        }

        companion object {
            private val FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forCustomType("trackId", "trackId", null, false, ScalarKind.ID, null)
            )

            operator fun invoke(reader: ResponseReader): RawTrack = reader.run {
                RawTrack(readString(FIELDS[0])!!,
                        readCustomType<String>(FIELDS[1] as ResponseField.CustomTypeField)!!
                )
            }
        }

    }

    companion object {
        const val OPERATION_ID: String =
                "3b49997b14ca5550181fc2df5945100f093bf04a3625727be6062c57038f7ddd"

        /**
         * Minified once, when the companion is initialised. ${'$'} puts a literal dollar sign into
         * the raw string, so the GraphQL variables are not read as Kotlin templates.
         */
        private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("""
        |query GetPlaylistRawTracks(${'$'}playlistId: String!, ${'$'}order: PlaylistTracksOrder) {
        |  playlist(playlistId: ${'$'}playlistId) {
        |    __typename
        |    rawTracks(order: ${'$'}order) {
        |      __typename
        |      trackId
        |    }
        |  }
        |}
        """.trimMargin())

        private val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "GetPlaylistRawTracks"
        }
    }
}

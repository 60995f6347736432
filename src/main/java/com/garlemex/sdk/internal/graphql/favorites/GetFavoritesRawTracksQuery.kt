/*
 * Describes a variable-free GraphQL query that selects me, then favorites, then rawTracks and
 * their id, and turns its JSON reply into a tree of Data, Me, Favorites2 and RawTrack2. Apollo
 * calls composeRequestBody to build the request and parse, or responseFieldMapper via
 * QueryDataMapper, to read the reply; each level's companion parse reads its FIELDS array by index
 * and hands nested objects to the next level's parse. The marshaller methods walk the same tree
 * back out through the same FIELDS, so FIELDS, the selection in QUERY_DOCUMENT and the parse and
 * marshaller code must stay aligned.
 */
package com.garlemex.sdk.internal.graphql.favorites

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.garlemex.sdk.internal.customtype.ScalarKind
import okio.ByteString

/**
 * GetFavorites raw track ids GraphQL query
 */
class GetFavoritesRawTracksQuery : Query<GetFavoritesRawTracksQuery.Data, GetFavoritesRawTracksQuery.Data, Operation.Variables> {
    override fun operationId(): String  = OPERATION_ID

    /**
     * All parse overloads funnel here: a ByteString is wrapped in an okio Buffer first, and the
     * overloads without adapters use ScalarTypeAdapters.DEFAULT.
     */
    override fun parse(source: okio.BufferedSource, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<GetFavoritesRawTracksQuery.Data> =
        com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    override fun parse(byteString: okio.ByteString, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<GetFavoritesRawTracksQuery.Data> =
        parse(okio.Buffer().write(byteString), scalarTypeAdapters)

    override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<GetFavoritesRawTracksQuery.Data> = parse(source, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

    override fun parse(byteString: okio.ByteString): com.apollographql.apollo.api.Response<GetFavoritesRawTracksQuery.Data> = parse(byteString, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

    /**
     * The positional flags match the named call below, autoPersistQueries false and
     * withQueryDocument true, so these two overloads always send the full query text.
     */
    override fun composeRequestBody(scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): okio.ByteString =
        com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    override fun composeRequestBody(): okio.ByteString =
        com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

    override fun queryDocument(): String = QUERY_DOCUMENT

    /**
     * The query document declares no variables, so the shared empty instance is returned.
     */
    override fun variables(): Operation.Variables = Operation.EMPTY_VARIABLES

    override fun responseFieldMapper(): ResponseFieldMapper<Data> = QueryDataMapper()

    /**
     * Lets the caller choose the persisted-query and document flags, unlike the two overloads
     * above that fix them.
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

    override fun name(): OperationName = OPERATION_NAME

    override fun wrapData(data: Data?): Data? = data

    companion object {
        /**
         * The selection is minified once when the companion is initialised and returned by
         * queryDocument; its fields must match the FIELDS arrays that parse reads.
         */
        private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            "query GetFavoritesRawTracks {\n" +
                "  me {\n" +
                "    __typename\n" +
                "    favorites {\n" +
                "      __typename\n" +
                "      rawTracks {\n" +
                "        __typename\n" +
                "        id\n" +
                "      }\n" +
                "    }\n" +
                "  }\n" +
                "}"
        )

        private const val OPERATION_ID: String = "11569e054e096cbe315c971bed782821bd9a91644f281944282d02b491e2e4fe"

        private val OPERATION_NAME: OperationName = object : OperationName {
            override fun name() : String = "GetFavoritesRawTracks"
        }
    }

    /**
     * Root of the reply; me is marked optional in FIELDS, so a null or missing me yields
     * Data(null) instead of an exception.
     */
    data class Data(
        val me: Me?
    ) : Operation.Data{
        /**
         * The safe call writes a null object for me when it is absent, mirroring how parse accepts
         * it.
         */
        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller {
                writer ->
                    writer.writeObject(FIELDS[0], this@Data.me?.marshaller())
            }
        }

        companion object {
            private val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject("me", "me", null, true, null)
            )

            fun parse(reader: ResponseReader): Data {
                val me = reader.readObject(FIELDS[0]
                ) { reader -> Me.parse(reader)
                }

                return Data(me)
            }
        }
    }

    /**
     * Parses the same way as QueryDataMapper, since both only call Data.parse.
     */
    class DataFieldMapper : ResponseFieldMapper<Data> {
            override fun map(reader: ResponseReader): Data {
                return Data.parse(reader)
            }
    }

    data class Me(
        val typename: String,
        val favorites: Favorites2
    ) {
        companion object {
            /**
             * Index order is relied on: parse and marshaller address __typename as FIELDS[0] and
             * favorites as FIELDS[1].
             */
            private val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject("favorites", "favorites", null, false, null)
            )


            fun parse(reader: ResponseReader): Me {
                // Both fields are required: the !! here and on favorites throws
                // NullPointerException if the reply leaves either one null.
                val typename = reader.readString(FIELDS[0])!!
                val favorites = reader.readObject(FIELDS[1]
                ) { reader -> Favorites2.parse(reader)
                }!!

                return Me(typename, favorites)
            }
        }

        /**
         * Writes fields in FIELDS order and recurses into the marshaller of Favorites2 for the
         * nested object.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller {
                writer ->
                    writer.writeString(FIELDS[0], this@Me.typename)
                    writer.writeObject(FIELDS[1], this@Me.favorites.marshaller())
            }
        }

        override fun toString(): String = "Me(__typename=$typename, favorites=$favorites)"
    }

    /**
     * rawTracks may be null as a whole, but parse forbids null entries inside a present list.
     */
    data class Favorites2(
        val typename: String,
        val rawTracks: List<RawTrack2>?,
    ) {
        companion object{
            private val FIELDS : Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forList("rawTracks", "rawTracks", null, true, null)
            )

            fun parse(reader: ResponseReader): Favorites2 = Favorites2(
                typename = reader.readString(FIELDS[0])!!,
                rawTracks = reader.readList(FIELDS[1]) {
                    // Each element is read as an object by RawTrack2.parse; the map that follows
                    // forces every element non-null, so a list such as [{...}, null] throws, while
                    // a null or missing list stays null.
                    listReader -> listReader.readObject {
                        RawTrack2.parse(it)
                    }
                }?.map { it!! }
            )
        }

        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller {
                writer ->
                    writer.writeString(FIELDS[0], this@Favorites2.typename)
                    writer.writeList(FIELDS[1], this@Favorites2.rawTracks) { list, listItemWriter ->
                        if(list != null) {
                            val iterator = list.iterator()
                            while(iterator.hasNext()) {
                                val listItem = iterator.next()
                                listItemWriter.writeObject(listItem.marshaller())
                            }
                        }
                    }
            }
        }

        override fun toString(): String = "Favorites(__typename=$typename, rawTracks=$rawTracks)"
    }

    data class RawTrack2(
        val typename: String,
        val id: String
    ) {
        companion object {
            private val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.Companion.forCustomType("id", "id", null, false, ScalarKind.ID, null)
            )

            /**
             * id is the custom ID scalar read as a String through the scalar adapters; the cast is
             * needed because readCustomType and writeCustom take a CustomTypeField, which
             * forCustomType builds at FIELDS[1].
             */
            fun parse(reader: ResponseReader): RawTrack2 = RawTrack2(
                typename = reader.readString(FIELDS[0])!!,
                id = reader.readCustomType<String>(FIELDS[1] as ResponseField.CustomTypeField)!!
            )
        }

        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller {
                writer ->
                    writer.writeString(FIELDS[0], this@RawTrack2.typename)
                    writer.writeCustom(FIELDS[1] as ResponseField.CustomTypeField, this@RawTrack2.id)
            }
        }

        override fun toString(): String = "RawTrack(__typename=$typename, id=$id)"
    }
}

/*
 * Defines a GraphQL query that fetches one user's favorite raw tracks by userId, and converts
 * between its JSON response and nested Kotlin data classes. For the request, the query's variables
 * come from GetUserFavoriteRawTracksVariables, which wraps this instance, and the
 * composeRequestBody overloads hand the whole operation to Apollo's OperationRequestBodyComposer.
 * For the response, parse delegates to SimpleOperationResponseParser. That parser uses
 * responseFieldMapper to call Data.fromReader, which descends Data, then User2, then Favorites2,
 * then RawTrack2. Each level reads its values by index from its own FIELDS array, and each
 * marshaller writes the same tree back out in the same FIELDS order.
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
import kotlin.jvm.Transient

/**
 * userId is the only constructor property, so two queries compare equal and hash alike exactly
 * when their userId strings match.
 */
data class GetUserFavoriteRawTracksQuery(
    val userId: String
) : Query<GetUserFavoriteRawTracksQuery.Data, GetUserFavoriteRawTracksQuery.Data, Operation.Variables> {
    override fun operationId(): String = OPERATION_ID

    /**
     * The adapters are what readCustomType uses to decode the "id" fields, which are declared with
     * ScalarKind.ID.
     */
    override fun parse(source: okio.BufferedSource, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<GetUserFavoriteRawTracksQuery.Data> =
        com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Wraps the bytes in a new okio Buffer so that every parse overload ends in the single
     * BufferedSource path above.
     */
    override fun parse(byteString: okio.ByteString, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<GetUserFavoriteRawTracksQuery.Data> =
        parse(okio.Buffer().write(byteString), scalarTypeAdapters)

    /**
     * With no adapters given, ScalarTypeAdapters.DEFAULT is used, so a custom adapter registered
     * elsewhere for ScalarKind.ID does not apply to this call.
     */
    override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<GetUserFavoriteRawTracksQuery.Data> = parse(source, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

    override fun parse(byteString: okio.ByteString): com.apollographql.apollo.api.Response<GetUserFavoriteRawTracksQuery.Data> = parse(byteString, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

    /**
     * Fixes autoPersistQueries to false and withQueryDocument to true, so the body always carries
     * the full QUERY_DOCUMENT text.
     */
    override fun composeRequestBody(scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): okio.ByteString =
        com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    override fun composeRequestBody(): okio.ByteString =
        com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun name(): OperationName = OPERATION_NAME

    /**
     * Unlike the fixed overloads, this one lets the caller set both flags and passes them through
     * unchanged to the composer.
     */
    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters,
    ): ByteString = OperationRequestBodyComposer.compose(

        operation = this,

        autoPersistQueries = autoPersistQueries,

        withQueryDocument = withQueryDocument,

        scalarTypeAdapters = scalarTypeAdapters,

    )

    override fun variables(): Operation.Variables = variables

    /**
     * Returns a new mapper on each call, and that mapper simply calls Data.fromReader.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = QueryDataFieldMapper()

    /**
     * The Query type arguments make the raw and wrapped data the same type, so the parsed Data is
     * returned as is.
     */
    override fun wrapData(data: Data?): Data? = data

    @Transient

    private val variables: Operation.Variables = GetUserFavoriteRawTracksVariables(this)

    /**
     * The response root. user is nullable because its field is declared nullable in FIELDS.
     */
    data class Data(

        val user: User2?

    ) : Operation.Data {
        // Writes null for the user field when user is absent; otherwise it writes the nested
        // object through User2's marshaller.
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->

            writer.writeObject(FIELDS[0], user?.marshaller())

        }

        companion object {
            /**
             * This single field's argument map binds user(userId:) to the $userId variable and
             * must mirror the call in QUERY_DOCUMENT. The true argument marks the field as
             * nullable.
             */
            private val FIELDS: Array<ResponseField> = arrayOf(

                ResponseField.forObject(
                    "user",

                    "user",

                    mapOf<String, Any>(
                        "userId" to mapOf<String, Any>(
                            "kind" to "Variable",

                            "variableName" to "userId"
                        )
                    )
                    ,

                    true,

                    null
                )

            )
            /**
             * Has no !! check, unlike the nested readers, so a null user in the JSON yields
             * Data(user = null) instead of throwing.
             */
            fun fromReader(reader: ResponseReader): Data {

                val user = reader.readObject<User2> (FIELDS[0]) { reader ->
                    User2.fromReader(reader)
                }


                return Data(user = user)
            }
        }
    }

    /**
     * userId holds the GraphQL "id" field, and favorites is required.
     */
    data class User2(

        val typename: String,

        val userId: String,

        val favorites: Favorites2

    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->

            writer.writeString(FIELDS[0], typename)

            // The cast is valid only because index 1 was built with forCustomType. Reordering
            // FIELDS would make it throw a ClassCastException.
            writer.writeCustom(FIELDS[1] as ResponseField.CustomTypeField, userId)

            writer.writeObject(FIELDS[2], favorites.marshaller())

        }

        /**
         * Uses the GraphQL names "User" and "id" in its output, not the Kotlin class and property
         * names.
         */
        override fun toString(): String = "User(__typename=$typename, id=$userId, favorites=$favorites)"

        companion object {
            /**
             * The indices used by marshaller and fromReader depend on this order: 0 is __typename,
             * 1 is id and 2 is favorites. All three fields are declared non-null.
             */
            private val FIELDS: Array<ResponseField> = arrayOf(

                ResponseField.forString(
                    "__typename",

                    "__typename",

                    null,

                    false,

                    null
                )
                ,

                ResponseField.forCustomType(
                    "id",

                    "id",

                    null,

                    false,

                    ScalarKind.ID,

                    null
                )
                ,

                ResponseField.forObject(
                    "favorites",

                    "favorites",

                    null,

                    false,

                    null
                )

            )
            fun fromReader(reader: ResponseReader): User2 {

                // If the server sends null for this non-null field, !! throws a
                // NullPointerException and the whole parse fails.
                val typename = reader.readString(FIELDS[0])!!


                val userId = reader.readCustomType<String> (FIELDS[1] as ResponseField.CustomTypeField)!!


                // The !! enforces the non-null favorites declaration, so a null favorites object
                // also aborts parsing.
                val favorites = reader.readObject<Favorites2> (FIELDS[2]) { reader ->
                    Favorites2.fromReader(reader)
                }!!


                return User2(typename = typename, userId = userId, favorites = favorites)
            }
        }
    }

    /**
     * rawTracks is null when the server returns null for the list, which is a different case from
     * an empty list.
     */
    data class Favorites2(

        val typename: String,

        val rawTracks: List<RawTrack2>?

    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->

            writer.writeString(FIELDS[0], typename)

            // When rawTracks is null, the null check means no items are written. Each non-null
            // track is written as a nested object through its own marshaller.
            writer.writeList(FIELDS[1], rawTracks) { value, listItemWriter ->
                if (value != null)
                {
                    value.forEach { value ->
                        listItemWriter.writeObject(value.marshaller())
                    }
                }
            }

        }

        override fun toString(): String = "Favorites(__typename=$typename, rawTracks=$rawTracks)"

        companion object {
            private val FIELDS: Array<ResponseField> = arrayOf(

                ResponseField.forString(
                    "__typename",

                    "__typename",

                    null,

                    false,

                    null
                )
                ,

                ResponseField.forList(
                    "rawTracks",

                    "rawTracks",

                    null,

                    true,

                    null
                )

            )
            fun fromReader(reader: ResponseReader): Favorites2 {

                val typename = reader.readString(FIELDS[0])!!


                // If the list is null, ?.map is skipped and rawTracks stays null. Otherwise every
                // element must be non-null: for a list such as [{…}, null], the !! throws on the
                // second item.
                val rawTracks = reader.readList<RawTrack2> (FIELDS[1]) { reader ->
                    reader.readObject<RawTrack2> {
                        RawTrack2.fromReader(it)
                    }
                }?.map { it!! }


                return Favorites2(typename = typename, rawTracks = rawTracks)
            }
        }
    }

    data class RawTrack2(

        val typename: String,

        val rawTrackId: String

    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->

            writer.writeString(FIELDS[0], typename)

            // As in User2, this cast depends on index 1 having been built with forCustomType.
            writer.writeCustom(FIELDS[1] as ResponseField.CustomTypeField, rawTrackId)

        }

        override fun toString(): String = "RawTrack(__typename=$typename, id=$rawTrackId)"

        companion object {
            /**
             * Index 0 is __typename and index 1 is id, matching the order that fromReader and
             * marshaller read and write them.
             */
            private val FIELDS: Array<ResponseField> = arrayOf(

                ResponseField.forString(
                    "__typename",

                    "__typename",

                    null,

                    false,

                    null
                )
                ,

                ResponseField.forCustomType(
                    "id",

                    "id",

                    null,

                    false,

                    ScalarKind.ID,

                    null
                )

            )
            fun fromReader(reader: ResponseReader): RawTrack2 {

                val typename = reader.readString(FIELDS[0])!!


                // readCustomType turns the ID value into a String through the scalar adapters that
                // were passed to parse.
                val rawTrackId = reader.readCustomType<String> (FIELDS[1] as ResponseField.CustomTypeField)!!


                return RawTrack2(typename = typename, rawTrackId = rawTrackId)
            }
        }
    }

    companion object {
        const val OPERATION_ID: String = "813c4d6f936536e0339da2121c1d9f43281c33d6b09dbb5b009469815153435f"

        /**
         * Minified once when the class initializes. ${'$'} produces a literal dollar sign instead
         * of a Kotlin template. Each selection here must stay in step with the FIELDS arrays and
         * fromReader methods above.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            "query GetUserFavoriteRawTracks(${'$'}userId: String!) {\n" +
                    "  user(userId: ${'$'}userId) {\n" +
                    "    __typename\n" +
                    "    id\n" +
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

        /**
         * This name is what name() returns for the operation.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "GetUserFavoriteRawTracks"
        }
    }
}

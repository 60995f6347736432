/*
 * Defines an argument-free Apollo GraphQL query that fetches the tokens object and its nested
 * recToken, which holds a nullable expiration date and a nullable token string. Requests are built
 * by passing the operation to OperationRequestBodyComposer, which reads its name, minified query
 * document and empty variables. Responses go from parse through SimpleOperationResponseParser into
 * responseFieldMapper. Its mapper calls Data.invoke, which calls Tokens.invoke and then
 * RecToken.invoke for the nested objects. Each model's marshaller writes the same FIELDS entries
 * back out, so the field arrays describe both reading and writing.
 */
package com.garlemex.sdk.internal.e.liveToken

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
import com.apollographql.apollo.api.internal.ResponseWriter
import com.garlemex.sdk.internal.customtype.ScalarKind
import okio.ByteString

class GetUserRecTokenQuery2(
) : Query<GetUserRecTokenQuery2.Data, GetUserRecTokenQuery2.Data, Operation.Variables> {
    companion object {
        /**
         * Every instance returns this one object from name(); it carries the GraphQL operation
         * name.
         */
        private val OPERATION_NAME: OperationName = object : OperationName {

            override fun name() = "GetUserRecToken"
        }

        /**
         * The document is minified once, when the companion is initialized. Its selection set must
         * match the FIELDS arrays below, because readers look fields up by these names.
         */
        private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("query GetUserRecToken {\n"
                + "  tokens {\n"
                + "    __typename\n"
                + "    recToken {\n"
                + "      __typename\n"
                + "      expirationDate\n"
                + "      token\n"
                + "    }\n"
                + "  }\n"
                + "}")
    }

    /**
     * This is the main parse path. The parser reads the JSON and calls back into
     * responseFieldMapper to build Data, and the given adapters convert custom scalars such as
     * expirationDate.
     */
    override fun parse(source: okio.BufferedSource, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<GetUserRecTokenQuery2.Data> =
        com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Copies the bytes into a new Buffer so that the BufferedSource overload does the parsing.
     */
    override fun parse(byteString: okio.ByteString, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<GetUserRecTokenQuery2.Data> =
        parse(okio.Buffer().write(byteString), scalarTypeAdapters)

    /**
     * This overload and the next use ScalarTypeAdapters.DEFAULT, so only the default custom scalar
     * adapters apply to expirationDate.
     */
    override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<GetUserRecTokenQuery2.Data> = parse(source, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

    override fun parse(byteString: okio.ByteString): com.apollographql.apollo.api.Response<GetUserRecTokenQuery2.Data> = parse(byteString, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

    /**
     * The flags go in as autoPersistQueries = false and withQueryDocument = true, so the full
     * query text is sent rather than only the operation id.
     */
    override fun composeRequestBody(scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): okio.ByteString =
        com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    override fun composeRequestBody(): okio.ByteString =
        com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

    override fun name() = GetUserRecTokenQuery2.OPERATION_NAME

    override fun queryDocument() = GetUserRecTokenQuery2.QUERY_DOCUMENT

    /**
     * A fixed identifier for this operation, which the request composer can send in place of the
     * query text.
     */
    override fun operationId() = "7b927a38db5ce75fe9e3ef0e594154d3ab60979dfe69e8b6b337260bdb416ab8"

    /**
     * Each call returns a new mapper; it holds no state and only delegates to Data.invoke.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<GetUserRecTokenQuery2.Data> {
        return QueryResponseMapper()
    }

    /**
     * The query takes no arguments, so it uses the shared empty variables object.
     */
    override fun variables() : Operation.Variables = Operation.EMPTY_VARIABLES

    /**
     * Data is already the result type, so it is returned unchanged, including when it is null.
     */
    override fun wrapData(data: GetUserRecTokenQuery2.Data?): GetUserRecTokenQuery2.Data? = data

    /**
     * Unlike the overloads above, the caller chooses both flags and the scalar adapters.
     */
    override fun composeRequestBody(sendQueryDocument: Boolean, autoPersistQueries: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(this, sendQueryDocument, autoPersistQueries, scalarTypeAdapters)
    }

    /**
     * This is the root of the response. Because tokens is non-null, a response without it fails in
     * invoke instead of producing Data.
     */
    data class Data(val tokens: Tokens) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
            override fun marshal(writer: ResponseWriter) {
                // FIELDS[0] is the tokens field; the nested marshaller writes its typename and
                // recToken beneath it.
                writer.writeObject(GetUserRecTokenQuery2.Data.FIELDS[0], tokens.marshaller())
            }
        }

        companion object {
            /**
             * The arguments are response name, field name, arguments, optional flag and
             * conditions; false marks tokens as required.
             */
            private val FIELDS = arrayOf(
                ResponseField.forObject(
                    "tokens",
                    "tokens",
                    null,
                    false,
                    null
                )
            )

            operator fun invoke(reader: ResponseReader): GetUserRecTokenQuery2.Data = reader.run {
                // The !! throws NullPointerException when tokens is absent or null, so such a
                // response cannot produce Data.
                Data(readObject(FIELDS[0]) { reader: ResponseReader -> Tokens(reader) }!!)
            }
        }
    }

    /**
     * __typename is required, but recToken is nullable, so a response without one still parses.
     */
    data class Tokens(val __typename: String, val recToken: RecToken?) {
        fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
            override fun marshal(writer: ResponseWriter) {
                writer.writeString(GetUserRecTokenQuery2.Tokens.FIELDS[0], __typename)
                // A null recToken passes a null marshaller, and the field is written as null.
                writer.writeObject(GetUserRecTokenQuery2.Tokens.FIELDS[1], recToken?.marshaller())
            }
        }

        companion object {
            /**
             * marshaller and invoke rely on this index order: 0 is __typename and 1 is recToken.
             */
            private val FIELDS = arrayOf(
                ResponseField.forString(
                    "__typename", "__typename", null, false, null),
                ResponseField
                    .forObject("recToken", "recToken", null, true, null)
            )

            /**
             * The !! throws if __typename is missing. The nested lambda runs only when recToken is
             * a non-null object.
             */
            operator fun invoke(reader: ResponseReader): GetUserRecTokenQuery2.Tokens = reader.run {
                Tokens(
                    readString(FIELDS[0])!!,
                    readObject(FIELDS[1]) { reader:ResponseReader -> RecToken(reader) }
                )
            }
        }
    }

    /**
     * expirationDate is typed Any? because its Kotlin type comes from the adapter that handles
     * ScalarKind.DATE; token may be null.
     */
    data class RecToken(val __typename: String, val expirationDate: Any?, val token: String?) {
        fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
            override fun marshal(writer: ResponseWriter) {
                writer.writeString(GetUserRecTokenQuery2.RecToken.FIELDS[0], __typename)
                // The cast holds because FIELDS[1] is built with forCustomType; reordering FIELDS
                // would make it throw ClassCastException.
                writer.writeCustom(GetUserRecTokenQuery2.RecToken.FIELDS[1] as ResponseField.CustomTypeField, expirationDate)
                writer.writeString(GetUserRecTokenQuery2.RecToken.FIELDS[2], token)
            }
        }

        companion object {
            /**
             * Entry 1 is optional and tagged ScalarKind.DATE, which selects the scalar adapter
             * used for both reading and writing.
             */
            private val FIELDS = arrayOf(
                ResponseField.forString(
                    "__typename", "__typename", null, false, null),
                ResponseField.forCustomType(
                    "expirationDate",
                    "expirationDate",
                    null,
                    true,
                    ScalarKind.DATE,
                    null
                ),
                ResponseField.forString(
                    "token", "token", null, true, null)
            )

            /**
             * Reads in FIELDS order: the required __typename, then the DATE value through its
             * adapter, then the nullable token.
             */
            operator fun invoke(reader: ResponseReader): GetUserRecTokenQuery2.RecToken = reader.run {
                RecToken(
                    readString(FIELDS[0])!!, readCustomType(FIELDS[1] as ResponseField.CustomTypeField), readString(
                        FIELDS[2]))
            }
        }
    }
}

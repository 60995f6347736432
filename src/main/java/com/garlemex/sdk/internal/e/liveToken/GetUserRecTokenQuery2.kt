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

/**
 * Takes no variables. The parsed Data is passed back unchanged, so the parsed and returned types
 * are both Data.
 */
class GetUserRecTokenQuery2(
) : Query<GetUserRecTokenQuery2.Data, GetUserRecTokenQuery2.Data, Operation.Variables> {
    companion object {
        private val OPERATION_NAME: OperationName = object : OperationName {
            override fun name() = "GetUserRecToken"
        }

        /**
         * The field names here must match the FIELDS arrays below, because readers and writers
         * look values up by those response names.
         */
        private val QUERY_DOCUMENT: String = QueryDocumentMinifier.a("query GetUserRecToken {\n"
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

    override fun name() = GetUserRecTokenQuery2.OPERATION_NAME

    override fun c() = GetUserRecTokenQuery2.QUERY_DOCUMENT

    override fun e() = "7b927a38db5ce75fe9e3ef0e594154d3ab60979dfe69e8b6b337260bdb416ab8"

    override fun b(): ResponseFieldMapper<GetUserRecTokenQuery2.Data> {
        return QueryResponseMapper()
    }

    override fun g(): Operation.Variables = Operation.b

    override fun f(data: GetUserRecTokenQuery2.Data?): GetUserRecTokenQuery2.Data? = data

    override fun d(sendQueryDocument: Boolean, autoPersistQueries: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.a(this, sendQueryDocument, autoPersistQueries, scalarTypeAdapters)
    }

    /**
     * The single tokens field is non-null, so reading fails outright if the server omits it.
     */
    data class Data(val tokens: Tokens) : Operation.Data {
        override fun a(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
            override fun a(writer: ResponseWriter) {
                // FIELDS[0] must stay the tokens field, since the marshaller indexes by position.
                writer.f(GetUserRecTokenQuery2.Data.FIELDS[0], tokens.marshaller())
            }
        }

        companion object {
            private val FIELDS = arrayOf(
                ResponseField.g(
                    "tokens",
                    "tokens",
                    null,
                    false,
                    null
                )
            )

            operator fun invoke(reader: ResponseReader): GetUserRecTokenQuery2.Data = reader.run {
                // The !! turns a missing tokens object into a NullPointerException instead of a
                // Data holding null.
                Data(g(FIELDS[0]) { reader: ResponseReader -> Tokens(reader) }!!)
            }
        }
    }

    /**
     * recToken is nullable, so an absent token object yields null here rather than an error.
     */
    data class Tokens(val __typename: String, val recToken: RecToken?) {
        fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
            override fun a(writer: ResponseWriter) {
                writer.c(GetUserRecTokenQuery2.Tokens.FIELDS[0], __typename)
                // A null recToken writes null for the field, because the safe call skips the
                // marshaller.
                writer.f(GetUserRecTokenQuery2.Tokens.FIELDS[1], recToken?.marshaller())
            }
        }

        companion object {
            private val FIELDS = arrayOf(
                ResponseField.h(
                    "__typename", "__typename", null, false, null),
                ResponseField
                    .g("recToken", "recToken", null, true, null)
            )

            operator fun invoke(reader: ResponseReader): GetUserRecTokenQuery2.Tokens = reader.run {
                Tokens(
                    j(FIELDS[0])!!,
                    g(FIELDS[1]) { reader:ResponseReader -> RecToken(reader) }
                )
            }
        }
    }

    /**
     * expirationDate is Any? because it goes through the DATE custom scalar adapter, whose output
     * type decides the runtime value.
     */
    data class RecToken(val __typename: String, val expirationDate: Any?, val token: String?) {
        fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
            override fun a(writer: ResponseWriter) {
                writer.c(GetUserRecTokenQuery2.RecToken.FIELDS[0], __typename)
                // The cast depends on FIELDS[1] being built with ResponseField.b; reordering
                // FIELDS makes it throw ClassCastException.
                writer.a(GetUserRecTokenQuery2.RecToken.FIELDS[1] as ResponseField.CustomTypeField, expirationDate)
                writer.c(GetUserRecTokenQuery2.RecToken.FIELDS[2], token)
            }
        }

        companion object {
            private val FIELDS = arrayOf(
                ResponseField.h(
                    "__typename", "__typename", null, false, null),
                ResponseField.b(
                    "expirationDate",
                    "expirationDate",
                    null,
                    true,
                    ScalarKind.DATE,
                    null
                ),
                ResponseField.h(
                    "token", "token", null, true, null)
            )

            operator fun invoke(reader: ResponseReader): GetUserRecTokenQuery2.RecToken = reader.run {
                // Reads in FIELDS order. Only __typename is forced non-null, so a missing token or
                // date gives null.
                RecToken(
                    j(FIELDS[0])!!, f(FIELDS[1] as ResponseField.CustomTypeField), j(
                        FIELDS[2]))
            }
        }
    }
}

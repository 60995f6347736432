/*
 * Describes a GraphQL query that takes no variables and selects a media service license token with
 * its expiration date, then maps the JSON reply into nested data classes. Requests are built by
 * the composeRequestBody overloads from the minified QUERY_DOCUMENT. Responses go through the
 * parse overloads into SimpleOperationResponseParser, which uses
 * MediaServiceLicenseTokenQueryMapper to call Data.fromReader, then Tokens.fromReader, then
 * MediaServiceLicenseToken.fromReader. Each nested class keeps a private FIELDS array whose
 * positions are shared by its fromReader and createMarshaller, so reading and writing follow one
 * field layout.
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
import com.garlemex.sdk.internal.customtype.ScalarKind

class MediaServiceLicenseTokenQuery : Query<MediaServiceLicenseTokenQuery.Data, MediaServiceLicenseTokenQuery.Data, Operation.Variables> {

    /**
     * Innermost response object: expirationDate stays as whatever the DATE scalar adapter
     * produced, hence Any?, and token may be null.
     */
    data class MediaServiceLicenseToken(
        val __typename: String,
        val expirationDate: Any?,
        val token: String?
    ) {
        /**
         * Writes the three fields back in FIELDS order; reordering FIELDS means updating this
         * method and fromReader, since both use fixed indices.
         */
        fun createMarshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller {
                it.writeString(FIELDS[0], this.__typename)
                // The cast holds only while FIELDS[1] stays the forCustomType entry.
                it.writeCustom(FIELDS[1] as ResponseField.CustomTypeField, this.expirationDate)
                it.writeString(FIELDS[2], this.token)
            }
        }

        companion object {
            /**
             * The fourth argument marks a field as optional: __typename is required, while
             * expirationDate and token may be null.
             */
            private val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forCustomType(
                    "expirationDate",
                    "expirationDate",
                    null,
                    true,
                    ScalarKind.DATE,
                    null
                ),
                ResponseField.forString("token", "token", null, true, null)
            )

            fun fromReader(reader: ResponseReader): MediaServiceLicenseTokenQuery.MediaServiceLicenseToken {
                return MediaServiceLicenseTokenQuery.MediaServiceLicenseToken(
                    __typename = reader.readString(FIELDS[0])!!,
                    expirationDate = reader.readCustomType<Any>(FIELDS[1] as ResponseField.CustomTypeField),
                    token = reader.readString(FIELDS[2])
                )
            }
        }
    }
    /**
     * Wrapper under the tokens root field; a null mediaServiceLicenseToken is kept as null rather
     * than failing the parse.
     */
    data class Tokens(
        val __typename: String,
        val mediaServiceLicenseToken: MediaServiceLicenseToken?
    ) {
        fun createMarshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller {
                it.writeString(FIELDS[0], this.__typename)
                // When the token is absent, the safe call passes a null marshaller, so the field
                // is written out as null.
                it.writeObject(FIELDS[1], this.mediaServiceLicenseToken?.createMarshaller())
            }
        }

        companion object {
            private val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject("mediaServiceLicenseToken", "mediaServiceLicenseToken", null, true, null)
            )

            fun fromReader(reader: ResponseReader): MediaServiceLicenseTokenQuery.Tokens {
                return MediaServiceLicenseTokenQuery.Tokens(
                    __typename = reader.readString(FIELDS[0])!!,
                    mediaServiceLicenseToken = reader.readObject<MediaServiceLicenseTokenQuery.MediaServiceLicenseToken>(FIELDS[1]) {
                        // Runs only for a present nested object; for a null value readObject
                        // yields null and this lambda is skipped.
                        MediaServiceLicenseToken.fromReader(it)
                    }
                )
            }
        }
    }

    /**
     * Root of the result; tokens is required, so the !! in fromReader turns a null tokens field
     * into an exception for the whole parse.
     */
    data class Data(val tokens: Tokens) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller {
                it.writeObject(FIELDS[0], this.tokens.createMarshaller())
            }
        }

        companion object {
            private val FIELDS: Array<ResponseField> =
                arrayOf(ResponseField.forObject("tokens", "tokens", null, false, null))

            fun fromReader(reader: ResponseReader): Data {
                return Data(
                    tokens = reader.readObject<Tokens>(FIELDS[0]) { Tokens.fromReader(it) }!!
                )
            }
        }
    }

    /**
     * Returns a new mapper on each call; it only forwards to Data.fromReader.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return MediaServiceLicenseTokenQueryMapper()
    }

    /**
     * Every other parse overload ends here; the adapters passed in decide how custom scalars such
     * as expirationDate are decoded.
     */
    override fun parse(source: okio.BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): com.apollographql.apollo.api.Response<Data> =
        com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Copies the bytes into a fresh Buffer so the source-based overload can read them.
     */
    override fun parse(byteString: okio.ByteString, scalarTypeAdapters: ScalarTypeAdapters): com.apollographql.apollo.api.Response<Data> =
        parse(okio.Buffer().write(byteString), scalarTypeAdapters)

    /**
     * Falls back to ScalarTypeAdapters.DEFAULT when the caller supplies no adapters.
     */
    override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    override fun parse(byteString: okio.ByteString): com.apollographql.apollo.api.Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * Positional arguments follow the named overload below: false disables automatic persisted
     * queries and true includes the query text.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): okio.ByteString =
        OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    override fun composeRequestBody(): okio.ByteString =
        OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ) = OperationRequestBodyComposer.compose(
        operation = this,
        autoPersistQueries = autoPersistQueries,
        withQueryDocument = withQueryDocument,
        scalarTypeAdapters = scalarTypeAdapters
    )

    /**
     * Constant for every instance, since this query has no variables to vary it.
     */
    override fun operationId(): String =
        "454483400685111c32918dbcb74dc7551cfb130f1fcfeee8adc39b2c6a5ee68b"

    /**
     * Data is also the wrapped type, so the value passes through unconverted.
     */
    override fun wrapData(data: MediaServiceLicenseTokenQuery.Data?): MediaServiceLicenseTokenQuery.Data? = data

    /**
     * The query declares no arguments, so the request carries empty variables.
     */
    override fun variables(): Operation.Variables = Operation.EMPTY_VARIABLES

    companion object {
        /**
         * Minified once when the companion object loads; its selection set must stay aligned with
         * the FIELDS arrays, or the reader will look up fields the response lacks.
         */
        private val QUERY_DOCUMENT =
            QueryDocumentMinifier.minify(
                """
                query GetUserMediaServiceLicenseToken {
                  tokens {
                    __typename
                    mediaServiceLicenseToken {
                      __typename
                      expirationDate
                      token
                    }
                  }
                }
                """.trimIndent()
            )

        /**
         * Matches the operation name declared in QUERY_DOCUMENT.
         */
        private val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "GetUserMediaServiceLicenseToken"
        }
    }

    override fun name(): OperationName = OPERATION_NAME
}

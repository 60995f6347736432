/*
 * Describes a GraphQL query with no arguments for the current user's tokens and live token, and
 * turns its response into typed values. parse hands the response to SimpleOperationResponseParser,
 * which uses responseFieldMapper (a QueryDataMapper) to call Data.read. Data.read reads Tokens,
 * and Tokens.read reads LiveToken. Each nested class keeps a private fields array that both its
 * read and its marshaller index by position, so the array, both methods and the query text must
 * change together.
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

/**
 * GraphQL query fetching the current user's live token.
 */
class GetUserLiveTokenQuery :
  Query<GetUserLiveTokenQuery.Data, GetUserLiveTokenQuery.Data, Operation.Variables> {
  companion object {
    /**
     * Minified once when the class loads. Its selection tree (tokens, then liveToken with
     * expirationDate and token, each with __typename) must match the fields arrays read below.
     */
    private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      "query GetUserLiveToken {\n" +
        "  tokens {\n" +
        "    __typename\n" +
        "    liveToken {\n" +
        "      __typename\n" +
        "      expirationDate\n" +
        "      token\n" +
        "    }\n" +
        "  }\n" +
        "}"
    )

    private val OPERATION_NAME = object : OperationName {
      override fun name(): String {
        return "GetUserLiveToken"
      }
    }
  }

  override fun name(): OperationName = OPERATION_NAME

  /**
   * A new QueryDataMapper is made on each call; it holds no state and delegates to Data.read.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = QueryDataMapper()

  override fun parse(source: okio.BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): com.apollographql.apollo.api.Response<Data> =
      com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  override fun parse(byteString: okio.ByteString, scalarTypeAdapters: ScalarTypeAdapters): com.apollographql.apollo.api.Response<Data> =
      parse(okio.Buffer().write(byteString), scalarTypeAdapters)

  /**
   * The overloads without adapters use ScalarTypeAdapters.DEFAULT, so any adapter the caller
   * registered for expirationDate is not applied.
   */
  override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: okio.ByteString): com.apollographql.apollo.api.Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Passes false for autoPersistQueries and true for withQueryDocument, so the query text is
   * included in the body.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): okio.ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): okio.ByteString =
      OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun operationId(): String = "a943688ab2c8af7b1d5058c5b927f87077573f2fe991b81b929314177cf45f2d"

  /**
   * Data is both the response type and the wrapped type, so it is returned unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun variables(): Operation.Variables = Operation.EMPTY_VARIABLES

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(
    this, autoPersistQueries, withQueryDocument,
    scalarTypeAdapters
  )

  /**
   * Root of the response; tokens is non-null, matching its field declared with optional false.
   */
  data class Data(val tokens: Tokens) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller {
      return object : ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter) {
          writer.writeObject(fields[0], tokens.marshaller())
        }
      }
    }

    companion object {
      private val fields = arrayOf(
        ResponseField.forObject("tokens", "tokens", null, false, null)
      )

      /**
       * Throws NullPointerException at !! if the response has no tokens object.
       */
      fun read(reader: ResponseReader): Data {
        return Data(
          tokens = reader.readObject(fields[0]) { reader ->
            Tokens.read(reader)
          }!!
        )
      }
    }
  }

  /**
   * liveToken is nullable because its field is declared optional, so a response without it still
   * parses.
   */
  data class Tokens(val __typename: String, val liveToken: LiveToken?) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller {
          writer ->
        writer.writeString(fields[0], __typename)
        // When liveToken is null, null is passed as the marshaller.
        writer.writeObject(fields[1], liveToken?.marshaller())
      }
    }

    companion object {
      private val fields = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("liveToken", "liveToken", null, true, null)
      )

      fun read(reader: ResponseReader): Tokens {
        return Tokens(
            __typename = reader.readString(fields[0])!!,
            liveToken = reader.readObject(fields[1]) { reader ->
              LiveToken.read(reader)
            }
        )
      }
    }
  }

  /**
   * expirationDate is typed Any? because it is the custom DATE scalar, whose decoded type comes
   * from the adapter in use; token may be null.
   */
  data class LiveToken(val __typename: String, val expirationDate: Any?, val token: String?) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller {
          writer ->
        writer.writeString(fields[0], __typename)
        // The cast holds because fields[1] is built with forCustomType.
        writer.writeCustom(fields[1] as ResponseField.CustomTypeField, expirationDate)
        writer.writeString(fields[2], token)
      }
    }

    companion object {
      private val fields = arrayOf(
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

      /**
       * A missing __typename throws at !!, while expirationDate and token stay null when absent.
       */
      fun read(reader: ResponseReader): LiveToken {
        return LiveToken(
            __typename = reader.readString(fields[0])!!,
            expirationDate = reader.readCustomType<Any>(fields[1] as ResponseField.CustomTypeField),
            token = reader.readString(fields[2])
        )
      }
    }
  }
}

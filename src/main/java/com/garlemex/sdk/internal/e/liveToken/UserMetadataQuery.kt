/*
 * Describes a GraphQL query that takes no variables and selects me and its user's id and name,
 * then maps the JSON reply into Data, Me and User. Requests are built by the composeRequestBody
 * overloads from the minified QUERY_DOCUMENT. Responses pass through the parse overloads into
 * SimpleOperationResponseParser, which uses UserMetadataDataMapper to call Data.fromReader, which
 * in turn calls Me.fromReader and User.fromReader. Each nested class keeps a private FIELDS array
 * whose indices are shared by its fromReader and createMarshaller.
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

class UserMetadataQuery
  : Query<UserMetadataQuery.Data, UserMetadataQuery.Data, Operation.Variables> {
  // Returns a new UserMetadataDataMapper on each call; it only forwards to Data.fromReader.
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = UserMetadataDataMapper()

  // All other parse overloads funnel here; the adapters given decide how the ID scalar in User is
  // decoded.
  override fun parse(source: okio.BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): com.apollographql.apollo.api.Response<Data> =
      com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  // Byte input is copied into a fresh Buffer and handed to the source-based overload.
  override fun parse(byteString: okio.ByteString, scalarTypeAdapters: ScalarTypeAdapters): com.apollographql.apollo.api.Response<Data> =
      parse(okio.Buffer().write(byteString), scalarTypeAdapters)

  override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: okio.ByteString): com.apollographql.apollo.api.Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  // Per the named overload below, false disables automatic persisted queries and true includes the
  // query text.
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

  // Fixed for every instance, since the query has no variables.
  override fun operationId(): String =
      "db3aabcf05a60825e673839251b1937e4dcd5512ad69ade838e1336b1fcaef58"

  override fun wrapData(data: Data?): Data? = data

  override fun variables(): Operation.Variables = Operation.EMPTY_VARIABLES

  // All three fields are required; fromReader throws rather than leaving any of them null.
  data class User(
    val __typename: String,
    val id: String,
    val name: String
  ) {
    fun createMarshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller {
            it.writeString(FIELDS[0], this.__typename)
            // The cast is valid only while FIELDS[1] stays the forCustomType entry.
            it.writeCustom(FIELDS[1] as ResponseField.CustomTypeField, this.id)
            it.writeString(FIELDS[2], this.name)
        }
    }

    companion object {
        private val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString(
            "__typename",
            "__typename",
            null,
            false,
            null
        ), ResponseField.forCustomType(
            "id",
            "id",
            null,
            false,
            ScalarKind.ID,
            null
        ), ResponseField.forString(
            "name",
            "name",
            null,
            false,
            null
        ))

        fun fromReader(reader: ResponseReader): User {
            // The ID value is read as Any and cast to String, so the ID adapter must yield a
            // String or a ClassCastException follows; a null __typename, id or name throws
            // NullPointerException.
            return User(reader.readString(FIELDS[0])!!, reader.readCustomType<Any>(FIELDS[1] as ResponseField.CustomTypeField)!! as String, reader.readString(FIELDS[2])!!)
        }
        }
  }


  // user is required inside me, so a null user fails the parse through the !! in fromReader.
  data class Me(val __typename: String, val user: User) {
    fun createMarshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller {
        it.writeString(FIELDS[0], this.__typename)
        it.writeObject(FIELDS[1], this.user.createMarshaller())
      }
    }

    companion object {
      private val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString(
          "__typename",
          "__typename",
          null,
          false,
          null
        ), ResponseField.forObject(
          "user",
          "user",
          null,
          false,
          null
        )
      )

      fun fromReader(reader: ResponseReader): Me {
        return Me(reader.readString(FIELDS[0])!!, reader.readObject<User>(FIELDS[1]){ UserMetadataQuery.User.fromReader(it)}!! )
      }
    }
  }

  // me is optional: a null me in the response gives Data(null), and the marshaller writes null
  // back.
  data class Data(val me: Me?) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller {
        // The let runs only when me is non-null, so no marshaller is created for an absent me.
        it.writeObject(FIELDS[0], this.me?.let { it.createMarshaller() })
      }
    }

    companion object {
      private val FIELDS: Array<ResponseField> =
          arrayOf(ResponseField.forObject("me", "me", null, true, null))

      fun fromReader(reader: ResponseReader): Data {
        // The lambda runs only for a present me object; otherwise readObject yields null.
        return Data(reader.readObject<Me>(FIELDS[0]){
          Me.fromReader(it)
        })
      }
    }
  }

  override fun name(): OperationName = OPERATION_NAME

  companion object {
    /**
     * The selection set must stay aligned with the FIELDS arrays of Me and User.
     */
    private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            """
        query GetUserMetadata {
          me {
            __typename
            user {
              __typename
              id
              name
            }
          }
        }
        """.trimIndent()
    )

    /**
     * Matches the operation name declared in QUERY_DOCUMENT.
     */
    private val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "GetUserMetadata"
    }
  }
}

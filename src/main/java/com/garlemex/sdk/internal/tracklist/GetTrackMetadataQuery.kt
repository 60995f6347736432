/*
 * Builds and decodes one GraphQL query that fetches a track by id together with the TrackMetadata
 * fragment, whose album cover URLs are shaped by a PictureRequest. The two constructor values feed
 * the variables object, which exposes them as a map and also writes them into the request body
 * that composeRequestBody assembles with the minified QUERY_DOCUMENT. On the way back, parse hands
 * the response to Apollo's parser, which builds Data through responseFieldMapper. Decoding then
 * nests Data, Track and Fragments in that order, and each level's marshaller writes the same
 * fields back in the order they were read.
 */
package com.garlemex.sdk.internal.tracklist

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
import com.apollographql.apollo.api.internal.ResponseWriter
import com.garlemex.sdk.internal.customtype.PictureRequest
import com.garlemex.sdk.internal.encodings.TrackMetadata
import okio.ByteString

/**
 * Equality and hashing of this data class cover only trackId and coverPictureRequest, because the
 * variables property is declared in the body rather than the primary constructor.
 */
data class GetTrackMetadataQuery(
  val trackId: String,
  val coverPictureRequest: PictureRequest
) : Query<GetTrackMetadataQuery.Data, GetTrackMetadataQuery.Data, Operation.Variables> {
  /**
   * Returns the fixed OPERATION_ID from the companion, which is the same for every instance
   * whatever its variables.
   */
  override fun operationId(): String = OPERATION_ID

  /**
   * Delegates to Apollo's response parser and passes this query, so the body is mapped through
   * responseFieldMapper into Data.
   */
  override fun parse(source: okio.BufferedSource, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<GetTrackMetadataQuery.Data> =
      com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Wraps the bytes in a fresh Buffer so that the BufferedSource overload does the actual parsing.
   */
  override fun parse(byteString: okio.ByteString, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<GetTrackMetadataQuery.Data> =
      parse(okio.Buffer().write(byteString), scalarTypeAdapters)

  override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<GetTrackMetadataQuery.Data> = parse(source, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: okio.ByteString): com.apollographql.apollo.api.Response<GetTrackMetadataQuery.Data> = parse(byteString, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

  /**
   * Passes autoPersistQueries false and withQueryDocument true, following the three-argument
   * overload's parameter order, so the full query text goes into the body.
   */
  override fun composeRequestBody(scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): okio.ByteString =
      com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): okio.ByteString =
      com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Returns a new map on each call, keyed by the GraphQL variable names, for example trackId
    // mapped to the id string.
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      result["trackId"] = trackId
      result["coverPictureRequest"] = coverPictureRequest
      return result
    }

    override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
      override fun marshal(writer: InputFieldWriter) {
        writer.writeString("trackId", this@GetTrackMetadataQuery.trackId)
        // PictureRequest supplies its own marshaller, so it is written as a nested input object
        // rather than as a scalar.
        writer.writeObject("coverPictureRequest", this@GetTrackMetadataQuery.coverPictureRequest.marshaller())
      }
    }
  }

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  /**
   * Data is both the operation's data type and its wrapped type, so it is returned unchanged, null
   * included.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
    override fun map(responseReader: ResponseReader): Data = Data(responseReader)
  }

  override fun name(): OperationName = OPERATION_NAME

  data class Data(
    val track: Track?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        // When track is null, the safe call skips its marshaller and a null object is written.
        writer.writeObject(responseFields[0], track?.marshaller())
      }
    }

    companion object {
      /**
       * Declares track as nullable, with its trackId argument bound to the query variable named
       * trackId rather than to a literal value.
       */
      private val responseFields: Array<ResponseField> = arrayOf(
        ResponseField.forObject("track", "track", mapOf<String, Any>(
          "trackId" to mapOf<String, Any>(
              "kind" to "Variable",
              "variableName" to "trackId"
            )
          ), true, null)
      )

      operator fun invoke(reader: ResponseReader): Data {
        return reader.run {
          // readObject yields null when the response has no track; otherwise Track is built from
          // the nested reader.
          val trackValue = reader.readObject(responseFields[0]) { reader ->
            Track(reader) }
          Data(
            track = trackValue
          )
        }
      }
    }
  }

  data class Track(
    val __typename: String,
    val `fragments`: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(responseFields[0], __typename)
        // The fragment fields go into the same writer as __typename, so they are flattened into
        // the track object in the order they were read.
        `fragments`?.marshaller()?.marshal(writer)
      }
    }

    companion object {
      private val responseFields: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Track {
        return reader.run {
          // A missing __typename makes !! throw a NullPointerException, so a Track cannot be built
          // without it.
          val __typenameValue = reader.readString(responseFields[0])!!
          // Fragments reads from this same reader because the fragment's fields sit at the track's
          // level in the response, not inside a nested object.
          val fragmentsValue = Fragments(this)
          Track(
            __typename = __typenameValue,
            `fragments` = fragmentsValue
          )
        }
      }
    }

    data class Fragments(
      val `trackMetadata`: TrackMetadata
    ) {
      fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter) {
          writer.writeFragment(`trackMetadata`.marshaller())
        }
      }

      companion object {
        private val responseFields: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): Fragments {
          return reader.run {
            // Reading the fragment's fields is delegated to TrackMetadata.FACTORY; a null result
            // throws a NullPointerException.
            val `trackMetadataValue` = reader.readFragment(responseFields[0]) { reader ->
              TrackMetadata.FACTORY.read(reader) }!!
            Fragments(
              `trackMetadata` = `trackMetadataValue`
            )
          }
        }
      }
    }
  }

  companion object {
    /**
     * Returned by operationId. It is a fixed value and is not derived at runtime from
     * QUERY_DOCUMENT.
     */
    private const val OPERATION_ID: String = "29fee016403bf75a10b35e3391439faeda9866090537525958fb7daee5a3de52"

    /**
     * trimMargin strips the leading bars, and ${'$'} yields a literal dollar sign so the GraphQL
     * variables are not read as Kotlin templates; the text is then minified. coverPictureRequest
     * is used only inside the fragment, as the argument of cover urls.
     */
    private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        """
        |query GetTrackMetadata(${'$'}trackId: String!, ${'$'}coverPictureRequest: PictureRequest!) {
        |  track(trackId: ${'$'}trackId) {
        |    __typename
        |    ... TrackMetadata
        |  }
        |}
        |fragment TrackMetadata on Track {
        |  __typename
        |  id
        |  title
        |  contributorDisplayNames {
        |    __typename
        |    edges {
        |      __typename
        |      node
        |    }
        |  }
        |  duration
        |  album {
        |    __typename
        |    displayTitle
        |    cover {
        |      __typename
        |      urls(pictureRequest: ${'$'}coverPictureRequest)
        |    }
        |  }
        |}
        """.trimMargin()
      )

    /**
     * This name matches the operation name declared in QUERY_DOCUMENT.
     */
    private val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "GetTrackMetadata"
    }
  }
}

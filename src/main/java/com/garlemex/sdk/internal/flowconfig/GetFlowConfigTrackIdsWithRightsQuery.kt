/*
 * Builds an Apollo GraphQL query that fetches one flow config by id, with its tracks and each
 * track's fields from the MinimalQueuableTrackFields fragment, and maps the response into nested
 * data classes. A caller creates the query with an id. Apollo sends the minified QUERY_DOCUMENT
 * and the variables via composeRequestBody. It then calls parse, which runs
 * FlowConfigResponseMapper, and that builds Data, FlowConfig, Track, Track1 and Fragments in turn.
 * Each class reads its fields through its own responseFields array, and its marshaller writes them
 * back in the same order.
 */
package com.garlemex.sdk.internal.flowconfig

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.garlemex.sdk.internal.customtype.ScalarKind
import com.garlemex.sdk.internal.encodings.MinimalQueuableTrackFields
import okio.ByteString

/**
 * Equality and hashing use only flowConfigId, so two instances built with the same id compare
 * equal.
 */
class GetFlowConfigTrackIdsWithRightsQuery(
  val flowConfigId: String
) : Query<GetFlowConfigTrackIdsWithRightsQuery.Data, GetFlowConfigTrackIdsWithRightsQuery.Data, Operation.Variables> {
  /**
   * Built once from flowConfigId when the query is constructed, and marked transient so Java
   * serialization skips the field.
   */
  @Transient
  private val variables: Operation.Variables = FlowConfigVariables(flowConfigId)

  /**
   * Hands the stream to Apollo's SimpleOperationResponseParser, which reads the data through
   * responseFieldMapper. The three other parse overloads all funnel into this one, using
   * ScalarTypeAdapters.DEFAULT when none is given.
   */
  override fun parse(source: okio.BufferedSource, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<GetFlowConfigTrackIdsWithRightsQuery.Data> =
      com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  override fun parse(byteString: okio.ByteString, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<GetFlowConfigTrackIdsWithRightsQuery.Data> =
      parse(okio.Buffer().write(byteString), scalarTypeAdapters)

  override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<GetFlowConfigTrackIdsWithRightsQuery.Data> = parse(source, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: okio.ByteString): com.apollographql.apollo.api.Response<GetFlowConfigTrackIdsWithRightsQuery.Data> = parse(byteString, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

  /**
   * The fixed flags mean these two overloads never ask for automatic persisted queries and always
   * include the query document, unlike the overload below, where the caller chooses both.
   */
  override fun composeRequestBody(scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): okio.ByteString =
      com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): okio.ByteString =
      com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString =
      com.apollographql.apollo.`api`.internal.OperationRequestBodyComposer.compose(this, autoPersistQueries,
      withQueryDocument, scalarTypeAdapters)

  override fun operationId(): String = OPERATION_ID

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Query data needs no wrapping, so the parsed Data is returned unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = FlowConfigResponseMapper()

  override fun variables(): Operation.Variables = variables

  override fun toString(): String = "GetFlowConfigTrackIdsWithRightsQuery(id=$flowConfigId)"

  override fun equals(other: Any?): Boolean = this === other ||
      other is GetFlowConfigTrackIdsWithRightsQuery && this.flowConfigId == other.flowConfigId

  override fun hashCode(): Int = this.flowConfigId.hashCode()

  data class Data(
    /**
     * Get a FlowConfig
     */
    val flowConfig: FlowConfig?
  ) : Operation.Data {
    // A null flowConfig is written as null, which its field declaration permits.
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(responseFields[0], this@Data.flowConfig?.marshaller())
    }

    companion object {
      /**
       * The argument map binds the server argument flowConfigId to the variable named "id", which
       * FlowConfigVariables supplies. The true flag marks flowConfig as nullable, so a null in the
       * response is read as a null field.
       */
      private val responseFields = arrayOf(
        ResponseField.forObject("flowConfig", "flowConfig", mapOf<String, Any>(
          "flowConfigId" to mapOf<String, Any>(
            "kind" to "Variable", 
            "variableName" to "id"
          )
        ), true, null)
      )

      /**
       * Maps the reader's current [ResponseReader]'s value to a [Data] instance.
       */
      operator fun invoke(reader: ResponseReader): Data = Data(
        flowConfig = reader.readObject<FlowConfig>(responseFields[0]) { reader0 ->
          FlowConfig(reader0)
        }
      )
    }
  }

  data class FlowConfig(
    val __typename: String,
    /**
     * FlowConfig identifying unique id
     */
    val id: String,
    /**
     * FlowConfig associated tracks
     */
    val tracks: List<Track>
  ) {
    /**
     * Writes fields in the same order as responseFields: __typename, then id, then tracks, with
     * each track written as a nested object.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(responseFields[0], this@FlowConfig.__typename)
      // The cast is needed because writeCustom accepts only a CustomTypeField; id is an ID scalar
      // carried as a String.
      writer.writeCustom(responseFields[1] as ResponseField.CustomTypeField, this@FlowConfig.id)
      writer.writeList(responseFields[2], this@FlowConfig.tracks) { value, listItemWriter ->
        value?.forEach { value ->
          listItemWriter.writeObject(value.marshaller())
        }
      }
    }

    companion object {
      /**
       * All three fields are declared non-null, and invoke forces each with !!. A missing
       * __typename, id or tracks list, or a null element inside tracks, therefore throws
       * NullPointerException during parsing.
       */
      private val responseFields = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null), 
        ResponseField.forCustomType("id", "id", null, false, ScalarKind.ID, null), 
        ResponseField.forList("tracks", "tracks", null, false, null)
      )

      /**
       * Maps the reader's current [ResponseReader]'s value to a [FlowConfig] instance.
       */
      operator fun invoke(reader: ResponseReader): FlowConfig = FlowConfig(
        __typename = reader.readString(responseFields[0])!!,
        id = reader.readCustomType<String>(responseFields[1] as ResponseField.CustomTypeField)!!,
        tracks = reader.readList<Track>(responseFields[2]) { reader0 ->
          reader0.readObject<Track> { reader1 ->
            Track(reader1)
          }
        }!!.map { it!! }
      )
    }
  }

  /**
   * Wraps one entry of the tracks list, whose inner track may be null.
   */
  data class Track(
    val __typename: String,
    val track: Track1?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(responseFields[0], this@Track.__typename)
      writer.writeObject(responseFields[1], this@Track.track?.marshaller())
    }

    companion object {
      /**
       * The inner track is nullable, so an entry whose track is null still parses, with track set
       * to null.
       */
      private val responseFields = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null), 
        ResponseField.forObject("track", "track", null, true, null)
      )

      /**
       * Maps the reader's current [ResponseReader]'s value to a [Track] instance.
       */
      operator fun invoke(reader: ResponseReader): Track = Track(
        __typename = reader.readString(responseFields[0])!!,
        track = reader.readObject<Track1>(responseFields[1]) { reader0 ->
          Track1(reader0)
        }
      )
    }
  }

  /**
   * Track1 reads __typename and then passes the same reader to Fragments, so the fragment's fields
   * are read from this same JSON object rather than from a nested one.
   */
  data class Track1(
    val __typename: String,
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(responseFields[0], this@Track1.__typename)
      // Fragment fields go into the same writer, which flattens them into this object, as the
      // spread in the query does.
      fragments.marshaller().marshal(writer)
    }

    data class Fragments(
      val minimalQueuableTrackFields: MinimalQueuableTrackFields
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(minimalQueuableTrackFields.marshaller())
      }

      companion object {
        /**
         * The readFragment result is forced non-null with !!, so a null result for a track makes
         * parsing fail.
         */
        private val responseFields = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        /**
         * Maps the reader's current [ResponseReader]'s value to a [Fragments] instance.
         */
        operator fun invoke(reader: ResponseReader): Fragments = Fragments(
          minimalQueuableTrackFields = reader.readFragment<MinimalQueuableTrackFields>(responseFields[0]) { reader0 ->
            MinimalQueuableTrackFields(reader0)
          }!!
        )
      }
    }

    companion object {
      private val responseFields = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null), 
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * Maps the reader's current [ResponseReader]'s value to a [Track1] instance.
       */
      operator fun invoke(reader: ResponseReader): Track1 = Track1(
        __typename = reader.readString(responseFields[0])!!,
        fragments = Fragments(reader)
      )
    }
  }

  /**
   * Both valueMap and marshaller expose the id under the key "id". This must match $id in
   * QUERY_DOCUMENT and the variableName in Data's responseFields, so renaming one without the
   * others breaks the binding.
   */
  class FlowConfigVariables(
    private val flowConfigId: String
  ) : Operation.Variables() {
    /**
     * A new map is built on each call from the stored id.
     */
    override fun valueMap(): Map<String, Any> = mutableMapOf(
      "id" to flowConfigId
    )

    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
      writer.writeString("id", flowConfigId)
    }
  }

  /**
   * The parsing entry point: Apollo calls map with the reader positioned at the response's data
   * object, and Data's invoke takes over from there.
   */
  class FlowConfigResponseMapper : ResponseFieldMapper<Data> {
    override fun map(reader: ResponseReader): Data = Data(reader)
  }

  companion object {
    /**
     * Returned by operationId(); Apollo's request body composer uses it when composeRequestBody is
     * called with autoPersistQueries set to true.
     */
    val OPERATION_ID: String =
        "681ef7f47d67a50743916fc1eb741fc45edec8b1a61a2211b513115db08b6801"

    /**
     * trimMargin strips the "|" prefixes, and minify compacts the text before it is sent. ${'$'}
     * produces a literal $ in the variable syntax. Both fragments must stay in this document
     * because the query spreads MinimalQueuableTrackFields, which in turn spreads
     * FullRightsTrackMediaFields.
     */
    val QUERY_DOCUMENT: String = com.apollographql.apollo.`api`.internal.QueryDocumentMinifier.minify(
      """
      |query GetFlowConfigTrackIdsWithRights(${'$'}id: String!) {
      |  flowConfig(flowConfigId: ${'$'}id) {
      |    __typename
      |    id
      |    tracks {
      |      __typename
      |      track {
      |        __typename
      |        ...MinimalQueuableTrackFields
      |      }
      |    }
      |  }
      |}
      |fragment MinimalQueuableTrackFields on Track {
      |  __typename
      |  id
      |  media {
      |    __typename
      |    ...FullRightsTrackMediaFields
      |  }
      |}
      |fragment FullRightsTrackMediaFields on TrackMedia {
      |  __typename
      |  rights {
      |    __typename
      |    ads {
      |      __typename
      |      available
      |      availableAfter
      |    }
      |    sub {
      |      __typename
      |      available
      |      availableAfter
      |    }
      |    upload {
      |      __typename
      |      available
      |    }
      |  }
      |}
      """.trimMargin()
    )

    /**
     * Returned by name(); it matches the operation name declared in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "GetFlowConfigTrackIdsWithRights"
    }
  }
}

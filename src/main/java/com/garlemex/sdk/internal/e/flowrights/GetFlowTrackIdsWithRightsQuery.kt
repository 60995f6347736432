/*
 * Defines a GraphQL query with no variables that asks for the current user's flow and, for each
 * track in it, the fields of the MinimalQueuableTrackFields fragment. Every parse overload ends in
 * SimpleOperationResponseParser, which uses responseFieldMapper to build the result. That mapper
 * reads the response top-down: QueryData, then MeData, FlowTracks, TrackItem, QueuableTrack and
 * Fragments, each built by its companion invoke from its own FIELDS array. Each level also has a
 * marshaller that writes the same tree back out through the same FIELDS entries. The minified
 * document and operationId are shared constants used when composing the request body.
 */
package com.garlemex.sdk.internal.e.flowrights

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
import com.garlemex.sdk.internal.encodings.MinimalQueuableTrackFields
import okio.ByteString

/**
 * The response data type is given twice because wrapData returns the parsed QueryData unchanged,
 * and Operation.Variables is used because the query takes no arguments.
 */
class GetFlowTrackIdsWithRightsQuery : Query<GetFlowTrackIdsWithRightsQuery.QueryData, GetFlowTrackIdsWithRightsQuery.QueryData, Operation.Variables> {
  /**
   * Name of the operation to be used on request.
   */
  override fun name(): OperationName = operationName

  /**
   * Hash identifying this `query`
   */
  override fun operationId(): String = operationId

  /**
   * String representation of this `query`
   */
  override fun parse(source: okio.BufferedSource, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<GetFlowTrackIdsWithRightsQuery.QueryData> =
      com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Wraps the bytes in an okio Buffer and hands it to the BufferedSource overload, so both input
   * forms go through the same parser.
   */
  override fun parse(byteString: okio.ByteString, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<GetFlowTrackIdsWithRightsQuery.QueryData> =
      parse(okio.Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Uses ScalarTypeAdapters.DEFAULT, so no custom scalar adapters are registered for this parse.
   */
  override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<GetFlowTrackIdsWithRightsQuery.QueryData> = parse(source, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: okio.ByteString): com.apollographql.apollo.api.Response<GetFlowTrackIdsWithRightsQuery.QueryData> = parse(byteString, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

  /**
   * Passes autoPersistQueries = false and withQueryDocument = true (see the three-argument
   * overload), so the body carries the full query document.
   */
  override fun composeRequestBody(scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): okio.ByteString =
      com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): okio.ByteString =
      com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

  override fun queryDocument(): String = queryDocument

  /**
   * Maps the response of this `query` to [QueryData]
   */
  override fun responseFieldMapper(): ResponseFieldMapper<QueryData> = ResponseFieldMapper.invoke {
    // QueryData.invoke is the root of the reader chain, and each nested object is read by its own
    // companion invoke.
    QueryData.invoke(it)
  }

  /**
   * Returns the response data unchanged.
   */
  override fun wrapData(data: QueryData?): QueryData? = data

  /**
   * This query has no variables.
   */
  override fun variables(): Operation.Variables = Operation.EMPTY_VARIABLES

  /**
   * Serializes this operation into its request body
   *
   * @param autoPersistQueries - flag passed on to the request body composer
   * @param withQueryDocument - flag to include the `query` document or not
   * @param scalarTypeAdapters - adapters to map custom scalar types
   * @return the request body
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this@GetFlowTrackIdsWithRightsQuery, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  /**
   * The `me` field is marked optional in FIELDS, so a null or missing `me` parses to null rather
   * than failing.
   */
  data class QueryData(
    public val me: MeData?
  ) : Operation.Data {
    // When `me` is null, a null object is written for the field instead of calling a nested
    // marshaller.
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeObject(QueryData.FIELDS[0], me?.marshaller())
    }

    override fun toString(): String = "Data(me=$me)"

    companion object {
      /**
       * The forObject arguments are response name, field name, arguments, optional and conditions;
       * `true` here marks the field optional.
       */
      private val FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forObject("me", "me", null, true, null)
      )

      /**
       * readObject calls the lambda only for a present object; the nested reader it supplies is
       * scoped to that object's fields.
       */
      operator fun invoke(reader: ResponseReader): QueryData = reader.run {
        QueryData(
        me = readObject<MeData>(FIELDS[0]) { reader ->
          MeData.invoke(reader)
        }
        )
      }

    }
  }

  data class MeData(
    public val typename: String,
    public val flow: FlowTracks?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(MeData.FIELDS[0], typename)
      writer.writeObject(MeData.FIELDS[1], flow?.marshaller())
    }

    override fun toString(): String = "Me(__typename=$typename, flow=$flow)"

    companion object {
      private val FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forObject("flow", "flow", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): MeData = reader.run {
        MeData(
        typename = readString(FIELDS[0])!!,
        flow = readObject<FlowTracks>(FIELDS[1]) { reader ->
          FlowTracks.invoke(reader)
        }
        )
      }

    }
  }

  data class FlowTracks(
    public val typename: String,
    public val tracks: List<TrackItem>
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(FlowTracks.FIELDS[0], typename)
      // The list writer gets a nullable items list, so the `?.` keeps a null list from throwing,
      // while each element is written through its own marshaller.
      writer.writeList(FlowTracks.FIELDS[1], tracks) { items, listItemWriter ->
        items?.forEach {
          item ->
          listItemWriter.writeObject(item.marshaller())
        }

      }
    }

    override fun toString(): String = "Flow(__typename=$typename, tracks=$tracks)"

    companion object {
      /**
       * `tracks` is declared non-optional, matching the non-null List in the constructor.
       */
      private val FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forList("tracks", "tracks", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): FlowTracks = reader.run {
        FlowTracks(
        typename = readString(FIELDS[0])!!,
        tracks = readList<TrackItem>(FIELDS[1]) { listItemReader ->
          listItemReader.readObject<TrackItem> { reader ->
            TrackItem.invoke(reader)
          }
        }!!.map { it!! }
        )
      }

    }
  }

  /**
   * `track` may be null, for example when the response sends null for that entry.
   */
  data class TrackItem(
    public val typename: String,
    public val track: QueuableTrack?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(TrackItem.FIELDS[0], typename)
      writer.writeObject(TrackItem.FIELDS[1], track?.marshaller())
    }

    override fun toString(): String = "Track(__typename=$typename, track=$track)"

    companion object {
      private val FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forObject("track", "track", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): TrackItem = reader.run {
        TrackItem(
        typename = readString(FIELDS[0])!!,
        track = readObject<QueuableTrack>(FIELDS[1]) { reader ->
          QueuableTrack.invoke(reader)
        }
        )
      }

    }
  }

  data class QueuableTrack(
    public val typename: String,
    public val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(QueuableTrack.FIELDS[0], typename)
      // The fragment's fields are written into the same writer as `__typename`, so they sit at
      // this object's level rather than under a nested key.
      fragments.marshaller().marshal(writer)
    }

    override fun toString(): String = "Track1(__typename=$typename, fragments=$fragments)"

    companion object {
      private val FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forString("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): QueuableTrack = reader.run {
        QueuableTrack(
        typename = readString(FIELDS[0])!!,
        fragments = QueuableTrack.Fragments.invoke(reader)
        )
      }

    }

    /**
     * Groups the fragments spread on the track; here there is only MinimalQueuableTrackFields,
     * whose reader and marshaller are defined elsewhere.
     */
    data class Fragments(
      public val minimalQueuableTrackFields: MinimalQueuableTrackFields
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
        writer.writeFragment(minimalQueuableTrackFields.marshaller())
      }

      companion object {
        /**
         * forFragment is keyed on `__typename`, so the readFragment call in invoke uses that field
         * of the same object.
         */
        private val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          Fragments(
          minimalQueuableTrackFields = readFragment<MinimalQueuableTrackFields>(FIELDS[0]) { reader ->
            MinimalQueuableTrackFields.invoke(reader)
          }!!
          )
        }

      }
    }
  }

  companion object {
    /**
    * Hash identifying this `operation`
    */
    private const val operationId: String = "8bc8b4059902f5b911c12db8f739e0677dfe635f492bf3a145b2cc1cc3438ee0"

    /**
    * Query document as String
    */
    private val queryDocument: String = QueryDocumentMinifier.minify("""
    |query GetFlowTrackIdsWithRights {
    |  me {
    |    __typename
    |    flow {
    |      __typename
    |      tracks {
    |        __typename
    |        track {
    |          __typename
    |          ...MinimalQueuableTrackFields
    |        }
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
    """.trimMargin())

    /**
    * Name of the `operation` that is being executed
    */
    private val operationName: OperationName = object : OperationName {
      // This name matches the operation name declared in queryDocument.
      override fun name(): String = "GetFlowTrackIdsWithRights"
    }

  }
}

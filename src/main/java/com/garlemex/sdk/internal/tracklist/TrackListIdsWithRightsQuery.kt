/*
 * Defines a GraphQL query that fetches one page of tracks for a given list of track ids and maps
 * the JSON response into nested data classes. Apollo's parser calls responseFieldMapper, which
 * builds Data; Data.fromReader then descends through Tracks2, PageInfo2, Edge and Node, and each
 * reads its fields in the order of its RESPONSE_FIELDS array. The marshaller methods walk the same
 * tree in the other direction to write a parsed result back out. Paging is driven by the
 * variables: batchSize becomes the "first" argument and cursor becomes "after", and the
 * PaginationInformation fragment requests hasNextPage and endCursor.
 */
package com.garlemex.sdk.internal.tracklist

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.garlemex.sdk.internal.encodings.MinimalQueuableTrackFields
import com.garlemex.sdk.internal.encodings.PaginationInformation
import okio.ByteString

/**
 * A list of track Ids with their rights corresponding to a set of track IDs.
 *
 * @param trackIds the ids of the tracks to query.
 * @param batchSize the maximum number of tracks retrieved in this request.
 * @param cursor to be used for pagination.
 */
data class TrackListIdsWithRightsQuery(val trackIds: List<String>, val batchSize: Int, val cursor: Input<String>) : Query<TrackListIdsWithRightsQuery.Data, TrackListIdsWithRightsQuery.Data, Operation.Variables> {
  /**
   * Returns the shared companion object, so every instance reports the same name,
   * "GetTrackListIdsWithRights".
   */
  override fun name(): OperationName = OPERATION_NAME

  /**
   * Hands the body to Apollo's SimpleOperationResponseParser, which reads the JSON and builds Data
   * through responseFieldMapper.
   */
  override fun parse(source: okio.BufferedSource, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<TrackListIdsWithRightsQuery.Data> =
      com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Wraps the bytes in an okio Buffer so that parsing goes through the BufferedSource overload
   * above.
   */
  override fun parse(byteString: okio.ByteString, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<TrackListIdsWithRightsQuery.Data> =
      parse(okio.Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Uses ScalarTypeAdapters.DEFAULT, so no custom scalar mappings are applied while parsing.
   */
  override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<TrackListIdsWithRightsQuery.Data> = parse(source, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: okio.ByteString): com.apollographql.apollo.api.Response<TrackListIdsWithRightsQuery.Data> = parse(byteString, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

  /**
   * With autoPersistQueries false and withQueryDocument true, the request body carries the full
   * query text and not only the operation id.
   */
  override fun composeRequestBody(scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): okio.ByteString =
      com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): okio.ByteString =
      com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Returns the per-instance variables object, which is built when the instance is constructed.
   */
  override fun variables(): Operation.Variables = variables

  /**
   * Data is both the response type and the wrapped type, so the value is passed through unchanged.
   */
  override fun wrapData(`data`: TrackListIdsWithRightsQuery.Data?): TrackListIdsWithRightsQuery.Data? = data

  override fun responseFieldMapper(): ResponseFieldMapper<TrackListIdsWithRightsQuery.Data> = ResponseFieldMapper {
      Data.fromReader(it)
  }

  /**
   * The only overload that lets the caller choose the persisted-query flags; the other two
   * overloads fix them to false and true.
   */
  override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean,
      scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries,
      withQueryDocument, scalarTypeAdapters)

  override fun toString(): String =
      "GetTrackListIdsWithRightsQuery(trackIds=$trackIds, batchSize=$batchSize, cursor=$cursor)"

  /**
   * The data returned by the query.
   *
   * @param tracks the requested tracks, with their pagination information.
   */
  data class Data(
    val tracks: Tracks2
  ) : Operation.Data {
    /**
     * Writes the tracks object under the single "tracks" field, and Tracks2.toMarshaller supplies
     * its contents.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
        it.writeObject(RESPONSE_FIELDS[0], tracks.toMarshaller())
      }

    companion object {
      /**
       * Each argument refers to an operation variable by name: "after" is bound to cursor, "first"
       * to batchSize and "trackIds" to trackIds. The false flag marks the field as non-optional.
       */
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forObject("tracks", "tracks",
            mapOf(
          "after" to mapOf(
              "kind" to "Variable",
              "variableName" to "cursor"
          ),
          "first" to mapOf(
              "kind" to "Variable",
              "variableName" to "batchSize"
          ),
          "trackIds" to mapOf(
              "kind" to "Variable",
              "variableName" to "trackIds"
          )
        ), false, null)
      )

      /**
       * readObject yields null when "tracks" is missing or null, and the !! then throws a
       * NullPointerException instead of returning a partial Data.
       */
      fun fromReader(reader: ResponseReader): Data = reader.run {
          val tracks = readObject(RESPONSE_FIELDS[0]) { reader ->
              Tracks2.fromReader(reader)
          }!!

          Data(
              tracks = tracks
          )
      }
    }
  }

  data class Tracks2(
    val typename: String,
    val pageInfo: PageInfo2,
    val edges: List<Edge>
  ) {
    /**
     * Fields are written in the same order as RESPONSE_FIELDS, so index 0 is __typename, index 1
     * is pageInfo and index 2 is edges.
     */
    fun toMarshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
        it.writeString(RESPONSE_FIELDS[0], typename)
        it.writeObject(RESPONSE_FIELDS[1], pageInfo.toMarshaller())
        // Each edge is written as a nested object through its own marshaller, and an empty list
        // writes an empty array.
        it.writeList(RESPONSE_FIELDS[2], edges) { value, listItemWriter ->
            if (value != null) {
              value.forEach { value ->
                listItemWriter.writeObject(value.toMarshaller())
              }
            }
          }
      }

    override fun toString(): String = "Tracks(__typename=$typename, pageInfo=$pageInfo, edges=$edges)"

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("pageInfo", "pageInfo", null, false, null),
        ResponseField.forList("edges", "edges", null, false, null)
      )

      /**
       * All three fields are required, and a missing one throws through !!. For example, an edges
       * array of [edge, null] fails in map { it!! }, while [] yields an empty list.
       */
      fun fromReader(reader: ResponseReader): Tracks2 = reader.run {
          val __typename = readString(RESPONSE_FIELDS[0])!!
          val pageInfo = readObject(RESPONSE_FIELDS[1]) { reader ->
              PageInfo2.fromReader(reader)
          }!!
          val edges = readList(RESPONSE_FIELDS[2]) { reader ->
              reader.readObject { reader ->
                  Edge.fromReader(reader)
              }
          }!!.map { it!! }

          Tracks2(
              typename = __typename,
              pageInfo = pageInfo,
              edges = edges
          )
      }
    }
  }

  /**
   * Holds the page's __typename together with the PaginationInformation fragment data.
   */
  data class PageInfo2(
    val typename: String,
    val fragments: PageInfoFragments
  ) {
    fun toMarshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
        it.writeString(RESPONSE_FIELDS[0], typename)
        // The fragment is marshalled into the same writer, so its fields appear directly inside
        // pageInfo and are not nested under a separate key.
        val fragments = fragments
        fragments.toMarshaller().marshal(it)
      }

    override fun toString(): String = "PageInfo(__typename=$typename, fragments=$fragments)"

    data class PageInfoFragments(
      val paginationInformation: PaginationInformation
    ) {
      fun toMarshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
          it.writeFragment(paginationInformation.marshaller())
        }

      override fun toString(): String = "Fragments(paginationInformation=$paginationInformation)"

      companion object {
        /**
         * readFragment uses this entry to read the PaginationInformation fields from the current
         * pageInfo object.
         */
        private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        fun fromReader(reader: ResponseReader): PageInfoFragments = reader.run {
            // The !! turns a null fragment result into a NullPointerException, so pageInfo must
            // always contain the fragment's fields.
            val paginationInformation = readFragment(RESPONSE_FIELDS[0]) { reader ->
                PaginationInformation.Factory.map(reader)
            }!!

            PageInfoFragments(
                paginationInformation = paginationInformation
            )
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * Only index 0 is read here. The same reader then goes to PageInfoFragments, so the
       * fragment's fields come from this same pageInfo object.
       */
      fun fromReader(reader: ResponseReader): PageInfo2 = reader.run {
          val __typename = readString(RESPONSE_FIELDS[0])!!
          val fragments = PageInfoFragments.fromReader(reader)

          PageInfo2(
              typename = __typename,
              fragments = fragments
          )
      }
    }
  }

  /**
   * One entry in the edges list. node is nullable, so an edge can exist without a track.
   */
  data class Edge(
    val typename: String,
    /**
     * Minimal information about a queuable track: its id and its media rights.
     */
    val node: Node?
  ) {
    fun toMarshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
        it.writeString(RESPONSE_FIELDS[0], typename)
        // A null node is written as a JSON null and not left out.
        it.writeObject(RESPONSE_FIELDS[1], node?.toMarshaller())
      }

    override fun toString(): String = "Edge(__typename=$typename, node=$node)"

    companion object {
      /**
       * The true flag marks node as optional, which matches the nullable property.
       */
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("node", "node", null, true, null)
      )

      fun fromReader(reader: ResponseReader): Edge = reader.run {
          val __typename = readString(RESPONSE_FIELDS[0])!!
          // There is no !! here, so a null node in the response stays null and does not throw.
          val node = readObject(RESPONSE_FIELDS[1]) { reader ->
              Node.fromReader(reader)
          }

          Edge(
              typename = __typename,
              node = node
          )
      }
    }
  }

  /**
   * Carries the track's __typename plus the MinimalQueuableTrackFields fragment, which holds the
   * track id and its media rights.
   */
  data class Node(
    val typename: String,
    /**
     * Fragment with the id and the media rights of the track.
     */
    val fragments: NodeFragments
  ) {
    fun toMarshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
        it.writeString(RESPONSE_FIELDS[0], typename)
        val fragments = fragments
        // As in PageInfo2, the fragment's fields are written into the node object itself.
        fragments.toMarshaller().marshal(it)
      }

    override fun toString(): String = "Node(__typename=$typename, fragments=$fragments)"

    data class NodeFragments(
      val minimalQueuableTrackFields: MinimalQueuableTrackFields
    ) {
      fun toMarshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
          it.writeFragment(minimalQueuableTrackFields.marshaller())
        }

      override fun toString(): String = "Fragments(minimalQueuableTrackFields=$minimalQueuableTrackFields)"

      companion object {
        private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        fun fromReader(reader: ResponseReader): NodeFragments = reader.run {
            // Builds the fragment from the same reader that is positioned on the node, and !!
            // rejects a null result.
            val minimalQueuableTrackFields = readFragment(RESPONSE_FIELDS[0]) { reader ->
                MinimalQueuableTrackFields(reader)
            }!!

            NodeFragments(
                minimalQueuableTrackFields = minimalQueuableTrackFields
            )
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * Reads __typename first and then the fragment, both from the one node object.
       */
      fun fromReader(reader: ResponseReader): Node = reader.run {
          val __typename = readString(RESPONSE_FIELDS[0])!!
          val fragments = NodeFragments.fromReader(reader)

          Node(
              typename = __typename,
              fragments = fragments
          )
      }
    }
  }

  companion object {
    /**
     * A fixed identifier returned by operationId(), which the request composer can use in place of
     * the full document when persisted queries are enabled.
     */
    const val OPERATION_ID: String = "a157c59417f3d7da5793d9b45434d0685b7a646582bf50802a74c02a453dd2eb"

    /**
     * trimMargin strips the leading "|" margins and minify then compacts the whitespace. The
     * ${'$'} escapes produce literal dollar signs inside the raw string. All three fragment
     * definitions are part of the document because the query and its fragments refer to them.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        """
        |query GetTrackListIdsWithRights(${'$'}trackIds: [String!]!, ${'$'}batchSize: Int!, ${'$'}cursor: String) {
        |  tracks(after: ${'$'}cursor, first: ${'$'}batchSize, trackIds: ${'$'}trackIds) {
        |    __typename
        |    pageInfo {
        |      __typename
        |      ...PaginationInformation
        |    }
        |    edges {
        |      __typename
        |      node {
        |        __typename
        |        ...MinimalQueuableTrackFields
        |      }
        |    }
        |  }
        |}
        |fragment PaginationInformation on PageInfo {
        |  __typename
        |  hasNextPage
        |  endCursor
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
     * Must match the operation name declared in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "GetTrackListIdsWithRights"
    }
  }

  override fun operationId(): String = OPERATION_ID

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
      // Builds a fresh map on each call. trackIds and batchSize are always present, and cursor
      // only when it is defined; for example, Input.absent() leaves the key out, while a defined
      // null value sends "cursor": null.
      override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
        this["trackIds"] = trackIds
        this["batchSize"] = batchSize
        // The cursor is only sent when it was given
        if (cursor.defined) {
          this["cursor"] = cursor.value
        }
      }

      override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller {
          // Writes the ids in list order and keeps any duplicates; an empty list is sent as an
          // empty array.
          it.writeList("trackIds") { listItemWriter ->
              trackIds.forEach { value ->
                listItemWriter.writeString(value)
              }
            }
          it.writeInt("batchSize", batchSize)
          // Applies the same defined check as valueMap, so both representations of the variables
          // agree on whether cursor is sent.
          if (cursor.defined) {
            it.writeString("cursor", cursor.value)
          }
        }
    }

}

/*
 * Defines a paged GraphQL query that fetches playback media for a list of track ids and turns the
 * server's JSON reply into nested immutable Kotlin objects. The query class supplies variables,
 * the query text and parse entry points to the Apollo runtime. Replies flow down Data, Tracks,
 * Edge, Node and Media, each reading its own fields through a static map function. Each model also
 * has a marshaller that writes the same shape back out. Page info and media bodies come from
 * shared fragment types read from the same reader position as their parent object.
 */
package com.garlemex.sdk.internal.graphql.tracklist

import com.apollographql.apollo.api.Input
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
import com.garlemex.sdk.internal.customtype.ScalarKind
import com.garlemex.sdk.internal.encodings.MinimalTrackMediaFields2 as MinimalTrackMediaFields
import com.garlemex.sdk.internal.encodings.PaginationInformation
import okio.ByteString

/**
 * Equality and hashing use only the three constructor values, so two queries with the same ids,
 * batch size and cursor compare equal. The cursor is an Apollo Input so callers can tell an unset
 * cursor from a set one.
 */
data class GetTrackMediaListQuery(
  val trackIds: List<String>,
  val batchSize: Int,
  val cursor: Input<String>,
) : Query<GetTrackMediaListQuery.Data, GetTrackMediaListQuery.Data, Operation.Variables> {
  /**
   * Kept out of Java serialization; it is rebuilt from the constructor values, which are the only
   * state it reads.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Example: trackIds ["a","b"], batchSize 20 and an absent cursor give {trackIds=[a,b],
    // batchSize=20}; a defined cursor "x" adds cursor=x to a copy of that map.
    override fun valueMap(): Map<String, Any?> = kotlin.collections.mapOf<String, Any?>(
      "trackIds" to trackIds,
      "batchSize" to batchSize
    ).let {
    // The cursor is only sent when it was explicitly set
    if (cursor.defined) {
      // mapOf returns a read-only map, so a mutable copy is needed before the cursor can be added.
      val result = it.toMutableMap()
      result["cursor"] = cursor.value
      result
    } else {
      it
    }
  }
      // Writes the same variables as valueMap in the same order, and leaves the cursor out under
      // the same condition, so both views of the variables agree.
      override fun marshaller(): InputFieldMarshaller {
        return object : InputFieldMarshaller {
          override fun marshal(writer: InputFieldWriter) {
            // Each id is written as a plain string item, in the caller's list order.
            writer.writeList("trackIds") { listItemWriter ->
              for (_item in trackIds) {
                listItemWriter.writeString(_item)
              }
            }
            writer.writeInt("batchSize", batchSize)
            if (cursor.defined) {
              writer.writeString("cursor", cursor.value)
            }
          }
        }
      }

  }

  /**
   * Fixed identifier the request composer can send in place of the query text.
   */
  override fun operationId(): String = "cff29d63fd67f4c7b64944ac6abf5c3d80eb7f3d1d170f2f1f53fa640a531c92"

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * The query's data and the wrapped data are the same type, so this passes its input through
   * unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { reader ->
    Data.map(reader)
  }

  override fun variables() : Operation.Variables = variables

    /**
     * Parsing is delegated to Apollo's simple parser, which drives responseFieldMapper and
     * therefore Data.map.
     */
    override fun parse(source: okio.BufferedSource, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<GetTrackMediaListQuery.Data> =
        com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * A ByteString is copied into a fresh Buffer so that it can go through the BufferedSource
     * overload.
     */
    override fun parse(byteString: okio.ByteString, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<GetTrackMediaListQuery.Data> =
        parse(okio.Buffer().write(byteString), scalarTypeAdapters)

    /**
     * With no adapters given, the default scalar adapters are used, and these decode the id custom
     * scalar.
     */
    override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<GetTrackMediaListQuery.Data> = parse(source, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

    override fun parse(byteString: okio.ByteString): com.apollographql.apollo.api.Response<GetTrackMediaListQuery.Data> = parse(byteString, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

    /**
     * Composes a body with autoPersist false and the full query document included.
     */
    override fun composeRequestBody(scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): okio.ByteString =
        com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    /**
     * Same as the overload above, but with the default scalar adapters.
     */
    override fun composeRequestBody(): okio.ByteString =
        com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Lets callers choose whether the body auto-persists and whether it carries the query text.
   */
  override fun composeRequestBody(
    autoPersist: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters,
  ): ByteString = OperationRequestBodyComposer.compose(this,autoPersist, withQueryDocument, scalarTypeAdapters)

  /**
   * Root of the reply; its single tracks field is non-null.
   */
  data class Data(
    val tracks: Tracks,
  ) : Operation.Data {
    // Writes tracks under the same ResponseField that map reads it from.
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
              it.writeObject(FIELDS[0], tracks.marshaller())
            }

    companion object {
      /**
       * Each argument is a variable reference rather than a literal, binding after to cursor,
       * first to batchSize and trackIds to trackIds. The argument names differ from the variable
       * names, so this map is the only link between them.
       */
      private val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("tracks", "tracks", mapOf<String, Any>(
          "after" to mapOf<String, Any>(
            "kind" to "Variable",
            "variableName" to "cursor"
          ),
          "first" to mapOf<String, Any>(
            "kind" to "Variable",
            "variableName" to "batchSize"
          ),
          "trackIds" to mapOf<String, Any>(
            "kind" to "Variable",
            "variableName" to "trackIds"
          )
        ), false, null)
          )


      /**
       * A null tracks object fails the !! with a NullPointerException instead of giving a partial
       * Data.
       */
      fun map(reader: ResponseReader): Data = reader.run {
            val tracks = reader.readObject(FIELDS[0]) { reader ->
                      Tracks.map(reader)
                    }!!

            Data(
        tracks = tracks
      )
          }

    }
  }

  /**
   * One page of results: paging state plus the list of edges, kept in reply order.
   */
  data class Tracks(
    val __typename: String,
    val pageInfo: PageInfo,
    val edges: List<Edge>,
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
              it.writeString(FIELDS[0], __typename)

      it.writeObject(FIELDS[1], pageInfo.marshaller())
      // The list writer writes each edge as its own nested object; a null list writes no items.
      it.writeList(FIELDS[2], edges) { value, writer ->
                  value?.forEach {
                    writer.writeObject(it.marshaller())
                  }
                }
    }

    companion object {
      /**
       * Indexes here match the reads in map and the writes in marshaller, so the order must stay
       * in step.
       */
      private val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forObject("pageInfo", "pageInfo", null, false, null),
          ResponseField.forList("edges", "edges", null, false, null)
          )


      /**
       * __typename, pageInfo and edges are all required, and each is checked with !!.
       */
      fun map(reader: ResponseReader): Tracks = reader.run {
            val __typename = reader.readString(FIELDS[0])!!
            val pageInfo = reader.readObject(FIELDS[1]) { reader ->
                      PageInfo.map(reader)
                    }!!

            // Both the list and every element are forced non-null, so one null edge in the reply
            // makes the whole parse throw.
            val edges = reader.readList(FIELDS[2]) { reader ->
                      reader.readObject { reader ->
                  Edge.map(reader)
                }
                    }!!.map { it!! }

            Tracks(
        __typename = __typename,
        pageInfo = pageInfo,
        edges = edges
      )
          }

    }
  }

  /**
   * Paging state for the result list, exposed through the PaginationInformation fragment.
   */
  data class PageInfo(
    val __typename: String,
    val fragments: Fragments,
  ) {
    /**
     * The fragment's fields are written into this same object, not nested under a separate key.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
              it.writeString(FIELDS[0], __typename)

      // Delegating to the fragment marshaller keeps the written shape the same as the shape the
      // fragment reads.
      fragments.marshaller().marshal(it)
    }

    companion object {
      private val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
          )


      /**
       * Reads __typename, then hands the same reader to Fragments, because the fragment's fields
       * sit beside __typename in the JSON.
       */
      fun map(reader: ResponseReader): PageInfo = reader.run {
            val __typename = reader.readString(FIELDS[0])!!
            // Reads the fragment on the reader already positioned on this object.
            val fragments = Fragments.map(reader)

            PageInfo(
        __typename = __typename,
        fragments = fragments
      )
          }

    }

    /**
     * Holds the fragments spread into pageInfo; the only one here is PaginationInformation.
     */
    data class Fragments(
      val paginationInformation: PaginationInformation,
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
        it.writeFragment(paginationInformation.marshaller())
      }

      companion object {
        private val FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
          )


        /**
         * The fragment field has no type conditions, so it is always read, and a null result fails
         * the !!.
         */
        fun map(reader: ResponseReader): Fragments = reader.run {
              val paginationInformation = reader.readFragment(FIELDS[0]) { reader ->
          PaginationInformation.map(reader)
        }!!

              Fragments(
          paginationInformation = paginationInformation
        )
            }

      }
    }
  }

  /**
   * An edge may exist with no node, so consumers must handle a null node.
   */
  data class Edge(
    val __typename: String,
    val node: Node?,
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
              it.writeString(FIELDS[0], __typename)

      // A null node is written as a null object field.
      it.writeObject(FIELDS[1], node?.marshaller())
    }

    companion object {
      private val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forObject("node", "node", null, true, null)
          )


      /**
       * Only __typename is required here; the node read has no !!.
       */
      fun map(reader: ResponseReader): Edge = reader.run {
            val __typename = reader.readString(FIELDS[0])!!
            // Node is declared nullable in FIELDS, so a JSON null yields a null node and no
            // Node.map call.
            val node = reader.readObject(FIELDS[1]) { reader ->
                      Node.map(reader)
                    }

            Edge(
        __typename = __typename,
        node = node
      )
          }

    }
  }

  /**
   * A track entry in the results: its id and its media, which may be absent.
   */
  data class Node(
    val __typename: String,
    val id: String,
    val media: Media?,
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
              it.writeString(FIELDS[0], __typename)

      // The id is a custom scalar, so it goes through the scalar adapters; the cast is needed to
      // reach writeCustom.
      it.writeCustom(FIELDS[1] as ResponseField.CustomTypeField, id)
      it.writeObject(FIELDS[2], media?.marshaller())
    }

    companion object {
      /**
       * The ID kind picks the adapter used to read and write id.
       */
      private val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forCustomType("id", "id", null, false, ScalarKind.ID, null),
          ResponseField.forObject("media", "media", null, true, null)
          )


      /**
       * __typename and id are required, while media may be null, and in that case Media.map is
       * skipped.
       */
      fun map(reader: ResponseReader): Node = reader.run {
            val __typename = reader.readString(FIELDS[0])!!
            // Decoded through the adapter for the ID kind into a String and forced non-null.
            val id = reader.readCustomType<String>(FIELDS[1] as ResponseField.CustomTypeField)!!
            val media = reader.readObject(FIELDS[2]) { reader ->
                      Media.map(reader)
                    }

            Node(
        __typename = __typename,
        id = id,
        media = media
      )
          }

    }
  }

  /**
   * Wraps the media body, whose fields all come from the MinimalTrackMediaFields fragment.
   */
  data class Media(
    val __typename: String,
    val fragments: Fragments,
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
              it.writeString(FIELDS[0], __typename)

      // Writes the fragment fields inline on the media object, mirroring how map reads them.
      fragments.marshaller().marshal(it)
    }

    companion object {
      private val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
          )


      /**
       * As with PageInfo, the fragment reads from this same reader right after __typename.
       */
      fun map(reader: ResponseReader): Media = reader.run {
            val __typename = reader.readString(FIELDS[0])!!
            val fragments = Fragments.map(reader)

            Media(
        __typename = __typename,
        fragments = fragments
      )
          }

    }

    /**
     * Holds the fragment spread into media; the only one is MinimalTrackMediaFields, which is
     * imported under this name.
     */
    data class Fragments(
      val minimalTrackMediaFields: MinimalTrackMediaFields,
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
        it.writeFragment(minimalTrackMediaFields.marshaller())
      }

      companion object {
        private val FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
          )


        /**
         * Reads the fragment unconditionally and requires a non-null result.
         */
        fun map(reader: ResponseReader): Fragments = reader.run {
              val minimalTrackMediaFields = reader.readFragment(FIELDS[0]) { reader ->
          MinimalTrackMediaFields.map(reader)
        }!!

              Fragments(
          minimalTrackMediaFields = minimalTrackMediaFields
        )
            }

      }
    }
  }

  companion object {
    /**
     * The operation name matches the name declared in QUERY_DOCUMENT.
     */
    private val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String {
        return "GetTrackMediaList"
      }
    }

    /**
     * Built once per class load. trimMargin strips the leading bars, ${'$'} puts a literal dollar
     * sign into the raw string, and the result is minified. All four fragments are declared here
     * because the query and the other fragments refer to them. Only cursor is nullable (String),
     * which matches its Input wrapper.
     */
    private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
        |query GetTrackMediaList(${'$'}trackIds: [String!]!, ${'$'}batchSize: Int!, ${'$'}cursor: String) {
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
        |        id
        |        media {
        |          __typename
        |          ...MinimalTrackMediaFields
        |        }
        |      }
        |    }
        |  }
        |}
        |fragment PaginationInformation on PageInfo {
        |  __typename
        |  hasNextPage
        |  endCursor
        |}
        |fragment MinimalTrackMediaFields on TrackMedia {
        |  __typename
        |  id
        |  version
        |  token {
        |    __typename
        |    payload
        |    expiresAt
        |  }
        |  gain
        |  estimatedSizes {
        |    __typename
        |    ...SupportedEncodingsTrackMediaSizes
        |  }
        |  ...FullRightsTrackMediaFields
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
        |fragment SupportedEncodingsTrackMediaSizes on TrackMediaSizes {
        |  __typename
        |  AC4_IMS
        |  FLAC
        |  MP3_320
        |  MP3_128
        |  MP3_MISC
        |}
      """.trimMargin()
    )
  }

}

/*
 * Defines a paged GraphQL query for the worldwide chart's tracks, fetching batchSize tracks after
 * an optional cursor, and maps the JSON reply into nested immutable data classes. The query object
 * gives Apollo's request composer its document, name, id and variables. Its parse overloads pass
 * the response to SimpleOperationResponseParser, which starts at responseFieldMapper and
 * Data.invoke. Each nested companion invoke reads its fields from a ResponseReader in FIELDS order
 * and recurses into the child object, while each marshaller writes the same shape back out. Paging
 * data and per-track data come from the shared PaginationInformation and
 * MinimalQueuableTrackFields fragments, read off the same reader as their parent.
 */
package com.garlemex.sdk.internal.charts

import com.apollographql.apollo.api.Input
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
import com.garlemex.sdk.internal.encodings.PaginationInformation
import okio.ByteString

/**
 * batchSize fills the required $batchSize Int! variable and cursor fills the optional $cursor
 * String variable; together they become the first and after arguments of the tracks field.
 */
class WorldwideChartsTrackIdsQuery(
  val batchSize: Int,
  val cursor: Input<String>
) : Query<WorldwideChartsTrackIdsQuery.Data, WorldwideChartsTrackIdsQuery.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = PagedTracksVariables().also { it.query = this }

  /**
   * Data serves as both the raw and the wrapped type, so parsed data passes through unchanged,
   * null included.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * The response parser calls this to turn the root reader into Data; from there each level's
   * invoke reads its own child objects.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> {
    return ResponseFieldMapper.invoke { reader ->
        Data.invoke(reader)
    }
  }

  /**
   * Every other parse overload ends here: the ByteString forms go through the Buffer wrapper
   * below, and the adapter-less forms supply DEFAULT.
   */
  override fun parse(source: okio.BufferedSource, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<WorldwideChartsTrackIdsQuery.Data> =
      com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into a fresh okio Buffer so they can be read as a BufferedSource.
   */
  override fun parse(byteString: okio.ByteString, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<WorldwideChartsTrackIdsQuery.Data> =
      parse(okio.Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Uses ScalarTypeAdapters.DEFAULT, so no custom scalar adapters apply.
   */
  override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<WorldwideChartsTrackIdsQuery.Data> = parse(source, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: okio.ByteString): com.apollographql.apollo.api.Response<WorldwideChartsTrackIdsQuery.Data> = parse(byteString, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

  /**
   * Fixes autoPersist to false and withQueryDocument to true, the same flags as the no-argument
   * overload below.
   */
  override fun composeRequestBody(scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): okio.ByteString =
      com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): okio.ByteString =
      com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * This general form lets the caller set both flags; the two shorter overloads above fix them to
   * false and true.
   */
  override fun composeRequestBody(autoPersist: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters):
      ByteString = OperationRequestBodyComposer.compose(
      this,
      autoPersist,
      withQueryDocument,
      scalarTypeAdapters
  )

  override fun operationId(): String = OPERATION_ID

  override fun variables(): Operation.Variables = variables

  /**
   * Equality uses only batchSize and cursor, the two constructor values; how two cursors compare
   * depends on Input's own equals.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is WorldwideChartsTrackIdsQuery) return false
    if (batchSize != other.batchSize) return false
    if (cursor != other.cursor) return false
    return true
  }

  override fun hashCode(): Int {
    var result = batchSize
    // For example, batchSize 50 gives 31 * 50 = 1550, plus the cursor's hash code.
    result = 31 * result + cursor.hashCode()
    return result
  }

  override fun name(): OperationName = OPERATION_NAME

  /**
   * The text uses the GraphQL operation name with a Query suffix, not the Kotlin class name.
   */
  override fun toString(): String =
      "GetWorldwideChartsTrackIdsWithRightsQuery(batchSize=$batchSize, cursor=$cursor)"

  /**
   * Root of the reply. charts is nullable, so a null or missing charts field yields Data(charts =
   * null) and does not fail.
   */
  data class Data(
    val charts: Charts?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
        writer.writeObject(FIELDS[0], charts?.marshaller())
    }

    companion object {
      private val FIELDS = arrayOf(ResponseField.forObject("charts", "charts", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): Data {
        return Data(
            charts = reader.readObject(FIELDS[0]) { reader ->
              Charts.invoke(reader)
            }
        )
      }
    }
  }

  data class Charts(
    val __typename: String,
    val worldwide: Worldwide?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(FIELDS[0], __typename)
        writer.writeObject(FIELDS[1], worldwide?.marshaller())
    }

    companion object {
      private val FIELDS = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forObject("worldwide", "worldwide", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): Charts {
        // The !! makes a null or missing __typename throw a NullPointerException instead of
        // building a partial object. The same rule holds in every invoke below.
        val __typename = reader.readString(FIELDS[0])!!
        return Charts(
            __typename = __typename,
            worldwide = reader.readObject(FIELDS[1]) { reader ->
              Worldwide.invoke(reader)
            }
        )
      }
    }
  }

  /**
   * tracks is nullable, so a worldwide object without a tracks page parses with tracks = null.
   */
  data class Worldwide(
    val __typename: String,
    val tracks: Tracks?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(FIELDS[0], __typename)
        writer.writeObject(FIELDS[1], tracks?.marshaller())
    }

    companion object {
      /**
       * The tracks field stores its arguments as variable references: first and after are looked
       * up by the names batchSize and cursor among this operation's variables, not held as literal
       * values.
       */
      private val FIELDS = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forObject("tracks", "tracks", mapOf<String, Any>(
              "first" to mapOf(
                  "kind" to "Variable",
                  "variableName" to "batchSize"
              ),
              "after" to mapOf(
                  "kind" to "Variable",
                  "variableName" to "cursor"
              )
          ), true, null)
      )

      operator fun invoke(reader: ResponseReader): Worldwide {
        val __typename = reader.readString(FIELDS[0])!!
        return Worldwide(
            __typename = __typename,
            tracks = reader.readObject(FIELDS[1]) { reader ->
              Tracks.invoke(reader)
            }
        )
      }
    }
  }

  /**
   * Unlike the objects above it, pageInfo and edges are non-null here, so a page missing either
   * one makes parsing throw.
   */
  data class Tracks(
    val __typename: String,
    val pageInfo: PageInfo,
    val edges: List<Edge>
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(FIELDS[0], __typename)
        writer.writeObject(FIELDS[1], pageInfo.marshaller())
        // Writes each edge as a nested list item. The null check on value only handles the
        // callback's nullable parameter, because edges itself is never null.
        writer.writeList(FIELDS[2], edges) { value, listItemWriter ->
        value?.forEach { value ->
            listItemWriter.writeObject(value.marshaller())
        }
        }
    }

    companion object {
      private val FIELDS = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forObject("pageInfo", "pageInfo", null, false, null),
          ResponseField.forList("edges", "edges", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Tracks {
        val __typename = reader.readString(FIELDS[0])!!
        // A null pageInfo throws at the !!.
        val pageInfo = reader.readObject(FIELDS[1]) { reader ->
            PageInfo.invoke(reader)
        }!!
        // Each list item is read as an object. The outer !! rejects a null list and map { it!! }
        // rejects any null item, so edges never holds nulls. An empty list stays empty.
        val edges = reader.readList(FIELDS[2]) { reader ->
            reader.readObject {  reader_ ->
            Edge.invoke(reader_)
            }
        }!!.map { it!! }
        return Tracks(
            __typename = __typename,
            pageInfo = pageInfo,
            edges = edges
        )
      }
    }
  }

  /**
   * Holds only __typename; hasNextPage and endCursor live in the PaginationInformation fragment,
   * which is read from the same JSON object.
   */
  data class PageInfo(
    val __typename: String,
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(FIELDS[0], __typename)
        // The fragment writes its fields into this same writer, so they come out flat beside
        // __typename and not as a nested object.
        fragments.marshaller().marshal(writer)
    }

    companion object {
      private val FIELDS = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * Fragments.invoke gets this PageInfo's own reader, not a child reader, which is why the
       * fragment sees the same fields.
       */
      operator fun invoke(reader: ResponseReader): PageInfo {
        val __typename = reader.readString(FIELDS[0])!!
        return PageInfo(
            __typename = __typename,
            fragments = Fragments.invoke(reader)
        )
      }
    }

    data class Fragments(
      val paginationInformation: PaginationInformation
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
          writer.writeFragment(paginationInformation.marshaller())
      }

      companion object {
        private val FIELDS = arrayOf(ResponseField.forFragment("__typename", "__typename", null)
        )

        /**
         * readFragment passes the reader to PaginationInformation.Factory.map. A null result
         * throws at the !!, so every PageInfo must carry the fragment's data.
         */
        operator fun invoke(reader: ResponseReader): Fragments {
          return Fragments(
              paginationInformation = reader.readFragment(FIELDS[0]) { reader ->
              PaginationInformation.Factory.map(reader)
              }!!
          )
        }
      }
    }
  }

  /**
   * node is nullable, so an edge without a track is kept with node = null, and code reading edges
   * has to allow for that.
   */
  data class Edge(
    val __typename: String,
    val node: Node?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(FIELDS[0], __typename)
        writer.writeObject(FIELDS[1], node?.marshaller())
    }

    companion object {
      private val FIELDS = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forObject("node", "node", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): Edge {
        val __typename = reader.readString(FIELDS[0])!!
        return Edge(
            __typename = __typename,
            node = reader.readObject(FIELDS[1]) { reader ->
              Node.invoke(reader)
            }
        )
      }
    }
  }

  /**
   * Holds the track's __typename; id and media rights come from MinimalQueuableTrackFields, read
   * off this same reader.
   */
  data class Node(
    val __typename: String,
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(FIELDS[0], __typename)
        // As in PageInfo, the fragment's fields are written flat into this node's writer.
        fragments.marshaller().marshal(writer)
    }

    companion object {
      private val FIELDS = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Node {
        val __typename = reader.readString(FIELDS[0])!!
        return Node(
            __typename = __typename,
            fragments = Fragments.invoke(reader)
        )
      }
    }

    data class Fragments(
      val minimalQueuableTrackFields: MinimalQueuableTrackFields
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
          writer.writeFragment(minimalQueuableTrackFields.marshaller())
      }

      companion object {
        private val FIELDS = arrayOf(ResponseField.forFragment("__typename", "__typename", null)
        )

        /**
         * Passes the shared reader to MinimalQueuableTrackFields. A null result throws, so each
         * non-null node must supply the fragment's fields.
         */
        operator fun invoke(reader: ResponseReader): Fragments {
          return Fragments(
              minimalQueuableTrackFields = reader.readFragment(FIELDS[0]) { reader ->
              MinimalQueuableTrackFields(reader)
              }!!
          )
        }
      }
    }
  }

  companion object {
    /**
     * A fixed constant returned by operationId(); nothing here computes it from QUERY_DOCUMENT at
     * run time.
     */
    private const val OPERATION_ID: String =
        "4feea95980a1ff33646b8d1f8e5175af66d38bd1679d5c8e282d75980c373ff2"

    /**
     * ${'$'} puts a literal dollar sign into the Kotlin string. trimMargin strips the bar margins,
     * then QueryDocumentMinifier compacts the text before queryDocument() returns it.
     * FullRightsTrackMediaFields is reached only through MinimalQueuableTrackFields.
     */
    private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
      |query GetWorldwideChartsTrackIdsWithRights(${'$'}batchSize: Int!, ${'$'}cursor: String) {
      |  charts {
      |    __typename
      |    worldwide {
      |      __typename
      |      tracks(first: ${'$'}batchSize, after: ${'$'}cursor) {
      |        __typename
      |        pageInfo {
      |          __typename
      |          ...PaginationInformation
      |        }
      |        edges {
      |          __typename
      |          node {
      |            __typename
      |            ...MinimalQueuableTrackFields
      |          }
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
     * Returned by name(); its string matches the operation name declared in QUERY_DOCUMENT.
     */
    private val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "GetWorldwideChartsTrackIdsWithRights"
    }
  }
}

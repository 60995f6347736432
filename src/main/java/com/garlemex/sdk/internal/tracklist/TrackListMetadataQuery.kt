/*
 * Describes one paged GraphQL request for metadata on a given set of tracks and turns its reply
 * into nested Kotlin objects. The query object gives its document text, id, name and variables to
 * the Apollo request body composer. A reply is read through DataMapper into Data, then Tracks,
 * Edge and Node, and each type reads its own FIELDS in order. PageInfo and Node pass their
 * fragment-shaped parts to PaginationInformation and TrackMetadata. Every type also has a
 * marshaller that writes it back with the same FIELDS, so the parse code, the marshal code and
 * OPERATION_DOCUMENT must stay in step.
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
import com.garlemex.sdk.internal.customtype.PictureRequest
import com.garlemex.sdk.internal.encodings.PaginationInformation
import com.garlemex.sdk.internal.encodings.TrackMetadata
import okio.ByteString

/**
 * Holds the four query variables. The tracks field receives batchSize as its first argument and
 * cursor as its after argument. A cursor left undefined is not sent at all, so the request carries
 * no after value.
 */
data class TrackListMetadataQuery(
  val trackIds: List<String>,
  val coverPictureRequest: PictureRequest,
  val batchSize: Int,
  val cursor: Input<String>
) : Query<TrackListMetadataQuery.Data, TrackListMetadataQuery.Data, Operation.Variables> {
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = DataMapper()

  /**
   * Reads a raw response by passing this operation to SimpleOperationResponseParser, which walks
   * the data through responseFieldMapper and so through DataMapper and Data.parse.
   */
  override fun parse(source: okio.BufferedSource, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<TrackListMetadataQuery.Data> =
      com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into a fresh Buffer so the byte form shares the BufferedSource path.
   */
  override fun parse(byteString: okio.ByteString, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<TrackListMetadataQuery.Data> =
      parse(okio.Buffer().write(byteString), scalarTypeAdapters)

  /**
   * The overloads without adapters use ScalarTypeAdapters.DEFAULT, so no custom scalar mapping
   * applies.
   */
  override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<TrackListMetadataQuery.Data> = parse(source, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: okio.ByteString): com.apollographql.apollo.api.Response<TrackListMetadataQuery.Data> = parse(byteString, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

  /**
   * The fixed false and true arguments ask for no auto-persist and for the full query document in
   * the body. The three-argument overload below lets callers choose both.
   */
  override fun composeRequestBody(scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): okio.ByteString =
      com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): okio.ByteString =
      com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

  override fun queryDocument(): String = OPERATION_DOCUMENT

  override fun composeRequestBody(autoPersist: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(this, autoPersist, withQueryDocument, scalarTypeAdapters)

  override fun operationId(): String = OPERATION_ID

  /**
   * Data is both the raw type and the wrapped type of this query, so the data passes through
   * unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  // The operation name differs from the class name, so the text is spelled out here.
  override fun toString(): String = "GetTrackListMetadataQuery(trackIds=$trackIds, coverPictureRequest=$coverPictureRequest, batchSize=$batchSize, cursor=$cursor)"

  /**
   * The variables object is built once from the constructor values, which are all vals, so it
   * matches them for the life of the query. Transient keeps it out of Java serialization.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Writes the variables under the names the document declares. trackIds is written as a list of
    // strings, and coverPictureRequest is written through its own input marshaller.
    override fun marshaller(): com.apollographql.apollo.api.internal.InputFieldMarshaller = InputFieldMarshaller { writer ->
      writer.writeList("trackIds") { listItemWriter -> trackIds.forEach {
        listItemWriter.writeString(it) }
      }

      writer.writeObject("coverPictureRequest", coverPictureRequest.marshaller())

      writer.writeInt("batchSize", batchSize)

      // An undefined cursor writes nothing. A defined one writes its value even when that value is
      // null, so the server receives an explicit null.
      if (cursor.defined) {
        writer.writeString("cursor", cursor.value)
      }
    }

    // Uses the same keys and the same cursor rule as the marshaller, but stores the raw objects.
    // For example, coverPictureRequest stays a PictureRequest instead of being written out field
    // by field.
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      result["trackIds"] = trackIds

      result["coverPictureRequest"] = coverPictureRequest

      result["batchSize"] = batchSize

      if (cursor.defined) {
        result["cursor"] = cursor.value
      }

      return result
    }
  }

  data class Data(
    val tracks: Tracks
  ): Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeObject(FIELDS[0], tracks.toMarshaller())
      }
    }

    companion object {
      /**
       * The arguments map binds the tracks field's trackIds, first and after to the variables of
       * those names. The false flag marks tracks as non-nullable.
       */
      val FIELDS = arrayOf(ResponseField.forObject("tracks", "tracks", mapOf(
          "trackIds" to mapOf<String, Any?>(
          "kind" to "Variable",
          "variableName" to "trackIds"),
          "first" to mapOf<String, Any?>(
          "kind" to "Variable",
          "variableName" to "batchSize"),
          "after" to mapOf<String, Any?>(
          "kind" to "Variable",
          "variableName" to "cursor")), false, null))

      fun parse(reader: ResponseReader): Data = reader.run {
        // The non-null assertion throws when tracks is missing from the reply, in line with its
        // non-nullable field.
        val tracks = readObject<Tracks>(FIELDS[0]) { reader -> Tracks.parse(reader) }!!
        Data(tracks)
      }
    }
  }

  data class Tracks(
    val __typename: String,
    val pageInfo: PageInfo,
    val edges: List<Edge>
  ) {
    fun toMarshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(FIELDS[0], __typename)
        writer.writeObject(FIELDS[1], pageInfo.toMarshaller())
        // The list callback receives values as nullable, so the safe call writes nothing for a
        // null list.
        writer.writeList(FIELDS[2], edges) { values, listItemWriter -> values?.forEach {
          listItemWriter.writeObject(it.toMarshaller()) }
        }
        }
    }

    companion object {
      val FIELDS = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forObject("pageInfo", "pageInfo", null, false, null), ResponseField.forList("edges", "edges", null, false, null))

      fun parse(reader: ResponseReader): Tracks = reader.run {
        val __typename = readString(FIELDS[0])!!
        val pageInfo = readObject<PageInfo>(FIELDS[1]) { reader -> PageInfo.parse(reader) }!!
        // Each edge is read as an object, then asserted non-null. A missing list or any null entry
        // throws, so a reply with three edges yields exactly three Edge values or fails.
        val edges = readList<Edge>(FIELDS[2]) { listItemReader -> listItemReader.readObject<Edge> { reader -> Edge.parse(reader) } }!!.map { it!! }
        Tracks(__typename, pageInfo, edges)
      }
    }
  }

  data class PageInfo(
    val __typename: String,
    val fragments: Fragments
  ) {
    fun toMarshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(FIELDS[0], __typename)
        // Fragment fields are written into the same writer as __typename because they sit at the
        // same level of the response object, not in a nested one.
        fragments.toMarshaller().marshal(writer)
        }
    }

    data class Fragments(
      val paginationInformation: PaginationInformation
    ) {
      fun toMarshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller { writer ->
          writer.writeFragment(paginationInformation.marshaller())
        }
      }

      companion object {
        val FIELDS = arrayOf(ResponseField.forFragment("__typename", "__typename", null))

        fun parse(reader: ResponseReader): Fragments = reader.run {
          // The fragment is read against the __typename field, and the PaginationInformation
          // mapper pulls hasNextPage and endCursor from the same reader.
          val paginationInformation = readFragment<PaginationInformation>(FIELDS[0]) { reader -> PaginationInformation.Factory.map(reader) }!!
          Fragments(paginationInformation)
        }
      }
    }

    companion object {
      val FIELDS = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forString("__typename", "__typename", null, false, null))

      fun parse(reader: ResponseReader): PageInfo = reader.run {
        val __typename = readString(FIELDS[0])!!
        // Fragments reads from the PageInfo reader itself, after __typename, and does not open a
        // child object.
        val fragments = Fragments.parse(reader)
        PageInfo(__typename, fragments)
      }
    }
  }

  data class Edge(
    val __typename: String,
    val node: Node?
  ) {
    fun toMarshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(FIELDS[0], __typename)
        // When node is null, a null marshaller is written, which gives the field a null value in
        // the output.
        writer.writeObject(FIELDS[1], node?.toMarshaller())
        }
    }

    companion object {
      /**
       * Node is the only field here declared nullable (true), so a missing node reads as null
       * instead of failing.
       */
      val FIELDS = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forObject("node", "node", null, true, null))

      fun parse(reader: ResponseReader): Edge = reader.run {
        val __typename = readString(FIELDS[0])!!
        // There is no assertion here, so an edge with no node is kept with node set to null.
        val node = readObject<Node>(FIELDS[1]) { reader -> Node.parse(reader) }
        Edge(__typename, node)
      }
    }
  }

  data class Node(
    val __typename: String,
    val fragments: Fragments
  ) {
    fun toMarshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(FIELDS[0], __typename)
        // Works the same way as PageInfo: the TrackMetadata fields are written flat beside
        // __typename.
        fragments.toMarshaller().marshal(writer)
        }
    }

    data class Fragments(
      val trackMetadata: TrackMetadata
    ) {
      fun toMarshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller { writer ->
          writer.writeFragment(trackMetadata.marshaller())
        }
      }

      companion object {
        val FIELDS = arrayOf(ResponseField.forFragment("__typename", "__typename", null))

        fun parse(reader: ResponseReader): Fragments = reader.run {
          val trackMetadata = readFragment<TrackMetadata>(FIELDS[0]) { reader -> TrackMetadata.FACTORY.read(reader) }!!
          Fragments(trackMetadata)
        }
      }
    }

    companion object {
      val FIELDS = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forString("__typename", "__typename", null, false, null))

      fun parse(reader: ResponseReader): Node = reader.run {
        val __typename = readString(FIELDS[0])!!
        // Reads the TrackMetadata fragment from the node's own reader, right after __typename.
        val fragments = Fragments.parse(reader)
        Node(__typename, fragments)
      }
    }
  }

  /**
   * Entry point that the parser calls to turn the root reader into Data.
   */
  class DataMapper : ResponseFieldMapper<Data> {
    override fun map(reader: ResponseReader): Data = Data.parse(reader)
  }

  companion object {
    /**
     * The text is minified once at class load. Its variable names must match those written by the
     * marshaller and valueMap. Its field layout must match each type's FIELDS. coverPictureRequest
     * is used only by the album cover urls inside the TrackMetadata fragment.
     */
    val OPERATION_DOCUMENT: String = QueryDocumentMinifier.minify("query GetTrackListMetadata(\$trackIds: [String!]!, \$coverPictureRequest: PictureRequest!, \$batchSize: Int!, \$cursor: String) {\n" +
            "  tracks(trackIds: \$trackIds, first: \$batchSize, after: \$cursor) {\n" +
            "    __typename\n" +
            "    pageInfo {\n" +
            "      __typename\n" +
            "      ...PaginationInformation\n" +
            "    }\n" +
            "    edges {\n" +
            "      __typename\n" +
            "      node {\n" +
            "        __typename\n" +
            "        ... TrackMetadata\n" +
            "      }\n" +
            "    }\n" +
            "  }\n" +
            "}\n" +
            "fragment PaginationInformation on PageInfo {\n" +
            "  __typename\n" +
            "  hasNextPage\n" +
            "  endCursor\n" +
            "}\n" +
            "fragment TrackMetadata on Track {\n" +
            "  __typename\n" +
            "  id\n" +
            "  title\n" +
            "  contributorDisplayNames {\n" +
            "    __typename\n" +
            "    edges {\n" +
            "      __typename\n" +
            "      node\n" +
            "    }\n" +
            "  }\n" +
            "  duration\n" +
            "  album {\n" +
            "    __typename\n" +
            "    displayTitle\n" +
            "    cover {\n" +
            "      __typename\n" +
            "      urls(pictureRequest: \$coverPictureRequest)\n" +
            "    }\n" +
            "  }\n" +
            "}")
    val OPERATION_ID: String = "54175f2b696ba2a703a60b5fd44d3968870f90ad3710deaa5b78345ab06d3930"
    val OPERATION_NAME: OperationName = object : OperationName {
      // toString uses this operation name too, so a change here should be made there as well.
      override fun name(): String = "GetTrackListMetadata"
    }
  }
}

/*
 * Defines a paged GraphQL query that fetches one album's tracks, at most batchSize of them after
 * an optional cursor, with each track's id and media rights and the page's hasNextPage and
 * endCursor. A caller builds the query from an album id, page size and cursor. The client sends
 * the composeRequestBody output and reads the reply through responseFieldMapper, where Data.parse
 * descends through Album, Tracks, PageInfo, Edge and Node. Each nested class pairs a parse with a
 * marshaller that writes the same fields back in the same order, and both index one private FIELDS
 * array.
 */
package com.garlemex.sdk.internal.albumtracks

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
 * albumId and batchSize are required, matching the String! and Int! variables in QUERY_DOCUMENT.
 * cursor is an Input because $cursor is declared as a nullable String, so it may be left absent or
 * null.
 */
data class GetAlbumTrackIdsQuery(
    val albumId: String,
    val batchSize: Int,
    val cursor: Input<String>
) : Query<GetAlbumTrackIdsQuery.Data, GetAlbumTrackIdsQuery.Data, Operation.Variables> {

  @Transient
  private val variables: Operation.Variables = PagedVariables().also { it.query = this }

  /**
   * Returns a new DataMapper on each call. That mapper holds no state and only delegates to
   * Data.parse.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> {
    return DataMapper()
  }

  override fun parse(source: okio.BufferedSource, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<GetAlbumTrackIdsQuery.Data> =
      com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Wraps the bytes in a fresh okio Buffer so that the BufferedSource overload does the actual
   * parsing.
   */
  override fun parse(byteString: okio.ByteString, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<GetAlbumTrackIdsQuery.Data> =
      parse(okio.Buffer().write(byteString), scalarTypeAdapters)

  /**
   * This overload and the next one parse with ScalarTypeAdapters.DEFAULT, because the document
   * declares no custom scalars that would need other adapters.
   */
  override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<GetAlbumTrackIdsQuery.Data> = parse(source, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: okio.ByteString): com.apollographql.apollo.api.Response<GetAlbumTrackIdsQuery.Data> = parse(byteString, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

  /**
   * The fixed flags are autoPersistQueries = false and withQueryDocument = true, so the body
   * carries the full minified document. The overload below lets callers choose both flags.
   */
  override fun composeRequestBody(scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): okio.ByteString =
      com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): okio.ByteString =
      com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

  override fun queryDocument(): String {
    return QUERY_DOCUMENT
  }

  override fun composeRequestBody(
      autoPersistQueries: Boolean,
      withQueryDocument: Boolean,
      scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString {
    return OperationRequestBodyComposer.compose(
        this,
        autoPersistQueries,
        withQueryDocument,
        scalarTypeAdapters
    );
  }

  override fun operationId(): String {
    return "4d8953d0a2c9ddaf95cd7f04d856e3190af2346ddeb5916fb4cd5d3d4c8acb76"
  }

  /**
   * Data is both the raw and the wrapped result type, so no conversion is needed.
   */
  override fun wrapData(data: Data): Data {
    return data
  }

  override fun variables(): Operation.Variables {
    return variables
  }

  override fun name(): OperationName {
    return OPERATION_NAME
  }

  /**
   * The non-null tracks connection of the requested album.
   */
  data class Album(
      val __typename: String,
      val tracks: Tracks
  ) {
    /**
     * The getter builds a new marshaller on each access. It writes __typename and then tracks, in
     * the order that FIELDS lists them.
     */
    val marshaller: ResponseFieldMarshaller
        get() {
          return ResponseFieldMarshaller { writer ->
            writer.writeString(FIELDS[0], __typename);
            writer.writeObject(FIELDS[1], tracks.marshaller);
          }
        }

    companion object {
      /**
       * The tracks argument map binds first to the batchSize variable and after to the cursor
       * variable. The field's arguments are therefore resolved from this query's variables and are
       * not fixed values.
       */
      private val FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forObject("tracks", "tracks",
              mapOf<String, Any>(
                  "first" to mapOf(
                      "kind" to "Variable", "variableName" to "batchSize"
                  ),
                  "after" to mapOf(
                      "kind" to "Variable", "variableName" to "cursor"
                  )
              ), false, null
          )
      )

      fun parse(reader: ResponseReader): Album {
        return reader.run {
          // Both fields are declared non-optional, so the !! turns a missing __typename or tracks
          // into a NullPointerException and fails the whole parse.
          val __typename = readString(FIELDS[0])!!
          val tracks = readObject<Tracks>(FIELDS[1]) { reader ->
            Tracks.parse(reader)
          }!!

          Album(
              __typename = __typename,
              tracks = tracks
          )
        }
      }
    }
  }

  data class Data(
      val album: Album?
  ) : Operation.Data {
    /**
     * A null album is written as a null object, so parse and marshal round-trip the "album not
     * found" case.
     */
    override fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer -> writer.writeObject(FIELDS[0], album?.marshaller) }
    }

    companion object {
      /**
       * The album field is marked optional (true) and takes its albumId argument from the albumId
       * variable.
       */
      private val FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject("album", "album",
              mapOf<String, Any>(
                  "albumId" to mapOf(
                      "kind" to "Variable", "variableName" to "albumId"
                  )
              ), true, null
          )
      )

      fun parse(reader: ResponseReader): Data {
        return reader.run {
          // Unlike the nested levels, this read has no !!, so a null album yields Data(album =
          // null) instead of an error.
          val album = readObject<Album>(FIELDS[0]) { reader ->
            Album.parse(reader)
          }

          Data(
              album = album
          )
        }
      }
    }
  }

  /**
   * One connection edge. Its node is nullable, so an edge can exist without a track.
   */
  data class Edge(
      val __typename: String,
      val node: GetAlbumTrackIdsQuery.Node?
  ) {
    val marshaller: ResponseFieldMarshaller
        get() {
          return ResponseFieldMarshaller { writer ->
            writer.writeString(FIELDS[0], __typename);
            writer.writeObject(FIELDS[1], node?.marshaller);
          }
        }

    companion object {
      private val FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forObject("node", "node", null, true, null)
      )

      fun parse(reader: ResponseReader): Edge {
        return reader.run {
          val __typename = readString(FIELDS[0])!!
          // A null node is kept as null. Callers must handle edges whose node is missing.
          val node = readObject<GetAlbumTrackIdsQuery.Node>(FIELDS[1]) { reader ->
            GetAlbumTrackIdsQuery.Node.parse(reader)
          }

          Edge(
              __typename = __typename,
              node = node
          )
        }
      }
    }
  }

  data class Node(
      val __typename: String,
      val fragments: Fragments
  ) {
    /**
     * The fragment data is written into the same writer right after __typename and is not nested
     * under its own key, because the fragment's fields sit directly on the node object in the
     * response.
     */
    val marshaller: ResponseFieldMarshaller
        get() {
          return ResponseFieldMarshaller { writer ->
            writer.writeString(FIELDS[0], __typename);
            fragments.marshaller.marshal(writer);
          }
        }

    companion object {
      private val FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * Only FIELDS[0] is read here, and the fragment fields come from the same reader.
       */
      fun parse(reader: ResponseReader): GetAlbumTrackIdsQuery.Node {
        return reader.run {
          val __typename = readString(FIELDS[0])!!
          // Passes this same reader, not a child reader, since MinimalQueuableTrackFields selects
          // fields on the node itself.
          val fragments = Fragments.parse(this)

          GetAlbumTrackIdsQuery.Node(
              __typename = __typename,
              fragments = fragments
          )
        }
      }
    }

    data class Fragments(
        val minimalQueuableTrackFields: MinimalQueuableTrackFields
    ) {
      val marshaller: ResponseFieldMarshaller
          get() {
            return ResponseFieldMarshaller { writer ->
              writer.writeFragment(minimalQueuableTrackFields.marshaller);
            }
          }

      companion object {
        private val FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
        )

        fun parse(reader: ResponseReader): Fragments {
          return reader.run {
            // readFragment's result is forced non-null with !!, so the parse fails with a
            // NullPointerException if the fragment comes back null.
            val minimalQueuableTrackFields = readFragment<MinimalQueuableTrackFields>(FIELDS[0]) { reader ->
              MinimalQueuableTrackFields.Factory.parse(reader)
            }!!

            Fragments(
                minimalQueuableTrackFields = minimalQueuableTrackFields
            )
          }
        }
      }
    }
  }

  data class PageInfo(
      val __typename: String,
      val fragments: Fragments
  ) {
    /**
     * Mirrors Node: __typename is written first, then the PaginationInformation fragment's fields
     * go flat into the same writer.
     */
    val marshaller: ResponseFieldMarshaller
        get() {
          return ResponseFieldMarshaller { writer ->
            writer.writeString(FIELDS[0], __typename);
            fragments.marshaller.marshal(writer);
          }
        }

    companion object {
      private val FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
      )

      fun parse(reader: ResponseReader): PageInfo {
        return reader.run {
          val __typename = readString(FIELDS[0])!!
          // Reuses the PageInfo reader because hasNextPage and endCursor are fields of pageInfo
          // itself.
          val fragments = Fragments.parse(this)

          PageInfo(
              __typename = __typename,
              fragments = fragments
          )
        }
      }
    }

    data class Fragments(
        val paginationInformation: PaginationInformation
    ) {
      val marshaller: ResponseFieldMarshaller
          get() {
            return ResponseFieldMarshaller { writer ->
              writer.writeFragment(paginationInformation.marshaller);
            }
          }

      companion object {
        private val FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
        )

        fun parse(reader: ResponseReader): Fragments {
          return reader.run {
            // As in Node.Fragments, the !! fails the parse if the fragment comes back null.
            val paginationInformation = readFragment<PaginationInformation>(FIELDS[0]) { reader ->
              PaginationInformation.Factory.parse(reader)
            }!!

            Fragments(
                paginationInformation = paginationInformation
            )
          }
        }
      }
    }
  }

  /**
   * One page of the album's tracks: the pagination state plus the edges in response order.
   */
  data class Tracks(
      val __typename: String,
      val pageInfo: PageInfo,
      val edges: List<GetAlbumTrackIdsQuery.Edge>
  ) {
    val marshaller: ResponseFieldMarshaller
        get() {
          return ResponseFieldMarshaller { writer ->
            writer.writeString(FIELDS[0], __typename);
            writer.writeObject(FIELDS[1], pageInfo.marshaller);
            // Writes each edge as a list item by using that edge's own marshaller. The ?. skips
            // the loop when the writer passes a null list.
            writer.writeList(FIELDS[2], edges) { values, listItemWriter ->
              values?.forEach { listItemWriter.writeObject(it.marshaller) }
            };
          }
        }

    companion object {
      private val FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forObject("pageInfo", "pageInfo", null, false, null),
          ResponseField.forList("edges", "edges", null, false, null)
      )

      fun parse(reader: ResponseReader): Tracks {
        return reader.run {
          val __typename = readString(FIELDS[0])!!
          val pageInfo = readObject<PageInfo>(FIELDS[1]) { reader ->
            PageInfo.parse(reader)
          }!!
          // The first !! fails on a null edges list. map { it!! } then fails on any null element,
          // so a reply such as edges [edge, null] makes the whole parse throw a
          // NullPointerException. An empty list parses to an empty edges.
          val edges = readList<GetAlbumTrackIdsQuery.Edge>(FIELDS[2]) { listItemReader ->
            listItemReader.readObject<GetAlbumTrackIdsQuery.Edge> { reader ->
              GetAlbumTrackIdsQuery.Edge.parse(reader)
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
  }

  companion object {
    /**
     * Minified once, when the companion object is initialized. In the raw string, ${'$'} yields a
     * literal $ for GraphQL variables, and trimMargin removes everything up to each leading |. The
     * fragment definitions must stay in the document because the query spreads them by name.
     */
    private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
      |query GetAlbumTrackIds(${'$'}albumId: String!, ${'$'}batchSize: Int!, ${'$'}cursor: String) {
      |  album(albumId: ${'$'}albumId) {
      |    __typename
      |    tracks(first: ${'$'}batchSize, after: ${'$'}cursor) {
      |      __typename
      |      pageInfo {
      |        __typename
      |        ...PaginationInformation
      |      }
      |      edges {
      |        __typename
      |        node {
      |          __typename
      |          ...MinimalQueuableTrackFields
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
     * Supplies the operation's name through name(). It matches the name declared in
     * QUERY_DOCUMENT.
     */
    private val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String {
        return "GetAlbumTrackIds"
      }
    }
  }
}

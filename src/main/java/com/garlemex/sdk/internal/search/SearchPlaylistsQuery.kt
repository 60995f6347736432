/*
 * Describes a paged playlist search as a GraphQL query and maps its response into a tree of
 * immutable result classes: Data holds Search2, which holds Results, then Playlists, which holds
 * PageInfo2 (with its Fragments) and a list of Edge, each with an optional Node. Each class's
 * companion map reads its fields from a ResponseReader and builds its children by calling their
 * map functions, top down. Each marshaller writes the same fields back through a writer, using the
 * same companion FIELDS array and indices, so map and marshaller must be kept in step. Every class
 * compares and hashes by all of its properties.
 */
package com.garlemex.sdk.internal.search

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
import com.garlemex.sdk.internal.customtype.ScalarKind
import com.garlemex.sdk.internal.encodings.PaginationInformation
import okio.ByteString

/**
 * The three constructor values are the operation's inputs: query text, page size and a cursor that
 * may be left unset, matching the $query, $batchSize and $cursor declarations in QUERY_DOCUMENT.
 */
class SearchPlaylistsQuery(val query: String, val batchSize: Int, val cursor: Input<*>) : Query<SearchPlaylistsQuery.Data, SearchPlaylistsQuery.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = PagedQueryVariables(this)

  /**
   * Returns the query text prepared once in the companion, so each call hands back the same
   * string.
   */
  override fun c(): String = QUERY_DOCUMENT

  /**
   * Parsing starts at Data.map, which descends through every nested class's map.
   */
  override fun b(): ResponseFieldMapper<Data> = ResponseFieldMapper.a {
    Data.map(it)
  }

  /**
   * The response data is passed through unchanged because the raw and wrapped data types are both
   * Data.
   */
  override fun f(data: Data?): Data? = data

  /**
   * Delegates building the request body to OperationRequestBodyComposer, forwarding this
   * operation, both flags and the scalar adapters unchanged.
   */
  override fun d(autoPersistQueries: Boolean, withQueryDocument: Boolean,
      scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.a(this, autoPersistQueries, withQueryDocument,
      scalarTypeAdapters)

  override fun g(): Operation.Variables? = variables

  /**
   * A fixed literal that does not depend on the variables, so every instance returns the same
   * value.
   */
  override fun e(): String = "bfcf69677f867d2cbaf8934f3bd9b760106853081845e95790b81352d4f16143"

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Two queries are equal when query, batchSize and cursor all match; cursor is compared with
   * Input's own equals.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is SearchPlaylistsQuery) {
      return false
    }
    val that = other as SearchPlaylistsQuery
    if (this.query != that.query) {
      return false
    }
    if (this.batchSize != that.batchSize) {
      return false
    }
    if (this.cursor != that.cursor) {
      return false
    }
    return true
  }

  override fun hashCode(): Int {
    // Standard 31-multiplier combination in Int arithmetic, which wraps on overflow; for example a
    // query hash of 7, batchSize 20 and a cursor hash of 3 give (7*31+20)*31+3 = 7350.
    return (this.query.hashCode() * 31 + this.batchSize) * 31 + this.cursor.hashCode()
  }

  override fun toString(): String {
    return "GetSearchPlaylistsQuery(query=${query}, batchSize=${batchSize}, cursor=${cursor})";
  }

  /**
   * One search hit; node is nullable, so an edge can carry a typename without a playlist node.
   */
  class Edge(val typename: String, val node: Node?) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.a { writer ->
      writer.c(FIELDS[0], this@Edge.typename)
      // When node is null, null is passed instead of a nested marshaller.
      writer.f(FIELDS[1], this@Edge.node?.marshaller())
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is Edge) {
        return false
      }
      val that = other as Edge
      if (this.typename != that.typename) {
        return false
      }
      if (this.node != that.node) {
        return false
      }
      return true
    }

    override fun hashCode(): Int {
      return this.typename.hashCode() * 31 + (this.node?.hashCode() ?: 0)
    }

    override fun toString(): String {
      return "Edge(__typename=${typename}, node=${node})";
    }

    companion object EdgeCompanion {
      /**
       * The fourth argument is true exactly where the Kotlin property is nullable, as for node
       * here and search in Data; every other field in this query passes false.
       */
      private val FIELDS =
              arrayOf(ResponseField.g.h("__typename", "__typename", null, false, null),
              ResponseField.g.g("node", "node", null, true, null))

      fun map(reader: ResponseReader): Edge {
        // The !! turns a missing __typename into a NullPointerException, so a malformed response
        // fails here rather than producing an Edge.
        val typename = reader.j(FIELDS[0])!!
        // The lambda runs only if the reader supplies a nested object; otherwise node stays null.
        val node = reader.g(FIELDS[1]) {
          Node.map(it)
        }
        return Edge(typename, node)
      }
    }
  }

  /**
   * A result node holding only its typename and id, with id declared as the ID custom scalar.
   */
  class Node(val typename: String, val id: String) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.a { writer ->
      writer.c(FIELDS[0], this@Node.typename)
      // The id field must be cast to CustomTypeField because it was declared with ScalarKind.ID,
      // and this write call takes that field type.
      writer.a(FIELDS[1] as ResponseField.CustomTypeField, this@Node.id)
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is Node) {
        return false
      }
      val that = other as Node
      if (this.typename != that.typename) {
        return false
      }
      if (this.id != that.id) {
        return false
      }
      return true
    }

    override fun hashCode(): Int {
      return this.typename.hashCode() * 31 + this.id.hashCode()
    }

    override fun toString(): String {
      return "Node(__typename=${typename}, id=${id})";
    }

    companion object NodeCompanion {
      private val FIELDS =
              arrayOf(ResponseField.g.h("__typename", "__typename", null, false, null),
              ResponseField.g.b("id", "id", null, false, ScalarKind.ID, null))

      fun map(reader: ResponseReader): Node {
        val typename = reader.j(FIELDS[0])!!
        // The same cast is needed on the read side; a null id fails through !!.
        val id = reader.f<String>(FIELDS[1] as ResponseField.CustomTypeField)!!
        return Node(typename, id)
      }
    }
  }

  /**
   * Page metadata whose fields come from the PaginationInformation fragment held in fragments.
   */
  class PageInfo2(val typename: String, val fragments: Fragments) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.a { writer ->
      writer.c(FIELDS[0], this@PageInfo2.typename)
      // The fragment writes into the same writer rather than under a nested field, mirroring how
      // map reads it from the same reader.
      fragments.marshaller().a(writer)
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is PageInfo2) {
        return false
      }
      val that = other as PageInfo2
      if (this.typename != that.typename) {
        return false
      }
      if (this.fragments != that.fragments) {
        return false
      }
      return true
    }

    override fun hashCode(): Int {
      return this.typename.hashCode() * 31 + this.fragments.hashCode()
    }

    override fun toString(): String {
      return "PageInfo(__typename=${typename}, fragments=${fragments})";
    }

    /**
     * Wraps the PaginationInformation fragment, which per QUERY_DOCUMENT carries hasNextPage and
     * endCursor.
     */
    class Fragments(val paginationInformation: PaginationInformation) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.a { writer ->
        writer.d(this@Fragments.paginationInformation.a())
      }

      override fun equals(other: Any?): Boolean {
        if (this === other) {
          return true
        }
        if (other !is Fragments) {
          return false
        }
        val that = other as Fragments
        if (this.paginationInformation != that.paginationInformation) {
          return false
        }
        return true
      }

      override fun hashCode(): Int {
        return this.paginationInformation.hashCode()
      }

      override fun toString(): String {
        return "Fragments(paginationInformation=${paginationInformation})";
      }

      companion object FragmentsCompanion {
        /**
         * A single fragment entry keyed by __typename; map reads the whole fragment through it.
         */
        private val FIELDS =
                arrayOf(ResponseField.g.d("__typename", "__typename", null))

        fun map(reader: ResponseReader): Fragments {
          // PaginationInformation.Factory.map parses the fragment; the trailing !! throws if
          // nothing is produced.
          val paginationInformation = reader.a(FIELDS[0]) {
            PaginationInformation.Factory.map(it)
          }!!
          return Fragments(paginationInformation)
        }
      }
    }

    companion object PageInfoCompanion {
      private val FIELDS =
              arrayOf(ResponseField.g.h("__typename", "__typename", null, false, null),
              ResponseField.g.h("__typename", "__typename", null, false, null))

      fun map(reader: ResponseReader): PageInfo2 {
        val typename = reader.j(FIELDS[0])!!
        // The fragments are read from the same object as the page info itself.
        val fragments = Fragments.map(reader)
        return PageInfo2(typename, fragments)
      }
    }
  }

  /**
   * One page of playlist results: its typename, the paging cursor information and the edges in
   * response order.
   */
  class Playlists(val typename: String, val pageInfo: PageInfo2, val edges: List<Edge>) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.a { writer ->
      writer.c(FIELDS[0], this@Playlists.typename)
      writer.f(FIELDS[1], this@Playlists.pageInfo.marshaller())
      // The list is written through a per-item writer, and each Edge supplies its own marshaller.
      writer.b(FIELDS[2], this@Playlists.edges) { value, listItemWriter ->
        if (value != null) {
          for (item in value) {
            listItemWriter.c(item.marshaller())
          }
        }
      }
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is Playlists) {
        return false
      }
      val that = other as Playlists
      if (this.typename != that.typename) {
        return false
      }
      if (this.pageInfo != that.pageInfo) {
        return false
      }
      if (this.edges != that.edges) {
        return false
      }
      return true
    }

    override fun hashCode(): Int {
      return (this.typename.hashCode() * 31 + this.pageInfo.hashCode()) * 31 + this.edges.hashCode()
    }

    override fun toString(): String {
      return "Playlists(__typename=${typename}, pageInfo=${pageInfo}, edges=${edges})";
    }

    companion object PlaylistsCompanion {
      private val FIELDS =
              arrayOf(ResponseField.g.h("__typename", "__typename", null, false, null),
              ResponseField.g.g("pageInfo", "pageInfo", null, false, null),
              ResponseField.g.f("edges", "edges", null, false, null))

      fun map(reader: ResponseReader): Playlists {
        val typename = reader.j(FIELDS[0])!!
        val pageInfo = reader.g(FIELDS[1]) {
          PageInfo2.map(it)
        }!!
        // Each list element is parsed as an Edge; a null list or a null element throws via the !!
        // checks, while an empty list gives an empty edges list.
        val edges = reader.k(FIELDS[2]) { listItemReader ->
          listItemReader.d {
            Edge.map(it)
          }
        }!!.map { it!! }
        return Playlists(typename, pageInfo, edges)
      }
    }
  }

  class Results(val typename: String, val playlists: Playlists) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.a { writer ->
      writer.c(FIELDS[0], this@Results.typename)
      writer.f(FIELDS[1], this@Results.playlists.marshaller())
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is Results) {
        return false
      }
      val that = other as Results
      if (this.typename != that.typename) {
        return false
      }
      if (this.playlists != that.playlists) {
        return false
      }
      return true
    }

    override fun hashCode(): Int {
      return this.typename.hashCode() * 31 + this.playlists.hashCode()
    }

    override fun toString(): String {
      return "Results(__typename=${typename}, playlists=${playlists})";
    }

    companion object ResultsCompanion {
      /**
       * The playlists arguments take their values from variables: first from batchSize and after
       * from cursor. These names must match the variable declarations in QUERY_DOCUMENT.
       */
      private val FIELDS =
              arrayOf(ResponseField.g.h("__typename", "__typename", null, false, null),
              ResponseField.g.g("playlists", "playlists",
          mapOf<String, Any>(
          "first" to mapOf<String, Any>(
          "kind" to "Variable",
          "variableName" to "batchSize"),
          "after" to mapOf<String, Any>(
          "kind" to "Variable",
          "variableName" to "cursor")), false, null))

      fun map(reader: ResponseReader): Results {
        val typename = reader.j(FIELDS[0])!!
        // playlists is required, so a missing object throws at the !! instead of leaving Results
        // half built.
        val playlists = reader.g(FIELDS[1]) {
          Playlists.map(it)
        }!!
        return Results(typename, playlists)
      }
    }
  }

  /**
   * Top-level search object; it only wraps Results together with its typename.
   */
  class Search2(val typename: String, val results: Results) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.a { writer ->
      writer.c(FIELDS[0], this@Search2.typename)
      writer.f(FIELDS[1], this@Search2.results.marshaller())
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is Search2) {
        return false
      }
      val that = other as Search2
      if (this.typename != that.typename) {
        return false
      }
      if (this.results != that.results) {
        return false
      }
      return true
    }

    override fun hashCode(): Int {
      return this.typename.hashCode() * 31 + this.results.hashCode()
    }

    override fun toString(): String {
      return "Search(__typename=${typename}, results=${results})";
    }

    companion object SearchCompanion {
      private val FIELDS =
              arrayOf(ResponseField.g.h("__typename", "__typename", null, false, null),
              ResponseField.g.g("results", "results", null, false, null))

      /**
       * Reads __typename first, then results, the same order as in FIELDS and the marshaller.
       */
      fun map(reader: ResponseReader): Search2 {
        val typename = reader.j(FIELDS[0])!!
        val results = reader.g(FIELDS[1]) {
          Results.map(it)
        }!!
        return Search2(typename, results)
      }
    }
  }

  /**
   * Root of the response; as a data class it gets generated equals, hashCode and toString, unlike
   * the hand-written ones in the other classes.
   */
  data class Data(val search: Search2?) : Operation.Data {
    override fun a(): ResponseFieldMarshaller = ResponseFieldMarshaller.a { writer ->
      writer.f(FIELDS[0], this@Data.search?.marshaller())
    }

    companion object DataCompanion {
      /**
       * The search field's query argument is bound to the query variable; the field is marked
       * nullable.
       */
      private val FIELDS =
              arrayOf(ResponseField.g.g("search", "search",
          mapOf<String, Any>(
          "query" to mapOf<String, Any>(
          "kind" to "Variable",
          "variableName" to "query")), true, null))

      fun map(reader: ResponseReader): Data {
        // No !! here, so a response without search yields Data(null) instead of an exception.
        val search = reader.g(FIELDS[0]) {
          Search2.map(it)
        }
        return Data(search)
      }
    }
  }

  companion object SearchPlaylistsQueryCompanion {
    /**
     * The full text of the query and its PaginationInformation fragment, prepared once when the
     * companion is initialized and reused by every instance through c.
     */
    private val QUERY_DOCUMENT: String = QueryDocumentMinifier.a(
            "query GetSearchPlaylists(\$query: String!, \$batchSize: Int!, \$cursor: String) {\n  search(query: \$query) {\n    __typename\n    results {\n      __typename\n      playlists(first: \$batchSize, after: \$cursor) {\n        __typename\n        pageInfo {\n          __typename\n          ...PaginationInformation\n        }\n        edges {\n          __typename\n          node {\n            __typename\n            id\n          }\n        }\n      }\n    }\n  }\n}\nfragment PaginationInformation on PageInfo {\n  __typename\n  hasNextPage\n  endCursor\n}")

    /**
     * The operation name GetSearchPlaylists must match the name declared in QUERY_DOCUMENT.
     */
    private val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String {
        return "GetSearchPlaylists"
      }
    }
  }
}

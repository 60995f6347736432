/*
 * Describes one paged track search as an Apollo query. The search text, page size and optional
 * cursor become request variables, and the response becomes a nested tree of immutable data
 * classes. Parsing flows from DataMapper into Data.read, which descends through Search2, Results
 * and Tracks2, then into PageInfo2 and each Edge down to Node. Every level reads its fields in the
 * order of its own RESPONSE_FIELDS array. Each class also has a marshaller that walks the same
 * tree in the same order to write it back out, and the companion object supplies the text, name
 * and id that queryDocument, name and operationId return.
 */
package com.garlemex.sdk.internal.search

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
import com.garlemex.sdk.internal.customtype.ScalarKind
import com.garlemex.sdk.internal.encodings.PaginationInformation
import okio.ByteString

/**
 * As a data class, two queries with the same text, size and cursor compare equal. The cursor
 * defaults to absent, so a first page is requested without sending any cursor variable.
 */
data class GetSearchTracksQuery(
  val query : String,
  val batchSize : Int,
  val cursor : Input<String> = Input.absent()
) : Query<GetSearchTracksQuery.Data, GetSearchTracksQuery.Data, Operation.Variables> {
  
  /**
   * Transient keeps Java serialization from writing this anonymous object; it reads the enclosing
   * query's properties each time it is used.
   */
  @Transient
  private val variables : Operation.Variables = object : Operation.Variables() {
    override fun marshaller(): InputFieldMarshaller {
      // VariablesMarshaller must write the same keys as valueMap below, including leaving out
      // cursor when it is absent.
      return VariablesMarshaller(this@GetSearchTracksQuery)
    }
    
    override fun valueMap(): Map<String, Any?> {
      val map = mutableMapOf<String, Any?>()
      map["query"] = query
      map["batchSize"] = batchSize
      // Input.absent() leaves defined false, so the key is left out: query "rock" with batchSize
      // 20 gives two entries, and adding Input.fromNullable("c1") gives a third, cursor = "c1".
      if(cursor.defined){
        map["cursor"] = cursor.value
      }
      return map
    }
    
  }
  
  /**
   * Identity, because this query's data type and its wrapped result type are the same Data class.
   */
  fun castData(data : Data?) : Data? = data
  
  /**
   * Apollo uses this mapper to turn the response's data object into Data through Data.read.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = DataMapper()
  
  override fun queryDocument(): String = OPERATION_DOCUMENT
  
  /**
   * Passes the caller's choices about persisted queries and about including the document straight
   * to Apollo's composer.
   */
  override fun composeRequestBody(autoPersistQueries : Boolean , withQueryDocument : Boolean , scalarTypeAdapters : ScalarTypeAdapters) : ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
  
  override fun operationId(): String = OPERATION_ID
  
  override fun wrapData(data : Data?) : Data? = castData(data)
  
  override fun variables() = variables

    /**
     * The shared parser reads the JSON envelope and uses this query's responseFieldMapper to build
     * Data from the data object.
     */
    override fun parse(source: okio.BufferedSource, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<GetSearchTracksQuery.Data> =
        com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Wraps the bytes in a Buffer so they go through the same BufferedSource path as streamed
     * input.
     */
    override fun parse(byteString: okio.ByteString, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<GetSearchTracksQuery.Data> =
        parse(okio.Buffer().write(byteString), scalarTypeAdapters)

    /**
     * These overloads fall back to the default scalar adapters when the caller gives none.
     */
    override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<GetSearchTracksQuery.Data> = parse(source, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

    override fun parse(byteString: okio.ByteString): com.apollographql.apollo.api.Response<GetSearchTracksQuery.Data> = parse(byteString, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

    /**
     * Composes with auto-persist off and the full query document included.
     */
    override fun composeRequestBody(scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): okio.ByteString =
        com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    override fun composeRequestBody(): okio.ByteString =
        com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)
  
  override fun name() = OPERATION_NAME
  
  /**
   * The root of the response; search may be null because its field is marked optional, so a null
   * search yields Data(search = null) rather than failing.
   */
  data class Data( // fields
    val search : Search2?
  ) : Operation.Data {
    override fun marshaller() : ResponseFieldMarshaller {
      // A null search is written out as a null field value.
      return ResponseFieldMarshaller { writer -> // writing fields
        val field = RESPONSE_FIELDS[0]
        writer.writeObject(field, search?.toMarshaller())
      }
    }
    
    companion object {
      
      /**
       * The argument map names the query variable, so Apollo resolves the field's argument from
       * this operation's variables rather than from a literal.
       */
      private val RESPONSE_FIELDS : Array<ResponseField> = arrayOf( // fields
        ResponseField.forObject(
          "search", // key field
          "search", // response field name
          mapOf (
            "query" to mapOf (
              "kind" to "Variable",
              "variableName" to "query"
            )
          ), // arguments
          true , // optional field
          null // condition
        )
      )
      
      /**
       * readObject calls the block only when the search object is present; otherwise search stays
       * null.
       */
      fun read(reader : ResponseReader) = reader.run {
        // fields
        val search = reader.readObject(RESPONSE_FIELDS[0]) { reader ->
          Search2.read(reader)
        }
        Data(
          search = search
        )
      }
      
    }
  }
  /**
   * Both fields are non-null, matching their non-optional response fields.
   */
  data class Search2( // type
    val __typename : String ,
    val results : Results // object type
  ) {
    override fun toString() = "Search(__typename=$__typename, results=$results)"
    fun toMarshaller() : ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer -> // writing fields
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeObject(RESPONSE_FIELDS[1], results.toMarshaller())
      }
    }
    
    companion object {
      
      private val RESPONSE_FIELDS : Array<ResponseField> = arrayOf( // fields
        ResponseField.forString(
          "__typename", // key field
          "__typename", // response field name
          null , // arguments
          false , // optional field
          null // condition
        ) ,
        ResponseField.forObject(
          "results", // key field
          "results", // response field name
          null , // arguments
          false , // optional field
          null // condition
        )
      )
      
      /**
       * Each !! turns a missing __typename or results into a NullPointerException, so a response
       * lacking either fails here.
       */
      fun read(reader : ResponseReader) = reader.run {
        // fields
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val results = reader.readObject(RESPONSE_FIELDS[1]) { reader ->
          Results.read(reader)
        }
        Search2(
          __typename = __typename,
          results = results!!
        )
      }
      
    }
  }
  /**
   * The level that carries the paged tracks connection.
   */
  data class Results( // type
    val __typename : String , // fields
    val tracks : Tracks2
  ) {
    fun toMarshaller() : ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer -> // writing fields
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeObject(RESPONSE_FIELDS[1], tracks.toMarshaller())
      }
    }
    
    companion object {
      
      /**
       * The tracks arguments come from variables: batchSize 20 with cursor "c1" asks for
       * tracks(first: 20, after: "c1").
       */
      private val RESPONSE_FIELDS : Array<ResponseField> = arrayOf( // fields
        ResponseField.forString(
          "__typename", // key field
          "__typename", // response field name
          null , // arguments
          false , // optional field
          null // condition
        ) ,
        ResponseField.forObject(
          "tracks", // key field
          "tracks", // response field name
          mapOf (
            "first" to mapOf (
              "kind" to "Variable",
              "variableName" to "batchSize"
            ),
            "after" to mapOf (
              "kind" to "Variable",
              "variableName" to "cursor"
            )
          ), // arguments
          false , // optional field
          null // condition
        )
      )
      
      /**
       * Fields are read in array order, and a null tracks object throws at the !! below.
       */
      fun read(reader : ResponseReader) = reader.run {
        // fields
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val tracks = reader.readObject(RESPONSE_FIELDS[1]) { reader ->
          Tracks2.read(reader)
        }
        Results(
          __typename = __typename,
          tracks = tracks!!
        )
      }
      
    }
  }
  /**
   * One page of results: its paging data plus the edges in response order.
   */
  data class Tracks2( // type
    val __typename : String , // fields
    val pageInfo : PageInfo2 ,
    val edges : List<Edge>
  ) {
    override fun toString() = "Tracks(__typename=$__typename, pageInfo=$pageInfo, edges=$edges)"
    fun toMarshaller() : ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer -> // writing fields
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeObject(RESPONSE_FIELDS[1], pageInfo.toMarshaller())
        // Each edge is written as one list item in its existing order; a page with no edges writes
        // an empty list.
        writer.writeList(RESPONSE_FIELDS[2], edges) { list, listItemWriter ->
          list?.forEach {
            listItemWriter.writeObject(it.toMarshaller())
          }
        }
      }
    }
    
    companion object {
      
      private val RESPONSE_FIELDS : Array<ResponseField> = arrayOf( // fields
        ResponseField.forString(
          "__typename", // key field
          "__typename", // response field name
          null , // arguments
          false , // optional field
          null // condition
        ) ,
        ResponseField.forObject(
          "pageInfo", // key field
          "pageInfo", // response field name
          null , // arguments
          false , // optional field
          null // condition
        ) ,
        ResponseField.forList(
          "edges", // key field
          "edges", // response field name
          null , // arguments
          false , // optional field
          null // condition
        )
      )
      
      fun read(reader : ResponseReader) = reader.run {
        // fields
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // The !! right after the read makes a missing pageInfo fail before the edges are read.
        val pageInfo = reader.readObject(RESPONSE_FIELDS[1]) { reader ->
          PageInfo2.read(reader)
        }!!
        // Each list item is read as an object; a null item stays null until the mapping below.
        val edges = reader.readList(RESPONSE_FIELDS[2]) { reader ->
          reader.readObject { reader ->
            Edge.read(reader)
          }
        }
        // edges!! fails when the list itself is missing, and it!! fails on any null element, so
        // only a fully populated list, possibly empty, is accepted.
        Tracks2(
          __typename = __typename,
          pageInfo = pageInfo,
          edges = edges!!.map { it!! }
        )
      }
      
    }
  }
  /**
   * Holds pageInfo's own __typename and the fields of the spread fragment.
   */
  data class PageInfo2( // type
    val __typename : String , // fields
    val fragments : Fragments
  ) {
    override fun toString() = "PageInfo(__typename=$__typename, fragments=$fragments)"
    fun toMarshaller() : ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer -> // writing fields
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // The fragment's fields are written into the same writer, so they end up beside __typename
        // in pageInfo and not in a nested object.
        fragments.toMarshaller().marshal(writer)
      }
    }
    
    /**
     * Wraps the fragment spread on pageInfo so its typed value travels with the parent.
     */
    data class Fragments( // fragments
      val paginationInformation : PaginationInformation
    ) {
      fun toMarshaller() : ResponseFieldMarshaller {
        return ResponseFieldMarshaller { writer -> // writing fragment
          writer.writeFragment(paginationInformation.marshaller())
        }
      }
      
      companion object {
        /**
         * A fragment field keyed on __typename, which the reader uses to decide whether to read
         * the fragment.
         */
        private val RESPONSE_FIELDS : Array<ResponseField> = arrayOf( // possible fragments
          ResponseField.forFragment(
            "__typename", // key field
            "__typename", // response field name
            null // condition
          )
        )
        
        /**
         * The fragment is read from the same reader and object as pageInfo, with
         * PaginationInformation.Factory doing the reading.
         */
        fun read(reader : ResponseReader) = reader.run {
          // fragments
          val paginationInformation = reader.readFragment(RESPONSE_FIELDS[0]) { reader ->
            PaginationInformation.Factory.map(reader)
          }
          // A null fragment result throws here, because every pageInfo is expected to carry
          // pagination data.
          Fragments(
            paginationInformation = paginationInformation!!
          )
        }
        
      }
    }
    companion object {
      
      private val RESPONSE_FIELDS : Array<ResponseField> = arrayOf( // fields
        ResponseField.forString(
          "__typename", // key field
          "__typename", // response field name
          null , // arguments
          false , // optional field
          null // condition
        ) ,
        ResponseField.forString(
          "__typename", // key field
          "__typename", // response field name
          null , // arguments
          false , // optional field
          null // condition
        )
      )
      
      /**
       * __typename has to be read before the fragment, which reads from this same pageInfo object.
       */
      fun read(reader : ResponseReader) = reader.run {
        // fields
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // Not a readObject call, because the fragment's fields sit directly in pageInfo.
        val fragments = Fragments.read(reader)
        PageInfo2(
          __typename = __typename,
          fragments = fragments
        )
      }
      
    }
  }
  /**
   * One search hit, whose node may be null because its field is marked optional.
   */
  data class Edge( // type
    val __typename : String ,
    val node : Node? // object type
  ) {
    fun toMarshaller() : ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer -> // writing fields
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        val field = RESPONSE_FIELDS[1]
        // A null node is written out as a null field value.
        writer.writeObject(field, node?.toMarshaller())
      }
    }
    
    companion object {
      
      private val RESPONSE_FIELDS : Array<ResponseField> = arrayOf( // fields
        ResponseField.forString(
          "__typename", // key field
          "__typename", // response field name
          null , // arguments
          false , // optional field
          null // condition
        ) ,
        ResponseField.forObject(
          "node", // key field
          "node", // response field name
          null , // arguments
          true , // optional field
          null // condition
        )
      )
      
      fun read(reader : ResponseReader) = reader.run {
        // fields
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // The node stays null when the response gives null for it; only __typename is required
        // here.
        val node = reader.readObject(RESPONSE_FIELDS[1]) { reader ->
          Node.read(reader)
        }
        Edge(
          __typename = __typename,
          node = node
        )
      }
      
    }
  }
  /**
   * The matched track, carried only by its id.
   */
  data class Node( // type
    val __typename : String , // scalar field
    val id : String
  ) {
    fun toMarshaller() : ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer -> // writing fields
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // The id is written through the ScalarKind.ID custom type, so whatever adapter is
        // registered for that scalar performs the conversion.
        writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
      }
    }
    
    companion object {
      
      private val RESPONSE_FIELDS : Array<ResponseField> = arrayOf( // fields
        ResponseField.forString(
          "__typename", // key field
          "__typename", // response field name
          null , // arguments
          false , // optional field
          null // condition
        ) ,
        ResponseField.forCustomType(
          "id", // key field
          "id", // response field name
          null , // arguments
          false , // optional field
          ScalarKind.ID, // scalar type
          null // condition
        )
      )
      
      fun read(reader : ResponseReader) = reader.run {
        // fields
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // The cast is needed because the array is typed as plain ResponseField, and the adapter
        // for ScalarKind.ID has to produce a String here.
        val id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)
        Node(
          __typename = __typename,
          id = id!!
        )
      }
      
    }
  }
  companion object {
    /**
     * Returns the same name as the operation in the query document.
     */
    private val OPERATION_NAME : OperationName = object : OperationName {
      override fun name(): String {
        return "GetSearchTracks"
      }
    }
    
    /**
     * The fixed value that operationId() returns for this operation.
     */
    private const val OPERATION_ID : String = "b878cb7bfa7ba010058503c0ec3de4f38b3d8af502258e95cdb51974d6ab267a"
    
    /**
     * Minified once when the class loads. The \$ escapes keep the variable names out of Kotlin
     * string templates, $cursor is nullable to match the optional Input, and the fragment
     * definition has to travel with the query because pageInfo spreads it.
     */
    private val OPERATION_DOCUMENT : String = QueryDocumentMinifier.minify(
      "query GetSearchTracks(\$query: String!, \$batchSize: Int!, \$cursor: String) {\n" +
      "  search(query: \$query) {\n" +
      "    __typename\n" +
      "    results {\n" +
      "      __typename\n" +
      "      tracks(first: \$batchSize, after: \$cursor) {\n" +
      "        __typename\n" +
      "        pageInfo {\n" +
      "          __typename\n" +
      "          ...PaginationInformation\n" +
      "        }\n" +
      "        edges {\n" +
      "          __typename\n" +
      "          node {\n" +
      "            __typename\n" +
      "            id\n" +
      "          }\n" +
      "        }\n" +
      "      }\n" +
      "    }\n" +
      "  }\n" +
      "}\n" +
      "fragment PaginationInformation on PageInfo {\n" +
      "  __typename\n" +
      "  hasNextPage\n" +
      "  endCursor\n" +
      "}"
    )
    
  }
}

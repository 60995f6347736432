/*
 * Defines, for the Apollo runtime, a single GraphQL query that fetches the raw track ids of the
 * smart tracklist named by smartTracklistId. The outer class supplies the variables, the minified
 * document, the operation id and the name. Its parse and composeRequestBody overloads delegate to
 * Apollo's SimpleOperationResponseParser and OperationRequestBodyComposer. Reading goes top-down:
 * Data.fromReader reads the nullable smartTracklist through SmartTracklist2.fromReader, which
 * reads __typename and the rawTracks list and builds each element with RawTrack2.fromReader.
 * Marshalling walks the same tree, with each nested type writing through the same FIELDS array it
 * reads from, so indexes and field order must stay in step.
 */
package com.garlemex.sdk.internal.graphql2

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
import com.garlemex.sdk.internal.customtype.ScalarKind
import okio.ByteString

class GetSmartTracklistRawTracksQuery(
  val smartTracklistId: String
) : Query<GetSmartTracklistRawTracksQuery.Data, GetSmartTracklistRawTracksQuery.Data, Operation.Variables> {
  @Transient
  private val __variables : Operation.Variables = object : Operation.Variables() {
    override fun marshaller(): InputFieldMarshaller = VariablesMarshaller(this@GetSmartTracklistRawTracksQuery)
    
    override fun valueMap(): Map<String, Any> {
      val result = mutableMapOf<String, Any>()
      result["smartTracklistId"] = smartTracklistId
      return result
    }
  }
  
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = QueryResponseMapper()
  
  override fun queryDocument(): String = QUERY_DOCUMENT
  
  /**
   * Apollo calls this with its own flags; the no-argument overloads further down fix
   * autoPersistQueries=false and withQueryDocument=true.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
      scalarTypeAdapters)
  
  override fun operationId(): String = OPERATION_ID
  
  /**
   * Identity: the query's result type is Data itself, so no wrapping or conversion is applied.
   */
  override fun wrapData(data: Data?): Data? {
    return data
  }
  
  override fun variables() : Operation.Variables = __variables
  
  fun transform(data: Data?): Data? {
    return data
  }
  
  /**
   * Equality and hashCode depend only on smartTracklistId, so two queries for the same id are
   * interchangeable as map or set keys.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is GetSmartTracklistRawTracksQuery) return false
    if (smartTracklistId != other.smartTracklistId) return false
    return true
  }
  
  override fun hashCode(): Int = smartTracklistId.hashCode()

    /**
     * Every parse overload ends here: byte strings are first copied into an okio Buffer, and
     * overloads without adapters use ScalarTypeAdapters.DEFAULT.
     */
    override fun parse(source: okio.BufferedSource, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<GetSmartTracklistRawTracksQuery.Data> =
        com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    override fun parse(byteString: okio.ByteString, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<GetSmartTracklistRawTracksQuery.Data> =
        parse(okio.Buffer().write(byteString), scalarTypeAdapters)

    override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<GetSmartTracklistRawTracksQuery.Data> = parse(source, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

    override fun parse(byteString: okio.ByteString): com.apollographql.apollo.api.Response<GetSmartTracklistRawTracksQuery.Data> = parse(byteString, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

    override fun composeRequestBody(scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): okio.ByteString =
        com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    override fun composeRequestBody(): okio.ByteString =
        com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)
  
  override fun name(): OperationName = OPERATION_NAME

  override fun toString(): String =
      "GetSmartTracklistRawTracksQuery(smartTracklistId=$smartTracklistId)"

  /**
   * Does the same job as the standalone DataFieldMapper and is the mapper that
   * responseFieldMapper() returns.
   */
  class QueryResponseMapper : ResponseFieldMapper<Data> {
    override fun map(reader: ResponseReader): Data = Data.fromReader(reader)
  }

  /**
   * Writes the single String! variable declared in QUERY_DOCUMENT; the key must match the
   * $smartTracklistId name there.
   */
  class VariablesMarshaller(val query: GetSmartTracklistRawTracksQuery) : InputFieldMarshaller {
    override fun marshal(writer: InputFieldWriter) {
      writer.writeString("smartTracklistId", query.smartTracklistId)
    }
  }

  /**
   * smartTracklist is nullable because its ResponseField below is declared optional, so a response
   * with no tracklist still parses to a Data with null.
   */
  class Data(
    val smartTracklist: SmartTracklist2?
  ) : Operation.Data  {
    override fun marshaller(): ResponseFieldMarshaller {
      return object : ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter) {
          writer.writeObject(FIELDS[0],
              smartTracklist.let { it?.toMarshaller() }
              )
        }
      }
    }
    
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false
      if (smartTracklist != other.smartTracklist) return false
      return true
    }
    
    override fun hashCode(): Int {
      return smartTracklist.hashCode()
    }
    
    override fun toString(): String = "Data(smartTracklist=$smartTracklist)"

    companion object Factory {
      /**
       * The argument map binds the smartTracklistId argument to the operation variable of the same
       * name ("kind" to "Variable"), and the true flag marks the field as optional.
       */
      private val FIELDS = arrayOf(
        ResponseField.forObject(
            "smartTracklist",
            "smartTracklist", mapOf(
        "smartTracklistId" to mapOf(
        "kind" to "Variable",
        "variableName" to "smartTracklistId")), true, null))

      fun fromReader(reader: ResponseReader): Data {
        return Data(reader.readObject(FIELDS[0], { it -> SmartTracklist2.fromReader(it) }))
      }
    }
  }

  /**
   * The tracklist node: typename carries the GraphQL __typename and rawTracks holds every returned
   * track in response order.
   */
  class SmartTracklist2(
    val typename: String,
    val rawTracks: List<RawTrack2>
  ) {
    fun toMarshaller(): ResponseFieldMarshaller {
      return object : ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter) {
          writer.writeString(FIELDS[0], typename)
          // Each track writes its own nested marshaller, so list order is kept and the null branch
          // of value?.forEach writes nothing.
          writer.writeList(FIELDS[1], rawTracks) { value, listItemWriter ->
            value?.forEach { item ->
              listItemWriter.writeObject(item.toMarshaller())
            }
          }
        }
      }
    }
    
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is SmartTracklist2) return false
      if (typename != other.typename) return false
      if (rawTracks != other.rawTracks) return false
      return true
    }
    
    override fun hashCode(): Int {
      var result = typename.hashCode()
      result = 31 * result + rawTracks.hashCode()
      return result
    }
    
    override fun toString(): String =
        "SmartTracklist(__typename=$typename, rawTracks=$rawTracks)"

    companion object Factory {
      /**
       * Both fields are marked non-optional, which matches the !! assertions in fromReader.
       */
      private val FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forList(
            "rawTracks",
            "rawTracks", null, false, null))

      /**
       * A missing __typename, a null rawTracks list or any null element throws
       * NullPointerException rather than yielding a partial object.
       */
      fun fromReader(reader: ResponseReader): SmartTracklist2 {
        return SmartTracklist2(
            reader.readString(FIELDS[0])!!,                
            reader.readList(FIELDS[1]) { reader -> reader.readObject { reader -> RawTrack2.fromReader(reader) }    }!!.map { it!! }
        )
      }
    }
  }

  class RawTrack2(
    val typename: String,
    val id: String
  )  {
    /**
     * id is written through the custom-scalar path so the ScalarKind.ID adapter formats it; the
     * cast holds because FIELDS[1] is built with forCustomType.
     */
    fun toMarshaller(): ResponseFieldMarshaller {
      return object : ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter) {
          writer.writeString(FIELDS[0], typename)
                writer.writeCustom(FIELDS[1] as ResponseField.CustomTypeField, id)
        }
      }
    }
    
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is RawTrack2) return false
      if (typename != other.typename) return false
      if (id != other.id) return false
      return true
    }
    
    override fun hashCode(): Int {
      var result = typename.hashCode()
      result = 31 * result + id.hashCode()
      return result
    }
    
    override fun toString(): String =
        "RawTrack(__typename=$typename, id=$id)"

    companion object Factory {
      /**
       * id is read as the ID custom scalar, not a plain string, so the configured
       * ScalarTypeAdapters decide its conversion.
       */
      private val FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("id", "id", null, false, ScalarKind.ID, null))

      /**
       * Both fields are required; a null from either reader throws through the !! assertions.
       */
      fun fromReader(reader: ResponseReader): RawTrack2 {
        return RawTrack2(
            reader.readString(FIELDS[0])!!,    
            reader.readCustomType<String>(FIELDS[1] as ResponseField.CustomTypeField)!!
        )
      }
    }
  }

  companion object Factory {
    /**
     * Returned by operationId(); the request composer can send it instead of the full document
     * when persisted queries are used.
     */
    private const val OPERATION_ID: String =
        "84e2b9f05f3e41ed33ea16957074d8ebab7760b0a00a1c0c7ab11a85eea58922"

    /**
     * Inside the raw string ${'$'} yields a literal $, so the document declares $smartTracklistId;
     * it is minified once when the companion object is initialized.
     */
    private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
      |query GetSmartTracklistRawTracks(${'$'}smartTracklistId: String!) {
      |  smartTracklist(smartTracklistId: ${'$'}smartTracklistId) {
      |    __typename
      |    rawTracks {
      |      __typename
      |      id
      |    }
      |  }
      |}
    """.trimMargin()
      )

    /**
     * The operation name must match the name declared in QUERY_DOCUMENT.
     */
    private val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "GetSmartTracklistRawTracks"
    }
  }
}

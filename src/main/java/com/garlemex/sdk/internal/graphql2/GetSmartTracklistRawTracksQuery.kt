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

/**
 * Equality, hash and toString depend only on smartTracklistId, so two queries for the same id are
 * equal.
 */
class GetSmartTracklistRawTracksQuery(
  val smartTracklistId: String
) : Query<GetSmartTracklistRawTracksQuery.Data, GetSmartTracklistRawTracksQuery.Data, Operation.Variables> {
  @Transient
  private val __variables : Operation.Variables = object : Operation.Variables {
    override fun b(): InputFieldMarshaller = VariablesMarshaller(this@GetSmartTracklistRawTracksQuery)
    
    // Builds a new map on each call. The key must match the $smartTracklistId variable in
    // QUERY_DOCUMENT.
    override fun c(): Map<String, Any> {
      val result = mutableMapOf<String, Any>()
      result["smartTracklistId"] = smartTracklistId
      return result
    }
  }
  
  override fun b(): ResponseFieldMapper<Data> = QueryResponseMapper()
  
  override fun c(): String = QUERY_DOCUMENT
  
  override fun d(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.a(this, autoPersistQueries, withQueryDocument,
      scalarTypeAdapters)
  
  override fun e(): String = OPERATION_ID
  
  /**
   * transform returns its input unchanged, so f passes data through as is.
   */
  override fun f(data: Data?): Data? {
    return transform(data)
  }
  
  override fun g(): Operation.Variables = __variables
  
  fun transform(data: Data?): Data? {
    return data
  }
  
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is GetSmartTracklistRawTracksQuery) return false
    if (smartTracklistId != other.smartTracklistId) return false
    return true
  }
  
  override fun hashCode(): Int = smartTracklistId.hashCode()
  
  override fun name(): OperationName = OPERATION_NAME

  override fun toString(): String =
      "GetSmartTracklistRawTracksQuery(smartTracklistId=$smartTracklistId)"

  class QueryResponseMapper : ResponseFieldMapper<Data> {
    override fun a(reader: ResponseReader): Data = Data.fromReader(reader)
  }

  class VariablesMarshaller(val query: GetSmartTracklistRawTracksQuery) : InputFieldMarshaller {
    override fun a(writer: InputFieldWriter) {
      // Uses the same key as the variables map and the field argument in Data.FIELDS.
      writer.e("smartTracklistId", query.smartTracklistId)
    }
  }

  class Data(
    val smartTracklist: SmartTracklist2?
  ) : Operation.Data  {
    override fun a(): ResponseFieldMarshaller {
      return object : ResponseFieldMarshaller {
        override fun a(writer: ResponseWriter) {
          // smartTracklist is nullable, so a missing tracklist is written as null, not as a
          // marshaller.
          writer.f(FIELDS[0],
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
       * Binds the field's smartTracklistId argument to the query variable of the same name.
       */
      private val FIELDS = arrayOf(
        ResponseField.g.g(
            "smartTracklist",
            "smartTracklist", mapOf(
        "smartTracklistId" to mapOf(
        "kind" to "Variable",
        "variableName" to "smartTracklistId")), true, null))

      fun fromReader(reader: ResponseReader): Data {
        return Data(reader.g(FIELDS[0], { it -> SmartTracklist2.fromReader(it) }))
      }
    }
  }

  class SmartTracklist2(
    val typename: String,
    val rawTracks: List<RawTrack2>
  ) {
    fun toMarshaller(): ResponseFieldMarshaller {
      return object : ResponseFieldMarshaller {
        override fun a(writer: ResponseWriter) {
          writer.c(FIELDS[0], typename)
          // Items are written in list order, each through its own marshaller.
          writer.b(FIELDS[1], rawTracks) { value, listItemWriter ->
            value?.forEach { item ->
              listItemWriter.c(item.toMarshaller())
            }
          }
        }
      }
    }
    
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is SmartTracklist2) return false
      if (typename != other.typename) return false
      // The list comparison is element-wise through RawTrack2.equals, so the order of tracks
      // matters.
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
      private val FIELDS = arrayOf(
        ResponseField.g.h("__typename", "__typename", null, false, null),
        ResponseField.g.f(
            "rawTracks",
            "rawTracks", null, false, null))

      /**
       * Each !! throws NullPointerException if __typename, rawTracks or any list element is null.
       * An empty rawTracks list parses normally.
       */
      fun fromReader(reader: ResponseReader): SmartTracklist2 {
        return SmartTracklist2(
            reader.j(FIELDS[0])!!,                
            reader.k(FIELDS[1]) { reader -> reader.d() { reader -> RawTrack2.fromReader(reader) }    }!!.map { it!! }
        )
      }
    }
  }

  class RawTrack2(
    val typename: String,
    val id: String
  )  {
    fun toMarshaller(): ResponseFieldMarshaller {
      return object : ResponseFieldMarshaller {
        override fun a(writer: ResponseWriter) {
          writer.c(FIELDS[0], typename)
                // The cast throws ClassCastException if FIELDS[1] is not a CustomTypeField.
                // fromReader relies on the same cast.
                writer.a(FIELDS[1] as ResponseField.CustomTypeField, id)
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
      private val FIELDS = arrayOf(
        ResponseField.g.h("__typename", "__typename", null, false, null),
        ResponseField.g.b("id", "id", null, false, ScalarKind.ID, null))

      /**
       * The id is read through the ScalarKind.ID custom field, and a null id throws
       * NullPointerException.
       */
      fun fromReader(reader: ResponseReader): RawTrack2 {
        return RawTrack2(
            reader.j(FIELDS[0])!!,    
            reader.f<String>(FIELDS[1] as ResponseField.CustomTypeField)!!
        )
      }
    }
  }

  companion object Factory {
    private const val OPERATION_ID: String =
        "84e2b9f05f3e41ed33ea16957074d8ebab7760b0a00a1c0c7ab11a85eea58922"

    /**
     * $smartTracklistId is declared String!, which matches the non-null property. The field names
     * here must match the FIELDS entries of Data, SmartTracklist2 and RawTrack2.
     */
    private val QUERY_DOCUMENT: String = QueryDocumentMinifier.a(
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
     * Must equal the operation name declared in QUERY_DOCUMENT.
     */
    private val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "GetSmartTracklistRawTracks"
    }
  }
}

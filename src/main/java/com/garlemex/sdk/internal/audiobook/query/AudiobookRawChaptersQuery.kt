/*
 * Defines a GraphQL query that fetches the raw chapter IDs of one audiobook by its ID and converts
 * between the response and Kotlin objects. The query object holds the single audiobookId, exposes
 * it as variables through AudiobookVariables, and composes request bodies and parses responses
 * through the Apollo composer and parser. Reading runs from Data.fromReader into
 * Audiobook2.fromReader, each driven by its companion FIELDS array, and the marshallers write the
 * same fields back in the same order. Query equality and hashing depend on audiobookId alone.
 */
package com.garlemex.sdk.internal.audiobook.query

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
import okio.ByteString

public class AudiobookRawChaptersQuery(
    /** Allows user to specify the id of the audiobook in their query */
    public val audiobookId: String
) : Query<AudiobookRawChaptersQuery.Data, AudiobookRawChaptersQuery.Data, Operation.Variables> {
  /**
   * Built once from this instance and marked transient, so Java serialization skips it.
   */
  @Transient
  private val variables: Operation.Variables = AudiobookVariables(this)

  override fun operationId(): String = OPERATION_ID

  override fun parse(source: okio.BufferedSource, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<AudiobookRawChaptersQuery.Data> =
      com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Wraps the bytes in a Buffer and reuses the BufferedSource overload; the single-argument
   * overloads below fall back to ScalarTypeAdapters.DEFAULT.
   */
  override fun parse(byteString: okio.ByteString, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<AudiobookRawChaptersQuery.Data> =
      parse(okio.Buffer().write(byteString), scalarTypeAdapters)

  override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<AudiobookRawChaptersQuery.Data> = parse(source, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: okio.ByteString): com.apollographql.apollo.api.Response<AudiobookRawChaptersQuery.Data> = parse(byteString, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

  /**
   * Passes false for autoPersistQueries and true for withQueryDocument, so both shorter overloads
   * always send the full query document.
   */
  override fun composeRequestBody(scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): okio.ByteString =
      com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): okio.ByteString =
      com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  override fun variables(): Operation.Variables = variables

  override fun wrapData(data: Data?): Data? = data

  /**
   * Returns a new mapper on each call, and that mapper reads Data through Data.fromReader.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = RawChaptersDataFieldMapper()

  override fun composeRequestBody(
      autoPersistQueries: Boolean,
      withQueryDocument: Boolean,
      scalarTypeAdapters: ScalarTypeAdapters,
  ): ByteString =
      OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  override fun toString(): String = "GetAudiobookRawChaptersQuery(audiobookId=$audiobookId)"

  /**
   * Only audiobookId is compared, consistent with hashCode, so two queries for the same ID are
   * equal and hash alike.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is AudiobookRawChaptersQuery) return false
    return audiobookId == other.audiobookId
  }

  override fun hashCode(): Int {
    return audiobookId.hashCode()
  }

  public data class Data(
      public val audiobook: Audiobook2?,
  ) : Operation.Data {
    /**
     * Writes a null object when audiobook is null, which FIELDS[0] allows because it is marked
     * optional.
     */
    override fun marshaller(): ResponseFieldMarshaller =
        ResponseFieldMarshaller {
          it.writeObject(FIELDS[0], audiobook?.marshaller())
        }

    public companion object Companion {
      /**
       * The audiobook field passes its audiobookId argument as a reference to the operation
       * variable of that name, not as a literal value.
       */
      public val FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject("audiobook", "audiobook", mapOf(
        "audiobookId" to mapOf(
          "kind" to "Variable",
          "variableName" to "audiobookId"
        )
      ), true, null)
      )

      public fun fromReader(reader: ResponseReader): Data {
        val audiobook = reader.readObject(FIELDS[0]) { reader ->
        Audiobook2.fromReader(reader)
        }

        return Data(
            audiobook = audiobook,
        )
      }
    }

    /**
     * Compares audiobook alone; for a null audiobook, hashCode below yields 0.
     */
    override fun equals(other: Any?): Boolean = other is Data && other.audiobook == audiobook

    override fun hashCode(): Int = audiobook.hashCode()
  }

  /**
   * Represents audiobook associated to the audiobook id given in input
   */
  public data class Audiobook2(
      public val __typename: String,
      /**
       * list of raw chapter ids associated to the audiobook id given in input
       */
      public val rawChapters: List<String>,
  ) {
    /**
     * Writes fields in FIELDS order, typename first and then the list, with each ID going through
     * the ScalarKind.ID custom adapter.
     */
    public fun marshaller(): ResponseFieldMarshaller =
        ResponseFieldMarshaller { writer ->
          writer.writeString(FIELDS[0], __typename)
          writer.writeList(FIELDS[1], rawChapters) { value, listItemWriter ->
            value?.forEach { value_ ->
              listItemWriter.writeCustom(ScalarKind.ID, value_)
            }
          }
        }

    public companion object Companion {
      public val FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forList("rawChapters", "rawChapters", null, false, null)
      )

      /**
       * Both fields are required: a missing typename, a missing list or a null list entry throws
       * NullPointerException at the !! checks.
       */
      public fun fromReader(reader: ResponseReader): Audiobook2 {
        val __typename = reader.readString(FIELDS[0])!!
        // Each entry is read as a custom ID scalar and may come back null until it is unwrapped
        // below.
        val rawChapters = reader.readList<String>(FIELDS[1]) { reader ->
          reader.readCustomType<String>(ScalarKind.ID)
        }!!

        return Audiobook2(
            __typename = __typename,
            rawChapters = rawChapters.map { it!! },
        )
      }
    }

    override fun equals(other: Any?): Boolean = other is Audiobook2 &&
        other.__typename == __typename &&
        other.rawChapters == rawChapters

    /**
     * With an empty rawChapters list, whose hash is 1 under the List contract, the result is 31
     * times the typename hash plus 1.
     */
    override fun hashCode(): Int = 31*__typename.hashCode() + rawChapters.hashCode()

    override fun toString(): String = "Audiobook(__typename=$__typename, rawChapters=$rawChapters)"
  }

  public companion object {
    /**
     * Returned unchanged by operationId().
     */
    public val OPERATION_ID: String =
        "e61dbcc70b8c32c12c72f58b3c064934085eb5771a62f3dd752dcb6277cf6161"

    /**
     * The ${'$'} sequence yields a literal dollar sign so Kotlin does not treat it as a template;
     * the field names here must match the FIELDS arrays for reading to line up. Minified once,
     * when the companion is initialized.
     */
    public val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("query GetAudiobookRawChapters(${'$'}audiobookId: String!) {\n" +
        "  audiobook(audiobookId: ${'$'}audiobookId) {\n" +
        "    __typename\n" +
        "    rawChapters\n" +
        "  }\n" +
        "}")

    /**
     * Supplies the value returned by name(), the same name that the query document declares.
     */
    public val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "GetAudiobookRawChapters"
    }
  }
}

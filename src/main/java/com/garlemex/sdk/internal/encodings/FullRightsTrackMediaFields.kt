/*
 * Models the FullRightsTrackMediaFields GraphQL fragment as nested data classes and converts them
 * to and from Apollo response readers and writers. Each class keeps a private fields array in its
 * companion, and its fromResponse and marshaller both index into that same array, so the order of
 * entries must match the order of reads and writes. Parsing runs top-down: the fragment reads
 * rights, Rights reads its three optional children, and each child reads its own scalars.
 * Marshalling follows the same path, with each parent passing the child's marshaller to
 * writeObject.
 */
package com.garlemex.sdk.internal.encodings

import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.garlemex.sdk.internal.customtype.ScalarKind

data class FullRightsTrackMediaFields(
  val __typename: String,
  val rights: Rights
) : GraphqlFragment {
  /**
   * Writes __typename and then rights at the same indexes fromResponse reads, and hands the nested
   * object to Rights' own marshaller.
   */
  override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
    writer.writeString(fields.get(0), this@FullRightsTrackMediaFields.__typename)
    writer.writeObject(fields.get(1), this@FullRightsTrackMediaFields.rights.marshaller())
  }
  companion object {
    /**
     * Both entries pass false as the optional flag, and fromResponse matches this by asserting
     * that each value it reads is non-null.
     */
    private val fields: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forObject("rights", "rights", null, false, null)
    )

    /**
     * The GraphQL text of the fragment; its selection sets list the same fields the nested classes
     * read, so a field added here also needs a matching entry in the owning class's fields array
     * and its read and write code.
     */
    private val fragmentDefinition: String = """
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

    fun fromResponse(reader: ResponseReader): FullRightsTrackMediaFields {
      // The !! throws a NullPointerException if __typename comes back null, so the whole parse
      // fails rather than producing a partial object.
      val __typename = reader.readString(fields[0])!!
      // readObject passes a reader scoped to the rights object to the lambda; the result is
      // asserted non-null because rights is required in fields.
      val rights = reader.readObject(fields[1]) {
        Rights.Companion.fromResponse(it)
      }!!
      return FullRightsTrackMediaFields(__typename, rights)
    }
  }

  data class Rights(
    val __typename: String,
    val ads: Ads?,
    val sub: Sub?,
    val upload: Upload?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(fields.get(0), this@Rights.__typename)
      // A null ads, sub or upload gives a null marshaller here, which fits their optional entries
      // in fields.
      writer.writeObject(fields.get(1), this@Rights.ads?.marshaller())
      writer.writeObject(fields.get(2), this@Rights.sub?.marshaller())
      writer.writeObject(fields.get(3), this@Rights.upload?.marshaller())
    }
    companion object {
      /**
       * Unlike the outer fields, ads, sub and upload are marked optional (true), so their
       * properties are nullable and fromResponse reads them without asserting.
       */
      private val fields: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("ads", "ads", null, true, null),
        ResponseField.forObject("sub", "sub", null, true, null),
        ResponseField.forObject("upload", "upload", null, true, null)
      )

      fun fromResponse(reader: ResponseReader): Rights {
        val __typename = reader.readString(fields[0])!!
        // No assertion here, so a null ads object leaves the ads property null instead of failing
        // the parse; the same holds for sub and upload below.
        val ads = reader.readObject(fields[1]) {
          Ads.Companion.fromResponse(it)
        }
        val sub = reader.readObject(fields[2]) {
          Sub.Companion.fromResponse(it)
        }
        val upload = reader.readObject(fields[3]) {
          Upload.Companion.fromResponse(it)
        }
        return Rights(__typename, ads, sub, upload)
      }
    }
  }

  data class Ads(
    val __typename: String,
    val available: Boolean,
    val availableAfter: Any
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(fields.get(0), this@Ads.__typename)
      writer.writeBoolean(fields.get(1), this@Ads.available)
      // The cast is needed because fields is typed Array<ResponseField>, and it holds because
      // index 2 was built with forCustomType.
      writer.writeCustom(fields.get(2) as ResponseField.CustomTypeField,
          this@Ads.availableAfter)
    }
    companion object {
      private val fields: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forBoolean("available", "available", null, false, null),
        ResponseField.forCustomType("availableAfter", "availableAfter", null, false, ScalarKind.DATE,
            null)
      )

      fun fromResponse(reader: ResponseReader): Ads {
        val __typename = reader.readString(fields[0])!!
        val available = reader.readBoolean(fields[1])!!
        // Asserted non-null because availableAfter is required, so a missing date throws instead
        // of building an Ads.
        val availableAfter = reader.readCustomType<Any>(fields[2] as
            ResponseField.CustomTypeField)!!
        return Ads(__typename, available, availableAfter)
      }
    }
  }

  /**
   * Sub has the same shape and parsing rules as Ads but its own fields array, so a change made to
   * one class is not picked up by the other.
   */
  data class Sub(
    val __typename: String,
    val available: Boolean,
    val availableAfter: Any
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(fields.get(0), this@Sub.__typename)
      writer.writeBoolean(fields.get(1), this@Sub.available)
      writer.writeCustom(fields.get(2) as ResponseField.CustomTypeField,
          this@Sub.availableAfter)
    }
    companion object {
      private val fields: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forBoolean("available", "available", null, false, null),
        ResponseField.forCustomType("availableAfter", "availableAfter", null, false, ScalarKind.DATE,
            null)
      )

      fun fromResponse(reader: ResponseReader): Sub {
        val __typename = reader.readString(fields[0])!!
        val available = reader.readBoolean(fields[1])!!
        val availableAfter = reader.readCustomType<Any>(fields[2] as
            ResponseField.CustomTypeField)!!
        return Sub(__typename, available, availableAfter)
      }
    }
  }

  /**
   * Upload carries only availability and no availableAfter date, matching the upload selection in
   * fragmentDefinition.
   */
  data class Upload(
    val __typename: String,
    val available: Boolean
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(fields.get(0), this@Upload.__typename)
      writer.writeBoolean(fields.get(1), this@Upload.available)
    }
    companion object {
      private val fields: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forBoolean("available", "available", null, false, null)
      )

      fun fromResponse(reader: ResponseReader): Upload {
        val __typename = reader.readString(fields[0])!!
        val available = reader.readBoolean(fields[1])!!
        return Upload(__typename, available)
      }
    }
  }
}

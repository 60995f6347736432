/*
 * Holds one parsed TrackMedia fragment result and converts it both ways with Apollo's response
 * reader and writer. The companion map reads the scalar fields by index from RESPONSE_FIELDS. It
 * hands the token and estimatedSizes objects to the nested Token and EstimatedSizes mappers. It
 * then reads the spread fragments through MinimalTrackMediaFieldsFragments from the same reader.
 * marshaller walks the same path in reverse. Each nested class keeps its own private
 * RESPONSE_FIELDS, so an index means something only against the array of the class that uses it.
 */
package com.garlemex.sdk.internal.encodings

import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.garlemex.sdk.internal.customtype.ScalarKind

/**
 * Immutable value whose equals and hashCode cover all seven properties. gain is the only nullable
 * property, which matches the one entry flagged nullable in RESPONSE_FIELDS.
 */
class MinimalTrackMediaFields2(
  public val __typename: String,
  public val id: String,
  public val version: String,
  public val token: Token,
  public val gain: Double?,
  public val estimatedSizes: EstimatedSizes,
  public val fragments: MinimalTrackMediaFieldsFragments
) : GraphqlFragment {
  /**
   * Writes RESPONSE_FIELDS entries 0 to 5 in order, then passes the same writer to the fragments
   * marshaller. As a result, the FullRightsTrackMediaFields data is written beside these fields
   * rather than under a nested key.
   */
  public override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
    writer.writeString(RESPONSE_FIELDS[0], __typename)
    writer.writeString(RESPONSE_FIELDS[1], id)
    writer.writeString(RESPONSE_FIELDS[2], version)
    writer.writeObject(RESPONSE_FIELDS[3], token.marshaller())
    // gain may be null, and the null is passed to the writer as is.
    writer.writeDouble(RESPONSE_FIELDS[4], gain)
    writer.writeObject(RESPONSE_FIELDS[5], estimatedSizes.marshaller())
    // Must come after the own fields so the output order mirrors the order in which map reads
    // them.
    fragments.marshaller().marshal(writer)
  }

  /**
   * Nested token, estimatedSizes and fragments are compared through their own equals methods.
   */
  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is MinimalTrackMediaFields2) return false
    if (__typename != other.__typename) return false
    if (id != other.id) return false
    if (version != other.version) return false
    if (token != other.token) return false
    if (gain != other.gain) return false
    if (estimatedSizes != other.estimatedSizes) return false
    if (fragments != other.fragments) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = __typename.hashCode()
    result = 31 * result + id.hashCode()
    result = 31 * result + version.hashCode()
    result = 31 * result + token.hashCode()
    // A null gain contributes 0, so this step reduces to result = 31 * result.
    result = 31 * result + (gain?.hashCode() ?: 0)
    result = 31 * result + estimatedSizes.hashCode()
    result = 31 * result + fragments.hashCode()
    return result
  }

  public override fun toString(): String =
      "MinimalTrackMediaFields(__typename=$__typename, id=$id, version=$version, token=$token, gain=$gain, estimatedSizes=$estimatedSizes, fragments=$fragments)"

  public companion object {
    /**
     * trimMargin strips each line up to and including its leading '|'. The selections follow the
     * same order as RESPONSE_FIELDS, and the two fragment spreads are handled by the fragment
     * holder classes rather than by entries here.
     */
    private val FRAGMENT_DEFINITION: String =
        """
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
        """.trimMargin()

    /**
     * Entries are positional: map and marshaller refer to them by number, so inserting or
     * reordering one shifts every later index. The fourth argument is the nullable flag, and only
     * gain passes true.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("id", "id", null, false, null),
        ResponseField.forString("version", "version", null, false, null),
        ResponseField.forObject("token", "token", null, false, null),
        ResponseField.forDouble("gain", "gain", null, true, null),
        ResponseField.forObject("estimatedSizes", "estimatedSizes", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
    )

    /**
     * Each !! throws NullPointerException when a required field is absent or null, so a partial
     * response fails here instead of producing an object.
     */
    public fun map(reader: ResponseReader): MinimalTrackMediaFields2 {
      val __typename = reader.readString(RESPONSE_FIELDS[0])!!
      val id = reader.readString(RESPONSE_FIELDS[1])!!
      val version = reader.readString(RESPONSE_FIELDS[2])!!
      // Inside the lambda the reader is scoped to the token object, so Token.map sees only the
      // token's subfields.
      val token = reader.readObject(RESPONSE_FIELDS[3]) { reader ->
          Token.map(reader)
        }!!
      // Read without !!, so a missing gain stays null.
      val gain = reader.readDouble(RESPONSE_FIELDS[4])
      val estimatedSizes = reader.readObject(RESPONSE_FIELDS[5]) { reader ->
          EstimatedSizes.map(reader)
        }!!
      // Reads from the outer reader, not a child object, because a fragment spread shares the
      // TrackMedia object's fields.
      val fragments = MinimalTrackMediaFieldsFragments.map(reader)
      return MinimalTrackMediaFields2(__typename = __typename, id = id, version = version, token = token, gain = gain, estimatedSizes = estimatedSizes, fragments = fragments)
    }
  }

  /**
   * expiresAt is typed Any because it is read as a custom scalar of kind ScalarKind.DATE. Its
   * runtime type comes from whatever scalar adapter the reader applies.
   */
  public class Token(
    public val __typename: String,
    public val payload: String,
    /**
     * Expiration date of the token
     */
    public val expiresAt: Any
  ) {
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], payload)
      // The cast is needed because the array is typed as plain ResponseField. It holds only while
      // index 2 stays the entry built with forCustomType.
      writer.writeCustom(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField, expiresAt)
    }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Token) return false
      if (__typename != other.__typename) return false
      if (payload != other.payload) return false
      if (expiresAt != other.expiresAt) return false
      return true
    }

    public override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + payload.hashCode()
      result = 31 * result + expiresAt.hashCode()
      return result
    }

    public override fun toString(): String =
        "Token(__typename=$__typename, payload=$payload, expiresAt=$expiresAt)"

    public companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("payload", "payload", null, false, null),
          ResponseField.Companion.forCustomType("expiresAt", "expiresAt", null, false, ScalarKind.DATE, null)
      )

      public fun map(reader: ResponseReader): Token {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val payload = reader.readString(RESPONSE_FIELDS[1])!!
        // Same cast as in marshaller. The !! rejects a null expiration, matching the false
        // nullable flag on this entry.
        val expiresAt = reader.readCustomType<Any>(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField)!!
        return Token(__typename = __typename, payload = payload, expiresAt = expiresAt)
      }
    }
  }

  /**
   * Only __typename is read directly here. The object's remaining data is carried by the
   * SupportedEncodingsTrackMediaSizes fragment in fragments.
   */
  public class EstimatedSizes(
    public val __typename: String,
    public val fragments: EstimatedSizesFragments
  ) {
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      fragments.marshaller().marshal(writer)
    }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is EstimatedSizes) return false
      if (__typename != other.__typename) return false
      if (fragments != other.fragments) return false
      return true
    }

    public override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + fragments.hashCode()
      return result
    }

    public override fun toString(): String = "EstimatedSizes(__typename=$__typename, fragments=$fragments)"

    public companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
      )

      public fun map(reader: ResponseReader): EstimatedSizes {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // Uses the same reader, so the fragment mapper sees the estimatedSizes object itself.
        val fragments = EstimatedSizesFragments.map(reader)
        return EstimatedSizes(__typename = __typename, fragments = fragments)
      }
    }

    public class EstimatedSizesFragments(
      public val supportedEncodingsTrackMediaSizes: SupportedEncodingsTrackMediaSizes
    ) {
      public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
        writer.writeFragment(supportedEncodingsTrackMediaSizes.marshaller())
      }

      public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EstimatedSizesFragments) return false
        if (supportedEncodingsTrackMediaSizes != other.supportedEncodingsTrackMediaSizes) return false
        return true
      }

    public override fun hashCode(): Int {
      var result = supportedEncodingsTrackMediaSizes.hashCode()
      return result
    }

      public override fun toString(): String =
          "Fragments(supportedEncodingsTrackMediaSizes=$supportedEncodingsTrackMediaSizes)"

      public companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.Companion.forFragment("__typename", "__typename", null)
        )

        public fun map(reader: ResponseReader): EstimatedSizesFragments {
          // The forFragment entry carries no type conditions. The !! throws if the reader returns
          // null instead of the fragment value.
          val supportedEncodingsTrackMediaSizes = reader.readFragment(RESPONSE_FIELDS[0]) { reader ->
            SupportedEncodingsTrackMediaSizes.map(reader)
          }!!
          return EstimatedSizesFragments(supportedEncodingsTrackMediaSizes =
              supportedEncodingsTrackMediaSizes)
        }
      }
    }
  }

  /**
   * Carries the FullRightsTrackMediaFields spread, read from the same reader as the enclosing
   * TrackMedia object.
   */
  public class MinimalTrackMediaFieldsFragments(
    public val fullRightsTrackMediaFields: FullRightsTrackMediaFields
  ) {
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeFragment(fullRightsTrackMediaFields.marshaller())
    }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is MinimalTrackMediaFieldsFragments) return false
      if (fullRightsTrackMediaFields != other.fullRightsTrackMediaFields) return false
      return true
    }

    public override fun hashCode(): Int {
      var result = fullRightsTrackMediaFields.hashCode()
      return result
    }

    public override fun toString(): String =
        "Fragments(fullRightsTrackMediaFields=$fullRightsTrackMediaFields)"

    public companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.Companion.forFragment("__typename", "__typename", null)
      )

      public fun map(reader: ResponseReader): MinimalTrackMediaFieldsFragments {
        // The nested type is built with fromResponse rather than map. The lambda just passes along
        // the reader it receives, and !! rejects a null result.
        val fullRightsTrackMediaFields = reader.readFragment(RESPONSE_FIELDS[0]) { reader ->
          FullRightsTrackMediaFields.fromResponse(reader)
        }!!
        return MinimalTrackMediaFieldsFragments(fullRightsTrackMediaFields =
            fullRightsTrackMediaFields)
      }
    }
  }
}

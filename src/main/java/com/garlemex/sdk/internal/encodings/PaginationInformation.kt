/*
 * Holds the page metadata of a paginated GraphQL result and converts it to and from Apollo's
 * reader and writer. map reads three fields by index from RESPONSE_FIELDS, and marshaller writes
 * them back in the same order.
 */
package com.garlemex.sdk.internal.encodings

import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * hasNextPage is required and endCursor may be null, matching the nullable flags in
 * RESPONSE_FIELDS.
 */
class PaginationInformation(
  public val __typename: String,
  /**
   * Indicates whether we can fetch more data after this page
   */
  public val hasNextPage: Boolean,
  public val endCursor: String?
) : GraphqlFragment {
  public override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
    writer.writeString(RESPONSE_FIELDS[0], __typename)
    writer.writeBoolean(RESPONSE_FIELDS[1], hasNextPage)
    writer.writeString(RESPONSE_FIELDS[2], endCursor)
  }

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PaginationInformation) return false
    if (__typename != other.__typename) return false
    if (hasNextPage != other.hasNextPage) return false
    if (endCursor != other.endCursor) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = __typename.hashCode()
    // The Boolean folds to 1 or 0. With a typename hash h, hasNextPage true and endCursor null,
    // the result is (31 * h + 1) * 31 = 961 * h + 31.
    result = 31 * result + (if (hasNextPage) 1 else 0)
    result = 31 * result + (endCursor?.hashCode() ?: 0)
    return result
  }

  public override fun toString(): String =
      "PaginationInformation(__typename=$__typename, hasNextPage=$hasNextPage, endCursor=$endCursor)"

  /**
   * Because the companion is named Factory, callers can write PaginationInformation.map or
   * PaginationInformation.Factory.map.
   */
  public companion object Factory {
    private val FRAGMENT_DEFINITION: String =
        """
        |fragment PaginationInformation on PageInfo {
        |  __typename
        |  hasNextPage
        |  endCursor
        |}
        """.trimMargin()

    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forBoolean("hasNextPage", "hasNextPage", null, false, null),
        ResponseField.forString("endCursor", "endCursor", null, true, null)
    )

    public fun map(reader: ResponseReader): PaginationInformation {
      val __typename = reader.readString(RESPONSE_FIELDS[0])!!
      // !! throws NullPointerException if hasNextPage is missing or null. endCursor is read
      // without it, so a null cursor is kept as null.
      val hasNextPage = reader.readBoolean(RESPONSE_FIELDS[1])!!
      val endCursor = reader.readString(RESPONSE_FIELDS[2])
      return PaginationInformation(__typename = __typename, hasNextPage = hasNextPage, endCursor =
          endCursor)
    }
  }
}

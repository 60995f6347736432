/*
 * Holds one result of the GraphQL fragment on TrackMediaSizes: a required type name and five
 * optional integers. The companion's map builds an instance from a ResponseReader, and marshaller
 * writes an instance back out. Both go through the shared RESPONSE_FIELDS array by index, so that
 * array's order is what ties reading and writing together. FRAGMENT_DEFINITION holds the query
 * text that selects the same fields.
 */
package com.garlemex.sdk.internal.encodings

import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

data class SupportedEncodingsTrackMediaSizes(
  val __typename: String,
  val aC4_IMS: Int?,
  val fLAC: Int?,
  val mP3_320: Int?,
  val mP3_128: Int?,
  val mP3_MISC: Int?
) : GraphqlFragment {
  override fun marshaller(): ResponseFieldMarshaller {
    // Writes in the same index order that map reads, so each property goes out under its response
    // name; for example, fLAC is written as FLAC.
    return ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@SupportedEncodingsTrackMediaSizes.__typename)
      writer.writeInt(RESPONSE_FIELDS[1], this@SupportedEncodingsTrackMediaSizes.aC4_IMS)
      writer.writeInt(RESPONSE_FIELDS[2], this@SupportedEncodingsTrackMediaSizes.fLAC)
      writer.writeInt(RESPONSE_FIELDS[3], this@SupportedEncodingsTrackMediaSizes.mP3_320)
      writer.writeInt(RESPONSE_FIELDS[4], this@SupportedEncodingsTrackMediaSizes.mP3_128)
      writer.writeInt(RESPONSE_FIELDS[5], this@SupportedEncodingsTrackMediaSizes.mP3_MISC)
    }
  }

  companion object Mapper {
    /**
     * Both map and marshaller use indexes 0 to 5. The fourth argument marks the field as optional,
     * which is false only for __typename.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("AC4_IMS", "AC4_IMS", null, true, null),
        ResponseField.forInt("FLAC", "FLAC", null, true, null),
        ResponseField.forInt("MP3_320", "MP3_320", null, true, null),
        ResponseField.forInt("MP3_128", "MP3_128", null, true, null),
        ResponseField.forInt("MP3_MISC", "MP3_MISC", null, true, null)
    )

    /**
     * Selects the same six response names that RESPONSE_FIELDS lists, so adding a field means
     * changing both.
     */
    val FRAGMENT_DEFINITION: String = """
    fragment SupportedEncodingsTrackMediaSizes on TrackMediaSizes {
      __typename
      AC4_IMS
      FLAC
      MP3_320
      MP3_128
      MP3_MISC
    }
  """.trimIndent()

    fun map(reader: ResponseReader): SupportedEncodingsTrackMediaSizes {
      // The !! throws if the response lacks __typename, since that field is not optional. The five
      // integers below just stay null when absent.
      val __typename = reader.readString(SupportedEncodingsTrackMediaSizes.RESPONSE_FIELDS[0])!!
      val aC4_IMS = reader.readInt(SupportedEncodingsTrackMediaSizes.RESPONSE_FIELDS[1])
      val fLAC = reader.readInt(SupportedEncodingsTrackMediaSizes.RESPONSE_FIELDS[2])
      val mP3_320 = reader.readInt(SupportedEncodingsTrackMediaSizes.RESPONSE_FIELDS[3])
      val mP3_128 = reader.readInt(SupportedEncodingsTrackMediaSizes.RESPONSE_FIELDS[4])
      val mP3_MISC = reader.readInt(SupportedEncodingsTrackMediaSizes.RESPONSE_FIELDS[5])
      return SupportedEncodingsTrackMediaSizes(
          __typename = __typename,
          aC4_IMS = aC4_IMS,
          fLAC = fLAC,
          mP3_320 = mP3_320,
          mP3_128 = mP3_128,
          mP3_MISC = mP3_MISC
      )
    }
  }
}

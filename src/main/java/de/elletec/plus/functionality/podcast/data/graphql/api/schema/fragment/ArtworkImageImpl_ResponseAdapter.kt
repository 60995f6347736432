/*
 * Reads and writes the two fields of an ArtworkImage, absoluteUri and altText, inside a JSON
 * object the caller has already opened. Since fromJson neither opens nor closes the object, it can
 * also read these fields out of a larger object holding other names, as the artwork landscape and
 * portrait adapters do after a rewind.
 */
package de.elletec.plus.functionality.podcast.data.graphql.api.schema.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ArtworkImageImpl_ResponseAdapter {
  /**
   * Artwork image
   */
  object ArtworkImage: Adapter<de.elletec.plus.functionality.podcast.data.graphql.api.schema.fragment.ArtworkImage> {
    private val RESPONSE_NAMES: List<String> = listOf("absoluteUri", "altText")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.elletec.plus.functionality.podcast.data.graphql.api.schema.fragment.ArtworkImage {
      var absoluteUri: String? = null
      var altText: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> absoluteUri = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> altText = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // A missing absoluteUri throws NullPointerException; a missing or null altText leaves null.
      return de.elletec.plus.functionality.podcast.data.graphql.api.schema.fragment.ArtworkImage(
        absoluteUri = absoluteUri!!,
        altText = altText
      )
    }

    /**
     * Writes the two names into whatever object the caller has open, in the same order as
     * RESPONSE_NAMES.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: de.elletec.plus.functionality.podcast.data.graphql.api.schema.fragment.ArtworkImage
    ) {
      writer.name("absoluteUri")
      StringAdapter.toJson(writer, customScalarAdapters, value.absoluteUri)
      writer.name("altText")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.altText)
    }
  }
}

/*
 * Converts the JSON object holding a magazine article's teaser image to and from
 * MagazineArticleTeaserImageFragment. fromJson matches each key against RESPONSE_NAMES and reads
 * the one known value, and toJson writes the same key back. Neither method opens or closes the
 * enclosing JSON object, so the caller must do that.
 */
package de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object MagazineArticleTeaserImageFragmentImpl_ResponseAdapter {
  object MagazineArticleTeaserImageFragment :
      Adapter<de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.MagazineArticleTeaserImageFragment> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.MagazineArticleTeaserImageFragment {
      var _teaserImage: String? = null
      while (true) {
        // Index 0 is the position of "teaserImage" in RESPONSE_NAMES, and any other result ends
        // the loop. For {"teaserImage":"a.jpg"} the value becomes "a.jpg", and for {} it stays
        // null.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _teaserImage = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.MagazineArticleTeaserImageFragment(
        teaserImage = _teaserImage
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.MagazineArticleTeaserImageFragment
    ) {
      writer.name("teaserImage")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.teaserImage)
    }

    private val RESPONSE_NAMES: List<String> = listOf(
      "teaserImage"
    )
  }
}

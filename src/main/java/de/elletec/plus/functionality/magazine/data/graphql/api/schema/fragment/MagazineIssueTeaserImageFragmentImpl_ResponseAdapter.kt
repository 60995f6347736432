/*
 * Maps the teaserImage field of an issue object to MagazineIssueTeaserImageFragment and back.
 * Inside the teaser adapter it runs after a rewind and reads the same object as the teaser's other
 * fragments.
 */
package de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object MagazineIssueTeaserImageFragmentImpl_ResponseAdapter {
  object MagazineIssueTeaserImageFragment :
      Adapter<de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.MagazineIssueTeaserImageFragment> {
    private val RESPONSE_NAMES: List<String> = listOf("teaserImage")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.MagazineIssueTeaserImageFragment {
      var _teaserImage: String? = null
      // selectName skips fields that belong to sibling fragments, and the else branch ends the
      // loop once no requested name remains.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _teaserImage = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing teaserImage makes !! throw NullPointerException, so the fragment is never built
      // without an image.
      return de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.MagazineIssueTeaserImageFragment(
        teaserImage = _teaserImage!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.MagazineIssueTeaserImageFragment
    ) {
      // Only this field is written; the surrounding object belongs to the caller.
      writer.name("teaserImage")
      StringAdapter.toJson(writer, customScalarAdapters, value.teaserImage)
    }
  }
}

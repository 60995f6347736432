/*
 * Assembles MagazineArticleTeaserFragment from one JSON object that three fragment adapters share.
 * fromJson first reads __typename, then rewinds before each fragment adapter so each one starts at
 * the object's first key and selects only its own keys; the reader must therefore support rewind,
 * which the caller provides by buffering the object. toJson writes __typename and then each
 * fragment's fields flat into that same object, in the order used for parsing.
 */
package de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.StringAdapter

object MagazineArticleTeaserFragmentImpl_ResponseAdapter {
  object MagazineArticleTeaserFragment :
      Adapter<de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.MagazineArticleTeaserFragment> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters,
    ): de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.MagazineArticleTeaserFragment {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The __typename loop has read the object to its end, so without this rewind the base
      // adapter would find no keys.
      reader.rewind()
      val magazineArticleBaseFragment =
          MagazineArticleBaseFragmentImpl_ResponseAdapter.MagazineArticleBaseFragment.fromJson(reader, customScalarAdapters)
      // The base adapter has also read to the end of the object, so the reader is rewound again.
      reader.rewind()
      val magazineArticleParentFragment =
          MagazineArticleParentFragmentImpl_ResponseAdapter.MagazineArticleParentFragment.fromJson(reader, customScalarAdapters)
      reader.rewind()
      val magazineArticleTeaserImageFragment =
          MagazineArticleTeaserImageFragmentImpl_ResponseAdapter.MagazineArticleTeaserImageFragment.fromJson(reader, customScalarAdapters)
      // __typename!! throws when that key was absent; the three fragment values come straight from
      // their adapters.
      return de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.MagazineArticleTeaserFragment(__typename!!,
          magazineArticleBaseFragment, magazineArticleParentFragment, magazineArticleTeaserImageFragment)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.MagazineArticleTeaserFragment,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragments get no key or nested object of their own, matching fromJson, which reads
      // them all from one object.
      MagazineArticleBaseFragmentImpl_ResponseAdapter.MagazineArticleBaseFragment.toJson(writer,
          customScalarAdapters, value.magazineArticleBaseFragment)
      MagazineArticleParentFragmentImpl_ResponseAdapter.MagazineArticleParentFragment.toJson(writer,
          customScalarAdapters, value.magazineArticleParentFragment)
      MagazineArticleTeaserImageFragmentImpl_ResponseAdapter.MagazineArticleTeaserImageFragment.toJson(writer,
          customScalarAdapters, value.magazineArticleTeaserImageFragment)
    }
  }
}

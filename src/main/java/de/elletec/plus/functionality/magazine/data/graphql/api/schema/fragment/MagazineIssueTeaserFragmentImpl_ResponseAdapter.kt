/*
 * Builds a MagazineIssueTeaserFragment by reading one issue object four times: once for __typename
 * and once each for the base, article issue detail and teaser image fragments. Every pass after
 * the first begins with rewind, so the reader passed in must support rewinding, as a reader
 * buffered by obj(true) does. toJson reverses this by writing __typename and then each fragment's
 * fields into one flat object.
 */
package de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object MagazineIssueTeaserFragmentImpl_ResponseAdapter {
  object MagazineIssueTeaserFragment :
      Adapter<de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.MagazineIssueTeaserFragment> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.MagazineIssueTeaserFragment {
      var ___typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Each sub-adapter scans from the object's first field to its end, so each of the three
      // needs a rewind before it; without this one, MagazineIssueBaseFragment would start past the
      // last field and its required rrn would be missing.
      reader.rewind()
      val _magazineIssueBaseFragment =
          MagazineIssueBaseFragmentImpl_ResponseAdapter.MagazineIssueBaseFragment.fromJson(reader,
          customScalarAdapters)
      reader.rewind()
      val _magazineArticleIssueDetailFragment =
          MagazineArticleIssueDetailFragmentImpl_ResponseAdapter.MagazineArticleIssueDetailFragment.fromJson(reader,
          customScalarAdapters)
      reader.rewind()
      val _magazineIssueTeaserImageFragment =
          MagazineIssueTeaserImageFragmentImpl_ResponseAdapter.MagazineIssueTeaserImageFragment.fromJson(reader,
          customScalarAdapters)
      // Only __typename is checked with !! here, since the three fragments come back as non-null
      // results from their adapters.
      return de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.MagazineIssueTeaserFragment(
        __typename = ___typename!!,
        magazineIssueBaseFragment = _magazineIssueBaseFragment,
        magazineArticleIssueDetailFragment = _magazineArticleIssueDetailFragment,
        magazineIssueTeaserImageFragment = _magazineIssueTeaserImageFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.MagazineIssueTeaserFragment
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Fragment adapters write fields without opening an object, so their output joins the teaser
      // object after __typename.
      MagazineIssueBaseFragmentImpl_ResponseAdapter.MagazineIssueBaseFragment.toJson(writer,
          customScalarAdapters, value.magazineIssueBaseFragment)
      MagazineArticleIssueDetailFragmentImpl_ResponseAdapter.MagazineArticleIssueDetailFragment.toJson(writer,
          customScalarAdapters, value.magazineArticleIssueDetailFragment)
      MagazineIssueTeaserImageFragmentImpl_ResponseAdapter.MagazineIssueTeaserImageFragment.toJson(writer,
          customScalarAdapters, value.magazineIssueTeaserImageFragment)
    }
  }
}

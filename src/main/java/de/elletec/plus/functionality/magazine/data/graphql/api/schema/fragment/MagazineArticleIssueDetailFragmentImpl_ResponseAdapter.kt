/*
 * Converts the issue detail fragment between JSON and Kotlin objects. The outer adapter reads the
 * required "rrn" string and "brand" object and hands the brand to the Brand adapter through a
 * buffered obj(true) wrapper. Brand reads "__typename", rewinds, and lets the brand detail
 * fragment adapter parse the same object again. When writing, Brand emits "__typename" and then
 * the fragment's fields inside the same JSON object.
 */
package de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

object MagazineArticleIssueDetailFragmentImpl_ResponseAdapter {
  object MagazineArticleIssueDetailFragment :
      Adapter<de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.MagazineArticleIssueDetailFragment> {
    /**
     * selectName returns 0 for "rrn" and 1 for "brand", and the cases below rely on that order.
     */
    private val responseNames: List<String> = listOf("rrn", "brand")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.MagazineArticleIssueDetailFragment {
      var _rrn: String? = null
      var _brand: de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.MagazineArticleIssueDetailFragment.Brand? = null
      while (true) {
        when (reader.selectName(responseNames)) {
          0 -> _rrn = StringAdapter.fromJson(reader, customScalarAdapters)
          // The buffered wrapper from obj(true) is what allows Brand.fromJson to call rewind on
          // this object.
          1 -> _brand = Brand.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both fields are required: a missing "rrn" or "brand" makes the !! throw a
      // NullPointerException.
      return de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.MagazineArticleIssueDetailFragment(
          rrn = _rrn!!,
          brand = _brand!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.MagazineArticleIssueDetailFragment,
    ) {
      writer.name("rrn")
      StringAdapter.toJson(writer, customScalarAdapters, value.rrn)
      writer.name("brand")
      // Brand.toJson runs inside a JSON object that obj opens for it.
      Brand.obj(true).toJson(writer, customScalarAdapters, value.brand)
    }
  }

  object Brand :
      Adapter<de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.MagazineArticleIssueDetailFragment.Brand> {
    /**
     * Only "__typename" is selected by name; the fragment fields are read on a second pass after
     * the rewind.
     */
    private val responseNames: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.MagazineArticleIssueDetailFragment.Brand {
      var __typename: String? = null
      var magazineArticleBrandDetailFragment:
          de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.MagazineArticleBrandDetailFragment? =
          null
      while (true) {
        when (reader.selectName(responseNames)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment reads the same object again
      reader.rewind()
      // This call needs the rewind above, because the first pass has already consumed the object
      // up to its end.
      magazineArticleBrandDetailFragment =
          MagazineArticleBrandDetailFragmentImpl_ResponseAdapter.MagazineArticleBrandDetailFragment.fromJson(reader, customScalarAdapters)
      // A missing "__typename" makes the !! throw.
      return de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.MagazineArticleIssueDetailFragment.Brand(
          __typename = __typename!!,
          magazineArticleBrandDetailFragment = magazineArticleBrandDetailFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.MagazineArticleIssueDetailFragment.Brand,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment adapter writes its fields straight into the brand object, right after
      // "__typename".
      MagazineArticleBrandDetailFragmentImpl_ResponseAdapter.MagazineArticleBrandDetailFragment.toJson(writer,
          customScalarAdapters, value.magazineArticleBrandDetailFragment)
    }
  }
}

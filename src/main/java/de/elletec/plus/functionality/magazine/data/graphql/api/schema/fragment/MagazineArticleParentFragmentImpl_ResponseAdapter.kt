/*
 * Converts the articleParent part of a GraphQL response between JSON and
 * MagazineArticleParentFragment. The outer adapter reads the articleParent object through
 * ArticleParent wrapped in obj(true), which buffers that object so ArticleParent can read
 * __typename, rewind, and read the same object again with the issue-detail fragment adapter.
 * toJson follows the same path in reverse, writing __typename and then the issue-detail fields
 * into the one object that obj opens.
 */
package de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.obj

object MagazineArticleParentFragmentImpl_ResponseAdapter {
  object MagazineArticleParentFragment :
      Adapter<de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.MagazineArticleParentFragment> {
    /**
     * Only articleParent is matched here: selectName returns index 0 for it, skips keys not in
     * this list, and signals the end of the object with a value that hits the else branch.
     */
    private val RESPONSE_NAMES: List<String> = listOf("articleParent")

    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters,
    ): de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.MagazineArticleParentFragment {
      var articleParent: de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.MagazineArticleParentFragment.ArticleParent? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the nested object, which lets ArticleParent.fromJson rewind it.
          0 -> articleParent = ArticleParent.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // articleParent!! throws when the response had no articleParent key, so this field is
      // required.
      return de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.MagazineArticleParentFragment(
        articleParent = articleParent!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.MagazineArticleParentFragment,
    ) {
      writer.name("articleParent")
      // The obj wrapper opens and closes the articleParent object around the fields that
      // ArticleParent writes.
      ArticleParent.obj(true).toJson(writer, customScalarAdapters, value.articleParent)
    }
  }

  object ArticleParent :
      Adapter<de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.MagazineArticleParentFragment.ArticleParent> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.MagazineArticleParentFragment.ArticleParent {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The loop above has read to the end of the object, so rewind returns to its first key; the
      // issue-detail adapter then selects its own keys from the same object and skips __typename.
      reader.rewind()
      val magazineArticleIssueDetailFragment =
          MagazineArticleIssueDetailFragmentImpl_ResponseAdapter.MagazineArticleIssueDetailFragment.fromJson(reader, customScalarAdapters)
      return de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.MagazineArticleParentFragment.ArticleParent(
          __typename!!, magazineArticleIssueDetailFragment)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.MagazineArticleParentFragment.ArticleParent,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The issue-detail fields go into the same JSON object after __typename, with no key of
      // their own, matching how fromJson reads both from one object.
      MagazineArticleIssueDetailFragmentImpl_ResponseAdapter.MagazineArticleIssueDetailFragment.toJson(writer,
          customScalarAdapters, value.magazineArticleIssueDetailFragment)
    }
  }
}

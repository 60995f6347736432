/*
 * Converts the article issues fragment between JSON and Kotlin objects. The outer adapter reads
 * one required "issue" object and hands it to the Issue adapter through a buffered obj(true)
 * wrapper. Issue first reads "__typename", rewinds, and then lets the issue articles fragment
 * adapter parse the same object from the start. When writing, Issue emits "__typename" and then
 * the fragment's fields into the same open object.
 */
package de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

object MagazineArticleIssuesFragmentImpl_ResponseAdapter {
  object MagazineArticleIssuesFragment :
      Adapter<de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.MagazineArticleIssuesFragment> {
    /**
     * "issue" is index 0, which is the only case the read loop handles.
     */
    private val responseNames: List<String> = listOf("issue")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.MagazineArticleIssuesFragment {
      var _issue: de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.MagazineArticleIssuesFragment.Issue? = null
      while (true) {
        when (reader.selectName(responseNames)) {
          // obj(true) buffers the issue object, and Issue.fromJson relies on that to rewind.
          0 -> _issue = Issue.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A response with no "issue" field makes the !! throw a NullPointerException.
      return de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.MagazineArticleIssuesFragment(
          issue = _issue!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.MagazineArticleIssuesFragment,
    ) {
      writer.name("issue")
      // The issue is written as a nested JSON object, with Issue.toJson filling in its fields.
      Issue.obj(true).toJson(writer, customScalarAdapters, value.issue)
    }
  }

  object Issue :
      Adapter<de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.MagazineArticleIssuesFragment.Issue> {
    /**
     * Only "__typename" is matched by name; the remaining fields are left for the fragment adapter
     * to read after the rewind.
     */
    private val responseNames: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.MagazineArticleIssuesFragment.Issue {
      var __typename: String? = null
      var magazineIssueArticlesFragment:
          de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.MagazineIssueArticlesFragment? =
          null
      while (true) {
        when (reader.selectName(responseNames)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment reads the same object again
      reader.rewind()
      // Without the rewind above, this adapter would start at the end of the object and read none
      // of its fields.
      magazineIssueArticlesFragment =
          MagazineIssueArticlesFragmentImpl_ResponseAdapter.MagazineIssueArticlesFragment.fromJson(reader, customScalarAdapters)
      // The !! makes "__typename" required; the fragment result is stored as returned.
      return de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.MagazineArticleIssuesFragment.Issue(
          __typename = __typename!!,
          magazineIssueArticlesFragment = magazineIssueArticlesFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.MagazineArticleIssuesFragment.Issue,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment writes no field name of its own, so its fields end up beside "__typename" in
      // the issue object.
      MagazineIssueArticlesFragmentImpl_ResponseAdapter.MagazineIssueArticlesFragment.toJson(writer,
          customScalarAdapters, value.magazineIssueArticlesFragment)
    }
  }
}

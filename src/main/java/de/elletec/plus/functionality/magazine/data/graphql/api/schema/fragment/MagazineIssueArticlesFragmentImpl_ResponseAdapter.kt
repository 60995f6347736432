/*
 * Reads and writes the JSON for an issue's articles: an outer object with an articles object,
 * which holds an issueArticleItems array. MagazineIssueArticlesFragment parses articles through
 * Articles wrapped in obj(). Articles parses the array through IssueArticleItem wrapped in
 * obj(true).list(). Each item reads __typename and then rewinds the buffered reader before each of
 * the three article fragment adapters, so each one reads the whole item. Writing follows the same
 * nesting, with the obj() wrappers writing the braces around each adapter's fields.
 */
package de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveRedundantQualifierName")
public object MagazineIssueArticlesFragmentImpl_ResponseAdapter {
  /**
   * @return The adapter responsible for parsing and serializing objects of type [Articles].
   */
  public object Articles : Adapter<de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.MagazineIssueArticlesFragment.Articles> {
    /**
     * Only this key is matched, and the loop below stops when selectName returns anything but
     * index 0.
     */
    private val RESPONSE_NAMES: List<String> = listOf("issueArticleItems")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.MagazineIssueArticlesFragment.Articles {
      var issueArticleItems_1:
          List<de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.MagazineIssueArticlesFragment.IssueArticleItem>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers each element so IssueArticleItem.fromJson can rewind within it;
          // list() keeps the array order, so two elements give a two-item list.
          0 -> issueArticleItems_1 =
              IssueArticleItem.obj(true).list().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // Throws when issueArticleItems was not read, so Articles cannot be built without the key;
      // an empty array gives an empty list.
      val issueArticleItems = issueArticleItems_1!!

      return de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.MagazineIssueArticlesFragment.Articles(
    issueArticleItems = issueArticleItems
    )
    }

    public override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.MagazineIssueArticlesFragment.Articles,
    ) {
      // Only the name and array are written; the surrounding braces come from the obj() wrapper in
      // MagazineIssueArticlesFragment.
      writer.name("issueArticleItems")
      IssueArticleItem.obj(true).list().toJson(writer, customScalarAdapters, value.issueArticleItems)
    }
  }

  /**
   * @return The adapter responsible for parsing and serializing objects of type
   * [IssueArticleItem].
   */
  public object IssueArticleItem : Adapter<de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.MagazineIssueArticlesFragment.IssueArticleItem> {
    /**
     * Only __typename is read directly; the three fragment adapters read the rest of the same
     * buffered item.
     */
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.MagazineIssueArticlesFragment.IssueArticleItem {
      var __typename:
          kotlin.String? = null

      var magazineArticleBaseFragment:
          MagazineArticleBaseFragment? =null

      var magazineArticleStageFragment:
          MagazineArticleStageFragment? =null

      var magazineArticleImageFragment:
          MagazineArticleImageFragment? =null


      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Each rewind returns the reader to the start of the buffered item so the next fragment
      // adapter sees all of its fields again.
      reader.rewind()
      magazineArticleBaseFragment = MagazineArticleBaseFragmentImpl_ResponseAdapter.MagazineArticleBaseFragment.fromJson(reader, customScalarAdapters)

      reader.rewind()
      magazineArticleStageFragment = MagazineArticleStageFragmentImpl_ResponseAdapter.MagazineArticleStageFragment.fromJson(reader, customScalarAdapters)

      reader.rewind()
      magazineArticleImageFragment = MagazineArticleImageFragmentImpl_ResponseAdapter.MagazineArticleImageFragment.fromJson(reader, customScalarAdapters)

      // __typename!! throws if the item lacked that key.
      return de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.MagazineIssueArticlesFragment.IssueArticleItem(
    __typename = __typename!!,
    magazineArticleBaseFragment = magazineArticleBaseFragment,
    magazineArticleStageFragment = magazineArticleStageFragment,
    magazineArticleImageFragment = magazineArticleImageFragment
    )
    }

    public override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.MagazineIssueArticlesFragment.IssueArticleItem,
    ) {
      // Writes __typename and then each fragment's fields into the same object, so one written
      // item holds the fields of all three fragments.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      MagazineArticleBaseFragmentImpl_ResponseAdapter.MagazineArticleBaseFragment.toJson(writer, customScalarAdapters, value.magazineArticleBaseFragment)
      MagazineArticleStageFragmentImpl_ResponseAdapter.MagazineArticleStageFragment.toJson(writer, customScalarAdapters, value.magazineArticleStageFragment)
      MagazineArticleImageFragmentImpl_ResponseAdapter.MagazineArticleImageFragment.toJson(writer, customScalarAdapters, value.magazineArticleImageFragment)
    }
  }

  /**
   * @return The adapter responsible for parsing and serializing objects of type
   * [MagazineIssueArticlesFragment].
   */
  public object MagazineIssueArticlesFragment : Adapter<de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.MagazineIssueArticlesFragment> {
    private val RESPONSE_NAMES: List<String> = listOf("articles")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.MagazineIssueArticlesFragment {
      var articles_1: de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.MagazineIssueArticlesFragment.Articles? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Plain obj() is enough because Articles never rewinds; it opens and closes the nested
          // object around Articles.fromJson.
          0 -> articles_1 = Articles.obj().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // Throws when the outer object had no articles key.
      val articles = articles_1!!

      return de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.MagazineIssueArticlesFragment(
    articles = articles
    )
    }

    public override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.MagazineIssueArticlesFragment,
    ) {
      // Writes the articles key and its nested object in the same shape that fromJson reads.
      writer.name("articles")
      Articles.obj().toJson(writer, customScalarAdapters, value.articles)
    }
  }
}

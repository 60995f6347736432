/*
 * Reads and writes the JSON for a brand's list of issues: an outer object with a brandIssues
 * object, which holds a brandIssueItems array. Parsing goes from the top down.
 * MagazineBrandIssuesFragment reads brandIssues through BrandIssues wrapped in obj(), and
 * BrandIssues reads the array through BrandIssueItem wrapped in obj(true).list(). Each item reads
 * its __typename and then passes the same item object to four fragment adapters in turn, rewinding
 * the reader before each one. The buffering from obj(true) is what makes those rewinds possible.
 * Writing follows the same path, and the obj() wrappers write the braces around each adapter's
 * fields.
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
public object MagazineBrandIssuesFragmentImpl_ResponseAdapter {
  /**
   * @return The adapter responsible for parsing and serializing objects of type [BrandIssues].
   */
  public object BrandIssues : Adapter<de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.MagazineBrandIssuesFragment.BrandIssues> {
    /**
     * Only this key is matched, and the loop below ends as soon as selectName returns anything
     * other than index 0.
     */
    private val RESPONSE_NAMES: List<String> = listOf("brandIssueItems")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.MagazineBrandIssuesFragment.BrandIssues {
      var brandIssueItems_1:
          List<de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.MagazineBrandIssuesFragment.BrandIssueItem>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers each array element so that BrandIssueItem.fromJson can rewind inside
          // it, and list() applies that adapter to every element in order, so an array of three
          // item objects yields a list of three BrandIssueItem values.
          0 -> brandIssueItems_1 =
              BrandIssueItem.obj(true).list().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // Throws a NullPointerException when brandIssueItems was never read, so a BrandIssues cannot
      // be built without that key; an empty array is accepted and gives an empty list.
      val brandIssueItems = brandIssueItems_1!!

      return de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.MagazineBrandIssuesFragment.BrandIssues(
    brandIssueItems = brandIssueItems
    )
    }

    public override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.MagazineBrandIssuesFragment.BrandIssues,
    ) {
      // Only the field name and its array are written here; the enclosing braces come from the
      // obj() wrapper used by MagazineBrandIssuesFragment.
      writer.name("brandIssueItems")
      BrandIssueItem.obj(true).list().toJson(writer, customScalarAdapters, value.brandIssueItems)
    }
  }

  /**
   * @return The adapter responsible for parsing and serializing objects of type
   * [BrandIssueItem].
   */
  public object BrandIssueItem : Adapter<de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.MagazineBrandIssuesFragment.BrandIssueItem> {
    /**
     * Only __typename is read directly; every other field of the item is left to the fragment
     * adapters, which read the same buffered object again.
     */
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.MagazineBrandIssuesFragment.BrandIssueItem {
      var __typename:
          kotlin.String? = null

      var magazineIssueBaseFragment:
          MagazineIssueBaseFragment? =null

      var magazineIssueParentFragment:
          MagazineIssueParentFragment? =null

      var magazineIssueImageFragment:
          MagazineIssueImageFragment? =null

      var magazineArticleIssueDetailFragment:
          MagazineArticleIssueDetailFragment? =null


      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Each rewind puts the reader back at the start of the buffered item, so the next fragment
      // adapter sees every field again instead of continuing from where the previous read stopped.
      reader.rewind()
      magazineIssueBaseFragment = MagazineIssueBaseFragmentImpl_ResponseAdapter.MagazineIssueBaseFragment.fromJson(reader, customScalarAdapters)

      reader.rewind()
      magazineIssueParentFragment = MagazineIssueParentFragmentImpl_ResponseAdapter.MagazineIssueParentFragment.fromJson(reader, customScalarAdapters)

      reader.rewind()
      magazineIssueImageFragment = MagazineIssueImageFragmentImpl_ResponseAdapter.MagazineIssueImageFragment.fromJson(reader, customScalarAdapters)

      reader.rewind()
      magazineArticleIssueDetailFragment = MagazineArticleIssueDetailFragmentImpl_ResponseAdapter.MagazineArticleIssueDetailFragment.fromJson(reader, customScalarAdapters)

      // __typename!! throws if the item had no __typename key.
      return de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.MagazineBrandIssuesFragment.BrandIssueItem(
    __typename = __typename!!,
    magazineIssueBaseFragment = magazineIssueBaseFragment,
    magazineIssueParentFragment = magazineIssueParentFragment,
    magazineIssueImageFragment = magazineIssueImageFragment,
    magazineArticleIssueDetailFragment = magazineArticleIssueDetailFragment
    )
    }

    public override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.MagazineBrandIssuesFragment.BrandIssueItem,
    ) {
      // Writes __typename and then lets each fragment adapter add its own fields to the same JSON
      // object, so the written item holds the fields of all four fragments.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      MagazineIssueBaseFragmentImpl_ResponseAdapter.MagazineIssueBaseFragment.toJson(writer, customScalarAdapters, value.magazineIssueBaseFragment)
      MagazineIssueParentFragmentImpl_ResponseAdapter.MagazineIssueParentFragment.toJson(writer, customScalarAdapters, value.magazineIssueParentFragment)
      MagazineIssueImageFragmentImpl_ResponseAdapter.MagazineIssueImageFragment.toJson(writer, customScalarAdapters, value.magazineIssueImageFragment)
      MagazineArticleIssueDetailFragmentImpl_ResponseAdapter.MagazineArticleIssueDetailFragment.toJson(writer, customScalarAdapters, value.magazineArticleIssueDetailFragment)
    }
  }

  /**
   * @return The adapter responsible for parsing and serializing objects of type
   * [MagazineBrandIssuesFragment].
   */
  public object MagazineBrandIssuesFragment : Adapter<de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.MagazineBrandIssuesFragment> {
    private val RESPONSE_NAMES: List<String> = listOf("brandIssues")

    /**
     * Example: for {"brandIssues":{"brandIssueItems":[{…},{…}]}} this returns one fragment whose
     * brandIssues.brandIssueItems holds two items, each parsed by BrandIssueItem.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.MagazineBrandIssuesFragment {
      var brandIssues_1: de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.MagazineBrandIssuesFragment.BrandIssues? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Plain obj() is enough here because BrandIssues never rewinds; the wrapper opens and
          // closes the nested object around BrandIssues.fromJson.
          0 -> brandIssues_1 = BrandIssues.obj().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // Throws when the outer object had no brandIssues key, so the whole fragment fails to parse
      // without it.
      val brandIssues = brandIssues_1!!

      return de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.MagazineBrandIssuesFragment(
    brandIssues = brandIssues
    )
    }

    public override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.MagazineBrandIssuesFragment,
    ) {
      // Writes the brandIssues key and then, through obj(), the nested object, in the same shape
      // that fromJson reads.
      writer.name("brandIssues")
      BrandIssues.obj().toJson(writer, customScalarAdapters, value.brandIssues)
    }
  }
}

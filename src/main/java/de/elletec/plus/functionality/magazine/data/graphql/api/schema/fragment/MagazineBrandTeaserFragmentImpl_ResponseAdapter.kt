/*
 * Converts between JSON and MagazineBrandTeaserFragment. The only field it reads itself is
 * __typename, and the rest comes from the brand base fragment adapter. Parsing reads __typename,
 * rewinds the reader, and lets MagazineBrandBaseFragmentImpl_ResponseAdapter read the same object
 * from its start. Writing puts __typename and then the base fragment's fields into one object.
 */
package de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveRedundantQualifierName")
public object MagazineBrandTeaserFragmentImpl_ResponseAdapter {
  /**
   * @return The adapter responsible for parsing and serializing objects of type
   * [MagazineBrandTeaserFragment].
   */
  public object MagazineBrandTeaserFragment : Adapter<de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.MagazineBrandTeaserFragment> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.MagazineBrandTeaserFragment {
      var __typename:
          kotlin.String? = null

      var magazineBrandBaseFragment:
          MagazineBrandBaseFragment? =null


      // Reads only __typename; the reader's position after this loop is discarded by the rewind
      // that follows.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // rewind needs a reader that can return to the start of the object, so callers must pass
      // buffered input, such as the reader that obj(true) provides.
      reader.rewind()
      magazineBrandBaseFragment = MagazineBrandBaseFragmentImpl_ResponseAdapter.MagazineBrandBaseFragment.fromJson(reader, customScalarAdapters)

      // Throws if the object had no __typename key.
      return de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.MagazineBrandTeaserFragment(
    __typename = __typename!!,
    magazineBrandBaseFragment = magazineBrandBaseFragment
    )
    }

    public override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.MagazineBrandTeaserFragment,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      MagazineBrandBaseFragmentImpl_ResponseAdapter.MagazineBrandBaseFragment.toJson(writer, customScalarAdapters, value.magazineBrandBaseFragment)
    }
  }
}

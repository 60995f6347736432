/*
 * Parses an issue's parent data: a nested brand object whose own fields are handed to the brand
 * base fragment adapter. The outer adapter reads only the brand field and passes it to Brand
 * wrapped by obj(true), which opens the nested object and buffers it. Brand first picks out
 * __typename, then rewinds to the start of that object and lets MagazineBrandBaseFragment parse
 * the same fields again. toJson mirrors this by writing __typename and the fragment's fields into
 * one brand object.
 */
package de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

object MagazineIssueParentFragmentImpl_ResponseAdapter {
  object MagazineIssueParentFragment :
      Adapter<de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.MagazineIssueParentFragment> {
    private val RESPONSE_NAMES: List<String> = listOf("brand")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.MagazineIssueParentFragment {
      var _brand: de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.MagazineIssueParentFragment.Brand? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the brand object, because the rewind inside Brand.fromJson needs a
          // reader that can go back to the object's first field.
          0 -> _brand = Brand.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A response without brand leaves _brand null, and the !! throws NullPointerException.
      return de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.MagazineIssueParentFragment(
        brand = _brand!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.MagazineIssueParentFragment
    ) {
      writer.name("brand")
      Brand.obj(true).toJson(writer, customScalarAdapters, value.brand)
    }
  }

  object Brand :
      Adapter<de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.MagazineIssueParentFragment.Brand> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.MagazineIssueParentFragment.Brand {
      var ___typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The typename loop has already consumed the object's fields, so the reader goes back to the
      // object's start before the brand base fragment adapter reads its own fields.
      reader.rewind()
      val _magazineBrandBaseFragment =
          MagazineBrandBaseFragmentImpl_ResponseAdapter.MagazineBrandBaseFragment.fromJson(reader,
          customScalarAdapters)
      return de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.MagazineIssueParentFragment.Brand(
        __typename = ___typename!!,
        magazineBrandBaseFragment = _magazineBrandBaseFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.MagazineIssueParentFragment.Brand
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The brand fragment's fields go into the same object as __typename, which gives one flat
      // brand object rather than a nested one.
      MagazineBrandBaseFragmentImpl_ResponseAdapter.MagazineBrandBaseFragment.toJson(writer,
          customScalarAdapters, value.magazineBrandBaseFragment)
    }
  }
}

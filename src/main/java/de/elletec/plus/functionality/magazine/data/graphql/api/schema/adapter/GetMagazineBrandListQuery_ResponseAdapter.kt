/*
 * Parses the GetMagazineBrandListQuery response and writes it back by nesting three adapters: Data
 * holds magazineBrands, MagazineBrands holds the brandListItems array, and each BrandListItem
 * combines __typename with a MagazineBrandBaseFragment. Only BrandListItem rewinds its reader, so
 * only it is wrapped with obj(true); the MagazineBrands object uses a plain obj(). A required
 * field that is absent leaves its variable null, and the matching !! then throws and aborts the
 * parse.
 */
package de.elletec.plus.functionality.magazine.data.graphql.api.schema.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj

import de.elletec.plus.functionality.magazine.data.graphql.api.schema.GetMagazineBrandListQuery
import de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.MagazineBrandBaseFragmentImpl_ResponseAdapter

object GetMagazineBrandListQuery_ResponseAdapter {
  object Data : Adapter<GetMagazineBrandListQuery.Data> {
    private val RESPONSE_NAMES: List<String> = listOf("magazineBrands")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMagazineBrandListQuery.Data {
      var magazineBrands: GetMagazineBrandListQuery.MagazineBrands? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A plain obj() is enough here because MagazineBrands.fromJson never calls rewind.
          0 -> magazineBrands = MagazineBrands.obj().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return GetMagazineBrandListQuery.Data(
        magazineBrands = magazineBrands!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetMagazineBrandListQuery.Data,
    ) {
      writer.name("magazineBrands")
      MagazineBrands.obj().toJson(writer, customScalarAdapters, value.magazineBrands)
    }
  }

  object MagazineBrands : Adapter<GetMagazineBrandListQuery.MagazineBrands> {
    private val RESPONSE_NAMES: List<String> = listOf("brandListItems")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMagazineBrandListQuery.MagazineBrands {
      var brandListItems: List<GetMagazineBrandListQuery.BrandListItem>? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // list() reads the JSON array element by element, and each element gets its own buffered
          // object so BrandListItem can rewind within it; an empty array yields an empty list,
          // which passes the !! check below.
          0 -> brandListItems = BrandListItem.obj(true).list().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Only a missing brandListItems key leaves the value null and makes !! throw.
      return GetMagazineBrandListQuery.MagazineBrands(
        brandListItems = brandListItems!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetMagazineBrandListQuery.MagazineBrands,
    ) {
      writer.name("brandListItems")
      BrandListItem.obj(true).list().toJson(writer, customScalarAdapters, value.brandListItems)
    }
  }

  object BrandListItem : Adapter<GetMagazineBrandListQuery.BrandListItem> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMagazineBrandListQuery.BrandListItem {
      var typename: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Rewinding to the start of the item lets the base fragment adapter see every field,
      // including those the __typename loop already passed over.
      reader.rewind()
      val brandBaseFragment = MagazineBrandBaseFragmentImpl_ResponseAdapter.MagazineBrandBaseFragment.fromJson(reader, customScalarAdapters)
      return GetMagazineBrandListQuery.BrandListItem(
        __typename = typename!!,
        magazineBrandBaseFragment = brandBaseFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetMagazineBrandListQuery.BrandListItem,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields are written straight after __typename into the same item object,
      // with no wrapping name of their own.
      MagazineBrandBaseFragmentImpl_ResponseAdapter.MagazineBrandBaseFragment.toJson(writer, customScalarAdapters, value.magazineBrandBaseFragment)
    }
  }
}

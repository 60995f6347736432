/*
 * Parses the GetMagazineBrandQuery response into GetMagazineBrandQuery.Data and serializes it
 * back. Data reads magazineBrand through a buffered obj(true) wrapper so that MagazineBrand can
 * rewind that object. MagazineBrand reads __typename, then rewinds three times so that the base,
 * issues and article brand detail fragment adapters each parse the same object from its start. On
 * write, __typename is emitted first, followed by the three fragments' fields in that order, all
 * inside one object.
 */
package de.elletec.plus.functionality.magazine.data.graphql.api.schema.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import de.elletec.plus.functionality.magazine.data.graphql.api.schema.GetMagazineBrandQuery
import de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.MagazineArticleBrandDetailFragmentImpl_ResponseAdapter
import de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.MagazineBrandBaseFragmentImpl_ResponseAdapter
import de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.MagazineBrandIssuesFragmentImpl_ResponseAdapter

object GetMagazineBrandQuery_ResponseAdapter {
  object Data : Adapter<GetMagazineBrandQuery.Data> {
    private val RESPONSE_NAMES: List<String> = listOf("magazineBrand")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMagazineBrandQuery.Data {
      var magazineBrand: GetMagazineBrandQuery.MagazineBrand? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Buffering is required because MagazineBrand.fromJson rewinds this object three times;
          // a missing magazineBrand key makes the !! below throw.
          0 -> magazineBrand = MagazineBrand.obj(true).fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return GetMagazineBrandQuery.Data(
        magazineBrand = magazineBrand!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetMagazineBrandQuery.Data,
    ) {
      writer.name("magazineBrand")
      MagazineBrand.obj(true).toJson(writer, customScalarAdapters, value.magazineBrand)
    }
  }

  object MagazineBrand : Adapter<GetMagazineBrandQuery.MagazineBrand> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMagazineBrandQuery.MagazineBrand {
      var typename: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Every fragment read is preceded by a rewind, since each one reads the object through to
      // its end and the next would otherwise start with nothing left.
      reader.rewind()
      val brandBaseFragment = MagazineBrandBaseFragmentImpl_ResponseAdapter.MagazineBrandBaseFragment.fromJson(reader, customScalarAdapters)
      reader.rewind()
      val brandIssuesFragment = MagazineBrandIssuesFragmentImpl_ResponseAdapter.MagazineBrandIssuesFragment.fromJson(reader, customScalarAdapters)
      reader.rewind()
      val articleBrandDetailFragment = MagazineArticleBrandDetailFragmentImpl_ResponseAdapter.MagazineArticleBrandDetailFragment.fromJson(reader, customScalarAdapters)
      // The !! on typename throws if the brand object had no __typename, even when every fragment
      // parsed.
      return GetMagazineBrandQuery.MagazineBrand(
        __typename = typename!!,
        magazineBrandBaseFragment = brandBaseFragment,
        magazineBrandIssuesFragment = brandIssuesFragment,
        magazineArticleBrandDetailFragment = articleBrandDetailFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetMagazineBrandQuery.MagazineBrand,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragments are written into the same object without names of their own, in the order
      // they are read.
      MagazineBrandBaseFragmentImpl_ResponseAdapter.MagazineBrandBaseFragment.toJson(writer, customScalarAdapters, value.magazineBrandBaseFragment)
      MagazineBrandIssuesFragmentImpl_ResponseAdapter.MagazineBrandIssuesFragment.toJson(writer, customScalarAdapters, value.magazineBrandIssuesFragment)
      MagazineArticleBrandDetailFragmentImpl_ResponseAdapter.MagazineArticleBrandDetailFragment.toJson(writer, customScalarAdapters, value.magazineArticleBrandDetailFragment)
    }
  }
}

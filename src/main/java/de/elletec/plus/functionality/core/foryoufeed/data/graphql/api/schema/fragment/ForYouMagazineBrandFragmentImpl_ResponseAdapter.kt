/*
 * Converts a brand's id, name and path between JSON and ForYouMagazineBrandFragment. Brand in the
 * article adapter calls fromJson after rewinding the reader, and calls toJson after it has written
 * __typename. Both methods therefore work inside an object that another adapter has already
 * opened.
 */
package de.elletec.plus.functionality.core.foryoufeed.data.graphql.api.schema.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ForYouMagazineBrandFragmentImpl_ResponseAdapter {

  object ForYouMagazineBrandFragment : Adapter<de.elletec.plus.functionality.core.foryoufeed.data.graphql.api.schema.fragment.ForYouMagazineBrandFragment> {

    private val RESPONSE_NAMES: List<String> = listOf("id", "name", "path")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.elletec.plus.functionality.core.foryoufeed.data.graphql.api.schema.fragment.ForYouMagazineBrandFragment {
      var _id: String? = null
      var _name: String? = null
      var _path: String? = null
      // Keys may come in any order, and __typename is not listed here because Brand has already
      // read it on its own pass.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _path = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // All three fields are required, so a brand missing any of them throws at the !! here.
      return de.elletec.plus.functionality.core.foryoufeed.data.graphql.api.schema.fragment.ForYouMagazineBrandFragment(
        id = _id!!,
        name = _name!!,
        path = _path!!
      )
    }

    /**
     * Writes no __typename, because Brand.toJson writes it first into the same object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: de.elletec.plus.functionality.core.foryoufeed.data.graphql.api.schema.fragment.ForYouMagazineBrandFragment) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("path")
      StringAdapter.toJson(writer, customScalarAdapters, value.path)
    }
  }
}

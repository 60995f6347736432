/*
 * Reads and writes PictureUrls as JSON, filling the small, medium and large lists by key in any
 * order and writing them back in that fixed order.
 */
package de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list

object PictureUrlsImpl_ResponseAdapter {
  object PictureUrls : Adapter<de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.PictureUrls> {
    /**
     * The position of each name is its branch index in fromJson, so adding a size means extending
     * both this list and the when.
     */
    private val RESPONSE_NAMES: List<String> = listOf("small", "medium", "large")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.PictureUrls {
      var small: List<String>? = null
      var medium: List<String>? = null
      var large: List<String>? = null
      // All three lists are required: for example, an object holding only small and medium makes
      // large!! throw a NullPointerException when the object ends.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // StringAdapter.list() reads a JSON array in which every element must be a string; an
          // empty array gives an empty list.
          0 -> small = StringAdapter.list().fromJson(reader, customScalarAdapters)
          1 -> medium = StringAdapter.list().fromJson(reader, customScalarAdapters)
          2 -> large = StringAdapter.list().fromJson(reader, customScalarAdapters)
          else -> return de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.PictureUrls(
            small = small!!,
            medium = medium!!,
            large = large!!
          )
        }
      }
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.PictureUrls,
    ) {
      writer.name("small")
      // Each list is written as a JSON array in its element order, so a value that is read and
      // written again keeps its URL order.
      StringAdapter.list().toJson(writer, customScalarAdapters, value.small)
      writer.name("medium")
      StringAdapter.list().toJson(writer, customScalarAdapters, value.medium)
      writer.name("large")
      StringAdapter.list().toJson(writer, customScalarAdapters, value.large)
    }
  }
}

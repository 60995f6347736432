/*
 * Parses and writes the MusicImage fragment. fromJson collects size and url by the index
 * selectName returns, and toJson emits them in the same order; both fields are required.
 */
package de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object MusicImageImpl_ResponseAdapter {
  object MusicImage : Adapter<de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.MusicImage> {
    /**
     * Index 0 is size and index 1 is url; reordering this list without the when branches would
     * swap the values.
     */
    private val RESPONSE_NAMES: List<String> = listOf("size", "url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.MusicImage {
      var size: String? = null
      var url: String? = null
      // Ends when selectName returns anything other than 0 or 1, which is -1 once the object has
      // no more names.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> size = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> url = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing size or url throws NullPointerException here, and StringAdapter also fails on a
      // JSON null for either.
      return de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.MusicImage(
        size = size!!,
        url = url!!
      )
    }

    /**
     * Writes the pair without braces; the caller opens and closes the object.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.MusicImage
    ) {
      writer.name("size")
      StringAdapter.toJson(writer, customScalarAdapters, value.size)
      writer.name("url")
      StringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }
}

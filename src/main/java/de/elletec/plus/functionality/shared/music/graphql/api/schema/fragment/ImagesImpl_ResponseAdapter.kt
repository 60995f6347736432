/*
 * Converts between the JSON of an Images fragment and its Kotlin data class, reading and writing
 * the two string fields url and size. Reading matches field names through selectName and stops at
 * the first result outside the list. Writing emits only names and values, so the caller must
 * already have opened the enclosing JSON object.
 */
package de.elletec.plus.functionality.shared.music.graphql.api.schema.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ImagesImpl_ResponseAdapter {
  object Images :
      Adapter<de.elletec.plus.functionality.shared.music.graphql.api.schema.fragment.Images> {
    private val RESPONSE_NAMES: List<String> = listOf("url", "size")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.elletec.plus.functionality.shared.music.graphql.api.schema.fragment.Images {
      var url: String? = null
      var size: String? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> url = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> size = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both fields are required: if either was not read, its variable is still null and the !!
      // throws.
      return de.elletec.plus.functionality.shared.music.graphql.api.schema.fragment.Images(
        url = url!!,
        size = size!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: de.elletec.plus.functionality.shared.music.graphql.api.schema.fragment.Images
    ) {
      writer.name("url")
      StringAdapter.toJson(writer, customScalarAdapters, value.url)
      writer.name("size")
      StringAdapter.toJson(writer, customScalarAdapters, value.size)
    }
  }
}

/*
 * Maps the two-string MusicImageFields fragment to and from JSON. It also supplies readTypename,
 * which the Image, Artist and Album wrapper adapters call before parsing their fragment.
 * readTypename reads the buffered object once for __typename and then rewinds it, so the fragment
 * adapter that follows reads the same object from its start.
 */
package de.elletec.plus.functionality.search.data.graphql.api.schema.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DoubleAdapter
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

/**
 * Reads and writes the MusicImageFields fragment.
 */
object MusicImageFieldsImpl_ResponseAdapter {
  object MusicImageFields : Adapter<de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.MusicImageFields> {
    private val RESPONSE_NAMES: List<String> = listOf("size", "url")

    /**
     * Both keys are required. A missing size or url makes the matching !! throw
     * NullPointerException, so {"size":"s"} alone fails on url.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.MusicImageFields {
      var size: String? = null
      var url: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> size = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> url = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.MusicImageFields(size = size!!, url = url!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.MusicImageFields) {
      writer.name("size")
      StringAdapter.toJson(writer, customScalarAdapters, value.size)
      writer.name("url")
      StringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  /** Reads __typename of an image, then (rewound) its MusicImageFields: the reader must be buffered (obj(true)). */
  internal fun readTypename(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): String {
    var typename: String? = null
    while (true) {
      // Only __typename is matched, and the loop ends at the first value no case covers.
      when (reader.selectName(listOf("__typename"))) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Returns the reader to the start of the object so the fragment adapter sees every key,
    // including those read past here.
    reader.rewind()
    // Throws NullPointerException when the object carries no __typename.
    return typename!!
  }
}

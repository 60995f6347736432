/*
 * Converts LiveEventErrorV2Fragment to and from JSON with Apollo's streaming reader and writer.
 * fromJson collects the fields into nullable locals as their names are read, then builds the data
 * class once the loop ends. toJson writes the two fields in a fixed order.
 */
package de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.StringAdapter

object LiveEventErrorV2FragmentImpl_ResponseAdapter {
  object LiveEventErrorV2Fragment :
      Adapter<de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment.LiveEventErrorV2Fragment> {
    /**
     * The position of each name is the index selectName returns: 0 maps to code and 1 to message,
     * so reordering this list swaps the fields.
     */
    private val RESPONSE_NAMES: List<String> = listOf("code", "message")

    override
        fun fromJson(reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters): de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment.LiveEventErrorV2Fragment {
      var _code: String? = null
      var _message: String? = null
      // Any result from selectName other than 0 or 1 ends the loop. A name that appears twice
      // keeps its last value.
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> _code = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _message = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If code or message was never read, !! throws a NullPointerException here, so both fields
      // are required.
      return de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment.LiveEventErrorV2Fragment(
        code = _code!!,
        message = _message!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment.LiveEventErrorV2Fragment
    ) {
      // beginObject and endObject are not called here, so the caller must open and close the
      // enclosing object.
      writer.name("code")
      StringAdapter.toJson(writer, customScalarAdapters, value.code)
      writer.name("message")
      StringAdapter.toJson(writer, customScalarAdapters, value.message)
    }
  }
}

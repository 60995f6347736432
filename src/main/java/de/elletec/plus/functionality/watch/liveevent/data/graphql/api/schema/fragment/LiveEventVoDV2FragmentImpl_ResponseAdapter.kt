/*
 * Converts LiveEventVoDV2Fragment to and from JSON for Apollo. fromJson reads only __typename
 * itself, rewinds the reader, and hands the whole object to the base-info adapter to fill the
 * nested fragment. toJson writes __typename and then lets that adapter add its fields to the same
 * object, which the caller opens and closes.
 */
@file:Suppress(
    "NAME_SHADOWING",
    "UNUSED_ANONYMOUS_PARAMETER",
    "DEPRECATION",
    "UNUSED_PARAMETER"
)

package de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.StringAdapter

public object LiveEventVoDV2FragmentImpl_ResponseAdapter {
  object LiveEventVoDV2Fragment :
      Adapter<de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment.LiveEventVoDV2Fragment> {
    private val RESPONSE_NAMES = listOf<String>("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment.LiveEventVoDV2Fragment {
      var __typename: String? = null
      // Any selectName result other than 0 ends the loop, so only __typename is read by this
      // adapter.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewinding is required because the base-info adapter must read the object from its start,
      // not from where this loop stopped.
      reader.rewind()
      val liveEventBaseInfoV2Fragment = LiveEventBaseInfoV2FragmentImpl_ResponseAdapter.LiveEventBaseInfoV2Fragment.fromJson(reader, customScalarAdapters)
      return de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment.LiveEventVoDV2Fragment(
        __typename = __typename!!,
        liveEventBaseInfoV2Fragment = liveEventBaseInfoV2Fragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment.LiveEventVoDV2Fragment
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      LiveEventBaseInfoV2FragmentImpl_ResponseAdapter.LiveEventBaseInfoV2Fragment.toJson(writer, customScalarAdapters, value.liveEventBaseInfoV2Fragment)
    }
  }
}

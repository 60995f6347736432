/*
 * Reads and writes the Widevine license fragment, whose only field is url. fromJson loops over
 * keys, stores url when its name matches index 0 of RESPONSE_NAMES and stops on any other index.
 * toJson writes the single url pair into an object the caller has already opened.
 */
package de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object WidevineLicenseFragmentImpl_ResponseAdapter {
  object WidevineLicenseFragment: Adapter<de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema.fragment.WidevineLicenseFragment> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema.fragment.WidevineLicenseFragment {
      var url: String? = null

      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> url = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // url is required: if the JSON lacked it, url is still null here and !! throws
      // NullPointerException.
      return de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema.fragment.WidevineLicenseFragment(
        url!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema.fragment.WidevineLicenseFragment) {
      writer.name("url")
      StringAdapter.toJson(writer, customScalarAdapters, value.url)
    }

    private val RESPONSE_NAMES = listOf("url")
  }
}

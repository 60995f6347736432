/*
 * Reads and writes the contributor fragment, which carries a single required string, name.
 * fromJson scans field names until selectName reports none left. toJson writes the name field
 * without braces, so the object boundaries come from the caller's obj() wrapper.
 */
package de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object DeezerAudiobookContributorFragmentImpl_ResponseAdapter {
  object DeezerAudiobookContributorFragment :
      Adapter<de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema.fragment.DeezerAudiobookContributorFragment> {
    private val RESPONSE_NAMES: List<String> = listOf("name")

    /**
     * Example: {"name": "X"} matches index 0, sets name and returns the fragment; if no name field
     * appears, name!! throws NullPointerException.
     */
    override fun fromJson(reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters):
        de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema.fragment.DeezerAudiobookContributorFragment {
      var name: String? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema.fragment.DeezerAudiobookContributorFragment(
        name = name!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema.fragment.DeezerAudiobookContributorFragment) {
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
  }
}

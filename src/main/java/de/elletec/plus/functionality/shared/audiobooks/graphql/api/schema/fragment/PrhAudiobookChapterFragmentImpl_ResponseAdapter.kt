/*
 * Converts the chapter fragment between JSON and PrhAudiobookChapterFragment. fromJson collects
 * each known field into a nullable local, matched by its index in RESPONSE_NAMES, then asserts the
 * required ones when building the result. toJson writes the same four names back in a fixed order.
 * Neither method opens or closes the enclosing JSON object, so the caller must already be
 * positioned inside one.
 */
package de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elletec.plus.functionality.shared.core.stateful.graphql.api.adapters.KotlinDurationAdapter
import kotlin.time.Duration

object PrhAudiobookChapterFragmentImpl_ResponseAdapter {
  object PrhAudiobookChapterFragment: Adapter<de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema.fragment.PrhAudiobookChapterFragment> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema.fragment.PrhAudiobookChapterFragment {
      var id: String? = null
      var index: Int? = null
      var dashUrl: String? = null
      var duration: Duration? = null

      // Reads the known fields until the reader reports no further match
      loop@ while (true) {
        // The branch numbers are positions in RESPONSE_NAMES, so a "dashUrl" key yields 2. A
        // repeated key overwrites the earlier value, and key order in the JSON does not matter.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> index = IntAdapter.fromJson(reader, customScalarAdapters)
          2 -> dashUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> duration = KotlinDurationAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // If id, index or duration is missing, its !! throws NullPointerException. Only dashUrl may
      // stay null, whether the key is absent or sent as null.
      return de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema.fragment.PrhAudiobookChapterFragment(
        id!!,
        index!!,
        dashUrl,
        duration!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema.fragment.PrhAudiobookChapterFragment) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("index")
      IntAdapter.toJson(writer, customScalarAdapters, value.index)

      writer.name("dashUrl")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.dashUrl)

      writer.name("duration")
      KotlinDurationAdapter.toJson(writer, customScalarAdapters, value.duration)
    }

    /**
     * The order here must match the when branches above; reordering it would route values into the
     * wrong fields.
     */
    private val RESPONSE_NAMES = listOf("id", "index", "dashUrl", "duration")
  }
}

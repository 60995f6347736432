/*
 * Converts the four image fields of a DeezerAudiobookPictureFragment between JSON and the Kotlin
 * value, where each field is a list of strings. fromJson matches each field name to a local slot
 * and builds the value once no listed name remains. toJson writes the four names back in a fixed
 * order. Reading accepts the fields in any order, but every one must be present.
 */
package de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list

object DeezerAudiobookPictureFragmentImpl_ResponseAdapter {
    object DeezerAudiobookPictureFragment :
        Adapter<de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema.fragment.DeezerAudiobookPictureFragment> {
        /**
         * The index of a name in this list is what selectName returns, so this order decides which
         * when branch handles a key; for example the key "detail" yields 2.
         */
        private val RESPONSE_NAMES: List<String> = listOf(
            "teaser",
            "heroTeaser",
            "detail",
            "fullscreenPlayer"
        )

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema.fragment.DeezerAudiobookPictureFragment {
            // Slots start as null so the final step can tell a field that never arrived from one
            // that did; a repeated key simply overwrites the earlier list.
            var teaser: List<String>? = null
            var heroTeaser: List<String>? = null
            var detail: List<String>? = null
            var fullscreenPlayer: List<String>? = null

            while (true) {
                when (reader.selectName(DeezerAudiobookPictureFragmentImpl_ResponseAdapter.DeezerAudiobookPictureFragment.RESPONSE_NAMES)) {
                    0 -> teaser =
                        StringAdapter.list()
                            .fromJson(reader, customScalarAdapters)

                    1 -> heroTeaser =
                        StringAdapter.list()
                            .fromJson(reader, customScalarAdapters)

                    2 -> detail =
                        StringAdapter.list()
                            .fromJson(reader, customScalarAdapters)

                    3 -> fullscreenPlayer =
                        StringAdapter.list()
                            .fromJson(reader, customScalarAdapters)

                    else -> {
                        // Reached once selectName returns an index outside 0..3; each !! then
                        // throws NullPointerException if its key was absent, so a partial object
                        // is never returned.
                        return de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema.fragment.DeezerAudiobookPictureFragment(
                            teaser = teaser!!,
                            heroTeaser = heroTeaser!!,
                            detail = detail!!,
                            fullscreenPlayer = fullscreenPlayer!!
                        )
                    }
                }
            }
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema.fragment.DeezerAudiobookPictureFragment
        ) {
            // Fields are written in the same order as RESPONSE_NAMES, and each list is emitted as
            // a JSON array of strings.
            writer.name("teaser")
            StringAdapter.list()
                .toJson(writer, customScalarAdapters, value.teaser)

            writer.name("heroTeaser")
            StringAdapter.list()
                .toJson(writer, customScalarAdapters, value.heroTeaser)

            writer.name("detail")
            StringAdapter.list()
                .toJson(writer, customScalarAdapters, value.detail)

            writer.name("fullscreenPlayer")
            StringAdapter.list()
                .toJson(writer, customScalarAdapters, value.fullscreenPlayer)
        }
    }
}

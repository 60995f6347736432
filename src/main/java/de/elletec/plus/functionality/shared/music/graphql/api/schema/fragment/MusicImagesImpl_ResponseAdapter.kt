/*
 * Converts MusicImages to and from JSON. fromJson reads url and size in any order and fails if
 * either is missing. toJson writes both fields as name/value pairs into an object the caller has
 * already opened. The playlist and radio Image adapters call both methods on the same object that
 * also carries __typename.
 */
package de.elletec.plus.functionality.shared.music.graphql.api.schema.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.StringAdapter

object MusicImagesImpl_ResponseAdapter {
    object MusicImages :
        Adapter<de.elletec.plus.functionality.shared.music.graphql.api.schema.fragment.MusicImages> {
        /**
         * selectName returns a position in this list, so its order must match the branch numbers
         * in fromJson.
         */
        private val RESPONSE_NAMES = listOf(
            "url",
            "size"
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                de.elletec.plus.functionality.shared.music.graphql.api.schema.fragment.MusicImages {
            var _url: String? = null
            var _size: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _url = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _size = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // !! throws NullPointerException when url or size never appeared; a repeated name
            // keeps its last value.
            return de.elletec.plus.functionality.shared.music.graphql.api.schema.fragment.MusicImages(
                url = _url!!,
                size = _size!!
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: de.elletec.plus.functionality.shared.music.graphql.api.schema.fragment.MusicImages
        ) {
            writer.name("url")
            StringAdapter.toJson(writer, customScalarAdapters, value.url)
            writer.name("size")
            StringAdapter.toJson(writer, customScalarAdapters, value.size)
        }
    }
}

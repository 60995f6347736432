/*
 * Converts the JSON response of the single-artist query into its model and back. Data holds an
 * artist that may be missing or null. Artist reads only __typename itself, then rewinds and passes
 * the whole artist object to the ArtistFields fragment adapter, so every other artist field comes
 * from that fragment. Data wraps Artist with obj(true) because that rewind needs the object
 * buffered.
 */
package de.elletec.plus.functionality.shared.music.deezer.graphql.api.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.GetArtistQuery
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.ArtistFieldsImpl_ResponseAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object GetArtistQuery_ResponseAdapter {
    object Data : Adapter<GetArtistQuery.Data> {
        private val RESPONSE_NAMES = listOf("artist")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetArtistQuery.Data {
            var artist: GetArtistQuery.Artist? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // A missing artist key and an explicit JSON null both leave artist null, and
                    // buffering with obj(true) lets Artist.fromJson rewind.
                    0 -> artist = GetArtistQuery_ResponseAdapter.Artist.obj(true).nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return GetArtistQuery.Data(
                artist = artist
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetArtistQuery.Data) {
            writer.name("artist")
            GetArtistQuery_ResponseAdapter.Artist.obj(true).nullable().toJson(writer, customScalarAdapters, value.artist)
        }
    }

    object Artist : Adapter<GetArtistQuery.Artist> {
        /**
         * Keys other than __typename are skipped in the first pass and are read by the fragment
         * adapter after the rewind.
         */
        private val RESPONSE_NAMES = listOf("__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetArtistQuery.Artist {
            var __typename: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // go back to the start of the object so the fragment adapter reads it too
            reader.rewind()
            // This call depends on the order above: the loop leaves the reader at the end of the
            // object, and rewind returns it to the first key, so the fragment reads every field.
            val artistFields = ArtistFieldsImpl_ResponseAdapter.ArtistFields.fromJson(reader, customScalarAdapters)
            // __typename is required; if it was absent, the !! throws a NullPointerException.
            return GetArtistQuery.Artist(
                __typename = __typename!!,
                artistFields = artistFields
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetArtistQuery.Artist) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            // The fragment's fields are written into the same artist object, right after
            // __typename.
            ArtistFieldsImpl_ResponseAdapter.ArtistFields.toJson(writer, customScalarAdapters, value.artistFields)
        }
    }
}

/*
 * Converts the JSON response of the add-track-to-favorites mutation to and from its Kotlin model
 * classes. Data takes the addTrackToFavorite object and delegates to AddTrackToFavorite, which
 * reads track and favoritedAt. Track reads __typename, rewinds the buffered object and lets
 * TrackFieldsImpl_ResponseAdapter read the fragment fields from the same JSON. toJson runs the
 * same chain, writing the track's __typename and fragment fields into one flat object.
 */
package de.elletec.plus.functionality.shared.music.deezer.graphql.api.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import de.elletec.plus.functionality.shared.music.deezer.graphql.api.AddTrackToFavoritesMutation
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.TrackFieldsImpl_ResponseAdapter

object AddTrackToFavoritesMutation_ResponseAdapter {
    object AddTrackToFavorite: Adapter<AddTrackToFavoritesMutation.AddTrackToFavorite> {
        /**
         * The when branches match on indexes into this list: 0 is "track" and 1 is "favoritedAt".
         * The two must be kept in the same order.
         */
        private val RESPONSE_NAMES: List<String> = listOf("track", "favoritedAt")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                AddTrackToFavoritesMutation.AddTrackToFavorite {
            var track: AddTrackToFavoritesMutation.Track? = null
            var favoritedAt: Any? = null
            // The loop takes the keys in any order, and the last occurrence of a repeated key
            // wins. Anything other than index 0 or 1 ends the loop.
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // obj(true) buffers the nested track object, which Track.fromJson needs so
                    // that its rewind can read the object a second time.
                    0 -> track = Track.obj(
                            true).fromJson(reader, customScalarAdapters)
                    1 -> favoritedAt = AnyAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // If track or favoritedAt was absent, its !! throws a NullPointerException.
            return AddTrackToFavoritesMutation.AddTrackToFavorite(
                    track = track!!,
                    favoritedAt = favoritedAt!!
                )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: AddTrackToFavoritesMutation.AddTrackToFavorite
        ) {
            writer.name("track")
            // The obj wrapper writes the braces, and Track.toJson writes only the fields inside
            // them.
            Track.obj(true).toJson(writer, customScalarAdapters, value.track)
            writer.name("favoritedAt")
            AnyAdapter.toJson(writer, customScalarAdapters, value.favoritedAt)
        }
    }

    object Data: Adapter<AddTrackToFavoritesMutation.Data> {
        private val RESPONSE_NAMES: List<String> = listOf("addTrackToFavorite")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                AddTrackToFavoritesMutation.Data {
            var addTrackToFavorite: AddTrackToFavoritesMutation.AddTrackToFavorite? = null
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // Uses unbuffered obj(), because AddTrackToFavorite reads each key only once
                    // and never rewinds.
                    0 -> addTrackToFavorite = AddTrackToFavorite.obj(
                            ).fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // The data object holds only addTrackToFavorite, so a response without it throws at
            // the !! below.
            return AddTrackToFavoritesMutation.Data(
                    addTrackToFavorite = addTrackToFavorite!!
                )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: AddTrackToFavoritesMutation.Data
        ) {
            writer.name("addTrackToFavorite")
            AddTrackToFavorite.obj().toJson(writer, customScalarAdapters,
                    value.addTrackToFavorite)
        }
    }

    object Track: Adapter<AddTrackToFavoritesMutation.Track> {
        private val RESPONSE_NAMES: List<String> = listOf("__typename")

        /**
         * The first pass keeps only __typename. The remaining track fields are read by the
         * fragment adapter after the rewind.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                AddTrackToFavoritesMutation.Track {
            var __typename: String? = null
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // Read the same object again for the fragment fields.
            reader.rewind()
            // Starts again from the first key of the track object, so the fragment adapter sees
            // every field.
            val trackFields =
                    TrackFieldsImpl_ResponseAdapter.TrackFields.fromJson(reader, customScalarAdapters)
            // A track object without __typename throws a NullPointerException here.
            return AddTrackToFavoritesMutation.Track(
                    __typename = __typename!!,
                    trackFields = trackFields
                )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: AddTrackToFavoritesMutation.Track
        ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

            // The fragment's fields follow __typename inside the same object, with no extra
            // nesting.
            TrackFieldsImpl_ResponseAdapter.TrackFields.toJson(writer, customScalarAdapters, value.trackFields)
        }
    }
}

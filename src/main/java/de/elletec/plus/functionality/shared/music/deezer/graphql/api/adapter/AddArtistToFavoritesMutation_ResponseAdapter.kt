/*
 * Converts the JSON response of the add-artist-to-favorites mutation to and from its Kotlin model
 * classes. Data reads addArtistToFavorite and hands that object to AddArtistToFavorite, which
 * reads artist and favoritedAt. The artist value is read by Artist in two passes: first
 * __typename, then, after rewinding the buffered object, MinimalArtistFieldsImpl_ResponseAdapter
 * reads the fragment fields. Writing mirrors this order, emitting __typename and the fragment
 * fields side by side in one JSON object.
 */
package de.elletec.plus.functionality.shared.music.deezer.graphql.api.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import de.elletec.plus.functionality.shared.music.deezer.graphql.api.AddArtistToFavoritesMutation
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.MinimalArtistFieldsImpl_ResponseAdapter

object AddArtistToFavoritesMutation_ResponseAdapter {
    object AddArtistToFavorite: Adapter<AddArtistToFavoritesMutation.AddArtistToFavorite> {
        /**
         * selectName returns the index into this list, so 0 means "artist" and 1 means
         * "favoritedAt". The list order and the when branches below have to stay in step.
         */
        private val RESPONSE_NAMES: List<String> = listOf("artist", "favoritedAt")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                AddArtistToFavoritesMutation.AddArtistToFavorite {
            var artist: AddArtistToFavoritesMutation.Artist? = null
            var favoritedAt: Any? = null
            // The loop accepts the two keys in either order. A key seen twice keeps its last
            // value, and any selectName result other than 0 or 1 ends the loop.
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // The buffered obj(true) wrapper holds the whole artist object in memory.
                    // Artist.fromJson relies on this to rewind and read it again.
                    0 -> artist = Artist.obj(
                            true).fromJson(reader, customScalarAdapters)
                    // AnyAdapter accepts whatever JSON value favoritedAt holds and returns it
                    // untyped, with no conversion to a specific type.
                    1 -> favoritedAt = AnyAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // A response missing artist or favoritedAt makes the matching !! throw a
            // NullPointerException.
            return AddArtistToFavoritesMutation.AddArtistToFavorite(
                    artist = artist!!,
                    favoritedAt = favoritedAt!!
                )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: AddArtistToFavoritesMutation.AddArtistToFavorite
        ) {
            writer.name("artist")
            // The wrapper writes the object braces, and Artist.toJson only fills in the fields
            // between them.
            Artist.obj(true).toJson(writer, customScalarAdapters, value.artist)
            writer.name("favoritedAt")
            AnyAdapter.toJson(writer, customScalarAdapters, value.favoritedAt)
        }
    }

    object Artist: Adapter<AddArtistToFavoritesMutation.Artist> {
        private val RESPONSE_NAMES: List<String> = listOf("__typename")

        /**
         * The first pass reads __typename alone. The artist's remaining fields are read by the
         * fragment adapter once the reader is rewound.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                AddArtistToFavoritesMutation.Artist {
            var __typename: String? = null
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // Read the same object again for the fragment fields.
            reader.rewind()
            // The rewind has put the reader back at the start of the artist object, so this
            // adapter sees all of its keys.
            val minimalArtistFields =
                    MinimalArtistFieldsImpl_ResponseAdapter.MinimalArtistFields.fromJson(reader,
                    customScalarAdapters)
            // Throws a NullPointerException if the object carried no __typename.
            return AddArtistToFavoritesMutation.Artist(
                    __typename = __typename!!,
                    minimalArtistFields = minimalArtistFields
                )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: AddArtistToFavoritesMutation.Artist
        ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

            // Writes the fragment's fields into the same object that already holds __typename,
            // rather than into a nested one.
            MinimalArtistFieldsImpl_ResponseAdapter.MinimalArtistFields.toJson(writer, customScalarAdapters, value.minimalArtistFields)
        }
    }

    object Data: Adapter<AddArtistToFavoritesMutation.Data> {
        private val RESPONSE_NAMES: List<String> = listOf("addArtistToFavorite")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                AddArtistToFavoritesMutation.Data {
            var addArtistToFavorite: AddArtistToFavoritesMutation.AddArtistToFavorite? = null
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // Plain obj() skips buffering, since AddArtistToFavorite reads each key only
                    // once.
                    0 -> addArtistToFavorite =
                            AddArtistToFavorite.obj(
                            ).fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // addArtistToFavorite is required: without it the !! throws.
            return AddArtistToFavoritesMutation.Data(
                    addArtistToFavorite = addArtistToFavorite!!
                )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: AddArtistToFavoritesMutation.Data
        ) {
            writer.name("addArtistToFavorite")
            AddArtistToFavorite.obj().toJson(writer, customScalarAdapters,
                    value.addArtistToFavorite)
        }
    }
}

/*
 * Converts the JSON response of the add-album-to-favorites mutation to and from its Kotlin model
 * classes using Apollo adapters. Data reads the addAlbumToFavorite field and passes that object to
 * AddAlbumToFavorite, which reads album and favoritedAt. The album value goes to Album, which
 * reads __typename, rewinds the buffered object and lets AlbumFieldsImpl_ResponseAdapter read the
 * fragment fields from the same JSON. Writing follows the same chain, so the album's __typename
 * and fragment fields end up in one flat JSON object.
 */
package de.elletec.plus.functionality.shared.music.deezer.graphql.api.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import de.elletec.plus.functionality.shared.music.deezer.graphql.api.AddAlbumToFavoritesMutation
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.AlbumFieldsImpl_ResponseAdapter

object AddAlbumToFavoritesMutation_ResponseAdapter {
    object AddAlbumToFavorite: Adapter<AddAlbumToFavoritesMutation.AddAlbumToFavorite> {
        /**
         * The position of each name matters: selectName returns 0 for "album" and 1 for
         * "favoritedAt", and the when branches below depend on those indexes.
         */
        private val RESPONSE_NAMES: List<String> = listOf("album", "favoritedAt")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                AddAlbumToFavoritesMutation.AddAlbumToFavorite {
            var album: AddAlbumToFavoritesMutation.Album? = null
            var favoritedAt: Any? = null
            // Keys are taken in whatever order the response sends them, and a repeated key
            // overwrites the earlier value. Any result from selectName other than a listed index
            // ends the loop.
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // obj(true) opens the nested object and buffers it in memory. That buffering
                    // is what allows Album.fromJson to call rewind and read the object a second
                    // time.
                    0 -> album = Album.obj(
                            true).fromJson(reader, customScalarAdapters)
                    1 -> favoritedAt = AnyAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // If either field never appeared, the !! operator throws a NullPointerException, so no
            // partial result is built.
            return AddAlbumToFavoritesMutation.AddAlbumToFavorite(
                    album = album!!,
                    favoritedAt = favoritedAt!!
                )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: AddAlbumToFavoritesMutation.AddAlbumToFavorite
        ) {
            writer.name("album")
            // The obj wrapper writes the surrounding braces, because Album.toJson itself only
            // writes names and values.
            Album.obj(true).toJson(writer, customScalarAdapters, value.album)
            writer.name("favoritedAt")
            AnyAdapter.toJson(writer, customScalarAdapters, value.favoritedAt)
        }
    }

    object Album: Adapter<AddAlbumToFavoritesMutation.Album> {
        private val RESPONSE_NAMES: List<String> = listOf("__typename")

        /**
         * The first pass collects only __typename. The album's other fields are left for the
         * fragment adapter, which runs after the rewind.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                AddAlbumToFavoritesMutation.Album {
            var __typename: String? = null
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // Read the same object again for the fragment fields.
            reader.rewind()
            // The fragment adapter reads the album object again from its first key, so it sees
            // every field, including any that the loop above did not take.
            val albumFields =
                    AlbumFieldsImpl_ResponseAdapter.AlbumFields.fromJson(reader, customScalarAdapters)
            // __typename is required: a response without it fails here with a
            // NullPointerException, even though the fragment fields were already read.
            return AddAlbumToFavoritesMutation.Album(
                    __typename = __typename!!,
                    albumFields = albumFields
                )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: AddAlbumToFavoritesMutation.Album
        ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

            // The fragment's fields go into the same object right after __typename, with no nested
            // object of their own, which mirrors how they were read.
            AlbumFieldsImpl_ResponseAdapter.AlbumFields.toJson(writer, customScalarAdapters, value.albumFields)
        }
    }

    object Data: Adapter<AddAlbumToFavoritesMutation.Data> {
        private val RESPONSE_NAMES: List<String> = listOf("addAlbumToFavorite")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                AddAlbumToFavoritesMutation.Data {
            var addAlbumToFavorite: AddAlbumToFavoritesMutation.AddAlbumToFavorite? = null
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // Plain obj() does no buffering, which is enough here because
                    // AddAlbumToFavorite never rewinds.
                    0 -> addAlbumToFavorite = AddAlbumToFavorite.obj(
                            ).fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // addAlbumToFavorite is the only field of the data object, so a response without it
            // throws at the !! below.
            return AddAlbumToFavoritesMutation.Data(
                    addAlbumToFavorite = addAlbumToFavorite!!
                )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: AddAlbumToFavoritesMutation.Data
        ) {
            writer.name("addAlbumToFavorite")
            AddAlbumToFavorite.obj()
                    .toJson(writer, customScalarAdapters, value.addAlbumToFavorite)
        }
    }
}

/*
 * Converts the JSON response of the add-playlist-to-favorites mutation to and from its Kotlin
 * model classes. Data reads the addPlaylistToFavorite object through AddPlaylistToFavorite, which
 * reads playlist and favoritedAt. Playlist reads __typename, rewinds the buffered object and
 * passes it to PlaylistFieldsImpl_ResponseAdapter for the fragment fields. The adapters depend on
 * one another in the order Data, then AddPlaylistToFavorite, then Playlist, and toJson follows the
 * same path, so the playlist's __typename and fragment fields share one JSON object.
 */
package de.elletec.plus.functionality.shared.music.deezer.graphql.api.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import de.elletec.plus.functionality.shared.music.deezer.graphql.api.AddPlaylistToFavoritesMutation
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.PlaylistFieldsImpl_ResponseAdapter

object AddPlaylistToFavoritesMutation_ResponseAdapter {
    object AddPlaylistToFavorite: Adapter<AddPlaylistToFavoritesMutation.AddPlaylistToFavorite> {
        /**
         * The when branches below match on positions in this list: 0 is "playlist" and 1 is
         * "favoritedAt".
         */
        private val RESPONSE_NAMES: List<String> = listOf("playlist", "favoritedAt")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                AddPlaylistToFavoritesMutation.AddPlaylistToFavorite {
            var playlist: AddPlaylistToFavoritesMutation.Playlist? = null
            var favoritedAt: Any? = null
            // Keys may arrive in any order, and a repeated key replaces the earlier value. Any
            // other selectName result stops the loop.
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // obj(true) buffers the playlist object in memory so that Playlist.fromJson
                    // can rewind it. Without buffering, the second read in Playlist would have
                    // nothing to re-read.
                    0 -> playlist = Playlist.obj(
                            true).fromJson(reader, customScalarAdapters)
                    // The value is taken through AnyAdapter, so it stays an untyped value rather
                    // than a parsed type.
                    1 -> favoritedAt = AnyAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // Both fields are mandatory: a missing one makes its !! throw a NullPointerException.
            return AddPlaylistToFavoritesMutation.AddPlaylistToFavorite(
                    playlist = playlist!!,
                    favoritedAt = favoritedAt!!
                )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: AddPlaylistToFavoritesMutation.AddPlaylistToFavorite
        ) {
            writer.name("playlist")
            // The wrapper supplies the object braces, while Playlist.toJson writes only the fields
            // inside them.
            Playlist.obj(true).toJson(writer, customScalarAdapters, value.playlist)
            writer.name("favoritedAt")
            AnyAdapter.toJson(writer, customScalarAdapters, value.favoritedAt)
        }
    }

    object Data: Adapter<AddPlaylistToFavoritesMutation.Data> {
        private val RESPONSE_NAMES: List<String> = listOf("addPlaylistToFavorite")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                AddPlaylistToFavoritesMutation.Data {
            var addPlaylistToFavorite: AddPlaylistToFavoritesMutation.AddPlaylistToFavorite? = null
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // Unbuffered obj() is enough here, because AddPlaylistToFavorite never rewinds
                    // the reader.
                    0 -> addPlaylistToFavorite =
                            AddPlaylistToFavorite.obj(
                            ).fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // Without an addPlaylistToFavorite key in the response, the !! throws a
            // NullPointerException.
            return AddPlaylistToFavoritesMutation.Data(
                    addPlaylistToFavorite = addPlaylistToFavorite!!
                )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: AddPlaylistToFavoritesMutation.Data
        ) {
            writer.name("addPlaylistToFavorite")
            AddPlaylistToFavorite.obj().toJson(writer, customScalarAdapters,
                    value.addPlaylistToFavorite)
        }
    }

    object Playlist: Adapter<AddPlaylistToFavoritesMutation.Playlist> {
        private val RESPONSE_NAMES: List<String> = listOf("__typename")

        /**
         * Reads only __typename before the rewind. Every other playlist field is left to the
         * fragment adapter.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                AddPlaylistToFavoritesMutation.Playlist {
            var __typename: String? = null
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // Read the same object again for the fragment fields.
            reader.rewind()
            // The reader is back at the first key of the playlist object, so the fragment adapter
            // can see all of its keys.
            val playlistFields =
                    PlaylistFieldsImpl_ResponseAdapter.PlaylistFields.fromJson(reader,
                    customScalarAdapters)
            // __typename must have been present, or the !! throws here after the fragment has
            // already been parsed.
            return AddPlaylistToFavoritesMutation.Playlist(
                    __typename = __typename!!,
                    playlistFields = playlistFields
                )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: AddPlaylistToFavoritesMutation.Playlist
        ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

            // The fragment fields are written flat, next to __typename, matching the two-pass read
            // above.
            PlaylistFieldsImpl_ResponseAdapter.PlaylistFields.toJson(writer, customScalarAdapters, value.playlistFields)
        }
    }
}

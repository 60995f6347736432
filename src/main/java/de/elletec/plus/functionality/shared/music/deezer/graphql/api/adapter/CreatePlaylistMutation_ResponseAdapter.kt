package de.elletec.plus.functionality.shared.music.deezer.graphql.api.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.CreatePlaylistMutation
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.MinimalPlaylistFields
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.MinimalPlaylistFieldsImpl_ResponseAdapter

/**
 * Adapters for the CreatePlaylist mutation response. The playlist level carries the
 * MinimalPlaylistFields fragment.
 */
object CreatePlaylistMutation_ResponseAdapter {

    object Data : Adapter<CreatePlaylistMutation.Data> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreatePlaylistMutation.Data {
            var createPlaylist: CreatePlaylistMutation.CreatePlaylist? = null
            while (true) {
                when (reader.k2(RESPONSE_NAMES)) {
                    0 -> createPlaylist = Adapters.c(CreatePlaylist, false).fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // createPlaylist is required, and an absent key throws NullPointerException from the
            // !!.
            return CreatePlaylistMutation.Data(
                createPlaylist = createPlaylist!!
            )
        }

        private val RESPONSE_NAMES = listOf(
            "createPlaylist"
        )

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreatePlaylistMutation.Data) {
            writer.Z0("createPlaylist")
            Adapters.c(CreatePlaylist, false).toJson(writer, customScalarAdapters, value.createPlaylist)
        }
    }

    object CreatePlaylist : Adapter<CreatePlaylistMutation.CreatePlaylist> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreatePlaylistMutation.CreatePlaylist {
            var playlist: CreatePlaylistMutation.Playlist? = null
            while (true) {
                when (reader.k2(RESPONSE_NAMES)) {
                    // The playlist adapter is wrapped with Adapters.b, and the local starts as
                    // null. If the key is absent, playlist stays null without an error.
                    0 -> playlist = Adapters.b(Adapters.c(Playlist, true)).fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return CreatePlaylistMutation.CreatePlaylist(
                playlist = playlist
            )
        }

        private val RESPONSE_NAMES = listOf(
            "playlist"
        )

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreatePlaylistMutation.CreatePlaylist) {
            writer.Z0("playlist")
            Adapters.b(Adapters.c(Playlist, true)).toJson(writer, customScalarAdapters, value.playlist)
        }
    }

    object Playlist : Adapter<CreatePlaylistMutation.Playlist> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreatePlaylistMutation.Playlist {
            var __typename: String? = null
            var minimalPlaylistFields: MinimalPlaylistFields? = null
            while (true) {
                when (reader.k2(RESPONSE_NAMES)) {
                    0 -> __typename = Adapters.a.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // The MinimalPlaylistFields fragment is parsed every time, whatever __typename holds,
            // and only after the __typename loop. Keep this order.
            reader.w()
            minimalPlaylistFields = MinimalPlaylistFieldsImpl_ResponseAdapter.MinimalPlaylistFields.fromJson(reader, customScalarAdapters)
            // A missing __typename throws NullPointerException here, after the fragment has
            // already been read.
            return CreatePlaylistMutation.Playlist(
                __typename = __typename!!,
                minimalPlaylistFields = minimalPlaylistFields
            )
        }

        private val RESPONSE_NAMES = listOf(
            "__typename"
        )

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreatePlaylistMutation.Playlist) {
            writer.Z0("__typename")
            Adapters.a.toJson(writer, customScalarAdapters, value.__typename)
            // The fragment's fields are written unconditionally after __typename, with no null
            // check as in the inline fragments above.
            MinimalPlaylistFieldsImpl_ResponseAdapter.MinimalPlaylistFields.toJson(writer, customScalarAdapters, value.minimalPlaylistFields)
        }
    }
}

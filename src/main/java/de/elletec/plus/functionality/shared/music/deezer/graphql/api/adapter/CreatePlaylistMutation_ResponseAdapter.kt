/*
 * Converts the JSON response of the create-playlist mutation into CreatePlaylistMutation model
 * objects and back. Data requires a createPlaylist object, and that object's playlist may be null.
 * Playlist reads __typename, rewinds, and lets MinimalPlaylistFieldsImpl_ResponseAdapter read the
 * same object again to fill the MinimalPlaylistFields fragment. Only the playlist level is wrapped
 * in a buffered obj(true), because only Playlist.fromJson rewinds the reader.
 */
package de.elletec.plus.functionality.shared.music.deezer.graphql.api.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.CreatePlaylistMutation
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.MinimalPlaylistFields
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.MinimalPlaylistFieldsImpl_ResponseAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object CreatePlaylistMutation_ResponseAdapter {

    object Data : Adapter<CreatePlaylistMutation.Data> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreatePlaylistMutation.Data {
            var createPlaylist: CreatePlaylistMutation.CreatePlaylist? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // An unbuffered obj() is enough here, because CreatePlaylist.fromJson reads
                    // its keys once and never rewinds.
                    0 -> createPlaylist = CreatePlaylist.obj().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // The !! makes createPlaylist required: a response without that key throws a
            // NullPointerException.
            return CreatePlaylistMutation.Data(
                createPlaylist = createPlaylist!!
            )
        }

        private val RESPONSE_NAMES = listOf(
            "createPlaylist"
        )

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreatePlaylistMutation.Data) {
            writer.name("createPlaylist")
            CreatePlaylist.obj().toJson(writer, customScalarAdapters, value.createPlaylist)
        }
    }

    object CreatePlaylist : Adapter<CreatePlaylistMutation.CreatePlaylist> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreatePlaylistMutation.CreatePlaylist {
            var playlist: CreatePlaylistMutation.Playlist? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // The playlist adapter is wrapped in nullable(), and the local starts as
                    // null. If the key is absent, playlist stays null without an error.
                    0 -> playlist = Playlist.obj(true).nullable().fromJson(reader, customScalarAdapters)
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
            writer.name("playlist")
            // With nullable(), a null playlist is written as a JSON null instead of being passed
            // to the object adapter.
            Playlist.obj(true).nullable().toJson(writer, customScalarAdapters, value.playlist)
        }
    }

    object Playlist : Adapter<CreatePlaylistMutation.Playlist> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreatePlaylistMutation.Playlist {
            var __typename: String? = null
            var minimalPlaylistFields: MinimalPlaylistFields? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // This pass records only __typename. The fragment keys are skipped here and
                    // read after the rewind.
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // rewind returns to the start of the object. This works because CreatePlaylist wraps
            // this adapter in the buffered obj(true).
            reader.rewind()
            minimalPlaylistFields = MinimalPlaylistFieldsImpl_ResponseAdapter.MinimalPlaylistFields.fromJson(reader, customScalarAdapters)
            // The !! throws a NullPointerException if the object had no __typename key. The
            // fragment adapter runs regardless of the __typename value.
            return CreatePlaylistMutation.Playlist(
                __typename = __typename!!,
                minimalPlaylistFields = minimalPlaylistFields
            )
        }

        private val RESPONSE_NAMES = listOf(
            "__typename"
        )

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreatePlaylistMutation.Playlist) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            // The fragment adapter writes its fields straight into the same object as __typename,
            // mirroring how fromJson read both from one object.
            MinimalPlaylistFieldsImpl_ResponseAdapter.MinimalPlaylistFields.toJson(writer, customScalarAdapters, value.minimalPlaylistFields)
        }
    }
}

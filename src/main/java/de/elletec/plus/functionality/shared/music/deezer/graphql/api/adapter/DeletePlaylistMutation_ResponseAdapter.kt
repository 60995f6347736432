/*
 * Converts the JSON response of the delete-playlist mutation into DeletePlaylistMutation model
 * objects and back. Data requires a deletePlaylist object and delegates to DeletePlaylist through
 * an unbuffered obj() wrapper. That is enough because neither fromJson rewinds the reader. The
 * nested deleteStatus flag is optional and may be null.
 */
package de.elletec.plus.functionality.shared.music.deezer.graphql.api.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.DeletePlaylistMutation
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.obj

object DeletePlaylistMutation_ResponseAdapter {

    object Data : Adapter<DeletePlaylistMutation.Data> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeletePlaylistMutation.Data {
            var deletePlaylist: DeletePlaylistMutation.DeletePlaylist? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> deletePlaylist = DeletePlaylist.obj().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // deletePlaylist is required: without that key, the !! throws a NullPointerException.
            return DeletePlaylistMutation.Data(
                deletePlaylist = deletePlaylist!!
            )
        }

        private val RESPONSE_NAMES = listOf(
            "deletePlaylist"
        )

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DeletePlaylistMutation.Data) {
            writer.name("deletePlaylist")
            DeletePlaylist.obj().toJson(writer, customScalarAdapters, value.deletePlaylist)
        }
    }

    object DeletePlaylist : Adapter<DeletePlaylistMutation.DeletePlaylist> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeletePlaylistMutation.DeletePlaylist {
            // deleteStatus stays null when the key is absent, and NullableBooleanAdapter also maps
            // a JSON null to null. In both cases the result carries no status rather than failing.
            var deleteStatus: Boolean? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> deleteStatus = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return DeletePlaylistMutation.DeletePlaylist(
                deleteStatus = deleteStatus
            )
        }

        private val RESPONSE_NAMES = listOf(
            "deleteStatus"
        )

        /**
         * Writes the deleteStatus key even when the value is null, so the key appears in every
         * object this adapter serializes.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DeletePlaylistMutation.DeletePlaylist) {
            writer.name("deleteStatus")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.deleteStatus)
        }
    }
}

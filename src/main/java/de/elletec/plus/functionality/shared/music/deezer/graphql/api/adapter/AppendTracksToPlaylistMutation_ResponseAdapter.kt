/*
 * Converts the JSON response of the append-tracks mutation into AppendTracksToPlaylistMutation
 * model objects and back. Data reads the required addTracksToPlaylist object through a buffered
 * wrapper. AddTracksToPlaylist reads __typename first, then rewinds and passes the same object to
 * the adapter for whichever result type the typename matches. OnPlaylistAddTracksOutput carries
 * three required id lists, and OnPlaylistAddTracksError carries a nullable flag. Each fromJson
 * loops on selectName until it returns a value outside its RESPONSE_NAMES indices, so keys not in
 * that list never set a field.
 */
package de.elletec.plus.functionality.shared.music.deezer.graphql.api.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.AppendTracksToPlaylistMutation
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes

object AppendTracksToPlaylistMutation_ResponseAdapter {

    object Data : Adapter<AppendTracksToPlaylistMutation.Data> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AppendTracksToPlaylistMutation.Data {
            var addTracksToPlaylist: AppendTracksToPlaylistMutation.AddTracksToPlaylist? = null
            while (true) {
                // selectName returns the index of the matched name in RESPONSE_NAMES, and the else
                // branch ends the loop once no more listed names remain in the object.
                when (reader.selectName(RESPONSE_NAMES)) {
                    // obj(true) buffers the whole nested object. AddTracksToPlaylist.fromJson
                    // needs this because it calls reader.rewind() to read the same object a second
                    // time.
                    0 -> addTracksToPlaylist = AddTracksToPlaylist.obj(true).fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // The !! makes addTracksToPlaylist required: a response without that key throws a
            // NullPointerException.
            return AppendTracksToPlaylistMutation.Data(
                addTracksToPlaylist = addTracksToPlaylist!!
            )
        }

        private val RESPONSE_NAMES = listOf(
            "addTracksToPlaylist"
        )

        /**
         * Writes the key that fromJson reads, using the same obj(true) wrapper, which opens and
         * closes the nested object around the inner adapter's fields.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AppendTracksToPlaylistMutation.Data) {
            writer.name("addTracksToPlaylist")
            AddTracksToPlaylist.obj(true).toJson(writer, customScalarAdapters, value.addTracksToPlaylist)
        }
    }

    object AddTracksToPlaylist : Adapter<AppendTracksToPlaylistMutation.AddTracksToPlaylist> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AppendTracksToPlaylistMutation.AddTracksToPlaylist {
            // The first pass records only __typename. Every other key of the object is left for
            // the inline adapters to read after the rewind.
            var __typename: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // __typename decides which branches are parsed below, so a missing value stops parsing
            // here with an IllegalStateException.
            if (__typename == null) {
                throw IllegalStateException("__typename was not found")
            }

            var _onPlaylistAddTracksOutput: AppendTracksToPlaylistMutation.OnPlaylistAddTracksOutput? = null
            // Compares __typename with the listed type name. A __typename of
            // PlaylistAddTracksOutput fills this branch and leaves the error branch null, and a
            // typename matching neither type leaves both null.
            if (possibleTypes("PlaylistAddTracksOutput").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
                // rewind moves back to the start of the buffered object, so the inline adapter
                // sees all keys, including those skipped during the __typename pass.
                reader.rewind()
                _onPlaylistAddTracksOutput = OnPlaylistAddTracksOutput.fromJson(reader, customScalarAdapters)
            }

            var _onPlaylistAddTracksError: AppendTracksToPlaylistMutation.OnPlaylistAddTracksError? = null
            // Checked independently of the output branch, so a __typename of
            // PlaylistAddTracksError fills only this field.
            if (possibleTypes("PlaylistAddTracksError").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
                reader.rewind()
                _onPlaylistAddTracksError = OnPlaylistAddTracksError.fromJson(reader, customScalarAdapters)
            }

            return AppendTracksToPlaylistMutation.AddTracksToPlaylist(
                __typename = __typename,
                onPlaylistAddTracksOutput = _onPlaylistAddTracksOutput,
                onPlaylistAddTracksError = _onPlaylistAddTracksError
            )
        }

        private val RESPONSE_NAMES = listOf(
            "__typename"
        )

        /**
         * The inline adapters write their fields without opening an object of their own, so those
         * fields land in the same JSON object as __typename. A null branch writes nothing.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AppendTracksToPlaylistMutation.AddTracksToPlaylist) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            if (value.onPlaylistAddTracksOutput != null) {
                OnPlaylistAddTracksOutput.toJson(writer, customScalarAdapters, value.onPlaylistAddTracksOutput)
            }
            if (value.onPlaylistAddTracksError != null) {
                OnPlaylistAddTracksError.toJson(writer, customScalarAdapters, value.onPlaylistAddTracksError)
            }
        }
    }

    object OnPlaylistAddTracksOutput : Adapter<AppendTracksToPlaylistMutation.OnPlaylistAddTracksOutput> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AppendTracksToPlaylistMutation.OnPlaylistAddTracksOutput {
            // All three lists start as null and are checked with !! after the loop. A response
            // missing any of the keys throws a NullPointerException, while an empty JSON array
            // still yields an empty list.
            var addedTrackIds: List<String>? = null
            var duplicatedTrackIds: List<String>? = null
            var beyondLimitTrackIds: List<String>? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> addedTrackIds = StringAdapter.list().fromJson(reader, customScalarAdapters)
                    1 -> duplicatedTrackIds = StringAdapter.list().fromJson(reader, customScalarAdapters)
                    2 -> beyondLimitTrackIds = StringAdapter.list().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return AppendTracksToPlaylistMutation.OnPlaylistAddTracksOutput(
                addedTrackIds = addedTrackIds!!,
                duplicatedTrackIds = duplicatedTrackIds!!,
                beyondLimitTrackIds = beyondLimitTrackIds!!
            )
        }

        private val RESPONSE_NAMES = listOf(
            "addedTrackIds",
            "duplicatedTrackIds",
            "beyondLimitTrackIds"
        )

        /**
         * Writes the three lists under the same keys, and in the same order, as RESPONSE_NAMES.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AppendTracksToPlaylistMutation.OnPlaylistAddTracksOutput) {
            writer.name("addedTrackIds")
            com.apollographql.apollo3.api.NullableAnyAdapter.list().toJson(writer, customScalarAdapters, value.addedTrackIds)
            writer.name("duplicatedTrackIds")
            com.apollographql.apollo3.api.NullableAnyAdapter.list().toJson(writer, customScalarAdapters, value.duplicatedTrackIds)
            writer.name("beyondLimitTrackIds")
            com.apollographql.apollo3.api.NullableAnyAdapter.list().toJson(writer, customScalarAdapters, value.beyondLimitTrackIds)
        }
    }

    object OnPlaylistAddTracksError : Adapter<AppendTracksToPlaylistMutation.OnPlaylistAddTracksError> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AppendTracksToPlaylistMutation.OnPlaylistAddTracksError {
            // NullableBooleanAdapter is used here, so both an absent key and a JSON null leave
            // isNotAllowed null instead of throwing.
            var isNotAllowed: Boolean? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> isNotAllowed = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return AppendTracksToPlaylistMutation.OnPlaylistAddTracksError(
                isNotAllowed = isNotAllowed
            )
        }

        private val RESPONSE_NAMES = listOf(
            "isNotAllowed"
        )

        /**
         * The isNotAllowed key is written on every call, with a null value when the flag is null.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AppendTracksToPlaylistMutation.OnPlaylistAddTracksError) {
            writer.name("isNotAllowed")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isNotAllowed)
        }
    }
}

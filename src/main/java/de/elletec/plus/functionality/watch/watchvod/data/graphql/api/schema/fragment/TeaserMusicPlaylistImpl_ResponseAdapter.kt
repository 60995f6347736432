/*
 * Converts the TeaserMusicPlaylist fragment between its JSON response and its Kotlin model, using
 * Apollo's streaming JsonReader and JsonWriter. The playlist adapter reads the scalar fields by
 * name. It hands the musicImages array to the MusicImage adapter, wrapped in obj(true), list() and
 * nullable(). MusicImage reads __typename, rewinds, and passes the same object to
 * MusicImageImpl_ResponseAdapter. Neither fromJson opens or closes a JSON object itself, and
 * neither toJson writes object brackets; the caller or the obj wrapper does that.
 */
package de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object TeaserMusicPlaylistImpl_ResponseAdapter {

    object TeaserMusicPlaylist : Adapter<de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserMusicPlaylist> {
        /**
         * The position of each name in this list is the index selectName returns, so it must match
         * branches 0 to 6 in fromJson. Reordering one without the other puts values into the wrong
         * fields.
         */
        private val RESPONSE_NAMES = listOf("id", "title", "owner", "universalLink", "duration",
                "tracksCount", "musicImages")

        override fun fromJson(
                reader: JsonReader,
                customScalarAdapters: CustomScalarAdapters
        ): de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserMusicPlaylist {
            var id: String? = null
            var title: String? = null
            var owner: String? = null
            var universalLink: String? = null
            var duration: Int? = null
            var tracksCount: Int? = null
            var musicImages:
                    List<de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserMusicPlaylist.MusicImage>? =
                null
            // Each pass handles one recognised name, and any other selectName result ends the
            // object and builds the model. The !! checks throw a NullPointerException if a
            // required field such as id or duration never arrived. Only musicImages may stay null.
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> owner = StringAdapter.fromJson(reader, customScalarAdapters)
                    3 -> universalLink = StringAdapter.fromJson(reader, customScalarAdapters)
                    4 -> duration = IntAdapter.fromJson(reader, customScalarAdapters)
                    5 -> tracksCount = IntAdapter.fromJson(reader, customScalarAdapters)
                    // obj(true) buffers each image object so MusicImage.fromJson can rewind inside
                    // it. list() reads the JSON array, and nullable() turns a JSON null into a
                    // null list.
                    6 -> musicImages = MusicImage.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
                    else -> return de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserMusicPlaylist(
                        id = id!!,
                        title = title!!,
                        owner = owner!!,
                        universalLink = universalLink!!,
                        duration = duration!!,
                        tracksCount = tracksCount!!,
                        musicImages = musicImages
                    )
                }
            }
        }

        override fun toJson(
                writer: JsonWriter,
                customScalarAdapters: CustomScalarAdapters,
                value: de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserMusicPlaylist
        ) {
            // Writes the fields in the same order as RESPONSE_NAMES. The nullable wrapper writes a
            // null musicImages as JSON null.
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("title")
            StringAdapter.toJson(writer, customScalarAdapters, value.title)
            writer.name("owner")
            StringAdapter.toJson(writer, customScalarAdapters, value.owner)
            writer.name("universalLink")
            StringAdapter.toJson(writer, customScalarAdapters, value.universalLink)
            writer.name("duration")
            IntAdapter.toJson(writer, customScalarAdapters, value.duration)
            writer.name("tracksCount")
            IntAdapter.toJson(writer, customScalarAdapters, value.tracksCount)
            writer.name("musicImages")
            MusicImage.obj(true).list().nullable().toJson(writer, customScalarAdapters,
                    value.musicImages)
        }
    }

    object MusicImage : Adapter<de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserMusicPlaylist.MusicImage> {
        /**
         * Only __typename is matched here; MusicImageImpl_ResponseAdapter reads the remaining
         * fields after the rewind.
         */
        private val RESPONSE_NAMES = listOf("__typename")

        override fun fromJson(
                reader: JsonReader,
                customScalarAdapters: CustomScalarAdapters
        ): de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserMusicPlaylist.MusicImage {
            var typename: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Read the same object again for the fragment's own fields
            reader.rewind()
            // After the rewind, this call parses the whole image object from its start, including
            // names already passed above. A missing __typename makes the !! below throw.
            val musicImage = MusicImageImpl_ResponseAdapter.MusicImage.fromJson(reader, customScalarAdapters)
            return de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserMusicPlaylist.MusicImage(
                __typename = typename!!,
                musicImage = musicImage
            )
        }

        override fun toJson(
                writer: JsonWriter,
                customScalarAdapters: CustomScalarAdapters,
                value: de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserMusicPlaylist.MusicImage
        ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            // Writes the image's own fields into the same JSON object right after __typename,
            // without a nested object, mirroring how fromJson reads both from one object.
            MusicImageImpl_ResponseAdapter.MusicImage.toJson(writer, customScalarAdapters, value.musicImage)
        }
    }
}

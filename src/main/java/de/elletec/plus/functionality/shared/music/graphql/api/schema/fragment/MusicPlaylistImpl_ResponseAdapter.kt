/*
 * Reads and writes the MusicPlaylist fragment as JSON. The MusicPlaylist adapter collects six
 * fields by index. It then passes the images array, one element at a time, to the Image adapter.
 * That adapter reads __typename, rewinds to the start of the element and lets
 * MusicImagesImpl_ResponseAdapter read url and size from it. toJson mirrors this, writing each
 * image's __typename and image fields side by side in one object.
 */
package de.elletec.plus.functionality.shared.music.graphql.api.schema.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object MusicPlaylistImpl_ResponseAdapter {
    object MusicPlaylist :
        Adapter<de.elletec.plus.functionality.shared.music.graphql.api.schema.fragment.MusicPlaylist> {
        /**
         * selectName returns a position in this list, so the order here fixes the numbers 0 to 5
         * used in fromJson.
         */
        private val RESPONSE_NAMES = listOf(
            "id",
            "title",
            "universalLink",
            "duration",
            "tracksCount",
            "images"
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                de.elletec.plus.functionality.shared.music.graphql.api.schema.fragment.MusicPlaylist {
            // Every field starts null; fields arrive in any order and a repeated name overwrites
            // the earlier value.
            var _id: String? = null
            var _title: String? = null
            var _universalLink: String? = null
            var _duration: Int? = null
            var _tracksCount: Int? = null
            var _images: List<de.elletec.plus.functionality.shared.music.graphql.api.schema.fragment.MusicPlaylist.Image>? =
                null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> _universalLink = StringAdapter.fromJson(reader, customScalarAdapters)
                    3 -> _duration = IntAdapter.fromJson(reader, customScalarAdapters)
                    4 -> _tracksCount = IntAdapter.fromJson(reader, customScalarAdapters)
                    // images is null when it is JSON null or absent. Otherwise obj(true) buffers
                    // each array element so Image.fromJson can rewind over it.
                    5 -> _images =
                        Image.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // id, title, universalLink, duration and tracksCount are required: !! throws
            // NullPointerException if any was never read, while images stays null when missing.
            return de.elletec.plus.functionality.shared.music.graphql.api.schema.fragment.MusicPlaylist(
                id = _id!!,
                title = _title!!,
                universalLink = _universalLink!!,
                duration = _duration!!,
                tracksCount = _tracksCount!!,
                images = _images
            )
        }

        /**
         * Writes the six fields as name/value pairs without opening an object, so the caller must
         * already have begun one.
         */
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: de.elletec.plus.functionality.shared.music.graphql.api.schema.fragment.MusicPlaylist
        ) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("title")
            StringAdapter.toJson(writer, customScalarAdapters, value.title)
            writer.name("universalLink")
            StringAdapter.toJson(writer, customScalarAdapters, value.universalLink)
            writer.name("duration")
            IntAdapter.toJson(writer, customScalarAdapters, value.duration)
            writer.name("tracksCount")
            IntAdapter.toJson(writer, customScalarAdapters, value.tracksCount)
            writer.name("images")
            // A null list is written as JSON null; otherwise obj wraps each Image in its own
            // object.
            Image.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.images)
        }
    }

    object Image :
        Adapter<de.elletec.plus.functionality.shared.music.graphql.api.schema.fragment.MusicPlaylist.Image> {
        /**
         * Only __typename is read directly; the image fields are left to
         * MusicImagesImpl_ResponseAdapter.
         */
        private val RESPONSE_NAMES = listOf(
            "__typename"
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                de.elletec.plus.functionality.shared.music.graphql.api.schema.fragment.MusicPlaylist.Image {
            var ___typename: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Rewind so the fragment adapter reads the same object again
            reader.rewind()
            // The fragment adapter reads the rewound element a second time, so url and size must
            // be present in that element or its !! checks throw.
            val musicImages = MusicImagesImpl_ResponseAdapter.MusicImages.fromJson(reader,
                customScalarAdapters)
            // __typename is required; !! throws if the element had none.
            return de.elletec.plus.functionality.shared.music.graphql.api.schema.fragment.MusicPlaylist.Image(
                __typename = ___typename!!,
                musicImages = musicImages
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: de.elletec.plus.functionality.shared.music.graphql.api.schema.fragment.MusicPlaylist.Image
        ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            // Fragment fields go into the same object after __typename, e.g. {"__typename": t,
            // "url": u, "size": s}, the flat shape that fromJson reads back.
            MusicImagesImpl_ResponseAdapter.MusicImages.toJson(writer, customScalarAdapters,
                value.musicImages)
        }
    }
}

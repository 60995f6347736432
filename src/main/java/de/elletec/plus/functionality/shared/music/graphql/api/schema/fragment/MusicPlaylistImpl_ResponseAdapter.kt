package de.elletec.plus.functionality.shared.music.graphql.api.schema.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object MusicPlaylistImpl_ResponseAdapter {
    object MusicPlaylist :
        Adapter<de.elletec.plus.functionality.shared.music.graphql.api.schema.fragment.MusicPlaylist> {
        /**
         * Each entry's position must match its branch number in fromJson (id = 0 through images =
         * 5).
         */
        private val RESPONSE_NAMES = listOf(
            "id",
            "title",
            "universalLink",
            "duration",
            "tracksCount",
            "images"
        )

        /**
         * Fields may arrive in any order. The loop ends on any index the when does not list.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                de.elletec.plus.functionality.shared.music.graphql.api.schema.fragment.MusicPlaylist {
            var _id: String? = null
            var _title: String? = null
            var _universalLink: String? = null
            var _duration: Int? = null
            var _tracksCount: Int? = null
            var _images: List<de.elletec.plus.functionality.shared.music.graphql.api.schema.fragment.MusicPlaylist.Image>? =
                null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _id = Adapters.a.fromJson(reader, customScalarAdapters)
                    1 -> _title = Adapters.a.fromJson(reader, customScalarAdapters)
                    2 -> _universalLink = Adapters.a.fromJson(reader, customScalarAdapters)
                    3 -> _duration = Adapters.b.fromJson(reader, customScalarAdapters)
                    4 -> _tracksCount = Adapters.b.fromJson(reader, customScalarAdapters)
                    // If "images" is absent, _images stays null and passes through as null.
                    5 -> _images =
                        Adapters.b(Adapters.a(Adapters.c(Image, true))).fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Each !! fails the whole playlist when its required key is missing. images is the
            // only field allowed to stay null.
            return de.elletec.plus.functionality.shared.music.graphql.api.schema.fragment.MusicPlaylist(
                id = _id!!,
                title = _title!!,
                universalLink = _universalLink!!,
                duration = _duration!!,
                tracksCount = _tracksCount!!,
                images = _images
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: de.elletec.plus.functionality.shared.music.graphql.api.schema.fragment.MusicPlaylist
        ) {
            writer.Z0("id")
            Adapters.a.toJson(writer, customScalarAdapters, value.id)
            writer.Z0("title")
            Adapters.a.toJson(writer, customScalarAdapters, value.title)
            writer.Z0("universalLink")
            Adapters.a.toJson(writer, customScalarAdapters, value.universalLink)
            writer.Z0("duration")
            Adapters.b.toJson(writer, customScalarAdapters, value.duration)
            writer.Z0("tracksCount")
            Adapters.b.toJson(writer, customScalarAdapters, value.tracksCount)
            writer.Z0("images")
            // Keep this adapter chain identical to the one in fromJson so written lists read back
            // the same way.
            Adapters.b(Adapters.a(Adapters.c(Image, true))).toJson(writer, customScalarAdapters, value.images)
        }
    }

    object Image :
        Adapter<de.elletec.plus.functionality.shared.music.graphql.api.schema.fragment.MusicPlaylist.Image> {
        /**
         * Only __typename is matched here. url and size are left for MusicImages to read on the
         * second pass.
         */
        private val RESPONSE_NAMES = listOf(
            "__typename"
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                de.elletec.plus.functionality.shared.music.graphql.api.schema.fragment.MusicPlaylist.Image {
            var ___typename: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> ___typename = Adapters.a.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Rewind so the fragment adapter reads the same object again
            reader.w()
            // This must follow the rewind. Without it, the reader would already be at the end of
            // the object and url and size would be missing.
            val musicImages = MusicImagesImpl_ResponseAdapter.MusicImages.fromJson(reader,
                customScalarAdapters)
            // Fails if "__typename" was absent, even when url and size were read.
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
            writer.Z0("__typename")
            Adapters.a.toJson(writer, customScalarAdapters, value.__typename)
            // No new object is opened, so url and size are written flat next to __typename. This
            // matches the single-object layout fromJson expects.
            MusicImagesImpl_ResponseAdapter.MusicImages.toJson(writer, customScalarAdapters,
                value.musicImages)
        }
    }
}

package de.elletec.plus.functionality.shared.music.graphql.api.schema.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object MusicRadioImpl_ResponseAdapter {
    object MusicRadio :
        Adapter<de.elletec.plus.functionality.shared.music.graphql.api.schema.fragment.MusicRadio> {
        /**
         * Positions 0..8 are the branch numbers in fromJson. adTag (1) and presentedBy (6) are the
         * optional scalars.
         */
        private val RESPONSE_NAMES = listOf(
            "id",
            "adTag",
            "radioTitle",
            "trackTitle",
            "artistName",
            "radioUrl",
            "presentedBy",
            "validUntil",
            "images"
        )

        /**
         * A key repeated in the input overwrites its earlier value. Keys not matched end the loop.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                de.elletec.plus.functionality.shared.music.graphql.api.schema.fragment.MusicRadio {
            var _id: String? = null
            var _adTag: String? = null
            var _radioTitle: String? = null
            var _trackTitle: String? = null
            var _artistName: String? = null
            var _radioUrl: String? = null
            var _presentedBy: String? = null
            var _validUntil: Double? = null
            var _images: List<de.elletec.plus.functionality.shared.music.graphql.api.schema.fragment.MusicRadio.Image>? =
                null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _id = Adapters.a.fromJson(reader, customScalarAdapters)
                    // Uses a different adapter from the required strings because adTag may be
                    // null. presentedBy on the line further down is read the same way.
                    1 -> _adTag = Adapters.i.fromJson(reader, customScalarAdapters)
                    2 -> _radioTitle = Adapters.a.fromJson(reader, customScalarAdapters)
                    3 -> _trackTitle = Adapters.a.fromJson(reader, customScalarAdapters)
                    4 -> _artistName = Adapters.a.fromJson(reader, customScalarAdapters)
                    5 -> _radioUrl = Adapters.a.fromJson(reader, customScalarAdapters)
                    6 -> _presentedBy = Adapters.i.fromJson(reader, customScalarAdapters)
                    7 -> _validUntil = Adapters.c.fromJson(reader, customScalarAdapters)
                    8 -> _images =
                        Adapters.b(Adapters.a(Adapters.c(Image, true))).fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // adTag, presentedBy and images pass through as null when absent. Any other missing
            // key makes its !! throw.
            return de.elletec.plus.functionality.shared.music.graphql.api.schema.fragment.MusicRadio(
                id = _id!!,
                adTag = _adTag,
                radioTitle = _radioTitle!!,
                trackTitle = _trackTitle!!,
                artistName = _artistName!!,
                radioUrl = _radioUrl!!,
                presentedBy = _presentedBy,
                validUntil = _validUntil!!,
                images = _images
            )
        }

        /**
         * The write order follows RESPONSE_NAMES, but readers match by name, so the order is not
         * required for reading.
         */
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: de.elletec.plus.functionality.shared.music.graphql.api.schema.fragment.MusicRadio
        ) {
            writer.Z0("id")
            Adapters.a.toJson(writer, customScalarAdapters, value.id)
            writer.Z0("adTag")
            Adapters.i.toJson(writer, customScalarAdapters, value.adTag)
            writer.Z0("radioTitle")
            Adapters.a.toJson(writer, customScalarAdapters, value.radioTitle)
            writer.Z0("trackTitle")
            Adapters.a.toJson(writer, customScalarAdapters, value.trackTitle)
            writer.Z0("artistName")
            Adapters.a.toJson(writer, customScalarAdapters, value.artistName)
            writer.Z0("radioUrl")
            Adapters.a.toJson(writer, customScalarAdapters, value.radioUrl)
            writer.Z0("presentedBy")
            Adapters.i.toJson(writer, customScalarAdapters, value.presentedBy)
            writer.Z0("validUntil")
            Adapters.c.toJson(writer, customScalarAdapters, value.validUntil)
            writer.Z0("images")
            Adapters.b(Adapters.a(Adapters.c(Image, true))).toJson(writer, customScalarAdapters, value.images)
        }
    }

    object Image :
        Adapter<de.elletec.plus.functionality.shared.music.graphql.api.schema.fragment.MusicRadio.Image> {
        private val RESPONSE_NAMES = listOf(
            "__typename"
        )

        /**
         * Same two-pass read as MusicPlaylist.Image: __typename first, then MusicImages on the
         * same object.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                de.elletec.plus.functionality.shared.music.graphql.api.schema.fragment.MusicRadio.Image {
            var ___typename: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> ___typename = Adapters.a.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Rewind so the fragment adapter reads the same object again
            reader.w()
            // Must come after the rewind, or url and size would not be found.
            val musicImages = MusicImagesImpl_ResponseAdapter.MusicImages.fromJson(reader,
                customScalarAdapters)
            return de.elletec.plus.functionality.shared.music.graphql.api.schema.fragment.MusicRadio.Image(
                __typename = ___typename!!,
                musicImages = musicImages
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: de.elletec.plus.functionality.shared.music.graphql.api.schema.fragment.MusicRadio.Image
        ) {
            writer.Z0("__typename")
            Adapters.a.toJson(writer, customScalarAdapters, value.__typename)
            // Written inline, so the output has __typename, url and size in one object.
            MusicImagesImpl_ResponseAdapter.MusicImages.toJson(writer, customScalarAdapters,
                value.musicImages)
        }
    }
}

/*
 * Reads and writes the MusicRadio fragment as JSON. The MusicRadio adapter matches nine field
 * names to indices, fills local variables and then builds the data class. It hands the images
 * array, one element at a time, to the Image adapter. That adapter reads __typename, rewinds the
 * buffered element and lets MusicImagesImpl_ResponseAdapter read url and size. toJson writes the
 * same fields back in list order, placing each image's url and size beside its __typename.
 */
package de.elletec.plus.functionality.shared.music.graphql.api.schema.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.DoubleAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object MusicRadioImpl_ResponseAdapter {
    object MusicRadio :
        Adapter<de.elletec.plus.functionality.shared.music.graphql.api.schema.fragment.MusicRadio> {
        /**
         * Positions 0 to 8 in this list are the branch numbers in fromJson; reordering one
         * requires reordering the other.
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

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                de.elletec.plus.functionality.shared.music.graphql.api.schema.fragment.MusicRadio {
            // Fields may arrive in any order; each starts null and a repeated name overwrites its
            // earlier value.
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
                    0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
                    // adTag uses the nullable reader, so a JSON null and a missing field both give
                    // null.
                    1 -> _adTag = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> _radioTitle = StringAdapter.fromJson(reader, customScalarAdapters)
                    3 -> _trackTitle = StringAdapter.fromJson(reader, customScalarAdapters)
                    4 -> _artistName = StringAdapter.fromJson(reader, customScalarAdapters)
                    5 -> _radioUrl = StringAdapter.fromJson(reader, customScalarAdapters)
                    // presentedBy is optional in the same way as adTag.
                    6 -> _presentedBy = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    // validUntil is read as a Double, so a JSON integer such as 5 yields 5.0.
                    7 -> _validUntil = DoubleAdapter.fromJson(reader, customScalarAdapters)
                    // images is null when absent or JSON null; obj(true) buffers each element so
                    // Image.fromJson can rewind over it.
                    8 -> _images =
                        Image.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // id, radioTitle, trackTitle, artistName, radioUrl and validUntil are required: !!
            // throws NullPointerException if any never appeared, while adTag, presentedBy and
            // images pass through as null.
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
         * Writes every field, nulls included, as name/value pairs into an object the caller has
         * opened.
         */
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: de.elletec.plus.functionality.shared.music.graphql.api.schema.fragment.MusicRadio
        ) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("adTag")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.adTag)
            writer.name("radioTitle")
            StringAdapter.toJson(writer, customScalarAdapters, value.radioTitle)
            writer.name("trackTitle")
            StringAdapter.toJson(writer, customScalarAdapters, value.trackTitle)
            writer.name("artistName")
            StringAdapter.toJson(writer, customScalarAdapters, value.artistName)
            writer.name("radioUrl")
            StringAdapter.toJson(writer, customScalarAdapters, value.radioUrl)
            writer.name("presentedBy")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.presentedBy)
            writer.name("validUntil")
            // validUntil goes through AnyAdapter, which chooses how to write the value from its
            // runtime type, here a Double.
            AnyAdapter.toJson(writer, customScalarAdapters, value.validUntil)
            writer.name("images")
            // A null list is written as JSON null; otherwise obj gives each Image its own object.
            Image.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.images)
        }
    }

    object Image :
        Adapter<de.elletec.plus.functionality.shared.music.graphql.api.schema.fragment.MusicRadio.Image> {
        /**
         * Only __typename is read here; url and size are read after the rewind.
         */
        private val RESPONSE_NAMES = listOf(
            "__typename"
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                de.elletec.plus.functionality.shared.music.graphql.api.schema.fragment.MusicRadio.Image {
            var ___typename: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Rewind so the fragment adapter reads the same object again
            reader.rewind()
            // This second pass over the same element requires url and size to be present there, or
            // the fragment adapter's !! checks throw.
            val musicImages = MusicImagesImpl_ResponseAdapter.MusicImages.fromJson(reader,
                customScalarAdapters)
            // __typename is required; !! throws NullPointerException if the element lacked it.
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
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            // Image fields follow __typename inside the same object, e.g. {"__typename": t, "url":
            // u, "size": s}, matching what fromJson reads.
            MusicImagesImpl_ResponseAdapter.MusicImages.toJson(writer, customScalarAdapters,
                value.musicImages)
        }
    }
}

/*
 * Converts the series episode fragment between JSON and the classes in ForYouSeriesEpisodeFields,
 * with one adapter object each for the episode, its watch images and the default image. Each
 * fromJson loops over the current object's keys with selectName, keeps what it finds in local
 * variables and constructs the result after the loop, checking required fields with !!. Nesting
 * runs from the episode to watchImages through obj(), then to default through obj().nullable().
 * toJson follows the same path and writes keys in RESPONSE_NAMES order.
 */
package de.elletec.plus.functionality.core.foryoufeed.data.graphql.api.schema.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object ForYouSeriesEpisodeFieldsImpl_ResponseAdapter {
    object ForYouSeriesEpisodeFields :
        Adapter<de.elletec.plus.functionality.core.foryoufeed.data.graphql.api.schema.fragment.ForYouSeriesEpisodeFields> {
        /**
         * The positions in this list are the branch numbers of the when in fromJson, so the two
         * must change together.
         */
        private val RESPONSE_NAMES = listOf(
            "id",
            "title",
            "descriptionV2",
            "watchImages",
        )

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): de.elletec.plus.functionality.core.foryoufeed.data.graphql.api.schema.fragment.ForYouSeriesEpisodeFields {
            var id: String? = null
            var title: String? = null
            var descriptionV2: String? = null
            var watchImages: de.elletec.plus.functionality.core.foryoufeed.data.graphql.api.schema.fragment.ForYouSeriesEpisodeFields.WatchImages? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
                    // NullableStringAdapter accepts a JSON null here, and a missing descriptionV2
                    // key also leaves the field null.
                    2 -> descriptionV2 = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    3 -> watchImages = WatchImages.obj().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // id, title and watchImages are required. An absent key makes its !! throw and the
            // episode fails to parse, while descriptionV2 may stay null.
            return de.elletec.plus.functionality.core.foryoufeed.data.graphql.api.schema.fragment.ForYouSeriesEpisodeFields(
                id = id!!,
                title = title!!,
                descriptionV2 = descriptionV2,
                watchImages = watchImages!!,
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: de.elletec.plus.functionality.core.foryoufeed.data.graphql.api.schema.fragment.ForYouSeriesEpisodeFields,
        ) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("title")
            StringAdapter.toJson(writer, customScalarAdapters, value.title)
            writer.name("descriptionV2")
            // A null description is written as an explicit JSON null, so the key stays present for
            // the reader.
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.descriptionV2)
            writer.name("watchImages")
            WatchImages.obj().toJson(writer, customScalarAdapters, value.watchImages)
        }
    }

    object WatchImages :
        Adapter<de.elletec.plus.functionality.core.foryoufeed.data.graphql.api.schema.fragment.ForYouSeriesEpisodeFields.WatchImages> {
        private val RESPONSE_NAMES = listOf(
            "default",
        )

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): de.elletec.plus.functionality.core.foryoufeed.data.graphql.api.schema.fragment.ForYouSeriesEpisodeFields.WatchImages {
            var defaultImage: de.elletec.plus.functionality.core.foryoufeed.data.graphql.api.schema.fragment.ForYouSeriesEpisodeFields.Default? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // The image object may be null, so an episode with default: null still parses,
                    // with defaultImage set to null.
                    0 -> defaultImage = Default.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // There is no !! here, so a watchImages object with no default key at all also yields
            // a null defaultImage.
            return de.elletec.plus.functionality.core.foryoufeed.data.graphql.api.schema.fragment.ForYouSeriesEpisodeFields.WatchImages(
                defaultImage = defaultImage,
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: de.elletec.plus.functionality.core.foryoufeed.data.graphql.api.schema.fragment.ForYouSeriesEpisodeFields.WatchImages,
        ) {
            writer.name("default")
            // The JSON key is default, not the property name defaultImage, and fromJson must look
            // up that same key.
            Default.obj().nullable().toJson(writer, customScalarAdapters, value.defaultImage)
        }
    }

    object Default :
        Adapter<de.elletec.plus.functionality.core.foryoufeed.data.graphql.api.schema.fragment.ForYouSeriesEpisodeFields.Default> {
        private val RESPONSE_NAMES = listOf(
            "altText",
            "absoluteUri",
        )

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): de.elletec.plus.functionality.core.foryoufeed.data.graphql.api.schema.fragment.ForYouSeriesEpisodeFields.Default {
            var altText: String? = null
            var absoluteUri: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> altText = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    // absoluteUri is required: if its key is absent, the !! below throws and the
                    // whole episode fails, even though the image object itself is optional.
                    1 -> absoluteUri = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return de.elletec.plus.functionality.core.foryoufeed.data.graphql.api.schema.fragment.ForYouSeriesEpisodeFields.Default(
                altText = altText,
                absoluteUri = absoluteUri!!,
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: de.elletec.plus.functionality.core.foryoufeed.data.graphql.api.schema.fragment.ForYouSeriesEpisodeFields.Default,
        ) {
            // altText is written even when it is null, so the output always carries both keys.
            writer.name("altText")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.altText)
            writer.name("absoluteUri")
            StringAdapter.toJson(writer, customScalarAdapters, value.absoluteUri)
        }
    }
}

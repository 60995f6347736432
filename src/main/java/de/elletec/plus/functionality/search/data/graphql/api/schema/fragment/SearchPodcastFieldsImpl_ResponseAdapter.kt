/*
 * Converts the search podcast fragment between a JSON response stream and its Kotlin data class,
 * in both directions, through four adapter objects nested one inside the other. The top adapter
 * reads scalar fields directly and hands the nested image and first-free-episode objects to their
 * own adapters, and the image adapter in turn hands its custom entry to a third one. Each reader
 * loop matches keys against a fixed name list and stores the values in local variables, and
 * required fields are checked with non-null assertions when the result is built. Writing walks the
 * same keys in the same order, emitting nulls for absent optional values.
 */
package de.elletec.plus.functionality.search.data.graphql.api.schema.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

import de.elletec.plus.functionality.shared.core.graphql.schema.type.MediaTier
import de.elletec.plus.functionality.shared.core.graphql.schema.type.MediaType
import de.elletec.plus.functionality.shared.core.graphql.schema.type.adapter.MediaTier_ResponseAdapter
import de.elletec.plus.functionality.shared.core.graphql.schema.type.adapter.MediaType_ResponseAdapter

internal object SearchPodcastFieldsImpl_ResponseAdapter {

    /**
     * Adapter for the top-level fragment; fromJson expects the reader to be positioned inside the
     * object already, since opening and closing it is left to the caller or to an obj() wrapper.
     */
    internal object SearchPodcastFields : Adapter<de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.SearchPodcastFields> {
        /**
         * Order matters: selectName returns the index of the matched key in this list, and the
         * when branches below use those indexes, so "image" maps to 5 and "firstFreeEpisode" to 7;
         * reordering the list without the branches would store values in the wrong fields.
         */
        internal val RESPONSE_NAMES: List<String> = listOf(
            "id",
            "type",
            "title",
            "podcastDescription",
            "publisher",
            "image",
            "mediaTier",
            "firstFreeEpisode"
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.SearchPodcastFields {
            // Every field starts as null so that, after the loop, a key that never appeared can be
            // told apart; a repeated key simply overwrites the earlier value.
            var id: String? = null
            var type: MediaType? = null
            var title: String? = null
            var podcastDescription: String? = null
            var publisher: String? = null
            var image: de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.SearchPodcastFields.Image? = null
            var mediaTier: MediaTier? = null
            var firstFreeEpisode: de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.SearchPodcastFields.FirstFreeEpisode? = null

            // Runs until selectName yields a value outside 0..7, which ends the loop through the
            // else branch.
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> type = MediaType_ResponseAdapter.fromJson(reader, customScalarAdapters)
                    2 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
                    3 -> podcastDescription = StringAdapter.fromJson(reader, customScalarAdapters)
                    // publisher, image and firstFreeEpisode use nullable adapters, so a JSON null
                    // is stored as null instead of failing; the StringAdapter fields expect a
                    // string value.
                    4 -> publisher = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    // obj() wraps the nested adapter so the reader steps into and out of the
                    // nested JSON object around Image.fromJson, and nullable() lets a JSON null
                    // pass through.
                    5 -> image =
                        Image.obj().nullable().fromJson(reader, customScalarAdapters)
                    6 -> mediaTier = MediaTier_ResponseAdapter.fromJson(reader, customScalarAdapters)
                    7 -> firstFreeEpisode =
                        FirstFreeEpisode.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // The !! checks enforce required keys: a response lacking title, for example, throws
            // NullPointerException here, while a missing publisher, image or firstFreeEpisode just
            // leaves that property null.
            return de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.SearchPodcastFields(
                id = id!!,
                type = type!!,
                title = title!!,
                podcastDescription = podcastDescription!!,
                publisher = publisher,
                image = image,
                mediaTier = mediaTier!!,
                firstFreeEpisode = firstFreeEpisode
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.SearchPodcastFields
        ) {
            // Writes all eight keys in list order, including optional ones whose value is null; it
            // only emits names and values, so the enclosing object must be opened and closed by
            // the caller.
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("type")
            MediaType_ResponseAdapter.toJson(writer, customScalarAdapters, value.type)
            writer.name("title")
            StringAdapter.toJson(writer, customScalarAdapters, value.title)
            writer.name("podcastDescription")
            StringAdapter.toJson(writer, customScalarAdapters, value.podcastDescription)
            writer.name("publisher")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.publisher)
            writer.name("image")
            Image.obj().nullable().toJson(writer, customScalarAdapters, value.image)
            writer.name("mediaTier")
            MediaTier_ResponseAdapter.toJson(writer, customScalarAdapters, value.mediaTier)
            writer.name("firstFreeEpisode")
            FirstFreeEpisode.obj().nullable().toJson(writer, customScalarAdapters, value.firstFreeEpisode)
        }
    }

    /**
     * Reads and writes the image object, which holds a single optional custom entry delegated to
     * the Custom adapter.
     */
    internal object Image : Adapter<de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.SearchPodcastFields.Image> {
        internal val RESPONSE_NAMES: List<String> = listOf(
            "custom"
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.SearchPodcastFields.Image {
            var custom: de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.SearchPodcastFields.Custom? = null

            // The labeled break ends the loop the same way as the unlabeled one in the other
            // adapters.
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> custom =
                        Custom.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }

            // An image object without a custom key, or with custom set to null, yields
            // Image(custom = null).
            return de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.SearchPodcastFields.Image(
                custom = custom
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.SearchPodcastFields.Image
        ) {
            writer.name("custom")
            Custom.obj().nullable().toJson(writer, customScalarAdapters, value.custom)
        }
    }

    /**
     * Adapter for the custom image entry; url is the only required key, while alt text, mime type
     * and both integer dimensions may be absent or null.
     */
    internal object Custom : Adapter<de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.SearchPodcastFields.Custom> {
        internal val RESPONSE_NAMES: List<String> = listOf(
            "altText",
            "url",
            "mime",
            "width",
            "height"
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.SearchPodcastFields.Custom {
            var altText: String? = null
            var url: String? = null
            var mime: String? = null
            var width: Int? = null
            var height: Int? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> altText = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> url = StringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> mime = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    3 -> width = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    4 -> height = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // Only url is asserted, so {"url": "u"} alone builds a Custom with the other four
            // properties null.
            return de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.SearchPodcastFields.Custom(
                altText = altText,
                url = url!!,
                mime = mime,
                width = width,
                height = height
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.SearchPodcastFields.Custom
        ) {
            writer.name("altText")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.altText)
            writer.name("url")
            StringAdapter.toJson(writer, customScalarAdapters, value.url)
            writer.name("mime")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.mime)
            writer.name("width")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.width)
            writer.name("height")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.height)
        }
    }

    /**
     * Adapter for the first free episode reference, which carries only an id.
     */
    internal object FirstFreeEpisode : Adapter<de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.SearchPodcastFields.FirstFreeEpisode> {
        internal val RESPONSE_NAMES: List<String> = listOf(
            "id"
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.SearchPodcastFields.FirstFreeEpisode {
            var id: String? = null

            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }

            // An episode object without an id throws here, though the whole episode may still be
            // null at the parent level through nullable().
            return de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.SearchPodcastFields.FirstFreeEpisode(
                id = id!!
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.SearchPodcastFields.FirstFreeEpisode
        ) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
        }
    }
}

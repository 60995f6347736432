/*
 * Converts the SearchLiveEventFields fragment between JSON and its Kotlin classes, with one
 * Adapter object per class. Reading starts in SearchLiveEventFields.fromJson, which hands the
 * nested leImages object to LeImages. LeImages in turn hands each artwork object to
 * ArtworkLandscape or ArtworkPortrait, and writing follows the same path through toJson. Each
 * adapter matches field names against its private RESPONSE_NAMES list, whose positions are the
 * numbers in its when branches. The top-level reader demands every field, while the image adapters
 * accept missing or null values.
 */
package de.elletec.plus.functionality.search.data.graphql.api.schema.fragment

import com.apollographql.apollo3.adapter.KotlinxInstantAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import de.elletec.plus.functionality.shared.core.graphql.schema.type.EventCategory
import de.elletec.plus.functionality.shared.core.graphql.schema.type.adapter.EventCategory_ResponseAdapter
import kotlinx.datetime.Instant

object SearchLiveEventFieldsImpl_ResponseAdapter {
    object SearchLiveEventFields :
        Adapter<de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.SearchLiveEventFields> {
        /**
         * Reads one fragment object field by field into nullable locals, then builds the data
         * class. Field order in the JSON does not matter, since each name is matched by its
         * position in RESPONSE_NAMES. If a name appears twice, the later value wins, because the
         * local is simply overwritten. This method does not begin or end the JSON object itself,
         * so the reader must already be inside it.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.SearchLiveEventFields {
            // Every local starts as null so that, after the loop, a value that is still null marks
            // a field the JSON never supplied.
            var leId: String? = null
            var leTitle: String? = null
            var leDescription: String? = null
            var requiredPermission: String? = null
            var leImages: de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.SearchLiveEventFields.LeImages? = null
            var contentId: String? = null
            var eventCategory: EventCategory? = null
            var eventSubCategory: String? = null
            var streamStart: Instant? = null
            var displayStreamStart: Instant? = null
            var streamEnd: Instant? = null
            var availableUntil: Instant? = null

            while (true) {
                // selectName gives the index of the next field name within RESPONSE_NAMES; any
                // result outside 0 to 11 falls to else and ends the loop.
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> leId = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> leTitle = StringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> leDescription = StringAdapter.fromJson(reader, customScalarAdapters)
                    3 -> requiredPermission = StringAdapter.fromJson(reader, customScalarAdapters)
                    // obj() wraps LeImages so the nested JSON object is opened before its fields
                    // are read and closed after.
                    4 -> leImages = LeImages.obj().fromJson(reader, customScalarAdapters)
                    5 -> contentId = StringAdapter.fromJson(reader, customScalarAdapters)
                    // eventCategory is decoded by the shared EventCategory_ResponseAdapter rather
                    // than a scalar adapter, so it becomes an EventCategory value.
                    6 -> eventCategory = EventCategory_ResponseAdapter.fromJson(reader, customScalarAdapters)
                    7 -> eventSubCategory = StringAdapter.fromJson(reader, customScalarAdapters)
                    // The four time fields are read with KotlinxInstantAdapter into
                    // kotlinx.datetime Instant values.
                    8 -> streamStart = KotlinxInstantAdapter.fromJson(reader, customScalarAdapters)
                    9 -> displayStreamStart = KotlinxInstantAdapter.fromJson(reader, customScalarAdapters)
                    10 -> streamEnd = KotlinxInstantAdapter.fromJson(reader, customScalarAdapters)
                    11 -> availableUntil = KotlinxInstantAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // Each !! throws NullPointerException when its field was missing from the JSON. For
            // example, a response that lacks streamEnd leaves streamEnd null after the loop, and
            // the call fails at streamEnd!! before any object is returned.
            return de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.SearchLiveEventFields(
                leId = leId!!,
                leTitle = leTitle!!,
                leDescription = leDescription!!,
                requiredPermission = requiredPermission!!,
                leImages = leImages!!,
                contentId = contentId!!,
                eventCategory = eventCategory!!,
                eventSubCategory = eventSubCategory!!,
                streamStart = streamStart!!,
                displayStreamStart = displayStreamStart!!,
                streamEnd = streamEnd!!,
                availableUntil = availableUntil!!,
            )
        }

        /**
         * Writes the twelve fields as name/value pairs in the fixed order of RESPONSE_NAMES. Like
         * fromJson, it does not begin or end the enclosing object, which is left to the caller.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
            value: de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.SearchLiveEventFields) {
            writer.name("leId")
            StringAdapter.toJson(writer, customScalarAdapters, value.leId)
            writer.name("leTitle")
            StringAdapter.toJson(writer, customScalarAdapters, value.leTitle)
            writer.name("leDescription")
            StringAdapter.toJson(writer, customScalarAdapters, value.leDescription)
            writer.name("requiredPermission")
            StringAdapter.toJson(writer, customScalarAdapters, value.requiredPermission)
            writer.name("leImages")
            // obj() opens and closes the nested leImages object around the pairs that
            // LeImages.toJson writes.
            LeImages.obj().toJson(writer, customScalarAdapters, value.leImages)
            writer.name("contentId")
            StringAdapter.toJson(writer, customScalarAdapters, value.contentId)
            writer.name("eventCategory")
            EventCategory_ResponseAdapter.toJson(writer, customScalarAdapters, value.eventCategory)
            writer.name("eventSubCategory")
            StringAdapter.toJson(writer, customScalarAdapters, value.eventSubCategory)
            writer.name("streamStart")
            KotlinxInstantAdapter.toJson(writer, customScalarAdapters, value.streamStart)
            writer.name("displayStreamStart")
            KotlinxInstantAdapter.toJson(writer, customScalarAdapters, value.displayStreamStart)
            writer.name("streamEnd")
            KotlinxInstantAdapter.toJson(writer, customScalarAdapters, value.streamEnd)
            writer.name("availableUntil")
            KotlinxInstantAdapter.toJson(writer, customScalarAdapters, value.availableUntil)
        }
        /**
         * Positions in this list are the indices tested in fromJson, so 0 is leId and 11 is
         * availableUntil. If names are reordered or inserted, the when branches must be renumbered
         * to match, or values land in the wrong locals.
         */
        private val RESPONSE_NAMES: List<String> =
            listOf("leId", "leTitle", "leDescription", "requiredPermission", "leImages", "contentId",
                "eventCategory", "eventSubCategory", "streamStart", "displayStreamStart", "streamEnd",
                "availableUntil")
    }

    /**
     * Reads and writes the leImages object, whose two artwork entries are both optional.
     */
    object LeImages :
        Adapter<de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.SearchLiveEventFields.LeImages> {
        /**
         * Unlike the top-level reader, no value is forced with !!, so a missing artworkLandscape
         * or artworkPortrait simply stays null in the result.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.SearchLiveEventFields.LeImages {
            var artworkLandscape: de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.SearchLiveEventFields.ArtworkLandscape? = null
            var artworkPortrait: de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.SearchLiveEventFields.ArtworkPortrait? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // nullable() lets a JSON null stand for the artwork and returns null without
                    // entering an object; otherwise obj() opens the object and ArtworkLandscape
                    // reads its fields.
                    0 -> artworkLandscape = ArtworkLandscape.obj().nullable().fromJson(reader,
                        customScalarAdapters)
                    1 -> artworkPortrait = ArtworkPortrait.obj().nullable().fromJson(reader,
                        customScalarAdapters)
                    else -> break
                }
            }

            return de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.SearchLiveEventFields.LeImages(
                artworkLandscape = artworkLandscape,
                artworkPortrait = artworkPortrait,
            )
        }

        /**
         * Both names are always written, so a null artwork is emitted as an explicit null value
         * rather than left out.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
            value: de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.SearchLiveEventFields.LeImages) {
            writer.name("artworkLandscape")
            ArtworkLandscape.obj().nullable().toJson(writer,
                customScalarAdapters, value.artworkLandscape)
            writer.name("artworkPortrait")
            ArtworkPortrait.obj().nullable().toJson(writer,
                customScalarAdapters, value.artworkPortrait)
        }
        private val RESPONSE_NAMES: List<String> = listOf("artworkLandscape", "artworkPortrait")
    }

    /**
     * Reads and writes one artwork object that holds only an optional url.
     */
    object ArtworkLandscape :
        Adapter<de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.SearchLiveEventFields.ArtworkLandscape> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.SearchLiveEventFields.ArtworkLandscape {
            var url: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // NullableStringAdapter accepts a JSON null for url, so an artwork object that
                    // is present but has a null url yields ArtworkLandscape(url = null).
                    0 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.SearchLiveEventFields.ArtworkLandscape(
                url = url,
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
            value: de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.SearchLiveEventFields.ArtworkLandscape) {
            writer.name("url")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
        }
        private val RESPONSE_NAMES: List<String> = listOf("url")
    }

    /**
     * Same structure as ArtworkLandscape, producing ArtworkPortrait values.
     */
    object ArtworkPortrait :
        Adapter<de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.SearchLiveEventFields.ArtworkPortrait> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.SearchLiveEventFields.ArtworkPortrait {
            var url: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.SearchLiveEventFields.ArtworkPortrait(
                url = url,
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
            value: de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.SearchLiveEventFields.ArtworkPortrait) {
            writer.name("url")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
        }
        private val RESPONSE_NAMES: List<String> = listOf("url")
    }
}

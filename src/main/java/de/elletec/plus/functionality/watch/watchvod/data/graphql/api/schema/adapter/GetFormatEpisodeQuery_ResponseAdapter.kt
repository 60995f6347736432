/*
 * Converts the JSON response of the format-episode query into the GetFormatEpisodeQuery model tree
 * and writes that tree back to JSON. Data is the entry point and reads episode, whose adapter
 * reads its own nested objects: format, digitalRight, episodeSeason (which holds season) and
 * watchImages (which holds default). Each nested adapter reads the keys of one JSON object in a
 * selectName loop, then uses `!!` to turn any missing required key into a NullPointerException.
 * DigitalRight and Season read __typename, then rewind and pass the same object to a fragment
 * adapter, so their parents wrap them with obj(true). Each toJson writes only the fields, because
 * the obj() wrapper in the caller opens and closes the JSON object.
 */
package de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.adapter

import com.apollographql.apollo3.adapter.KotlinxInstantAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

import de.elletec.plus.functionality.shared.core.graphql.schema.type.FormatType
import de.elletec.plus.functionality.shared.core.graphql.schema.type.SeasonType
import de.elletec.plus.functionality.shared.core.graphql.schema.type.Tier
import de.elletec.plus.functionality.shared.core.graphql.schema.type.adapter.FormatType_ResponseAdapter
import de.elletec.plus.functionality.shared.core.graphql.schema.type.adapter.SeasonType_ResponseAdapter
import de.elletec.plus.functionality.shared.core.graphql.schema.type.adapter.Tier_ResponseAdapter
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.GetFormatEpisodeQuery
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.FormatEpisodeSeasonImpl_ResponseAdapter
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.WatchDigitalRightImpl_ResponseAdapter

import kotlinx.datetime.Instant

/**
 * Holds one adapter per object type in the response; each adapter's only field is its fixed
 * RESPONSE_NAMES list, so nothing carries over from one parse to the next.
 */
object GetFormatEpisodeQuery_ResponseAdapter {
    /**
     * Builds DigitalRight from two reads of the same JSON object: one for __typename and one for
     * the fields of the WatchDigitalRight fragment.
     */
    object DigitalRight : Adapter<GetFormatEpisodeQuery.DigitalRight> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetFormatEpisodeQuery.DigitalRight {
            var __typename: String? = null
            while (true) {
                // selectName returns the position of the next key within RESPONSE_NAMES, so branch
                // 0 means "__typename"; the else branch ends the loop once the reader reports no
                // further listed key in this object.
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Start merging selections from inline fragments
            reader.rewind()
            // The rewind just above moves the reader back to the object's first field, so the
            // fragment adapter sees every field again, including __typename; this depends on
            // Episode reading digitalRight through obj(true), which buffers the object so it can
            // be re-read.
            val watchDigitalRight = WatchDigitalRightImpl_ResponseAdapter.WatchDigitalRight.fromJson(reader, customScalarAdapters)
            // Finish merging selections from inline fragments
            __typename!!
            // The `__typename!!` above throws if the key never appeared, and it lets the local be
            // passed here as a non-null String.
            return GetFormatEpisodeQuery.DigitalRight(
                __typename = __typename,
                watchDigitalRight = watchDigitalRight
            )
        }

        /**
         * Writes __typename and then lets the fragment adapter append its own fields into the same
         * open object, mirroring how fromJson merged them.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetFormatEpisodeQuery.DigitalRight) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            WatchDigitalRightImpl_ResponseAdapter.WatchDigitalRight.toJson(writer, customScalarAdapters, value.watchDigitalRight)
        }

        /**
         * Index order here must match the when branches in fromJson; changing one without the
         * other would route a key to the wrong variable.
         */
        private val RESPONSE_NAMES = listOf("__typename")
    }

    /**
     * Reads an image entry in which absoluteUri is required and altText may be null or absent.
     */
    object Default : Adapter<GetFormatEpisodeQuery.Default> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetFormatEpisodeQuery.Default {
            var absoluteUri: String? = null
            var altText: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> absoluteUri = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> altText = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Throws when absoluteUri never appeared, so an object containing only altText fails,
            // while {"absoluteUri": "…"} alone yields Default with altText null.
            absoluteUri!!
            return GetFormatEpisodeQuery.Default(
                absoluteUri = absoluteUri,
                altText = altText
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetFormatEpisodeQuery.Default) {
            writer.name("absoluteUri")
            StringAdapter.toJson(writer, customScalarAdapters, value.absoluteUri)
            writer.name("altText")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.altText)
        }

        private val RESPONSE_NAMES = listOf("absoluteUri", "altText")
    }

    /**
     * Reads the owning format, where both keys are required.
     */
    object Format : Adapter<GetFormatEpisodeQuery.Format> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetFormatEpisodeQuery.Format {
            var title: String? = null
            var formatType: FormatType? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
                    // formatType is decoded by the shared FormatType adapter instead of being kept
                    // as a raw string.
                    1 -> formatType = FormatType_ResponseAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Either missing key throws here, before any Format is built.
            title!!
            formatType!!
            return GetFormatEpisodeQuery.Format(
                title = title,
                formatType = formatType
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetFormatEpisodeQuery.Format) {
            writer.name("title")
            StringAdapter.toJson(writer, customScalarAdapters, value.title)
            writer.name("formatType")
            FormatType_ResponseAdapter.toJson(writer, customScalarAdapters, value.formatType)
        }

        private val RESPONSE_NAMES = listOf("title", "formatType")
    }

    /**
     * Same two-pass pattern as DigitalRight: read __typename, rewind, then read the
     * FormatEpisodeSeason fragment from the same object.
     */
    object Season : Adapter<GetFormatEpisodeQuery.Season> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetFormatEpisodeQuery.Season {
            var __typename: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Start merging selections from inline fragments
            reader.rewind()
            // This fragment read relies on the buffering that EpisodeSeason requests with
            // obj(true); with a plain obj() the rewind above would have no buffered copy to go
            // back to.
            val formatEpisodeSeason = FormatEpisodeSeasonImpl_ResponseAdapter.FormatEpisodeSeason.fromJson(reader, customScalarAdapters)
            // Finish merging selections from inline fragments
            __typename!!
            return GetFormatEpisodeQuery.Season(
                __typename = __typename,
                formatEpisodeSeason = formatEpisodeSeason
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetFormatEpisodeQuery.Season) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            FormatEpisodeSeasonImpl_ResponseAdapter.FormatEpisodeSeason.toJson(writer, customScalarAdapters, value.formatEpisodeSeason)
        }

        private val RESPONSE_NAMES = listOf("__typename")
    }

    /**
     * Reads the pairing of a season type and a season object, both required.
     */
    object EpisodeSeason : Adapter<GetFormatEpisodeQuery.EpisodeSeason> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetFormatEpisodeQuery.EpisodeSeason {
            var seasonType: SeasonType? = null
            var season: GetFormatEpisodeQuery.Season? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> seasonType = SeasonType_ResponseAdapter.fromJson(reader, customScalarAdapters)
                    // `true` buffers the season object so Season.fromJson can rewind and read it a
                    // second time.
                    1 -> season = Season.obj(true).fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            seasonType!!
            // A missing season throws here even when seasonType was read successfully.
            season!!
            return GetFormatEpisodeQuery.EpisodeSeason(
                seasonType = seasonType,
                season = season
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetFormatEpisodeQuery.EpisodeSeason) {
            writer.name("seasonType")
            SeasonType_ResponseAdapter.toJson(writer, customScalarAdapters, value.seasonType)
            writer.name("season")
            // Uses the same buffered wrapper as fromJson, so reading and writing season go through
            // the same adapter.
            Season.obj(true).toJson(writer, customScalarAdapters, value.season)
        }

        private val RESPONSE_NAMES = listOf("seasonType", "season")
    }

    /**
     * Reads the image container; its single field is optional, so an empty object {} produces
     * WatchImages with default null.
     */
    object WatchImages : Adapter<GetFormatEpisodeQuery.WatchImages> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetFormatEpisodeQuery.WatchImages {
            var default: GetFormatEpisodeQuery.Default? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // nullable() lets a JSON null here produce a null default instead of an error.
                    0 -> default = Default.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return GetFormatEpisodeQuery.WatchImages(
                default = default
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetFormatEpisodeQuery.WatchImages) {
            writer.name("default")
            Default.obj().nullable().toJson(writer, customScalarAdapters, value.default)
        }

        private val RESPONSE_NAMES = listOf("default")
    }

    /**
     * Reads the episode itself: fifteen keys, of which nine are required and six may be null or
     * absent.
     */
    object Episode : Adapter<GetFormatEpisodeQuery.Episode> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetFormatEpisodeQuery.Episode {
            var id: String? = null
            var seasonId: String? = null
            var formatId: String? = null
            var format: GetFormatEpisodeQuery.Format? = null
            var nextEpisodeId: String? = null
            var title: String? = null
            var ageRating: Int? = null
            var descriptionV2: String? = null
            var number: Int? = null
            var recentBroadcastDate: Instant? = null
            var durationInSecondsV2: Int? = null
            var digitalRight: GetFormatEpisodeQuery.DigitalRight? = null
            var tier: Tier? = null
            var episodeSeason: GetFormatEpisodeQuery.EpisodeSeason? = null
            var watchImages: GetFormatEpisodeQuery.WatchImages? = null
            while (true) {
                // Each index refers to RESPONSE_NAMES, so a key "number" lands at index 8 and is
                // read with IntAdapter, and "tier" at index 12 is decoded into a Tier by its
                // shared adapter.
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> seasonId = StringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> formatId = StringAdapter.fromJson(reader, customScalarAdapters)
                    // format may be null, unlike formatId at index 2, which is required.
                    3 -> format = Format.obj().nullable().fromJson(reader, customScalarAdapters)
                    4 -> nextEpisodeId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    5 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
                    6 -> ageRating = IntAdapter.fromJson(reader, customScalarAdapters)
                    7 -> descriptionV2 = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    8 -> number = IntAdapter.fromJson(reader, customScalarAdapters)
                    // recentBroadcastDate is read as a kotlinx Instant through the custom-scalar
                    // adapter, wrapped so that null stays null.
                    9 -> recentBroadcastDate = KotlinxInstantAdapter.nullable().fromJson(reader, customScalarAdapters)
                    10 -> durationInSecondsV2 = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    // The buffered wrapper is needed because DigitalRight.fromJson rewinds;
                    // nullable() also accepts a JSON null for the whole right.
                    11 -> digitalRight = DigitalRight.obj(true).nullable().fromJson(reader, customScalarAdapters)
                    12 -> tier = Tier_ResponseAdapter.fromJson(reader, customScalarAdapters)
                    // episodeSeason and watchImages have no nullable() wrapper, so both objects
                    // must be present.
                    13 -> episodeSeason = EpisodeSeason.obj().fromJson(reader, customScalarAdapters)
                    14 -> watchImages = WatchImages.obj().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Only the nine required values are checked; format, nextEpisodeId, descriptionV2,
            // recentBroadcastDate, durationInSecondsV2 and digitalRight pass through as null when
            // missing.
            id!!
            seasonId!!
            formatId!!
            title!!
            ageRating!!
            number!!
            tier!!
            episodeSeason!!
            watchImages!!
            return GetFormatEpisodeQuery.Episode(
                id = id,
                seasonId = seasonId,
                formatId = formatId,
                format = format,
                nextEpisodeId = nextEpisodeId,
                title = title,
                ageRating = ageRating,
                descriptionV2 = descriptionV2,
                number = number,
                recentBroadcastDate = recentBroadcastDate,
                durationInSecondsV2 = durationInSecondsV2,
                digitalRight = digitalRight,
                tier = tier,
                episodeSeason = episodeSeason,
                watchImages = watchImages
            )
        }

        /**
         * Writes all fifteen keys in RESPONSE_NAMES order, and writes explicit nulls for the
         * optional fields rather than leaving them out.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetFormatEpisodeQuery.Episode) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("seasonId")
            StringAdapter.toJson(writer, customScalarAdapters, value.seasonId)
            writer.name("formatId")
            StringAdapter.toJson(writer, customScalarAdapters, value.formatId)
            writer.name("format")
            Format.obj().nullable().toJson(writer, customScalarAdapters, value.format)
            writer.name("nextEpisodeId")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.nextEpisodeId)
            writer.name("title")
            StringAdapter.toJson(writer, customScalarAdapters, value.title)
            writer.name("ageRating")
            IntAdapter.toJson(writer, customScalarAdapters, value.ageRating)
            writer.name("descriptionV2")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.descriptionV2)
            writer.name("number")
            IntAdapter.toJson(writer, customScalarAdapters, value.number)
            writer.name("recentBroadcastDate")
            KotlinxInstantAdapter.nullable().toJson(writer, customScalarAdapters, value.recentBroadcastDate)
            writer.name("durationInSecondsV2")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.durationInSecondsV2)
            writer.name("digitalRight")
            // Writing uses the same buffered, nullable wrapper as reading, so a null digitalRight
            // is written as JSON null.
            DigitalRight.obj(true).nullable().toJson(writer, customScalarAdapters, value.digitalRight)
            writer.name("tier")
            Tier_ResponseAdapter.toJson(writer, customScalarAdapters, value.tier)
            writer.name("episodeSeason")
            EpisodeSeason.obj().toJson(writer, customScalarAdapters, value.episodeSeason)
            writer.name("watchImages")
            WatchImages.obj().toJson(writer, customScalarAdapters, value.watchImages)
        }

        /**
         * Indices 0 to 14 line up with the when branches in fromJson; a new key has to be added
         * here and as a branch with the same index.
         */
        private val RESPONSE_NAMES = listOf("id", "seasonId", "formatId", "format", "nextEpisodeId", "title", "ageRating", "descriptionV2", "number", "recentBroadcastDate", "durationInSecondsV2", "digitalRight", "tier", "episodeSeason", "watchImages")
    }

    /**
     * Root adapter for the query data; its single required key is episode.
     */
    object Data : Adapter<GetFormatEpisodeQuery.Data> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetFormatEpisodeQuery.Data {
            var episode: GetFormatEpisodeQuery.Episode? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // Episode.obj() reads the nested object without buffering, because Episode
                    // never rewinds.
                    0 -> episode = Episode.obj().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // A response without an episode key fails here with a NullPointerException rather than
            // returning Data with no episode.
            episode!!
            return GetFormatEpisodeQuery.Data(
                episode = episode
            )
        }

        /**
         * Writes only the episode field; the enclosing object braces come from whatever wrapper
         * the caller uses around this adapter.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetFormatEpisodeQuery.Data) {
            writer.name("episode")
            Episode.obj().toJson(writer, customScalarAdapters, value.episode)
        }

        private val RESPONSE_NAMES = listOf("episode")
    }
}

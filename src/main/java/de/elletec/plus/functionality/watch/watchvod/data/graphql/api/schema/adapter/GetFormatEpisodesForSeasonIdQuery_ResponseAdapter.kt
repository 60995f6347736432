/*
 * Converts the JSON response of GetFormatEpisodesForSeasonIdQuery to and from its Kotlin model
 * classes, with one Adapter object per nested selection. Reading starts at Data, which passes the
 * "season" object to Season; Season reads each element of "episodes" with Episode, which in turn
 * uses Format, DigitalRight, EpisodeSeason (then Season1) and WatchImages (then Default). Each
 * fromJson gathers fields into local nullable variables in whatever order the JSON gives them,
 * then builds the model and asserts with !! the fields the model declares non-null. DigitalRight
 * and Season1 read their object twice, once for __typename and once for a fragment adapter, so
 * callers wrap them with obj(true) to make that rewind possible. Each toJson writes the same field
 * names back in a fixed order.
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
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import de.elletec.plus.functionality.shared.core.graphql.schema.type.FormatType
import de.elletec.plus.functionality.shared.core.graphql.schema.type.SeasonType
import de.elletec.plus.functionality.shared.core.graphql.schema.type.Tier
import de.elletec.plus.functionality.shared.core.graphql.schema.type.adapter.FormatType_ResponseAdapter
import de.elletec.plus.functionality.shared.core.graphql.schema.type.adapter.SeasonType_ResponseAdapter
import de.elletec.plus.functionality.shared.core.graphql.schema.type.adapter.Tier_ResponseAdapter
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.GetFormatEpisodesForSeasonIdQuery
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.FormatEpisodeSeasonImpl_ResponseAdapter
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.WatchDigitalRightImpl_ResponseAdapter
import kotlinx.datetime.Instant

object GetFormatEpisodesForSeasonIdQuery_ResponseAdapter {
    /**
     * Top-level adapter for the query result; the whole response hangs off the single "season"
     * field.
     */
    object Data : Adapter<GetFormatEpisodesForSeasonIdQuery.Data> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetFormatEpisodesForSeasonIdQuery.Data {
            // Stays null until the "season" key is read; the !! below turns a missing key into a
            // NullPointerException rather than a partly built Data.
            var _season: GetFormatEpisodesForSeasonIdQuery.Season? = null

            while (true) {
                // selectName maps the next key to its position in RESPONSE_NAMES, so 0 means
                // "season"; any other result ends the loop, which is how reading stops at the end
                // of the object.
                when (reader.selectName(RESPONSE_NAMES)) {
                    // obj() wraps the Season adapter so that it enters and leaves the nested JSON
                    // object around Season.fromJson.
                    0 -> _season = Season.obj().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return GetFormatEpisodesForSeasonIdQuery.Data(
                season = _season!!
            )
        }

        /**
         * Writes only the key; Season.obj() then emits the braces and the fields of value.season.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetFormatEpisodesForSeasonIdQuery.Data) {
            writer.name("season")
            Season.obj().toJson(writer, customScalarAdapters, value.season)
        }

        /**
         * Positions in this list are the branch numbers in fromJson, so inserting a name in the
         * middle shifts every later branch.
         */
        private val RESPONSE_NAMES: List<String> = listOf(
            "season"
        )
    }

    /**
     * Reads a season's episode count together with its list of episodes.
     */
    object Season : Adapter<GetFormatEpisodesForSeasonIdQuery.Season> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetFormatEpisodesForSeasonIdQuery.Season {
            var _numberOfEpisodes: Int? = null
            // The list itself is required, but its elements may be null, matching List<Episode?>.
            var _episodes: List<GetFormatEpisodesForSeasonIdQuery.Episode?>? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _numberOfEpisodes = IntAdapter.fromJson(reader, customScalarAdapters)
                    // list() walks the JSON array, nullable() turns a JSON null element into a
                    // null entry, and obj() enters each non-null element; for example [{...},
                    // null] gives a two-item list whose second item is null. numberOfEpisodes is
                    // read on its own and is not compared with the list size.
                    1 -> _episodes = Episode.obj().nullable().list().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // Both keys are required; if either is absent, !! throws and parsing of the whole
            // response fails.
            return GetFormatEpisodesForSeasonIdQuery.Season(
                numberOfEpisodes = _numberOfEpisodes!!,
                episodes = _episodes!!
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetFormatEpisodesForSeasonIdQuery.Season) {
            writer.name("numberOfEpisodes")
            IntAdapter.toJson(writer, customScalarAdapters, value.numberOfEpisodes)
            writer.name("episodes")
            Episode.obj().nullable().list().toJson(writer, customScalarAdapters, value.episodes)
        }

        private val RESPONSE_NAMES: List<String> = listOf(
            "numberOfEpisodes",
            "episodes"
        )
    }

    object Episode : Adapter<GetFormatEpisodesForSeasonIdQuery.Episode> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetFormatEpisodesForSeasonIdQuery.Episode {
            // One local per selected field; since the JSON may list keys in any order, values wait
            // here until the object has been read to its end.
            var _id: String? = null
            var _seasonId: String? = null
            var _formatId: String? = null
            var _nextEpisodeId: String? = null
            var _format: GetFormatEpisodesForSeasonIdQuery.Format? = null
            var _recentBroadcastDate: Instant? = null
            var _ageRating: Int? = null
            var _title: String? = null
            var _number: Int? = null
            var _descriptionV2: String? = null
            var _durationInSecondsV2: Int? = null
            var _digitalRight: GetFormatEpisodesForSeasonIdQuery.DigitalRight? = null
            var _episodeSeason: GetFormatEpisodesForSeasonIdQuery.EpisodeSeason? = null
            var _tier: Tier? = null
            var _watchImages: GetFormatEpisodesForSeasonIdQuery.WatchImages? = null

            while (true) {
                // Branch numbers are positions in RESPONSE_NAMES below; for example the key "tier"
                // gives 13 and is read by Tier_ResponseAdapter, and "watchImages" gives 14.
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _seasonId = StringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> _formatId = StringAdapter.fromJson(reader, customScalarAdapters)
                    // Fields that may be null use a Nullable* adapter or .nullable(), so a JSON
                    // null is accepted; required fields use the plain adapter.
                    3 -> _nextEpisodeId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    4 -> _format = Format.obj().nullable().fromJson(reader, customScalarAdapters)
                    // recentBroadcastDate is a custom scalar decoded into a kotlinx.datetime
                    // Instant by KotlinxInstantAdapter, with nullable() letting a JSON null
                    // through.
                    5 -> _recentBroadcastDate = KotlinxInstantAdapter.nullable().fromJson(reader, customScalarAdapters)
                    6 -> _ageRating = IntAdapter.fromJson(reader, customScalarAdapters)
                    7 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
                    8 -> _number = IntAdapter.fromJson(reader, customScalarAdapters)
                    9 -> _descriptionV2 = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    10 -> _durationInSecondsV2 = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    // obj(true) buffers the digitalRight object so that DigitalRight.fromJson can
                    // rewind and read it a second time for its fragment.
                    11 -> _digitalRight = DigitalRight.obj(true).nullable().fromJson(reader, customScalarAdapters)
                    12 -> _episodeSeason = EpisodeSeason.obj().fromJson(reader, customScalarAdapters)
                    13 -> _tier = Tier_ResponseAdapter.fromJson(reader, customScalarAdapters)
                    14 -> _watchImages = WatchImages.obj().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // Values read with nullable adapters are passed on as they are; the other nine (id,
            // seasonId, formatId, ageRating, title, number, episodeSeason, tier, watchImages) are
            // asserted with !!, so any of those keys being absent throws here.
            return GetFormatEpisodesForSeasonIdQuery.Episode(
                id = _id!!,
                seasonId = _seasonId!!,
                formatId = _formatId!!,
                nextEpisodeId = _nextEpisodeId,
                format = _format,
                recentBroadcastDate = _recentBroadcastDate,
                ageRating = _ageRating!!,
                title = _title!!,
                number = _number!!,
                descriptionV2 = _descriptionV2,
                durationInSecondsV2 = _durationInSecondsV2,
                digitalRight = _digitalRight,
                episodeSeason = _episodeSeason!!,
                tier = _tier!!,
                watchImages = _watchImages!!
            )
        }

        /**
         * Writes every field, nulls included, in the same order as RESPONSE_NAMES; the enclosing
         * obj() adapter opens and closes the JSON object around these calls.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetFormatEpisodesForSeasonIdQuery.Episode) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("seasonId")
            StringAdapter.toJson(writer, customScalarAdapters, value.seasonId)
            writer.name("formatId")
            StringAdapter.toJson(writer, customScalarAdapters, value.formatId)
            writer.name("nextEpisodeId")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.nextEpisodeId)
            writer.name("format")
            Format.obj().nullable().toJson(writer, customScalarAdapters, value.format)
            writer.name("recentBroadcastDate")
            KotlinxInstantAdapter.nullable().toJson(writer, customScalarAdapters, value.recentBroadcastDate)
            writer.name("ageRating")
            IntAdapter.toJson(writer, customScalarAdapters, value.ageRating)
            writer.name("title")
            StringAdapter.toJson(writer, customScalarAdapters, value.title)
            writer.name("number")
            IntAdapter.toJson(writer, customScalarAdapters, value.number)
            writer.name("descriptionV2")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.descriptionV2)
            writer.name("durationInSecondsV2")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.durationInSecondsV2)
            writer.name("digitalRight")
            DigitalRight.obj(true).nullable().toJson(writer, customScalarAdapters, value.digitalRight)
            writer.name("episodeSeason")
            EpisodeSeason.obj().toJson(writer, customScalarAdapters, value.episodeSeason)
            writer.name("tier")
            Tier_ResponseAdapter.toJson(writer, customScalarAdapters, value.tier)
            writer.name("watchImages")
            WatchImages.obj().toJson(writer, customScalarAdapters, value.watchImages)
        }

        /**
         * This order fixes the when indices in fromJson, while toJson writes its names as literal
         * strings in the same order, so both must be edited together when a field is added or
         * removed.
         */
        private val RESPONSE_NAMES: List<String> = listOf(
            "id",
            "seasonId",
            "formatId",
            "nextEpisodeId",
            "format",
            "recentBroadcastDate",
            "ageRating",
            "title",
            "number",
            "descriptionV2",
            "durationInSecondsV2",
            "digitalRight",
            "episodeSeason",
            "tier",
            "watchImages"
        )
    }

    /**
     * Reads the episode's format, with a required title and a formatType decoded by the schema
     * adapter FormatType_ResponseAdapter.
     */
    object Format : Adapter<GetFormatEpisodesForSeasonIdQuery.Format> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetFormatEpisodesForSeasonIdQuery.Format {
            var _title: String? = null
            var _formatType: FormatType? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _formatType = FormatType_ResponseAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // Format itself may be null in Episode, but once present both of its fields must be.
            return GetFormatEpisodesForSeasonIdQuery.Format(
                title = _title!!,
                formatType = _formatType!!
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetFormatEpisodesForSeasonIdQuery.Format) {
            writer.name("title")
            StringAdapter.toJson(writer, customScalarAdapters, value.title)
            writer.name("formatType")
            FormatType_ResponseAdapter.toJson(writer, customScalarAdapters, value.formatType)
        }

        private val RESPONSE_NAMES: List<String> = listOf(
            "title",
            "formatType"
        )
    }

    /**
     * Reads the digital right in two passes: its own __typename, then the WatchDigitalRight
     * fragment from the same object.
     */
    object DigitalRight : Adapter<GetFormatEpisodesForSeasonIdQuery.DigitalRight> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetFormatEpisodesForSeasonIdQuery.DigitalRight {
            var __typename: String? = null

            while (true) {
                // Only __typename is selected at this level; the remaining keys are not stored
                // here and are left to the fragment pass.
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // The fragment is read from the same object again
            reader.rewind()
            // After rewind the fragment adapter reads the whole object again from its start;
            // without the rewind the reader would already be at the end of the object.
            val watchDigitalRight = WatchDigitalRightImpl_ResponseAdapter.WatchDigitalRight.fromJson(reader, customScalarAdapters)

            return GetFormatEpisodesForSeasonIdQuery.DigitalRight(
                __typename = __typename!!,
                watchDigitalRight = watchDigitalRight
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetFormatEpisodesForSeasonIdQuery.DigitalRight) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

            // No name() is written before this call, so the fragment's fields go flat into the
            // same JSON object as __typename rather than under a key of their own.
            WatchDigitalRightImpl_ResponseAdapter.WatchDigitalRight.toJson(writer, customScalarAdapters, value.watchDigitalRight)
        }

        private val RESPONSE_NAMES: List<String> = listOf(
            "__typename"
        )
    }

    /**
     * Reads the episode's season type together with the season object that carries the
     * FormatEpisodeSeason fragment.
     */
    object EpisodeSeason : Adapter<GetFormatEpisodesForSeasonIdQuery.EpisodeSeason> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetFormatEpisodesForSeasonIdQuery.EpisodeSeason {
            var _seasonType: SeasonType? = null
            var _season: GetFormatEpisodesForSeasonIdQuery.Season1? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _seasonType = SeasonType_ResponseAdapter.fromJson(reader, customScalarAdapters)
                    // The nested season object is read buffered because Season1.fromJson rewinds
                    // it.
                    1 -> _season = Season1.obj(true).fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // seasonType and season are both required; a missing one throws through !!.
            return GetFormatEpisodesForSeasonIdQuery.EpisodeSeason(
                seasonType = _seasonType!!,
                season = _season!!
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetFormatEpisodesForSeasonIdQuery.EpisodeSeason) {
            writer.name("seasonType")
            SeasonType_ResponseAdapter.toJson(writer, customScalarAdapters, value.seasonType)
            writer.name("season")
            Season1.obj(true).toJson(writer, customScalarAdapters, value.season)
        }

        private val RESPONSE_NAMES: List<String> = listOf(
            "seasonType",
            "season"
        )
    }

    /**
     * Same two-pass pattern as DigitalRight, here for the FormatEpisodeSeason fragment.
     */
    object Season1 : Adapter<GetFormatEpisodesForSeasonIdQuery.Season1> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetFormatEpisodesForSeasonIdQuery.Season1 {
            var __typename: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // The fragment is read from the same object again
            reader.rewind()
            // The rewound reader hands the full season object, __typename included, to the
            // fragment adapter, which picks out its own fields.
            val formatEpisodeSeason = FormatEpisodeSeasonImpl_ResponseAdapter.FormatEpisodeSeason.fromJson(reader, customScalarAdapters)

            return GetFormatEpisodesForSeasonIdQuery.Season1(
                __typename = __typename!!,
                formatEpisodeSeason = formatEpisodeSeason
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetFormatEpisodesForSeasonIdQuery.Season1) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

            // As in DigitalRight.toJson, the fragment's fields are merged into the current object
            // right after __typename.
            FormatEpisodeSeasonImpl_ResponseAdapter.FormatEpisodeSeason.toJson(writer, customScalarAdapters, value.formatEpisodeSeason)
        }

        private val RESPONSE_NAMES: List<String> = listOf(
            "__typename"
        )
    }

    /**
     * Reads the episode's image set; Episode requires this object, but its single entry may be
     * null.
     */
    object WatchImages : Adapter<GetFormatEpisodesForSeasonIdQuery.WatchImages> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetFormatEpisodesForSeasonIdQuery.WatchImages {
            var _default: GetFormatEpisodesForSeasonIdQuery.Default? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // A JSON null for "default" gives WatchImages(default = null) instead of
                    // failing.
                    0 -> _default = Default.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return GetFormatEpisodesForSeasonIdQuery.WatchImages(
                default = _default
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetFormatEpisodesForSeasonIdQuery.WatchImages) {
            writer.name("default")
            Default.obj().nullable().toJson(writer, customScalarAdapters, value.default)
        }

        private val RESPONSE_NAMES: List<String> = listOf(
            "default"
        )
    }

    /**
     * Reads one image entry: a required absoluteUri and an optional altText.
     */
    object Default : Adapter<GetFormatEpisodesForSeasonIdQuery.Default> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetFormatEpisodesForSeasonIdQuery.Default {
            var _absoluteUri: String? = null
            var _altText: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _absoluteUri = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _altText = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // altText stays null when its key is missing or null; for example {"absoluteUri": "a"}
            // yields Default(absoluteUri = "a", altText = null), while an object without
            // absoluteUri throws.
            return GetFormatEpisodesForSeasonIdQuery.Default(
                absoluteUri = _absoluteUri!!,
                altText = _altText
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetFormatEpisodesForSeasonIdQuery.Default) {
            writer.name("absoluteUri")
            StringAdapter.toJson(writer, customScalarAdapters, value.absoluteUri)
            writer.name("altText")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.altText)
        }

        private val RESPONSE_NAMES: List<String> = listOf(
            "absoluteUri",
            "altText"
        )
    }
}

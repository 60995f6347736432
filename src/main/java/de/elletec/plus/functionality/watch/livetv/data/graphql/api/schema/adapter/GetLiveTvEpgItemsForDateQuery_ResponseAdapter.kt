/*
 * Converts the JSON response of the GetLiveTvEpgItemsForDateQuery operation into its generated
 * Kotlin model classes, and writes those models back as JSON. Parsing starts at Data, which hands
 * the nullable liveTvStation object to LiveTvStation, which reads the epgsForDate array one
 * element at a time through EpgsForDate. Each element can carry a polymorphic vodMetadata object
 * that is split by __typename into episode and movie fragments, and an episode in turn carries a
 * season split into annual and ordinal variants. Each adapter is a singleton whose only field is
 * its key list; it collects fields into locals in any order and checks required ones when it
 * builds the model. The obj(true) wrappers buffer the two polymorphic objects, because their
 * fromJson rewinds the reader to read the same object again.
 */
package de.elletec.plus.functionality.watch.livetv.data.graphql.api.schema.adapter

import com.apollographql.apollo3.adapter.KotlinxInstantAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.LongAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import de.elletec.plus.functionality.shared.core.graphql.schema.type.EpgType
import de.elletec.plus.functionality.shared.core.graphql.schema.type.Tier
import de.elletec.plus.functionality.shared.core.graphql.schema.type.adapter.EpgType_ResponseAdapter
import de.elletec.plus.functionality.shared.core.graphql.schema.type.adapter.Tier_ResponseAdapter
import de.elletec.plus.functionality.watch.livetv.data.graphql.api.schema.GetLiveTvEpgItemsForDateQuery
import kotlinx.datetime.Instant

/**
 * Holds one nested adapter per model class of the query, and the adapters call each other by name.
 * The chain runs from Data down to the artwork URIs, following the shape of the response.
 */
object GetLiveTvEpgItemsForDateQuery_ResponseAdapter {

    // region - Data
    object Data : Adapter<GetLiveTvEpgItemsForDateQuery.Data> {
        /**
         * Reads the top-level data object and returns a Data once the loop reaches its else
         * branch.
         */
        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): GetLiveTvEpgItemsForDateQuery.Data {
            // Stays null when liveTvStation is absent or JSON null, and Data is built with that
            // null, so a missing station is not a parse error at this level.
            var _liveTvStation: GetLiveTvEpgItemsForDateQuery.LiveTvStation? = null

            while (true) {
                // selectName returns the index of the next key that appears in RESPONSE_KEYS and
                // skips the others; any other result means no listed key is left, so the else
                // branch builds the result.
                when (reader.selectName(RESPONSE_KEYS)) {
                    // obj() handles the braces around LiveTvStation's own field loop. nullable()
                    // passes a JSON null through as null, so LiveTvStation is not called for it.
                    0 -> _liveTvStation = LiveTvStation.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> return GetLiveTvEpgItemsForDateQuery.Data(
                        _liveTvStation
                    )
                }
            }
        }

        /**
         * Writes only the field name and value with no braces of its own; the nested adapters
         * below get their braces from their obj() wrappers.
         */
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: GetLiveTvEpgItemsForDateQuery.Data
        ) {
            writer.name("liveTvStation")
            LiveTvStation.obj().nullable().toJson(writer, customScalarAdapters, value.liveTvStation)
        }

        /**
         * Keys are matched by their position in this list, so the when branches above depend on
         * this order. Adding a key means adding a branch with the matching index.
         */
        private val RESPONSE_KEYS = listOf("liveTvStation")
    }
    // endregion

    // region - LiveTvStation
    object LiveTvStation : Adapter<GetLiveTvEpgItemsForDateQuery.LiveTvStation> {
        /**
         * Builds a station from its programme list; this adapter reads no other station fields.
         */
        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): GetLiveTvEpgItemsForDateQuery.LiveTvStation {
            // Required: if epgsForDate never appears, the !! below throws a NullPointerException
            // and fails the whole parse. An empty JSON array gives an empty list instead.
            var _epgsForDate: List<GetLiveTvEpgItemsForDateQuery.EpgsForDate>? = null

            while (true) {
                when (reader.selectName(RESPONSE_KEYS)) {
                    // list() reads a JSON array and applies the obj() adapter to each element in
                    // order. There is no nullable() inside it, so each element is expected to be
                    // an object.
                    0 -> _epgsForDate = EpgsForDate.obj().list().fromJson(reader, customScalarAdapters)
                    else -> return GetLiveTvEpgItemsForDateQuery.LiveTvStation(
                        _epgsForDate!!
                    )
                }
            }
        }

        /**
         * Writes the list as a JSON array with one object per element, in list order.
         */
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: GetLiveTvEpgItemsForDateQuery.LiveTvStation
        ) {
            writer.name("epgsForDate")
            EpgsForDate.obj().list().toJson(writer, customScalarAdapters, value.epgsForDate)
        }

        private val RESPONSE_KEYS = listOf("epgsForDate")
    }
    // endregion

    // region - EpgsForDate
    object EpgsForDate : Adapter<GetLiveTvEpgItemsForDateQuery.EpgsForDate> {
        /**
         * Reads one programme entry; a key sent twice keeps its last value. For example, an object
         * with only pwKey, title, startPublished and endPublished gives an entry whose imageUrl,
         * type and vodMetadata are null. Leaving out title makes the !! on _title throw.
         */
        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): GetLiveTvEpgItemsForDateQuery.EpgsForDate {
            // Each local starts as null, so the build step can tell a field that was never sent
            // from one that was; required ones are then asserted with !!.
            var _pwKey: Long? = null
            var _title: String? = null
            var _imageUrl: String? = null
            var _type: EpgType? = null
            var _startPublished: Instant? = null
            var _endPublished: Instant? = null
            var _vodMetadata: GetLiveTvEpgItemsForDateQuery.VodMetadata? = null

            while (true) {
                when (reader.selectName(RESPONSE_KEYS)) {
                    // pwKey is held as a Long, not an Int, and is required.
                    0 -> _pwKey = LongAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
                    // imageUrl may be missing or JSON null, and both cases leave it null.
                    2 -> _imageUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    // EpgType_ResponseAdapter maps the string to the EpgType enum, and nullable()
                    // keeps a JSON null as null.
                    3 -> _type = EpgType_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
                    // KotlinxInstantAdapter turns the timestamp scalar into a kotlinx Instant.
                    // Both times are required, and this adapter does not compare startPublished
                    // with endPublished.
                    4 -> _startPublished = KotlinxInstantAdapter.fromJson(reader, customScalarAdapters)
                    5 -> _endPublished = KotlinxInstantAdapter.fromJson(reader, customScalarAdapters)
                    // obj(true) buffers the whole vodMetadata object before VodMetadata.fromJson
                    // runs. That lets the method read the object once for __typename and then
                    // again for each matching fragment.
                    6 -> _vodMetadata = VodMetadata.obj(true).nullable().fromJson(reader, customScalarAdapters)
                    else -> return GetLiveTvEpgItemsForDateQuery.EpgsForDate(
                        _pwKey!!,
                        _title!!,
                        _imageUrl,
                        _type,
                        _startPublished!!,
                        _endPublished!!,
                        _vodMetadata
                    )
                }
            }
        }

        /**
         * Writes fields in the fixed order of RESPONSE_KEYS, whatever order they were read in.
         * Null optional fields are written as explicit JSON nulls rather than left out.
         */
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: GetLiveTvEpgItemsForDateQuery.EpgsForDate
        ) {
            writer.name("pwKey")
            LongAdapter.toJson(writer, customScalarAdapters, value.pwKey)
            writer.name("title")
            StringAdapter.toJson(writer, customScalarAdapters, value.title)
            writer.name("imageUrl")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.imageUrl)
            writer.name("type")
            EpgType_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.type)
            writer.name("startPublished")
            KotlinxInstantAdapter.toJson(writer, customScalarAdapters, value.startPublished)
            writer.name("endPublished")
            KotlinxInstantAdapter.toJson(writer, customScalarAdapters, value.endPublished)
            writer.name("vodMetadata")
            VodMetadata.obj(true).nullable().toJson(writer, customScalarAdapters, value.vodMetadata)
        }

        /**
         * Each key's index here is its when branch above; for example, "type" at index 3 selects
         * the EpgType read.
         */
        private val RESPONSE_KEYS = listOf("pwKey", "title", "imageUrl", "type", "startPublished", "endPublished", "vodMetadata")
    }
    // endregion

    // region - VodMetadata
    object VodMetadata : Adapter<GetLiveTvEpgItemsForDateQuery.VodMetadata> {
        /**
         * Resolves the polymorphic vodMetadata in two passes: it first scans only for __typename,
         * then rereads the object into each fragment whose type condition matches. For __typename
         * "Movie" the result has onMovie set and onEpisode null. A typename that matches neither
         * still returns a VodMetadata, with both fragments null.
         */
        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): GetLiveTvEpgItemsForDateQuery.VodMetadata {
            var __typename: String? = null

            // Other keys are skipped in this pass, and the loop stops once no __typename key is
            // left. The reader is then past the object's fields, which is why each fragment read
            // starts with rewind().
            while (true) {
                when (reader.selectName(RESPONSE_KEYS)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Without __typename no fragment can be chosen, so the parse fails with
            // IllegalStateException rather than returning an object with no fragments.
            if (__typename == null) {
                throw IllegalStateException("__typename was not found")
            }
            // Stay null unless the matching type check below succeeds.
            var _onEpisode: GetLiveTvEpgItemsForDateQuery.OnEpisode? = null
            var _onMovie: GetLiveTvEpgItemsForDateQuery.OnMovie? = null

            // Each matching fragment re-reads the buffered object from its start
            if (possibleTypes("Episode").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
                // rewind() works here because this reader is the buffered one created by obj(true)
                // in EpgsForDate.
                reader.rewind()
                _onEpisode = OnEpisode.fromJson(reader, customScalarAdapters)
            }
            // This check does not depend on the episode check above. A typename that matches both
            // conditions fills both fragments, with the episode parsed first.
            if (possibleTypes("Movie").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
                reader.rewind()
                _onMovie = OnMovie.fromJson(reader, customScalarAdapters)
            }

            return GetLiveTvEpgItemsForDateQuery.VodMetadata(
                __typename,
                _onEpisode,
                _onMovie
            )
        }

        /**
         * Writes __typename, then the fields of each fragment that is present, into the same JSON
         * object with no nested key, so the output stays flat. An absent fragment writes nothing.
         */
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: GetLiveTvEpgItemsForDateQuery.VodMetadata
        ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

            value.onEpisode?.let { OnEpisode.toJson(writer, customScalarAdapters, it) }
            value.onMovie?.let { OnMovie.toJson(writer, customScalarAdapters, it) }
        }

        /**
         * Only __typename is selected in the first pass; the fragment fields are left to OnEpisode
         * and OnMovie.
         */
        private val RESPONSE_KEYS = listOf("__typename")
    }
    // endregion

    // region - OnEpisode
    object OnEpisode : Adapter<GetLiveTvEpgItemsForDateQuery.OnEpisode> {
        /**
         * Reads the episode fragment from the rewound start of vodMetadata. It therefore also
         * meets __typename and any movie-only keys, and skips them because they are not in its
         * RESPONSE_KEYS. Every field except format is required, and a missing one throws at its
         * !!.
         */
        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): GetLiveTvEpgItemsForDateQuery.OnEpisode {
            var _id: String? = null
            var _ageRating: Int? = null
            var _tier: Tier? = null
            var _title: String? = null
            var _number: Int? = null
            var _format: GetLiveTvEpgItemsForDateQuery.Format? = null
            var _episodeSeason: GetLiveTvEpgItemsForDateQuery.EpisodeSeason? = null

            while (true) {
                when (reader.selectName(RESPONSE_KEYS)) {
                    0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _ageRating = IntAdapter.fromJson(reader, customScalarAdapters)
                    // Tier_ResponseAdapter converts the string into the Tier enum. With no
                    // nullable() wrapper, the field is read as non-null.
                    2 -> _tier = Tier_ResponseAdapter.fromJson(reader, customScalarAdapters)
                    3 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
                    4 -> _number = IntAdapter.fromJson(reader, customScalarAdapters)
                    // format is the only optional object of an episode; when it is present, its
                    // id, title and watchImages are all required.
                    5 -> _format = Format.obj().nullable().fromJson(reader, customScalarAdapters)
                    // episodeSeason has obj() but not nullable(), so the episode cannot be built
                    // without it. Its inner season needs buffering, which EpisodeSeason sets up
                    // itself.
                    6 -> _episodeSeason = EpisodeSeason.obj().fromJson(reader, customScalarAdapters)
                    else -> return GetLiveTvEpgItemsForDateQuery.OnEpisode(
                        _id!!,
                        _ageRating!!,
                        _tier!!,
                        _title!!,
                        _number!!,
                        _format,
                        _episodeSeason!!
                    )
                }
            }
        }

        /**
         * Field order matches RESPONSE_KEYS. VodMetadata.toJson writes these keys into the object
         * that already holds __typename, so no braces are opened for the fragment itself.
         */
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: GetLiveTvEpgItemsForDateQuery.OnEpisode
        ) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("ageRating")
            IntAdapter.toJson(writer, customScalarAdapters, value.ageRating)
            writer.name("tier")
            Tier_ResponseAdapter.toJson(writer, customScalarAdapters, value.tier)
            writer.name("title")
            StringAdapter.toJson(writer, customScalarAdapters, value.title)
            writer.name("number")
            IntAdapter.toJson(writer, customScalarAdapters, value.number)
            writer.name("format")
            Format.obj().nullable().toJson(writer, customScalarAdapters, value.format)
            writer.name("episodeSeason")
            EpisodeSeason.obj().toJson(writer, customScalarAdapters, value.episodeSeason)
        }

        private val RESPONSE_KEYS = listOf("id", "ageRating", "tier", "title", "number", "format", "episodeSeason")
    }
    // endregion

    // region - OnMovie
    object OnMovie : Adapter<GetLiveTvEpgItemsForDateQuery.OnMovie> {
        /**
         * Parses the movie fragment from the same rewound object as OnEpisode. The keys both
         * fragments share (id, ageRating, tier and title) are read separately by each fragment
         * that matches. Its artwork uses WatchImages1 rather than WatchImages, a separate model
         * with the same field layout.
         */
        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): GetLiveTvEpgItemsForDateQuery.OnMovie {
            var _id: String? = null
            var _ageRating: Int? = null
            var _tier: Tier? = null
            var _title: String? = null
            var _watchImages: GetLiveTvEpgItemsForDateQuery.WatchImages1? = null

            while (true) {
                when (reader.selectName(RESPONSE_KEYS)) {
                    0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _ageRating = IntAdapter.fromJson(reader, customScalarAdapters)
                    2 -> _tier = Tier_ResponseAdapter.fromJson(reader, customScalarAdapters)
                    3 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
                    // watchImages is required for a movie, though both artwork entries inside it
                    // may be null.
                    4 -> _watchImages = WatchImages1.obj().fromJson(reader, customScalarAdapters)
                    else -> return GetLiveTvEpgItemsForDateQuery.OnMovie(
                        _id!!,
                        _ageRating!!,
                        _tier!!,
                        _title!!,
                        _watchImages!!
                    )
                }
            }
        }

        /**
         * Like OnEpisode.toJson, writes bare fields into the enclosing vodMetadata object.
         */
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: GetLiveTvEpgItemsForDateQuery.OnMovie
        ) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("ageRating")
            IntAdapter.toJson(writer, customScalarAdapters, value.ageRating)
            writer.name("tier")
            Tier_ResponseAdapter.toJson(writer, customScalarAdapters, value.tier)
            writer.name("title")
            StringAdapter.toJson(writer, customScalarAdapters, value.title)
            writer.name("watchImages")
            WatchImages1.obj().toJson(writer, customScalarAdapters, value.watchImages)
        }

        private val RESPONSE_KEYS = listOf("id", "ageRating", "tier", "title", "watchImages")
    }
    // endregion

    // region - EpisodeSeason
    object EpisodeSeason : Adapter<GetLiveTvEpgItemsForDateQuery.EpisodeSeason> {
        /**
         * Wraps the single required season field and builds an EpisodeSeason from it.
         */
        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): GetLiveTvEpgItemsForDateQuery.EpisodeSeason {
            var _season: GetLiveTvEpgItemsForDateQuery.Season? = null

            while (true) {
                when (reader.selectName(RESPONSE_KEYS)) {
                    // The season object is polymorphic, so it goes through obj(true); the
                    // buffering lets Season.fromJson rewind it.
                    0 -> _season = Season.obj(true).fromJson(reader, customScalarAdapters)
                    else -> return GetLiveTvEpgItemsForDateQuery.EpisodeSeason(
                        _season!!
                    )
                }
            }
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: GetLiveTvEpgItemsForDateQuery.EpisodeSeason
        ) {
            writer.name("season")
            Season.obj(true).toJson(writer, customScalarAdapters, value.season)
        }

        private val RESPONSE_KEYS = listOf("season")
    }
    // endregion

    // region - Season
    object Season : Adapter<GetLiveTvEpgItemsForDateQuery.Season> {
        /**
         * Applies the same two-pass typename resolution as VodMetadata to a season. For __typename
         * "OrdinalEpisodeSeason" only onOrdinalEpisodeSeason is filled, and for
         * "AnnualEpisodeSeason" only onAnnualEpisodeSeason. Any other typename leaves both null
         * but still returns a Season.
         */
        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): GetLiveTvEpgItemsForDateQuery.Season {
            var __typename: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_KEYS)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // A season object without __typename fails here with IllegalStateException. Nothing in
            // this file catches it, so it also aborts the enclosing episode, programme and list.
            if (__typename == null) {
                throw IllegalStateException("__typename was not found")
            }
            var _onAnnualEpisodeSeason: GetLiveTvEpgItemsForDateQuery.OnAnnualEpisodeSeason? = null
            var _onOrdinalEpisodeSeason: GetLiveTvEpgItemsForDateQuery.OnOrdinalEpisodeSeason? = null

            // Each matching fragment re-reads the buffered object from its start
            if (possibleTypes("AnnualEpisodeSeason").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
                // Like the rewind in VodMetadata, this depends on the buffered reader from
                // EpisodeSeason's obj(true).
                reader.rewind()
                _onAnnualEpisodeSeason = OnAnnualEpisodeSeason.fromJson(reader, customScalarAdapters)
            }
            if (possibleTypes("OrdinalEpisodeSeason").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
                reader.rewind()
                _onOrdinalEpisodeSeason = OnOrdinalEpisodeSeason.fromJson(reader, customScalarAdapters)
            }

            return GetLiveTvEpgItemsForDateQuery.Season(
                __typename,
                _onAnnualEpisodeSeason,
                _onOrdinalEpisodeSeason
            )
        }

        /**
         * Writes the matching variant's fields next to __typename in one object, as
         * VodMetadata.toJson does for its fragments.
         */
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: GetLiveTvEpgItemsForDateQuery.Season
        ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

            value.onAnnualEpisodeSeason?.let { OnAnnualEpisodeSeason.toJson(writer, customScalarAdapters, it) }
            value.onOrdinalEpisodeSeason?.let { OnOrdinalEpisodeSeason.toJson(writer, customScalarAdapters, it) }
        }

        private val RESPONSE_KEYS = listOf("__typename")
    }
    // endregion

    // region - OnAnnualEpisodeSeason
    object OnAnnualEpisodeSeason : Adapter<GetLiveTvEpgItemsForDateQuery.OnAnnualEpisodeSeason> {
        /**
         * month and year are both required Ints and are stored as read with no range check, so a
         * month of 0 or 13 is kept unchanged.
         */
        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): GetLiveTvEpgItemsForDateQuery.OnAnnualEpisodeSeason {
            var _month: Int? = null
            var _year: Int? = null

            while (true) {
                when (reader.selectName(RESPONSE_KEYS)) {
                    0 -> _month = IntAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _year = IntAdapter.fromJson(reader, customScalarAdapters)
                    else -> return GetLiveTvEpgItemsForDateQuery.OnAnnualEpisodeSeason(
                        _month!!,
                        _year!!
                    )
                }
            }
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: GetLiveTvEpgItemsForDateQuery.OnAnnualEpisodeSeason
        ) {
            writer.name("month")
            IntAdapter.toJson(writer, customScalarAdapters, value.month)
            writer.name("year")
            IntAdapter.toJson(writer, customScalarAdapters, value.year)
        }

        private val RESPONSE_KEYS = listOf("month", "year")
    }
    // endregion

    // region - OnOrdinalEpisodeSeason
    object OnOrdinalEpisodeSeason : Adapter<GetLiveTvEpgItemsForDateQuery.OnOrdinalEpisodeSeason> {
        /**
         * ordinal is required; a missing or JSON null titleOverride leaves it null, and toJson
         * then writes an explicit null for it.
         */
        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): GetLiveTvEpgItemsForDateQuery.OnOrdinalEpisodeSeason {
            var _ordinal: Int? = null
            var _titleOverride: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_KEYS)) {
                    0 -> _ordinal = IntAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _titleOverride = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> return GetLiveTvEpgItemsForDateQuery.OnOrdinalEpisodeSeason(
                        _ordinal!!,
                        _titleOverride
                    )
                }
            }
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: GetLiveTvEpgItemsForDateQuery.OnOrdinalEpisodeSeason
        ) {
            writer.name("ordinal")
            IntAdapter.toJson(writer, customScalarAdapters, value.ordinal)
            writer.name("titleOverride")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.titleOverride)
        }

        private val RESPONSE_KEYS = listOf("ordinal", "titleOverride")
    }
    // endregion

    // region - Format
    object Format : Adapter<GetLiveTvEpgItemsForDateQuery.Format> {
        /**
         * Reads an episode's format and requires all three fields. A format object that is present
         * but lacks watchImages throws, even though the format field itself is optional.
         */
        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): GetLiveTvEpgItemsForDateQuery.Format {
            var _id: String? = null
            var _title: String? = null
            var _watchImages: GetLiveTvEpgItemsForDateQuery.WatchImages? = null

            while (true) {
                when (reader.selectName(RESPONSE_KEYS)) {
                    0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> _watchImages = WatchImages.obj().fromJson(reader, customScalarAdapters)
                    else -> return GetLiveTvEpgItemsForDateQuery.Format(
                        _id!!,
                        _title!!,
                        _watchImages!!
                    )
                }
            }
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: GetLiveTvEpgItemsForDateQuery.Format
        ) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("title")
            StringAdapter.toJson(writer, customScalarAdapters, value.title)
            writer.name("watchImages")
            WatchImages.obj().toJson(writer, customScalarAdapters, value.watchImages)
        }

        private val RESPONSE_KEYS = listOf("id", "title", "watchImages")
    }
    // endregion

    // region - WatchImages
    object WatchImages : Adapter<GetLiveTvEpgItemsForDateQuery.WatchImages> {
        /**
         * Both artwork entries are optional: a missing key and a JSON null both leave the field
         * null. For example, an object holding only "artworkPortrait": null gives a WatchImages
         * with two nulls.
         */
        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): GetLiveTvEpgItemsForDateQuery.WatchImages {
            var _artworkLandscape: GetLiveTvEpgItemsForDateQuery.ArtworkLandscape? = null
            var _artworkPortrait: GetLiveTvEpgItemsForDateQuery.ArtworkPortrait? = null

            while (true) {
                when (reader.selectName(RESPONSE_KEYS)) {
                    // When an artwork object is present, ArtworkLandscape requires its
                    // absoluteUri, so a non-null artwork always carries a URI string.
                    0 -> _artworkLandscape = ArtworkLandscape.obj().nullable().fromJson(reader, customScalarAdapters)
                    1 -> _artworkPortrait = ArtworkPortrait.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> return GetLiveTvEpgItemsForDateQuery.WatchImages(
                        _artworkLandscape,
                        _artworkPortrait
                    )
                }
            }
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: GetLiveTvEpgItemsForDateQuery.WatchImages
        ) {
            writer.name("artworkLandscape")
            ArtworkLandscape.obj().nullable().toJson(writer, customScalarAdapters, value.artworkLandscape)
            writer.name("artworkPortrait")
            ArtworkPortrait.obj().nullable().toJson(writer, customScalarAdapters, value.artworkPortrait)
        }

        private val RESPONSE_KEYS = listOf("artworkLandscape", "artworkPortrait")
    }
    // endregion

    // region - ArtworkLandscape
    object ArtworkLandscape : Adapter<GetLiveTvEpgItemsForDateQuery.ArtworkLandscape> {
        /**
         * Holds one required URI string, returned as read with no checks on its content.
         * ArtworkPortrait has the same layout but is a distinct type.
         */
        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): GetLiveTvEpgItemsForDateQuery.ArtworkLandscape {
            var _absoluteUri: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_KEYS)) {
                    0 -> _absoluteUri = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> return GetLiveTvEpgItemsForDateQuery.ArtworkLandscape(
                        _absoluteUri!!
                    )
                }
            }
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: GetLiveTvEpgItemsForDateQuery.ArtworkLandscape
        ) {
            writer.name("absoluteUri")
            StringAdapter.toJson(writer, customScalarAdapters, value.absoluteUri)
        }

        private val RESPONSE_KEYS = listOf("absoluteUri")
    }
    // endregion

    // region - ArtworkPortrait
    object ArtworkPortrait : Adapter<GetLiveTvEpgItemsForDateQuery.ArtworkPortrait> {
        /**
         * Portrait counterpart of ArtworkLandscape; a missing absoluteUri throws at the !!.
         */
        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): GetLiveTvEpgItemsForDateQuery.ArtworkPortrait {
            var _absoluteUri: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_KEYS)) {
                    0 -> _absoluteUri = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> return GetLiveTvEpgItemsForDateQuery.ArtworkPortrait(
                        _absoluteUri!!
                    )
                }
            }
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: GetLiveTvEpgItemsForDateQuery.ArtworkPortrait
        ) {
            writer.name("absoluteUri")
            StringAdapter.toJson(writer, customScalarAdapters, value.absoluteUri)
        }

        private val RESPONSE_KEYS = listOf("absoluteUri")
    }
    // endregion

    // region - WatchImages1
    object WatchImages1 : Adapter<GetLiveTvEpgItemsForDateQuery.WatchImages1> {
        /**
         * Movie counterpart of WatchImages, built on ArtworkLandscape1 and ArtworkPortrait1. The
         * null rules are the same, but these types are not interchangeable with the episode
         * format's artwork types.
         */
        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): GetLiveTvEpgItemsForDateQuery.WatchImages1 {
            var _artworkLandscape: GetLiveTvEpgItemsForDateQuery.ArtworkLandscape1? = null
            var _artworkPortrait: GetLiveTvEpgItemsForDateQuery.ArtworkPortrait1? = null

            while (true) {
                when (reader.selectName(RESPONSE_KEYS)) {
                    0 -> _artworkLandscape = ArtworkLandscape1.obj().nullable().fromJson(reader, customScalarAdapters)
                    1 -> _artworkPortrait = ArtworkPortrait1.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> return GetLiveTvEpgItemsForDateQuery.WatchImages1(
                        _artworkLandscape,
                        _artworkPortrait
                    )
                }
            }
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: GetLiveTvEpgItemsForDateQuery.WatchImages1
        ) {
            writer.name("artworkLandscape")
            ArtworkLandscape1.obj().nullable().toJson(writer, customScalarAdapters, value.artworkLandscape)
            writer.name("artworkPortrait")
            ArtworkPortrait1.obj().nullable().toJson(writer, customScalarAdapters, value.artworkPortrait)
        }

        private val RESPONSE_KEYS = listOf("artworkLandscape", "artworkPortrait")
    }
    // endregion

    // region - ArtworkLandscape1
    object ArtworkLandscape1 : Adapter<GetLiveTvEpgItemsForDateQuery.ArtworkLandscape1> {
        /**
         * Reads the movie's landscape artwork; absoluteUri is required and is returned as read.
         */
        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): GetLiveTvEpgItemsForDateQuery.ArtworkLandscape1 {
            var _absoluteUri: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_KEYS)) {
                    0 -> _absoluteUri = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> return GetLiveTvEpgItemsForDateQuery.ArtworkLandscape1(
                        _absoluteUri!!
                    )
                }
            }
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: GetLiveTvEpgItemsForDateQuery.ArtworkLandscape1
        ) {
            writer.name("absoluteUri")
            StringAdapter.toJson(writer, customScalarAdapters, value.absoluteUri)
        }

        private val RESPONSE_KEYS = listOf("absoluteUri")
    }
    // endregion

    // region - ArtworkPortrait1
    object ArtworkPortrait1 : Adapter<GetLiveTvEpgItemsForDateQuery.ArtworkPortrait1> {
        /**
         * Reads the movie's portrait artwork with the same rule: a missing absoluteUri throws at
         * the !!.
         */
        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): GetLiveTvEpgItemsForDateQuery.ArtworkPortrait1 {
            var _absoluteUri: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_KEYS)) {
                    0 -> _absoluteUri = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> return GetLiveTvEpgItemsForDateQuery.ArtworkPortrait1(
                        _absoluteUri!!
                    )
                }
            }
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: GetLiveTvEpgItemsForDateQuery.ArtworkPortrait1
        ) {
            writer.name("absoluteUri")
            StringAdapter.toJson(writer, customScalarAdapters, value.absoluteUri)
        }

        private val RESPONSE_KEYS = listOf("absoluteUri")
    }
    // endregion
}

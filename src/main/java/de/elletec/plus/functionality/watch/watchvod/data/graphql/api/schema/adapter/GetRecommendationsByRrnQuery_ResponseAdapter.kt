/*
 * Converts the JSON response of the recommendations-by-RRN query into GetRecommendationsByRrnQuery
 * model objects, and writes those objects back out as JSON. Reading starts at Data, goes through
 * RecommendationsByRrn to a list of Item rows, and each row's items list is read by Item1. Item1
 * picks the Movie, Format or Episode branch from the __typename value. Each branch hands the whole
 * object to a teaser fragment adapter, so Item1 elements are wrapped with obj(true), which buffers
 * them and lets the reader rewind. Fields are accepted in any order when reading but written in a
 * fixed order, and a missing required field throws when the model is built.
 */
package de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import de.elletec.plus.functionality.shared.core.graphql.schema.type.RecommendationsByRrnType
import de.elletec.plus.functionality.shared.core.graphql.schema.type.adapter.RecommendationsByRrnType_ResponseAdapter
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.GetRecommendationsByRrnQuery
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserFormatEpisodeImpl_ResponseAdapter
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserFormatImpl_ResponseAdapter
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserMovieImpl_ResponseAdapter

/**
 * Holds one adapter per response type; the adapters are objects with no mutable state, so the same
 * instance serves every call.
 */
object GetRecommendationsByRrnQuery_ResponseAdapter {
    /**
     * @see de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.GetRecommendationsByRrnQuery
     */
    object Data : Adapter<GetRecommendationsByRrnQuery.Data> {
        /**
         * The position of a name in this list is the index selectName returns, so it must match
         * the branches of the when in fromJson.
         */
        private val RESPONSE_NAMES: List<String> = listOf("recommendationsByRrn")

        /**
         * Reads the fields of an object that is already open; the obj() wrapper around this
         * adapter opens and closes the JSON object.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetRecommendationsByRrnQuery.Data {
            var _recommendationsByRrn: GetRecommendationsByRrnQuery.RecommendationsByRrn? = null

            // selectName returns the index of the next known field and skips names not in
            // RESPONSE_NAMES; at the end of the object it returns -1, and the else branch leaves
            // the loop.
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _recommendationsByRrn = RecommendationsByRrn.obj().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // A response where recommendationsByRrn is absent or null fails here with a
            // NullPointerException instead of producing a partial model.
            return GetRecommendationsByRrnQuery.Data(
              recommendationsByRrn = _recommendationsByRrn!!
            )
        }

        /**
         * Emits only the field name and value; the enclosing braces come from the obj() wrapper in
         * the caller.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetRecommendationsByRrnQuery.Data) {
            writer.name("recommendationsByRrn")
            RecommendationsByRrn.obj().toJson(writer, customScalarAdapters, value.recommendationsByRrn)
        }
    }

    /**
     * @see de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.GetRecommendationsByRrnQuery.Item
     */
    object Item : Adapter<GetRecommendationsByRrnQuery.Item> {
        /**
         * Index 0 is rowId, 1 is recoType and 2 is items; keep this list in step with the when
         * branches below.
         */
        private val RESPONSE_NAMES: List<String> = listOf("rowId", "recoType", "items")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetRecommendationsByRrnQuery.Item {
            var _rowId: String? = null
            var _recoType: RecommendationsByRrnType? = null
            // Elements are nullable, so a JSON null inside the items array becomes a null entry
            // rather than an error.
            var _items: List<GetRecommendationsByRrnQuery.Item1?>? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _rowId = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _recoType = RecommendationsByRrnType_ResponseAdapter.fromJson(reader, customScalarAdapters)
                    // obj(true) buffers each element so that Item1 can rewind and read it again
                    // for its fragments, nullable() accepts null elements, and list() reads the
                    // surrounding array. For example, [{"__typename":"Movie",...}, null] yields a
                    // list of two entries, the second null.
                    2 -> _items = Item1.obj(true).nullable().list().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // All three fields are required; if any of them is missing the !! throws and the whole
            // row fails to parse.
            return GetRecommendationsByRrnQuery.Item(
              rowId = _rowId!!,
              recoType = _recoType!!,
              items = _items!!
            )
        }

        /**
         * Writes rowId, recoType, items in that fixed order, whatever order they had when read.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetRecommendationsByRrnQuery.Item) {
            writer.name("rowId")
            StringAdapter.toJson(writer, customScalarAdapters, value.rowId)
            writer.name("recoType")
            RecommendationsByRrnType_ResponseAdapter.toJson(writer, customScalarAdapters, value.recoType)
            writer.name("items")
            Item1.obj(true).nullable().list().toJson(writer, customScalarAdapters, value.items)
        }
    }

    /**
     * @see de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.GetRecommendationsByRrnQuery.Item1
     */
    object Item1 : Adapter<GetRecommendationsByRrnQuery.Item1> {
        /**
         * The first pass reads only __typename; selectName skips every other field, and those
         * fields are read later after a rewind.
         */
        private val RESPONSE_NAMES: List<String> = listOf("__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetRecommendationsByRrnQuery.Item1 {
            var _typename: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // The branch cannot be chosen without __typename, so a missing name is an error rather
            // than a null result.
            val __typename = _typename ?: throw IllegalStateException("__typename was not found")

            // Each inline fragment is read only when the object's type matches it
            val onMovie = if (
              possibleTypes("Movie").evaluate(
                customScalarAdapters.adapterContext.variables(),
                __typename,
                customScalarAdapters.adapterContext,
                null
              )
            ) {
              // The first pass has already consumed this object, so rewind() moves back to its
              // start; this depends on the object having been buffered by obj(true) in Item's list
              // adapter.
              reader.rewind()
              OnMovie.fromJson(reader, customScalarAdapters)
            } else {
              null
            }
            val onFormat = if (
              possibleTypes("Format").evaluate(
                customScalarAdapters.adapterContext.variables(),
                __typename,
                customScalarAdapters.adapterContext,
                null
              )
            ) {
              reader.rewind()
              OnFormat.fromJson(reader, customScalarAdapters)
            } else {
              null
            }
            val onEpisode = if (
              possibleTypes("Episode").evaluate(
                customScalarAdapters.adapterContext.variables(),
                __typename,
                customScalarAdapters.adapterContext,
                null
              )
            ) {
              reader.rewind()
              OnEpisode.fromJson(reader, customScalarAdapters)
            } else {
              null
            }

            // Each check names a single type, so for a given __typename at most one of the three
            // fragments is non-null. For example, "Format" leaves onMovie and onEpisode null, and
            // a name matching none of the three leaves all three null with only __typename set.
            return GetRecommendationsByRrnQuery.Item1(
                __typename,
                onMovie,
                onFormat,
                onEpisode

            )
        }

        /**
         * Writes __typename, then the fields of each fragment that is present; a null fragment
         * writes nothing.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetRecommendationsByRrnQuery.Item1) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            if (value.onMovie != null) {
              OnMovie.toJson(writer, customScalarAdapters, value.onMovie)
            }
            if (value.onFormat != null) {
              OnFormat.toJson(writer, customScalarAdapters, value.onFormat)
            }
            if (value.onEpisode != null) {
              OnEpisode.toJson(writer, customScalarAdapters, value.onEpisode)
            }
        }

    }

    /**
     * @see de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.GetRecommendationsByRrnQuery.OnEpisode
     */
    object OnEpisode : Adapter<GetRecommendationsByRrnQuery.OnEpisode> {
        private val RESPONSE_NAMES: List<String> = listOf("__typename")

        /**
         * Runs as a further pass over the same buffered object: it reads __typename again, then
         * rewinds once more for the teaser fragment.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetRecommendationsByRrnQuery.OnEpisode {
            var __typename: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // The fragment fields are read from the start of the same object
            reader.rewind()
            val teaserFormatEpisode = TeaserFormatEpisodeImpl_ResponseAdapter.TeaserFormatEpisode.fromJson(reader, customScalarAdapters, )
            // The !! can only fail if __typename is absent, and Item1 has already thrown in that
            // case before calling this adapter.
            return GetRecommendationsByRrnQuery.OnEpisode(
                __typename!!,
                teaserFormatEpisode
            )
        }

        /**
         * The fragment adapter writes its fields into the same object after __typename, so they
         * appear flat rather than nested.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetRecommendationsByRrnQuery.OnEpisode) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            TeaserFormatEpisodeImpl_ResponseAdapter.TeaserFormatEpisode.toJson(writer, customScalarAdapters, value.teaserFormatEpisode, )
        }

    }

    /**
     * @see de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.GetRecommendationsByRrnQuery.OnFormat
     */
    object OnFormat : Adapter<GetRecommendationsByRrnQuery.OnFormat> {
        private val RESPONSE_NAMES: List<String> = listOf("__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetRecommendationsByRrnQuery.OnFormat {
            var __typename: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // The fragment fields are read from the start of the same object
            reader.rewind()
            // Follows the same pattern as OnEpisode, but the Format teaser fragment adapter reads
            // the rewound object.
            val teaserFormat = TeaserFormatImpl_ResponseAdapter.TeaserFormat.fromJson(reader, customScalarAdapters, )
            return GetRecommendationsByRrnQuery.OnFormat(
                __typename!!,
                teaserFormat
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetRecommendationsByRrnQuery.OnFormat) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            TeaserFormatImpl_ResponseAdapter.TeaserFormat.toJson(writer, customScalarAdapters, value.teaserFormat, )
        }

    }

    /**
     * @see de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.GetRecommendationsByRrnQuery.OnMovie
     */
    object OnMovie : Adapter<GetRecommendationsByRrnQuery.OnMovie> {
        private val RESPONSE_NAMES: List<String> = listOf("__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetRecommendationsByRrnQuery.OnMovie {
            var __typename: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // The fragment fields are read from the start of the same object
            reader.rewind()
            // For the Movie branch, the Movie teaser fragment adapter reads the whole rewound
            // object.
            val teaserMovie = TeaserMovieImpl_ResponseAdapter.TeaserMovie.fromJson(reader, customScalarAdapters, )
            return GetRecommendationsByRrnQuery.OnMovie(
                __typename!!,
                teaserMovie
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetRecommendationsByRrnQuery.OnMovie) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            TeaserMovieImpl_ResponseAdapter.TeaserMovie.toJson(writer, customScalarAdapters, value.teaserMovie, )
        }

    }

    /**
     * @see de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.GetRecommendationsByRrnQuery.RecommendationsByRrn
     */
    object RecommendationsByRrn : Adapter<GetRecommendationsByRrnQuery.RecommendationsByRrn> {
        /**
         * The only field is the list of recommendation rows.
         */
        private val RESPONSE_NAMES: List<String> = listOf("items")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetRecommendationsByRrnQuery.RecommendationsByRrn {
            var _items: List<GetRecommendationsByRrnQuery.Item>? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // Rows use plain obj() because Item never rewinds; without nullable(), a null
                    // row in the array is not accepted.
                    0 -> _items = Item.obj().list().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // A missing items field throws, while an empty array gives an empty list.
            return GetRecommendationsByRrnQuery.RecommendationsByRrn(
              items = _items!!
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetRecommendationsByRrnQuery.RecommendationsByRrn) {
            writer.name("items")
            // Each row is written through obj(), which puts braces around every Item inside the
            // array.
            Item.obj().nullable().list().toJson(writer, customScalarAdapters, value.items)
        }
    }
}

/*
 * Converts the JSON response holding liveTvAirtime into GetIsLiveTvAiringAllowedQuery.Data and
 * back. Data reads its single field and hands the nested object to LiveTvAirtime through obj(),
 * which reads the airingAllowed flag and the two period values. Both adapters follow the same
 * pattern: collect fields into nullable locals in whatever order the JSON gives them, then build
 * the model once selectName reports no further listed name.
 */
package de.elletec.plus.functionality.watch.livetv.data.graphql.api.schema.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import de.elletec.plus.functionality.watch.livetv.data.graphql.api.schema.GetIsLiveTvAiringAllowedQuery

object GetIsLiveTvAiringAllowedQuery_ResponseAdapter {

    object Data : Adapter<GetIsLiveTvAiringAllowedQuery.Data> {
        /**
         * Order matters: selectName returns the position of the name in this list, and the when
         * branches below match on that position.
         */
        private val RESPONSE_NAMES: List<String> = listOf("liveTvAirtime")

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): GetIsLiveTvAiringAllowedQuery.Data {
            var _liveTvAirtime: GetIsLiveTvAiringAllowedQuery.LiveTvAirtime? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _liveTvAirtime = LiveTvAirtime.obj().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // The !! makes liveTvAirtime required: if the response never contained it, the local
            // is still null and building Data throws NullPointerException.
            return GetIsLiveTvAiringAllowedQuery.Data(
                liveTvAirtime = _liveTvAirtime!!
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: GetIsLiveTvAiringAllowedQuery.Data,
        ) {
            writer.name("liveTvAirtime")
            // obj() wraps LiveTvAirtime so the nested value is written as its own JSON object;
            // this toJson itself only emits the name/value pair.
            LiveTvAirtime.obj().toJson(writer, customScalarAdapters, value.liveTvAirtime)
        }
    }

    object LiveTvAirtime : Adapter<GetIsLiveTvAiringAllowedQuery.LiveTvAirtime> {
        private val RESPONSE_NAMES: List<String> = listOf("airingAllowed", "airingAllowedPeriodStart", "airingAllowedPeriodEnd")

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): GetIsLiveTvAiringAllowedQuery.LiveTvAirtime {
            var _airingAllowed: Boolean? = null
            // The period bounds are read with AnyAdapter, so whatever JSON value arrives is kept
            // as read and typed as Any rather than checked here.
            var _airingAllowedPeriodStart: Any? = null
            var _airingAllowedPeriodEnd: Any? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _airingAllowed = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _airingAllowedPeriodStart = AnyAdapter.fromJson(reader, customScalarAdapters)
                    2 -> _airingAllowedPeriodEnd = AnyAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // All three fields are required; a missing one throws NullPointerException here
            // instead of yielding a partial object.
            return GetIsLiveTvAiringAllowedQuery.LiveTvAirtime(
                airingAllowed = _airingAllowed!!,
                airingAllowedPeriodStart = _airingAllowedPeriodStart!!,
                airingAllowedPeriodEnd = _airingAllowedPeriodEnd!!
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: GetIsLiveTvAiringAllowedQuery.LiveTvAirtime,
        ) {
            // Fields are written in the same order as RESPONSE_NAMES; opening and closing the
            // enclosing object is left to the caller, such as the obj() wrapper.
            writer.name("airingAllowed")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.airingAllowed)

            writer.name("airingAllowedPeriodStart")
            AnyAdapter.toJson(writer, customScalarAdapters, value.airingAllowedPeriodStart)

            writer.name("airingAllowedPeriodEnd")
            AnyAdapter.toJson(writer, customScalarAdapters, value.airingAllowedPeriodEnd)
        }
    }
}

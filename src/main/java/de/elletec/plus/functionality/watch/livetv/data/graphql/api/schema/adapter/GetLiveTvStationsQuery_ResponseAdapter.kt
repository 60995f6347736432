/*
 * Turns the live-TV station list response into GetLiveTvStationsQuery models and writes them back
 * as JSON. Data reads liveTvStations as a list of objects, each handled by LiveTvStation, which
 * delegates its images object to Images and each entry of epgsFromNow to EpgsFromNow. EpgsFromNow
 * reads the same JSON object twice: once for __typename and, after rewinding, once through
 * EpgDataImpl_ResponseAdapter for the fragment fields. Each adapter collects fields into nullable
 * locals in any order and then requires all of them with !!.
 */
package de.elletec.plus.functionality.watch.livetv.data.graphql.api.schema.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj

import de.elletec.plus.functionality.shared.core.graphql.schema.type.ChannelType
import de.elletec.plus.functionality.shared.core.graphql.schema.type.adapter.ChannelType_ResponseAdapter
import de.elletec.plus.functionality.watch.livetv.data.graphql.api.schema.GetLiveTvStationsQuery
import de.elletec.plus.functionality.watch.livetv.data.graphql.api.schema.fragment.EpgDataImpl_ResponseAdapter

object GetLiveTvStationsQuery_ResponseAdapter {

    object Data : Adapter<GetLiveTvStationsQuery.Data> {
        /**
         * With a single name, selectName yields 0 for liveTvStations and any other result ends the
         * loop.
         */
        private val RESPONSE_NAMES: List<String> = listOf("liveTvStations")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetLiveTvStationsQuery.Data {
            var _liveTvStations: List<GetLiveTvStationsQuery.LiveTvStation>? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // list() reads a JSON array and applies the obj()-wrapped adapter to each
                    // element; an empty array gives an empty list, which still passes the !! check
                    // below.
                    0 -> _liveTvStations =
                        LiveTvStation.obj().list().fromJson(reader, customScalarAdapters)

                    else -> break
                }
            }
            return GetLiveTvStationsQuery.Data(
                liveTvStations = _liveTvStations!!
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: GetLiveTvStationsQuery.Data,
        ) {
            writer.name("liveTvStations")
            // Writes the name, then the array, with each station going through the same
            // obj()-wrapped adapter used for reading.
            LiveTvStation.obj().list().toJson(writer, customScalarAdapters, value.liveTvStations)
        }
    }

    object Images : Adapter<GetLiveTvStationsQuery.Images> {
        /**
         * Both image URIs are read as plain strings and both are required.
         */
        private val RESPONSE_NAMES: List<String> = listOf("alternativeLandscapeUri", "alternativePortraitUri")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetLiveTvStationsQuery.Images {
            var _alternativeLandscapeUri: String? = null
            var _alternativePortraitUri: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _alternativeLandscapeUri = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _alternativePortraitUri = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // If either URI is missing, !! throws NullPointerException, so an images object
            // lacking one of them cannot be parsed.
            return GetLiveTvStationsQuery.Images(
                alternativeLandscapeUri = _alternativeLandscapeUri!!,
                alternativePortraitUri = _alternativePortraitUri!!
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: GetLiveTvStationsQuery.Images,
        ) {
            writer.name("alternativeLandscapeUri")
            StringAdapter.toJson(writer, customScalarAdapters, value.alternativeLandscapeUri)

            writer.name("alternativePortraitUri")
            StringAdapter.toJson(writer, customScalarAdapters, value.alternativePortraitUri)
        }
    }

    object LiveTvStation : Adapter<GetLiveTvStationsQuery.LiveTvStation> {
        /**
         * The index of each name is the branch number in fromJson below, e.g. "minAge" is 3 and
         * goes to IntAdapter; reordering this list without the when branches would route values to
         * the wrong adapter.
         */
        private val RESPONSE_NAMES: List<String> = listOf(
            "id",
            "name",
            "isPremium",
            "minAge",
            "channelType",
            "heartbeatIdentifier",
            "epgsFromNow",
            "images"
        )

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): GetLiveTvStationsQuery.LiveTvStation {
            // Locals start null so that a field that never appears can be told apart from one that
            // was read.
            var _id: String? = null
            var _name: String? = null
            var _isPremium: Boolean? = null
            var _minAge: Int? = null
            var _channelType: ChannelType? = null
            var _heartbeatIdentifier: String? = null
            var _epgsFromNow: List<GetLiveTvStationsQuery.EpgsFromNow>? = null
            var _images: GetLiveTvStationsQuery.Images? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> _isPremium = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    3 -> _minAge = IntAdapter.fromJson(reader, customScalarAdapters)
                    // channelType is decoded by ChannelType_ResponseAdapter instead of a built-in
                    // scalar adapter.
                    4 -> _channelType = ChannelType_ResponseAdapter.fromJson(reader, customScalarAdapters)
                    5 -> _heartbeatIdentifier = StringAdapter.fromJson(reader, customScalarAdapters)
                    // obj(true) buffers each element so EpgsFromNow can rewind the reader and read
                    // the same object a second time.
                    6 -> _epgsFromNow =
                        EpgsFromNow.obj(true).list().fromJson(reader, customScalarAdapters)

                    7 -> _images = Images.obj().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // All eight fields must have been seen; any missing one throws NullPointerException,
            // which propagates out of Data.fromJson and fails parsing of the whole response.
            return GetLiveTvStationsQuery.LiveTvStation(
                id = _id!!,
                name = _name!!,
                isPremium = _isPremium!!,
                minAge = _minAge!!,
                channelType = _channelType!!,
                heartbeatIdentifier = _heartbeatIdentifier!!,
                epgsFromNow = _epgsFromNow!!,
                images = _images!!
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: GetLiveTvStationsQuery.LiveTvStation,
        ) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)

            writer.name("name")
            StringAdapter.toJson(writer, customScalarAdapters, value.name)

            writer.name("isPremium")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.isPremium)

            writer.name("minAge")
            IntAdapter.toJson(writer, customScalarAdapters, value.minAge)

            writer.name("channelType")
            ChannelType_ResponseAdapter.toJson(writer, customScalarAdapters, value.channelType)

            writer.name("heartbeatIdentifier")
            StringAdapter.toJson(writer, customScalarAdapters, value.heartbeatIdentifier)

            writer.name("epgsFromNow")
            // The same obj(true).list() chain as in fromJson, so each entry is written as its own
            // object inside an array.
            EpgsFromNow.obj(true).list().toJson(writer, customScalarAdapters, value.epgsFromNow)

            writer.name("images")
            Images.obj().toJson(writer, customScalarAdapters, value.images)
        }
    }

    object EpgsFromNow : Adapter<GetLiveTvStationsQuery.EpgsFromNow> {
        /**
         * Only __typename is read directly; the remaining fields belong to the fragment and are
         * read after the rewind.
         */
        private val RESPONSE_NAMES: List<String> = listOf("__typename")

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): GetLiveTvStationsQuery.EpgsFromNow {
            var _typename: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Read the same object again for the fragment fields
            reader.rewind()

            // EpgData.fromJson consumes the rewound object, so it must run after rewind();
            // __typename is still required through !!.
            return GetLiveTvStationsQuery.EpgsFromNow(
                epgData = EpgDataImpl_ResponseAdapter.EpgData.fromJson(reader, customScalarAdapters),
                __typename = _typename!!
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: GetLiveTvStationsQuery.EpgsFromNow,
        ) {
            // __typename and the fragment fields share one object: the fragment adapter adds its
            // pairs right after __typename without a field name of its own.
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

            EpgDataImpl_ResponseAdapter.EpgData.toJson(writer, customScalarAdapters, value.epgData)
        }
    }
}

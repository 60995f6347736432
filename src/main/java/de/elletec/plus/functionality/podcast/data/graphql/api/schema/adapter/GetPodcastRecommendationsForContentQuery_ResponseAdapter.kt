/*
 * Maps the JSON response of the podcast recommendations query onto its Kotlin model and back, with
 * one Adapter object for each nested selection. Each fromJson loops over the reader's keys with
 * selectName against that adapter's RESPONSE_FIELDS, keeps each matched value in a local variable,
 * and builds the model after the loop, using !! for the fields the model requires. Parsing flows
 * from Data through PodcastRecommendations into PageInfo and a list of Item, and from Item into
 * OnPodcast, which uses Image, Custom and FirstFreeEpisode for its nested values. Each toJson
 * writes the same keys in the same order as the field lists.
 */
package de.elletec.plus.functionality.podcast.data.graphql.api.schema.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import de.elletec.plus.functionality.podcast.data.graphql.api.schema.GetPodcastRecommendationsForContentQuery
import de.elletec.plus.functionality.shared.core.graphql.schema.type.MediaTier
import de.elletec.plus.functionality.shared.core.graphql.schema.type.adapter.MediaTier_ResponseAdapter

/**
 * Holds no state of its own, and the nested adapter objects refer to each other by name, so
 * parsing Data reaches every other adapter through the fields it selects.
 */
object GetPodcastRecommendationsForContentQuery_ResponseAdapter {
    /**
     * @see [GetPodcastRecommendationsForContentQuery.Data]
     */
    object Data : Adapter<GetPodcastRecommendationsForContentQuery.Data> {
        /**
         * The position of each name is the index that selectName returns, so the when branches in
         * fromJson must keep the same order as this list.
         */
        private val RESPONSE_FIELDS = listOf(
            "podcastRecommendations",
        )
        /**
         * Expects the reader to be inside the response object already. The loop stops once
         * selectName finds no further listed key, and the !! throws if podcastRecommendations
         * never appeared.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetPodcastRecommendationsForContentQuery.Data {
            var _podcastRecommendations: GetPodcastRecommendationsForContentQuery.PodcastRecommendations? = null
            while (true) {
                when (reader.selectName(RESPONSE_FIELDS)) {
                    // obj() opens and closes the nested JSON object around
                    // PodcastRecommendations.fromJson, which reads only the keys inside that
                    // object.
                    0 -> _podcastRecommendations = PodcastRecommendations.obj().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return GetPodcastRecommendationsForContentQuery.Data(
                podcastRecommendations = _podcastRecommendations!!
            )
        }

        /**
         * Writes only a key and its value, so the caller must already have opened the enclosing
         * JSON object.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetPodcastRecommendationsForContentQuery.Data) {
            writer.name("podcastRecommendations")
            PodcastRecommendations.obj().toJson(writer, customScalarAdapters, value.podcastRecommendations)
        }
    }

    /**
     * @see [GetPodcastRecommendationsForContentQuery.PodcastRecommendations]
     */
    object PodcastRecommendations : Adapter<GetPodcastRecommendationsForContentQuery.PodcastRecommendations> {
        private val RESPONSE_FIELDS = listOf(
            "pageInfo",
            "rowId",
            "items",
        )
        /**
         * Returns only after pageInfo, rowId and items have all been read. A response that lacks
         * any of them fails at the !! below instead of producing a partial model.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetPodcastRecommendationsForContentQuery.PodcastRecommendations {
            var _pageInfo: GetPodcastRecommendationsForContentQuery.PageInfo? = null
            var _rowId: String? = null
            var _items: List<GetPodcastRecommendationsForContentQuery.Item?>? = null
            while (true) {
                when (reader.selectName(RESPONSE_FIELDS)) {
                    0 -> _pageInfo = PageInfo.obj().fromJson(reader, customScalarAdapters)
                    1 -> _rowId = StringAdapter.fromJson(reader, customScalarAdapters)
                    // Builds the item parser from the inside out: obj(true) buffers each object so
                    // that Item can rewind it, nullable() lets a JSON null stand as a null
                    // element, and list() reads the array. An array of a podcast followed by null
                    // gives one Item and then one null, in that order.
                    2 -> _items = Item.obj(true).nullable().list().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // The order of keys in the response does not matter, because each value was stored by
            // its index, but all three keys must be present.
            return GetPodcastRecommendationsForContentQuery.PodcastRecommendations(
                pageInfo = _pageInfo!!,
                rowId = _rowId!!,
                items = _items!!
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetPodcastRecommendationsForContentQuery.PodcastRecommendations) {
            writer.name("pageInfo")
            PageInfo.obj().toJson(writer, customScalarAdapters, value.pageInfo)
            writer.name("rowId")
            StringAdapter.toJson(writer, customScalarAdapters, value.rowId)
            writer.name("items")
            // Uses the same adapter chain as parsing, so a null list element is written back as a
            // JSON null.
            Item.obj(true).nullable().list().toJson(writer, customScalarAdapters, value.items)
        }
    }

    /**
     * @see [GetPodcastRecommendationsForContentQuery.Item]
     */
    object Item : Adapter<GetPodcastRecommendationsForContentQuery.Item> {
        /**
         * Only the type name is selected here. The fields of the Podcast variant are read by
         * OnPodcast in a second pass over the same object.
         */
        private val RESPONSE_FIELDS = listOf(
            "__typename",
        )
        /**
         * Relies on the buffering set up by obj(true) in PodcastRecommendations, because the
         * second pass below begins with rewind.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetPodcastRecommendationsForContentQuery.Item {
            var _typename: String? = null
            var onPodcast: GetPodcastRecommendationsForContentQuery.OnPodcast? = null
            while (true) {
                when (reader.selectName(RESPONSE_FIELDS)) {
                    // Any other keys of the item are skipped in this first pass, so the loop ends
                    // with only __typename set.
                    0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Every item must name its type, because the Podcast branch below is chosen from it. A
            // missing __typename throws IllegalStateException with this message.
            check(_typename != null) {
                "__typename was not found"
            }
            // The check passes when the type name is Podcast. For example, __typename "Podcast"
            // fills onPodcast, while any other type name leaves onPodcast null and still returns
            // an Item that carries that name.
            if (possibleTypes("Podcast").evaluate(customScalarAdapters.adapterContext.variables(), _typename, customScalarAdapters.adapterContext, null)) {
                // The fragment fields are read from the start of the object again
                reader.rewind()
                // OnPodcast reads from the rewound position without obj(), because the fragment's
                // fields sit in the same JSON object as __typename.
                onPodcast = OnPodcast.fromJson(reader, customScalarAdapters)
            }
            return GetPodcastRecommendationsForContentQuery.Item(
                __typename = _typename,
                onPodcast = onPodcast
            )
        }

        /**
         * Writes the fragment's keys straight after __typename into the same object, mirroring how
         * fromJson reads both from one object.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetPodcastRecommendationsForContentQuery.Item) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            // Items of other types have a null onPodcast, so only __typename is written for them.
            if (value.onPodcast != null) {
                OnPodcast.toJson(writer, customScalarAdapters, value.onPodcast)
            }
        }
    }

    /**
     * @see [GetPodcastRecommendationsForContentQuery.OnPodcast]
     */
    object OnPodcast : Adapter<GetPodcastRecommendationsForContentQuery.OnPodcast> {
        /**
         * The order here fixes the indices 0 to 6 used by the when branches in fromJson.
         */
        private val RESPONSE_FIELDS = listOf(
            "id",
            "title",
            "description",
            "image",
            "firstFreeEpisode",
            "mediaTier",
            "publisher",
        )
        /**
         * id, title, description and mediaTier are required and end in !!. image, firstFreeEpisode
         * and publisher stay null when the key is missing or its value is JSON null.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetPodcastRecommendationsForContentQuery.OnPodcast {
            var _id: String? = null
            var _title: String? = null
            var _description: String? = null
            var _image: GetPodcastRecommendationsForContentQuery.Image? = null
            var _firstFreeEpisode: GetPodcastRecommendationsForContentQuery.FirstFreeEpisode? = null
            var _mediaTier: MediaTier? = null
            var _publisher: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_FIELDS)) {
                    0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> _description = StringAdapter.fromJson(reader, customScalarAdapters)
                    // nullable() returns null for a JSON null before obj() would open an object,
                    // so an item with "image": null parses with image set to null.
                    3 -> _image = Image.obj().nullable().fromJson(reader, customScalarAdapters)
                    4 -> _firstFreeEpisode = FirstFreeEpisode.obj().nullable().fromJson(reader, customScalarAdapters)
                    // A shared adapter from the core schema package turns the tier value into
                    // MediaTier.
                    5 -> _mediaTier = MediaTier_ResponseAdapter.fromJson(reader, customScalarAdapters)
                    6 -> _publisher = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // A podcast that lacks, for example, mediaTier throws a NullPointerException here. The
            // exception propagates out of the list and so out of the whole response parse.
            return GetPodcastRecommendationsForContentQuery.OnPodcast(
                id = _id!!,
                title = _title!!,
                description = _description!!,
                image = _image,
                firstFreeEpisode = _firstFreeEpisode,
                mediaTier = _mediaTier!!,
                publisher = _publisher
            )
        }

        /**
         * Always writes all seven keys, including JSON null for the optional ones, so an optional
         * field that was absent on input comes back as an explicit null.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetPodcastRecommendationsForContentQuery.OnPodcast) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("title")
            StringAdapter.toJson(writer, customScalarAdapters, value.title)
            writer.name("description")
            StringAdapter.toJson(writer, customScalarAdapters, value.description)
            writer.name("image")
            Image.obj().nullable().toJson(writer, customScalarAdapters, value.image)
            writer.name("firstFreeEpisode")
            FirstFreeEpisode.obj().nullable().toJson(writer, customScalarAdapters, value.firstFreeEpisode)
            writer.name("mediaTier")
            MediaTier_ResponseAdapter.toJson(writer, customScalarAdapters, value.mediaTier)
            writer.name("publisher")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.publisher)
        }
    }

    /**
     * @see [GetPodcastRecommendationsForContentQuery.PageInfo]
     */
    object PageInfo : Adapter<GetPodcastRecommendationsForContentQuery.PageInfo> {
        private val RESPONSE_FIELDS = listOf(
            "hasNextPage",
            "totalCount",
        )
        /**
         * hasNextPage and totalCount are both required, and each is read with its own scalar
         * adapter.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetPodcastRecommendationsForContentQuery.PageInfo {
            var _hasNextPage: Boolean? = null
            var _totalCount: Int? = null
            while (true) {
                when (reader.selectName(RESPONSE_FIELDS)) {
                    0 -> _hasNextPage = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _totalCount = IntAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // If either paging value is missing, the !! throws here, so no PageInfo is built with
            // a default.
            return GetPodcastRecommendationsForContentQuery.PageInfo(
                hasNextPage = _hasNextPage!!,
                totalCount = _totalCount!!
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetPodcastRecommendationsForContentQuery.PageInfo) {
            writer.name("hasNextPage")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.hasNextPage)
            writer.name("totalCount")
            IntAdapter.toJson(writer, customScalarAdapters, value.totalCount)
        }
    }

    /**
     * @see [GetPodcastRecommendationsForContentQuery.Image]
     */
    object Image : Adapter<GetPodcastRecommendationsForContentQuery.Image> {
        private val RESPONSE_FIELDS = listOf(
            "custom",
        )
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetPodcastRecommendationsForContentQuery.Image {
            var _custom: GetPodcastRecommendationsForContentQuery.Custom? = null
            while (true) {
                when (reader.selectName(RESPONSE_FIELDS)) {
                    // Custom is nullable, so an Image can exist with no custom entry. For example,
                    // {"custom": null} gives Image(custom = null).
                    0 -> _custom = Custom.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return GetPodcastRecommendationsForContentQuery.Image(
                custom = _custom
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetPodcastRecommendationsForContentQuery.Image) {
            writer.name("custom")
            Custom.obj().nullable().toJson(writer, customScalarAdapters, value.custom)
        }
    }

    /**
     * @see [GetPodcastRecommendationsForContentQuery.Custom]
     */
    object Custom : Adapter<GetPodcastRecommendationsForContentQuery.Custom> {
        private val RESPONSE_FIELDS = listOf(
            "url",
            "altText",
        )
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetPodcastRecommendationsForContentQuery.Custom {
            var _url: String? = null
            var _altText: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_FIELDS)) {
                    0 -> _url = StringAdapter.fromJson(reader, customScalarAdapters)
                    // altText may be null or missing, while url is required by the !! below.
                    1 -> _altText = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return GetPodcastRecommendationsForContentQuery.Custom(
                url = _url!!,
                altText = _altText
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetPodcastRecommendationsForContentQuery.Custom) {
            writer.name("url")
            StringAdapter.toJson(writer, customScalarAdapters, value.url)
            writer.name("altText")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.altText)
        }
    }

    /**
     * @see [GetPodcastRecommendationsForContentQuery.FirstFreeEpisode]
     */
    object FirstFreeEpisode : Adapter<GetPodcastRecommendationsForContentQuery.FirstFreeEpisode> {
        private val RESPONSE_FIELDS = listOf(
            "id",
        )
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetPodcastRecommendationsForContentQuery.FirstFreeEpisode {
            var _id: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_FIELDS)) {
                    0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // The episode object holds only its id, which is required.
            return GetPodcastRecommendationsForContentQuery.FirstFreeEpisode(
                id = _id!!
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetPodcastRecommendationsForContentQuery.FirstFreeEpisode) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
        }
    }
}

/*
 * Converts the JSON response of the first-free-episode query to and from the query's typed Data
 * model, with one adapter object for each level of nesting. Reading starts at Data, which reads
 * podcast, which reads firstFreeEpisode; that adapter in turn delegates to Podcast1, Image (which
 * uses Custom), NextEpisode and the shared EpisodeType and MediaTier adapters. Every fromJson
 * gathers its fields into local nullable variables in a loop over selectName, then builds the
 * model and forces any non-nullable field with !!. The toJson methods write only name/value pairs,
 * and the obj() wrapper used by the parent adapter supplies the surrounding object braces.
 */
package de.elletec.plus.functionality.podcast.data.graphql.api.schema.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import de.elletec.plus.functionality.podcast.data.graphql.api.schema.GetFirstFreePodcastEpisodeBySortOrderQuery
import de.elletec.plus.functionality.shared.core.graphql.schema.type.EpisodeType
import de.elletec.plus.functionality.shared.core.graphql.schema.type.MediaTier
import de.elletec.plus.functionality.shared.core.graphql.schema.type.adapter.EpisodeType_ResponseAdapter
import de.elletec.plus.functionality.shared.core.graphql.schema.type.adapter.MediaTier_ResponseAdapter

/**
 * Holds one adapter per response object level. Each nested adapter keeps no state other than its
 * RESPONSE_NAMES list, so one instance can serve every parse.
 */
internal object GetFirstFreePodcastEpisodeBySortOrderQuery_ResponseAdapter {
    object Data : Adapter<GetFirstFreePodcastEpisodeBySortOrderQuery.Data> {
        /**
         * A name's position in this list is the index selectName returns, so the when branches
         * below must use the same numbering as this list.
         */
        private val RESPONSE_NAMES = listOf("podcast")

        override fun fromJson(reader: JsonReader,
                customScalarAdapters: CustomScalarAdapters): GetFirstFreePodcastEpisodeBySortOrderQuery.Data {
            var podcast: GetFirstFreePodcastEpisodeBySortOrderQuery.Podcast? = null
            // Runs until selectName reports no further matching name. If a key appears twice, the
            // later value overwrites the earlier one.
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // obj() makes the Podcast adapter read between the begin and end of its own
                    // JSON object.
                    0 -> podcast = Podcast.obj().fromJson(reader,
                            customScalarAdapters)
                    else -> break
                }
            }
            // If the response had no podcast key, podcast is still null here and !! throws
            // NullPointerException, so no Data is built.
            return GetFirstFreePodcastEpisodeBySortOrderQuery.Data(
                    podcast = podcast!!
            )
        }

        override fun toJson(
                writer: JsonWriter,
                customScalarAdapters: CustomScalarAdapters,
                value: GetFirstFreePodcastEpisodeBySortOrderQuery.Data
        ) {
            // Only the name and value are written here; the enclosing object is opened and closed
            // by whoever calls this adapter.
            writer.name("podcast")
            Podcast.obj().toJson(writer, customScalarAdapters, value.podcast)
        }
    }

    object Podcast : Adapter<GetFirstFreePodcastEpisodeBySortOrderQuery.Podcast> {
        private val RESPONSE_NAMES = listOf("firstFreeEpisode")

        override fun fromJson(reader: JsonReader,
                customScalarAdapters: CustomScalarAdapters): GetFirstFreePodcastEpisodeBySortOrderQuery.Podcast {
            var firstFreeEpisode: GetFirstFreePodcastEpisodeBySortOrderQuery.FirstFreeEpisode? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // nullable() returns null for a JSON null, so a podcast with no free episode
                    // is a normal result rather than an error.
                    0 -> firstFreeEpisode = FirstFreeEpisode.obj().nullable().fromJson(reader,
                            customScalarAdapters)
                    else -> break
                }
            }
            // No !! is applied here, so a JSON null and a missing key both give a Podcast whose
            // firstFreeEpisode is null.
            return GetFirstFreePodcastEpisodeBySortOrderQuery.Podcast(
                    firstFreeEpisode = firstFreeEpisode
            )
        }

        override fun toJson(
                writer: JsonWriter,
                customScalarAdapters: CustomScalarAdapters,
                value: GetFirstFreePodcastEpisodeBySortOrderQuery.Podcast
        ) {
            writer.name("firstFreeEpisode")
            // A null firstFreeEpisode is written as an explicit JSON null, so the key stays in the
            // output.
            FirstFreeEpisode.obj().nullable().toJson(writer, customScalarAdapters,
                    value.firstFreeEpisode)
        }
    }

    object FirstFreeEpisode : Adapter<GetFirstFreePodcastEpisodeBySortOrderQuery.FirstFreeEpisode> {
        /**
         * Fourteen names with indexes 0 to 13 match the when branches below; for example "url" is
         * 6 and "nextEpisode" is 13.
         */
        private val RESPONSE_NAMES = listOf("id", "description", "duration", "releaseDate", "episodeNumber", "title", "url", "podcast", "image", "episodeType", "canonicalUrl", "contentSource", "mediaTier", "nextEpisode")

        override fun fromJson(reader: JsonReader,
                customScalarAdapters: CustomScalarAdapters): GetFirstFreePodcastEpisodeBySortOrderQuery.FirstFreeEpisode {
            var id: String? = null
            var description: String? = null
            var duration: Int? = null
            var releaseDate: String? = null
            var episodeNumber: Int? = null
            var title: String? = null
            var url: String? = null
            var podcast: GetFirstFreePodcastEpisodeBySortOrderQuery.Podcast1? = null
            var image: GetFirstFreePodcastEpisodeBySortOrderQuery.Image? = null
            var episodeType: EpisodeType? = null
            var canonicalUrl: String? = null
            var contentSource: String? = null
            var mediaTier: MediaTier? = null
            var nextEpisode: GetFirstFreePodcastEpisodeBySortOrderQuery.NextEpisode? = null
            // Fields may arrive in any order because each one is stored by its index. A key that
            // is missing from the response leaves its local variable null.
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> description = StringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> duration = IntAdapter.fromJson(reader, customScalarAdapters)
                    3 -> releaseDate = StringAdapter.fromJson(reader, customScalarAdapters)
                    4 -> episodeNumber = IntAdapter.fromJson(reader, customScalarAdapters)
                    5 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
                    6 -> url = StringAdapter.fromJson(reader, customScalarAdapters)
                    // Podcast1 is a separate adapter from Podcast because this nested selection
                    // carries only id, while the top-level podcast carries firstFreeEpisode.
                    7 -> podcast = Podcast1.obj().fromJson(reader, customScalarAdapters)
                    // image is wrapped in nullable(), so a JSON null leaves it null. It is one of
                    // only two fields allowed to stay null when the object is built.
                    8 -> image = Image.obj().nullable().fromJson(reader,
                            customScalarAdapters)
                    // The enum value is decoded by the shared EpisodeType adapter. mediaTier at
                    // index 12 is handled the same way by MediaTier_ResponseAdapter.
                    9 -> episodeType = EpisodeType_ResponseAdapter.fromJson(reader, customScalarAdapters)
                    10 -> canonicalUrl = StringAdapter.fromJson(reader, customScalarAdapters)
                    11 -> contentSource = StringAdapter.fromJson(reader, customScalarAdapters)
                    12 -> mediaTier = MediaTier_ResponseAdapter.fromJson(reader, customScalarAdapters)
                    13 -> nextEpisode = NextEpisode.obj().nullable().fromJson(reader,
                            customScalarAdapters)
                    else -> break
                }
            }
            // Only image and nextEpisode may be null here. The other twelve fields are forced with
            // !!, so a response missing any one of them, for example duration, fails with
            // NullPointerException.
            return GetFirstFreePodcastEpisodeBySortOrderQuery.FirstFreeEpisode(
                    id = id!!,
                    description = description!!,
                    duration = duration!!,
                    releaseDate = releaseDate!!,
                    episodeNumber = episodeNumber!!,
                    title = title!!,
                    url = url!!,
                    podcast = podcast!!,
                    image = image,
                    episodeType = episodeType!!,
                    canonicalUrl = canonicalUrl!!,
                    contentSource = contentSource!!,
                    mediaTier = mediaTier!!,
                    nextEpisode = nextEpisode
            )
        }

        override fun toJson(
                writer: JsonWriter,
                customScalarAdapters: CustomScalarAdapters,
                value: GetFirstFreePodcastEpisodeBySortOrderQuery.FirstFreeEpisode
        ) {
            // Fields are written in the same order as RESPONSE_NAMES, so output from toJson passed
            // back to fromJson meets the names in their index order.
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("description")
            StringAdapter.toJson(writer, customScalarAdapters, value.description)
            writer.name("duration")
            IntAdapter.toJson(writer, customScalarAdapters, value.duration)
            writer.name("releaseDate")
            StringAdapter.toJson(writer, customScalarAdapters, value.releaseDate)
            writer.name("episodeNumber")
            IntAdapter.toJson(writer, customScalarAdapters, value.episodeNumber)
            writer.name("title")
            StringAdapter.toJson(writer, customScalarAdapters, value.title)
            writer.name("url")
            StringAdapter.toJson(writer, customScalarAdapters, value.url)
            writer.name("podcast")
            // The nested podcast goes through obj(), so only its id is written inside a nested
            // object.
            Podcast1.obj().toJson(writer, customScalarAdapters, value.podcast)
            writer.name("image")
            // A null image or nextEpisode is written as JSON null rather than being left out.
            Image.obj().nullable().toJson(writer, customScalarAdapters, value.image)
            writer.name("episodeType")
            EpisodeType_ResponseAdapter.toJson(writer, customScalarAdapters, value.episodeType)
            writer.name("canonicalUrl")
            StringAdapter.toJson(writer, customScalarAdapters, value.canonicalUrl)
            writer.name("contentSource")
            StringAdapter.toJson(writer, customScalarAdapters, value.contentSource)
            writer.name("mediaTier")
            MediaTier_ResponseAdapter.toJson(writer, customScalarAdapters, value.mediaTier)
            writer.name("nextEpisode")
            NextEpisode.obj().nullable().toJson(writer, customScalarAdapters, value.nextEpisode)
        }
    }

    object Podcast1 : Adapter<GetFirstFreePodcastEpisodeBySortOrderQuery.Podcast1> {
        /**
         * Only the id of the episode's podcast is read.
         */
        private val RESPONSE_NAMES = listOf("id")

        override fun fromJson(reader: JsonReader,
                customScalarAdapters: CustomScalarAdapters): GetFirstFreePodcastEpisodeBySortOrderQuery.Podcast1 {
            var id: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // id is required, so a nested podcast object without it throws on !!.
            return GetFirstFreePodcastEpisodeBySortOrderQuery.Podcast1(
                    id = id!!
            )
        }

        override fun toJson(
                writer: JsonWriter,
                customScalarAdapters: CustomScalarAdapters,
                value: GetFirstFreePodcastEpisodeBySortOrderQuery.Podcast1
        ) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
        }
    }

    object Image : Adapter<GetFirstFreePodcastEpisodeBySortOrderQuery.Image> {
        private val RESPONSE_NAMES = listOf("custom")

        override fun fromJson(reader: JsonReader,
                customScalarAdapters: CustomScalarAdapters): GetFirstFreePodcastEpisodeBySortOrderQuery.Image {
            var custom: GetFirstFreePodcastEpisodeBySortOrderQuery.Custom? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // custom is wrapped in nullable(), so an Image may hold a null custom when the
                    // JSON value is null or the key is absent.
                    0 -> custom = Custom.obj().nullable().fromJson(reader,
                            customScalarAdapters)
                    else -> break
                }
            }
            return GetFirstFreePodcastEpisodeBySortOrderQuery.Image(
                    custom = custom
            )
        }

        override fun toJson(
                writer: JsonWriter,
                customScalarAdapters: CustomScalarAdapters,
                value: GetFirstFreePodcastEpisodeBySortOrderQuery.Image
        ) {
            writer.name("custom")
            Custom.obj().nullable().toJson(writer, customScalarAdapters, value.custom)
        }
    }

    object Custom : Adapter<GetFirstFreePodcastEpisodeBySortOrderQuery.Custom> {
        private val RESPONSE_NAMES = listOf("url", "altText")

        override fun fromJson(reader: JsonReader,
                customScalarAdapters: CustomScalarAdapters): GetFirstFreePodcastEpisodeBySortOrderQuery.Custom {
            var url: String? = null
            var altText: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> url = StringAdapter.fromJson(reader, customScalarAdapters)
                    // altText is read with NullableStringAdapter, so a JSON null is accepted here,
                    // while url at index 0 is forced with !! below.
                    1 -> altText = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // A Custom without url fails with NullPointerException, but a missing altText simply
            // stays null.
            return GetFirstFreePodcastEpisodeBySortOrderQuery.Custom(
                    url = url!!,
                    altText = altText
            )
        }

        override fun toJson(
                writer: JsonWriter,
                customScalarAdapters: CustomScalarAdapters,
                value: GetFirstFreePodcastEpisodeBySortOrderQuery.Custom
        ) {
            writer.name("url")
            StringAdapter.toJson(writer, customScalarAdapters, value.url)
            writer.name("altText")
            // A null altText is written as an explicit JSON null.
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.altText)
        }
    }

    object NextEpisode : Adapter<GetFirstFreePodcastEpisodeBySortOrderQuery.NextEpisode> {
        /**
         * Only the id and title of the following episode are read, at indexes 0 and 1.
         */
        private val RESPONSE_NAMES = listOf("id", "title")

        override fun fromJson(reader: JsonReader,
                customScalarAdapters: CustomScalarAdapters): GetFirstFreePodcastEpisodeBySortOrderQuery.NextEpisode {
            var id: String? = null
            var title: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Both fields are required. A nextEpisode object without a title throws here, even
            // though the nextEpisode reference itself may be null.
            return GetFirstFreePodcastEpisodeBySortOrderQuery.NextEpisode(
                    id = id!!,
                    title = title!!
            )
        }

        override fun toJson(
                writer: JsonWriter,
                customScalarAdapters: CustomScalarAdapters,
                value: GetFirstFreePodcastEpisodeBySortOrderQuery.NextEpisode
        ) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("title")
            StringAdapter.toJson(writer, customScalarAdapters, value.title)
        }
    }
}

/*
 * Converts GraphQL JSON responses for the BannerElement fragment into Kotlin values and back,
 * using Apollo's Adapter contract. The top-level BannerElement adapter reads __typename first. It
 * then tests that typename against fourteen type names, and for each match it rewinds the reader
 * and hands the same object to the inline adapter for that type; every inline fragment that does
 * not match is stored as null. Each inline adapter collects its fields with selectName over a
 * fixed name list into nullable locals, and builds its value only when all of them are present.
 * Writing goes the other way: the typename, then the fields of whichever inline values are set,
 * all into one flat object. The adapters keep no state between calls apart from their constant
 * name lists.
 */
package de.elletec.plus.functionality.core.banner.data.graphql.api.schema.fragment

import com.apollographql.apollo3.adapter.KotlinxInstantAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.possibleTypes
import de.elletec.plus.functionality.shared.core.graphql.schema.type.EventCategory
import de.elletec.plus.functionality.shared.core.graphql.schema.type.MediaTier
import de.elletec.plus.functionality.shared.core.graphql.schema.type.Tier
import de.elletec.plus.functionality.shared.core.graphql.schema.type.adapter.EventCategory_ResponseAdapter
import de.elletec.plus.functionality.shared.core.graphql.schema.type.adapter.MediaTier_ResponseAdapter
import de.elletec.plus.functionality.shared.core.graphql.schema.type.adapter.Tier_ResponseAdapter
import kotlinx.datetime.Instant

// Response adapters for the BannerElement fragment and its inline fragments
internal object BannerElementImpl_ResponseAdapter {
    // Adapter for the inline fragment on Movie
    internal object OnMovie : Adapter<de.elletec.plus.functionality.core.banner.data.graphql.api.schema.fragment.BannerElement.OnMovie> {
        /**
         * Field names this adapter asks selectName to match. A name's position here is the number
         * the when branches in fromJson test, so reordering or inserting an entry without
         * renumbering those branches would store values in the wrong locals.
         */
        private val responseNames: List<String> = listOf(
            "id",
            "tier",
            "genres",
        )

        /**
         * Reads the fields of an object the caller has already opened; nothing here calls
         * beginObject or endObject. Each loop pass asks selectName for the next listed name and
         * parses its value with the matching adapter, and any result other than 0, 1 or 2 ends the
         * loop. For input with "id":"m1" and "genres":["Drama"] plus a tier, the locals end up
         * "m1", the parsed Tier and listOf("Drama").
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.elletec.plus.functionality.core.banner.data.graphql.api.schema.fragment.BannerElement.OnMovie {
            // The locals start as null so that, after the loop, the code can tell which fields
            // never arrived. A field that appears twice is parsed twice and the later value wins.
            var __id: String? = null
            var __tier: Tier? = null
            var __genres: List<String>? = null
            while (true) {
                when (reader.selectName(responseNames)) {
                    0 -> __id = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> __tier = Tier_ResponseAdapter.fromJson(reader, customScalarAdapters)
                    // list() wraps StringAdapter so that a JSON array becomes a List<String>. An
                    // empty array gives an empty list, which still passes the non-null check
                    // below.
                    2 -> __genres = StringAdapter.list().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Each !! throws NullPointerException when its field never appeared, so an object
            // lacking id, tier or genres fails here rather than producing a partial OnMovie.
            return de.elletec.plus.functionality.core.banner.data.graphql.api.schema.fragment.BannerElement.OnMovie(
                id = __id!!,
                tier = __tier!!,
                genres = __genres!!,
            )
        }

        /**
         * Writes the three fields as name/value pairs into an object the caller has opened and
         * will close, in the same order as responseNames.
         */
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: de.elletec.plus.functionality.core.banner.data.graphql.api.schema.fragment.BannerElement.OnMovie,
        ) {
            // writer.name must come before each value; the value adapter then emits the JSON value
            // for that key.
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("tier")
            // Uses the same Tier adapter that fromJson uses for this key, so the written form is
            // the one that reading expects.
            Tier_ResponseAdapter.toJson(writer, customScalarAdapters, value.tier)
            writer.name("genres")
            StringAdapter.list().toJson(writer, customScalarAdapters, value.genres)
        }
    }

    // Adapter for the inline fragment on Format
    internal object OnFormat : Adapter<de.elletec.plus.functionality.core.banner.data.graphql.api.schema.fragment.BannerElement.OnFormat> {
        /**
         * Same three names at the same positions as OnMovie. The two adapters differ only in the
         * Kotlin type they build, so a change to the Format selection has to touch this list, the
         * branches and the constructor call together.
         */
        private val responseNames: List<String> = listOf(
            "id",
            "tier",
            "genres",
        )

        /**
         * Parses the same way as OnMovie.fromJson: it loops over selectName, fills the matching
         * local, and stops on any unlisted result.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.elletec.plus.functionality.core.banner.data.graphql.api.schema.fragment.BannerElement.OnFormat {
            var __id: String? = null
            var __tier: Tier? = null
            var __genres: List<String>? = null
            while (true) {
                when (reader.selectName(responseNames)) {
                    0 -> __id = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> __tier = Tier_ResponseAdapter.fromJson(reader, customScalarAdapters)
                    2 -> __genres = StringAdapter.list().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // A Format object missing any of the three fields throws NullPointerException here.
            return de.elletec.plus.functionality.core.banner.data.graphql.api.schema.fragment.BannerElement.OnFormat(
                id = __id!!,
                tier = __tier!!,
                genres = __genres!!,
            )
        }

        /**
         * Emits id, tier and genres in list order, with genres written as a JSON array through the
         * list adapter.
         */
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: de.elletec.plus.functionality.core.banner.data.graphql.api.schema.fragment.BannerElement.OnFormat,
        ) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("tier")
            Tier_ResponseAdapter.toJson(writer, customScalarAdapters, value.tier)
            writer.name("genres")
            StringAdapter.list().toJson(writer, customScalarAdapters, value.genres)
        }
    }

    // Adapter for the inline fragment on LiveEvent
    internal object OnLiveEvent : Adapter<de.elletec.plus.functionality.core.banner.data.graphql.api.schema.fragment.BannerElement.OnLiveEvent> {
        /**
         * Six names, with indices 0 to 5 mapping to the branches in fromJson. streamStart,
         * streamEnd and displayStreamStart sit at positions 1, 2 and 5, and each is read with the
         * Instant adapter.
         */
        private val responseNames: List<String> = listOf(
            "id",
            "streamStart",
            "streamEnd",
            "eventCategory",
            "eventSubCategory",
            "displayStreamStart",
        )

        /**
         * Reads up to six fields. Three of them are timestamps, which KotlinxInstantAdapter parses
         * from their JSON string form into kotlinx.datetime.Instant values. All six are required,
         * because after the loop every local is forced with !!; a live event lacking, say,
         * displayStreamStart throws before any value is returned.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.elletec.plus.functionality.core.banner.data.graphql.api.schema.fragment.BannerElement.OnLiveEvent {
            var __id: String? = null
            var __streamStart: Instant? = null
            var __streamEnd: Instant? = null
            var __eventCategory: EventCategory? = null
            var __eventSubCategory: String? = null
            var __displayStreamStart: Instant? = null
            while (true) {
                when (reader.selectName(responseNames)) {
                    0 -> __id = StringAdapter.fromJson(reader, customScalarAdapters)
                    // streamStart, streamEnd and displayStreamStart are parsed independently.
                    // Nothing here checks that start comes before end, or how the display start
                    // relates to either.
                    1 -> __streamStart = KotlinxInstantAdapter.fromJson(reader, customScalarAdapters)
                    2 -> __streamEnd = KotlinxInstantAdapter.fromJson(reader, customScalarAdapters)
                    // The category goes through its own enum adapter, while the subcategory at
                    // index 4 stays a plain String.
                    3 -> __eventCategory = EventCategory_ResponseAdapter.fromJson(reader, customScalarAdapters)
                    4 -> __eventSubCategory = StringAdapter.fromJson(reader, customScalarAdapters)
                    5 -> __displayStreamStart = KotlinxInstantAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Fails with NullPointerException if any of the six locals is still null.
            return de.elletec.plus.functionality.core.banner.data.graphql.api.schema.fragment.BannerElement.OnLiveEvent(
                id = __id!!,
                streamStart = __streamStart!!,
                streamEnd = __streamEnd!!,
                eventCategory = __eventCategory!!,
                eventSubCategory = __eventSubCategory!!,
                displayStreamStart = __displayStreamStart!!,
            )
        }

        /**
         * Writes the six fields in the order of responseNames. Each Instant is turned back into
         * its string form through the same adapter used for reading.
         */
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: de.elletec.plus.functionality.core.banner.data.graphql.api.schema.fragment.BannerElement.OnLiveEvent,
        ) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("streamStart")
            KotlinxInstantAdapter.toJson(writer, customScalarAdapters, value.streamStart)
            writer.name("streamEnd")
            KotlinxInstantAdapter.toJson(writer, customScalarAdapters, value.streamEnd)
            writer.name("eventCategory")
            EventCategory_ResponseAdapter.toJson(writer, customScalarAdapters, value.eventCategory)
            writer.name("eventSubCategory")
            StringAdapter.toJson(writer, customScalarAdapters, value.eventSubCategory)
            writer.name("displayStreamStart")
            KotlinxInstantAdapter.toJson(writer, customScalarAdapters, value.displayStreamStart)
        }
    }

    // Adapter for the inline fragment on Episode
    internal object OnEpisode : Adapter<de.elletec.plus.functionality.core.banner.data.graphql.api.schema.fragment.BannerElement.OnEpisode> {
        /**
         * Only id and tier. Unlike Movie and Format there is no genres entry, so fromJson has no
         * branch that could store one.
         */
        private val responseNames: List<String> = listOf(
            "id",
            "tier",
        )

        /**
         * A two-field version of the same loop; both id and tier must be present, or the !! below
         * throws.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.elletec.plus.functionality.core.banner.data.graphql.api.schema.fragment.BannerElement.OnEpisode {
            var __id: String? = null
            var __tier: Tier? = null
            while (true) {
                when (reader.selectName(responseNames)) {
                    0 -> __id = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> __tier = Tier_ResponseAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return de.elletec.plus.functionality.core.banner.data.graphql.api.schema.fragment.BannerElement.OnEpisode(
                id = __id!!,
                tier = __tier!!,
            )
        }

        /**
         * Writes id, then tier.
         */
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: de.elletec.plus.functionality.core.banner.data.graphql.api.schema.fragment.BannerElement.OnEpisode,
        ) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("tier")
            Tier_ResponseAdapter.toJson(writer, customScalarAdapters, value.tier)
        }
    }

    // Adapter for the inline fragment on Podcast
    internal object OnPodcast : Adapter<de.elletec.plus.functionality.core.banner.data.graphql.api.schema.fragment.BannerElement.OnPodcast> {
        /**
         * Podcast selects mediaTier instead of tier, so this adapter goes through
         * MediaTier_ResponseAdapter and yields a MediaTier rather than a Tier.
         */
        private val responseNames: List<String> = listOf(
            "id",
            "mediaTier",
        )

        /**
         * Reads id and mediaTier; a "tier" key in a podcast object has no branch here to store it.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.elletec.plus.functionality.core.banner.data.graphql.api.schema.fragment.BannerElement.OnPodcast {
            var __id: String? = null
            var __mediaTier: MediaTier? = null
            while (true) {
                when (reader.selectName(responseNames)) {
                    0 -> __id = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> __mediaTier = MediaTier_ResponseAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return de.elletec.plus.functionality.core.banner.data.graphql.api.schema.fragment.BannerElement.OnPodcast(
                id = __id!!,
                mediaTier = __mediaTier!!,
            )
        }

        /**
         * Writes id and mediaTier, in list order.
         */
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: de.elletec.plus.functionality.core.banner.data.graphql.api.schema.fragment.BannerElement.OnPodcast,
        ) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("mediaTier")
            MediaTier_ResponseAdapter.toJson(writer, customScalarAdapters, value.mediaTier)
        }
    }

    // Adapter for the inline fragment on MagazineArticle
    internal object OnMagazineArticle : Adapter<de.elletec.plus.functionality.core.banner.data.graphql.api.schema.fragment.BannerElement.OnMagazineArticle> {
        /**
         * A one-entry list, so the only index a branch can act on is 0, for id.
         */
        private val responseNames: List<String> = listOf(
            "id",
        )

        /**
         * Loops until selectName reports something other than id's index, then forces the single
         * required id with !!.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.elletec.plus.functionality.core.banner.data.graphql.api.schema.fragment.BannerElement.OnMagazineArticle {
            var __id: String? = null
            while (true) {
                when (reader.selectName(responseNames)) {
                    0 -> __id = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return de.elletec.plus.functionality.core.banner.data.graphql.api.schema.fragment.BannerElement.OnMagazineArticle(
                id = __id!!,
            )
        }

        /**
         * Writes only the id key.
         */
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: de.elletec.plus.functionality.core.banner.data.graphql.api.schema.fragment.BannerElement.OnMagazineArticle,
        ) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
        }
    }

    // Adapter for the inline fragment on MagazineBrand
    internal object OnMagazineBrand : Adapter<de.elletec.plus.functionality.core.banner.data.graphql.api.schema.fragment.BannerElement.OnMagazineBrand> {
        private val responseNames: List<String> = listOf(
            "id",
        )

        /**
         * Same single-field read as OnMagazineArticle; a missing id throws NullPointerException at
         * the constructor call.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.elletec.plus.functionality.core.banner.data.graphql.api.schema.fragment.BannerElement.OnMagazineBrand {
            var __id: String? = null
            while (true) {
                when (reader.selectName(responseNames)) {
                    0 -> __id = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return de.elletec.plus.functionality.core.banner.data.graphql.api.schema.fragment.BannerElement.OnMagazineBrand(
                id = __id!!,
            )
        }

        /**
         * Emits the id pair on its own.
         */
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: de.elletec.plus.functionality.core.banner.data.graphql.api.schema.fragment.BannerElement.OnMagazineBrand,
        ) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
        }
    }

    // Adapter for the inline fragment on PrhAudiobook
    internal object OnPrhAudiobook : Adapter<de.elletec.plus.functionality.core.banner.data.graphql.api.schema.fragment.BannerElement.OnPrhAudiobook> {
        private val responseNames: List<String> = listOf(
            "id",
        )

        /**
         * Reads just id; if the key appears more than once, the last value is the one kept.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.elletec.plus.functionality.core.banner.data.graphql.api.schema.fragment.BannerElement.OnPrhAudiobook {
            var __id: String? = null
            while (true) {
                when (reader.selectName(responseNames)) {
                    0 -> __id = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return de.elletec.plus.functionality.core.banner.data.graphql.api.schema.fragment.BannerElement.OnPrhAudiobook(
                id = __id!!,
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: de.elletec.plus.functionality.core.banner.data.graphql.api.schema.fragment.BannerElement.OnPrhAudiobook,
        ) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
        }
    }

    // Adapter for the inline fragment on DeezerAudiobook
    internal object OnDeezerAudiobook : Adapter<de.elletec.plus.functionality.core.banner.data.graphql.api.schema.fragment.BannerElement.OnDeezerAudiobook> {
        private val responseNames: List<String> = listOf(
            "id",
        )

        /**
         * Same id-only parse as the preceding audiobook adapter; only the Kotlin type it builds
         * differs.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.elletec.plus.functionality.core.banner.data.graphql.api.schema.fragment.BannerElement.OnDeezerAudiobook {
            var __id: String? = null
            while (true) {
                when (reader.selectName(responseNames)) {
                    0 -> __id = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return de.elletec.plus.functionality.core.banner.data.graphql.api.schema.fragment.BannerElement.OnDeezerAudiobook(
                id = __id!!,
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: de.elletec.plus.functionality.core.banner.data.graphql.api.schema.fragment.BannerElement.OnDeezerAudiobook,
        ) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
        }
    }

    // Adapter for the inline fragment on MusicAlbum
    internal object OnMusicAlbum : Adapter<de.elletec.plus.functionality.core.banner.data.graphql.api.schema.fragment.BannerElement.OnMusicAlbum> {
        private val responseNames: List<String> = listOf(
            "id",
        )

        /**
         * The id-only parse shared by the four music adapters that follow this pattern.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.elletec.plus.functionality.core.banner.data.graphql.api.schema.fragment.BannerElement.OnMusicAlbum {
            var __id: String? = null
            while (true) {
                when (reader.selectName(responseNames)) {
                    0 -> __id = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return de.elletec.plus.functionality.core.banner.data.graphql.api.schema.fragment.BannerElement.OnMusicAlbum(
                id = __id!!,
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: de.elletec.plus.functionality.core.banner.data.graphql.api.schema.fragment.BannerElement.OnMusicAlbum,
        ) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
        }
    }

    // Adapter for the inline fragment on MusicArtist
    internal object OnMusicArtist : Adapter<de.elletec.plus.functionality.core.banner.data.graphql.api.schema.fragment.BannerElement.OnMusicArtist> {
        private val responseNames: List<String> = listOf(
            "id",
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.elletec.plus.functionality.core.banner.data.graphql.api.schema.fragment.BannerElement.OnMusicArtist {
            var __id: String? = null
            while (true) {
                when (reader.selectName(responseNames)) {
                    0 -> __id = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Throws NullPointerException when the artist object had no id.
            return de.elletec.plus.functionality.core.banner.data.graphql.api.schema.fragment.BannerElement.OnMusicArtist(
                id = __id!!,
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: de.elletec.plus.functionality.core.banner.data.graphql.api.schema.fragment.BannerElement.OnMusicArtist,
        ) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
        }
    }

    // Adapter for the inline fragment on MusicPlaylist
    internal object OnMusicPlaylist : Adapter<de.elletec.plus.functionality.core.banner.data.graphql.api.schema.fragment.BannerElement.OnMusicPlaylist> {
        private val responseNames: List<String> = listOf(
            "id",
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.elletec.plus.functionality.core.banner.data.graphql.api.schema.fragment.BannerElement.OnMusicPlaylist {
            var __id: String? = null
            while (true) {
                when (reader.selectName(responseNames)) {
                    0 -> __id = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return de.elletec.plus.functionality.core.banner.data.graphql.api.schema.fragment.BannerElement.OnMusicPlaylist(
                id = __id!!,
            )
        }

        /**
         * Writes the playlist's id as the only key.
         */
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: de.elletec.plus.functionality.core.banner.data.graphql.api.schema.fragment.BannerElement.OnMusicPlaylist,
        ) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
        }
    }

    // Adapter for the inline fragment on MusicRadio
    internal object OnMusicRadio : Adapter<de.elletec.plus.functionality.core.banner.data.graphql.api.schema.fragment.BannerElement.OnMusicRadio> {
        private val responseNames: List<String> = listOf(
            "id",
        )

        /**
         * Reads id with StringAdapter; nothing else from the object is kept.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.elletec.plus.functionality.core.banner.data.graphql.api.schema.fragment.BannerElement.OnMusicRadio {
            var __id: String? = null
            while (true) {
                when (reader.selectName(responseNames)) {
                    0 -> __id = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return de.elletec.plus.functionality.core.banner.data.graphql.api.schema.fragment.BannerElement.OnMusicRadio(
                id = __id!!,
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: de.elletec.plus.functionality.core.banner.data.graphql.api.schema.fragment.BannerElement.OnMusicRadio,
        ) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
        }
    }

    // Adapter for the inline fragment on TopicWorldV2
    internal object OnTopicWorldV2 : Adapter<de.elletec.plus.functionality.core.banner.data.graphql.api.schema.fragment.BannerElement.OnTopicWorldV2> {
        /**
         * id at index 0 and path at index 1, both plain strings.
         */
        private val responseNames: List<String> = listOf(
            "id",
            "path",
        )

        /**
         * Both strings are required. Given "id":"t1" and "path":"a/b", the result holds id "t1"
         * and path "a/b".
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.elletec.plus.functionality.core.banner.data.graphql.api.schema.fragment.BannerElement.OnTopicWorldV2 {
            var __id: String? = null
            var __path: String? = null
            while (true) {
                when (reader.selectName(responseNames)) {
                    0 -> __id = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> __path = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return de.elletec.plus.functionality.core.banner.data.graphql.api.schema.fragment.BannerElement.OnTopicWorldV2(
                id = __id!!,
                path = __path!!,
            )
        }

        /**
         * Writes id and then path.
         */
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: de.elletec.plus.functionality.core.banner.data.graphql.api.schema.fragment.BannerElement.OnTopicWorldV2,
        ) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("path")
            StringAdapter.toJson(writer, customScalarAdapters, value.path)
        }
    }

    // Adapter for the BannerElement fragment: reads __typename, then every inline fragment whose type condition matches it
    internal object BannerElement : Adapter<de.elletec.plus.functionality.core.banner.data.graphql.api.schema.fragment.BannerElement> {
        /**
         * This adapter reads only __typename itself; every other key is left for the inline
         * adapters, which reach it after rewinding.
         */
        private val responseNames: List<String> = listOf(
            "__typename",
        )

        /**
         * Makes two kinds of pass over the same object: first a scan for __typename, then, for
         * each type name that matches it, a rewind and a full re-read by that name's inline
         * adapter. Each test checks __typename against a single name, and the fourteen names are
         * all different, so at most one inline value comes back non-null. For __typename
         * "Podcast", only __onPodcast is parsed, from id and mediaTier, and the other thirteen
         * stay null. A typename not among the fourteen leaves all of them null, and the result
         * carries only __typename.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.elletec.plus.functionality.core.banner.data.graphql.api.schema.fragment.BannerElement {
            var __typename: String? = null
            // If the object has no __typename key, the local stays null and the check below fails.
            while (true) {
                when (reader.selectName(responseNames)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // check throws IllegalStateException with this message. It has to run before the type
            // tests, which take __typename as a non-null String.
            check(__typename != null) { "__typename was not found" }
            // possibleTypes builds a condition that is true when the runtime typename is one of
            // the given names, and evaluate tests it against __typename. The current variables and
            // adapter context are passed along, although a type test like this one depends only on
            // the typename.
            val __onMovie = if (possibleTypes("Movie").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
                // rewind() moves the reader back to the start of the current object, which the
                // __typename scan has already read through. Without it, OnMovie.fromJson would
                // find no fields left and fail at its !! checks.
                reader.rewind()
                OnMovie.fromJson(reader, customScalarAdapters)
            } else {
                null
            }
            // Each test is made on its own rather than as an else-if chain. If two tests could
            // ever match the same typename, both inline values would be filled, and toJson would
            // then write both sets of fields.
            val __onFormat = if (possibleTypes("Format").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
                reader.rewind()
                OnFormat.fromJson(reader, customScalarAdapters)
            } else {
                null
            }
            // A LiveEvent match parses all six live-event fields, including the three timestamps.
            val __onLiveEvent = if (possibleTypes("LiveEvent").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
                reader.rewind()
                OnLiveEvent.fromJson(reader, customScalarAdapters)
            } else {
                null
            }
            // Every branch rewinds before parsing, so its result does not depend on which earlier
            // branch, if any, has run.
            val __onEpisode = if (possibleTypes("Episode").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
                reader.rewind()
                OnEpisode.fromJson(reader, customScalarAdapters)
            } else {
                null
            }
            // A Podcast match reads mediaTier, not tier.
            val __onPodcast = if (possibleTypes("Podcast").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
                reader.rewind()
                OnPodcast.fromJson(reader, customScalarAdapters)
            } else {
                null
            }
            val __onMagazineArticle = if (possibleTypes("MagazineArticle").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
                reader.rewind()
                OnMagazineArticle.fromJson(reader, customScalarAdapters)
            } else {
                null
            }
            val __onMagazineBrand = if (possibleTypes("MagazineBrand").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
                reader.rewind()
                OnMagazineBrand.fromJson(reader, customScalarAdapters)
            } else {
                null
            }
            val __onPrhAudiobook = if (possibleTypes("PrhAudiobook").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
                reader.rewind()
                OnPrhAudiobook.fromJson(reader, customScalarAdapters)
            } else {
                null
            }
            val __onDeezerAudiobook = if (possibleTypes("DeezerAudiobook").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
                reader.rewind()
                OnDeezerAudiobook.fromJson(reader, customScalarAdapters)
            } else {
                null
            }
            // The four music types, like the two magazine types and the two audiobook types, each
            // yield an object that holds only an id.
            val __onMusicAlbum = if (possibleTypes("MusicAlbum").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
                reader.rewind()
                OnMusicAlbum.fromJson(reader, customScalarAdapters)
            } else {
                null
            }
            val __onMusicArtist = if (possibleTypes("MusicArtist").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
                reader.rewind()
                OnMusicArtist.fromJson(reader, customScalarAdapters)
            } else {
                null
            }
            val __onMusicPlaylist = if (possibleTypes("MusicPlaylist").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
                reader.rewind()
                OnMusicPlaylist.fromJson(reader, customScalarAdapters)
            } else {
                null
            }
            val __onMusicRadio = if (possibleTypes("MusicRadio").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
                reader.rewind()
                OnMusicRadio.fromJson(reader, customScalarAdapters)
            } else {
                null
            }
            // The last test. TopicWorldV2 is the only inline fragment here that reads a path.
            val __onTopicWorldV2 = if (possibleTypes("TopicWorldV2").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
                reader.rewind()
                OnTopicWorldV2.fromJson(reader, customScalarAdapters)
            } else {
                null
            }
            // The result keeps __typename alongside the fourteen inline slots, of which at most
            // one is non-null, as traced above.
            return de.elletec.plus.functionality.core.banner.data.graphql.api.schema.fragment.BannerElement(
                __typename = __typename,
                onMovie = __onMovie,
                onFormat = __onFormat,
                onLiveEvent = __onLiveEvent,
                onEpisode = __onEpisode,
                onPodcast = __onPodcast,
                onMagazineArticle = __onMagazineArticle,
                onMagazineBrand = __onMagazineBrand,
                onPrhAudiobook = __onPrhAudiobook,
                onDeezerAudiobook = __onDeezerAudiobook,
                onMusicAlbum = __onMusicAlbum,
                onMusicArtist = __onMusicArtist,
                onMusicPlaylist = __onMusicPlaylist,
                onMusicRadio = __onMusicRadio,
                onTopicWorldV2 = __onTopicWorldV2
            )
        }

        /**
         * Writes __typename, then the fields of every non-null inline value into the same object,
         * with no nested object per fragment. This mirrors fromJson, which reads all of them from
         * one flat object. The caller opens and closes the enclosing object. For a Podcast
         * element, the output keys are __typename, id and mediaTier.
         */
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: de.elletec.plus.functionality.core.banner.data.graphql.api.schema.fragment.BannerElement
        ) {
            // __typename is always written, because fromJson fails with IllegalStateException when
            // it is absent.
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            // A null inline value writes nothing. These calls run in the same order as the type
            // tests in fromJson.
            value.onMovie?.let { OnMovie.toJson(writer, customScalarAdapters, it) }
            value.onFormat?.let { OnFormat.toJson(writer, customScalarAdapters, it) }
            value.onLiveEvent?.let { OnLiveEvent.toJson(writer, customScalarAdapters, it) }
            value.onEpisode?.let { OnEpisode.toJson(writer, customScalarAdapters, it) }
            value.onPodcast?.let { OnPodcast.toJson(writer, customScalarAdapters, it) }
            value.onMagazineArticle?.let { OnMagazineArticle.toJson(writer, customScalarAdapters, it) }
            value.onMagazineBrand?.let { OnMagazineBrand.toJson(writer, customScalarAdapters, it) }
            value.onPrhAudiobook?.let { OnPrhAudiobook.toJson(writer, customScalarAdapters, it) }
            value.onDeezerAudiobook?.let { OnDeezerAudiobook.toJson(writer, customScalarAdapters, it) }
            value.onMusicAlbum?.let { OnMusicAlbum.toJson(writer, customScalarAdapters, it) }
            value.onMusicArtist?.let { OnMusicArtist.toJson(writer, customScalarAdapters, it) }
            value.onMusicPlaylist?.let { OnMusicPlaylist.toJson(writer, customScalarAdapters, it) }
            value.onMusicRadio?.let { OnMusicRadio.toJson(writer, customScalarAdapters, it) }
            // No endObject is written here, so the enclosing object stays open for the caller to
            // finish.
            value.onTopicWorldV2?.let { OnTopicWorldV2.toJson(writer, customScalarAdapters, it) }
        }
    }
}

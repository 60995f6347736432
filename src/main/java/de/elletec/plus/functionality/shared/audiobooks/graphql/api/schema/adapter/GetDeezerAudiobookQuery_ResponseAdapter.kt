/*
 * Converts the JSON response of the audiobook query into GetDeezerAudiobookQuery model objects,
 * and writes those objects back to JSON. Data is the entry point. It hands the single
 * deezerAudiobook field to DeezerAudiobook, which reads scalar fields itself and passes each
 * nested object or list to a sibling adapter below, wrapped in obj(), list() or nullable(). Each
 * fromJson collects fields into local nullable variables in whatever order the JSON gives them,
 * then builds the model and asserts the required fields with !!. TeaserImage, Author and Speaker
 * read __typename, rewind the reader and pass the same object to a fragment adapter, which works
 * only because their callers wrap them in obj(true).
 */
package de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema.adapter

import com.apollographql.apollo3.adapter.KotlinxLocalDateAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema.GetDeezerAudiobookQuery
import de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema.fragment.DeezerAudiobookContributorFragment
import de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema.fragment.DeezerAudiobookContributorFragmentImpl_ResponseAdapter
import de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema.fragment.DeezerAudiobookPictureFragment
import de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema.fragment.DeezerAudiobookPictureFragmentImpl_ResponseAdapter
import de.elletec.plus.functionality.shared.core.stateful.graphql.api.adapters.KotlinDurationAdapter
import kotlinx.datetime.LocalDate

/**
 * Holds one adapter per selection level of the query; each nested object keeps no state between
 * calls, so all per-call data lives in local variables of fromJson.
 */
public object GetDeezerAudiobookQuery_ResponseAdapter {
    public object Data : Adapter<GetDeezerAudiobookQuery.Data> {
        /**
         * selectName returns an index into this list, so the branch numbers in fromJson depend on
         * the order of these names.
         */
        private val RESPONSE_NAMES: List<String> = listOf("deezerAudiobook")


        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetDeezerAudiobookQuery.Data {
            var deezerAudiobook: GetDeezerAudiobookQuery.DeezerAudiobook? = null

            // Loops until selectName finds no further listed field; keys not in RESPONSE_NAMES are
            // skipped by the reader instead of raising an error.
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // A JSON null and an absent key both leave deezerAudiobook null, so
                    // {"deezerAudiobook": null} yields Data(deezerAudiobook = null).
                    0 -> deezerAudiobook = DeezerAudiobook.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return GetDeezerAudiobookQuery.Data(
                deezerAudiobook = deezerAudiobook
            )
        }
        /**
         * Writes only the field name and its value; no beginObject or endObject is written here,
         * so the caller must already have opened the enclosing object.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetDeezerAudiobookQuery.Data) {
            writer.name("deezerAudiobook")
            DeezerAudiobook.obj().nullable().toJson(writer, customScalarAdapters, value.deezerAudiobook)
        }
    }

    public object DeezerAudiobook : Adapter<GetDeezerAudiobookQuery.DeezerAudiobook> {
        /**
         * Branches 0 to 12 in fromJson map to these names by position, so adding or reordering a
         * name means changing the matching when branch too.
         */
        private val RESPONSE_NAMES: List<String> = listOf("id", "originId", "title", "description", "publisher", "releaseDate", "duration", "teaserImage", "authors", "speakers", "chapters", "progress", "favorite")


        /**
         * Required fields (id, originId, title, teaserImage, authors, speakers, chapters) are
         * asserted with !! only after the whole object has been consumed, so a missing one throws
         * NullPointerException at construction. description, publisher, releaseDate, duration,
         * progress and favorite may stay null.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetDeezerAudiobookQuery.DeezerAudiobook {
            var id: String? = null
            var originId: String? = null
            var title: String? = null
            var description: String? = null
            var publisher: String? = null
            var releaseDate: LocalDate? = null
            var duration: kotlin.time.Duration? = null
            var teaserImage: GetDeezerAudiobookQuery.TeaserImage? = null
            var authors: List<GetDeezerAudiobookQuery.Author>? = null
            var speakers: List<GetDeezerAudiobookQuery.Speaker>? = null
            var chapters: List<GetDeezerAudiobookQuery.Chapter>? = null
            var progress: GetDeezerAudiobookQuery.Progress? = null
            var favorite: GetDeezerAudiobookQuery.Favorite? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> originId = StringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
                    3 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    4 -> publisher = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    // releaseDate and duration go through custom scalar adapters wrapped in
                    // nullable(), so a JSON null becomes Kotlin null and never reaches the scalar
                    // parser.
                    5 -> releaseDate = KotlinxLocalDateAdapter.nullable().fromJson(reader, customScalarAdapters)
                    6 -> duration = KotlinDurationAdapter.nullable().fromJson(reader, customScalarAdapters)
                    // obj(true) buffers the nested object so that TeaserImage.fromJson can rewind
                    // it; the authors and speakers elements below need the same buffered form for
                    // the same reason.
                    7 -> teaserImage = TeaserImage.obj(true).fromJson(reader, customScalarAdapters)
                    // list() applies the element adapter to every array item; an empty array gives
                    // an empty list, which still passes the !! check below.
                    8 -> authors = Author.obj(true).list().fromJson(reader, customScalarAdapters)
                    9 -> speakers = Speaker.obj(true).list().fromJson(reader, customScalarAdapters)
                    // Chapter never rewinds, so its elements are read straight from the stream
                    // without buffering.
                    10 -> chapters = Chapter.obj().list().fromJson(reader, customScalarAdapters)
                    11 -> progress = Progress.obj().nullable().fromJson(reader, customScalarAdapters)
                    12 -> favorite = Favorite.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // The model is built only after the loop, because fields can arrive in any order.
            return GetDeezerAudiobookQuery.DeezerAudiobook(
                id = id!!,
                originId = originId!!,
                title = title!!,
                description = description,
                publisher = publisher,
                releaseDate = releaseDate,
                duration = duration,
                teaserImage = teaserImage!!,
                authors = authors!!,
                speakers = speakers!!,
                chapters = chapters!!,
                progress = progress,
                favorite = favorite
            )
        }
        /**
         * Writes fields in RESPONSE_NAMES order and uses the same wrappers as fromJson for each
         * field, so the output can be read back by this adapter.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetDeezerAudiobookQuery.DeezerAudiobook) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)

            writer.name("originId")
            StringAdapter.toJson(writer, customScalarAdapters, value.originId)

            writer.name("title")
            StringAdapter.toJson(writer, customScalarAdapters, value.title)

            writer.name("description")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)

            writer.name("publisher")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.publisher)

            writer.name("releaseDate")
            KotlinxLocalDateAdapter.nullable().toJson(writer, customScalarAdapters, value.releaseDate)

            writer.name("duration")
            KotlinDurationAdapter.nullable().toJson(writer, customScalarAdapters, value.duration)

            writer.name("teaserImage")
            // The obj wrapper writes the begin and end markers of the nested object, and obj(true)
            // mirrors the read side.
            TeaserImage.obj(true).toJson(writer, customScalarAdapters, value.teaserImage)

            writer.name("authors")
            Author.obj(true).list().toJson(writer, customScalarAdapters, value.authors)

            writer.name("speakers")
            Speaker.obj(true).list().toJson(writer, customScalarAdapters, value.speakers)

            writer.name("chapters")
            Chapter.obj().list().toJson(writer, customScalarAdapters, value.chapters)

            writer.name("progress")
            Progress.obj().nullable().toJson(writer, customScalarAdapters, value.progress)

            writer.name("favorite")
            Favorite.obj().nullable().toJson(writer, customScalarAdapters, value.favorite)
        }
    }

    /**
     * Pairs the concrete __typename with the data that the picture fragment adapter parses from
     * the same JSON object.
     */
    public object TeaserImage : Adapter<GetDeezerAudiobookQuery.TeaserImage> {
        private val RESPONSE_NAMES: List<String> = listOf("__typename")


        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetDeezerAudiobookQuery.TeaserImage {
            var __typename: String? = null

            // This first pass picks out only __typename; every other key is skipped here and read
            // again after the rewind.
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // Resets the reader to the start of this object so the fragment adapter sees all its
            // keys, including those skipped above; this relies on the buffered reader that
            // obj(true) supplies.
            reader.rewind()
            val fragment_deezerAudiobookPictureFragment: DeezerAudiobookPictureFragment = DeezerAudiobookPictureFragmentImpl_ResponseAdapter.DeezerAudiobookPictureFragment.fromJson(reader, customScalarAdapters)

            return GetDeezerAudiobookQuery.TeaserImage(
                __typename = __typename!!,
                deezerAudiobookPictureFragment = fragment_deezerAudiobookPictureFragment
            )
        }
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetDeezerAudiobookQuery.TeaserImage) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

            // No name is written before the fragment, so its fields land in the same JSON object
            // right after __typename and flatten the fragment back into its parent.
            DeezerAudiobookPictureFragmentImpl_ResponseAdapter.DeezerAudiobookPictureFragment.toJson(writer, customScalarAdapters, value.deezerAudiobookPictureFragment)
        }
    }

    /**
     * Uses the same two-pass pattern as TeaserImage but with the contributor fragment; Speaker
     * below is built the same way, so a change to one usually belongs in both.
     */
    public object Author : Adapter<GetDeezerAudiobookQuery.Author> {
        private val RESPONSE_NAMES: List<String> = listOf("__typename")


        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetDeezerAudiobookQuery.Author {
            var __typename: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // Without this rewind the reader would already sit at the end of the object, and the
            // fragment adapter would find none of its fields.
            reader.rewind()
            val fragment_deezerAudiobookContributorFragment: DeezerAudiobookContributorFragment = DeezerAudiobookContributorFragmentImpl_ResponseAdapter.DeezerAudiobookContributorFragment.fromJson(reader, customScalarAdapters)

            return GetDeezerAudiobookQuery.Author(
                __typename = __typename!!,
                deezerAudiobookContributorFragment = fragment_deezerAudiobookContributorFragment
            )
        }
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetDeezerAudiobookQuery.Author) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

            DeezerAudiobookContributorFragmentImpl_ResponseAdapter.DeezerAudiobookContributorFragment.toJson(writer, customScalarAdapters, value.deezerAudiobookContributorFragment)
        }
    }

    /**
     * Shares the contributor fragment with Author, so both lists carry the same fragment type and
     * differ only in their wrapper class.
     */
    public object Speaker : Adapter<GetDeezerAudiobookQuery.Speaker> {
        private val RESPONSE_NAMES: List<String> = listOf("__typename")


        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetDeezerAudiobookQuery.Speaker {
            var __typename: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            reader.rewind()
            val fragment_deezerAudiobookContributorFragment: DeezerAudiobookContributorFragment = DeezerAudiobookContributorFragmentImpl_ResponseAdapter.DeezerAudiobookContributorFragment.fromJson(reader, customScalarAdapters)

            return GetDeezerAudiobookQuery.Speaker(
                __typename = __typename!!,
                deezerAudiobookContributorFragment = fragment_deezerAudiobookContributorFragment
            )
        }
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetDeezerAudiobookQuery.Speaker) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

            DeezerAudiobookContributorFragmentImpl_ResponseAdapter.DeezerAudiobookContributorFragment.toJson(writer, customScalarAdapters, value.deezerAudiobookContributorFragment)
        }
    }

    public object Chapter : Adapter<GetDeezerAudiobookQuery.Chapter> {
        /**
         * Chapter has no fragment and no rewind, so it is used with plain obj() and read in a
         * single pass.
         */
        private val RESPONSE_NAMES: List<String> = listOf("id", "title", "duration", "originId", "mediaId")


        /**
         * Example: {"id":"c1","title":"One","originId":"o1"} gives a Chapter with duration and
         * mediaId null, while dropping "originId" instead makes the !! check below throw.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetDeezerAudiobookQuery.Chapter {
            var id: String? = null
            var title: String? = null
            var duration: kotlin.time.Duration? = null
            var originId: String? = null
            var mediaId: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
                    // Chapter durations are optional as well, and nullable() keeps JSON null away
                    // from KotlinDurationAdapter.
                    2 -> duration = KotlinDurationAdapter.nullable().fromJson(reader, customScalarAdapters)
                    3 -> originId = StringAdapter.fromJson(reader, customScalarAdapters)
                    4 -> mediaId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return GetDeezerAudiobookQuery.Chapter(
                id = id!!,
                title = title!!,
                duration = duration,
                originId = originId!!,
                mediaId = mediaId
            )
        }
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetDeezerAudiobookQuery.Chapter) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)

            writer.name("title")
            StringAdapter.toJson(writer, customScalarAdapters, value.title)

            writer.name("duration")
            KotlinDurationAdapter.nullable().toJson(writer, customScalarAdapters, value.duration)

            writer.name("originId")
            StringAdapter.toJson(writer, customScalarAdapters, value.originId)

            writer.name("mediaId")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.mediaId)
        }
    }

    public object Progress : Adapter<GetDeezerAudiobookQuery.Progress> {
        /**
         * chapterRrn is read as a required string and playedDurationInChapter as a required Int;
         * both names are used exactly as the response spells them.
         */
        private val RESPONSE_NAMES: List<String> = listOf("chapterRrn", "playedDurationInChapter")


        /**
         * Both fields are mandatory once a progress object is present, though the object itself
         * may be null at the DeezerAudiobook level.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetDeezerAudiobookQuery.Progress {
            var chapterRrn: String? = null
            var playedDurationInChapter: Int? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> chapterRrn = StringAdapter.fromJson(reader, customScalarAdapters)
                    // IntAdapter reads the JSON number as an Int, and no unit conversion happens
                    // here.
                    1 -> playedDurationInChapter = IntAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return GetDeezerAudiobookQuery.Progress(
                chapterRrn = chapterRrn!!,
                playedDurationInChapter = playedDurationInChapter!!
            )
        }
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetDeezerAudiobookQuery.Progress) {
            writer.name("chapterRrn")
            StringAdapter.toJson(writer, customScalarAdapters, value.chapterRrn)

            writer.name("playedDurationInChapter")
            IntAdapter.toJson(writer, customScalarAdapters, value.playedDurationInChapter)
        }
    }

    /**
     * Wraps a single required Boolean; favorite = null and isFavorite = false are distinct states
     * in the model.
     */
    public object Favorite : Adapter<GetDeezerAudiobookQuery.Favorite> {
        private val RESPONSE_NAMES: List<String> = listOf("isFavorite")


        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetDeezerAudiobookQuery.Favorite {
            var isFavorite: Boolean? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> isFavorite = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // A favorite object that lacks isFavorite fails this !! check with
            // NullPointerException.
            return GetDeezerAudiobookQuery.Favorite(
                isFavorite = isFavorite!!
            )
        }
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetDeezerAudiobookQuery.Favorite) {
            writer.name("isFavorite")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.isFavorite)
        }
    }
}

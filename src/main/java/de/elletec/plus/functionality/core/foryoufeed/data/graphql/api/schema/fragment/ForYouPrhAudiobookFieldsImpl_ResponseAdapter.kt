/*
 * Converts the audiobook fragment between JSON and the classes in ForYouPrhAudiobookFields, with
 * one adapter object for each nested type. Reading walks the keys of the current object through
 * selectName and stores each value in a local variable chosen by its index in RESPONSE_NAMES. The
 * result is built only after the loop ends, so the order of keys in the response does not matter.
 * Nested objects go through obj(), which opens and closes the inner JSON object around the nested
 * adapter's own name loop. Writing emits the keys in RESPONSE_NAMES order and relies on the caller
 * to have opened the enclosing object.
 */
package de.elletec.plus.functionality.core.foryoufeed.data.graphql.api.schema.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import de.elletec.plus.functionality.shared.core.stateful.graphql.api.adapters.KotlinDurationAdapter
import kotlin.time.Duration

object ForYouPrhAudiobookFieldsImpl_ResponseAdapter {
    object ForYouPrhAudiobookFields :
        Adapter<de.elletec.plus.functionality.core.foryoufeed.data.graphql.api.schema.fragment.ForYouPrhAudiobookFields> {
        /**
         * The positions in this list are the branch numbers in fromJson's when. Reordering the
         * list without renumbering the branches sends values into the wrong variables.
         */
        private val RESPONSE_NAMES = listOf(
            "id",
            "title",
            "prhDuration",
            "authorNames",
            "teaserImage",
            "bookshelf",
        )

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): de.elletec.plus.functionality.core.foryoufeed.data.graphql.api.schema.fragment.ForYouPrhAudiobookFields {
            var id: String? = null
            var title: String? = null
            var prhDuration: Duration? = null
            var authorNames: List<String>? = null
            var teaserImage: de.elletec.plus.functionality.core.foryoufeed.data.graphql.api.schema.fragment.ForYouPrhAudiobookFields.TeaserImage? = null
            var bookshelf: de.elletec.plus.functionality.core.foryoufeed.data.graphql.api.schema.fragment.ForYouPrhAudiobookFields.Bookshelf? = null

            // selectName returns the index of the next known key, so a key repeated in the input
            // overwrites the earlier value. Any other result ends the loop.
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> prhDuration = KotlinDurationAdapter.fromJson(reader, customScalarAdapters)
                    3 -> authorNames = StringAdapter.list().fromJson(reader, customScalarAdapters)
                    4 -> teaserImage = TeaserImage.obj().fromJson(reader, customScalarAdapters)
                    // bookshelf is read with nullable(), so an explicit JSON null is accepted and
                    // stored as null.
                    5 -> bookshelf = Bookshelf.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // Every field except bookshelf is required. If a required key never appeared, its !!
            // throws a NullPointerException and the whole fragment fails to parse; a missing
            // bookshelf just stays null.
            return de.elletec.plus.functionality.core.foryoufeed.data.graphql.api.schema.fragment.ForYouPrhAudiobookFields(
                id = id!!,
                title = title!!,
                prhDuration = prhDuration!!,
                authorNames = authorNames!!,
                teaserImage = teaserImage!!,
                bookshelf = bookshelf,
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: de.elletec.plus.functionality.core.foryoufeed.data.graphql.api.schema.fragment.ForYouPrhAudiobookFields,
        ) {
            // Keys go out in the same order as RESPONSE_NAMES, although fromJson does not depend
            // on that order.
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("title")
            StringAdapter.toJson(writer, customScalarAdapters, value.title)
            writer.name("prhDuration")
            // Pairs with fromJson. Changing one without the other breaks reading
            // back what this writes.
            KotlinDurationAdapter.toJson(writer, customScalarAdapters, value.prhDuration)
            writer.name("authorNames")
            StringAdapter.list().toJson(writer, customScalarAdapters, value.authorNames)
            writer.name("teaserImage")
            TeaserImage.obj().toJson(writer, customScalarAdapters, value.teaserImage)
            writer.name("bookshelf")
            // A null bookshelf is written as a JSON null under its key, not dropped, and fromJson
            // reads that back as null.
            Bookshelf.obj().nullable().toJson(writer, customScalarAdapters, value.bookshelf)
        }
    }

    object TeaserImage :
        Adapter<de.elletec.plus.functionality.core.foryoufeed.data.graphql.api.schema.fragment.ForYouPrhAudiobookFields.TeaserImage> {
        private val RESPONSE_NAMES = listOf(
            "urls",
        )

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): de.elletec.plus.functionality.core.foryoufeed.data.graphql.api.schema.fragment.ForYouPrhAudiobookFields.TeaserImage {
            var urls: List<String>? = null
            // The list adapter reads the whole JSON array of strings, keeping its order, before
            // the loop looks for the next key.
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> urls = StringAdapter.list().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // A teaser image without a urls key throws here, and the error propagates out of the
            // audiobook's own fromJson.
            return de.elletec.plus.functionality.core.foryoufeed.data.graphql.api.schema.fragment.ForYouPrhAudiobookFields.TeaserImage(
                urls = urls!!,
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: de.elletec.plus.functionality.core.foryoufeed.data.graphql.api.schema.fragment.ForYouPrhAudiobookFields.TeaserImage,
        ) {
            writer.name("urls")
            StringAdapter.list().toJson(writer, customScalarAdapters, value.urls)
        }
    }

    object Bookshelf :
        Adapter<de.elletec.plus.functionality.core.foryoufeed.data.graphql.api.schema.fragment.ForYouPrhAudiobookFields.Bookshelf> {
        private val RESPONSE_NAMES = listOf(
            "purchased",
        )

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): de.elletec.plus.functionality.core.foryoufeed.data.graphql.api.schema.fragment.ForYouPrhAudiobookFields.Bookshelf {
            var purchased: Boolean? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> purchased = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // purchased is required even though the bookshelf around it is optional. A bookshelf
            // object with no purchased key throws at the !!.
            return de.elletec.plus.functionality.core.foryoufeed.data.graphql.api.schema.fragment.ForYouPrhAudiobookFields.Bookshelf(
                purchased = purchased!!,
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: de.elletec.plus.functionality.core.foryoufeed.data.graphql.api.schema.fragment.ForYouPrhAudiobookFields.Bookshelf,
        ) {
            writer.name("purchased")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.purchased)
        }
    }
}

/*
 * Converts a TeaserDeezerAudiobook fragment between JSON and its Kotlin data class, with nested
 * adapters for the teaser image and the author entries. The outer fromJson reads fields by name
 * and hands teaserImage and each authors element to the TeaserImage and Author adapters through
 * Apollo's obj() wrapper, which opens and closes the nested JSON object around them. toJson walks
 * the same fields in a fixed order and writes only names and values, so the enclosing object must
 * already be open on the writer. The adapters hold no mutable state, only their fixed name lists.
 */
package de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import de.elletec.plus.functionality.shared.core.stateful.graphql.api.adapters.KotlinDurationAdapter
import kotlin.time.Duration

object TeaserDeezerAudiobookImpl_ResponseAdapter {
    // region - Adapters
    object TeaserDeezerAudiobook : Adapter<de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserDeezerAudiobook> {
        /**
         * Each name's position is the index selectName returns, so the when branches in fromJson
         * depend on this order; moving authors away from index 3 would send its value to the wrong
         * adapter.
         */
        private val RESPONSE_FIELDS = listOf(
            "id",
            "title",
            "teaserImage",
            "authors",
            "deezerAudiobooksDuration"
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserDeezerAudiobook {
            // Each field starts as null so the constructor call can tell which ones the response
            // never supplied; a field that appears twice simply overwrites the earlier value.
            var _id: String? = null
            var _title: String? = null
            var _teaserImage: de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserDeezerAudiobook.TeaserImage? = null
            var _authors: List<de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserDeezerAudiobook.Author>? = null
            var _deezerAudiobooksDuration: Duration? = null
            loop@ while (true) {
                // selectName gives the index of the next field name in RESPONSE_FIELDS, so fields
                // may arrive in any order; any other result, such as -1 at the end of the object,
                // ends the loop.
                when (reader.selectName(RESPONSE_FIELDS)) {
                    0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> _teaserImage = TeaserImage.obj().fromJson(reader, customScalarAdapters)
                    // authors is a JSON array of objects: list() handles the array brackets and
                    // obj() the braces of each element, and an empty array yields an empty list.
                    3 -> _authors = Author.obj().list().fromJson(reader, customScalarAdapters)
                    // Only the duration is optional: nullable() turns a JSON null into a Kotlin
                    // null and otherwise defers to KotlinDurationAdapter.
                    4 -> _deezerAudiobooksDuration = KotlinDurationAdapter.nullable().fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // The !! checks make id, title, teaserImage and authors mandatory, so if any of them
            // was absent, construction fails with a NullPointerException instead of returning a
            // partial object.
            return de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserDeezerAudiobook(
                id = _id!!,
                title = _title!!,
                teaserImage = _teaserImage!!,
                authors = _authors!!,
                deezerAudiobooksDuration = _deezerAudiobooksDuration
            )
        }

        /**
         * Writes the same five names that fromJson reads, in list order; the duration name is
         * written even when its value is null, which produces an explicit JSON null.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserDeezerAudiobook) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("title")
            StringAdapter.toJson(writer, customScalarAdapters, value.title)
            writer.name("teaserImage")
            TeaserImage.obj().toJson(writer, customScalarAdapters, value.teaserImage)
            writer.name("authors")
            Author.obj().list().toJson(writer, customScalarAdapters, value.authors)
            writer.name("deezerAudiobooksDuration")
            KotlinDurationAdapter.nullable().toJson(writer, customScalarAdapters, value.deezerAudiobooksDuration)
        }
    }

    object Author : Adapter<de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserDeezerAudiobook.Author> {
        private val RESPONSE_FIELDS = listOf(
            "name"
        )

        /**
         * Reads the single required name field; if the object lacks it, the !! below throws.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserDeezerAudiobook.Author {
            var _name: String? = null
            loop@ while (true) {
                when (reader.selectName(RESPONSE_FIELDS)) {
                    0 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            return de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserDeezerAudiobook.Author(
                name = _name!!
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserDeezerAudiobook.Author) {
            writer.name("name")
            StringAdapter.toJson(writer, customScalarAdapters, value.name)
        }
    }

    object TeaserImage : Adapter<de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserDeezerAudiobook.TeaserImage> {
        private val RESPONSE_FIELDS = listOf(
            "urls"
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserDeezerAudiobook.TeaserImage {
            var _urls: List<String>? = null
            loop@ while (true) {
                when (reader.selectName(RESPONSE_FIELDS)) {
                    // urls is a required array of strings, and list() reads it element by element
                    // with StringAdapter.
                    0 -> _urls = StringAdapter.list().fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            return de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserDeezerAudiobook.TeaserImage(
                urls = _urls!!
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserDeezerAudiobook.TeaserImage) {
            writer.name("urls")
            StringAdapter.list().toJson(writer, customScalarAdapters, value.urls)
        }
    }
    // endregion

}

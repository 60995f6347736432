/*
 * Converts a DeezerAudiobookTeaser and its nested Author, Favorite and TeaserImage values between
 * JSON and Kotlin. Each nested type has its own adapter object, and the teaser adapter delegates
 * to them through obj(), adding list() for authors and nullable() for favorite. Every fromJson
 * loops over selectName, fills local slots and builds the value when no listed name remains. Every
 * toJson writes fields in RESPONSE_NAMES order. Non-null fields must be present or the final !!
 * throws, while favorite and createdAt may be missing or null.
 */
package de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema.fragment

import com.apollographql.apollo3.adapter.KotlinxInstantAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import kotlinx.datetime.Instant

object DeezerAudiobookTeaserImpl_ResponseAdapter {
    object Author :
        Adapter<de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema.fragment.DeezerAudiobookTeaser.Author> {
        private val RESPONSE_NAMES: List<String> = listOf(
            "name"
        )

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema.fragment.DeezerAudiobookTeaser.Author {
            var name: String? = null

            while (true) {
                // Only index 0 is known here; any other result from selectName ends the loop and
                // builds the Author, throwing on !! if "name" never appeared.
                when (reader.selectName(Author.RESPONSE_NAMES)) {
                    0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> {
                        return de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema.fragment.DeezerAudiobookTeaser.Author(
                            name = name!!
                        )
                    }
                }
            }
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema.fragment.DeezerAudiobookTeaser.Author
        ) {
            writer.name("name")
            StringAdapter.toJson(writer, customScalarAdapters, value.name)
        }
    }

    object Favorite :
        Adapter<de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema.fragment.DeezerAudiobookTeaser.Favorite> {
        private val RESPONSE_NAMES: List<String> = listOf(
            "createdAt"
        )

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema.fragment.DeezerAudiobookTeaser.Favorite {
            // createdAt gets no !! at the end, so an absent key and a JSON null both leave it null
            // in the result.
            var createdAt: Instant? = null

            while (true) {
                when (reader.selectName(Favorite.RESPONSE_NAMES)) {
                    // nullable() passes an explicit JSON null through as null instead of handing
                    // it to KotlinxInstantAdapter, which then converts only actual values to
                    // Instant.
                    0 -> createdAt = KotlinxInstantAdapter.nullable()
                        .fromJson(reader, customScalarAdapters)
                    else -> return de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema.fragment.DeezerAudiobookTeaser.Favorite(
                        createdAt = createdAt
                    )
                }
            }
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema.fragment.DeezerAudiobookTeaser.Favorite
        ) {
            writer.name("createdAt")
            KotlinxInstantAdapter.nullable().toJson(writer, customScalarAdapters, value.createdAt)
        }
    }

    /**
     * This adapter object shares its name with the data class, and inside the outer object the
     * short name means the adapter, so the data class types are written out in full.
     */
    object DeezerAudiobookTeaser :
        Adapter<de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema.fragment.DeezerAudiobookTeaser> {
        /**
         * Positions 0..4 map to the branches below; for example the key "authors" returns 3 and is
         * read as a list of Author objects.
         */
        private val RESPONSE_NAMES: List<String> = listOf(
            "id",
            "title",
            "teaserImage",
            "authors",
            "favorite"
        )

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema.fragment.DeezerAudiobookTeaser {
            var id: String? = null
            var title: String? = null
            var teaserImage: de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema.fragment.DeezerAudiobookTeaser.TeaserImage? = null
            var authors: List<de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema.fragment.DeezerAudiobookTeaser.Author>? = null
            var favorite: de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema.fragment.DeezerAudiobookTeaser.Favorite? = null

            while (true) {
                // Keys may come in any order because each is matched by name; if the same key
                // appears twice, the later value replaces the earlier one.
                when (reader.selectName(DeezerAudiobookTeaser.RESPONSE_NAMES)) {
                    0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
                    // TeaserImage here is the sibling adapter object declared further down, which
                    // works because Kotlin objects are created on first use; obj() makes the
                    // reader enter and leave the nested JSON object around it.
                    2 -> teaserImage = TeaserImage.obj()
                        .fromJson(reader, customScalarAdapters)
                    // Author.obj().list() reads a JSON array whose every element is an author
                    // object; an empty array gives an empty list, which still passes the !! check
                    // below.
                    3 -> authors = Author.obj().list()
                        .fromJson(reader, customScalarAdapters)
                    // A JSON null for favorite yields null, and because there is no !! for it
                    // below, a missing key gives null as well.
                    4 -> favorite = Favorite.obj().nullable()
                        .fromJson(reader, customScalarAdapters)
                    else -> {
                        // id, title, teaserImage and authors are required: if any was not seen
                        // before the loop ended, its !! throws NullPointerException.
                        return de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema.fragment.DeezerAudiobookTeaser(
                            id = id!!,
                            title = title!!,
                            teaserImage = teaserImage!!,
                            authors = authors!!,
                            favorite = favorite
                        )
                    }
                }
            }
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema.fragment.DeezerAudiobookTeaser
        ) {
            // toJson always writes all five names, including favorite, which nullable() writes as
            // JSON null when the value is null.
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)

            writer.name("title")
            StringAdapter.toJson(writer, customScalarAdapters, value.title)

            writer.name("teaserImage")
            TeaserImage.obj()
                .toJson(writer, customScalarAdapters, value.teaserImage)

            writer.name("authors")
            Author.obj().list().toJson(writer, customScalarAdapters, value.authors)

            writer.name("favorite")
            Favorite.obj().nullable().toJson(writer, customScalarAdapters, value.favorite)
        }
    }

    /**
     * Reads only teaser and heroTeaser, the same two lists the picture fragment adapter handles
     * among its four, and requires both.
     */
    object TeaserImage :
        Adapter<de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema.fragment.DeezerAudiobookTeaser.TeaserImage> {
        private val RESPONSE_NAMES: List<String> = listOf(
            "teaser",
            "heroTeaser"
        )

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema.fragment.DeezerAudiobookTeaser.TeaserImage {
            var teaser: List<String>? = null
            var heroTeaser: List<String>? = null

            while (true) {
                when (reader.selectName(TeaserImage.RESPONSE_NAMES)) {
                    0 -> teaser =
                        StringAdapter.list()
                            .fromJson(reader, customScalarAdapters)

                    1 -> heroTeaser =
                        StringAdapter.list()
                            .fromJson(reader, customScalarAdapters)

                    else -> {
                        // Both lists must have appeared; an absent key makes its !! throw before a
                        // TeaserImage is built.
                        return de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema.fragment.DeezerAudiobookTeaser.TeaserImage(
                            teaser = teaser!!,
                            heroTeaser = heroTeaser!!
                        )
                    }
                }
            }
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema.fragment.DeezerAudiobookTeaser.TeaserImage
        ) {
            writer.name("teaser")
            StringAdapter.list()
                .toJson(writer, customScalarAdapters, value.teaser)

            writer.name("heroTeaser")
            StringAdapter.list()
                .toJson(writer, customScalarAdapters, value.heroTeaser)
        }
    }
}

/*
 * Converts ForYouMovieFields and its nested types between streamed JSON and Kotlin objects, with
 * one adapter object per type. Reading walks each JSON object with selectName and stores every
 * recognized value in a nullable local. Once the names run out, it builds the data class, so a
 * missing required field surfaces as a NullPointerException from !!. The movie adapter calls the
 * nested adapters through obj(false), which opens and closes their objects, and through list() and
 * nullable() for arrays and JSON nulls. Writing emits names in the fixed order of each
 * RESPONSE_NAMES list.
 */
package de.elletec.plus.functionality.core.foryoufeed.data.graphql.api.schema.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import de.elletec.plus.functionality.shared.core.graphql.schema.type.Tier
import de.elletec.plus.functionality.shared.core.graphql.schema.type.adapter.Tier_ResponseAdapter

object ForYouMovieFieldsImpl_ResponseAdapter {
    /** WatchImages { artworkPortrait { altText absoluteUri } } */
    object WatchImages : Adapter<de.elletec.plus.functionality.core.foryoufeed.data.graphql.api.schema.fragment.ForYouMovieFields.WatchImages> {
        /**
         * Expects the reader to be inside the watchImages object already, because obj(false) at
         * the call site opens and closes it.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.elletec.plus.functionality.core.foryoufeed.data.graphql.api.schema.fragment.ForYouMovieFields.WatchImages {
            var artworkPortrait: de.elletec.plus.functionality.core.foryoufeed.data.graphql.api.schema.fragment.ForYouMovieFields.ArtworkPortrait? = null

            // Only one name is listed, so the loop runs while selectName returns 0, and any other
            // result, such as -1 at the end of the object, stops it. A repeated key overwrites the
            // earlier value.
            while (reader.selectName(RESPONSE_NAMES) == 0) {
                // nullable() turns a JSON null portrait into null instead of handing it to the
                // object adapter.
                artworkPortrait = ArtworkPortrait.obj(false).nullable().fromJson(reader, customScalarAdapters)
            }

            // If the key never appears, artworkPortrait stays null and the result is
            // WatchImages(null) rather than an error.
            return de.elletec.plus.functionality.core.foryoufeed.data.graphql.api.schema.fragment.ForYouMovieFields.WatchImages(
                artworkPortrait = artworkPortrait,
            )
        }

        /**
         * Writes only the name and value without opening an object; the surrounding obj(false)
         * adapter supplies the braces.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: de.elletec.plus.functionality.core.foryoufeed.data.graphql.api.schema.fragment.ForYouMovieFields.WatchImages) {
            writer.name("artworkPortrait")
                .let {
                    ArtworkPortrait.obj(false).nullable()
                        .toJson(writer, customScalarAdapters, value.artworkPortrait)
                }
        }

        /**
         * The index in this list is what selectName returns, so it must stay aligned with the
         * checks in fromJson.
         */
        private val RESPONSE_NAMES = listOf(
            "artworkPortrait",
        )
    }

    /** CategoriesV2 { category number } */
    object CategoriesV2 : Adapter<de.elletec.plus.functionality.core.foryoufeed.data.graphql.api.schema.fragment.ForYouMovieFields.CategoriesV2> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.elletec.plus.functionality.core.foryoufeed.data.graphql.api.schema.fragment.ForYouMovieFields.CategoriesV2 {
            var category: String? = null
            var number: Int? = null

            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // Branches 0 and 1 follow the order of RESPONSE_NAMES; swapping the list
                    // entries would send each value to the wrong adapter.
                    0 -> category = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> number = IntAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }

            // Both fields are required: for an element {"category":"x"} with no number, number!!
            // throws a NullPointerException.
            return de.elletec.plus.functionality.core.foryoufeed.data.graphql.api.schema.fragment.ForYouMovieFields.CategoriesV2(
                category = category!!,
                number = number!!,
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: de.elletec.plus.functionality.core.foryoufeed.data.graphql.api.schema.fragment.ForYouMovieFields.CategoriesV2) {
            writer.name("category")
                .let { StringAdapter.toJson(writer, customScalarAdapters, value.category) }

            writer.name("number")
                .let { IntAdapter.toJson(writer, customScalarAdapters, value.number) }
        }

        private val RESPONSE_NAMES = listOf(
            "category",
            "number",
        )
    }

    /** ArtworkPortrait { altText absoluteUri } */
    object ArtworkPortrait : Adapter<de.elletec.plus.functionality.core.foryoufeed.data.graphql.api.schema.fragment.ForYouMovieFields.ArtworkPortrait> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.elletec.plus.functionality.core.foryoufeed.data.graphql.api.schema.fragment.ForYouMovieFields.ArtworkPortrait {
            var altText: String? = null
            var absoluteUri: String? = null

            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // altText goes through the nullable string adapter, so an explicit JSON null
                    // is accepted, while absoluteUri must be a string.
                    0 -> altText = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> absoluteUri = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }

            // An absent altText stays null, but an absent absoluteUri makes absoluteUri!! throw,
            // which fails the whole enclosing movie.
            return de.elletec.plus.functionality.core.foryoufeed.data.graphql.api.schema.fragment.ForYouMovieFields.ArtworkPortrait(
                altText = altText,
                absoluteUri = absoluteUri!!,
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: de.elletec.plus.functionality.core.foryoufeed.data.graphql.api.schema.fragment.ForYouMovieFields.ArtworkPortrait) {
            writer.name("altText")
                .let { NullableStringAdapter.toJson(writer, customScalarAdapters, value.altText) }

            writer.name("absoluteUri")
                .let { StringAdapter.toJson(writer, customScalarAdapters, value.absoluteUri) }
        }

        private val RESPONSE_NAMES = listOf(
            "altText",
            "absoluteUri",
        )
    }

    /** Fragment - ForYouMovieFields implementation */
    object ForYouMovieFields : Adapter<de.elletec.plus.functionality.core.foryoufeed.data.graphql.api.schema.fragment.ForYouMovieFields> {
        /**
         * Reads the fields of one movie from an object the caller has already entered, in whatever
         * order the response lists them.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.elletec.plus.functionality.core.foryoufeed.data.graphql.api.schema.fragment.ForYouMovieFields {
            var id: String? = null
            var title: String? = null
            var description: String? = null
            var categories: List<de.elletec.plus.functionality.core.foryoufeed.data.graphql.api.schema.fragment.ForYouMovieFields.CategoriesV2>? = null
            var genres: List<String>? = null
            var productionYear: Int? = null
            var watchImages: de.elletec.plus.functionality.core.foryoufeed.data.graphql.api.schema.fragment.ForYouMovieFields.WatchImages? = null
            var tier: Tier? = null
            var durationInSeconds: Int? = null

            loop@ while (true) {
                // Each branch number is a position in RESPONSE_NAMES: the name tier, for example,
                // yields 7 and is decoded by Tier_ResponseAdapter. Any result outside 0 to 8 ends
                // the loop.
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    // Each array element is a category object, and the list itself is not wrapped
                    // in nullable().
                    3 -> categories = CategoriesV2.obj(false).list().fromJson(reader, customScalarAdapters)
                    4 -> genres = StringAdapter.list().fromJson(reader, customScalarAdapters)
                    5 -> productionYear = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    // watchImages is required and goes through the WatchImages adapter, which
                    // tolerates a missing or null portrait.
                    6 -> watchImages = WatchImages.obj(false).fromJson(reader, customScalarAdapters)
                    7 -> tier = Tier_ResponseAdapter.fromJson(reader, customScalarAdapters)
                    8 -> durationInSeconds = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }

            // Six fields are forced with !!: id, title, categoriesV2, genres, watchImages and
            // tier. Description, production year and duration may stay null, and the locals
            // description, categories and durationInSeconds fill the V2 properties.
            return de.elletec.plus.functionality.core.foryoufeed.data.graphql.api.schema.fragment.ForYouMovieFields(
                id = id!!,
                title = title!!,
                descriptionV2 = description,
                categoriesV2 = categories!!,
                genres = genres!!,
                productionYear = productionYear,
                watchImages = watchImages!!,
                tier = tier!!,
                durationInSecondsV2 = durationInSeconds,
            )
        }

        /**
         * Emits the nine names in RESPONSE_NAMES order, each through the same adapter used for
         * reading.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: de.elletec.plus.functionality.core.foryoufeed.data.graphql.api.schema.fragment.ForYouMovieFields) {
            writer.name("id")
                .let { StringAdapter.toJson(writer, customScalarAdapters, value.id) }

            writer.name("title")
                .let { StringAdapter.toJson(writer, customScalarAdapters, value.title) }

            writer.name("descriptionV2")
                .let { NullableStringAdapter.toJson(writer, customScalarAdapters, value.descriptionV2) }

            // The list adapter writes the array, and obj(false) wraps each CategoriesV2 in its own
            // object.
            writer.name("categoriesV2")
                .let {
                    CategoriesV2.obj(false).list()
                        .toJson(writer, customScalarAdapters, value.categoriesV2)
                }

            writer.name("genres")
                .let {
                    StringAdapter.list()
                        .toJson(writer, customScalarAdapters, value.genres)
                }

            writer.name("productionYear")
                .let { NullableIntAdapter.toJson(writer, customScalarAdapters, value.productionYear) }

            writer.name("watchImages")
                .let { WatchImages.obj(false).toJson(writer, customScalarAdapters, value.watchImages) }

            writer.name("tier")
                .let { Tier_ResponseAdapter.toJson(writer, customScalarAdapters, value.tier) }

            writer.name("durationInSecondsV2")
                .let { NullableIntAdapter.toJson(writer, customScalarAdapters, value.durationInSecondsV2) }
        }

        /**
         * This order defines the indices handled in fromJson; a new field needs an entry here, a
         * matching branch there and a write in toJson.
         */
        private val RESPONSE_NAMES = listOf(
            "id",
            "title",
            "descriptionV2",
            "categoriesV2",
            "genres",
            "productionYear",
            "watchImages",
            "tier",
            "durationInSecondsV2",
        )
    }
}

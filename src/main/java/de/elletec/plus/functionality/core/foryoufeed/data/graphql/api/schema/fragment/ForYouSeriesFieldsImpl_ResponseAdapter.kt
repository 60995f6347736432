/*
 * Converts the JSON of the series fragment to and from the ForYouSeriesFields data classes, with
 * one Apollo Adapter per class. The top-level adapter hands each nested object to the
 * CategoriesV2, WatchImages or ArtworkPortrait adapter through obj(), and any nullable nesting
 * goes through nullable(). Reading is order-independent: each adapter matches names against its
 * RESPONSE_KEYS list, stores values in local variables and builds the object once the names run
 * out. Writing emits every field in the fixed order of RESPONSE_KEYS, so the output field order
 * does not depend on the order in which the fields were read.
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

object ForYouSeriesFieldsImpl_ResponseAdapter {
    object ForYouSeriesFields :
        Adapter<de.elletec.plus.functionality.core.foryoufeed.data.graphql.api.schema.fragment.ForYouSeriesFields> {
        /**
         * Indices in this list are the branch numbers in fromJson below, so adding or reordering a
         * key means renumbering the when branches to match.
         */
        private val RESPONSE_KEYS = listOf(
            "id", "title", "descriptionV2", "categoriesV2", "genres", "productionYear",
            "watchImages", "tier", "numberOfSeasons"
        )

        /**
         * Unlike the nested adapters, this one is not wrapped in obj() here, so it neither opens
         * nor closes a JSON object itself and expects the reader to already sit inside the
         * fragment's object.
         */
        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): de.elletec.plus.functionality.core.foryoufeed.data.graphql.api.schema.fragment.ForYouSeriesFields {
            var id: String? = null
            var title: String? = null
            var descriptionV2: String? = null
            var categoriesV2: List<de.elletec.plus.functionality.core.foryoufeed.data.graphql.api.schema.fragment.ForYouSeriesFields.CategoriesV2>? = null
            var genres: List<String>? = null
            var productionYear: Int? = null
            var watchImages: de.elletec.plus.functionality.core.foryoufeed.data.graphql.api.schema.fragment.ForYouSeriesFields.WatchImages? = null
            var tier: Tier? = null
            var numberOfSeasons: Int? = null

            // Loops once per recognised name; a repeated key simply overwrites the earlier value,
            // so the last occurrence wins.
            while (true) {
                // selectName returns the position of the matched name in RESPONSE_KEYS, for
                // example 4 for "genres", which then reads a JSON array of strings through
                // StringAdapter.list().
                when (reader.selectName(RESPONSE_KEYS)) {
                    0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> descriptionV2 = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    // Each array element is read as a full JSON object through the CategoriesV2
                    // adapter, and obj() supplies the object begin and end around it.
                    3 -> categoriesV2 = CategoriesV2.obj().list().fromJson(reader, customScalarAdapters)
                    4 -> genres = StringAdapter.list().fromJson(reader, customScalarAdapters)
                    5 -> productionYear = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    6 -> watchImages = WatchImages.obj().fromJson(reader, customScalarAdapters)
                    7 -> tier = Tier_ResponseAdapter.fromJson(reader, customScalarAdapters)
                    8 -> numberOfSeasons = IntAdapter.fromJson(reader, customScalarAdapters)
                    else -> {
                        // Any result other than 0 to 8 ends reading. A required field that never
                        // arrived makes its !! throw a NullPointerException, which rejects the
                        // whole entry. An absent descriptionV2 or productionYear just stays null.
                        return de.elletec.plus.functionality.core.foryoufeed.data.graphql.api.schema.fragment.ForYouSeriesFields(
                            id = id!!,
                            title = title!!,
                            descriptionV2 = descriptionV2,
                            categoriesV2 = categoriesV2!!,
                            genres = genres!!,
                            productionYear = productionYear,
                            watchImages = watchImages!!,
                            tier = tier!!,
                            numberOfSeasons = numberOfSeasons!!
                        )
                    }
                }
            }
        }

        /**
         * Writes only the name/value pairs and no surrounding braces, which mirrors fromJson.
         * Nullable fields are still written, as explicit nulls, so all nine names always appear.
         */
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: de.elletec.plus.functionality.core.foryoufeed.data.graphql.api.schema.fragment.ForYouSeriesFields
        ) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("title")
            StringAdapter.toJson(writer, customScalarAdapters, value.title)
            writer.name("descriptionV2")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.descriptionV2)
            writer.name("categoriesV2")
            CategoriesV2.obj().list().toJson(writer, customScalarAdapters, value.categoriesV2)
            writer.name("genres")
            StringAdapter.list().toJson(writer, customScalarAdapters, value.genres)
            writer.name("productionYear")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.productionYear)
            writer.name("watchImages")
            WatchImages.obj().toJson(writer, customScalarAdapters, value.watchImages)
            writer.name("tier")
            Tier_ResponseAdapter.toJson(writer, customScalarAdapters, value.tier)
            writer.name("numberOfSeasons")
            IntAdapter.toJson(writer, customScalarAdapters, value.numberOfSeasons)
        }
    }

    /**
     * Reads one element of the categoriesV2 array, and both of its fields are required.
     */
    object CategoriesV2 :
        Adapter<de.elletec.plus.functionality.core.foryoufeed.data.graphql.api.schema.fragment.ForYouSeriesFields.CategoriesV2> {
        private val RESPONSE_KEYS = listOf("category", "number")

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): de.elletec.plus.functionality.core.foryoufeed.data.graphql.api.schema.fragment.ForYouSeriesFields.CategoriesV2 {
            var category: String? = null
            var number: Int? = null

            while (true) {
                when (reader.selectName(RESPONSE_KEYS)) {
                    0 -> category = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> number = IntAdapter.fromJson(reader, customScalarAdapters)
                    else -> {
                        // For example, {"category":"x","number":3} yields CategoriesV2("x", 3),
                        // while {"category":"x"} fails at number!! because number was never set.
                        return de.elletec.plus.functionality.core.foryoufeed.data.graphql.api.schema.fragment.ForYouSeriesFields.CategoriesV2(
                            category = category!!,
                            number = number!!
                        )
                    }
                }
            }
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: de.elletec.plus.functionality.core.foryoufeed.data.graphql.api.schema.fragment.ForYouSeriesFields.CategoriesV2
        ) {
            writer.name("category")
            StringAdapter.toJson(writer, customScalarAdapters, value.category)
            writer.name("number")
            IntAdapter.toJson(writer, customScalarAdapters, value.number)
        }
    }

    object WatchImages :
        Adapter<de.elletec.plus.functionality.core.foryoufeed.data.graphql.api.schema.fragment.ForYouSeriesFields.WatchImages> {
        /**
         * A single nullable key means that an object with no artworkPortrait key, or with it set
         * to null, still yields WatchImages(artworkPortrait = null) rather than failing.
         */
        private val RESPONSE_KEYS = listOf("artworkPortrait")

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): de.elletec.plus.functionality.core.foryoufeed.data.graphql.api.schema.fragment.ForYouSeriesFields.WatchImages {
            var artworkPortrait: de.elletec.plus.functionality.core.foryoufeed.data.graphql.api.schema.fragment.ForYouSeriesFields.ArtworkPortrait? = null

            while (true) {
                when (reader.selectName(RESPONSE_KEYS)) {
                    // nullable() checks for a JSON null before obj() tries to open an object, so a
                    // null value is accepted here instead of raising a read error.
                    0 -> artworkPortrait = ArtworkPortrait.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> {
                        return de.elletec.plus.functionality.core.foryoufeed.data.graphql.api.schema.fragment.ForYouSeriesFields.WatchImages(artworkPortrait = artworkPortrait)
                    }
                }
            }
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: de.elletec.plus.functionality.core.foryoufeed.data.graphql.api.schema.fragment.ForYouSeriesFields.WatchImages
        ) {
            writer.name("artworkPortrait")
            // A null portrait is written as an explicit JSON null, so the artworkPortrait name is
            // always present in the output.
            ArtworkPortrait.obj().nullable().toJson(writer, customScalarAdapters, value.artworkPortrait)
        }
    }

    object ArtworkPortrait :
        Adapter<de.elletec.plus.functionality.core.foryoufeed.data.graphql.api.schema.fragment.ForYouSeriesFields.ArtworkPortrait> {
        private val RESPONSE_KEYS = listOf("altText", "absoluteUri")

        /**
         * Only absoluteUri is required, so an object carrying just {"absoluteUri":"…"} yields an
         * ArtworkPortrait whose altText is null.
         */
        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): de.elletec.plus.functionality.core.foryoufeed.data.graphql.api.schema.fragment.ForYouSeriesFields.ArtworkPortrait {
            var altText: String? = null
            var absoluteUri: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_KEYS)) {
                    0 -> altText = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> absoluteUri = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> {
                        // absoluteUri!! throws if the key never appeared, which fails this object
                        // and, through the nullable wrapper, the read of the enclosing WatchImages
                        // too.
                        return de.elletec.plus.functionality.core.foryoufeed.data.graphql.api.schema.fragment.ForYouSeriesFields.ArtworkPortrait(
                            altText = altText,
                            absoluteUri = absoluteUri!!
                        )
                    }
                }
            }
        }

        /**
         * Writes altText before absoluteUri to match RESPONSE_KEYS, including a null altText as an
         * explicit JSON null.
         */
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: de.elletec.plus.functionality.core.foryoufeed.data.graphql.api.schema.fragment.ForYouSeriesFields.ArtworkPortrait
        ) {
            writer.name("altText")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.altText)
            writer.name("absoluteUri")
            StringAdapter.toJson(writer, customScalarAdapters, value.absoluteUri)
        }
    }
}

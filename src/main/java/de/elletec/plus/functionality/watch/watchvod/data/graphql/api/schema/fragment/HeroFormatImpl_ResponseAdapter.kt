/*
 * Converts the HeroFormat GraphQL fragment between Apollo's streaming JSON and its Kotlin model,
 * in both directions. Each nested object is a stateless adapter for one level of the model.
 * HeroFormat hands its categoriesV2 items and watchImages to CategoriesV2 and WatchImages, and
 * WatchImages hands its four image slots to ArtworkSquare, PlainHero, PlainPortrait and
 * PlainLandscape. Reading takes the object's fields in whatever order they arrive, fills local
 * nullable slots, and builds the model once the reader reports no further known field; writing
 * emits every field in a fixed order. Enum-typed fields go to the shared Tier, FormatType and
 * SeasonType adapters.
 */
package de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment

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
import de.elletec.plus.functionality.shared.core.graphql.schema.type.FormatType
import de.elletec.plus.functionality.shared.core.graphql.schema.type.SeasonType
import de.elletec.plus.functionality.shared.core.graphql.schema.type.Tier
import de.elletec.plus.functionality.shared.core.graphql.schema.type.adapter.FormatType_ResponseAdapter
import de.elletec.plus.functionality.shared.core.graphql.schema.type.adapter.SeasonType_ResponseAdapter
import de.elletec.plus.functionality.shared.core.graphql.schema.type.adapter.Tier_ResponseAdapter

/**
 * Holds no mutable state; each nested adapter is an object singleton, so the same instances serve
 * every response.
 */
public object HeroFormatImpl_ResponseAdapter {
    public object HeroFormat : Adapter<de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.HeroFormat> {
        /**
         * A name's position in this list is the number selectName returns, so entries must keep
         * the same order as the when branches in fromJson; inserting a name in the middle shifts
         * every later branch. For example, a "genres" key yields 3 and is parsed as a string list.
         */
        private val RESPONSE_NAMES: List<String> = listOf(
                "id",
                "tier",
                "title",
                "genres",
                "ageRating",
                "formatType",
                "numberOfSeasons",
                "seasonsType",
                "categoriesV2",
                "description",
                "productionYear",
                "watchImages"
                )

        /**
         * Expects the reader to be positioned inside the HeroFormat object already, since this
         * method never begins or ends the object itself; the obj() wrapper or the caller does
         * that.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.HeroFormat {
            // Every field starts as null so the code can tell after the loop which fields were
            // seen; a field that appears twice keeps its last value.
            var id: String? = null
            var tier: Tier? = null
            var title: String? = null
            var genres: List<String>? = null
            var ageRating: Int? = null
            var formatType: FormatType? = null
            var numberOfSeasons: Int? = null
            var seasonsType: SeasonType? = null
            var categoriesV2: List<de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.HeroFormat.CategoriesV2>? = null
            var description: String? = null
            var productionYear: Int? = null
            var watchImages: de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.HeroFormat.WatchImages? = null

            // Fields can arrive in any order; the loop keeps asking for the next known name and
            // stops on any result outside 0..11, whose else branch exits the while.
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> tier = Tier_ResponseAdapter.fromJson(reader, customScalarAdapters)
                    2 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
                    // Each list element goes through StringAdapter, so the list itself and every
                    // entry must be non-null.
                    3 -> genres = StringAdapter.list().fromJson(reader, customScalarAdapters)
                    4 -> ageRating = IntAdapter.fromJson(reader, customScalarAdapters)
                    5 -> formatType = FormatType_ResponseAdapter.fromJson(reader, customScalarAdapters)
                    6 -> numberOfSeasons = IntAdapter.fromJson(reader, customScalarAdapters)
                    7 -> seasonsType = SeasonType_ResponseAdapter.fromJson(reader, customScalarAdapters)
                    // obj() wraps CategoriesV2 so each array element is opened and closed as a
                    // JSON object around the field-only parsing in CategoriesV2.fromJson.
                    8 -> categoriesV2 = CategoriesV2.obj().list().fromJson(reader, customScalarAdapters)
                    // description and productionYear use the nullable adapters, so a JSON null is
                    // stored as null; they are also the only fields not forced with !! below, so
                    // leaving them out of the response is accepted.
                    9 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    10 -> productionYear = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    // Read through obj() without nullable(), unlike the image slots inside it, and
                    // then required by !! in the constructor call.
                    11 -> watchImages = WatchImages.obj().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Each !! throws NullPointerException if its field never arrived, so a response
            // missing, say, "tier" fails here rather than producing a partly filled model.
            return de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.HeroFormat(
                id = id!!,
                tier = tier!!,
                title = title!!,
                genres = genres!!,
                ageRating = ageRating!!,
                formatType = formatType!!,
                numberOfSeasons = numberOfSeasons!!,
                seasonsType = seasonsType!!,
                categoriesV2 = categoriesV2!!,
                description = description,
                productionYear = productionYear,
                watchImages = watchImages!!
            )
        }

        /**
         * Writes names and values only, without beginning or ending the enclosing object,
         * mirroring fromJson; since fromJson matches fields by name, this fixed order need not
         * follow RESPONSE_NAMES.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.HeroFormat) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("tier")
            Tier_ResponseAdapter.toJson(writer, customScalarAdapters, value.tier)
            writer.name("title")
            StringAdapter.toJson(writer, customScalarAdapters, value.title)
            writer.name("genres")
            // genres is written as a JSON array with one string per entry; an empty list becomes
            // an empty array.
            StringAdapter.list().toJson(writer, customScalarAdapters, value.genres)
            writer.name("ageRating")
            IntAdapter.toJson(writer, customScalarAdapters, value.ageRating)
            writer.name("formatType")
            FormatType_ResponseAdapter.toJson(writer, customScalarAdapters, value.formatType)
            writer.name("numberOfSeasons")
            IntAdapter.toJson(writer, customScalarAdapters, value.numberOfSeasons)
            writer.name("seasonsType")
            SeasonType_ResponseAdapter.toJson(writer, customScalarAdapters, value.seasonsType)
            writer.name("categoriesV2")
            // Each CategoriesV2 item is written as its own object through obj(), the counterpart
            // of the read in fromJson.
            CategoriesV2.obj().list().toJson(writer, customScalarAdapters, value.categoriesV2)
            writer.name("description")
            // A null description or productionYear is written as an explicit JSON null, so the key
            // is always present in the output.
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
            writer.name("productionYear")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.productionYear)
            writer.name("watchImages")
            WatchImages.obj().toJson(writer, customScalarAdapters, value.watchImages)
        }
    }

    /**
     * Adapter for one element of the categoriesV2 array: a required category string and a required
     * number.
     */
    public object CategoriesV2 : Adapter<de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.HeroFormat.CategoriesV2> {
        private val RESPONSE_NAMES: List<String> = listOf(
                "category",
                "number"
                )

        /**
         * Same read pattern as HeroFormat.fromJson: index 0 fills category, 1 fills number,
         * anything else ends the loop, and both values must have appeared or !! throws.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.HeroFormat.CategoriesV2 {
            var category: String? = null
            var number: Int? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> category = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> number = IntAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.HeroFormat.CategoriesV2(
                category = category!!,
                number = number!!
            )
        }

        /**
         * Writes category then number; neither can be null, so no nullable adapter is involved.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.HeroFormat.CategoriesV2) {
            writer.name("category")
            StringAdapter.toJson(writer, customScalarAdapters, value.category)
            writer.name("number")
            IntAdapter.toJson(writer, customScalarAdapters, value.number)
        }
    }

    /**
     * Adapter for the watchImages object, whose four image slots are all optional.
     */
    public object WatchImages : Adapter<de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.HeroFormat.WatchImages> {
        private val RESPONSE_NAMES: List<String> = listOf(
                "artworkSquare",
                "plainHero",
                "plainPortrait",
                "plainLandscape"
                )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.HeroFormat.WatchImages {
            var artworkSquare: de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.HeroFormat.ArtworkSquare? = null
            var plainHero: de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.HeroFormat.PlainHero? = null
            var plainPortrait: de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.HeroFormat.PlainPortrait? = null
            var plainLandscape: de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.HeroFormat.PlainLandscape? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // Each slot goes through obj().nullable(), so a JSON null is kept as null; a
                    // slot that is absent also stays null, since none of the four is checked with
                    // !! below.
                    0 -> artworkSquare = ArtworkSquare.obj().nullable().fromJson(reader, customScalarAdapters)
                    1 -> plainHero = PlainHero.obj().nullable().fromJson(reader, customScalarAdapters)
                    2 -> plainPortrait = PlainPortrait.obj().nullable().fromJson(reader, customScalarAdapters)
                    3 -> plainLandscape = PlainLandscape.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // The model can therefore come out with all four images null, for example when the
            // response carries an empty watchImages object.
            return de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.HeroFormat.WatchImages(
                artworkSquare = artworkSquare,
                plainHero = plainHero,
                plainPortrait = plainPortrait,
                plainLandscape = plainLandscape
            )
        }

        /**
         * Every slot name is written even when its value is null, in which case nullable() emits a
         * JSON null instead of an object.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.HeroFormat.WatchImages) {
            writer.name("artworkSquare")
            ArtworkSquare.obj().nullable().toJson(writer, customScalarAdapters, value.artworkSquare)
            writer.name("plainHero")
            PlainHero.obj().nullable().toJson(writer, customScalarAdapters, value.plainHero)
            writer.name("plainPortrait")
            PlainPortrait.obj().nullable().toJson(writer, customScalarAdapters, value.plainPortrait)
            writer.name("plainLandscape")
            PlainLandscape.obj().nullable().toJson(writer, customScalarAdapters, value.plainLandscape)
        }
    }

    /**
     * Adapter for a single-field image object; PlainHero and PlainPortrait below have the same
     * shape, with only absoluteUri.
     */
    public object ArtworkSquare : Adapter<de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.HeroFormat.ArtworkSquare> {
        private val RESPONSE_NAMES: List<String> = listOf(
                "absoluteUri"
                )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.HeroFormat.ArtworkSquare {
            var absoluteUri: String? = null

            // The labeled loop makes break@loop leave the while directly; the unlabeled break used
            // elsewhere in this file exits the same kind of loop.
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> absoluteUri = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // absoluteUri is required: if the image object arrives without it, !! throws even
            // though the slot itself is nullable in WatchImages.
            return de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.HeroFormat.ArtworkSquare(
                absoluteUri = absoluteUri!!
            )
        }

        /**
         * Only absoluteUri exists to write; the surrounding object is opened by the obj() wrapper
         * in WatchImages.toJson.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.HeroFormat.ArtworkSquare) {
            writer.name("absoluteUri")
            StringAdapter.toJson(writer, customScalarAdapters, value.absoluteUri)
        }
    }

    /**
     * Same parsing and writing as ArtworkSquare, building a PlainHero model instead.
     */
    public object PlainHero : Adapter<de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.HeroFormat.PlainHero> {
        private val RESPONSE_NAMES: List<String> = listOf(
                "absoluteUri"
                )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.HeroFormat.PlainHero {
            var absoluteUri: String? = null

            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> absoluteUri = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            return de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.HeroFormat.PlainHero(
                absoluteUri = absoluteUri!!
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.HeroFormat.PlainHero) {
            writer.name("absoluteUri")
            StringAdapter.toJson(writer, customScalarAdapters, value.absoluteUri)
        }
    }

    /**
     * Same again for PlainPortrait; the three adapters stay separate because each builds a
     * different model type.
     */
    public object PlainPortrait : Adapter<de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.HeroFormat.PlainPortrait> {
        private val RESPONSE_NAMES: List<String> = listOf(
                "absoluteUri"
                )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.HeroFormat.PlainPortrait {
            var absoluteUri: String? = null

            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> absoluteUri = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            return de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.HeroFormat.PlainPortrait(
                absoluteUri = absoluteUri!!
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.HeroFormat.PlainPortrait) {
            writer.name("absoluteUri")
            StringAdapter.toJson(writer, customScalarAdapters, value.absoluteUri)
        }
    }

    /**
     * Landscape images add an optional altText next to the required absoluteUri.
     */
    public object PlainLandscape : Adapter<de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.HeroFormat.PlainLandscape> {
        /**
         * altText comes first here, so it maps to index 0 and absoluteUri to 1, unlike the other
         * image adapters where absoluteUri is 0.
         */
        private val RESPONSE_NAMES: List<String> = listOf(
                "altText",
                "absoluteUri"
                )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.HeroFormat.PlainLandscape {
            var altText: String? = null
            var absoluteUri: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // altText may be JSON null or missing and is passed on as null either way.
                    0 -> altText = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> absoluteUri = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.HeroFormat.PlainLandscape(
                altText = altText,
                absoluteUri = absoluteUri!!
            )
        }

        /**
         * altText is written even when null, as an explicit JSON null, before the required
         * absoluteUri.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.HeroFormat.PlainLandscape) {
            writer.name("altText")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.altText)
            writer.name("absoluteUri")
            StringAdapter.toJson(writer, customScalarAdapters, value.absoluteUri)
        }
    }
}

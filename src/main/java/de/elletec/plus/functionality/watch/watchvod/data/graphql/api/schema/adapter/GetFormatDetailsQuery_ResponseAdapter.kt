/*
 * Converts the JSON of a GetFormatDetailsQuery response into its typed model and back, with one
 * adapter object per nested selection. Reading starts at Data, which passes the "format" object to
 * Format. Format then delegates to the adapters for categories, actors, seasons, images and URL
 * data, each wrapped with obj(), list() or nullable() to fit the field's shape. Each fromJson
 * collects fields into local nullable variables in whatever order the JSON names them, then builds
 * the model and asserts the required fields with !!. Season is the polymorphic case: it reads
 * __typename first and rewinds the buffered reader for each fragment type that matches. Each
 * toJson writes the names back in a fixed order inside an object that the obj() wrapper at the
 * call site opens and closes.
 */
package de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import de.elletec.plus.functionality.shared.core.graphql.schema.type.FormatType
import de.elletec.plus.functionality.shared.core.graphql.schema.type.SeasonType
import de.elletec.plus.functionality.shared.core.graphql.schema.type.Tier
import de.elletec.plus.functionality.shared.core.graphql.schema.type.adapter.FormatType_ResponseAdapter
import de.elletec.plus.functionality.shared.core.graphql.schema.type.adapter.SeasonType_ResponseAdapter
import de.elletec.plus.functionality.shared.core.graphql.schema.type.adapter.Tier_ResponseAdapter
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.GetFormatDetailsQuery

/**
 * Groups the adapters as stateless singleton objects, so every parse and write shares the same
 * instances and no state carries over between calls.
 */
object GetFormatDetailsQuery_ResponseAdapter {

    /**
     * Reads and writes the format object of nineteen fields. Only productionYear and descriptionV2
     * may be null or absent; every other field is asserted with !! when the model is built.
     */
    object Format : Adapter<GetFormatDetailsQuery.Format> {
        /**
         * The position of each name is the index that selectName returns, so the branches in
         * fromJson depend on this order. Inserting a name before "title" would shift its index
         * from 4 to 5 and send title's value to the formatType adapter.
         */
        private val responseNames: List<String> = listOf("id", "tier", "categoriesV2",
            "emptyFormatText", "title", "formatType", "genres", "ageRating", "productionYear",
            "descriptionV2", "actorsV2", "productionCountries", "seasonsType", "numberOfSeasons",
            "numberOfEpisodes", "numberOfFreeEpisodes", "seasons", "watchImages", "urlData")

        /**
         * Dispatches on the index of each field name, so fields may arrive in any order. A
         * repeated field overwrites the value read earlier. The loop ends once selectName gives an
         * index that none of the numbered branches handle, and only then is the model built.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetFormatDetailsQuery.Format {
            // Every field starts as null, so a field absent from the JSON is still null at the
            // constructor call. There a required field fails its !! check and an optional one
            // stays null.
            var id: String? = null
            var tier: Tier? = null
            var categoriesV2: List<GetFormatDetailsQuery.CategoriesV2>? = null
            var emptyFormatText: String? = null
            var title: String? = null
            var formatType: FormatType? = null
            var genres: List<String>? = null
            var ageRating: Int? = null
            var productionYear: Int? = null
            var descriptionV2: String? = null
            var actorsV2: List<GetFormatDetailsQuery.ActorsV2>? = null
            var productionCountries: List<String>? = null
            var seasonsType: SeasonType? = null
            var numberOfSeasons: Int? = null
            var numberOfEpisodes: Int? = null
            var numberOfFreeEpisodes: Int? = null
            var seasons: List<GetFormatDetailsQuery.Season>? = null
            var watchImages: GetFormatDetailsQuery.WatchImages? = null
            var urlData: GetFormatDetailsQuery.UrlData? = null

            while (true) {
                // For example, a "title" name yields index 4 from responseNames, and that branch
                // stores the string in title.
                when (reader.selectName(responseNames)) {
                    0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> tier = Tier_ResponseAdapter.fromJson(reader, customScalarAdapters)
                    // Each element of the categories array is read as an object: list() walks the
                    // array and obj() opens and closes each element around CategoriesV2.fromJson.
                    2 -> categoriesV2 =
                        CategoriesV2.obj().list().fromJson(reader, customScalarAdapters)
                    3 -> emptyFormatText = StringAdapter.fromJson(reader, customScalarAdapters)
                    4 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
                    5 -> formatType =
                        FormatType_ResponseAdapter.fromJson(reader, customScalarAdapters)
                    // genres and productionCountries are lists of non-null strings. An empty JSON
                    // array gives an empty list, which passes the !! check below.
                    6 -> genres = StringAdapter.list().fromJson(reader, customScalarAdapters)
                    7 -> ageRating = IntAdapter.fromJson(reader, customScalarAdapters)
                    // productionYear and descriptionV2 use the nullable adapters, so a JSON null
                    // here is kept as null instead of failing the read.
                    8 -> productionYear = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    9 -> descriptionV2 = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    10 -> actorsV2 =
                        ActorsV2.obj().list().fromJson(reader, customScalarAdapters)
                    11 -> productionCountries = StringAdapter.list().fromJson(reader, customScalarAdapters)
                    12 -> seasonsType =
                        SeasonType_ResponseAdapter.fromJson(reader, customScalarAdapters)
                    13 -> numberOfSeasons = IntAdapter.fromJson(reader, customScalarAdapters)
                    14 -> numberOfEpisodes = IntAdapter.fromJson(reader, customScalarAdapters)
                    15 -> numberOfFreeEpisodes = IntAdapter.fromJson(reader, customScalarAdapters)
                    // obj(true) buffers each season object. Season.fromJson needs this because it
                    // rewinds the reader to read the same object more than once.
                    16 -> seasons =
                        Season.obj(true).list().fromJson(reader, customScalarAdapters)
                    17 -> watchImages =
                        WatchImages.obj().fromJson(reader, customScalarAdapters)
                    18 -> urlData = UrlData.obj().fromJson(reader, customScalarAdapters)

                    else -> break
                }
            }

            // Required fields are asserted here. A response that omits ageRating reaches
            // ageRating!! and throws a NullPointerException, while a response without
            // productionYear leaves it null and still builds the model.
            return GetFormatDetailsQuery.Format(id = id!!, tier = tier!!, categoriesV2 = categoriesV2!!,
                emptyFormatText = emptyFormatText!!, title = title!!, formatType = formatType!!,
                genres = genres!!, ageRating = ageRating!!, productionYear = productionYear,
                descriptionV2 = descriptionV2, actorsV2 = actorsV2!!,
                productionCountries = productionCountries!!, seasonsType = seasonsType!!,
                numberOfSeasons = numberOfSeasons!!, numberOfEpisodes = numberOfEpisodes!!,
                numberOfFreeEpisodes = numberOfFreeEpisodes!!, seasons = seasons!!,
                watchImages = watchImages!!, urlData = urlData!!
            )
        }

        /**
         * Writes only names and values, with no begin or end of object. The enclosing object comes
         * from the obj() wrapper in Data.toJson. Names follow the same order as responseNames.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetFormatDetailsQuery.Format) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("tier")
            Tier_ResponseAdapter.toJson(writer, customScalarAdapters, value.tier)
            writer.name("categoriesV2")
            CategoriesV2.obj().list().toJson(writer, customScalarAdapters, value.categoriesV2)
            writer.name("emptyFormatText")
            StringAdapter.toJson(writer, customScalarAdapters, value.emptyFormatText)
            writer.name("title")
            StringAdapter.toJson(writer, customScalarAdapters, value.title)
            writer.name("formatType")
            FormatType_ResponseAdapter.toJson(writer, customScalarAdapters, value.formatType)
            writer.name("genres")
            StringAdapter.list().toJson(writer, customScalarAdapters, value.genres)
            writer.name("ageRating")
            IntAdapter.toJson(writer, customScalarAdapters, value.ageRating)
            writer.name("productionYear")
            // The nullable adapters write a null productionYear or descriptionV2 as a JSON null,
            // so the name is still present in the output.
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.productionYear)
            writer.name("descriptionV2")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.descriptionV2)
            writer.name("actorsV2")
            ActorsV2.obj().list().toJson(writer, customScalarAdapters, value.actorsV2)
            writer.name("productionCountries")
            StringAdapter.list().toJson(writer, customScalarAdapters, value.productionCountries)
            writer.name("seasonsType")
            SeasonType_ResponseAdapter.toJson(writer, customScalarAdapters, value.seasonsType)
            writer.name("numberOfSeasons")
            IntAdapter.toJson(writer, customScalarAdapters, value.numberOfSeasons)
            writer.name("numberOfEpisodes")
            IntAdapter.toJson(writer, customScalarAdapters, value.numberOfEpisodes)
            writer.name("numberOfFreeEpisodes")
            IntAdapter.toJson(writer, customScalarAdapters, value.numberOfFreeEpisodes)
            writer.name("seasons")
            Season.obj(true).list().toJson(writer, customScalarAdapters, value.seasons)
            writer.name("watchImages")
            WatchImages.obj().toJson(writer, customScalarAdapters, value.watchImages)
            writer.name("urlData")
            UrlData.obj().toJson(writer, customScalarAdapters, value.urlData)
        }
    }

    /**
     * Maps one entry of categoriesV2. Both category and number are required, so an entry missing
     * either one throws at its !! assertion.
     */
    object CategoriesV2 : Adapter<GetFormatDetailsQuery.CategoriesV2> {

        private val responseNames: List<String> = listOf("category", "number")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetFormatDetailsQuery.CategoriesV2 {
            var category: String? = null
            var number: Int? = null
            while (true) {
                when (reader.selectName(responseNames)) {
                    0 -> category = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> number = IntAdapter.fromJson(reader, customScalarAdapters)

                    else -> break }
            }
            return GetFormatDetailsQuery.CategoriesV2(category = category!!, number = number!!)
        }

        /**
         * Writes category and then number into the object opened by the obj() wrapper used in
         * Format.toJson.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetFormatDetailsQuery.CategoriesV2) {
            writer.name("category")
            StringAdapter.toJson(writer, customScalarAdapters, value.category)
            writer.name("number")
            IntAdapter.toJson(writer, customScalarAdapters, value.number)
        }
    }

    /**
     * Maps one actor entry. name is required, while roleName may be null or missing and is then
     * kept as null.
     */
    object ActorsV2 : Adapter<GetFormatDetailsQuery.ActorsV2> {

        private val responseNames: List<String> = listOf("name", "roleName")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetFormatDetailsQuery.ActorsV2 {
            var name: String? = null
            var roleName: String? = null
            while (true) {
                when (reader.selectName(responseNames)) {
                    0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> roleName = NullableStringAdapter.fromJson(reader, customScalarAdapters)

                    else -> break }
            }
            return GetFormatDetailsQuery.ActorsV2(name = name!!, roleName = roleName)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetFormatDetailsQuery.ActorsV2) {
            writer.name("name")
            StringAdapter.toJson(writer, customScalarAdapters, value.name)
            writer.name("roleName")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.roleName)
        }
    }

    /**
     * Reads a season whose concrete type is known only from __typename. The fields themselves are
     * read by the fragment adapters rather than by this object.
     */
    object Season : Adapter<GetFormatDetailsQuery.Season> {

        private val responseNames : List<String> = listOf("__typename")

        /**
         * Works in passes over the same buffered object: the first finds __typename, and each
         * later pass reads one matching fragment after a rewind.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetFormatDetailsQuery.Season {
            var __typename: String? = null

            while (true) {
                when (reader.selectName(responseNames)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)

                    else -> break }
            }

            // A season without __typename cannot be matched to any fragment, so it fails with
            // IllegalStateException instead of producing an empty season.
            val guard = __typename ?: throw IllegalStateException("__typename was not found")
            // The two type checks are independent of each other. For __typename "OrdinalSeason",
            // the AnnualSeason test fails and the OrdinalSeason test passes, so the result has
            // onAnnualSeason = null and onOrdinalSeason filled. A typename that matches neither
            // leaves both null.
            var onAnnualSeason: GetFormatDetailsQuery.OnAnnualSeason? = null

            // The reader is rewound so that each matching fragment reads the object again.
            if(possibleTypes("AnnualSeason").evaluate(customScalarAdapters.adapterContext.variables(), guard, customScalarAdapters.adapterContext, null)
            ) {
                reader.rewind()
                onAnnualSeason = OnAnnualSeason.fromJson(reader, customScalarAdapters)
            }
            var onOrdinalSeason: GetFormatDetailsQuery.OnOrdinalSeason? = null

            if(possibleTypes("OrdinalSeason").evaluate(customScalarAdapters.adapterContext.variables(), guard, customScalarAdapters.adapterContext, null)
            ) {
                reader.rewind()
                onOrdinalSeason = OnOrdinalSeason.fromJson(reader, customScalarAdapters)
            }
            return GetFormatDetailsQuery.Season(__typename = guard, onAnnualSeason = onAnnualSeason, onOrdinalSeason = onOrdinalSeason)
        }

        /**
         * Writes __typename and then the fields of each fragment that is set, all into the same
         * object. The output is therefore flat, the same single object that fromJson rewinds and
         * reads per fragment.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetFormatDetailsQuery.Season) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            value.onAnnualSeason?.let { OnAnnualSeason.toJson(writer, customScalarAdapters, it) }
            value.onOrdinalSeason?.let { OnOrdinalSeason.toJson(writer, customScalarAdapters, it) }
        }
    }

    /**
     * Reads the AnnualSeason fragment from the rewound season object. id, numberOfEpisodes, month,
     * year and episodeIds are all required and asserted with !!.
     */
    object OnAnnualSeason : Adapter<GetFormatDetailsQuery.OnAnnualSeason> {

        private val responseNames : List<String> = listOf("id", "numberOfEpisodes", "month", "year", "episodeIds")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetFormatDetailsQuery.OnAnnualSeason {

            var id: String? = null
            var numberOfEpisodes: Int? = null
            var month: Int? = null
            var year: Int? = null
            var episodeIds: List<String>? = null

            while (true) {

                when (reader.selectName(responseNames)) {
                    0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> numberOfEpisodes = IntAdapter.fromJson(reader, customScalarAdapters)
                    2 -> month = IntAdapter.fromJson(reader, customScalarAdapters)
                    3 -> year = IntAdapter.fromJson(reader, customScalarAdapters)
                    4 -> episodeIds = StringAdapter.list().fromJson(reader, customScalarAdapters)

                    else -> break }
            }
            return GetFormatDetailsQuery.OnAnnualSeason(id = id!!, numberOfEpisodes = numberOfEpisodes!!,
                month = month!!, year = year!!, episodeIds = episodeIds!!)
        }

        /**
         * Called from Season.toJson after __typename has been written, so these names go into the
         * same object as the typename.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetFormatDetailsQuery.OnAnnualSeason) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("numberOfEpisodes")
            IntAdapter.toJson(writer, customScalarAdapters, value.numberOfEpisodes)
            writer.name("month")
            IntAdapter.toJson(writer, customScalarAdapters, value.month)
            writer.name("year")
            IntAdapter.toJson(writer, customScalarAdapters, value.year)
            writer.name("episodeIds")
            StringAdapter.list().toJson(writer, customScalarAdapters, value.episodeIds)
        }
    }

    /**
     * Reads the OrdinalSeason fragment. Only titleOverride may be null or missing; every other
     * field is asserted with !!.
     */
    object OnOrdinalSeason : Adapter<GetFormatDetailsQuery.OnOrdinalSeason> {

        private val responseNames : List<String> = listOf("id", "ordinal", "numberOfEpisodes", "episodeIds", "titleOverride")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetFormatDetailsQuery.OnOrdinalSeason {
            var id: String? = null
            var ordinal: Int? = null
            var numberOfEpisodes: Int? = null
            var episodeIds: List<String>? = null
            var titleOverride: String? = null

            while (true) {
                when (reader.selectName(responseNames)) {
                    0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> ordinal = IntAdapter.fromJson(reader, customScalarAdapters)
                    2 -> numberOfEpisodes = IntAdapter.fromJson(reader, customScalarAdapters)
                    3 -> episodeIds = StringAdapter.list().fromJson(reader, customScalarAdapters)
                    4 -> titleOverride = NullableStringAdapter.fromJson(reader, customScalarAdapters)

                    else -> break }
                }
            return GetFormatDetailsQuery.OnOrdinalSeason(id = id!!, ordinal = ordinal!!,
                numberOfEpisodes = numberOfEpisodes!!, episodeIds = episodeIds!!, titleOverride = titleOverride)
        }

        /**
         * Like the annual fragment, writes into the season's own object. A null titleOverride is
         * written as a JSON null through the nullable adapter.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetFormatDetailsQuery.OnOrdinalSeason) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("ordinal")
            IntAdapter.toJson(writer, customScalarAdapters, value.ordinal)
            writer.name("numberOfEpisodes")
            IntAdapter.toJson(writer, customScalarAdapters, value.numberOfEpisodes)
            writer.name("episodeIds")
            StringAdapter.list().toJson(writer, customScalarAdapters, value.episodeIds)
            writer.name("titleOverride")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.titleOverride)
        }
    }

    /**
     * Maps urlData, whose single watchPath field is required. An object without it throws at
     * watchPath!!.
     */
    object UrlData : Adapter<GetFormatDetailsQuery.UrlData> {

        private val responseNames: List<String> = listOf("watchPath")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetFormatDetailsQuery.UrlData {
            var watchPath: String? = null
            while (true) {
                when (reader.selectName(responseNames)) {
                    0 -> watchPath = StringAdapter.fromJson(reader, customScalarAdapters)

                    else -> break }
            }
            return GetFormatDetailsQuery.UrlData(watchPath = watchPath!!)
        }

        /**
         * Writes only watchPath. The surrounding object is opened by the UrlData.obj() wrapper in
         * Format.toJson.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetFormatDetailsQuery.UrlData) {
            writer.name("watchPath")
            StringAdapter.toJson(writer, customScalarAdapters, value.watchPath)
        }
    }

    /**
     * Every image slot is optional. Each slot is read through nullable(), so a JSON null gives
     * null, and a slot missing from the object also stays null because the constructor takes these
     * variables without assertion.
     */
    object WatchImages : Adapter<GetFormatDetailsQuery.WatchImages> {

        private val responseNames : List<String> = listOf("detailHero", "artworkSquare", "artworkPortrait", "artworkLandscape", "plainLandscape")

        /**
         * With all five names absent, the result is a WatchImages with every slot null, and no
         * exception is thrown.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetFormatDetailsQuery.WatchImages {
            var detailHero: GetFormatDetailsQuery.DetailHero? = null
            var artworkSquare: GetFormatDetailsQuery.ArtworkSquare? = null
            var artworkPortrait: GetFormatDetailsQuery.ArtworkPortrait? = null
            var artworkLandscape: GetFormatDetailsQuery.ArtworkLandscape? = null
            var plainLandscape: GetFormatDetailsQuery.PlainLandscape? = null

            while (true) {
                when (reader.selectName(responseNames)) {
                    // nullable() checks for a JSON null first, and only a non-null value is passed
                    // to obj(), which opens the image object for DetailHero.fromJson.
                    0 -> detailHero = DetailHero.obj().nullable().fromJson(reader, customScalarAdapters)
                    1 -> artworkSquare = ArtworkSquare.obj().nullable().fromJson(reader, customScalarAdapters)
                    2 -> artworkPortrait = ArtworkPortrait.obj().nullable().fromJson(reader, customScalarAdapters)
                    3 -> artworkLandscape = ArtworkLandscape.obj().nullable().fromJson(reader, customScalarAdapters)
                    4 -> plainLandscape = PlainLandscape.obj().nullable().fromJson(reader, customScalarAdapters)

                    else -> break
                }
            }
            return GetFormatDetailsQuery.WatchImages(detailHero = detailHero, artworkSquare = artworkSquare,
                artworkPortrait = artworkPortrait, artworkLandscape = artworkLandscape, plainLandscape = plainLandscape)
        }

        /**
         * Null slots are written as a JSON null by the nullable() wrapper rather than being left
         * out, so all five names always appear in the output.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetFormatDetailsQuery.WatchImages) {
            writer.name("detailHero")
            DetailHero.obj().nullable().toJson(writer, customScalarAdapters, value.detailHero)
            writer.name("artworkSquare")
            ArtworkSquare.obj().nullable().toJson(writer, customScalarAdapters, value.artworkSquare)
            writer.name("artworkPortrait")
            ArtworkPortrait.obj().nullable().toJson(writer, customScalarAdapters, value.artworkPortrait)
            writer.name("artworkLandscape")
            ArtworkLandscape.obj().nullable().toJson(writer, customScalarAdapters, value.artworkLandscape)
            writer.name("plainLandscape")
            PlainLandscape.obj().nullable().toJson(writer, customScalarAdapters, value.plainLandscape)
        }

    }

    /**
     * The five image adapters from here on share one shape: absoluteUri is required and altText
     * may be null. A change to the image fields has to be repeated in each of them.
     */
    object DetailHero : Adapter<GetFormatDetailsQuery.DetailHero> {

        private val responseNames : List<String> = listOf("absoluteUri", "altText")

        /**
         * absoluteUri!! makes an image object without a URI fail, even though the slot holding it
         * is optional in WatchImages.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetFormatDetailsQuery.DetailHero {
            var absoluteUri: String? = null
            var altText: String? = null

            while (true) {
                when (reader.selectName(responseNames)) {
                    0 -> absoluteUri = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> altText = NullableStringAdapter.fromJson(reader, customScalarAdapters)

                    else -> break
                }
            }
            return GetFormatDetailsQuery.DetailHero(absoluteUri = absoluteUri!!, altText = altText)
        }

        /**
         * Writes absoluteUri and then altText, writing a null altText as a JSON null.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetFormatDetailsQuery.DetailHero) {
            writer.name("absoluteUri")
            StringAdapter.toJson(writer, customScalarAdapters, value.absoluteUri)
            writer.name("altText")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.altText)
        }
    }

    /**
     * Same shape as DetailHero, for the artworkSquare slot.
     */
    object ArtworkSquare : Adapter<GetFormatDetailsQuery.ArtworkSquare> {

        private val responseNames : List<String> = listOf("absoluteUri", "altText")

        /**
         * A present artworkSquare object without absoluteUri throws at the assertion, while a
         * missing altText stays null.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetFormatDetailsQuery.ArtworkSquare {
            var absoluteUri: String? = null
            var altText: String? = null

            while (true) {
                when (reader.selectName(responseNames)) {
                    0 -> absoluteUri = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> altText = NullableStringAdapter.fromJson(reader, customScalarAdapters)

                    else -> break
                }
            }
            return GetFormatDetailsQuery.ArtworkSquare(absoluteUri = absoluteUri!!, altText = altText)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetFormatDetailsQuery.ArtworkSquare) {
            writer.name("absoluteUri")
            StringAdapter.toJson(writer, customScalarAdapters, value.absoluteUri)
            writer.name("altText")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.altText)
        }
    }

    /**
     * Same shape as DetailHero, for the artworkPortrait slot.
     */
    object ArtworkPortrait : Adapter<GetFormatDetailsQuery.ArtworkPortrait> {

        private val responseNames : List<String> = listOf("absoluteUri", "altText")

        /**
         * Reads absoluteUri as required and altText as nullable, in either order.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetFormatDetailsQuery.ArtworkPortrait {
            var absoluteUri: String? = null
            var altText: String? = null

            while (true) {
                when (reader.selectName(responseNames)) {
                    0 -> absoluteUri = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> altText = NullableStringAdapter.fromJson(reader, customScalarAdapters)

                    else -> break
                }
            }
            return GetFormatDetailsQuery.ArtworkPortrait(absoluteUri = absoluteUri!!, altText = altText)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetFormatDetailsQuery.ArtworkPortrait) {
            writer.name("absoluteUri")
            StringAdapter.toJson(writer, customScalarAdapters, value.absoluteUri)
            writer.name("altText")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.altText)
        }
    }

    /**
     * Same shape as DetailHero, for the artworkLandscape slot.
     */
    object ArtworkLandscape : Adapter<GetFormatDetailsQuery.ArtworkLandscape> {

        private val responseNames : List<String> = listOf("absoluteUri", "altText")

        /**
         * As with the other images, only absoluteUri is asserted when the model is built.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetFormatDetailsQuery.ArtworkLandscape {
            var absoluteUri: String? = null
            var altText: String? = null

            while (true) {
                when (reader.selectName(responseNames)) {
                    0 -> absoluteUri = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> altText = NullableStringAdapter.fromJson(reader, customScalarAdapters)

                    else -> break
                }
            }
            return GetFormatDetailsQuery.ArtworkLandscape(absoluteUri = absoluteUri!!, altText = altText)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetFormatDetailsQuery.ArtworkLandscape) {
            writer.name("absoluteUri")
            StringAdapter.toJson(writer, customScalarAdapters, value.absoluteUri)
            writer.name("altText")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.altText)
        }
    }

    /**
     * Same shape as DetailHero, for the plainLandscape slot.
     */
    object PlainLandscape : Adapter<GetFormatDetailsQuery.PlainLandscape> {

        private val responseNames : List<String> = listOf("absoluteUri", "altText")

        /**
         * Requires absoluteUri and keeps a missing or null altText as null.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetFormatDetailsQuery.PlainLandscape {
            var absoluteUri: String? = null
            var altText: String? = null

            while (true) {
                when (reader.selectName(responseNames)) {
                    0 -> absoluteUri = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> altText = NullableStringAdapter.fromJson(reader, customScalarAdapters)

                    else -> break
                }
            }
            return GetFormatDetailsQuery.PlainLandscape(absoluteUri = absoluteUri!!, altText = altText)
        }

        /**
         * Writes both names, with a null altText written as a JSON null.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetFormatDetailsQuery.PlainLandscape) {
            writer.name("absoluteUri")
            StringAdapter.toJson(writer, customScalarAdapters, value.absoluteUri)
            writer.name("altText")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.altText)
        }
    }

    /**
     * Entry point for the whole response. It reads the top-level "format" field through the Format
     * adapter and requires it to be present.
     */
    object Data : Adapter<GetFormatDetailsQuery.Data> {

        private val responseNames : List<String> = listOf("format")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetFormatDetailsQuery.Data {
            var format: GetFormatDetailsQuery.Format? = null

            while (true) {
                when (reader.selectName(responseNames)) {
                    // obj() opens the format object before Format.fromJson reads its fields and
                    // closes it afterward.
                    0 -> format = Format.obj().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // A response without a format field reaches format!! and throws a
            // NullPointerException.
            return GetFormatDetailsQuery.Data(format = format!!)
        }

        /**
         * Writes only the format name and value and opens no object itself, so the object around
         * the data is left to the caller.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetFormatDetailsQuery.Data) {
            writer.name("format")
            Format.obj().toJson(writer, customScalarAdapters, value.format)
        }
    }
}

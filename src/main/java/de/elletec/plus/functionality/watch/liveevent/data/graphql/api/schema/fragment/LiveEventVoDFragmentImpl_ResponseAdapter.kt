/*
 * Converts between the JSON of a live-event VoD response and the LiveEventVoDFragment model, in
 * both directions, through a tree of Apollo adapters. The top adapter walks the object's twelve
 * keys and hands nested values to the Images and Details adapters. Images in turn hands each
 * picture to one of six url-only adapters. Details is always wrapped as obj(true), which buffers
 * the object so its fromJson can read __typename first, then rewind and let each matching fragment
 * adapter read the same object again; writing follows the same tree with keys in a fixed order.
 */
package de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment

import com.apollographql.apollo3.adapter.KotlinxInstantAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes

import de.elletec.plus.functionality.shared.core.graphql.schema.type.EventCategory
import de.elletec.plus.functionality.shared.core.graphql.schema.type.adapter.EventCategory_ResponseAdapter

import kotlinx.datetime.Instant

/**
 * Groups the adapters as nested singletons that hold no mutable state, only fixed key lists, so
 * one instance serves every call.
 */
object LiveEventVoDFragmentImpl_ResponseAdapter {

    /**
     * Adapter for the fragment itself: eleven of its twelve fields must be present in the
     * response, while details may be absent or null.
     */
    object LiveEventVoDFragment :
        Adapter<de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment.LiveEventVoDFragment> {

        /**
         * The position of each key is the index selectName returns, so the when branches in
         * fromJson depend on this order; inserting or reordering a name means renumbering those
         * branches.
         */
        private val RESPONSE_NAMES: List<String> = listOf<String>(
            "description",
            "eventCategory",
            "id",
            "contentId",
            "title",
            "requiredPermission",
            "eventSubCategory",
            "subTitleTags",
            "ageRating",
            "availableUntil",
            "images",
            "details"
        )

        /**
         * Reads keys in whatever order the response sends them, keeping each decoded value in a
         * local until selectName stops matching, then builds the model. A required key that never
         * arrived leaves its local null, and the !! in the constructor call then throws
         * NullPointerException, so a partial response fails the whole read rather than producing a
         * half-filled object.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment.LiveEventVoDFragment {
            // Every local starts null so that "not seen yet" can be detected at the end; a key
            // that appears twice keeps the later value because each branch simply reassigns.
            var description:String? = null
            var eventCategory:EventCategory? = null
            var id:String? = null
            var contentId:String? = null
            var title:String? = null
            var requiredPermission:String? = null
            var eventSubCategory:String? = null
            var subTitleTags:List<String>? = null
            var ageRating:Int? = null
            var availableUntil: Instant? = null
            var images:de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment.LiveEventVoDFragment.Images? = null
            var details:de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment.LiveEventVoDFragment.Details? = null
            // The loop has no exit other than the return in the else branch.
            while (true) {
                // Yields the index of the next key in RESPONSE_NAMES, and any other result, such
                // as the end of the object, falls to the else branch; for example, a key "title"
                // gives 4 and fills title.
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> description = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> eventCategory = EventCategory_ResponseAdapter.fromJson(reader, customScalarAdapters)
                    2 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    3 -> contentId = StringAdapter.fromJson(reader, customScalarAdapters)
                    4 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
                    5 -> requiredPermission = StringAdapter.fromJson(reader, customScalarAdapters)
                    6 -> eventSubCategory = StringAdapter.fromJson(reader, customScalarAdapters)
                    // Read as a list of non-null strings; an empty JSON array gives an empty list,
                    // which passes the !! check, while a missing key fails it.
                    7 -> subTitleTags =
                        StringAdapter.list().fromJson(reader, customScalarAdapters)
                    8 -> ageRating = IntAdapter.fromJson(reader, customScalarAdapters)
                    // The Instant scalar is decoded with the fixed KotlinxInstantAdapter rather
                    // than one looked up in customScalarAdapters, so any adapter registered there
                    // for this scalar is not consulted here.
                    9 -> availableUntil = KotlinxInstantAdapter.fromJson(reader, customScalarAdapters)
                    // images uses the plain obj() wrapper without nullable(), so a JSON null here
                    // fails instead of yielding a null Images.
                    10 -> images = Images.obj().fromJson(reader, customScalarAdapters)
                    // obj(true) buffers the whole details object before Details.fromJson runs,
                    // which is what lets that adapter call rewind; nullable() sits outside it, so
                    // a JSON null becomes a null details without any buffering.
                    11 -> details =
                        Details.obj(true).nullable().fromJson(reader, customScalarAdapters)
                    else -> {
                        // Reached once selectName stops matching keys; details is the only
                        // argument passed without !!, so it is the one field allowed to stay null,
                        // and a missing ageRating throws just as a missing string does.
                        return de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment.LiveEventVoDFragment(
                            description = description!!,
                            eventCategory = eventCategory!!,
                            id = id!!,
                            contentId = contentId!!,
                            title = title!!,
                            requiredPermission = requiredPermission!!,
                            eventSubCategory = eventSubCategory!!,
                            subTitleTags = subTitleTags!!,
                            ageRating = ageRating!!,
                            availableUntil = availableUntil!!,
                            images = images!!,
                            details = details
                        )
                    }
                }
            }
        }

        /**
         * Writes the twelve fields in the same order as RESPONSE_NAMES, each preceded by its key.
         * It emits only names and values and never opens or closes an object itself, so the
         * surrounding braces come from whoever calls it.
         */
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment.LiveEventVoDFragment
        ) {
            // Keys are written with no null checks because every field except details is non-null
            // in the model.
            writer.name("description")
            StringAdapter.toJson(writer, customScalarAdapters, value.description)
            writer.name("eventCategory")
            // The enum is written through its own adapter, as in fromJson, so its JSON form is
            // decided there.
            EventCategory_ResponseAdapter.toJson(
                writer,
                customScalarAdapters,
                value.eventCategory
            )
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("contentId")
            StringAdapter.toJson(writer, customScalarAdapters, value.contentId)
            writer.name("title")
            StringAdapter.toJson(writer, customScalarAdapters, value.title)
            writer.name("requiredPermission")
            StringAdapter.toJson(writer, customScalarAdapters, value.requiredPermission)
            writer.name("eventSubCategory")
            StringAdapter.toJson(writer, customScalarAdapters, value.eventSubCategory)
            writer.name("subTitleTags")
            StringAdapter.list().toJson(
                writer,
                customScalarAdapters,
                value.subTitleTags
            )
            writer.name("ageRating")
            IntAdapter.toJson(writer, customScalarAdapters, value.ageRating)
            writer.name("availableUntil")
            KotlinxInstantAdapter.toJson(writer, customScalarAdapters, value.availableUntil)
            writer.name("images")
            Images.obj().toJson(writer, customScalarAdapters, value.images)
            writer.name("details")
            // details is always written, so a null value appears as an explicit JSON null rather
            // than an omitted key.
            Details.obj(true).nullable().toJson(
                writer,
                customScalarAdapters,
                value.details
            )
        }
    }

    /**
     * Adapter for the polymorphic details object, modelled as its __typename plus one optional
     * field per fragment. It must run on a buffered reader, as obj(true) provides, because
     * fromJson calls rewind.
     */
    object Details : Adapter<de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment.LiveEventVoDFragment.Details> {

        /**
         * Only __typename is selected in the first pass; every other key is left to the fragment
         * adapters.
         */
        private val RESPONSE_NAMES: List<String> = listOf<String>("__typename")

        /**
         * Works in two passes over the buffered object: the first finds __typename, then up to
         * four type checks each decide whether a fragment is read. For example, with __typename
         * "ConcertDetails" the first three checks fail, the reader is rewound once, and only
         * concertDetails is set while the other three fields stay null.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment.LiveEventVoDFragment.Details {
            var __typename:String? = null
            // Keeps reading while the matched key is __typename and stops as soon as selectName
            // returns anything other than 0.
            while (reader.selectName(RESPONSE_NAMES) == 0) {
                __typename = StringAdapter.fromJson(
                    reader,
                    customScalarAdapters
                )
            }
            // Without a __typename no type condition can be evaluated, so the read fails with an
            // IllegalStateException carrying this message instead of returning a model with no
            // fragments.
            check(__typename != null) { "__typename was not found" }
            // Each fragment whose type condition matches __typename is read from the start of the object again
            var footballDetails:FootballDetails? = null
            // Checks __typename against the fragment's possible types, using the operation
            // variables and adapter context; a type name that matches none of the four checks
            // leaves every fragment null while __typename is still kept.
            if (
                possibleTypes("FootballDetails").evaluate(
                    customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null
                )
            ) {
                // Moves the reader back to the start of the buffered object, because the
                // __typename pass has already advanced through it; the fragment adapter then reads
                // the object as a whole.
                reader.rewind()
                footballDetails = FootballDetailsImpl_ResponseAdapter.FootballDetails.fromJson(reader, customScalarAdapters)
            }
            var americanFootballDetails:AmericanFootballDetails? = null
            if (
                possibleTypes("AmericanFootballDetails").evaluate(
                    customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null
                )
            ) {
                reader.rewind()
                americanFootballDetails = AmericanFootballDetailsImpl_ResponseAdapter.AmericanFootballDetails.fromJson(reader, customScalarAdapters)
            }
            var motorsportDetails:MotorsportDetails? = null
            if (
                possibleTypes("MotorsportDetails").evaluate(
                    customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null
                )
            ) {
                reader.rewind()
                motorsportDetails = MotorsportDetailsImpl_ResponseAdapter.MotorsportDetails.fromJson(reader, customScalarAdapters)
            }
            var concertDetails:ConcertDetails? = null
            if (
                possibleTypes("ConcertDetails").evaluate(
                    customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null
                )
            ) {
                reader.rewind()
                concertDetails = ConcertDetailsImpl_ResponseAdapter.ConcertDetails.fromJson(reader, customScalarAdapters)
            }
            // __typename is smart-cast to non-null by the check above.
            return de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment.LiveEventVoDFragment.Details(
                __typename = __typename,
                footballDetails = footballDetails,
                americanFootballDetails = americanFootballDetails,
                motorsportDetails = motorsportDetails,
                concertDetails = concertDetails
            )
        }

        /**
         * Writes __typename followed by the fields of each non-null fragment into the same object,
         * so the fragments' keys sit flat beside __typename rather than under keys of their own.
         */
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment.LiveEventVoDFragment.Details
        ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            // Null fragments are skipped entirely, so a value whose __typename matched no fragment
            // is written as just its __typename.
            if (value.footballDetails != null) {
                FootballDetailsImpl_ResponseAdapter.FootballDetails.toJson(
                    writer,
                    customScalarAdapters,
                    value.footballDetails
                )
            }
            if (value.americanFootballDetails != null) {
                AmericanFootballDetailsImpl_ResponseAdapter.AmericanFootballDetails.toJson(
                    writer,
                    customScalarAdapters,
                    value.americanFootballDetails
                )
            }
            if (value.motorsportDetails != null) {
                MotorsportDetailsImpl_ResponseAdapter.MotorsportDetails.toJson(
                    writer,
                    customScalarAdapters,
                    value.motorsportDetails
                )
            }
            // Fragments are written in the same order fromJson checks them: football, American
            // football, motorsport, concert.
            if (value.concertDetails != null) {
                ConcertDetailsImpl_ResponseAdapter.ConcertDetails.toJson(
                    writer,
                    customScalarAdapters,
                    value.concertDetails
                )
            }
        }
    }

    /**
     * Adapter for the set of pictures; all six variants are optional, and each is an object that
     * holds only a url.
     */
    object Images : Adapter<de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment.LiveEventVoDFragment.Images> {

        /**
         * The branch indexes in fromJson follow this key order, and toJson writes the keys in the
         * same order.
         */
        private val RESPONSE_NAMES: List<String> = listOf<String>(
            "artworkPortrait",
            "artworkLandscape",
            "artworkSquare",
            "detailHero",
            "plainLandscape",
            "default"
        )

        /**
         * Nothing here is required and missing keys leave their variant null, so an empty object
         * {} yields an Images value whose six fields are all null.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment.LiveEventVoDFragment.Images {
            var artworkPortrait:de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment.LiveEventVoDFragment.ArtworkPortrait? = null
            var artworkLandscape:de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment.LiveEventVoDFragment.ArtworkLandscape? = null
            var artworkSquare:de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment.LiveEventVoDFragment.ArtworkSquare? = null
            var detailHero:de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment.LiveEventVoDFragment.DetailHero? = null
            var plainLandscape:de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment.LiveEventVoDFragment.PlainLandscape? = null
            var `default`:de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment.LiveEventVoDFragment.Default? = null
            // As in the fragment adapter, the loop returns only through the else branch once
            // selectName stops matching.
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> artworkPortrait =
                        ArtworkPortrait.obj().nullable().fromJson(reader, customScalarAdapters)
                    1 -> artworkLandscape =
                        ArtworkLandscape.obj().nullable().fromJson(reader, customScalarAdapters)
                    2 -> artworkSquare =
                        ArtworkSquare.obj().nullable().fromJson(reader, customScalarAdapters)
                    3 -> detailHero =
                        DetailHero.obj().nullable().fromJson(reader, customScalarAdapters)
                    4 -> plainLandscape =
                        PlainLandscape.obj().nullable().fromJson(reader, customScalarAdapters)
                    5 -> `default` =
                        Default.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> return de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment.LiveEventVoDFragment.Images(
                        artworkPortrait = artworkPortrait,
                        artworkLandscape = artworkLandscape,
                        artworkSquare = artworkSquare,
                        detailHero = detailHero,
                        plainLandscape = plainLandscape,
                        default = `default`
                    )
                }
            }
        }

        /**
         * Writes all six keys every time, with an explicit null for each absent variant, so
         * reading {} and writing it back gives an object of six nulls rather than {}.
         */
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment.LiveEventVoDFragment.Images
        ) {
            writer.name("artworkPortrait")
            ArtworkPortrait.obj().nullable().toJson(
                writer,
                customScalarAdapters,
                value.artworkPortrait
            )
            writer.name("artworkLandscape")
            ArtworkLandscape.obj().nullable().toJson(
                writer,
                customScalarAdapters,
                value.artworkLandscape
            )
            writer.name("artworkSquare")
            ArtworkSquare.obj().nullable().toJson(
                writer,
                customScalarAdapters,
                value.artworkSquare
            )
            writer.name("detailHero")
            DetailHero.obj().nullable().toJson(
                writer,
                customScalarAdapters,
                value.detailHero
            )
            writer.name("plainLandscape")
            PlainLandscape.obj().nullable().toJson(
                writer,
                customScalarAdapters,
                value.plainLandscape
            )
            writer.name("default")
            Default.obj().nullable().toJson(
                writer,
                customScalarAdapters,
                value.default
            )
        }
    }

    /**
     * Single-field adapter for the portrait artwork; each of the other picture adapters below
     * reads and writes its variant the same way.
     */
    object ArtworkPortrait : Adapter<de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment.LiveEventVoDFragment.ArtworkPortrait> {

        /**
         * With a single name, selectName gives 0 for url, and anything else ends the object.
         */
        private val RESPONSE_NAMES: List<String> = listOf<String>("url")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment.LiveEventVoDFragment.ArtworkPortrait {
            var url:String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // url accepts null, so a missing url key and an explicit JSON null both
                    // produce url = null and cannot be told apart afterwards.
                    0 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> return de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment.LiveEventVoDFragment.ArtworkPortrait(url = url)
                }
            }
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment.LiveEventVoDFragment.ArtworkPortrait
        ) {
            // A null url is written as "url": null rather than left out.
            writer.name("url")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
        }
    }

    /**
     * Reads and writes the landscape artwork exactly as ArtworkPortrait does.
     */
    object ArtworkLandscape : Adapter<de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment.LiveEventVoDFragment.ArtworkLandscape> {

        private val RESPONSE_NAMES: List<String> = listOf<String>("url")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment.LiveEventVoDFragment.ArtworkLandscape {
            var url:String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> return de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment.LiveEventVoDFragment.ArtworkLandscape(url = url)
                }
            }
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment.LiveEventVoDFragment.ArtworkLandscape
        ) {
            writer.name("url")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
        }
    }

    /**
     * Reads and writes the square artwork exactly as ArtworkPortrait does.
     */
    object ArtworkSquare : Adapter<de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment.LiveEventVoDFragment.ArtworkSquare> {

        private val RESPONSE_NAMES: List<String> = listOf<String>("url")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment.LiveEventVoDFragment.ArtworkSquare {
            var url:String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> return de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment.LiveEventVoDFragment.ArtworkSquare(url = url)
                }
            }
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment.LiveEventVoDFragment.ArtworkSquare
        ) {
            writer.name("url")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
        }
    }

    /**
     * Same url-only shape as ArtworkPortrait, but declared internal, so it is visible only within
     * its module.
     */
    internal object DetailHero : Adapter<de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment.LiveEventVoDFragment.DetailHero> {

        private val RESPONSE_NAMES: List<String> = listOf<String>("url")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment.LiveEventVoDFragment.DetailHero {
            var url:String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> return de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment.LiveEventVoDFragment.DetailHero(url = url)
                }
            }
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment.LiveEventVoDFragment.DetailHero
        ) {
            writer.name("url")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
        }
    }

    /**
     * Same url-only shape for the plain landscape picture, also internal.
     */
    internal object PlainLandscape : Adapter<de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment.LiveEventVoDFragment.PlainLandscape> {

        private val RESPONSE_NAMES: List<String> = listOf<String>("url")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment.LiveEventVoDFragment.PlainLandscape {
            var url:String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> return de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment.LiveEventVoDFragment.PlainLandscape(url = url)
                }
            }
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment.LiveEventVoDFragment.PlainLandscape
        ) {
            writer.name("url")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
        }
    }

    /**
     * Same url-only shape for the default picture, also internal; Images reaches it through
     * Default.obj().nullable() in both directions.
     */
    internal object Default : Adapter<de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment.LiveEventVoDFragment.Default> {

        private val RESPONSE_NAMES: List<String> = listOf<String>("url")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment.LiveEventVoDFragment.Default {
            var url:String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> return de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment.LiveEventVoDFragment.Default(url = url)
                }
            }
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: de.elletec.plus.functionality.watch.liveevent.data.graphql.api.schema.fragment.LiveEventVoDFragment.Default
        ) {
            writer.name("url")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
        }
    }
}

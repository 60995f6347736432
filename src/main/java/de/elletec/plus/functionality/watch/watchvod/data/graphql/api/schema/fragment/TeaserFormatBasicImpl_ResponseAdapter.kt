/*
 * Converts JSON responses into TeaserFormatBasic values and back, with one adapter object for each
 * class. TeaserFormatBasic reads the top-level fields and hands each categoriesV2 element to
 * CategoriesV2 and the watchImages object to WatchImages, which also passes that object to
 * TeaserImagesImpl_ResponseAdapter. Each fromJson matches fields by name into nullable locals, so
 * their order in the response does not matter, then asserts the required ones with !!. Each toJson
 * writes name/value pairs in a fixed order and leaves the object braces to the obj() wrapper or
 * the caller.
 */
package de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import de.elletec.plus.functionality.shared.core.graphql.schema.type.Tier
import de.elletec.plus.functionality.shared.core.graphql.schema.type.adapter.Tier_ResponseAdapter

object TeaserFormatBasicImpl_ResponseAdapter {
    object CategoriesV2 :
        Adapter<de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserFormatBasic.CategoriesV2> {
        private val RESPONSE_NAMES: List<String> = listOf("category")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserFormatBasic.CategoriesV2 {
            var category: String? = null
            // selectName gives the position of the next field's name in RESPONSE_NAMES; any other
            // result leaves the loop.
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> category = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // If the response had no category, the local is still null and !! throws
            // NullPointerException rather than building a partial object.
            return de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserFormatBasic.CategoriesV2(
                category = category!!
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserFormatBasic.CategoriesV2
        ) {
            // Only the name and value are written here; the braces around each list element come
            // from the obj() wrapper in TeaserFormatBasic.
            writer.name("category")
            StringAdapter.toJson(writer, customScalarAdapters, value.category)
        }
    }

    object WatchImages :
        Adapter<de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserFormatBasic.WatchImages> {
        /**
         * Only __typename is matched in the first pass; the image fields are left for the
         * TeaserImages adapter after the rewind.
         */
        private val RESPONSE_NAMES: List<String> = listOf("__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserFormatBasic.WatchImages {
            var typename: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // The fragment fields are read again from the start of the object
            reader.rewind()
            // TeaserImagesImpl_ResponseAdapter.TeaserImages reads its fields from the same
            // watchImages object that supplied __typename.
            val teaserImages =
                TeaserImagesImpl_ResponseAdapter.TeaserImages.fromJson(
                    reader, customScalarAdapters)
            return de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserFormatBasic.WatchImages(
                __typename = typename!!,
                teaserImages = teaserImages
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserFormatBasic.WatchImages
        ) {
            // The fragment's fields go into the same object right after __typename, matching how
            // fromJson reads both from one object.
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            TeaserImagesImpl_ResponseAdapter.TeaserImages.toJson(
                writer, customScalarAdapters, value.teaserImages)
        }
    }

    object TeaserFormatBasic :
        Adapter<de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserFormatBasic> {
        /**
         * Each name's index here is its branch number in fromJson's when, so reordering this list
         * changes which local each branch fills.
         */
        private val RESPONSE_NAMES: List<String> =
            listOf(
                "id",
                "tier",
                "title",
                "genres",
                "categoriesV2",
                "formatDescription",
                "watchImages"
            )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserFormatBasic {
            // Each local stays null until its field is read; a field that appears twice keeps its
            // last value.
            var id: String? = null
            var tier: Tier? = null
            var title: String? = null
            var genres: List<String>? = null
            var categoriesV2: List<de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserFormatBasic.CategoriesV2>? = null
            var formatDescription: String? = null
            var watchImages: de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserFormatBasic.WatchImages? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 ->
                        tier =
                            Tier_ResponseAdapter.fromJson(reader, customScalarAdapters)
                    2 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
                    // list() applies the element adapter to every array entry, and obj() lets
                    // CategoriesV2 read from inside each entry's braces.
                    3 ->
                        genres = StringAdapter.list().fromJson(reader, customScalarAdapters)
                    4 ->
                        categoriesV2 =
                            CategoriesV2.obj().list()
                                .fromJson(reader, customScalarAdapters)
                    // NullableStringAdapter is used only for formatDescription, so a JSON null or
                    // a missing key leaves it null without failing.
                    5 -> formatDescription = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    // obj(true) buffers the whole watchImages object, which lets
                    // WatchImages.fromJson call reader.rewind() and read it a second time.
                    6 ->
                        watchImages =
                            WatchImages.obj(true).fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // A required field that never appeared stays null and its !! throws
            // NullPointerException; a response with every field but title fails at title!!.
            return de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserFormatBasic(
                id = id!!,
                tier = tier!!,
                title = title!!,
                genres = genres!!,
                categoriesV2 = categoriesV2!!,
                formatDescription = formatDescription,
                watchImages = watchImages!!
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserFormatBasic
        ) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("tier")
            Tier_ResponseAdapter.toJson(writer, customScalarAdapters, value.tier)
            writer.name("title")
            StringAdapter.toJson(writer, customScalarAdapters, value.title)
            writer.name("genres")
            StringAdapter.list().toJson(writer, customScalarAdapters, value.genres)
            writer.name("categoriesV2")
            CategoriesV2.obj().list()
                .toJson(writer, customScalarAdapters, value.categoriesV2)
            writer.name("formatDescription")
            // A null formatDescription is still written, as an explicit JSON null under its name.
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.formatDescription)
            writer.name("watchImages")
            WatchImages.obj(true).toJson(writer, customScalarAdapters, value.watchImages)
        }
    }
}

/*
 * Converts between the JSON response of GetMagazineDiscoverQuery and its Kotlin model objects,
 * with one Apollo Adapter object per selection set, all nested inside this holder. Reading starts
 * at Data and splits in two. One path goes through MagazineFeed into the editorial highlights and
 * the teaser rows. The other goes into the list of feed extensions. Each level passes its nested
 * objects to the matching adapter, wrapped with obj, list and nullable as the schema needs.
 * Polymorphic and fragment-backed objects read __typename first, then rewind the buffered reader
 * so that a second adapter can read the same object from its start. Writing follows the same
 * order, emitting each field name before its value.
 */
package de.elletec.plus.functionality.magazine.data.graphql.api.schema.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes

import de.elletec.plus.functionality.core.banner.data.graphql.api.schema.fragment.HighlightBannerV2
import de.elletec.plus.functionality.core.banner.data.graphql.api.schema.fragment.HighlightBannerV2Impl_ResponseAdapter
import de.elletec.plus.functionality.magazine.data.graphql.api.schema.GetMagazineDiscoverQuery
import de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.MagazineArticleTeaserFragment
import de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.MagazineArticleTeaserFragmentImpl_ResponseAdapter
import de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.MagazineBrandBaseFragment
import de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.MagazineBrandBaseFragmentImpl_ResponseAdapter
import de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.MagazineBrandTeaserFragment
import de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.MagazineBrandTeaserFragmentImpl_ResponseAdapter
import de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.MagazineIssueTeaserFragment
import de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.MagazineIssueTeaserFragmentImpl_ResponseAdapter

/**
 * @see [de.elletec.plus.functionality.magazine.data.graphql.api.schema.GetMagazineDiscoverQuery]
 */
object GetMagazineDiscoverQuery_ResponseAdapter {

    /**
     * Root adapter for the query result. Both top-level fields are required, so a response that
     * lacks either one makes fromJson fail at a non-null assertion instead of returning a partial
     * Data.
     */
    object Data : Adapter<GetMagazineDiscoverQuery.Data> {
        /**
         * Collects fields in whatever order selectName reports them. The loop stops as soon as
         * selectName gives a result that matches no branch, after which the collected values are
         * checked and assembled.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMagazineDiscoverQuery.Data {
            // These start as null so that the assertions below can tell when a field never
            // appeared.
            var _magazineFeed: GetMagazineDiscoverQuery.MagazineFeed? = null
            var _magazineFeedExtension: List<GetMagazineDiscoverQuery.MagazineFeedExtension>? = null
            // selectName returns the position of the current key within RESPONSE_NAMES. The branch
            // numbers therefore depend on the order of that list, and reordering one without the
            // other would store values in the wrong fields.
            loop@ while(true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // This uses plain obj() without buffering, because MagazineFeed reads its
                    // object once, straight through, and never rewinds.
                    0 -> _magazineFeed = MagazineFeed.obj().fromJson(reader, customScalarAdapters)
                    // obj(true) buffers each extension object so that MagazineFeedExtension can
                    // rewind after reading __typename. list() maps the JSON array element by
                    // element, and with no nullable wrapper around the element adapter, elements
                    // are not allowed to be null.
                    1 -> _magazineFeedExtension = MagazineFeedExtension.obj(true).list().fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // The !! assertions throw NullPointerException when a required key was absent. For
            // example, a body that holds only magazineFeed fails on magazineFeedExtension.
            return GetMagazineDiscoverQuery.Data(
                magazineFeed = _magazineFeed!!,
                magazineFeedExtension = _magazineFeedExtension!!
            )
        }

        /**
         * Writes the two fields as name/value pairs in a fixed order. This method does not open or
         * close the JSON object itself, so the caller must already have done that.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value:
        GetMagazineDiscoverQuery.Data
        ) {
            writer.name("magazineFeed")
            MagazineFeed.obj().toJson(writer, customScalarAdapters, value.magazineFeed)
            writer.name("magazineFeedExtension")
            // This uses the same adapter chain as fromJson, so a written value reads back through
            // the same buffering and list handling.
            MagazineFeedExtension.obj(true).list().toJson(writer, customScalarAdapters, value.magazineFeedExtension)
        }

        /**
         * The index order of this list defines the branch numbers in fromJson.
         */
        private val RESPONSE_NAMES: List<String> = listOf("magazineFeed", "magazineFeedExtension")
    }

    /**
     * Reads the feed object, whose two sections may both be null. Unlike Data it asserts nothing,
     * so an object without either key yields a MagazineFeed with both fields null.
     */
    object MagazineFeed : Adapter<GetMagazineDiscoverQuery.MagazineFeed> {
        /**
         * Each section is read by its own adapter through obj().nullable(). Neither section needs
         * buffering at this level, because their own adapters do not rewind.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMagazineDiscoverQuery.MagazineFeed {
            var _editorialHighlights: GetMagazineDiscoverQuery.EditorialHighlights? = null
            var _teaserLists: GetMagazineDiscoverQuery.TeaserLists? = null
            loop@ while(true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // nullable() maps a JSON null to Kotlin null. A missing key also leaves the
                    // variable null, so after parsing the two cases cannot be told apart.
                    0 -> _editorialHighlights = EditorialHighlights.obj().nullable().fromJson(reader, customScalarAdapters)
                    // Follows the same null handling as editorialHighlights. The teaser rows
                    // inside are parsed only when this object is present and not null.
                    1 -> _teaserLists = TeaserLists.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            return GetMagazineDiscoverQuery.MagazineFeed(
                editorialHighlights = _editorialHighlights,
                teaserLists = _teaserLists
            )
        }

        /**
         * An absent section is written as an explicit JSON null under its key, not omitted,
         * because the nullable wrapper writes a null value for a null input.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value:
        GetMagazineDiscoverQuery.MagazineFeed
        ) {
            writer.name("editorialHighlights")
            EditorialHighlights.obj().nullable().toJson(writer, customScalarAdapters, value.editorialHighlights)
            writer.name("teaserLists")
            TeaserLists.obj().nullable().toJson(writer, customScalarAdapters, value.teaserLists)
        }

        /**
         * The order here defines the branch numbers in fromJson above.
         */
        private val RESPONSE_NAMES: List<String> = listOf("editorialHighlights", "teaserLists")
    }

    /**
     * Reads the highlight section, which has a required id and a required list whose individual
     * entries may be null.
     */
    object EditorialHighlights : Adapter<GetMagazineDiscoverQuery.EditorialHighlights> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMagazineDiscoverQuery.EditorialHighlights {
            var _id: String? = null
            // The outer list is required but its elements are nullable, so an array such as [null,
            // {...}] is accepted and keeps the null at its position.
            var _editorialHighlightArticleItems: List<GetMagazineDiscoverQuery.EditorialHighlightArticleItem?>? = null
            loop@ while(true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
                    // Each element is buffered with obj(true) because
                    // EditorialHighlightArticleItem rewinds to hand the same object to the article
                    // teaser fragment adapter. nullable sits inside list, so it applies to each
                    // element and not to the list as a whole.
                    1 -> _editorialHighlightArticleItems = EditorialHighlightArticleItem.obj(true).nullable().list()
                    .fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // Throws when the id key or the item list key is missing. An empty array passes and
            // yields an empty list.
            return GetMagazineDiscoverQuery.EditorialHighlights(
                id = _id!!,
                editorialHighlightArticleItems = _editorialHighlightArticleItems!!
            )
        }

        /**
         * Writes id before the item list, matching the order of RESPONSE_NAMES and of fromJson.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value:
        GetMagazineDiscoverQuery.EditorialHighlights
        ) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("editorialHighlightArticleItems")
            // Uses the same buffered, per-element nullable chain as fromJson, so null entries are
            // written back as JSON nulls.
            EditorialHighlightArticleItem.obj(true).nullable().list().toJson(writer, customScalarAdapters, value.editorialHighlightArticleItems)
        }

        private val RESPONSE_NAMES: List<String> = listOf("id", "editorialHighlightArticleItems")
    }

    /**
     * Wraps the ordered list of feed rows. Each row is a polymorphic object whose concrete kind is
     * resolved by FeedTeaserRowItem.
     */
    object TeaserLists : Adapter<GetMagazineDiscoverQuery.TeaserLists> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMagazineDiscoverQuery.TeaserLists {
            var _feedTeaserRowItems: List<GetMagazineDiscoverQuery.FeedTeaserRowItem?>? = null
            loop@ while(true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // Rows are buffered and nullable per element, the same pattern as the
                    // highlight items. The buffering is what lets FeedTeaserRowItem rewind into a
                    // row more than once.
                    0 -> _feedTeaserRowItems = FeedTeaserRowItem.obj(true).nullable().list()
                    .fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // A missing feedTeaserRowItems key throws here, while a null element inside the array
            // does not.
            return GetMagazineDiscoverQuery.TeaserLists(
                feedTeaserRowItems = _feedTeaserRowItems!!
            )
        }

        /**
         * Writes the single row list, and any null rows come out as JSON nulls inside the array.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value:
        GetMagazineDiscoverQuery.TeaserLists
        ) {
            writer.name("feedTeaserRowItems")
            FeedTeaserRowItem.obj(true).nullable().list().toJson(writer, customScalarAdapters, value.feedTeaserRowItems)
        }

        private val RESPONSE_NAMES: List<String> = listOf("feedTeaserRowItems")
    }

    /**
     * Reads the fields of a row whose __typename matched MagazineBrandList. FeedTeaserRowItem
     * calls it directly, without obj, after a rewind, so it reads inside the row object that the
     * caller's buffered obj wrapper already opened.
     */
    object OnMagazineBrandList : Adapter<GetMagazineDiscoverQuery.OnMagazineBrandList> {
        /**
         * Collects id, title and brandItems from the rewound row. The row's __typename is held by
         * the caller and is not read into this object.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMagazineDiscoverQuery.OnMagazineBrandList {
            var _id: String? = null
            var _title: String? = null
            var _brandItems: List<GetMagazineDiscoverQuery.BrandItem>? = null
            loop@ while(true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
                    // Unlike the row list, brand items are not nullable per element. Each one is
                    // buffered so that BrandItem can rewind for its fragment.
                    2 -> _brandItems = BrandItem.obj(true).list().fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // If any of the three keys is missing, a NullPointerException is raised, so a brand
            // list row must carry id, title and brandItems together.
            return GetMagazineDiscoverQuery.OnMagazineBrandList(
                id = _id!!,
                title = _title!!,
                brandItems = _brandItems!!
            )
        }

        /**
         * Writes only these three fields. FeedTeaserRowItem writes the row's __typename before
         * calling this, and both go into one JSON object.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value:
        GetMagazineDiscoverQuery.OnMagazineBrandList
        ) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("title")
            StringAdapter.toJson(writer, customScalarAdapters, value.title)
            writer.name("brandItems")
            BrandItem.obj(true).list().toJson(writer, customScalarAdapters, value.brandItems)
        }

        private val RESPONSE_NAMES: List<String> = listOf("id", "title", "brandItems")
    }

    /**
     * Resolves one entry of an editorial list. It reads __typename, then fills the branch whose
     * type name equals it. The two names tested are different strings, so at most one branch is
     * set and the other stays null.
     */
    object Item : Adapter<GetMagazineDiscoverQuery.Item> {
        /**
         * Reads the same buffered object in two passes. The first pass takes only __typename.
         * After a rewind, the second pass reads the full field set through the matching branch
         * adapter.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMagazineDiscoverQuery.Item {
            var __typename: String? = null
            var _onMagazineBrand: GetMagazineDiscoverQuery.OnMagazineBrand? = null
            var _onMagazineArticle: GetMagazineDiscoverQuery.OnMagazineArticle? = null
            loop@ while(true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // Without __typename no branch can be chosen, so a missing key fails here with
            // IllegalStateException instead of producing an empty Item.
            if (__typename == null) {
                throw IllegalStateException("__typename was not found")
            }
            // possibleTypes builds a condition that is true when __typename is one of the listed
            // names. The variables and context passed along come from
            // customScalarAdapters.adapterContext. For example, __typename "MagazineBrand" enters
            // this branch and fails the next test.
            if (possibleTypes("MagazineBrand").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
                // rewind returns to the start of the object that the first pass already consumed.
                // This relies on the obj(true) buffering that OnMagazineEditorialList applies to
                // its items.
                reader.rewind()
                _onMagazineBrand = OnMagazineBrand.fromJson(reader, customScalarAdapters)
            }
            // This is tested separately rather than with else, against the same __typename. A type
            // name outside both conditions leaves both branches null and still returns an Item
            // that holds only __typename.
            if (possibleTypes("MagazineArticle").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
                reader.rewind()
                _onMagazineArticle = OnMagazineArticle.fromJson(reader, customScalarAdapters)
            }
            return GetMagazineDiscoverQuery.Item(
                __typename = __typename!!,
                onMagazineBrand = _onMagazineBrand,
                onMagazineArticle = _onMagazineArticle
            )
        }

        /**
         * Writes __typename, then lets whichever branch is non-null add its fields to the same
         * open object. A value with both branches null writes only __typename.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value:
        GetMagazineDiscoverQuery.Item
        ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            if (value.onMagazineBrand != null) {
                OnMagazineBrand.toJson(writer, customScalarAdapters, value.onMagazineBrand)
            }
            if (value.onMagazineArticle != null) {
                OnMagazineArticle.toJson(writer, customScalarAdapters, value.onMagazineArticle)
            }
        }

        /**
         * Only __typename is listed, so the first pass collects nothing else. All other keys are
         * left for the branch adapters after the rewind.
         */
        private val RESPONSE_NAMES: List<String> = listOf("__typename")
    }

    /**
     * Holds an Item that is a MagazineBrand: the type name plus the brand base fragment. Item
     * calls it after its own rewind, inside the same buffered object.
     */
    object OnMagazineBrand : Adapter<GetMagazineDiscoverQuery.OnMagazineBrand> {
        /**
         * Reads __typename again, then rewinds a second time and hands the whole object to the
         * fragment adapter.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMagazineDiscoverQuery.OnMagazineBrand {
            var __typename: String? = null
            var _magazineBrandBaseFragment: MagazineBrandBaseFragment? = null
            loop@ while(true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // This is a second rewind within the same object. The loop above has moved past the
            // start, and the fragment adapter has to begin from the first key.
            reader.rewind()
            // Delegates every brand field to the fragment adapter, so which brand fields are read
            // is defined by MagazineBrandBaseFragmentImpl_ResponseAdapter, not here.
            _magazineBrandBaseFragment = MagazineBrandBaseFragmentImpl_ResponseAdapter.MagazineBrandBaseFragment.fromJson(reader, customScalarAdapters)
            return GetMagazineDiscoverQuery.OnMagazineBrand(
                __typename = __typename!!,
                magazineBrandBaseFragment = _magazineBrandBaseFragment
            )
        }

        /**
         * Writes __typename, then the fragment's fields, into the object the caller opened.
         * Nothing here begins or ends an object.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value:
        GetMagazineDiscoverQuery.OnMagazineBrand
        ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            MagazineBrandBaseFragmentImpl_ResponseAdapter.MagazineBrandBaseFragment.toJson(writer, customScalarAdapters, value.magazineBrandBaseFragment)
        }

        private val RESPONSE_NAMES: List<String> = listOf("__typename")
    }

    /**
     * Reads one element of brandItems as __typename plus the brand teaser fragment, both taken
     * from the same buffered element.
     */
    object BrandItem : Adapter<GetMagazineDiscoverQuery.BrandItem> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMagazineDiscoverQuery.BrandItem {
            var __typename: String? = null
            var _magazineBrandTeaserFragment: MagazineBrandTeaserFragment? = null
            loop@ while(true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // Relies on the buffering that obj(true) in OnMagazineBrandList provides. That buffer
            // is what allows returning to the start of the element after the __typename pass.
            reader.rewind()
            // The fragment adapter rereads the element from its first key, so it sees __typename
            // as well as its own fields.
            _magazineBrandTeaserFragment = MagazineBrandTeaserFragmentImpl_ResponseAdapter.MagazineBrandTeaserFragment.fromJson(reader, customScalarAdapters)
            return GetMagazineDiscoverQuery.BrandItem(
                __typename = __typename!!,
                magazineBrandTeaserFragment = _magazineBrandTeaserFragment
            )
        }

        /**
         * Writes the type name, then lets the fragment adapter append its fields to the same
         * element object.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value:
        GetMagazineDiscoverQuery.BrandItem
        ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            MagazineBrandTeaserFragmentImpl_ResponseAdapter.MagazineBrandTeaserFragment.toJson(writer, customScalarAdapters, value.magazineBrandTeaserFragment)
        }

        private val RESPONSE_NAMES: List<String> = listOf("__typename")
    }

    /**
     * Reads one highlight entry as __typename plus the article teaser fragment. A JSON null entry
     * never reaches this adapter, because the nullable wrapper in EditorialHighlights returns null
     * first.
     */
    object EditorialHighlightArticleItem : Adapter<GetMagazineDiscoverQuery.EditorialHighlightArticleItem> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMagazineDiscoverQuery.EditorialHighlightArticleItem {
            var __typename: String? = null
            var _magazineArticleTeaserFragment: MagazineArticleTeaserFragment? = null
            loop@ while(true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // Returns to the start of the element, which was buffered by obj(true) in
            // EditorialHighlights, so that the fragment adapter sees every key.
            reader.rewind()
            // The same article teaser fragment adapter is shared by the random, favorites and
            // own-article lists, and by the article branch of Item.
            _magazineArticleTeaserFragment = MagazineArticleTeaserFragmentImpl_ResponseAdapter.MagazineArticleTeaserFragment.fromJson(reader, customScalarAdapters)
            return GetMagazineDiscoverQuery.EditorialHighlightArticleItem(
                __typename = __typename!!,
                magazineArticleTeaserFragment = _magazineArticleTeaserFragment
            )
        }

        /**
         * Writes the type name, then the fragment's fields into the element object opened by the
         * surrounding obj wrapper.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value:
        GetMagazineDiscoverQuery.EditorialHighlightArticleItem
        ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            MagazineArticleTeaserFragmentImpl_ResponseAdapter.MagazineArticleTeaserFragment.toJson(writer, customScalarAdapters, value.magazineArticleTeaserFragment)
        }

        private val RESPONSE_NAMES: List<String> = listOf("__typename")
    }

    /**
     * Row variant for MagazineEditorialBrandList. It follows the brand list adapter, except that
     * the elements of its item list may be null.
     */
    object OnMagazineEditorialBrandList : Adapter<GetMagazineDiscoverQuery.OnMagazineEditorialBrandList> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMagazineDiscoverQuery.OnMagazineEditorialBrandList {
            var _id: String? = null
            var _title: String? = null
            var _editorialBrandItems: List<GetMagazineDiscoverQuery.EditorialBrandItem?>? = null
            loop@ while(true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
                    // nullable comes before list, so the elements may be null while the key itself
                    // stays required. For example, [null] yields a one-element list that contains
                    // null.
                    2 -> _editorialBrandItems = EditorialBrandItem.obj(true).nullable().list().fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // Applies the same required-field rule as the other row variants: id, title and the
            // item list must all be present.
            return GetMagazineDiscoverQuery.OnMagazineEditorialBrandList(
                id = _id!!,
                title = _title!!,
                editorialBrandItems = _editorialBrandItems!!
            )
        }

        /**
         * Writes id and title, then the item list with JSON nulls kept at their positions.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value:
        GetMagazineDiscoverQuery.OnMagazineEditorialBrandList
        ) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("title")
            StringAdapter.toJson(writer, customScalarAdapters, value.title)
            writer.name("editorialBrandItems")
            EditorialBrandItem.obj(true).nullable().list().toJson(writer, customScalarAdapters, value.editorialBrandItems)
        }

        private val RESPONSE_NAMES: List<String> = listOf("id", "title", "editorialBrandItems")
    }

    /**
     * Element adapter for editorial brand rows. It uses the same brand teaser fragment adapter as
     * BrandItem, so both brand lists carry the same fragment shape.
     */
    object EditorialBrandItem : Adapter<GetMagazineDiscoverQuery.EditorialBrandItem> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMagazineDiscoverQuery.EditorialBrandItem {
            var __typename: String? = null
            var _magazineBrandTeaserFragment: MagazineBrandTeaserFragment? = null
            loop@ while(true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // Rewinds into the element buffered by OnMagazineEditorialBrandList before the
            // fragment reads it.
            reader.rewind()
            _magazineBrandTeaserFragment = MagazineBrandTeaserFragmentImpl_ResponseAdapter.MagazineBrandTeaserFragment.fromJson(reader, customScalarAdapters)
            return GetMagazineDiscoverQuery.EditorialBrandItem(
                __typename = __typename!!,
                magazineBrandTeaserFragment = _magazineBrandTeaserFragment
            )
        }

        /**
         * Writes the type name followed by the fragment's fields, matching the read order.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value:
        GetMagazineDiscoverQuery.EditorialBrandItem
        ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            MagazineBrandTeaserFragmentImpl_ResponseAdapter.MagazineBrandTeaserFragment.toJson(writer, customScalarAdapters, value.magazineBrandTeaserFragment)
        }

        private val RESPONSE_NAMES: List<String> = listOf("__typename")
    }

    /**
     * Row variant that holds a titled list of issue teasers. Its elements are not wrapped in
     * nullable, unlike the editorial brand items.
     */
    object OnMagazineLatestIssueList : Adapter<GetMagazineDiscoverQuery.OnMagazineLatestIssueList> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMagazineDiscoverQuery.OnMagazineLatestIssueList {
            var _id: String? = null
            var _title: String? = null
            var _latestIssueItems: List<GetMagazineDiscoverQuery.LatestIssueItem>? = null
            loop@ while(true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
                    // Each issue element is buffered for the rewind in LatestIssueItem. The list
                    // itself is required, like id and title.
                    2 -> _latestIssueItems = LatestIssueItem.obj(true).list().fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            return GetMagazineDiscoverQuery.OnMagazineLatestIssueList(
                id = _id!!,
                title = _title!!,
                latestIssueItems = _latestIssueItems!!
            )
        }

        /**
         * Writes id, title and the issue list in the order of RESPONSE_NAMES.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value:
        GetMagazineDiscoverQuery.OnMagazineLatestIssueList
        ) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("title")
            StringAdapter.toJson(writer, customScalarAdapters, value.title)
            writer.name("latestIssueItems")
            LatestIssueItem.obj(true).list().toJson(writer, customScalarAdapters, value.latestIssueItems)
        }

        private val RESPONSE_NAMES: List<String> = listOf("id", "title", "latestIssueItems")
    }

    /**
     * Element adapter for issue teasers. It reads __typename, rewinds, then reads the issue teaser
     * fragment.
     */
    object LatestIssueItem : Adapter<GetMagazineDiscoverQuery.LatestIssueItem> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMagazineDiscoverQuery.LatestIssueItem {
            var __typename: String? = null
            var _magazineIssueTeaserFragment: MagazineIssueTeaserFragment? = null
            loop@ while(true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // This needs the obj(true) buffering applied in OnMagazineLatestIssueList and in
            // OnMagazineMyIssuesList, both of which use this fragment shape.
            reader.rewind()
            _magazineIssueTeaserFragment = MagazineIssueTeaserFragmentImpl_ResponseAdapter.MagazineIssueTeaserFragment.fromJson(reader, customScalarAdapters)
            return GetMagazineDiscoverQuery.LatestIssueItem(
                __typename = __typename!!,
                magazineIssueTeaserFragment = _magazineIssueTeaserFragment
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value:
        GetMagazineDiscoverQuery.LatestIssueItem
        ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            MagazineIssueTeaserFragmentImpl_ResponseAdapter.MagazineIssueTeaserFragment.toJson(writer, customScalarAdapters, value.magazineIssueTeaserFragment)
        }

        private val RESPONSE_NAMES: List<String> = listOf("__typename")
    }

    /**
     * Row variant that lists article teasers. Its elements are required and buffered, and each
     * goes through RandomArticlesItem.
     */
    object OnMagazineRandomArticleList : Adapter<GetMagazineDiscoverQuery.OnMagazineRandomArticleList> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMagazineDiscoverQuery.OnMagazineRandomArticleList {
            var _id: String? = null
            var _title: String? = null
            var _randomArticlesItems: List<GetMagazineDiscoverQuery.RandomArticlesItem>? = null
            loop@ while(true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
                    // A missing randomArticlesItems key makes the assertion below throw, while an
                    // empty array yields an empty list.
                    2 -> _randomArticlesItems = RandomArticlesItem.obj(true).list().fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            return GetMagazineDiscoverQuery.OnMagazineRandomArticleList(
                id = _id!!,
                title = _title!!,
                randomArticlesItems = _randomArticlesItems!!
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value:
        GetMagazineDiscoverQuery.OnMagazineRandomArticleList
        ) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("title")
            StringAdapter.toJson(writer, customScalarAdapters, value.title)
            writer.name("randomArticlesItems")
            RandomArticlesItem.obj(true).list().toJson(writer, customScalarAdapters, value.randomArticlesItems)
        }

        private val RESPONSE_NAMES: List<String> = listOf("id", "title", "randomArticlesItems")
    }

    /**
     * Element adapter for the random article list. It reads __typename, then the article teaser
     * fragment after rewinding into the same buffered element.
     */
    object RandomArticlesItem : Adapter<GetMagazineDiscoverQuery.RandomArticlesItem> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMagazineDiscoverQuery.RandomArticlesItem {
            var __typename: String? = null
            var _magazineArticleTeaserFragment: MagazineArticleTeaserFragment? = null
            loop@ while(true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // Returns to the start of the element buffered by the enclosing obj(true), so that the
            // fragment adapter reads from the first key.
            reader.rewind()
            _magazineArticleTeaserFragment = MagazineArticleTeaserFragmentImpl_ResponseAdapter.MagazineArticleTeaserFragment.fromJson(reader, customScalarAdapters)
            return GetMagazineDiscoverQuery.RandomArticlesItem(
                __typename = __typename!!,
                magazineArticleTeaserFragment = _magazineArticleTeaserFragment
            )
        }

        /**
         * Writes the type name, then the fragment fields, into the element object.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value:
        GetMagazineDiscoverQuery.RandomArticlesItem
        ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            MagazineArticleTeaserFragmentImpl_ResponseAdapter.MagazineArticleTeaserFragment.toJson(writer, customScalarAdapters, value.magazineArticleTeaserFragment)
        }

        private val RESPONSE_NAMES: List<String> = listOf("__typename")
    }

    /**
     * Extension variant selected by the first type condition in MagazineFeedExtension. Like the
     * row variants, it requires id, title and its item list.
     */
    object OnMagazineMarcelsFavoritesList : Adapter<GetMagazineDiscoverQuery.OnMagazineMarcelsFavoritesList> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMagazineDiscoverQuery.OnMagazineMarcelsFavoritesList {
            var _id: String? = null
            var _title: String? = null
            var _marcelsArticlesItems: List<GetMagazineDiscoverQuery.MarcelsArticlesItem>? = null
            loop@ while(true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
                    // Elements are buffered and not nullable, and each is read by the element
                    // adapter below.
                    2 -> _marcelsArticlesItems = MarcelsArticlesItem.obj(true).list().fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            return GetMagazineDiscoverQuery.OnMagazineMarcelsFavoritesList(
                id = _id!!,
                title = _title!!,
                marcelsArticlesItems = _marcelsArticlesItems!!
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value:
        GetMagazineDiscoverQuery.OnMagazineMarcelsFavoritesList
        ) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("title")
            StringAdapter.toJson(writer, customScalarAdapters, value.title)
            writer.name("marcelsArticlesItems")
            MarcelsArticlesItem.obj(true).list().toJson(writer, customScalarAdapters, value.marcelsArticlesItems)
        }

        private val RESPONSE_NAMES: List<String> = listOf("id", "title", "marcelsArticlesItems")
    }

    /**
     * Element adapter for the first extension list. It reads __typename, then rewinds and reads
     * the article teaser fragment.
     */
    object MarcelsArticlesItem : Adapter<GetMagazineDiscoverQuery.MarcelsArticlesItem> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMagazineDiscoverQuery.MarcelsArticlesItem {
            var __typename: String? = null
            var _magazineArticleTeaserFragment: MagazineArticleTeaserFragment? = null
            loop@ while(true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // Relies on the obj(true) wrapping applied by the list adapter above, because that
            // buffer is what the reader rewinds into.
            reader.rewind()
            _magazineArticleTeaserFragment = MagazineArticleTeaserFragmentImpl_ResponseAdapter.MagazineArticleTeaserFragment.fromJson(reader, customScalarAdapters)
            return GetMagazineDiscoverQuery.MarcelsArticlesItem(
                __typename = __typename!!,
                magazineArticleTeaserFragment = _magazineArticleTeaserFragment
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value:
        GetMagazineDiscoverQuery.MarcelsArticlesItem
        ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            MagazineArticleTeaserFragmentImpl_ResponseAdapter.MagazineArticleTeaserFragment.toJson(writer, customScalarAdapters, value.magazineArticleTeaserFragment)
        }

        private val RESPONSE_NAMES: List<String> = listOf("__typename")
    }

    /**
     * Extension variant for MagazineMyArticlesList. It requires id, title and the article item
     * list, and fails with NullPointerException if any of them is missing.
     */
    object OnMagazineMyArticlesList : Adapter<GetMagazineDiscoverQuery.OnMagazineMyArticlesList> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMagazineDiscoverQuery.OnMagazineMyArticlesList {
            var _id: String? = null
            var _title: String? = null
            var _myArticlesItems: List<GetMagazineDiscoverQuery.MyArticlesItem>? = null
            loop@ while(true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
                    // Each article element is buffered so that MyArticlesItem can rewind into it.
                    2 -> _myArticlesItems = MyArticlesItem.obj(true).list().fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            return GetMagazineDiscoverQuery.OnMagazineMyArticlesList(
                id = _id!!,
                title = _title!!,
                myArticlesItems = _myArticlesItems!!
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value:
        GetMagazineDiscoverQuery.OnMagazineMyArticlesList
        ) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("title")
            StringAdapter.toJson(writer, customScalarAdapters, value.title)
            writer.name("myArticlesItems")
            MyArticlesItem.obj(true).list().toJson(writer, customScalarAdapters, value.myArticlesItems)
        }

        private val RESPONSE_NAMES: List<String> = listOf("id", "title", "myArticlesItems")
    }

    /**
     * Element adapter for the own-article list, sharing the article teaser fragment with the other
     * article lists.
     */
    object MyArticlesItem : Adapter<GetMagazineDiscoverQuery.MyArticlesItem> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMagazineDiscoverQuery.MyArticlesItem {
            var __typename: String? = null
            var _magazineArticleTeaserFragment: MagazineArticleTeaserFragment? = null
            loop@ while(true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // Rewinds into the buffered element so that the fragment adapter sees all of its keys,
            // including __typename.
            reader.rewind()
            _magazineArticleTeaserFragment = MagazineArticleTeaserFragmentImpl_ResponseAdapter.MagazineArticleTeaserFragment.fromJson(reader, customScalarAdapters)
            return GetMagazineDiscoverQuery.MyArticlesItem(
                __typename = __typename!!,
                magazineArticleTeaserFragment = _magazineArticleTeaserFragment
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value:
        GetMagazineDiscoverQuery.MyArticlesItem
        ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            MagazineArticleTeaserFragmentImpl_ResponseAdapter.MagazineArticleTeaserFragment.toJson(writer, customScalarAdapters, value.magazineArticleTeaserFragment)
        }

        private val RESPONSE_NAMES: List<String> = listOf("__typename")
    }

    /**
     * Extension variant for MagazineMyIssuesList, with the same required id, title and list layout
     * as the issue row variant.
     */
    object OnMagazineMyIssuesList : Adapter<GetMagazineDiscoverQuery.OnMagazineMyIssuesList> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMagazineDiscoverQuery.OnMagazineMyIssuesList {
            var _id: String? = null
            var _title: String? = null
            var _myIssuesItems: List<GetMagazineDiscoverQuery.MyIssuesItem>? = null
            loop@ while(true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
                    // Issue elements are buffered for the rewind in MyIssuesItem and are not
                    // nullable.
                    2 -> _myIssuesItems = MyIssuesItem.obj(true).list().fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            return GetMagazineDiscoverQuery.OnMagazineMyIssuesList(
                id = _id!!,
                title = _title!!,
                myIssuesItems = _myIssuesItems!!
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value:
        GetMagazineDiscoverQuery.OnMagazineMyIssuesList
        ) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("title")
            StringAdapter.toJson(writer, customScalarAdapters, value.title)
            writer.name("myIssuesItems")
            MyIssuesItem.obj(true).list().toJson(writer, customScalarAdapters, value.myIssuesItems)
        }

        private val RESPONSE_NAMES: List<String> = listOf("id", "title", "myIssuesItems")
    }

    /**
     * Element adapter for the own-issue list, reading __typename and then the issue teaser
     * fragment from the same element.
     */
    object MyIssuesItem : Adapter<GetMagazineDiscoverQuery.MyIssuesItem> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMagazineDiscoverQuery.MyIssuesItem {
            var __typename: String? = null
            var _magazineIssueTeaserFragment: MagazineIssueTeaserFragment? = null
            loop@ while(true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // Needs the obj(true) buffer from OnMagazineMyIssuesList to return to the start of the
            // element.
            reader.rewind()
            _magazineIssueTeaserFragment = MagazineIssueTeaserFragmentImpl_ResponseAdapter.MagazineIssueTeaserFragment.fromJson(reader, customScalarAdapters)
            return GetMagazineDiscoverQuery.MyIssuesItem(
                __typename = __typename!!,
                magazineIssueTeaserFragment = _magazineIssueTeaserFragment
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value:
        GetMagazineDiscoverQuery.MyIssuesItem
        ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            MagazineIssueTeaserFragmentImpl_ResponseAdapter.MagazineIssueTeaserFragment.toJson(writer, customScalarAdapters, value.magazineIssueTeaserFragment)
        }

        private val RESPONSE_NAMES: List<String> = listOf("__typename")
    }

    /**
     * Row variant for a banner rather than a list. It reads no id or title itself and passes all
     * other fields to HighlightBannerV2Impl_ResponseAdapter from the banner package.
     */
    object OnHighlightBannerV2 : Adapter<GetMagazineDiscoverQuery.OnHighlightBannerV2> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMagazineDiscoverQuery.OnHighlightBannerV2 {
            var __typename: String? = null
            var _highlightBannerV2: HighlightBannerV2? = null
            loop@ while(true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // This rewind happens inside the row object that FeedTeaserRowItem already rewound
            // once, and it returns again to the row's first key for the banner fragment.
            reader.rewind()
            _highlightBannerV2 = HighlightBannerV2Impl_ResponseAdapter.HighlightBannerV2.fromJson(reader, customScalarAdapters)
            return GetMagazineDiscoverQuery.OnHighlightBannerV2(
                __typename = __typename!!,
                highlightBannerV2 = _highlightBannerV2
            )
        }

        /**
         * Writes the row's type name again, then the banner fragment's fields, into the row object
         * opened by the list wrapper.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value:
        GetMagazineDiscoverQuery.OnHighlightBannerV2
        ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            HighlightBannerV2Impl_ResponseAdapter.HighlightBannerV2.toJson(writer, customScalarAdapters, value.highlightBannerV2)
        }

        private val RESPONSE_NAMES: List<String> = listOf("__typename")
    }

    /**
     * Dispatcher for one feed row. Six type conditions, each tested against the same __typename,
     * decide which row adapter rereads the buffered object.
     */
    object FeedTeaserRowItem : Adapter<GetMagazineDiscoverQuery.FeedTeaserRowItem> {
        /**
         * Example: for a row like
         * {"__typename":"MagazineLatestIssueList","id":"a","title":"t","latestIssueItems":[]}, the
         * loop stores the type name and then ends. Only the third condition holds, so after a
         * rewind OnMagazineLatestIssueList reads id, title and an empty list, and the other five
         * branches stay null.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMagazineDiscoverQuery.FeedTeaserRowItem {
            var __typename: String? = null
            var _onMagazineBrandList: GetMagazineDiscoverQuery.OnMagazineBrandList? = null
            var _onMagazineEditorialBrandList: GetMagazineDiscoverQuery.OnMagazineEditorialBrandList? = null
            var _onMagazineLatestIssueList: GetMagazineDiscoverQuery.OnMagazineLatestIssueList? = null
            var _onMagazineRandomArticleList: GetMagazineDiscoverQuery.OnMagazineRandomArticleList? = null
            var _onMagazineEditorialList: GetMagazineDiscoverQuery.OnMagazineEditorialList? = null
            var _onHighlightBannerV2: GetMagazineDiscoverQuery.OnHighlightBannerV2? = null
            loop@ while(true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // A row without __typename cannot be dispatched, so it fails with
            // IllegalStateException rather than becoming an empty row.
            if (__typename == null) {
                throw IllegalStateException("__typename was not found")
            }
            // Each condition compares __typename with a single name, and the six names are
            // distinct, so at most one branch is filled for a given row.
            if (possibleTypes("MagazineBrandList").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
                // Each taken branch rewinds first, because the type-name pass has already moved
                // the reader past the start of the row.
                reader.rewind()
                _onMagazineBrandList = OnMagazineBrandList.fromJson(reader, customScalarAdapters)
            }
            if (possibleTypes("MagazineEditorialBrandList").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
                reader.rewind()
                _onMagazineEditorialBrandList = OnMagazineEditorialBrandList.fromJson(reader, customScalarAdapters)
            }
            if (possibleTypes("MagazineLatestIssueList").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
                reader.rewind()
                _onMagazineLatestIssueList = OnMagazineLatestIssueList.fromJson(reader, customScalarAdapters)
            }
            if (possibleTypes("MagazineRandomArticleList").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
                reader.rewind()
                _onMagazineRandomArticleList = OnMagazineRandomArticleList.fromJson(reader, customScalarAdapters)
            }
            // Editorial lists go through OnMagazineEditorialList, whose items dispatch again
            // through Item. That gives a second level of type resolution inside this row.
            if (possibleTypes("MagazineEditorialList").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
                reader.rewind()
                _onMagazineEditorialList = OnMagazineEditorialList.fromJson(reader, customScalarAdapters)
            }
            // The banner branch is checked last, and like the others it is skipped when the name
            // does not match.
            if (possibleTypes("HighlightBannerV2").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
                reader.rewind()
                _onHighlightBannerV2 = OnHighlightBannerV2.fromJson(reader, customScalarAdapters)
            }
            // A row with a type name outside all six conditions comes back with every branch null,
            // so code that consumes these rows must handle ones it cannot recognize.
            return GetMagazineDiscoverQuery.FeedTeaserRowItem(
                __typename = __typename!!,
                onMagazineBrandList = _onMagazineBrandList,
                onMagazineEditorialBrandList = _onMagazineEditorialBrandList,
                onMagazineLatestIssueList = _onMagazineLatestIssueList,
                onMagazineRandomArticleList = _onMagazineRandomArticleList,
                onMagazineEditorialList = _onMagazineEditorialList,
                onHighlightBannerV2 = _onHighlightBannerV2
            )
        }

        /**
         * Writes __typename, then the fields of the single non-null branch into the same row
         * object. A row with no branch set writes only its type name.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value:
        GetMagazineDiscoverQuery.FeedTeaserRowItem
        ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            if (value.onMagazineBrandList != null) {
                OnMagazineBrandList.toJson(writer, customScalarAdapters, value.onMagazineBrandList)
            }
            if (value.onMagazineEditorialBrandList != null) {
                OnMagazineEditorialBrandList.toJson(writer, customScalarAdapters, value.onMagazineEditorialBrandList)
            }
            if (value.onMagazineLatestIssueList != null) {
                OnMagazineLatestIssueList.toJson(writer, customScalarAdapters, value.onMagazineLatestIssueList)
            }
            if (value.onMagazineRandomArticleList != null) {
                OnMagazineRandomArticleList.toJson(writer, customScalarAdapters, value.onMagazineRandomArticleList)
            }
            if (value.onMagazineEditorialList != null) {
                OnMagazineEditorialList.toJson(writer, customScalarAdapters, value.onMagazineEditorialList)
            }
            if (value.onHighlightBannerV2 != null) {
                OnHighlightBannerV2.toJson(writer, customScalarAdapters, value.onHighlightBannerV2)
            }
        }

        private val RESPONSE_NAMES: List<String> = listOf("__typename")
    }

    /**
     * Row variant for MagazineEditorialList. Its items are a mix of brands and articles, which are
     * told apart by Item.
     */
    object OnMagazineEditorialList : Adapter<GetMagazineDiscoverQuery.OnMagazineEditorialList> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMagazineDiscoverQuery.OnMagazineEditorialList {
            var _id: String? = null
            var _title: String? = null
            var _items: List<GetMagazineDiscoverQuery.Item?>? = null
            loop@ while(true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
                    // Items are buffered and nullable per element. Each non-null element goes
                    // through Item, which needs the buffer to rewind.
                    2 -> _items = Item.obj(true).nullable().list().fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // Requires id, title and items. A null element inside items is kept as null and does
            // not cause an error.
            return GetMagazineDiscoverQuery.OnMagazineEditorialList(
                id = _id!!,
                title = _title!!,
                items = _items!!
            )
        }

        /**
         * Writes id, title and the mixed item list, with each item written by Item.toJson or as a
         * JSON null.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value:
        GetMagazineDiscoverQuery.OnMagazineEditorialList
        ) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("title")
            StringAdapter.toJson(writer, customScalarAdapters, value.title)
            writer.name("items")
            Item.obj(true).nullable().list().toJson(writer, customScalarAdapters, value.items)
        }

        private val RESPONSE_NAMES: List<String> = listOf("id", "title", "items")
    }

    /**
     * Article branch of Item. It reads after Item's rewind and passes the remaining fields to the
     * article teaser fragment adapter.
     */
    object OnMagazineArticle : Adapter<GetMagazineDiscoverQuery.OnMagazineArticle> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMagazineDiscoverQuery.OnMagazineArticle {
            var __typename: String? = null
            var _magazineArticleTeaserFragment: MagazineArticleTeaserFragment? = null
            loop@ while(true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // Returns once more to the start of the item so that the fragment adapter reads every
            // key from the beginning.
            reader.rewind()
            _magazineArticleTeaserFragment = MagazineArticleTeaserFragmentImpl_ResponseAdapter.MagazineArticleTeaserFragment.fromJson(reader, customScalarAdapters)
            return GetMagazineDiscoverQuery.OnMagazineArticle(
                __typename = __typename!!,
                magazineArticleTeaserFragment = _magazineArticleTeaserFragment
            )
        }

        /**
         * Writes the type name and the fragment fields into the item object opened by the list
         * wrapper in OnMagazineEditorialList.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value:
        GetMagazineDiscoverQuery.OnMagazineArticle
        ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            MagazineArticleTeaserFragmentImpl_ResponseAdapter.MagazineArticleTeaserFragment.toJson(writer, customScalarAdapters, value.magazineArticleTeaserFragment)
        }

        private val RESPONSE_NAMES: List<String> = listOf("__typename")
    }

    /**
     * Dispatcher for each element of Data's magazineFeedExtension array. It has three type
     * conditions and the same two-pass, rewind-based reading as FeedTeaserRowItem.
     */
    object MagazineFeedExtension : Adapter<GetMagazineDiscoverQuery.MagazineFeedExtension> {
        /**
         * First collects __typename, then lets each matching variant reread the buffered element
         * after its own rewind.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMagazineDiscoverQuery.MagazineFeedExtension {
            var __typename: String? = null
            var _onMagazineMarcelsFavoritesList: GetMagazineDiscoverQuery.OnMagazineMarcelsFavoritesList? = null
            var _onMagazineMyArticlesList: GetMagazineDiscoverQuery.OnMagazineMyArticlesList? = null
            var _onMagazineMyIssuesList: GetMagazineDiscoverQuery.OnMagazineMyIssuesList? = null
            loop@ while(true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // An extension element without __typename fails here with IllegalStateException.
            if (__typename == null) {
                throw IllegalStateException("__typename was not found")
            }
            // The three names are distinct, so at most one of the three branches is filled. An
            // unrecognized type name leaves all three null.
            if (possibleTypes("MagazineMarcelsFavoritesList").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
                reader.rewind()
                _onMagazineMarcelsFavoritesList = OnMagazineMarcelsFavoritesList.fromJson(reader, customScalarAdapters)
            }
            if (possibleTypes("MagazineMyArticlesList").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
                reader.rewind()
                _onMagazineMyArticlesList = OnMagazineMyArticlesList.fromJson(reader, customScalarAdapters)
            }
            if (possibleTypes("MagazineMyIssuesList").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
                reader.rewind()
                _onMagazineMyIssuesList = OnMagazineMyIssuesList.fromJson(reader, customScalarAdapters)
            }
            // The variant fields stay nullable, so only __typename is guaranteed to be present on
            // the result.
            return GetMagazineDiscoverQuery.MagazineFeedExtension(
                __typename = __typename!!,
                onMagazineMarcelsFavoritesList = _onMagazineMarcelsFavoritesList,
                onMagazineMyArticlesList = _onMagazineMyArticlesList,
                onMagazineMyIssuesList = _onMagazineMyIssuesList
            )
        }

        /**
         * Writes __typename, then the fields of whichever variant is set, into the element object
         * that the obj(true).list() chain in Data opened.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value:
        GetMagazineDiscoverQuery.MagazineFeedExtension
        ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            if (value.onMagazineMarcelsFavoritesList != null) {
                OnMagazineMarcelsFavoritesList.toJson(writer, customScalarAdapters, value.onMagazineMarcelsFavoritesList)
            }
            if (value.onMagazineMyArticlesList != null) {
                OnMagazineMyArticlesList.toJson(writer, customScalarAdapters, value.onMagazineMyArticlesList)
            }
            if (value.onMagazineMyIssuesList != null) {
                OnMagazineMyIssuesList.toJson(writer, customScalarAdapters, value.onMagazineMyIssuesList)
            }
        }

        /**
         * Only the type name is read in the first pass, and the variant adapters pick up the rest
         * after the rewind.
         */
        private val RESPONSE_NAMES: List<String> = listOf("__typename")
    }
}

/*
 * Converts the JSON response of the topic-worlds search query to and from the typed
 * GetSearchTopicWorldsQuery classes. Data is the entry point: it hands the "topicWorlds" value to
 * TopicWorlds, which hands the element array to Element and the paging block to PageInfo, and
 * Element in turn hands "image" to Image. Each reader fills nullable locals in whatever order the
 * keys arrive and builds the result only after its loop ends. Each writer emits names in a fixed
 * order and relies on an obj() wrapper, or on its caller, to open and close the surrounding JSON
 * object.
 */
package de.elletec.plus.functionality.search.data.graphql.api.schema.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import de.elletec.plus.functionality.search.data.graphql.api.schema.GetSearchTopicWorldsQuery

object GetSearchTopicWorldsQuery_ResponseAdapter {
    /**
     * Reads one topic-world entry: four strings, a list of category strings and a nested image
     * object.
     */
    object Element: Adapter<GetSearchTopicWorldsQuery.Element> {
        /**
         * The position of each key in this list is the index that selectName returns, so the when
         * branches in fromJson must keep the same order.
         */
        private val elementKeys = listOf("id", "path", "title", "description", "categories", "image")
        /**
         * Writes only name/value pairs, so the object braces come from the Element.obj() wrapper
         * that TopicWorlds uses.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetSearchTopicWorldsQuery.Element) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("path")
            StringAdapter.toJson(writer, customScalarAdapters, value.path)
            writer.name("title")
            StringAdapter.toJson(writer, customScalarAdapters, value.title)
            writer.name("description")
            StringAdapter.toJson(writer, customScalarAdapters, value.description)
            writer.name("categories")
            // list() wraps the string adapter to write a JSON array, so an empty categories list
            // is written as [].
            StringAdapter.list().toJson(writer, customScalarAdapters, value.categories)
            writer.name("image")
            // obj() makes the Image adapter write its pairs inside a nested JSON object.
            Image.obj().toJson(writer, customScalarAdapters, value.image)
        }

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetSearchTopicWorldsQuery.Element {
            var id: String? = null
            var path: String? = null
            var title: String? = null
            var description: String? = null
            var categories: List<String>? = null
            var image: GetSearchTopicWorldsQuery.Image? = null
            // The loop stores each recognised key by its index and stops at the first result
            // outside 0–5, so keys may arrive in any order.
            while(true) {
                when(reader.selectName(elementKeys)) {
                    0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> path = StringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
                    3 -> description = StringAdapter.fromJson(reader, customScalarAdapters)
                    4 -> categories = StringAdapter.list().fromJson(reader, customScalarAdapters)
                    5 -> image = Image.obj().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Every field is required here: if any key was never read, its local is still null and
            // !! throws NullPointerException instead of building a partial Element.
            return GetSearchTopicWorldsQuery.Element(id = id!!, path = path!!, title = title!!, description = description!!, categories = categories!!, image = image!!)
        }
    }

    /**
     * Holds one page of results: the element list plus its paging info.
     */
    object TopicWorlds: Adapter<GetSearchTopicWorldsQuery.TopicWorlds> {
        private val topicWorldsKeys = listOf("elements", "pageInfo")
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetSearchTopicWorldsQuery.TopicWorlds) {
            writer.name("elements")
            // The adapter chain is read inside out: each element is an object (obj()), and the
            // elements together form an array (list()).
            Element.obj().list().toJson(writer, customScalarAdapters, value.elements)
            writer.name("pageInfo")
            PageInfo.obj().toJson(writer, customScalarAdapters, value.pageInfo)
        }

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetSearchTopicWorldsQuery.TopicWorlds {
            var elements: List<GetSearchTopicWorldsQuery.Element>? = null
            var pageInfo: GetSearchTopicWorldsQuery.PageInfo? = null
            while(true) {
                when(reader.selectName(topicWorldsKeys)) {
                    // An empty JSON array yields an empty list, which passes the !! check below
                    // because only a missing key leaves the local null.
                    0 -> elements = Element.obj().list().fromJson(reader, customScalarAdapters)
                    1 -> pageInfo = PageInfo.obj().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Both keys must be present; a missing "elements" or "pageInfo" throws here.
            return GetSearchTopicWorldsQuery.TopicWorlds(elements = elements!!, pageInfo = pageInfo!!)
        }
    }

    /**
     * Paging metadata: whether another page follows, and the total number of matches.
     */
    object PageInfo: Adapter<GetSearchTopicWorldsQuery.PageInfo> {
        private val pageInfoKeys = listOf("hasNextPage", "totalCount")
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetSearchTopicWorldsQuery.PageInfo) {
            writer.name("hasNextPage")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.hasNextPage)
            writer.name("totalCount")
            IntAdapter.toJson(writer, customScalarAdapters, value.totalCount)
        }

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetSearchTopicWorldsQuery.PageInfo {
            var hasNextPage: Boolean? = null
            var totalCount: Int? = null
            while(true) {
                when(reader.selectName(pageInfoKeys)) {
                    0 -> hasNextPage = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    1 -> totalCount = IntAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Unlike boxed nulls elsewhere, a missing Boolean or Int fails here instead of falling
            // back to false or 0.
            return GetSearchTopicWorldsQuery.PageInfo(hasNextPage = hasNextPage!!, totalCount = totalCount!!)
        }
    }

    /**
     * Image URLs or paths for one topic world; only "logo" may be null.
     */
    object Image: Adapter<GetSearchTopicWorldsQuery.Image> {
        private val imageKeys = listOf("logo", "landscape", "landscapeWide", "thumbnail")
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetSearchTopicWorldsQuery.Image) {
            writer.name("logo")
            // NullableStringAdapter writes JSON null when logo is null, so the key is always
            // written, with or without a value.
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.logo)
            writer.name("landscape")
            StringAdapter.toJson(writer, customScalarAdapters, value.landscape)
            writer.name("landscapeWide")
            StringAdapter.toJson(writer, customScalarAdapters, value.landscapeWide)
            writer.name("thumbnail")
            StringAdapter.toJson(writer, customScalarAdapters, value.thumbnail)
        }

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetSearchTopicWorldsQuery.Image {
            var logo: String? = null
            var landscape: String? = null
            var landscapeWide: String? = null
            var thumbnail: String? = null
            while(true) {
                when(reader.selectName(imageKeys)) {
                    // A JSON null here stays null in logo, which is why logo is the only field
                    // built below without !!.
                    0 -> logo = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> landscape = StringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> landscapeWide = StringAdapter.fromJson(reader, customScalarAdapters)
                    3 -> thumbnail = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // For example, {"logo":null,"landscape":"a","landscapeWide":"b","thumbnail":"c"}
            // builds an Image with logo null; leaving out "thumbnail" throws.
            return GetSearchTopicWorldsQuery.Image(logo = logo, landscape = landscape!!, landscapeWide = landscapeWide!!, thumbnail = thumbnail!!)
        }
    }

    /**
     * Root adapter for the query's data object, holding only the "topicWorlds" field.
     */
    object Data: Adapter<GetSearchTopicWorldsQuery.Data> {
        private val topicWorldsKeys = listOf("topicWorlds")
        /**
         * No beginObject is written here, so the caller must have opened the data object.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetSearchTopicWorldsQuery.Data) {
            writer.name("topicWorlds")
            TopicWorlds.obj().toJson(writer, customScalarAdapters, value.topicWorlds)
        }

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetSearchTopicWorldsQuery.Data {
            var topicWorlds: GetSearchTopicWorldsQuery.TopicWorlds? = null
            while(true) {
                when(reader.selectName(topicWorldsKeys)) {
                    0 -> topicWorlds = TopicWorlds.obj().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // A response without "topicWorlds" fails here rather than yielding an empty Data.
            return GetSearchTopicWorldsQuery.Data(topicWorlds = topicWorlds!!)
        }
    }
}

/*
 * Converts the paged topic-worlds search query's JSON response to and from its generated Kotlin
 * classes. Data reads the topicWorldsV2 object, and TopicWorldsV2 splits it into an elements array
 * and a pageInfo object. Each Element carries strings, a list of category strings and an Image,
 * while PageInfo holds only hasNextPage. Reading runs top-down: each adapter loops over the keys
 * it knows, hands nested objects to obj(false) and arrays to list(), then builds its class once
 * the object ends. Every field except Image.logo is required, so a missing key fails the whole
 * parse.
 */
package de.elletec.plus.functionality.search.data.graphql.api.schema.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import de.elletec.plus.functionality.search.data.graphql.api.schema.GetSearchTopicWorldsV2Query

object GetSearchTopicWorldsV2Query_ResponseAdapter {
  object Data : Adapter<GetSearchTopicWorldsV2Query.Data> {
    private val RESPONSE_NAMES: List<String> = listOf("topicWorldsV2")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetSearchTopicWorldsV2Query.Data {
      var _topicWorldsV2: GetSearchTopicWorldsV2Query.TopicWorldsV2? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _topicWorldsV2 =
              TopicWorldsV2.obj(false).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetSearchTopicWorldsV2Query.Data(
        topicWorldsV2 = _topicWorldsV2!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetSearchTopicWorldsV2Query.Data,
    ) {
      writer.name("topicWorldsV2")
      TopicWorldsV2.obj(false).toJson(writer, customScalarAdapters, value.topicWorldsV2)
    }
  }

  object TopicWorldsV2 : Adapter<GetSearchTopicWorldsV2Query.TopicWorldsV2> {
    /**
     * elements maps to index 0 and pageInfo to index 1; reordering this list without swapping the
     * when branches would send each value to the wrong adapter.
     */
    private val RESPONSE_NAMES: List<String> = listOf("elements", "pageInfo")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetSearchTopicWorldsV2Query.TopicWorldsV2 {
      var _elements: List<GetSearchTopicWorldsV2Query.Element>? = null
      var _pageInfo: GetSearchTopicWorldsV2Query.PageInfo? = null
      // The keys may arrive in either order, since each one is matched by name and held in its own
      // variable until the loop ends.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _elements = Element.obj(
              false).list().fromJson(reader, customScalarAdapters)
          1 -> _pageInfo = PageInfo.obj(false).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If the response lacks pageInfo, for example, _pageInfo stays null and the !! throws
      // NullPointerException, so no TopicWorldsV2 is returned with half its data missing.
      return GetSearchTopicWorldsV2Query.TopicWorldsV2(
        elements = _elements!!,
        pageInfo = _pageInfo!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetSearchTopicWorldsV2Query.TopicWorldsV2,
    ) {
      // Output always follows the order elements then pageInfo, whatever order the keys had when
      // read.
      writer.name("elements")
      Element.obj(false).list().toJson(writer, customScalarAdapters,
          value.elements)
      writer.name("pageInfo")
      PageInfo.obj(false).toJson(writer, customScalarAdapters, value.pageInfo)
    }
  }

  object Element : Adapter<GetSearchTopicWorldsV2Query.Element> {
    /**
     * Six names, indices 0 to 5, matched one for one to the branches of the when in fromJson.
     */
    private val RESPONSE_NAMES: List<String> = listOf("id", "path", "title", "description",
        "categories", "image")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetSearchTopicWorldsV2Query.Element {
      var _id: String? = null
      var _path: String? = null
      var _title: String? = null
      var _description: String? = null
      var _categories: List<String>? = null
      var _image: GetSearchTopicWorldsV2Query.Image? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _path = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _description = StringAdapter.fromJson(reader, customScalarAdapters)
          // categories is read through list() as strings, so an empty array gives an empty list.
          4 -> _categories =
              StringAdapter.list().fromJson(reader, customScalarAdapters)
          5 -> _image = Image.obj(false).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // All six fields are required: an element sent without image, say, makes that !! throw and
      // aborts the parse of the whole elements list.
      return GetSearchTopicWorldsV2Query.Element(
        id = _id!!,
        path = _path!!,
        title = _title!!,
        description = _description!!,
        categories = _categories!!,
        image = _image!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetSearchTopicWorldsV2Query.Element,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("path")
      StringAdapter.toJson(writer, customScalarAdapters, value.path)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("description")
      StringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("categories")
      StringAdapter.list().toJson(writer, customScalarAdapters, value.categories)
      writer.name("image")
      Image.obj(false).toJson(writer, customScalarAdapters, value.image)
    }
  }

  object Image : Adapter<GetSearchTopicWorldsV2Query.Image> {
    private val RESPONSE_NAMES: List<String> = listOf("logo", "landscape", "thumbnail")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetSearchTopicWorldsV2Query.Image {
      var _logo: String? = null
      var _landscape: String? = null
      var _thumbnail: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // logo is the one optional field here: NullableStringAdapter accepts a JSON null, and
          // the value is passed on below without !!, so an absent or null logo becomes null.
          0 -> _logo = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _landscape = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _thumbnail = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetSearchTopicWorldsV2Query.Image(
        logo = _logo,
        landscape = _landscape!!,
        thumbnail = _thumbnail!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetSearchTopicWorldsV2Query.Image,
    ) {
      writer.name("logo")
      // A null logo is written as an explicit JSON null rather than leaving the key out.
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.logo)
      writer.name("landscape")
      StringAdapter.toJson(writer, customScalarAdapters, value.landscape)
      writer.name("thumbnail")
      StringAdapter.toJson(writer, customScalarAdapters, value.thumbnail)
    }
  }

  object PageInfo : Adapter<GetSearchTopicWorldsV2Query.PageInfo> {
    private val RESPONSE_NAMES: List<String> = listOf("hasNextPage")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetSearchTopicWorldsV2Query.PageInfo {
      var _hasNextPage: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // BooleanAdapter reads a JSON true or false; the !! below makes a missing hasNextPage an
          // error rather than treating it as false.
          0 -> _hasNextPage = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetSearchTopicWorldsV2Query.PageInfo(
        hasNextPage = _hasNextPage!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetSearchTopicWorldsV2Query.PageInfo,
    ) {
      writer.name("hasNextPage")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.hasNextPage)
    }
  }
}

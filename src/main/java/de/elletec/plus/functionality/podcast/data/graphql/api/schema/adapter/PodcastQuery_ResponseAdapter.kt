/*
 * Turns the JSON data of a podcast query into PodcastQuery values and writes them back out. Data
 * reads "podcast", Podcast reads id, title and a nested categories object, Categories reads an
 * array of items, and Item reads each element, so parsing walks down the tree in that order. Each
 * fromJson loops over the names it knows, keeps the value seen for each, and builds its result
 * only when the loop ends.
 */
package de.elletec.plus.functionality.podcast.data.graphql.api.schema.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import de.elletec.plus.functionality.podcast.data.graphql.api.schema.PodcastQuery

object PodcastQuery_ResponseAdapter {
  /**
   * Item
   */
  object Item: Adapter<PodcastQuery.Item> {
    /**
     * selectName returns a name's position in this list, so the order here must match the numbered
     * branches of the when below.
     */
    private val RESPONSE_NAMES: List<String> = listOf("id", "title")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PodcastQuery.Item {
      var id: String? = null
      var title: String? = null
      // Keys may arrive in any order: for {"title":"A","id":"7"} the loop takes branch 1, then
      // branch 0, then leaves with Item(id = "7", title = "A"); a name repeated in the object
      // overwrites the earlier value.
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // A missing id throws NullPointerException here, while a missing or null title stays null.
      return PodcastQuery.Item(
        id = id!!,
        title = title
      )
    }

    /**
     * Writes only the name and value pairs, not the braces; callers wrap it with obj(), as
     * Categories does, to get a whole object.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: PodcastQuery.Item
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
    }
  }

  /**
   * Categories
   */
  object Categories: Adapter<PodcastQuery.Categories> {
    private val RESPONSE_NAMES: List<String> = listOf("items")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        PodcastQuery.Categories {
      // The list itself is required, but its elements may be null: "items": [null, {"id":"1"}]
      // gives [null, Item(id = "1", title = null)].
      var items: List<PodcastQuery.Item?>? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // list() reads the array, nullable() turns a JSON null element into null, and obj()
          // opens and closes each element object around Item.
          0 -> items = Item.obj().nullable().list().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return PodcastQuery.Categories(
        items = items!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: PodcastQuery.Categories
    ) {
      writer.name("items")
      Item.obj().nullable().list().toJson(writer, customScalarAdapters, value.items)
    }
  }

  /**
   * Podcast
   */
  object Podcast: Adapter<PodcastQuery.Podcast> {
    private val RESPONSE_NAMES: List<String> = listOf("id", "title", "categories")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        PodcastQuery.Podcast {
      var id: String? = null
      var title: String? = null
      var categories: PodcastQuery.Categories? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          // Unlike Item.title, a podcast title is read with StringAdapter, so it is required and
          // may not be null.
          1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> categories = Categories.obj().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Any of the three fields missing throws NullPointerException, so a partial podcast object
      // is rejected as a whole.
      return PodcastQuery.Podcast(
        id = id!!,
        title = title!!,
        categories = categories!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: PodcastQuery.Podcast
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("categories")
      Categories.obj().toJson(writer, customScalarAdapters, value.categories)
    }
  }

  object Data: Adapter<PodcastQuery.Data> {
    private val RESPONSE_NAMES: List<String> = listOf("podcast")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        PodcastQuery.Data {
      var podcast: PodcastQuery.Podcast? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> podcast = Podcast.obj().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return PodcastQuery.Data(
        podcast = podcast!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: PodcastQuery.Data
    ) {
      writer.name("podcast")
      Podcast.obj().toJson(writer, customScalarAdapters, value.podcast)
    }
  }
}

/*
 * Converts the JSON response of the podcasts-for-category query into the typed
 * GetPodcastsForCategoryQuery.Data tree and writes that tree back as JSON. Data holds
 * podcastCategory; its adapter reads __typename and podcasts, then rewinds so the category
 * fragment adapter can parse the same object. Podcasts reads a list of nullable items plus
 * pageInfo, and each Item rewinds in the same way for the podcast fragment. Rewinding only works
 * because the parent adapters wrap PodcastCategory and Item with obj(true), which buffers the
 * object. A missing required field throws at the !! assertions instead of producing partial data.
 */
package de.elletec.plus.functionality.podcast.data.graphql.api.schema.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

import de.elletec.plus.functionality.podcast.data.graphql.api.schema.GetPodcastsForCategoryQuery
import de.elletec.plus.functionality.podcast.data.graphql.api.schema.fragment.PodcastCategoryFragment
import de.elletec.plus.functionality.podcast.data.graphql.api.schema.fragment.PodcastCategoryFragmentImpl_ResponseAdapter
import de.elletec.plus.functionality.podcast.data.graphql.api.schema.fragment.PodcastFragment
import de.elletec.plus.functionality.podcast.data.graphql.api.schema.fragment.PodcastFragmentImpl_ResponseAdapter

object GetPodcastsForCategoryQuery_ResponseAdapter {
  object Data : Adapter<GetPodcastsForCategoryQuery.Data> {
    private val RESPONSE_NAMES: List<String> = listOf("podcastCategory")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetPodcastsForCategoryQuery.Data {
      var _podcastCategory: GetPodcastsForCategoryQuery.PodcastCategory? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the category object, which is what allows PodcastCategory.fromJson
          // to rewind the reader and parse the object a second time for its fragment.
          0 -> _podcastCategory = PodcastCategory.obj(true).fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // If the response has no podcastCategory key, the variable stays null and the !! throws
      // NullPointerException.
      return GetPodcastsForCategoryQuery.Data(
        podcastCategory = _podcastCategory!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetPodcastsForCategoryQuery.Data,
    ) {
      writer.name("podcastCategory")
      PodcastCategory.obj(true).toJson(writer, customScalarAdapters, value.podcastCategory)
    }
  }

  object PodcastCategory : Adapter<GetPodcastsForCategoryQuery.PodcastCategory> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename", "podcasts")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetPodcastsForCategoryQuery.PodcastCategory {
      var __typename: String? = null
      var _podcasts: GetPodcastsForCategoryQuery.Podcasts? = null
      while (true) {
        // Fields are read until selectName returns an index outside RESPONSE_NAMES, and the else
        // branch then ends the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _podcasts = Podcasts.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // After the loop the reader is at the end of the buffered object. rewind resets it to the
      // start, so the fragment adapter sees every field, including the ones this loop already
      // consumed.
      reader.rewind()
      val __podcastCategoryFragment: PodcastCategoryFragment = PodcastCategoryFragmentImpl_ResponseAdapter.PodcastCategoryFragment.fromJson(reader, customScalarAdapters)
      return GetPodcastsForCategoryQuery.PodcastCategory(
        __typename = __typename!!,
        podcasts = _podcasts!!,
        __podcastCategoryFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetPodcastsForCategoryQuery.PodcastCategory,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("podcasts")
      Podcasts.obj().toJson(writer, customScalarAdapters, value.podcasts)
      // The fragment adapter writes its own fields into the same JSON object after __typename and
      // podcasts, so the output is one flat object rather than a nested one.
      PodcastCategoryFragmentImpl_ResponseAdapter.PodcastCategoryFragment.toJson(writer, customScalarAdapters, value.podcastCategoryFragment)
    }
  }

  object Podcasts : Adapter<GetPodcastsForCategoryQuery.Podcasts> {
    private val RESPONSE_NAMES: List<String> = listOf("items", "pageInfo")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetPodcastsForCategoryQuery.Podcasts {
      var _items: List<GetPodcastsForCategoryQuery.Item?>? = null
      var _pageInfo: GetPodcastsForCategoryQuery.PageInfo? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // items is a non-null list whose entries may be null. A null entry stays null in the
          // list, and a non-null entry is buffered with obj(true) so Item can rewind it for
          // PodcastFragment.
          0 -> _items = Item.obj(true).nullable().list().fromJson(reader,
              customScalarAdapters)
          // pageInfo has no fragment, so plain obj() without buffering is enough.
          1 -> _pageInfo = PageInfo.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both keys are required. An empty items list is accepted, but a missing key throws at the
      // !!.
      return GetPodcastsForCategoryQuery.Podcasts(
        items = _items!!,
        pageInfo = _pageInfo!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetPodcastsForCategoryQuery.Podcasts,
    ) {
      writer.name("items")
      Item.obj(true).nullable().list().toJson(writer, customScalarAdapters,
          value.items)
      writer.name("pageInfo")
      PageInfo.obj().toJson(writer, customScalarAdapters, value.pageInfo)
    }
  }

  object Item : Adapter<GetPodcastsForCategoryQuery.Item> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetPodcastsForCategoryQuery.Item {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // This is the same replay as in PodcastCategory: __typename has already been read, and
      // rewinding lets PodcastFragment read the whole item again, __typename included.
      reader.rewind()
      val __podcastFragment: PodcastFragment = PodcastFragmentImpl_ResponseAdapter.PodcastFragment.fromJson(reader,
          customScalarAdapters)
      return GetPodcastsForCategoryQuery.Item(
        __typename = __typename!!,
        __podcastFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetPodcastsForCategoryQuery.Item,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      PodcastFragmentImpl_ResponseAdapter.PodcastFragment.toJson(writer, customScalarAdapters, value.podcastFragment)
    }
  }

  object PageInfo : Adapter<GetPodcastsForCategoryQuery.PageInfo> {
    private val RESPONSE_NAMES: List<String> = listOf("totalCount", "hasNextPage")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetPodcastsForCategoryQuery.PageInfo {
      var _totalCount: Int? = null
      var _hasNextPage: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _totalCount = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> _hasNextPage = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both fields are required. For example, {"totalCount":12,"hasNextPage":true} yields
      // PageInfo(12, true), while leaving out hasNextPage throws at the !!.
      return GetPodcastsForCategoryQuery.PageInfo(
        totalCount = _totalCount!!,
        hasNextPage = _hasNextPage!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetPodcastsForCategoryQuery.PageInfo,
    ) {
      writer.name("totalCount")
      IntAdapter.toJson(writer, customScalarAdapters, value.totalCount)
      writer.name("hasNextPage")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.hasNextPage)
    }
  }
}

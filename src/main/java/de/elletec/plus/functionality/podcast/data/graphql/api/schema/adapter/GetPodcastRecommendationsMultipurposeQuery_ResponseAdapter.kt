/*
 * Converts the JSON response of the podcast recommendations query into
 * GetPodcastRecommendationsMultipurposeQuery model objects and writes those objects back out as
 * JSON. Reading starts at Data, which descends into PodcastRecommendations, then PageInfo and a
 * list of Item entries. Each Item reads its __typename first, rewinds, and reads the same JSON
 * object again as OnMovie or OnFormat. Their watchImages object is read the same way: its
 * __typename is read first, then the shared ArtworkImages fragment reads the object again.
 * Rewinding needs a buffered reader, so every adapter that rewinds is reached only through
 * obj(true). None of these adapters opens or closes a JSON object itself; the obj wrapper does
 * that.
 */
package de.elletec.plus.functionality.podcast.data.graphql.api.schema.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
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

import de.elletec.plus.functionality.podcast.data.graphql.api.schema.GetPodcastRecommendationsMultipurposeQuery
import de.elletec.plus.functionality.podcast.data.graphql.api.schema.fragment.ArtworkImagesImpl_ResponseAdapter
import de.elletec.plus.functionality.shared.core.graphql.schema.type.Tier
import de.elletec.plus.functionality.shared.core.graphql.schema.type.adapter.Tier_ResponseAdapter

object GetPodcastRecommendationsMultipurposeQuery_ResponseAdapter {
  object OnFormat : Adapter<GetPodcastRecommendationsMultipurposeQuery.OnFormat> {
    /**
     * Each index in this list matches a branch of the when below: 0 is id and 4 is watchImages.
     * Reordering the list without changing the branches would store values in the wrong fields.
     */
    private val RESPONSE_NAMES: List<String> = listOf("id", "title", "descriptionV2", "tier", "watchImages")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetPodcastRecommendationsMultipurposeQuery.OnFormat {
      var _id: String? = null
      var _title: String? = null
      var _descriptionV2: String? = null
      var _tier: Tier? = null
      var _watchImages: GetPodcastRecommendationsMultipurposeQuery.WatchImages1? = null
      while (true) {
        // selectName yields an index into RESPONSE_NAMES for a known field. Any other result ends
        // the loop, so the object is read in a single pass whatever order its fields come in.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _descriptionV2 = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _tier = Tier_ResponseAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers this nested object because WatchImages1.fromJson calls
          // reader.rewind(), which only works on a buffered reader.
          4 -> _watchImages = WatchImages1.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing id, title, tier or watchImages causes a NullPointerException here through !!.
      // Only descriptionV2 may be absent or null.
      return GetPodcastRecommendationsMultipurposeQuery.OnFormat(
        id = _id!!,
        title = _title!!,
        descriptionV2 = _descriptionV2,
        tier = _tier!!,
        watchImages = _watchImages!!
      )
    }

    /**
     * Writes only the field names and values. The surrounding braces come from the obj wrapper, or
     * from the Item object that this is inlined into.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: GetPodcastRecommendationsMultipurposeQuery.OnFormat) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("descriptionV2")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.descriptionV2)
      writer.name("tier")
      Tier_ResponseAdapter.toJson(writer, customScalarAdapters, value.tier)
      writer.name("watchImages")
      WatchImages1.obj(true).toJson(writer, customScalarAdapters, value.watchImages)
    }
  }

  object WatchImages1 : Adapter<GetPodcastRecommendationsMultipurposeQuery.WatchImages1> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetPodcastRecommendationsMultipurposeQuery.WatchImages1 {
      // The first pass reads only __typename. Other fields are left for the fragment adapter after
      // the rewind.
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Resets the buffered reader to the start of this object so the fragment adapter can read
      // the same object again. Without this it would start where the typename loop stopped.
      reader.rewind()
      val artworkImages = ArtworkImagesImpl_ResponseAdapter.ArtworkImages.fromJson(reader, customScalarAdapters)

      return GetPodcastRecommendationsMultipurposeQuery.WatchImages1(
        __typename = __typename!!,
        artworkImages = artworkImages
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: GetPodcastRecommendationsMultipurposeQuery.WatchImages1) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields are written into the same object after __typename, not under their
      // own key, mirroring how they were read from the rewound object.
      ArtworkImagesImpl_ResponseAdapter.ArtworkImages.toJson(writer, customScalarAdapters, value.artworkImages)
    }
  }

  /**
   * Has the same fields and checks as OnFormat but builds an OnMovie. Its watchImages uses the
   * WatchImages adapter instead of WatchImages1.
   */
  object OnMovie : Adapter<GetPodcastRecommendationsMultipurposeQuery.OnMovie> {
    private val RESPONSE_NAMES: List<String> = listOf("id", "title", "descriptionV2", "tier", "watchImages")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetPodcastRecommendationsMultipurposeQuery.OnMovie {
      var _id: String? = null
      var _title: String? = null
      var _descriptionV2: String? = null
      var _tier: Tier? = null
      // This variable holds the WatchImages model type, while OnFormat uses WatchImages1. Editing
      // one of them does not change the other.
      var _watchImages: GetPodcastRecommendationsMultipurposeQuery.WatchImages? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _descriptionV2 = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _tier = Tier_ResponseAdapter.fromJson(reader, customScalarAdapters)
          4 -> _watchImages = WatchImages.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetPodcastRecommendationsMultipurposeQuery.OnMovie(
        id = _id!!,
        title = _title!!,
        descriptionV2 = _descriptionV2,
        tier = _tier!!,
        watchImages = _watchImages!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: GetPodcastRecommendationsMultipurposeQuery.OnMovie) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("descriptionV2")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.descriptionV2)
      writer.name("tier")
      Tier_ResponseAdapter.toJson(writer, customScalarAdapters, value.tier)
      writer.name("watchImages")
      WatchImages.obj(true).toJson(writer, customScalarAdapters, value.watchImages)
    }
  }

  object WatchImages : Adapter<GetPodcastRecommendationsMultipurposeQuery.WatchImages> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetPodcastRecommendationsMultipurposeQuery.WatchImages {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // As in WatchImages1, the rewind lets ArtworkImages read the whole object again from its
      // start.
      reader.rewind()
      val artworkImages = ArtworkImagesImpl_ResponseAdapter.ArtworkImages.fromJson(reader, customScalarAdapters)

      return GetPodcastRecommendationsMultipurposeQuery.WatchImages(
        __typename = __typename!!,
        artworkImages = artworkImages
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: GetPodcastRecommendationsMultipurposeQuery.WatchImages) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ArtworkImagesImpl_ResponseAdapter.ArtworkImages.toJson(writer, customScalarAdapters, value.artworkImages)
    }
  }

  /**
   * An Item is one JSON object that may carry the fields of OnMovie or OnFormat alongside
   * __typename. It is decoded in several passes over the same buffered object.
   */
  object Item : Adapter<GetPodcastRecommendationsMultipurposeQuery.Item> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetPodcastRecommendationsMultipurposeQuery.Item {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Unlike the other adapters, which fail with NullPointerException, a missing __typename
      // fails here with IllegalStateException and the message shown, before any variant is tried.
      check(__typename != null) { "__typename was not found" }

      var _onMovie: GetPodcastRecommendationsMultipurposeQuery.OnMovie? = null
      // possibleTypes("Movie").evaluate is true when __typename is Movie. For example, with
      // {"__typename":"Movie","id":"m1",...} onMovie is filled from the rewound object, the Format
      // check is false, and onFormat stays null.
      if (possibleTypes("Movie").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        _onMovie = OnMovie.fromJson(reader, customScalarAdapters)
      }
      // If __typename matches neither Movie nor Format, both variants stay null and the Item
      // carries only its __typename.
      var _onFormat: GetPodcastRecommendationsMultipurposeQuery.OnFormat? = null
      if (possibleTypes("Format").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        // A second rewind is needed because OnMovie may already have read to the end of the
        // object.
        reader.rewind()
        _onFormat = OnFormat.fromJson(reader, customScalarAdapters)
      }

      return GetPodcastRecommendationsMultipurposeQuery.Item(
        __typename = __typename,
        onMovie = _onMovie,
        onFormat = _onFormat
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: GetPodcastRecommendationsMultipurposeQuery.Item) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fields of whichever variant is present are written flat into the same object after
      // __typename. This matches how fromJson reads them.
      value.onMovie?.let { OnMovie.toJson(writer, customScalarAdapters, it) }
      value.onFormat?.let { OnFormat.toJson(writer, customScalarAdapters, it) }
    }
  }

  object PageInfo : Adapter<GetPodcastRecommendationsMultipurposeQuery.PageInfo> {
    /**
     * Both fields are required, and a missing one fails with !! below. PageInfo is wrapped with
     * obj() without buffering because it never rewinds.
     */
    private val RESPONSE_NAMES: List<String> = listOf("hasNextPage", "totalCount")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetPodcastRecommendationsMultipurposeQuery.PageInfo {
      var _hasNextPage: Boolean? = null
      var _totalCount: Int? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _hasNextPage = BooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> _totalCount = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetPodcastRecommendationsMultipurposeQuery.PageInfo(
        hasNextPage = _hasNextPage!!,
        totalCount = _totalCount!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: GetPodcastRecommendationsMultipurposeQuery.PageInfo) {
      writer.name("hasNextPage")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.hasNextPage)
      writer.name("totalCount")
      IntAdapter.toJson(writer, customScalarAdapters, value.totalCount)
    }
  }

  object PodcastRecommendations : Adapter<GetPodcastRecommendationsMultipurposeQuery.PodcastRecommendations> {
    private val RESPONSE_NAMES: List<String> = listOf("pageInfo", "rowId", "items")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetPodcastRecommendationsMultipurposeQuery.PodcastRecommendations {
      var _pageInfo: GetPodcastRecommendationsMultipurposeQuery.PageInfo? = null
      var _rowId: String? = null
      var _items: List<GetPodcastRecommendationsMultipurposeQuery.Item?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _pageInfo = PageInfo.obj().fromJson(reader, customScalarAdapters)
          1 -> _rowId = StringAdapter.fromJson(reader, customScalarAdapters)
          // Reads a JSON array of Item objects. nullable() lets a single entry be null, which
          // keeps a null placeholder in the list. obj(true) buffers each entry so Item can rewind.
          // The array itself must be present, or the !! below throws.
          2 -> _items = Item.obj(true).nullable().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // pageInfo, rowId and items are all required, so a response without any of them fails with
      // NullPointerException instead of giving a partial result.
      return GetPodcastRecommendationsMultipurposeQuery.PodcastRecommendations(
        pageInfo = _pageInfo!!,
        rowId = _rowId!!,
        items = _items!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: GetPodcastRecommendationsMultipurposeQuery.PodcastRecommendations) {
      writer.name("pageInfo")
      PageInfo.obj().toJson(writer, customScalarAdapters, value.pageInfo)
      writer.name("rowId")
      StringAdapter.toJson(writer, customScalarAdapters, value.rowId)
      writer.name("items")
      // Uses the same adapter chain as fromJson, so null list entries are written back as JSON
      // null and the list keeps its order.
      Item.obj(true).nullable().list().toJson(writer, customScalarAdapters, value.items)
    }
  }

  /**
   * Entry point for the response data object. Its single podcastRecommendations field is required,
   * and the whole nested tree is decoded through it.
   */
  object Data : Adapter<GetPodcastRecommendationsMultipurposeQuery.Data> {
    private val RESPONSE_NAMES: List<String> = listOf("podcastRecommendations")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetPodcastRecommendationsMultipurposeQuery.Data {
      var _podcastRecommendations: GetPodcastRecommendationsMultipurposeQuery.PodcastRecommendations? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _podcastRecommendations = PodcastRecommendations.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetPodcastRecommendationsMultipurposeQuery.Data(
        podcastRecommendations = _podcastRecommendations!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: GetPodcastRecommendationsMultipurposeQuery.Data) {
      writer.name("podcastRecommendations")
      // PodcastRecommendations is written through obj(), which supplies the object braces that its
      // own toJson does not write.
      PodcastRecommendations.obj().toJson(writer, customScalarAdapters, value.podcastRecommendations)
    }
  }
}

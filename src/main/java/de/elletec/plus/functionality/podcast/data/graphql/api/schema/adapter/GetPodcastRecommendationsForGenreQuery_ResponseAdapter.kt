/*
 * Converts the JSON response of the podcast-recommendations-for-genre query into its Kotlin model
 * classes and back. Data is the entry point: it reads podcastRecommendations, which holds a
 * PageInfo, a rowId and a list of Items. Each Item reads __typename first and, when that type is
 * Podcast, rewinds and reads the same object again through OnPodcast, which in turn uses Image,
 * Custom and FirstFreeEpisode. Each fromJson loops over selectName against its RESPONSE_NAMES,
 * fills nullable locals and then builds the model, forcing required fields with !! so a missing
 * required key fails there. Each toJson writes name and value pairs in the same fixed order as the
 * names list.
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
import de.elletec.plus.functionality.podcast.data.graphql.api.schema.GetPodcastRecommendationsForGenreQuery
import de.elletec.plus.functionality.shared.core.graphql.schema.type.MediaTier
import de.elletec.plus.functionality.shared.core.graphql.schema.type.adapter.MediaTier_ResponseAdapter

object GetPodcastRecommendationsForGenreQuery_ResponseAdapter {
  object Custom : Adapter<GetPodcastRecommendationsForGenreQuery.Custom> {
    /**
     * The position in this list is the index selectName returns, so "url" maps to branch 0 and
     * "altText" to branch 1; reordering the list without the when branches would store values in
     * the wrong field.
     */
    private val RESPONSE_NAMES: List<String> = listOf("url", "altText")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetPodcastRecommendationsForGenreQuery.Custom {
      var url: String? = null
      var altText: String? = null
      while (true) {
        // The loop ends in the else branch, which selectName reaches once the object has no more
        // names to match, so keys may arrive in any order.
        when (reader.selectName(RESPONSE_NAMES)) {
          // url goes through the non-null StringAdapter, while altText uses NullableStringAdapter
          // and so accepts a JSON null.
          0 -> url = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> altText = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // url!! throws when the "url" key never appeared; altText simply stays null when absent or
      // null.
      return GetPodcastRecommendationsForGenreQuery.Custom(
        url = url!!,
        altText = altText
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetPodcastRecommendationsForGenreQuery.Custom
    ) {
      // Only the fields are written here; the surrounding object braces come from the obj()
      // wrapper that callers such as Image put around this adapter.
      writer.name("url")
      StringAdapter.toJson(writer, customScalarAdapters, value.url)
      writer.name("altText")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.altText)
    }
  }

  object Data : Adapter<GetPodcastRecommendationsForGenreQuery.Data> {
    private val RESPONSE_NAMES: List<String> = listOf("podcastRecommendations")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetPodcastRecommendationsForGenreQuery.Data {
      var podcastRecommendations: GetPodcastRecommendationsForGenreQuery.PodcastRecommendations? =
          null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() opens and closes the nested JSON object around PodcastRecommendations.fromJson;
          // it has no nullable() wrapper, so a JSON null here is not accepted.
          0 -> podcastRecommendations = PodcastRecommendations.obj().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // A response without podcastRecommendations fails on this !! rather than producing an empty
      // Data.
      return GetPodcastRecommendationsForGenreQuery.Data(
        podcastRecommendations = podcastRecommendations!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetPodcastRecommendationsForGenreQuery.Data
    ) {
      writer.name("podcastRecommendations")
      PodcastRecommendations.obj().toJson(writer, customScalarAdapters, value.podcastRecommendations)
    }
  }

  object FirstFreeEpisode : Adapter<GetPodcastRecommendationsForGenreQuery.FirstFreeEpisode> {
    private val RESPONSE_NAMES: List<String> = listOf("id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetPodcastRecommendationsForGenreQuery.FirstFreeEpisode {
      var id: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // id is read as a non-null string and forced with !! below, so a FirstFreeEpisode object
          // without "id" cannot be built.
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetPodcastRecommendationsForGenreQuery.FirstFreeEpisode(
        id = id!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetPodcastRecommendationsForGenreQuery.FirstFreeEpisode
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }

  object Image : Adapter<GetPodcastRecommendationsForGenreQuery.Image> {
    private val RESPONSE_NAMES: List<String> = listOf("custom")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetPodcastRecommendationsForGenreQuery.Image {
      var custom: GetPodcastRecommendationsForGenreQuery.Custom? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // custom may be absent or JSON null and is left null in both cases, so Image never fails
          // on a missing key.
          0 -> custom = Custom.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetPodcastRecommendationsForGenreQuery.Image(
        custom = custom
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetPodcastRecommendationsForGenreQuery.Image
    ) {
      writer.name("custom")
      Custom.obj().nullable().toJson(writer, customScalarAdapters, value.custom)
    }
  }

  object Item : Adapter<GetPodcastRecommendationsForGenreQuery.Item> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetPodcastRecommendationsForGenreQuery.Item {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // check throws IllegalStateException with this message when no __typename was read, before
      // the type test below can run.
      check(__typename != null) {
        "__typename was not found"
      }

      var onPodcast: GetPodcastRecommendationsForGenreQuery.OnPodcast? = null
      // The type test matches only the Podcast type: for "Podcast" the podcast fields are read
      // into onPodcast, and for any other type name onPodcast stays null and the Item keeps only
      // __typename.
      if (possibleTypes("Podcast").evaluate(customScalarAdapters.adapterContext.variables(),
          __typename, customScalarAdapters.adapterContext, null)) {
        // Read the same object again as the Podcast fragment
        reader.rewind()
        // The rewind works because PodcastRecommendations reads each item with obj(true), which
        // buffers the object; OnPodcast then ignores __typename while matching its own names.
        onPodcast = OnPodcast.fromJson(reader, customScalarAdapters)
      }
      return GetPodcastRecommendationsForGenreQuery.Item(
        __typename = __typename,
        onPodcast = onPodcast
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetPodcastRecommendationsForGenreQuery.Item
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The podcast fields are written flat into the same object after __typename, not nested,
      // mirroring how fromJson read both from one object; with onPodcast null only __typename is
      // written.
      value.onPodcast?.let { OnPodcast.toJson(writer, customScalarAdapters, it) }
    }
  }

  object OnPodcast : Adapter<GetPodcastRecommendationsForGenreQuery.OnPodcast> {
    /**
     * Index mapping for the branches below: id 0, title 1, description 2, image 3,
     * firstFreeEpisode 4, mediaTier 5, publisher 6.
     */
    private val RESPONSE_NAMES: List<String> = listOf("id", "title", "description", "image",
        "firstFreeEpisode", "mediaTier", "publisher")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetPodcastRecommendationsForGenreQuery.OnPodcast {
      var id: String? = null
      var title: String? = null
      var description: String? = null
      var image: GetPodcastRecommendationsForGenreQuery.Image? = null
      var firstFreeEpisode: GetPodcastRecommendationsForGenreQuery.FirstFreeEpisode? = null
      var mediaTier: MediaTier? = null
      var publisher: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> description = StringAdapter.fromJson(reader, customScalarAdapters)
          // image and firstFreeEpisode are nested objects that may be JSON null, hence obj()
          // wrapped in nullable().
          3 -> image = Image.obj().nullable().fromJson(reader, customScalarAdapters)
          4 -> firstFreeEpisode = FirstFreeEpisode.obj().nullable().fromJson(reader,
              customScalarAdapters)
          // mediaTier has no nullable() wrapper, so a JSON null is not expected, and a missing key
          // fails on !! below.
          5 -> mediaTier = MediaTier_ResponseAdapter.fromJson(reader, customScalarAdapters)
          6 -> publisher = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // id, title, description and mediaTier are required and forced; image, firstFreeEpisode and
      // publisher may stay null.
      return GetPodcastRecommendationsForGenreQuery.OnPodcast(
        id = id!!,
        title = title!!,
        description = description!!,
        image = image,
        firstFreeEpisode = firstFreeEpisode,
        mediaTier = mediaTier!!,
        publisher = publisher
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetPodcastRecommendationsForGenreQuery.OnPodcast
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("description")
      StringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("image")
      Image.obj().nullable().toJson(writer, customScalarAdapters, value.image)
      writer.name("firstFreeEpisode")
      FirstFreeEpisode.obj().nullable().toJson(writer, customScalarAdapters,
          value.firstFreeEpisode)
      writer.name("mediaTier")
      MediaTier_ResponseAdapter.toJson(writer, customScalarAdapters, value.mediaTier)
      writer.name("publisher")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.publisher)
    }
  }

  object PageInfo : Adapter<GetPodcastRecommendationsForGenreQuery.PageInfo> {
    private val RESPONSE_NAMES: List<String> = listOf("hasNextPage", "totalCount")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetPodcastRecommendationsForGenreQuery.PageInfo {
      var hasNextPage: Boolean? = null
      var totalCount: Int? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Both paging values are required: a pageInfo lacking hasNextPage or totalCount fails on
          // the !! below.
          0 -> hasNextPage = BooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> totalCount = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetPodcastRecommendationsForGenreQuery.PageInfo(
        hasNextPage = hasNextPage!!,
        totalCount = totalCount!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetPodcastRecommendationsForGenreQuery.PageInfo
    ) {
      writer.name("hasNextPage")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.hasNextPage)
      writer.name("totalCount")
      IntAdapter.toJson(writer, customScalarAdapters, value.totalCount)
    }
  }

  object PodcastRecommendations :
      Adapter<GetPodcastRecommendationsForGenreQuery.PodcastRecommendations> {
    /**
     * Index mapping: pageInfo 0, rowId 1, items 2.
     */
    private val RESPONSE_NAMES: List<String> = listOf("pageInfo", "rowId", "items")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetPodcastRecommendationsForGenreQuery.PodcastRecommendations {
      var pageInfo: GetPodcastRecommendationsForGenreQuery.PageInfo? = null
      var rowId: String? = null
      var items: List<GetPodcastRecommendationsForGenreQuery.Item?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> pageInfo = PageInfo.obj().fromJson(reader, customScalarAdapters)
          1 -> rowId = StringAdapter.fromJson(reader, customScalarAdapters)
          // list() reads the JSON array, nullable() lets single entries be null, and obj(true)
          // buffers each entry so Item.fromJson can rewind; an array such as [{...}, null] yields
          // a list of two with a null second element.
          2 -> items = Item.obj(true).nullable().list().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // pageInfo, rowId and the items list itself are required, although entries inside items may
      // be null.
      return GetPodcastRecommendationsForGenreQuery.PodcastRecommendations(
        pageInfo = pageInfo!!,
        rowId = rowId!!,
        items = items!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetPodcastRecommendationsForGenreQuery.PodcastRecommendations
    ) {
      writer.name("pageInfo")
      PageInfo.obj().toJson(writer, customScalarAdapters, value.pageInfo)
      writer.name("rowId")
      StringAdapter.toJson(writer, customScalarAdapters, value.rowId)
      writer.name("items")
      // The same adapter chain is used for writing, so null entries in items are written back as
      // JSON null at their positions.
      Item.obj(true).nullable().list().toJson(writer, customScalarAdapters, value.items)
    }
  }
}

/*
 * Turns the JSON response of the podcast-details GraphQL query into GetPodcastDetailsQuery model
 * objects, and writes those objects back to JSON. Data reads the root "podcast" object through
 * Podcast, which in turn hands each nested object to its own adapter: Categories, Image, Episodes,
 * PageInfo, Item, Item1 and FirstFreeEpisode. Podcast, Item1 and FirstFreeEpisode first read their
 * own fields, then rewind the reader and give the same JSON object to a fragment adapter. That
 * rewind only works because their callers wrap them with obj(true). Each toJson writes the keys in
 * a fixed order, ending with any fragment fields.
 */
package de.elletec.plus.functionality.podcast.data.graphql.api.schema.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import de.elletec.plus.functionality.podcast.data.graphql.api.schema.GetPodcastDetailsQuery
import de.elletec.plus.functionality.podcast.data.graphql.api.schema.fragment.EpisodeImpl_ResponseAdapter
import de.elletec.plus.functionality.podcast.data.graphql.api.schema.fragment.ExclusiveEpisodesImpl_ResponseAdapter
import de.elletec.plus.functionality.shared.core.graphql.schema.type.MediaTier
import de.elletec.plus.functionality.shared.core.graphql.schema.type.MediaType
import de.elletec.plus.functionality.shared.core.graphql.schema.type.PodcastEpisodeOrder
import de.elletec.plus.functionality.shared.core.graphql.schema.type.adapter.MediaTier_ResponseAdapter
import de.elletec.plus.functionality.shared.core.graphql.schema.type.adapter.MediaType_ResponseAdapter
import de.elletec.plus.functionality.shared.core.graphql.schema.type.adapter.PodcastEpisodeOrder_ResponseAdapter

/**
 * Each nested adapter reads and writes one object level of the response, and the nested adapters
 * refer to one another by name.
 */
object GetPodcastDetailsQuery_ResponseAdapter {

  object Data : Adapter<GetPodcastDetailsQuery.Data> {
    /**
     * selectName returns an index into this list, and each index is matched to a branch in the
     * when below, so the list order and the branch numbers must change together.
     */
    private val RESPONSE_NAMES: List<String> = listOf("podcast")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetPodcastDetailsQuery.Data {
      var podcast: GetPodcastDetailsQuery.Podcast? = null

      // Keys are read in whatever order they arrive, and any result that matches no branch ends
      // the loop. A key that never appears leaves its variable null.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the podcast object, which lets Podcast.fromJson rewind and read the
          // same object a second time for the exclusive-episodes fragment.
          0 -> podcast = Podcast.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // podcast is required, so a response without it fails here on the null check rather than
      // producing a Data object.
      return GetPodcastDetailsQuery.Data(
        podcast = podcast!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetPodcastDetailsQuery.Data
    ) {
      // The key is written first, then the wrapped adapter writes the nested object's braces and
      // fields.
      writer.name("podcast")
      Podcast.obj(true).toJson(writer, customScalarAdapters, value.podcast)
    }
  }

  /**
   * Holds only the category list, and the list itself is required.
   */
  object Categories : Adapter<GetPodcastDetailsQuery.Categories> {
    private val RESPONSE_NAMES: List<String> = listOf("items")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetPodcastDetailsQuery.Categories {
      var items: List<GetPodcastDetailsQuery.Item?>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The list may contain nulls. For example, [{...}, null] becomes a two-element list
          // whose second entry is null, while a missing "items" key fails at the null check below.
          0 -> items = Item.obj().nullable().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetPodcastDetailsQuery.Categories(
        items = items!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetPodcastDetailsQuery.Categories
    ) {
      writer.name("items")
      Item.obj().nullable().list().toJson(writer, customScalarAdapters, value.items)
    }
  }

  /**
   * Reads the main podcast object, including the fields that come from the exclusive-episodes
   * fragment.
   */
  object Podcast : Adapter<GetPodcastDetailsQuery.Podcast> {
    /**
     * The positions 0 to 14 here match the when branches in fromJson one for one.
     */
    private val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
      "id",
      "description",
      "categories",
      "getsNotified",
      "numberOfEpisodes",
      "publisher",
      "title",
      "type",
      "mediaTier",
      "canonicalUrl",
      "episodeOrder",
      "image",
      "episodes",
      "firstFreeEpisode"
    )
    /**
     * Runs in two passes over the same JSON object: first the named fields, then a rewind so the
     * fragment adapter can read the fragment's fields.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetPodcastDetailsQuery.Podcast {
      var __typename: String? = null
      var id: String? = null
      var description: String? = null
      var categories: GetPodcastDetailsQuery.Categories? = null
      var getsNotified: Boolean? = null
      var numberOfEpisodes: Int? = null
      var publisher: String? = null
      var title: String? = null
      var type: MediaType? = null
      var mediaTier: MediaTier? = null
      var canonicalUrl: String? = null
      var episodeOrder: PodcastEpisodeOrder? = null
      var image: GetPodcastDetailsQuery.Image? = null
      var episodes: GetPodcastDetailsQuery.Episodes? = null
      var firstFreeEpisode: GetPodcastDetailsQuery.FirstFreeEpisode? = null
      // Each branch uses the adapter that matches the field's nullability. The String, Int and
      // enum adapters are used for required fields, and the Nullable adapters let a JSON null
      // through.
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> description = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> categories = Categories.obj().fromJson(reader, customScalarAdapters)
          // getsNotified and publisher use nullable adapters and are passed on as null-able, so an
          // absent or null value is allowed.
          4 -> getsNotified = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          5 -> numberOfEpisodes = IntAdapter.fromJson(reader, customScalarAdapters)
          6 -> publisher = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          7 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          8 -> type = MediaType_ResponseAdapter.fromJson(reader, customScalarAdapters)
          9 -> mediaTier = MediaTier_ResponseAdapter.fromJson(reader, customScalarAdapters)
          10 -> canonicalUrl = StringAdapter.fromJson(reader, customScalarAdapters)
          11 -> episodeOrder = PodcastEpisodeOrder_ResponseAdapter.fromJson(reader, customScalarAdapters)
          // image can be null as a whole, and its inner custom value can also be null.
          12 -> image = Image.obj().nullable().fromJson(reader, customScalarAdapters)
          13 -> episodes = Episodes.obj().fromJson(reader, customScalarAdapters)
          // Like Podcast itself, FirstFreeEpisode is buffered with obj(true) because its fromJson
          // rewinds. The nullable() wrapper lets the field be null.
          14 -> firstFreeEpisode = FirstFreeEpisode.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Moves the reader back to the start of this podcast object, because the loop above has
      // already consumed it. This needs the buffering set up by Data's obj(true).
      reader.rewind()
      // The fragment adapter reads its own fields from the same object and returns a separate
      // value, which is stored as exclusiveEpisodes.
      val exclusiveEpisodes = ExclusiveEpisodesImpl_ResponseAdapter.ExclusiveEpisodes.fromJson(
        reader, customScalarAdapters)
      // Every non-null-asserted field must have been read, or construction throws. getsNotified,
      // publisher, image and firstFreeEpisode may stay null.
      return GetPodcastDetailsQuery.Podcast(
        __typename = __typename!!,
        id = id!!,
        description = description!!,
        categories = categories!!,
        getsNotified = getsNotified,
        numberOfEpisodes = numberOfEpisodes!!,
        publisher = publisher,
        title = title!!,
        type = type!!,
        mediaTier = mediaTier!!,
        canonicalUrl = canonicalUrl!!,
        episodeOrder = episodeOrder!!,
        image = image,
        episodes = episodes!!,
        firstFreeEpisode = firstFreeEpisode,
        exclusiveEpisodes = exclusiveEpisodes
      )
    }

    /**
     * Writes every field under its key, in the same order as RESPONSE_NAMES, and then lets the
     * fragment add its fields to the same open object.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetPodcastDetailsQuery.Podcast
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("description")
      StringAdapter.toJson(writer, customScalarAdapters, value.description)

      writer.name("categories")
      Categories.obj().toJson(writer, customScalarAdapters, value.categories)

      writer.name("getsNotified")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.getsNotified)

      writer.name("numberOfEpisodes")
      IntAdapter.toJson(writer, customScalarAdapters, value.numberOfEpisodes)

      writer.name("publisher")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.publisher)

      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)

      writer.name("type")
      MediaType_ResponseAdapter.toJson(writer, customScalarAdapters, value.type)

      writer.name("mediaTier")
      MediaTier_ResponseAdapter.toJson(writer, customScalarAdapters, value.mediaTier)

      writer.name("canonicalUrl")
      StringAdapter.toJson(writer, customScalarAdapters, value.canonicalUrl)

      writer.name("episodeOrder")
      PodcastEpisodeOrder_ResponseAdapter.toJson(writer, customScalarAdapters, value.episodeOrder)

      writer.name("image")
      Image.obj().nullable().toJson(writer, customScalarAdapters, value.image)

      writer.name("episodes")
      Episodes.obj().toJson(writer, customScalarAdapters, value.episodes)

      writer.name("firstFreeEpisode")
      FirstFreeEpisode.obj(true).nullable().toJson(writer, customScalarAdapters, value.firstFreeEpisode)

      // No name() call comes before this, because the fragment writes its fields directly into the
      // podcast object instead of a nested key.
      ExclusiveEpisodesImpl_ResponseAdapter.ExclusiveEpisodes.toJson(writer, customScalarAdapters, value.exclusiveEpisodes)
    }
  }

  /**
   * Reads an image's custom data, in which the alternative text is optional and the URL is
   * required.
   */
  object Custom : Adapter<GetPodcastDetailsQuery.Custom> {
    private val RESPONSE_NAMES: List<String> = listOf("altText", "url")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetPodcastDetailsQuery.Custom {
      var altText: String? = null
      var url: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> altText = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> url = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // If "altText" is missing or null it stays null, but a missing "url" throws at the null
      // check.
      return GetPodcastDetailsQuery.Custom(
        altText = altText,
        url = url!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetPodcastDetailsQuery.Custom
    ) {
      writer.name("altText")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.altText)

      writer.name("url")
      StringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  /**
   * Reads one page of the podcast's episodes: the paging info together with the items on that
   * page.
   */
  object Episodes : Adapter<GetPodcastDetailsQuery.Episodes> {
    private val RESPONSE_NAMES: List<String> = listOf("pageInfo", "items")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetPodcastDetailsQuery.Episodes {
      var pageInfo: GetPodcastDetailsQuery.PageInfo? = null
      var items: List<GetPodcastDetailsQuery.Item1?>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> pageInfo = PageInfo.obj().fromJson(reader, customScalarAdapters)
          // Each list entry is buffered with obj(true) because Item1 rewinds, and nullable() lets
          // individual entries be null, so [{...}, null] gives a list of two with null second.
          1 -> items = Item1.obj(true).nullable().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Both pageInfo and items are required here.
      return GetPodcastDetailsQuery.Episodes(
        pageInfo = pageInfo!!,
        items = items!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetPodcastDetailsQuery.Episodes
    ) {
      writer.name("pageInfo")
      PageInfo.obj().toJson(writer, customScalarAdapters, value.pageInfo)

      writer.name("items")
      Item1.obj(true).nullable().list().toJson(writer, customScalarAdapters, value.items)
    }
  }

  /**
   * Wraps the optional custom image data, and the wrapper itself is optional on Podcast.
   */
  object Image : Adapter<GetPodcastDetailsQuery.Image> {
    private val RESPONSE_NAMES: List<String> = listOf("custom")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetPodcastDetailsQuery.Image {
      var custom: GetPodcastDetailsQuery.Custom? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> custom = Custom.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A response of {"custom": null} gives Image(custom = null) instead of failing.
      return GetPodcastDetailsQuery.Image(
        custom = custom
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetPodcastDetailsQuery.Image
    ) {
      writer.name("custom")
      Custom.obj().nullable().toJson(writer, customScalarAdapters, value.custom)
    }
  }

  /**
   * One episode list entry: its __typename, plus the episode fragment read from the same object.
   */
  object Item1 : Adapter<GetPodcastDetailsQuery.Item1> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetPodcastDetailsQuery.Item1 {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Goes back to the start of the entry so the episode fragment adapter can read its fields,
      // which only works because Episodes wraps Item1 with obj(true).
      reader.rewind()
      val episode = EpisodeImpl_ResponseAdapter.Episode.fromJson(reader, customScalarAdapters)

      // __typename is required, and the episode value is whatever the fragment adapter returned.
      return GetPodcastDetailsQuery.Item1(
        __typename = __typename!!,
        episode = episode
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetPodcastDetailsQuery.Item1
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The fragment writes its fields into the same entry object, after __typename, without a key
      // of its own.
      EpisodeImpl_ResponseAdapter.Episode.toJson(writer, customScalarAdapters, value.episode)
    }
  }

  /**
   * Reads exactly like Item1 but produces a FirstFreeEpisode. Podcast wraps it with
   * obj(true).nullable() so that the rewind below works.
   */
  object FirstFreeEpisode : Adapter<GetPodcastDetailsQuery.FirstFreeEpisode> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetPodcastDetailsQuery.FirstFreeEpisode {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewinds to the start of this object so the episode fragment adapter can read it again.
      reader.rewind()
      val episode = EpisodeImpl_ResponseAdapter.Episode.fromJson(reader, customScalarAdapters)

      return GetPodcastDetailsQuery.FirstFreeEpisode(
        __typename = __typename!!,
        episode = episode
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetPodcastDetailsQuery.FirstFreeEpisode
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      EpisodeImpl_ResponseAdapter.Episode.toJson(writer, customScalarAdapters, value.episode)
    }
  }

  /**
   * Reads the paging info of the episode list, in which both fields are required.
   */
  object PageInfo : Adapter<GetPodcastDetailsQuery.PageInfo> {
    private val RESPONSE_NAMES: List<String> = listOf("hasNextPage", "totalCount")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetPodcastDetailsQuery.PageInfo {
      var hasNextPage: Boolean? = null
      var totalCount: Int? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> hasNextPage = BooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> totalCount = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // For example, {"hasNextPage": true, "totalCount": 42} gives PageInfo(true, 42), and a
      // missing key throws at its null check.
      return GetPodcastDetailsQuery.PageInfo(
        hasNextPage = hasNextPage!!,
        totalCount = totalCount!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetPodcastDetailsQuery.PageInfo
    ) {
      writer.name("hasNextPage")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.hasNextPage)

      writer.name("totalCount")
      IntAdapter.toJson(writer, customScalarAdapters, value.totalCount)
    }
  }

  /**
   * Reads one category entry, in which id and orderWeight are required and the three text fields
   * are optional.
   */
  object Item : Adapter<GetPodcastDetailsQuery.Item> {
    private val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "title",
      "canonicalPath",
      "canonicalUrl",
      "orderWeight"
    )
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetPodcastDetailsQuery.Item {
      var id: String? = null
      var title: String? = null
      var canonicalPath: String? = null
      var canonicalUrl: String? = null
      var orderWeight: Int? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> canonicalPath = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> canonicalUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> orderWeight = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // For example, {"id": "a", "orderWeight": 3} with no other keys gives Item("a", null, null,
      // null, 3).
      return GetPodcastDetailsQuery.Item(
        id = id!!,
        title = title,
        canonicalPath = canonicalPath,
        canonicalUrl = canonicalUrl,
        orderWeight = orderWeight!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetPodcastDetailsQuery.Item
    ) {
      // Written in the order of RESPONSE_NAMES. The nullable fields are written as JSON null when
      // they are absent.
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)

      writer.name("canonicalPath")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.canonicalPath)

      writer.name("canonicalUrl")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.canonicalUrl)

      writer.name("orderWeight")
      IntAdapter.toJson(writer, customScalarAdapters, value.orderWeight)
    }
  }
}

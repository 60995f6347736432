/*
 * Converts the JSON response of a topic-world lookup by path into the nested result types of
 * TopicWorldMetaAndContentByPathV2Query, and writes those types back to JSON. Data is the entry
 * point: it reads topicWorldByPathV2, which reads the header image and the content, whose elements
 * and items branch on __typename into fragment holders. Each nested adapter reads fields inside an
 * object its caller has already opened, usually through obj(), and collects them into nullable
 * locals before building the immutable result. Polymorphic adapters rewind a buffered reader so
 * that each matching fragment can reread the same object from its first field.
 */
package de.elletec.plus.functionality.core.topicworld.data.graphql.api.schema.adapter

import com.apollographql.apollo3.adapter.KotlinxInstantAdapter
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

import de.elletec.plus.functionality.core.banner.data.graphql.api.schema.fragment.HighlightBannerV2Impl_ResponseAdapter
import de.elletec.plus.functionality.core.topicworld.data.graphql.api.schema.TopicWorldMetaAndContentByPathV2Query
import de.elletec.plus.functionality.shared.core.graphql.schema.type.ChannelType
import de.elletec.plus.functionality.shared.core.graphql.schema.type.MediaTier
import de.elletec.plus.functionality.shared.core.graphql.schema.type.adapter.ChannelType_ResponseAdapter
import de.elletec.plus.functionality.shared.core.graphql.schema.type.adapter.MediaTier_ResponseAdapter
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserExternalImpl_ResponseAdapter
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserFormatBasicImpl_ResponseAdapter
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserFormatEpisodeImpl_ResponseAdapter
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserMovieImpl_ResponseAdapter
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserTopicWorldV2Impl_ResponseAdapter

import kotlinx.datetime.Instant

/**
 * Holds one adapter object per result type. The adapters keep no mutable state, only a fixed
 * RESPONSE_NAMES list, so one instance serves every parse and every write. The adapters refer to
 * each other by name and form a tree rooted at Data: for example, TopicWorldByPathV2 calls Image
 * and Content, and Content calls Element.
 */
object TopicWorldMetaAndContentByPathV2Query_ResponseAdapter {
  /**
   * Reads the artist of a music album, as reached through OnMusicAlbum.artist. Name is required,
   * so an artist object without a name key fails at the !! below.
   */
  object Artist : Adapter<TopicWorldMetaAndContentByPathV2Query.Artist> {
    /**
     * Position in this list is the branch number that selectName returns, so "name" is 0. The when
     * below must use the same numbering.
     */
    private val RESPONSE_NAMES: List<String> = listOf("name")

    /**
     * Loops until selectName reports no further listed name and assigns each recognised field. If
     * a name appears twice, the later value overwrites the earlier one, so the last occurrence
     * wins.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TopicWorldMetaAndContentByPathV2Query.Artist {
      var name: String? = null
      while(true) {
        // Any result other than 0 breaks the loop, including the one selectName gives when the
        // object holds no more names. The enclosing obj() wrapper then closes the object.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The !! turns a missing name key into a NullPointerException instead of an Artist whose
      // name is null.
      return TopicWorldMetaAndContentByPathV2Query.Artist(
        name = name!!
      )
    }

    /**
     * Writes only the key and its value. The surrounding begin and end of the object come from the
     * obj() wrapper that callers use, such as Artist.obj() in OnMusicAlbum.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TopicWorldMetaAndContentByPathV2Query.Artist) {
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
  }

  /**
   * Reads the landscape artwork of a live event. Nothing here is required, so an empty object
   * yields ArtworkLandscape(url = null).
   */
  object ArtworkLandscape : Adapter<TopicWorldMetaAndContentByPathV2Query.ArtworkLandscape> {
    private val RESPONSE_NAMES: List<String> = listOf("url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TopicWorldMetaAndContentByPathV2Query.ArtworkLandscape {
      var url: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // NullableStringAdapter maps a JSON null to a null url instead of demanding a string.
          0 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // There is no !! here, so a missing url key and an explicit null both end as url = null.
      return TopicWorldMetaAndContentByPathV2Query.ArtworkLandscape(
        url = url
      )
    }

    /**
     * The url key is written even when the value is null, as a JSON null. A round trip therefore
     * turns a missing url key into an explicit null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TopicWorldMetaAndContentByPathV2Query.ArtworkLandscape) {
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  /**
   * Has the same shape and null handling as ArtworkLandscape, but is a separate result type for
   * the portrait slot of LiveEventImages.
   */
  object ArtworkPortrait : Adapter<TopicWorldMetaAndContentByPathV2Query.ArtworkPortrait> {
    private val RESPONSE_NAMES: List<String> = listOf("url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TopicWorldMetaAndContentByPathV2Query.ArtworkPortrait {
      var url: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A null or absent url leaves the portrait artwork empty without failing the enclosing
          // live event.
          0 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return TopicWorldMetaAndContentByPathV2Query.ArtworkPortrait(
        url = url
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TopicWorldMetaAndContentByPathV2Query.ArtworkPortrait) {
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  /**
   * Reads one entry of OnDeezerAudiobook.authors. Name must be present, otherwise the whole
   * audiobook item fails to parse.
   */
  object Author : Adapter<TopicWorldMetaAndContentByPathV2Query.Author> {
    private val RESPONSE_NAMES: List<String> = listOf("name")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TopicWorldMetaAndContentByPathV2Query.Author {
      var name: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing name key makes the !! throw, which aborts the author list and the item that
      // contains it.
      return TopicWorldMetaAndContentByPathV2Query.Author(
        name = name!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TopicWorldMetaAndContentByPathV2Query.Author) {
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
  }

  /**
   * Reads the optional bookshelf of an audiobook item. When the bookshelf object itself is
   * present, purchased inside it is required.
   */
  object Bookshelf : Adapter<TopicWorldMetaAndContentByPathV2Query.Bookshelf> {
    private val RESPONSE_NAMES: List<String> = listOf("purchased")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TopicWorldMetaAndContentByPathV2Query.Bookshelf {
      var purchased: Boolean? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // BooleanAdapter reads the JSON true or false into purchased.
          0 -> purchased = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Example: {"purchased": true} gives Bookshelf(purchased = true). An empty object {} fails
      // here at purchased!!.
      return TopicWorldMetaAndContentByPathV2Query.Bookshelf(
        purchased = purchased!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TopicWorldMetaAndContentByPathV2Query.Bookshelf) {
      writer.name("purchased")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.purchased)
    }
  }

  /**
   * Brand of the issue that a magazine article belongs to, reached through
   * OnMagazineArticle.issue.brand. Brand1 below has the same single required name but serves
   * OnMagazineIssue.brand.
   */
  object Brand : Adapter<TopicWorldMetaAndContentByPathV2Query.Brand> {
    private val RESPONSE_NAMES: List<String> = listOf("name")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TopicWorldMetaAndContentByPathV2Query.Brand {
      var name: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A brand without a name key fails here, and with it the issue and the whole article item.
      return TopicWorldMetaAndContentByPathV2Query.Brand(
        name = name!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TopicWorldMetaAndContentByPathV2Query.Brand) {
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
  }

  /**
   * Brand of a magazine issue item. Its layout matches Brand, but it builds a separate result
   * type.
   */
  object Brand1 : Adapter<TopicWorldMetaAndContentByPathV2Query.Brand1> {
    private val RESPONSE_NAMES: List<String> = listOf("name")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TopicWorldMetaAndContentByPathV2Query.Brand1 {
      var name: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return TopicWorldMetaAndContentByPathV2Query.Brand1(
        name = name!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TopicWorldMetaAndContentByPathV2Query.Brand1) {
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
  }

  /**
   * Reads the categories of a podcast item. It has a single required items array whose entries may
   * each be null.
   */
  object Categories : Adapter<TopicWorldMetaAndContentByPathV2Query.Categories> {
    private val RESPONSE_NAMES: List<String> = listOf("items")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TopicWorldMetaAndContentByPathV2Query.Categories {
      var items: List<TopicWorldMetaAndContentByPathV2Query.Item1?>? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The wrapper order matters. obj().nullable().list() reads an array whose entries are
          // each either null or an object. For example, [null, {"title":"News"}] gives [null,
          // Item1(title = "News")].
          0 -> items = Item1.obj().nullable().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The !! requires the items key to be present. An empty array is accepted and gives an empty
      // list.
      return TopicWorldMetaAndContentByPathV2Query.Categories(
        items = items!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TopicWorldMetaAndContentByPathV2Query.Categories) {
      writer.name("items")
      // The same wrapper chain is used for writing, so null entries are written back as JSON nulls
      // in their positions.
      Item1.obj().nullable().list().toJson(writer, customScalarAdapters, value.items)
    }
  }

  /**
   * Has the same structure as Categories but with Item2 entries. It is used by Podcast, the parent
   * podcast of a podcast episode.
   */
  object Categories1 : Adapter<TopicWorldMetaAndContentByPathV2Query.Categories1> {
    private val RESPONSE_NAMES: List<String> = listOf("items")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TopicWorldMetaAndContentByPathV2Query.Categories1 {
      var items: List<TopicWorldMetaAndContentByPathV2Query.Item2?>? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Entries may be null, as in Categories. The array itself must be present because of the
          // !! below.
          0 -> items = Item2.obj().nullable().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return TopicWorldMetaAndContentByPathV2Query.Categories1(
        items = items!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TopicWorldMetaAndContentByPathV2Query.Categories1) {
      writer.name("items")
      Item2.obj().nullable().list().toJson(writer, customScalarAdapters, value.items)
    }
  }

  /**
   * Reads the content block of the topic world. It has a required array of elements, each of which
   * is a polymorphic object told apart by __typename.
   */
  object Content : Adapter<TopicWorldMetaAndContentByPathV2Query.Content> {
    private val RESPONSE_NAMES: List<String> = listOf("elements")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TopicWorldMetaAndContentByPathV2Query.Content {
      var elements: List<TopicWorldMetaAndContentByPathV2Query.Element>? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers each element before Element.fromJson runs. This lets Element call
          // reader.rewind() and replay the object for every fragment whose type condition holds.
          // Unlike Content1, entries here are not wrapped in nullable().
          0 -> elements = Element.obj(true).list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing elements key fails the whole topic world, because TopicWorldByPathV2 requires
      // content.
      return TopicWorldMetaAndContentByPathV2Query.Content(
        elements = elements!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TopicWorldMetaAndContentByPathV2Query.Content) {
      writer.name("elements")
      // Writing uses the same buffered wrapper chain as reading, so each element is written as one
      // flat object.
      Element.obj(true).list().toJson(writer, customScalarAdapters, value.elements)
    }
  }

  /**
   * Content of a multi-purpose teaser list. It has a required array whose entries may be null and
   * are otherwise Item objects of many possible kinds.
   */
  object Content1 : Adapter<TopicWorldMetaAndContentByPathV2Query.Content1> {
    private val RESPONSE_NAMES: List<String> = listOf("items")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TopicWorldMetaAndContentByPathV2Query.Content1 {
      var items: List<TopicWorldMetaAndContentByPathV2Query.Item?>? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Buffered, as in Content, because Item rewinds the reader once per matching type
          // condition. The nullable() wrapper sits outside obj(true), so a null entry yields null
          // without reaching Item.
          0 -> items = Item.obj(true).nullable().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Example: "items": [null] gives a list with one null entry. A missing items key fails at
      // the !!.
      return TopicWorldMetaAndContentByPathV2Query.Content1(
        items = items!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TopicWorldMetaAndContentByPathV2Query.Content1) {
      writer.name("items")
      Item.obj(true).nullable().list().toJson(writer, customScalarAdapters, value.items)
    }
  }

  /**
   * Holds the items of a brand-new-season-episodes teaser list. Each non-null entry is an Item3,
   * which recognises only the Episode type.
   */
  object Content2 : Adapter<TopicWorldMetaAndContentByPathV2Query.Content2> {
    private val RESPONSE_NAMES: List<String> = listOf("items")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TopicWorldMetaAndContentByPathV2Query.Content2 {
      var items: List<TopicWorldMetaAndContentByPathV2Query.Item3?>? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Uses the same buffered, nullable-entry chain as Content1, because Item3 also rewinds
          // before reading its episode fragment.
          0 -> items = Item3.obj(true).nullable().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return TopicWorldMetaAndContentByPathV2Query.Content2(
        items = items!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TopicWorldMetaAndContentByPathV2Query.Content2) {
      writer.name("items")
      Item3.obj(true).nullable().list().toJson(writer, customScalarAdapters, value.items)
    }
  }

  /**
   * Top of the tree: the data object with its single required topicWorldByPathV2 field. Like every
   * adapter here, Data does not open an object itself, so its caller must already be inside the
   * data object.
   */
  object Data : Adapter<TopicWorldMetaAndContentByPathV2Query.Data> {
    private val RESPONSE_NAMES: List<String> = listOf("topicWorldByPathV2")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TopicWorldMetaAndContentByPathV2Query.Data {
      var topicWorldByPathV2: TopicWorldMetaAndContentByPathV2Query.TopicWorldByPathV2? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Read through obj() without nullable(), so the field must hold an object, and the !!
          // below rejects a missing key.
          0 -> topicWorldByPathV2 = TopicWorldByPathV2.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Example: {"topicWorldByPathV2": {...}} builds Data around the parsed topic world. {} fails
      // at topicWorldByPathV2!!.
      return TopicWorldMetaAndContentByPathV2Query.Data(
        topicWorldByPathV2 = topicWorldByPathV2!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TopicWorldMetaAndContentByPathV2Query.Data) {
      writer.name("topicWorldByPathV2")
      // Writes the topic world as a nested object under its key, using the same obj() wrapper as
      // the read.
      TopicWorldByPathV2.obj().toJson(writer, customScalarAdapters, value.topicWorldByPathV2)
    }
  }

  /**
   * Decodes one entry of Content.elements, whose concrete type is known only from __typename. It
   * scans for __typename first, then replays the buffered object once for each type condition that
   * holds, filling the matching holder and leaving the others null.
   */
  object Element : Adapter<TopicWorldMetaAndContentByPathV2Query.Element> {
    /**
     * Only __typename is selected in this first pass. Every other field of the element is passed
     * over here and read later by the fragment adapters after a rewind.
     */
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TopicWorldMetaAndContentByPathV2Query.Element {
      var __typename: String? = null
      // The three holders start null and are filled only by a matching condition below. An
      // unrecognised typename therefore still gives a valid Element with all three empty.
      var onHighlightBannerV2: TopicWorldMetaAndContentByPathV2Query.OnHighlightBannerV2? = null
      var onMultiPurposeTeaserList: TopicWorldMetaAndContentByPathV2Query.OnMultiPurposeTeaserList? = null
      var onTopicWorldBrandNewSeasonEpisodesTeaserList: TopicWorldMetaAndContentByPathV2Query.OnTopicWorldBrandNewSeasonEpisodesTeaserList? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // __typename is needed to test the type conditions, so an element without it stops the parse
      // with IllegalStateException rather than producing an Element with no type.
      if (__typename == null) {
        throw IllegalStateException("__typename was not found")
      }
      // possibleTypes with one name evaluates to true only when __typename equals that name.
      // Example: for "MultiPurposeTeaserList" this test fails and the next one passes, so only
      // onMultiPurposeTeaserList is filled.
      if (possibleTypes("HighlightBannerV2").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        // The first pass moved the reader past the element's fields. rewind goes back to the start
        // of the buffered object so that OnHighlightBannerV2 sees every field. This depends on the
        // obj(true) wrapper in Content.
        reader.rewind()
        onHighlightBannerV2 = OnHighlightBannerV2.fromJson(reader, customScalarAdapters)
      }
      // These are separate ifs, not else-if. Each condition that holds gets its own rewind and
      // read, and with three distinct single names at most one of them matches a given typename.
      if (possibleTypes("MultiPurposeTeaserList").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onMultiPurposeTeaserList = OnMultiPurposeTeaserList.fromJson(reader, customScalarAdapters)
      }
      // TopicWorldBrandNewSeasonEpisodesTeaserList is the third and last condition. A typename
      // outside these three skips all three reads.
      if (possibleTypes("TopicWorldBrandNewSeasonEpisodesTeaserList").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onTopicWorldBrandNewSeasonEpisodesTeaserList = OnTopicWorldBrandNewSeasonEpisodesTeaserList.fromJson(reader, customScalarAdapters)
      }
      // The null check above lets __typename pass without !!. Holders that did not match stay null
      // in the result.
      return TopicWorldMetaAndContentByPathV2Query.Element(
        __typename = __typename,
        onHighlightBannerV2 = onHighlightBannerV2,
        onMultiPurposeTeaserList = onMultiPurposeTeaserList,
        onTopicWorldBrandNewSeasonEpisodesTeaserList = onTopicWorldBrandNewSeasonEpisodesTeaserList
      )
    }

    /**
     * Writes __typename, then the fields of each non-null holder into the same JSON object. The
     * fragment is flattened back into the element rather than nested under a key, which is the
     * layout fromJson reads.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TopicWorldMetaAndContentByPathV2Query.Element) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // A null holder writes nothing, so an element that matched no fragment is written as just
      // its __typename.
      if (value.onHighlightBannerV2 != null) {
        OnHighlightBannerV2.toJson(writer, customScalarAdapters, value.onHighlightBannerV2)
      }

      if (value.onMultiPurposeTeaserList != null) {
        OnMultiPurposeTeaserList.toJson(writer, customScalarAdapters, value.onMultiPurposeTeaserList)
      }

      if (value.onTopicWorldBrandNewSeasonEpisodesTeaserList != null) {
        OnTopicWorldBrandNewSeasonEpisodesTeaserList.toJson(writer, customScalarAdapters, value.onTopicWorldBrandNewSeasonEpisodesTeaserList)
      }

    }
  }

  /**
   * Image block of a podcast episode. Xlarge may be null or missing, but when xlarge is present
   * its url is required by Xlarge1.
   */
  object EpisodeImage : Adapter<TopicWorldMetaAndContentByPathV2Query.EpisodeImage> {
    private val RESPONSE_NAMES: List<String> = listOf("xlarge")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TopicWorldMetaAndContentByPathV2Query.EpisodeImage {
      var xlarge: TopicWorldMetaAndContentByPathV2Query.Xlarge1? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The nullable() outside obj() lets a JSON null stand for a missing xlarge image without
          // failing the episode.
          0 -> xlarge = Xlarge1.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return TopicWorldMetaAndContentByPathV2Query.EpisodeImage(
        xlarge = xlarge
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TopicWorldMetaAndContentByPathV2Query.EpisodeImage) {
      writer.name("xlarge")
      Xlarge1.obj().nullable().toJson(writer, customScalarAdapters, value.xlarge)
    }
  }

  /**
   * Header image of the topic world. Landscape, landscapeWide and thumbnail must be strings, while
   * logo may be null or missing.
   */
  object Image : Adapter<TopicWorldMetaAndContentByPathV2Query.Image> {
    /**
     * Indexes 0 to 3 follow this order: landscape, landscapeWide, logo, thumbnail. Inserting a
     * name in the middle shifts every later index, so the when branches must be renumbered with
     * it.
     */
    private val RESPONSE_NAMES: List<String> = listOf("landscape", "landscapeWide", "logo", "thumbnail")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TopicWorldMetaAndContentByPathV2Query.Image {
      var landscape: String? = null
      var landscapeWide: String? = null
      var logo: String? = null
      var thumbnail: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> landscape = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> landscapeWide = StringAdapter.fromJson(reader, customScalarAdapters)
          // Logo alone goes through NullableStringAdapter, which matches its nullable constructor
          // argument.
          2 -> logo = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> thumbnail = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Example: {"landscape":"a","landscapeWide":"b","thumbnail":"c"} builds an Image with logo =
      // null. Dropping thumbnail instead fails at thumbnail!!.
      return TopicWorldMetaAndContentByPathV2Query.Image(
        landscape = landscape!!,
        landscapeWide = landscapeWide!!,
        logo = logo,
        thumbnail = thumbnail!!
      )
    }

    /**
     * Writes all four keys in RESPONSE_NAMES order. Logo is written as a JSON null when it is
     * absent.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TopicWorldMetaAndContentByPathV2Query.Image) {
      writer.name("landscape")
      StringAdapter.toJson(writer, customScalarAdapters, value.landscape)
      writer.name("landscapeWide")
      StringAdapter.toJson(writer, customScalarAdapters, value.landscapeWide)
      writer.name("logo")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.logo)
      writer.name("thumbnail")
      StringAdapter.toJson(writer, customScalarAdapters, value.thumbnail)
    }
  }

  /**
   * One image of a music album. Both size and url are required strings.
   */
  object Image1 : Adapter<TopicWorldMetaAndContentByPathV2Query.Image1> {
    private val RESPONSE_NAMES: List<String> = listOf("size", "url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TopicWorldMetaAndContentByPathV2Query.Image1 {
      var size: String? = null
      var url: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> size = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> url = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // An image entry missing either key fails here, which aborts the whole images list of the
      // album.
      return TopicWorldMetaAndContentByPathV2Query.Image1(
        size = size!!,
        url = url!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TopicWorldMetaAndContentByPathV2Query.Image1) {
      writer.name("size")
      StringAdapter.toJson(writer, customScalarAdapters, value.size)
      writer.name("url")
      StringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  /**
   * Image of a music artist with the same two required fields as Image1, but url comes first, so
   * index 0 is url and index 1 is size here.
   */
  object Image2 : Adapter<TopicWorldMetaAndContentByPathV2Query.Image2> {
    /**
     * selectName matches by name, so keys in the incoming JSON need not follow this order. The
     * list order only fixes the branch numbers and the order of keys in the output.
     */
    private val RESPONSE_NAMES: List<String> = listOf("url", "size")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TopicWorldMetaAndContentByPathV2Query.Image2 {
      var url: String? = null
      var size: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> url = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> size = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return TopicWorldMetaAndContentByPathV2Query.Image2(
        url = url!!,
        size = size!!
      )
    }

    /**
     * Output order follows this adapter's list, url before size, unlike Image1 and Image3.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TopicWorldMetaAndContentByPathV2Query.Image2) {
      writer.name("url")
      StringAdapter.toJson(writer, customScalarAdapters, value.url)
      writer.name("size")
      StringAdapter.toJson(writer, customScalarAdapters, value.size)
    }
  }

  /**
   * Image of a music playlist, laid out like Image1 with size at index 0 and url at index 1.
   */
  object Image3 : Adapter<TopicWorldMetaAndContentByPathV2Query.Image3> {
    private val RESPONSE_NAMES: List<String> = listOf("size", "url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TopicWorldMetaAndContentByPathV2Query.Image3 {
      var size: String? = null
      var url: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> size = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> url = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return TopicWorldMetaAndContentByPathV2Query.Image3(
        size = size!!,
        url = url!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TopicWorldMetaAndContentByPathV2Query.Image3) {
      writer.name("size")
      StringAdapter.toJson(writer, customScalarAdapters, value.size)
      writer.name("url")
      StringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  /**
   * Magazine issue reached from OnMagazineArticle. It carries only its required brand.
   */
  object Issue : Adapter<TopicWorldMetaAndContentByPathV2Query.Issue> {
    private val RESPONSE_NAMES: List<String> = listOf("brand")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TopicWorldMetaAndContentByPathV2Query.Issue {
      var brand: TopicWorldMetaAndContentByPathV2Query.Brand? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Brand.obj() opens the nested brand object and passes control to Brand.fromJson inside
          // it, then closes the object.
          0 -> brand = Brand.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // An article whose issue lacks a brand fails here, because issue.brand is required.
      return TopicWorldMetaAndContentByPathV2Query.Issue(
        brand = brand!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TopicWorldMetaAndContentByPathV2Query.Issue) {
      writer.name("brand")
      Brand.obj().toJson(writer, customScalarAdapters, value.brand)
    }
  }

  /**
   * Decodes one entry of Content1.items, a teaser that can be any of seventeen content kinds. As
   * in Element, it reads __typename first, then for each type condition that holds it rewinds the
   * buffered object and hands it to the matching holder adapter.
   */
  object Item : Adapter<TopicWorldMetaAndContentByPathV2Query.Item> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TopicWorldMetaAndContentByPathV2Query.Item {
      var __typename: String? = null
      // The local names are shorter than the constructor parameters, for example movie and event.
      // The return statement below maps each one to the on-prefixed parameter of the same type.
      var movie: TopicWorldMetaAndContentByPathV2Query.OnMovie? = null
      var format: TopicWorldMetaAndContentByPathV2Query.OnFormat? = null
      var event: TopicWorldMetaAndContentByPathV2Query.OnLiveEvent? = null
      var episode: TopicWorldMetaAndContentByPathV2Query.OnEpisode? = null
      var podcast: TopicWorldMetaAndContentByPathV2Query.OnPodcast? = null
      var podcastEpisode: TopicWorldMetaAndContentByPathV2Query.OnPodcastEpisode? = null
      var article: TopicWorldMetaAndContentByPathV2Query.OnMagazineArticle? = null
      var brand: TopicWorldMetaAndContentByPathV2Query.OnMagazineBrand? = null
      var issue: TopicWorldMetaAndContentByPathV2Query.OnMagazineIssue? = null
      var audiobook: TopicWorldMetaAndContentByPathV2Query.OnPrhAudiobook? = null
      var deezerAudiobook: TopicWorldMetaAndContentByPathV2Query.OnDeezerAudiobook? = null
      var teaser: TopicWorldMetaAndContentByPathV2Query.OnExternalTeaser? = null
      var liveTvProgramTeaser: TopicWorldMetaAndContentByPathV2Query.OnLiveTvProgramTeaser? = null
      var album: TopicWorldMetaAndContentByPathV2Query.OnMusicAlbum? = null
      var artist: TopicWorldMetaAndContentByPathV2Query.OnMusicArtist? = null
      var playlist: TopicWorldMetaAndContentByPathV2Query.OnMusicPlaylist? = null
      var topicWorldV2: TopicWorldMetaAndContentByPathV2Query.OnTopicWorldV2? = null
      // This loop selects only __typename. The remaining fields are left for the holder adapters,
      // which reread the object after a rewind.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Without __typename no type condition can be tested, so the parse stops with
      // IllegalStateException.
      if (__typename == null) {
        throw IllegalStateException("__typename was not found")
      }
      // Example: for {"__typename":"Movie", ...} only this check passes. The reader is rewound
      // once, OnMovie reads the whole object, and the other sixteen holders remain null.
      if (possibleTypes("Movie").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        // Rewinding before each holder read is needed because the previous pass, or a previous
        // holder, has already consumed the object.
        reader.rewind()
        movie = OnMovie.fromJson(reader, customScalarAdapters)
      }
      if (possibleTypes("Format").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        format = OnFormat.fromJson(reader, customScalarAdapters)
      }
      // OnLiveEvent reads its fields directly from the rewound object. Other holders such as
      // OnMovie delegate to a fragment adapter instead.
      if (possibleTypes("LiveEvent").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        event = OnLiveEvent.fromJson(reader, customScalarAdapters)
      }
      // Episode here leads to OnEpisode. Item3 handles the same typename with OnEpisode1.
      if (possibleTypes("Episode").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        episode = OnEpisode.fromJson(reader, customScalarAdapters)
      }
      if (possibleTypes("Podcast").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        podcast = OnPodcast.fromJson(reader, customScalarAdapters)
      }
      if (possibleTypes("PodcastEpisode").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        podcastEpisode = OnPodcastEpisode.fromJson(reader, customScalarAdapters)
      }
      // The three magazine kinds, article, brand and issue, each have their own condition and
      // holder. Only the one equal to __typename is filled.
      if (possibleTypes("MagazineArticle").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        article = OnMagazineArticle.fromJson(reader, customScalarAdapters)
      }
      if (possibleTypes("MagazineBrand").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        brand = OnMagazineBrand.fromJson(reader, customScalarAdapters)
      }
      if (possibleTypes("MagazineIssue").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        issue = OnMagazineIssue.fromJson(reader, customScalarAdapters)
      }
      // Two audiobook kinds follow, each with a different field layout and a different teaser
      // image type.
      if (possibleTypes("PrhAudiobook").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        audiobook = OnPrhAudiobook.fromJson(reader, customScalarAdapters)
      }
      if (possibleTypes("DeezerAudiobook").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        deezerAudiobook = OnDeezerAudiobook.fromJson(reader, customScalarAdapters)
      }
      // ExternalTeaser and TopicWorldV2 below delegate to fragment adapters, as Movie, Format and
      // Episode do.
      if (possibleTypes("ExternalTeaser").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        teaser = OnExternalTeaser.fromJson(reader, customScalarAdapters)
      }
      if (possibleTypes("LiveTvProgramTeaser").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        liveTvProgramTeaser = OnLiveTvProgramTeaser.fromJson(reader, customScalarAdapters)
      }
      // The three music kinds read images as nullable lists of non-null image objects.
      if (possibleTypes("MusicAlbum").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        album = OnMusicAlbum.fromJson(reader, customScalarAdapters)
      }
      if (possibleTypes("MusicArtist").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        artist = OnMusicArtist.fromJson(reader, customScalarAdapters)
      }
      if (possibleTypes("MusicPlaylist").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        playlist = OnMusicPlaylist.fromJson(reader, customScalarAdapters)
      }
      if (possibleTypes("TopicWorldV2").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        topicWorldV2 = OnTopicWorldV2.fromJson(reader, customScalarAdapters)
      }
      // A typename that matches none of the seventeen conditions still produces an Item with only
      // __typename set and every holder null.
      return TopicWorldMetaAndContentByPathV2Query.Item(
        __typename = __typename,
        onMovie = movie,
        onFormat = format,
        onLiveEvent = event,
        onEpisode = episode,
        onPodcast = podcast,
        onPodcastEpisode = podcastEpisode,
        onMagazineArticle = article,
        onMagazineBrand = brand,
        onMagazineIssue = issue,
        onPrhAudiobook = audiobook,
        onDeezerAudiobook = deezerAudiobook,
        onExternalTeaser = teaser,
        onLiveTvProgramTeaser = liveTvProgramTeaser,
        onMusicAlbum = album,
        onMusicArtist = artist,
        onMusicPlaylist = playlist,
        onTopicWorldV2 = topicWorldV2
      )
    }

    /**
     * Mirrors fromJson: __typename first, then the flattened fields of each non-null holder in the
     * same fixed order as the checks above.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TopicWorldMetaAndContentByPathV2Query.Item) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Null holders are skipped, so only the fields of the matching kind follow __typename in the
      // output.
      if (value.onMovie != null) {
        OnMovie.toJson(writer, customScalarAdapters, value.onMovie)
      }

      if (value.onFormat != null) {
        OnFormat.toJson(writer, customScalarAdapters, value.onFormat)
      }

      if (value.onLiveEvent != null) {
        OnLiveEvent.toJson(writer, customScalarAdapters, value.onLiveEvent)
      }

      if (value.onEpisode != null) {
        OnEpisode.toJson(writer, customScalarAdapters, value.onEpisode)
      }

      if (value.onPodcast != null) {
        OnPodcast.toJson(writer, customScalarAdapters, value.onPodcast)
      }

      if (value.onPodcastEpisode != null) {
        OnPodcastEpisode.toJson(writer, customScalarAdapters, value.onPodcastEpisode)
      }

      if (value.onMagazineArticle != null) {
        OnMagazineArticle.toJson(writer, customScalarAdapters, value.onMagazineArticle)
      }

      if (value.onMagazineBrand != null) {
        OnMagazineBrand.toJson(writer, customScalarAdapters, value.onMagazineBrand)
      }

      if (value.onMagazineIssue != null) {
        OnMagazineIssue.toJson(writer, customScalarAdapters, value.onMagazineIssue)
      }

      if (value.onPrhAudiobook != null) {
        OnPrhAudiobook.toJson(writer, customScalarAdapters, value.onPrhAudiobook)
      }

      if (value.onDeezerAudiobook != null) {
        OnDeezerAudiobook.toJson(writer, customScalarAdapters, value.onDeezerAudiobook)
      }

      if (value.onExternalTeaser != null) {
        OnExternalTeaser.toJson(writer, customScalarAdapters, value.onExternalTeaser)
      }

      if (value.onLiveTvProgramTeaser != null) {
        OnLiveTvProgramTeaser.toJson(writer, customScalarAdapters, value.onLiveTvProgramTeaser)
      }

      if (value.onMusicAlbum != null) {
        OnMusicAlbum.toJson(writer, customScalarAdapters, value.onMusicAlbum)
      }

      if (value.onMusicArtist != null) {
        OnMusicArtist.toJson(writer, customScalarAdapters, value.onMusicArtist)
      }

      if (value.onMusicPlaylist != null) {
        OnMusicPlaylist.toJson(writer, customScalarAdapters, value.onMusicPlaylist)
      }

      if (value.onTopicWorldV2 != null) {
        OnTopicWorldV2.toJson(writer, customScalarAdapters, value.onTopicWorldV2)
      }

    }
  }

  /**
   * Category entry of a podcast item. Title may be null or missing.
   */
  object Item1 : Adapter<TopicWorldMetaAndContentByPathV2Query.Item1> {
    private val RESPONSE_NAMES: List<String> = listOf("title")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TopicWorldMetaAndContentByPathV2Query.Item1 {
      var title: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // An empty category object gives Item1(title = null).
      return TopicWorldMetaAndContentByPathV2Query.Item1(
        title = title
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TopicWorldMetaAndContentByPathV2Query.Item1) {
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
    }
  }

  /**
   * Category entry of the parent podcast of a podcast episode. Its layout matches Item1.
   */
  object Item2 : Adapter<TopicWorldMetaAndContentByPathV2Query.Item2> {
    private val RESPONSE_NAMES: List<String> = listOf("title")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TopicWorldMetaAndContentByPathV2Query.Item2 {
      var title: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return TopicWorldMetaAndContentByPathV2Query.Item2(
        title = title
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TopicWorldMetaAndContentByPathV2Query.Item2) {
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
    }
  }

  /**
   * Decodes one entry of Content2.items. Only the Episode condition is checked, so any other
   * __typename yields an Item3 with onEpisode = null.
   */
  object Item3 : Adapter<TopicWorldMetaAndContentByPathV2Query.Item3> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TopicWorldMetaAndContentByPathV2Query.Item3 {
      var __typename: String? = null
      var episode: TopicWorldMetaAndContentByPathV2Query.OnEpisode1? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // As in Item, a missing __typename stops the parse before any type test is made.
      if (__typename == null) {
        throw IllegalStateException("__typename was not found")
      }
      // Uses OnEpisode1 rather than OnEpisode. Both read a TeaserFormatEpisode fragment but
      // produce distinct result types.
      if (possibleTypes("Episode").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        episode = OnEpisode1.fromJson(reader, customScalarAdapters)
      }
      return TopicWorldMetaAndContentByPathV2Query.Item3(
        __typename = __typename,
        onEpisode = episode
      )
    }

    /**
     * Writes __typename and, for an episode, the flattened episode fields. A non-episode item is
     * written as its typename alone.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TopicWorldMetaAndContentByPathV2Query.Item3) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      if (value.onEpisode != null) {
        OnEpisode1.toJson(writer, customScalarAdapters, value.onEpisode)
      }

    }
  }

  /**
   * Artwork of a live event. Both entries may be null or missing and are decoded through nullable
   * object wrappers.
   */
  object LiveEventImages : Adapter<TopicWorldMetaAndContentByPathV2Query.LiveEventImages> {
    private val RESPONSE_NAMES: List<String> = listOf("artworkLandscape", "artworkPortrait")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TopicWorldMetaAndContentByPathV2Query.LiveEventImages {
      var artworkLandscape: TopicWorldMetaAndContentByPathV2Query.ArtworkLandscape? = null
      var artworkPortrait: TopicWorldMetaAndContentByPathV2Query.ArtworkPortrait? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj().nullable() turns a JSON null into a null artwork instead of calling
          // ArtworkLandscape.
          0 -> artworkLandscape = ArtworkLandscape.obj().nullable().fromJson(reader, customScalarAdapters)
          1 -> artworkPortrait = ArtworkPortrait.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return TopicWorldMetaAndContentByPathV2Query.LiveEventImages(
        artworkLandscape = artworkLandscape,
        artworkPortrait = artworkPortrait
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TopicWorldMetaAndContentByPathV2Query.LiveEventImages) {
      writer.name("artworkLandscape")
      // A null artwork is written back as a JSON null under its key.
      ArtworkLandscape.obj().nullable().toJson(writer, customScalarAdapters, value.artworkLandscape)
      writer.name("artworkPortrait")
      ArtworkPortrait.obj().nullable().toJson(writer, customScalarAdapters, value.artworkPortrait)
    }
  }

  /**
   * Images of a live TV program teaser. PortraitUrl and landscapeUrl are required, and logoUrl is
   * optional.
   */
  object LiveTvImages : Adapter<TopicWorldMetaAndContentByPathV2Query.LiveTvImages> {
    private val RESPONSE_NAMES: List<String> = listOf("portraitUrl", "landscapeUrl", "logoUrl")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TopicWorldMetaAndContentByPathV2Query.LiveTvImages {
      var portraitUrl: String? = null
      var landscapeUrl: String? = null
      var logoUrl: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> portraitUrl = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> landscapeUrl = StringAdapter.fromJson(reader, customScalarAdapters)
          // logoUrl alone accepts null, which matches its nullable constructor argument.
          2 -> logoUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Example: {"portraitUrl":"p","landscapeUrl":"l"} builds LiveTvImages with logoUrl = null.
      return TopicWorldMetaAndContentByPathV2Query.LiveTvImages(
        portraitUrl = portraitUrl!!,
        landscapeUrl = landscapeUrl!!,
        logoUrl = logoUrl
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TopicWorldMetaAndContentByPathV2Query.LiveTvImages) {
      writer.name("portraitUrl")
      StringAdapter.toJson(writer, customScalarAdapters, value.portraitUrl)
      writer.name("landscapeUrl")
      StringAdapter.toJson(writer, customScalarAdapters, value.landscapeUrl)
      writer.name("logoUrl")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.logoUrl)
    }
  }

  /**
   * Logo set of a magazine brand. Only the required darkMode string is read.
   */
  object LogoVariants : Adapter<TopicWorldMetaAndContentByPathV2Query.LogoVariants> {
    private val RESPONSE_NAMES: List<String> = listOf("darkMode")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TopicWorldMetaAndContentByPathV2Query.LogoVariants {
      var darkMode: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> darkMode = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return TopicWorldMetaAndContentByPathV2Query.LogoVariants(
        darkMode = darkMode!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TopicWorldMetaAndContentByPathV2Query.LogoVariants) {
      writer.name("darkMode")
      StringAdapter.toJson(writer, customScalarAdapters, value.darkMode)
    }
  }

  /**
   * Fields of an item whose __typename is DeezerAudiobook, read directly from the rewound item
   * object. Authors and teaserImage are required, and the description may be null.
   */
  object OnDeezerAudiobook : Adapter<TopicWorldMetaAndContentByPathV2Query.OnDeezerAudiobook> {
    private val RESPONSE_NAMES: List<String> = listOf("id", "title", "authors", "deezerAudiobookDescription", "teaserImage")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TopicWorldMetaAndContentByPathV2Query.OnDeezerAudiobook {
      var id: String? = null
      var title: String? = null
      var authors: List<TopicWorldMetaAndContentByPathV2Query.Author>? = null
      var deezerAudiobookDescription: String? = null
      var teaserImage: TopicWorldMetaAndContentByPathV2Query.TeaserImage1? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          // Author.obj().list() reads an array of author objects with no null entries allowed. One
          // author without a name fails the whole item.
          2 -> authors = Author.obj().list().fromJson(reader, customScalarAdapters)
          3 -> deezerAudiobookDescription = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // teaserImage is read through obj() without nullable(), so the object must be present,
          // and its urls list is required by TeaserImage1.
          4 -> teaserImage = TeaserImage1.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Any missing required key among id, title, authors and teaserImage throws at its !!, so a
      // partial audiobook is never returned.
      return TopicWorldMetaAndContentByPathV2Query.OnDeezerAudiobook(
        id = id!!,
        title = title!!,
        authors = authors!!,
        deezerAudiobookDescription = deezerAudiobookDescription,
        teaserImage = teaserImage!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TopicWorldMetaAndContentByPathV2Query.OnDeezerAudiobook) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("authors")
      Author.obj().list().toJson(writer, customScalarAdapters, value.authors)
      writer.name("deezerAudiobookDescription")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.deezerAudiobookDescription)
      writer.name("teaserImage")
      TeaserImage1.obj().toJson(writer, customScalarAdapters, value.teaserImage)
    }
  }

  /**
   * Holder for an Episode item that carries __typename plus the TeaserFormatEpisode fragment. It
   * reads the item twice: once for __typename, then again from the start through the fragment
   * adapter.
   */
  object OnEpisode : Adapter<TopicWorldMetaAndContentByPathV2Query.OnEpisode> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TopicWorldMetaAndContentByPathV2Query.OnEpisode {
      var __typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The first loop ran to the end of the object. rewind resets it so the fragment adapter can
      // read fields this adapter never selected, which relies on Item having received a buffered
      // reader.
      reader.rewind()
      // The fragment adapter is called directly, without obj(), because the reader is already
      // positioned inside the item object.
      val _episode = TeaserFormatEpisodeImpl_ResponseAdapter.TeaserFormatEpisode.fromJson(reader, customScalarAdapters)
      // __typename!! fails if the key is missing, although Item has already checked that before
      // calling here.
      return TopicWorldMetaAndContentByPathV2Query.OnEpisode(
        __typename = __typename!!,
        teaserFormatEpisode = _episode
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TopicWorldMetaAndContentByPathV2Query.OnEpisode) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment fields go into the same object after __typename, which matches the flat
      // layout the reader expects.
      TeaserFormatEpisodeImpl_ResponseAdapter.TeaserFormatEpisode.toJson(writer, customScalarAdapters, value.teaserFormatEpisode)
    }
  }

  /**
   * Uses the same two-pass read as OnEpisode, but is called by Item3 for the
   * brand-new-season-episodes list.
   */
  object OnEpisode1 : Adapter<TopicWorldMetaAndContentByPathV2Query.OnEpisode1> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TopicWorldMetaAndContentByPathV2Query.OnEpisode1 {
      var __typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The rewind here depends on the buffered reader that Content2 creates for each item.
      reader.rewind()
      val _episode = TeaserFormatEpisodeImpl_ResponseAdapter.TeaserFormatEpisode.fromJson(reader, customScalarAdapters)
      return TopicWorldMetaAndContentByPathV2Query.OnEpisode1(
        __typename = __typename!!,
        teaserFormatEpisode = _episode
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TopicWorldMetaAndContentByPathV2Query.OnEpisode1) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      TeaserFormatEpisodeImpl_ResponseAdapter.TeaserFormatEpisode.toJson(writer, customScalarAdapters, value.teaserFormatEpisode)
    }
  }

  /**
   * Two-pass holder for ExternalTeaser items. After rewinding, the TeaserExternal fragment adapter
   * reads the fields.
   */
  object OnExternalTeaser : Adapter<TopicWorldMetaAndContentByPathV2Query.OnExternalTeaser> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TopicWorldMetaAndContentByPathV2Query.OnExternalTeaser {
      var __typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The rewind lets the fragment adapter start at the first field of the item, just as
      // OnEpisode's does.
      reader.rewind()
      val _external = TeaserExternalImpl_ResponseAdapter.TeaserExternal.fromJson(reader, customScalarAdapters)
      return TopicWorldMetaAndContentByPathV2Query.OnExternalTeaser(
        __typename = __typename!!,
        teaserExternal = _external
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TopicWorldMetaAndContentByPathV2Query.OnExternalTeaser) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      TeaserExternalImpl_ResponseAdapter.TeaserExternal.toJson(writer, customScalarAdapters, value.teaserExternal)
    }
  }

  /**
   * Two-pass holder for Format items. The TeaserFormatBasic fragment adapter supplies the fields.
   */
  object OnFormat : Adapter<TopicWorldMetaAndContentByPathV2Query.OnFormat> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TopicWorldMetaAndContentByPathV2Query.OnFormat {
      var __typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The second read starts from the item's first field, so the fragment can select any key,
      // including ones placed before __typename.
      reader.rewind()
      val _basic = TeaserFormatBasicImpl_ResponseAdapter.TeaserFormatBasic.fromJson(reader, customScalarAdapters)
      return TopicWorldMetaAndContentByPathV2Query.OnFormat(
        __typename = __typename!!,
        teaserFormatBasic = _basic
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TopicWorldMetaAndContentByPathV2Query.OnFormat) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      TeaserFormatBasicImpl_ResponseAdapter.TeaserFormatBasic.toJson(writer, customScalarAdapters, value.teaserFormatBasic)
    }
  }

  /**
   * Two-pass holder for HighlightBannerV2 elements. After rewinding, the highlight banner fragment
   * adapter reads the element object again.
   */
  object OnHighlightBannerV2 : Adapter<TopicWorldMetaAndContentByPathV2Query.OnHighlightBannerV2> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TopicWorldMetaAndContentByPathV2Query.OnHighlightBannerV2 {
      var __typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The buffering comes from Content, which wraps each element in obj(true).
      reader.rewind()
      val _highlightBanner = HighlightBannerV2Impl_ResponseAdapter.HighlightBannerV2.fromJson(reader, customScalarAdapters)
      return TopicWorldMetaAndContentByPathV2Query.OnHighlightBannerV2(
        __typename = __typename!!,
        highlightBannerV2 = _highlightBanner
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TopicWorldMetaAndContentByPathV2Query.OnHighlightBannerV2) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Banner fields are written flat after __typename, matching the single-object layout Element
      // writes.
      HighlightBannerV2Impl_ResponseAdapter.HighlightBannerV2.toJson(writer, customScalarAdapters, value.highlightBannerV2)
    }
  }

  /**
   * Fields of a LiveEvent item, read directly. Every field is required, including the three
   * timestamps and the images object.
   */
  object OnLiveEvent : Adapter<TopicWorldMetaAndContentByPathV2Query.OnLiveEvent> {
    /**
     * Nine names map to indexes 0 to 8 in this order. streamStart is 5, streamEnd is 6 and
     * displayStreamStart is 7, and all three are read as Instants.
     */
    private val RESPONSE_NAMES: List<String> = listOf("id", "title", "description", "eventSubCategory", "requiredPermission", "streamStart", "streamEnd", "displayStreamStart", "liveEventImages")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TopicWorldMetaAndContentByPathV2Query.OnLiveEvent {
      var id: String? = null
      var title: String? = null
      var description: String? = null
      var eventSubCategory: String? = null
      var requiredPermission: String? = null
      var streamStart: Instant? = null
      var streamEnd: Instant? = null
      var displayStreamStart: Instant? = null
      var liveEventImages: TopicWorldMetaAndContentByPathV2Query.LiveEventImages? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> description = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> eventSubCategory = StringAdapter.fromJson(reader, customScalarAdapters)
          4 -> requiredPermission = StringAdapter.fromJson(reader, customScalarAdapters)
          // KotlinxInstantAdapter converts the JSON string into a kotlinx.datetime Instant. A
          // value it cannot parse aborts the whole parse, since nothing here catches the error.
          5 -> streamStart = KotlinxInstantAdapter.fromJson(reader, customScalarAdapters)
          6 -> streamEnd = KotlinxInstantAdapter.fromJson(reader, customScalarAdapters)
          7 -> displayStreamStart = KotlinxInstantAdapter.fromJson(reader, customScalarAdapters)
          // liveEventImages uses obj() without nullable(), so the object must be present even
          // though both of its fields may be null.
          8 -> liveEventImages = LiveEventImages.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The !! checks run in constructor-argument order, so the first missing required key,
      // starting from id, is the one that throws.
      return TopicWorldMetaAndContentByPathV2Query.OnLiveEvent(
        id = id!!,
        title = title!!,
        description = description!!,
        eventSubCategory = eventSubCategory!!,
        requiredPermission = requiredPermission!!,
        streamStart = streamStart!!,
        streamEnd = streamEnd!!,
        displayStreamStart = displayStreamStart!!,
        liveEventImages = liveEventImages!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TopicWorldMetaAndContentByPathV2Query.OnLiveEvent) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("description")
      StringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("eventSubCategory")
      StringAdapter.toJson(writer, customScalarAdapters, value.eventSubCategory)
      writer.name("requiredPermission")
      StringAdapter.toJson(writer, customScalarAdapters, value.requiredPermission)
      writer.name("streamStart")
      // Instants are written back through the same adapter, so the JSON holds their string form.
      KotlinxInstantAdapter.toJson(writer, customScalarAdapters, value.streamStart)
      writer.name("streamEnd")
      KotlinxInstantAdapter.toJson(writer, customScalarAdapters, value.streamEnd)
      writer.name("displayStreamStart")
      KotlinxInstantAdapter.toJson(writer, customScalarAdapters, value.displayStreamStart)
      writer.name("liveEventImages")
      LiveEventImages.obj().toJson(writer, customScalarAdapters, value.liveEventImages)
    }
  }

  /**
   * Fields of a LiveTvProgramTeaser item: the required texts, the start and end as Instants, and
   * the station and images objects, all of them required.
   */
  object OnLiveTvProgramTeaser : Adapter<TopicWorldMetaAndContentByPathV2Query.OnLiveTvProgramTeaser> {
    private val RESPONSE_NAMES: List<String> = listOf("id", "title", "description", "startTime", "endTime", "station", "liveTvImages")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TopicWorldMetaAndContentByPathV2Query.OnLiveTvProgramTeaser {
      var id: String? = null
      var title: String? = null
      var description: String? = null
      var startTime: Instant? = null
      var endTime: Instant? = null
      var station: TopicWorldMetaAndContentByPathV2Query.Station? = null
      var liveTvImages: TopicWorldMetaAndContentByPathV2Query.LiveTvImages? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> description = StringAdapter.fromJson(reader, customScalarAdapters)
          // startTime and endTime are converted to Instants just as the live event's stream times
          // are.
          3 -> startTime = KotlinxInstantAdapter.fromJson(reader, customScalarAdapters)
          4 -> endTime = KotlinxInstantAdapter.fromJson(reader, customScalarAdapters)
          // station must be an object that holds isPremium and channelType, both required inside
          // Station.
          5 -> station = Station.obj().fromJson(reader, customScalarAdapters)
          6 -> liveTvImages = LiveTvImages.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A program teaser missing its station or images object fails here instead of producing a
      // partial teaser.
      return TopicWorldMetaAndContentByPathV2Query.OnLiveTvProgramTeaser(
        id = id!!,
        title = title!!,
        description = description!!,
        startTime = startTime!!,
        endTime = endTime!!,
        station = station!!,
        liveTvImages = liveTvImages!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TopicWorldMetaAndContentByPathV2Query.OnLiveTvProgramTeaser) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("description")
      StringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("startTime")
      KotlinxInstantAdapter.toJson(writer, customScalarAdapters, value.startTime)
      writer.name("endTime")
      KotlinxInstantAdapter.toJson(writer, customScalarAdapters, value.endTime)
      writer.name("station")
      Station.obj().toJson(writer, customScalarAdapters, value.station)
      writer.name("liveTvImages")
      LiveTvImages.obj().toJson(writer, customScalarAdapters, value.liveTvImages)
    }
  }

  /**
   * Fields of a MagazineArticle item. id, title, issue and preview are required, while the
   * description, image and end date may be null.
   */
  object OnMagazineArticle : Adapter<TopicWorldMetaAndContentByPathV2Query.OnMagazineArticle> {
    private val RESPONSE_NAMES: List<String> = listOf("id", "title", "articleDescription", "issue", "preview", "magazineArticleImage", "publicationEndDate")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TopicWorldMetaAndContentByPathV2Query.OnMagazineArticle {
      var id: String? = null
      var title: String? = null
      var articleDescription: String? = null
      var issue: TopicWorldMetaAndContentByPathV2Query.Issue? = null
      var preview: Boolean? = null
      var magazineArticleImage: String? = null
      var publicationEndDate: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> articleDescription = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // issue is a required nested object whose brand is also required, so an article needs
          // issue.brand.name in order to parse.
          3 -> issue = Issue.obj().fromJson(reader, customScalarAdapters)
          // preview is a required boolean, and a missing key fails at preview!!.
          4 -> preview = BooleanAdapter.fromJson(reader, customScalarAdapters)
          5 -> magazineArticleImage = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // publicationEndDate stays a nullable String here. Unlike the live event times, it is
          // not converted to an Instant.
          6 -> publicationEndDate = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return TopicWorldMetaAndContentByPathV2Query.OnMagazineArticle(
        id = id!!,
        title = title!!,
        articleDescription = articleDescription,
        issue = issue!!,
        preview = preview!!,
        magazineArticleImage = magazineArticleImage,
        publicationEndDate = publicationEndDate
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TopicWorldMetaAndContentByPathV2Query.OnMagazineArticle) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("articleDescription")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.articleDescription)
      writer.name("issue")
      Issue.obj().toJson(writer, customScalarAdapters, value.issue)
      writer.name("preview")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.preview)
      writer.name("magazineArticleImage")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.magazineArticleImage)
      writer.name("publicationEndDate")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.publicationEndDate)
    }
  }

  /**
   * Fields of a MagazineBrand item. All of them are required except visuals.
   */
  object OnMagazineBrand : Adapter<TopicWorldMetaAndContentByPathV2Query.OnMagazineBrand> {
    private val RESPONSE_NAMES: List<String> = listOf("id", "name", "brandDescription", "brandCategories", "logoVariants", "visuals")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TopicWorldMetaAndContentByPathV2Query.OnMagazineBrand {
      var id: String? = null
      var name: String? = null
      var brandDescription: String? = null
      var brandCategories: List<String>? = null
      var logoVariants: TopicWorldMetaAndContentByPathV2Query.LogoVariants? = null
      var visuals: TopicWorldMetaAndContentByPathV2Query.Visuals? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> brandDescription = StringAdapter.fromJson(reader, customScalarAdapters)
          // Each entry goes through StringAdapter, not NullableStringAdapter, so the resulting
          // list is typed with non-null strings.
          3 -> brandCategories = StringAdapter.list().fromJson(reader, customScalarAdapters)
          // logoVariants must be an object containing darkMode, which LogoVariants requires.
          4 -> logoVariants = LogoVariants.obj().fromJson(reader, customScalarAdapters)
          // visuals may be null or missing, and the brand still parses without it.
          5 -> visuals = Visuals.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return TopicWorldMetaAndContentByPathV2Query.OnMagazineBrand(
        id = id!!,
        name = name!!,
        brandDescription = brandDescription!!,
        brandCategories = brandCategories!!,
        logoVariants = logoVariants!!,
        visuals = visuals
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TopicWorldMetaAndContentByPathV2Query.OnMagazineBrand) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("brandDescription")
      StringAdapter.toJson(writer, customScalarAdapters, value.brandDescription)
      writer.name("brandCategories")
      StringAdapter.list().toJson(writer, customScalarAdapters, value.brandCategories)
      writer.name("logoVariants")
      LogoVariants.obj().toJson(writer, customScalarAdapters, value.logoVariants)
      writer.name("visuals")
      Visuals.obj().nullable().toJson(writer, customScalarAdapters, value.visuals)
    }
  }

  /**
   * Fields of a MagazineIssue item. The description and publication end date may be null, and the
   * rest is required.
   */
  object OnMagazineIssue : Adapter<TopicWorldMetaAndContentByPathV2Query.OnMagazineIssue> {
    private val RESPONSE_NAMES: List<String> = listOf("id", "title", "issueDescription", "brand", "issueImage", "publicationEndDate")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TopicWorldMetaAndContentByPathV2Query.OnMagazineIssue {
      var id: String? = null
      var title: String? = null
      var issueDescription: String? = null
      var brand: TopicWorldMetaAndContentByPathV2Query.Brand1? = null
      var issueImage: String? = null
      var publicationEndDate: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> issueDescription = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Brand1, not Brand, is used here, so the issue's brand has its own result type.
          3 -> brand = Brand1.obj().fromJson(reader, customScalarAdapters)
          // issueImage is a required string, whereas an article's image may be null.
          4 -> issueImage = StringAdapter.fromJson(reader, customScalarAdapters)
          5 -> publicationEndDate = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return TopicWorldMetaAndContentByPathV2Query.OnMagazineIssue(
        id = id!!,
        title = title!!,
        issueDescription = issueDescription,
        brand = brand!!,
        issueImage = issueImage!!,
        publicationEndDate = publicationEndDate
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TopicWorldMetaAndContentByPathV2Query.OnMagazineIssue) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("issueDescription")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.issueDescription)
      writer.name("brand")
      Brand1.obj().toJson(writer, customScalarAdapters, value.brand)
      writer.name("issueImage")
      StringAdapter.toJson(writer, customScalarAdapters, value.issueImage)
      writer.name("publicationEndDate")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.publicationEndDate)
    }
  }

  /**
   * Two-pass holder for Movie items. The TeaserMovie fragment adapter reads the movie teaser
   * fields after the rewind.
   */
  object OnMovie : Adapter<TopicWorldMetaAndContentByPathV2Query.OnMovie> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TopicWorldMetaAndContentByPathV2Query.OnMovie {
      var __typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The rewind relies on the buffered item reader created in Content1.
      reader.rewind()
      val _movie = TeaserMovieImpl_ResponseAdapter.TeaserMovie.fromJson(reader, customScalarAdapters)
      return TopicWorldMetaAndContentByPathV2Query.OnMovie(
        __typename = __typename!!,
        teaserMovie = _movie
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TopicWorldMetaAndContentByPathV2Query.OnMovie) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      TeaserMovieImpl_ResponseAdapter.TeaserMovie.toJson(writer, customScalarAdapters, value.teaserMovie)
    }
  }

  /**
   * Fields of a MultiPurposeTeaserList element: its id, its title and a content block whose items
   * are themselves polymorphic teasers.
   */
  object OnMultiPurposeTeaserList : Adapter<TopicWorldMetaAndContentByPathV2Query.OnMultiPurposeTeaserList> {
    private val RESPONSE_NAMES: List<String> = listOf("id", "title", "content")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TopicWorldMetaAndContentByPathV2Query.OnMultiPurposeTeaserList {
      var id: String? = null
      var title: String? = null
      var content: TopicWorldMetaAndContentByPathV2Query.Content1? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          // Content1.obj() is not buffered itself. Buffering happens per item inside Content1,
          // where Item needs it.
          2 -> content = Content1.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // id, title and content are all required. An element with an empty items array still parses.
      return TopicWorldMetaAndContentByPathV2Query.OnMultiPurposeTeaserList(
        id = id!!,
        title = title!!,
        content = content!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TopicWorldMetaAndContentByPathV2Query.OnMultiPurposeTeaserList) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("content")
      Content1.obj().toJson(writer, customScalarAdapters, value.content)
    }
  }

  /**
   * Fields of a MusicAlbum item. Images and artist may both be absent.
   */
  object OnMusicAlbum : Adapter<TopicWorldMetaAndContentByPathV2Query.OnMusicAlbum> {
    private val RESPONSE_NAMES: List<String> = listOf("id", "title", "images", "artist")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TopicWorldMetaAndContentByPathV2Query.OnMusicAlbum {
      var id: String? = null
      var title: String? = null
      var images: List<TopicWorldMetaAndContentByPathV2Query.Image1>? = null
      var artist: TopicWorldMetaAndContentByPathV2Query.Artist? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          // list().nullable() is the reverse order of Categories: the whole images array may be
          // null, but each entry in it must be an object read by Image1. Example: "images": null
          // gives images = null.
          2 -> images = Image1.obj().list().nullable().fromJson(reader, customScalarAdapters)
          // artist may be null, but an artist object without a name fails inside Artist.
          3 -> artist = Artist.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return TopicWorldMetaAndContentByPathV2Query.OnMusicAlbum(
        id = id!!,
        title = title!!,
        images = images,
        artist = artist
      )
    }

    /**
     * Writes images and artist as JSON nulls when they are absent, keeping all four keys in the
     * output.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TopicWorldMetaAndContentByPathV2Query.OnMusicAlbum) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("images")
      Image1.obj().list().nullable().toJson(writer, customScalarAdapters, value.images)
      writer.name("artist")
      Artist.obj().nullable().toJson(writer, customScalarAdapters, value.artist)
    }
  }

  /**
   * Fields of a MusicArtist item. The id and name are required, and images may be null.
   */
  object OnMusicArtist : Adapter<TopicWorldMetaAndContentByPathV2Query.OnMusicArtist> {
    private val RESPONSE_NAMES: List<String> = listOf("id", "name", "images")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TopicWorldMetaAndContentByPathV2Query.OnMusicArtist {
      var id: String? = null
      var name: String? = null
      var images: List<TopicWorldMetaAndContentByPathV2Query.Image2>? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          // Uses the same nullable-list-of-objects chain as the album images, with Image2 entries
          // ordered url then size.
          2 -> images = Image2.obj().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return TopicWorldMetaAndContentByPathV2Query.OnMusicArtist(
        id = id!!,
        name = name!!,
        images = images
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TopicWorldMetaAndContentByPathV2Query.OnMusicArtist) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("images")
      Image2.obj().list().nullable().toJson(writer, customScalarAdapters, value.images)
    }
  }

  /**
   * Fields of a MusicPlaylist item, including a required track count.
   */
  object OnMusicPlaylist : Adapter<TopicWorldMetaAndContentByPathV2Query.OnMusicPlaylist> {
    private val RESPONSE_NAMES: List<String> = listOf("id", "title", "tracksCount", "images")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TopicWorldMetaAndContentByPathV2Query.OnMusicPlaylist {
      var id: String? = null
      var title: String? = null
      var tracksCount: Int? = null
      var images: List<TopicWorldMetaAndContentByPathV2Query.Image3>? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          // tracksCount goes through IntAdapter and is required, so a playlist without a count
          // fails to parse.
          2 -> tracksCount = IntAdapter.fromJson(reader, customScalarAdapters)
          // Playlist images follow the album pattern: the list may be null, but its entries may
          // not.
          3 -> images = Image3.obj().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return TopicWorldMetaAndContentByPathV2Query.OnMusicPlaylist(
        id = id!!,
        title = title!!,
        tracksCount = tracksCount!!,
        images = images
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TopicWorldMetaAndContentByPathV2Query.OnMusicPlaylist) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("tracksCount")
      IntAdapter.toJson(writer, customScalarAdapters, value.tracksCount)
      writer.name("images")
      Image3.obj().list().nullable().toJson(writer, customScalarAdapters, value.images)
    }
  }

  /**
   * Fields of a Podcast item. Only podcastImage may be null.
   */
  object OnPodcast : Adapter<TopicWorldMetaAndContentByPathV2Query.OnPodcast> {
    private val RESPONSE_NAMES: List<String> = listOf("id", "title", "podcastDescription", "categories", "mediaTier", "podcastImage")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TopicWorldMetaAndContentByPathV2Query.OnPodcast {
      var id: String? = null
      var title: String? = null
      var podcastDescription: String? = null
      var categories: TopicWorldMetaAndContentByPathV2Query.Categories? = null
      var mediaTier: MediaTier? = null
      var podcastImage: TopicWorldMetaAndContentByPathV2Query.PodcastImage? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> podcastDescription = StringAdapter.fromJson(reader, customScalarAdapters)
          // categories is a required object, though its items list may contain null entries.
          3 -> categories = Categories.obj().fromJson(reader, customScalarAdapters)
          // mediaTier is decoded by the MediaTier adapter into the shared MediaTier type, and it
          // must be present.
          4 -> mediaTier = MediaTier_ResponseAdapter.fromJson(reader, customScalarAdapters)
          // podcastImage is optional, and when it is present its xlarge may still be null.
          5 -> podcastImage = PodcastImage.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return TopicWorldMetaAndContentByPathV2Query.OnPodcast(
        id = id!!,
        title = title!!,
        podcastDescription = podcastDescription!!,
        categories = categories!!,
        mediaTier = mediaTier!!,
        podcastImage = podcastImage
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TopicWorldMetaAndContentByPathV2Query.OnPodcast) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("podcastDescription")
      StringAdapter.toJson(writer, customScalarAdapters, value.podcastDescription)
      writer.name("categories")
      Categories.obj().toJson(writer, customScalarAdapters, value.categories)
      writer.name("mediaTier")
      MediaTier_ResponseAdapter.toJson(writer, customScalarAdapters, value.mediaTier)
      writer.name("podcastImage")
      PodcastImage.obj().nullable().toJson(writer, customScalarAdapters, value.podcastImage)
    }
  }

  /**
   * Fields of a PodcastEpisode item, together with a trimmed-down parent podcast.
   */
  object OnPodcastEpisode : Adapter<TopicWorldMetaAndContentByPathV2Query.OnPodcastEpisode> {
    private val RESPONSE_NAMES: List<String> = listOf("id", "title", "episodeDescription", "podcast", "mediaTier", "episodeImage")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TopicWorldMetaAndContentByPathV2Query.OnPodcastEpisode {
      var id: String? = null
      var title: String? = null
      var episodeDescription: String? = null
      var podcast: TopicWorldMetaAndContentByPathV2Query.Podcast? = null
      var mediaTier: MediaTier? = null
      var episodeImage: TopicWorldMetaAndContentByPathV2Query.EpisodeImage? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> episodeDescription = StringAdapter.fromJson(reader, customScalarAdapters)
          // podcast is a required nested object that carries only the categories of the parent
          // podcast.
          3 -> podcast = Podcast.obj().fromJson(reader, customScalarAdapters)
          4 -> mediaTier = MediaTier_ResponseAdapter.fromJson(reader, customScalarAdapters)
          // episodeImage may be null, just as podcastImage may be on the Podcast item.
          5 -> episodeImage = EpisodeImage.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return TopicWorldMetaAndContentByPathV2Query.OnPodcastEpisode(
        id = id!!,
        title = title!!,
        episodeDescription = episodeDescription!!,
        podcast = podcast!!,
        mediaTier = mediaTier!!,
        episodeImage = episodeImage
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TopicWorldMetaAndContentByPathV2Query.OnPodcastEpisode) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("episodeDescription")
      StringAdapter.toJson(writer, customScalarAdapters, value.episodeDescription)
      writer.name("podcast")
      Podcast.obj().toJson(writer, customScalarAdapters, value.podcast)
      writer.name("mediaTier")
      MediaTier_ResponseAdapter.toJson(writer, customScalarAdapters, value.mediaTier)
      writer.name("episodeImage")
      EpisodeImage.obj().nullable().toJson(writer, customScalarAdapters, value.episodeImage)
    }
  }

  /**
   * Fields of a PrhAudiobook item. Only bookshelf may be null.
   */
  object OnPrhAudiobook : Adapter<TopicWorldMetaAndContentByPathV2Query.OnPrhAudiobook> {
    private val RESPONSE_NAMES: List<String> = listOf("id", "title", "authorNames", "prhAudiobookDescription", "bookshelf", "teaserImage")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TopicWorldMetaAndContentByPathV2Query.OnPrhAudiobook {
      var id: String? = null
      var title: String? = null
      var authorNames: List<String>? = null
      var prhAudiobookDescription: String? = null
      var bookshelf: TopicWorldMetaAndContentByPathV2Query.Bookshelf? = null
      var teaserImage: TopicWorldMetaAndContentByPathV2Query.TeaserImage? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          // authorNames is a required list of plain strings, unlike OnDeezerAudiobook, which reads
          // author objects.
          2 -> authorNames = StringAdapter.list().fromJson(reader, customScalarAdapters)
          3 -> prhAudiobookDescription = StringAdapter.fromJson(reader, customScalarAdapters)
          // bookshelf may be null, but when it is present, purchased inside it is required.
          4 -> bookshelf = Bookshelf.obj().nullable().fromJson(reader, customScalarAdapters)
          // teaserImage is required and uses TeaserImage, while OnDeezerAudiobook uses
          // TeaserImage1, which has the same urls shape.
          5 -> teaserImage = TeaserImage.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return TopicWorldMetaAndContentByPathV2Query.OnPrhAudiobook(
        id = id!!,
        title = title!!,
        authorNames = authorNames!!,
        prhAudiobookDescription = prhAudiobookDescription!!,
        bookshelf = bookshelf,
        teaserImage = teaserImage!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TopicWorldMetaAndContentByPathV2Query.OnPrhAudiobook) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("authorNames")
      StringAdapter.list().toJson(writer, customScalarAdapters, value.authorNames)
      writer.name("prhAudiobookDescription")
      StringAdapter.toJson(writer, customScalarAdapters, value.prhAudiobookDescription)
      writer.name("bookshelf")
      Bookshelf.obj().nullable().toJson(writer, customScalarAdapters, value.bookshelf)
      writer.name("teaserImage")
      TeaserImage.obj().toJson(writer, customScalarAdapters, value.teaserImage)
    }
  }

  /**
   * Fields of a TopicWorldBrandNewSeasonEpisodesTeaserList element: id, title and a content block
   * of episode-only items.
   */
  object OnTopicWorldBrandNewSeasonEpisodesTeaserList : Adapter<TopicWorldMetaAndContentByPathV2Query.OnTopicWorldBrandNewSeasonEpisodesTeaserList> {
    private val RESPONSE_NAMES: List<String> = listOf("id", "title", "content")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TopicWorldMetaAndContentByPathV2Query.OnTopicWorldBrandNewSeasonEpisodesTeaserList {
      var id: String? = null
      var title: String? = null
      var content: TopicWorldMetaAndContentByPathV2Query.Content2? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          // Content2 buffers each of its items so that Item3 can rewind, and this call itself does
          // not buffer.
          2 -> content = Content2.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return TopicWorldMetaAndContentByPathV2Query.OnTopicWorldBrandNewSeasonEpisodesTeaserList(
        id = id!!,
        title = title!!,
        content = content!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TopicWorldMetaAndContentByPathV2Query.OnTopicWorldBrandNewSeasonEpisodesTeaserList) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("content")
      Content2.obj().toJson(writer, customScalarAdapters, value.content)
    }
  }

  /**
   * Two-pass holder for a TopicWorldV2 item. The TeaserTopicWorldV2 fragment adapter supplies its
   * fields.
   */
  object OnTopicWorldV2 : Adapter<TopicWorldMetaAndContentByPathV2Query.OnTopicWorldV2> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TopicWorldMetaAndContentByPathV2Query.OnTopicWorldV2 {
      var __typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The rewind makes the full item object available again for the fragment adapter.
      reader.rewind()
      val _teaserTopicWorldV2 = TeaserTopicWorldV2Impl_ResponseAdapter.TeaserTopicWorldV2.fromJson(reader, customScalarAdapters)
      return TopicWorldMetaAndContentByPathV2Query.OnTopicWorldV2(
        __typename = __typename!!,
        teaserTopicWorldV2 = _teaserTopicWorldV2
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TopicWorldMetaAndContentByPathV2Query.OnTopicWorldV2) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      TeaserTopicWorldV2Impl_ResponseAdapter.TeaserTopicWorldV2.toJson(writer, customScalarAdapters, value.teaserTopicWorldV2)
    }
  }

  /**
   * Parent podcast of a podcast episode, read only for its required categories.
   */
  object Podcast : Adapter<TopicWorldMetaAndContentByPathV2Query.Podcast> {
    private val RESPONSE_NAMES: List<String> = listOf("categories")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TopicWorldMetaAndContentByPathV2Query.Podcast {
      var categories: TopicWorldMetaAndContentByPathV2Query.Categories1? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> categories = Categories1.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return TopicWorldMetaAndContentByPathV2Query.Podcast(
        categories = categories!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TopicWorldMetaAndContentByPathV2Query.Podcast) {
      writer.name("categories")
      Categories1.obj().toJson(writer, customScalarAdapters, value.categories)
    }
  }

  /**
   * Image block of a Podcast item. It uses Xlarge, while podcast episodes use Xlarge1.
   */
  object PodcastImage : Adapter<TopicWorldMetaAndContentByPathV2Query.PodcastImage> {
    private val RESPONSE_NAMES: List<String> = listOf("xlarge")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TopicWorldMetaAndContentByPathV2Query.PodcastImage {
      var xlarge: TopicWorldMetaAndContentByPathV2Query.Xlarge? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A JSON null here gives xlarge = null, but an xlarge object without a url fails inside
          // Xlarge.
          0 -> xlarge = Xlarge.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return TopicWorldMetaAndContentByPathV2Query.PodcastImage(
        xlarge = xlarge
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TopicWorldMetaAndContentByPathV2Query.PodcastImage) {
      writer.name("xlarge")
      Xlarge.obj().nullable().toJson(writer, customScalarAdapters, value.xlarge)
    }
  }

  /**
   * Station of a live TV program. Both isPremium and channelType are required.
   */
  object Station : Adapter<TopicWorldMetaAndContentByPathV2Query.Station> {
    private val RESPONSE_NAMES: List<String> = listOf("isPremium", "channelType")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TopicWorldMetaAndContentByPathV2Query.Station {
      var isPremium: Boolean? = null
      var channelType: ChannelType? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> isPremium = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // channelType is decoded by the ChannelType adapter into the shared ChannelType type.
          1 -> channelType = ChannelType_ResponseAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return TopicWorldMetaAndContentByPathV2Query.Station(
        isPremium = isPremium!!,
        channelType = channelType!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TopicWorldMetaAndContentByPathV2Query.Station) {
      writer.name("isPremium")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isPremium)
      writer.name("channelType")
      ChannelType_ResponseAdapter.toJson(writer, customScalarAdapters, value.channelType)
    }
  }

  /**
   * Teaser image of a PrhAudiobook item: a required list of url strings.
   */
  object TeaserImage : Adapter<TopicWorldMetaAndContentByPathV2Query.TeaserImage> {
    private val RESPONSE_NAMES: List<String> = listOf("urls")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TopicWorldMetaAndContentByPathV2Query.TeaserImage {
      var urls: List<String>? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The urls array must be present, but it may be empty, which gives an empty list.
          0 -> urls = StringAdapter.list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return TopicWorldMetaAndContentByPathV2Query.TeaserImage(
        urls = urls!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TopicWorldMetaAndContentByPathV2Query.TeaserImage) {
      writer.name("urls")
      StringAdapter.list().toJson(writer, customScalarAdapters, value.urls)
    }
  }

  /**
   * Teaser image of a DeezerAudiobook item. It has the same single urls list as TeaserImage.
   */
  object TeaserImage1 : Adapter<TopicWorldMetaAndContentByPathV2Query.TeaserImage1> {
    private val RESPONSE_NAMES: List<String> = listOf("urls")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TopicWorldMetaAndContentByPathV2Query.TeaserImage1 {
      var urls: List<String>? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> urls = StringAdapter.list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return TopicWorldMetaAndContentByPathV2Query.TeaserImage1(
        urls = urls!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TopicWorldMetaAndContentByPathV2Query.TeaserImage1) {
      writer.name("urls")
      StringAdapter.list().toJson(writer, customScalarAdapters, value.urls)
    }
  }

  /**
   * The topic world found by path, holding its id, title, description, header image and content.
   * All five fields are required.
   */
  object TopicWorldByPathV2 : Adapter<TopicWorldMetaAndContentByPathV2Query.TopicWorldByPathV2> {
    private val RESPONSE_NAMES: List<String> = listOf("id", "title", "description", "image", "content")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TopicWorldMetaAndContentByPathV2Query.TopicWorldByPathV2 {
      var id: String? = null
      var title: String? = null
      var description: String? = null
      var image: TopicWorldMetaAndContentByPathV2Query.Image? = null
      var content: TopicWorldMetaAndContentByPathV2Query.Content? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> description = StringAdapter.fromJson(reader, customScalarAdapters)
          // image and content are parsed with an unbuffered obj(). Only the elements inside
          // content are buffered.
          3 -> image = Image.obj().fromJson(reader, customScalarAdapters)
          4 -> content = Content.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Example: a response with id, title, description and image but no content fails at
      // content!!, so this adapter never returns a topic world without its element list.
      return TopicWorldMetaAndContentByPathV2Query.TopicWorldByPathV2(
        id = id!!,
        title = title!!,
        description = description!!,
        image = image!!,
        content = content!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TopicWorldMetaAndContentByPathV2Query.TopicWorldByPathV2) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("description")
      StringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("image")
      // Writing mirrors reading: image and content become nested objects under their keys.
      Image.obj().toJson(writer, customScalarAdapters, value.image)
      writer.name("content")
      Content.obj().toJson(writer, customScalarAdapters, value.content)
    }
  }

  /**
   * Visuals of a magazine brand, with an optional portrait string.
   */
  object Visuals : Adapter<TopicWorldMetaAndContentByPathV2Query.Visuals> {
    private val RESPONSE_NAMES: List<String> = listOf("portrait")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TopicWorldMetaAndContentByPathV2Query.Visuals {
      var portrait: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> portrait = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // An empty visuals object gives Visuals(portrait = null).
      return TopicWorldMetaAndContentByPathV2Query.Visuals(
        portrait = portrait
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TopicWorldMetaAndContentByPathV2Query.Visuals) {
      writer.name("portrait")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.portrait)
    }
  }

  /**
   * Extra-large image of a podcast. When the xlarge object is present, url must be a string.
   */
  object Xlarge : Adapter<TopicWorldMetaAndContentByPathV2Query.Xlarge> {
    private val RESPONSE_NAMES: List<String> = listOf("url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TopicWorldMetaAndContentByPathV2Query.Xlarge {
      var url: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> url = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A present but empty xlarge object fails here, whereas a JSON null for xlarge is handled
      // earlier by the nullable wrapper in PodcastImage.
      return TopicWorldMetaAndContentByPathV2Query.Xlarge(
        url = url!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TopicWorldMetaAndContentByPathV2Query.Xlarge) {
      writer.name("url")
      StringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  /**
   * Extra-large image of a podcast episode. It matches Xlarge but builds a separate result type
   * for EpisodeImage.
   */
  object Xlarge1 : Adapter<TopicWorldMetaAndContentByPathV2Query.Xlarge1> {
    private val RESPONSE_NAMES: List<String> = listOf("url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TopicWorldMetaAndContentByPathV2Query.Xlarge1 {
      var url: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> url = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // url is required here as in Xlarge. Only the enclosing xlarge field may be null.
      return TopicWorldMetaAndContentByPathV2Query.Xlarge1(
        url = url!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TopicWorldMetaAndContentByPathV2Query.Xlarge1) {
      writer.name("url")
      StringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }
}

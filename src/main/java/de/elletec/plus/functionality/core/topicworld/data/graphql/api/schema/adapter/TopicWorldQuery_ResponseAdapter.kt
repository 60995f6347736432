/*
 * Converts the JSON response of the topic world query into TopicWorldQuery model classes and back,
 * with one adapter object for each model class. Reading starts at Data and goes down through
 * topicWorldByPath, its image and content, each content element and the item list inside it.
 * There, the __typename picks which typed fragment adapters read the item. Each fromJson loops
 * over selectName until the object ends, keeps each matched field in a local variable, and checks
 * required fields with !! when it builds the model; each toJson writes the same field names in the
 * order of its name list. Nested objects go through obj(), which supplies the JSON object's
 * opening and closing, while nullable() and list() handle nulls and arrays.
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
import de.elletec.plus.functionality.core.topicworld.data.graphql.api.schema.TopicWorldQuery
import de.elletec.plus.functionality.shared.core.graphql.schema.type.ChannelType
import de.elletec.plus.functionality.shared.core.graphql.schema.type.MediaTier
import de.elletec.plus.functionality.shared.core.graphql.schema.type.Tier
import de.elletec.plus.functionality.shared.core.graphql.schema.type.adapter.ChannelType_ResponseAdapter
import de.elletec.plus.functionality.shared.core.graphql.schema.type.adapter.MediaTier_ResponseAdapter
import de.elletec.plus.functionality.shared.core.graphql.schema.type.adapter.Tier_ResponseAdapter
import kotlinx.datetime.Instant

/**
 * Groups the adapters. Each nested object is a singleton whose only field is its fixed response
 * name list, so one instance serves every call and nothing carries over from one parse to the
 * next. The model classes live in TopicWorldQuery, and each adapter here has the same name as the
 * model class it reads and writes.
 */
public object TopicWorldQuery_ResponseAdapter {
  /**
   * Reads and writes an artist as an object with one required name string. OnMusicAlbum reaches it
   * through Artist.obj().nullable(), so a JSON null artist is turned into a Kotlin null before
   * this adapter runs.
   */
  public object Artist : Adapter<TopicWorldQuery.Artist> {
    /**
     * Field names this adapter recognises. selectName answers with a position in this list, so the
     * when branches below depend on its order. Reordering the list without renumbering the
     * branches would store values in the wrong variables.
     */
    private val RESPONSE_NAMES: List<String> = listOf("name")

    /**
     * Collects matched fields into locals while the reader walks the object's members, and builds
     * the model only after the whole object has been read. Because of this, the JSON may list its
     * fields in any order.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TopicWorldQuery.Artist {
      var _name: String? = null
      // Runs until selectName reports that no listed name is left in the current object, which
      // lands on the else branch and breaks out of the loop.
      while(true) {
        // selectName reads the next property name and returns its index in RESPONSE_NAMES. The
        // reader passes over names that aren't listed, and a negative result marks the end of the
        // object. If a name appears twice, the later value overwrites the earlier one.
        when (reader.selectName(RESPONSE_NAMES)) {
          // StringAdapter expects a JSON string here, so a JSON null for name does not produce a
          // null name.
          0 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // _name!! turns a missing name field into a NullPointerException. A response without it
      // therefore fails the whole parse instead of producing an artist with no name.
      return TopicWorldQuery.Artist(
        name = _name!!
      )
    }

    /**
     * Writes only the name and value pair. The caller's obj() wrapper supplies the object's
     * braces, so calling this directly on a fresh writer would write a bare field.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: TopicWorldQuery.Artist) {
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
  }

  /**
   * Landscape artwork under WatchImages, the images of a movie item. absoluteUri is required here,
   * while WatchImages itself accepts a null artworkLandscape through nullable().
   */
  public object ArtworkLandscape : Adapter<TopicWorldQuery.ArtworkLandscape> {
    private val RESPONSE_NAMES: List<String> = listOf("absoluteUri")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TopicWorldQuery.ArtworkLandscape {
      var _absoluteUri: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _absoluteUri = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A landscape object without absoluteUri fails here, even though the artwork slot that holds
      // it may be null.
      return TopicWorldQuery.ArtworkLandscape(
        absoluteUri = _absoluteUri!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: TopicWorldQuery.ArtworkLandscape) {
      writer.name("absoluteUri")
      StringAdapter.toJson(writer, customScalarAdapters, value.absoluteUri)
    }
  }

  /**
   * Same JSON shape as ArtworkLandscape but bound to its own model class, which WatchImages1 uses
   * for format items. The two model classes are separate types and can't be swapped, even though
   * their JSON is identical.
   */
  public object ArtworkLandscape1 : Adapter<TopicWorldQuery.ArtworkLandscape1> {
    private val RESPONSE_NAMES: List<String> = listOf("absoluteUri")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TopicWorldQuery.ArtworkLandscape1 {
      var _absoluteUri: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _absoluteUri = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // absoluteUri is required, so {} as an artworkLandscape under a format fails, while a JSON
      // null in that slot is accepted one level up.
      return TopicWorldQuery.ArtworkLandscape1(
        absoluteUri = _absoluteUri!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: TopicWorldQuery.ArtworkLandscape1) {
      writer.name("absoluteUri")
      StringAdapter.toJson(writer, customScalarAdapters, value.absoluteUri)
    }
  }

  /**
   * Landscape artwork for live events. It is keyed by url instead of absoluteUri, and unlike the
   * other landscape adapters the value may be null, so {"url": null} yields a model whose url is
   * null instead of failing.
   */
  public object ArtworkLandscape2 : Adapter<TopicWorldQuery.ArtworkLandscape2> {
    private val RESPONSE_NAMES: List<String> = listOf("url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TopicWorldQuery.ArtworkLandscape2 {
      var _url: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // NullableStringAdapter maps a JSON null to a Kotlin null. A missing url key also leaves
          // _url null, because no branch assigns it.
          0 -> _url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // There is no !! here because url is optional. Both a missing key and a null value produce
      // ArtworkLandscape2(url = null).
      return TopicWorldQuery.ArtworkLandscape2(
        url = _url
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: TopicWorldQuery.ArtworkLandscape2) {
      writer.name("url")
      // A null url is written as an explicit JSON null, not left out, so the key is always present
      // in the output.
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  /**
   * Portrait artwork under WatchImages for movie items. It pairs with ArtworkLandscape, and
   * absoluteUri is required.
   */
  public object ArtworkPortrait : Adapter<TopicWorldQuery.ArtworkPortrait> {
    private val RESPONSE_NAMES: List<String> = listOf("absoluteUri")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TopicWorldQuery.ArtworkPortrait {
      var _absoluteUri: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _absoluteUri = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Fails with a NullPointerException when the portrait object has no absoluteUri field.
      return TopicWorldQuery.ArtworkPortrait(
        absoluteUri = _absoluteUri!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: TopicWorldQuery.ArtworkPortrait) {
      writer.name("absoluteUri")
      StringAdapter.toJson(writer, customScalarAdapters, value.absoluteUri)
    }
  }

  /**
   * Portrait artwork under WatchImages1 for format items. It has the same JSON as ArtworkPortrait
   * but builds a different model class.
   */
  public object ArtworkPortrait1 : Adapter<TopicWorldQuery.ArtworkPortrait1> {
    private val RESPONSE_NAMES: List<String> = listOf("absoluteUri")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TopicWorldQuery.ArtworkPortrait1 {
      var _absoluteUri: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _absoluteUri = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // absoluteUri is required. Only the enclosing WatchImages1 field may be null.
      return TopicWorldQuery.ArtworkPortrait1(
        absoluteUri = _absoluteUri!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: TopicWorldQuery.ArtworkPortrait1) {
      writer.name("absoluteUri")
      StringAdapter.toJson(writer, customScalarAdapters, value.absoluteUri)
    }
  }

  /**
   * Portrait artwork for live events inside LiveEventImages. Like ArtworkLandscape2 it reads an
   * optional url, so a null or missing url becomes a null property.
   */
  public object ArtworkPortrait2 : Adapter<TopicWorldQuery.ArtworkPortrait2> {
    private val RESPONSE_NAMES: List<String> = listOf("url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TopicWorldQuery.ArtworkPortrait2 {
      var _url: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Builds the model even when no url field was seen at all. An empty object {} therefore
      // gives ArtworkPortrait2(url = null).
      return TopicWorldQuery.ArtworkPortrait2(
        url = _url
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: TopicWorldQuery.ArtworkPortrait2) {
      writer.name("url")
      // Writes url as JSON null when the property is null, which keeps the output shape fixed.
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  /**
   * One element of the authors array on OnDeezerAudiobook. It is read through Author.obj().list(),
   * so each array element must be a non-null object carrying a name.
   */
  public object Author : Adapter<TopicWorldQuery.Author> {
    private val RESPONSE_NAMES: List<String> = listOf("name")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TopicWorldQuery.Author {
      var _name: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // An author object without name fails the whole audiobook item, and with it the list that
      // contains that item.
      return TopicWorldQuery.Author(
        name = _name!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: TopicWorldQuery.Author) {
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
  }

  /**
   * Reads the purchased flag that OnPrhAudiobook receives as its bookshelf. BooleanAdapter expects
   * a JSON true or false.
   */
  public object Bookshelf : Adapter<TopicWorldQuery.Bookshelf> {
    private val RESPONSE_NAMES: List<String> = listOf("purchased")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TopicWorldQuery.Bookshelf {
      var _purchased: Boolean? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _purchased = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // _purchased!! means a bookshelf object without purchased fails, even though OnPrhAudiobook
      // accepts a null bookshelf.
      return TopicWorldQuery.Bookshelf(
        purchased = _purchased!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: TopicWorldQuery.Bookshelf) {
      writer.name("purchased")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.purchased)
    }
  }

  /**
   * Brand of the issue that a magazine article belongs to, reached through Issue. It has a single
   * required name.
   */
  public object Brand : Adapter<TopicWorldQuery.Brand> {
    private val RESPONSE_NAMES: List<String> = listOf("name")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TopicWorldQuery.Brand {
      var _name: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A brand object is only valid with a name, so {} here fails the article item.
      return TopicWorldQuery.Brand(
        name = _name!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: TopicWorldQuery.Brand) {
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
  }

  /**
   * Brand of a magazine issue item, reached from OnMagazineIssue.brand. Its JSON matches Brand,
   * but it builds the separate Brand1 model class.
   */
  public object Brand1 : Adapter<TopicWorldQuery.Brand1> {
    private val RESPONSE_NAMES: List<String> = listOf("name")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TopicWorldQuery.Brand1 {
      var _name: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Required name. A missing field throws at this point, after the whole brand object has been
      // read.
      return TopicWorldQuery.Brand1(
        name = _name!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: TopicWorldQuery.Brand1) {
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
  }

  /**
   * Categories of a podcast item (OnPodcast.categories): an object that wraps a required items
   * array.
   */
  public object Categories : Adapter<TopicWorldQuery.Categories> {
    private val RESPONSE_NAMES: List<String> = listOf("items")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TopicWorldQuery.Categories {
      var _items: List<TopicWorldQuery.Item1?>? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Item1.obj().nullable().list() reads an array whose elements may each be null. For
          // example, [{"title":"A"}, null] gives a two-element list whose second entry is null.
          // The array itself must be present and non-null.
          0 -> _items = Item1.obj().nullable().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // An absent items key fails here. An empty array gives an empty list.
      return TopicWorldQuery.Categories(
        items = _items!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: TopicWorldQuery.Categories) {
      writer.name("items")
      // Writes the list with the same wrapper chain it was read with, so null entries come out as
      // JSON null inside the array.
      Item1.obj().nullable().list().toJson(writer, customScalarAdapters, value.items)
    }
  }

  /**
   * Categories of the parent podcast of a podcast episode, reached through Podcast. It has the
   * same shape as Categories but holds Item2 entries.
   */
  public object Categories1 : Adapter<TopicWorldQuery.Categories1> {
    private val RESPONSE_NAMES: List<String> = listOf("items")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TopicWorldQuery.Categories1 {
      var _items: List<TopicWorldQuery.Item2?>? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Each array entry may be null, as in Categories. Only the array itself is required.
          0 -> _items = Item2.obj().nullable().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Fails when the categories object has no items array.
      return TopicWorldQuery.Categories1(
        items = _items!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: TopicWorldQuery.Categories1) {
      writer.name("items")
      Item2.obj().nullable().list().toJson(writer, customScalarAdapters, value.items)
    }
  }

  /**
   * One entry of OnMovie.categoriesV2. The category string is required.
   */
  public object CategoriesV2 : Adapter<TopicWorldQuery.CategoriesV2> {
    private val RESPONSE_NAMES: List<String> = listOf("category")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TopicWorldQuery.CategoriesV2 {
      var _category: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _category = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // An entry without category fails the movie item that holds it.
      return TopicWorldQuery.CategoriesV2(
        category = _category!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: TopicWorldQuery.CategoriesV2) {
      writer.name("category")
      StringAdapter.toJson(writer, customScalarAdapters, value.category)
    }
  }

  /**
   * One entry of OnFormat.categoriesV2. It has the same JSON as CategoriesV2 but builds its own
   * model class.
   */
  public object CategoriesV21 : Adapter<TopicWorldQuery.CategoriesV21> {
    private val RESPONSE_NAMES: List<String> = listOf("category")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TopicWorldQuery.CategoriesV21 {
      var _category: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _category = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // category is required. A missing field throws a NullPointerException.
      return TopicWorldQuery.CategoriesV21(
        category = _category!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: TopicWorldQuery.CategoriesV21) {
      writer.name("category")
      StringAdapter.toJson(writer, customScalarAdapters, value.category)
    }
  }

  /**
   * One entry of Format.categoriesV2, the categories of the format that an episode belongs to.
   */
  public object CategoriesV22 : Adapter<TopicWorldQuery.CategoriesV22> {
    private val RESPONSE_NAMES: List<String> = listOf("category")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TopicWorldQuery.CategoriesV22 {
      var _category: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _category = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // category is required here too.
      return TopicWorldQuery.CategoriesV22(
        category = _category!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: TopicWorldQuery.CategoriesV22) {
      writer.name("category")
      StringAdapter.toJson(writer, customScalarAdapters, value.category)
    }
  }

  /**
   * Content of the topic world: a required elements array. Element.obj().list() has no nullable()
   * layer, so every array entry must be a non-null object.
   */
  public object Content : Adapter<TopicWorldQuery.Content> {
    private val RESPONSE_NAMES: List<String> = listOf("elements")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TopicWorldQuery.Content {
      var _elements: List<TopicWorldQuery.Element>? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A null entry inside elements is not turned into a null list entry. It reaches the
          // object wrapper and fails the parse.
          0 -> _elements = Element.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing elements key fails here. An empty array gives an empty element list.
      return TopicWorldQuery.Content(
        elements = _elements!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: TopicWorldQuery.Content) {
      writer.name("elements")
      Element.obj().list().toJson(writer, customScalarAdapters, value.elements)
    }
  }

  /**
   * Content of one element, holding its items.
   */
  public object Content1 : Adapter<TopicWorldQuery.Content1> {
    private val RESPONSE_NAMES: List<String> = listOf("items")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TopicWorldQuery.Content1 {
      var _items: List<TopicWorldQuery.Item?>? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Unlike the other nested lists, Item is wrapped with obj(true), which makes the reader
          // buffer each item object so that Item.fromJson can rewind inside it. For example, items
          // [{"__typename":"Movie",...}, null] gives a list of an Item with onMovie set, followed
          // by null.
          0 -> _items = Item.obj(true).nullable().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // items is required, but its entries may be null.
      return TopicWorldQuery.Content1(
        items = _items!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: TopicWorldQuery.Content1) {
      writer.name("items")
      // Writes each item with the same buffered object wrapper. Null entries become JSON null.
      Item.obj(true).nullable().list().toJson(writer, customScalarAdapters, value.items)
    }
  }

  /**
   * Adapter for the data of the response. Its only field is topicWorldByPath, which is required.
   */
  public object Data : Adapter<TopicWorldQuery.Data> {
    private val RESPONSE_NAMES: List<String> = listOf("topicWorldByPath")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TopicWorldQuery.Data {
      var _topicWorldByPath: TopicWorldQuery.TopicWorldByPath? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() without nullable() expects an object, so a JSON null here is not turned into a
          // Kotlin null. A missing key fails below at !!.
          0 -> _topicWorldByPath = TopicWorldByPath.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Without a topicWorldByPath the whole response fails to parse, and no partial Data is
      // built.
      return TopicWorldQuery.Data(
        topicWorldByPath = _topicWorldByPath!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: TopicWorldQuery.Data) {
      writer.name("topicWorldByPath")
      TopicWorldByPath.obj().toJson(writer, customScalarAdapters, value.topicWorldByPath)
    }
  }

  /**
   * Image found under the JSON key "default" in WatchImages2, the images of an episode item.
   * absoluteUri is required.
   */
  public object Default : Adapter<TopicWorldQuery.Default> {
    private val RESPONSE_NAMES: List<String> = listOf("absoluteUri")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TopicWorldQuery.Default {
      var _absoluteUri: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _absoluteUri = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Throws when the default image object has no absoluteUri.
      return TopicWorldQuery.Default(
        absoluteUri = _absoluteUri!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: TopicWorldQuery.Default) {
      writer.name("absoluteUri")
      StringAdapter.toJson(writer, customScalarAdapters, value.absoluteUri)
    }
  }

  /**
   * One content element: id, title and its nested content, all required.
   */
  public object Element : Adapter<TopicWorldQuery.Element> {
    /**
     * Index 0 is id, 1 is title and 2 is content. These positions must stay in step with the
     * branches below.
     */
    private val RESPONSE_NAMES: List<String> = listOf("id", "title", "content")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TopicWorldQuery.Element {
      var _id: String? = null
      var _title: String? = null
      var _content: TopicWorldQuery.Content1? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          // Content1.obj() opens the nested content object, and the items inside it are read
          // through the buffered item wrapper.
          2 -> _content = Content1.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Any of the three fields missing fails the element, and because elements has no nullable
      // layer, it fails the whole response too.
      return TopicWorldQuery.Element(
        id = _id!!,
        title = _title!!,
        content = _content!!
      )
    }

    /**
     * Writes id, title and content in that order. A reader doesn't depend on this order, because
     * fromJson matches fields by name.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: TopicWorldQuery.Element) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("content")
      Content1.obj().toJson(writer, customScalarAdapters, value.content)
    }
  }

  /**
   * Image of a podcast episode item. Its only field, xlarge, may be null.
   */
  public object EpisodeImage : Adapter<TopicWorldQuery.EpisodeImage> {
    private val RESPONSE_NAMES: List<String> = listOf("xlarge")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TopicWorldQuery.EpisodeImage {
      var _xlarge: TopicWorldQuery.Xlarge1? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Xlarge1.obj().nullable() maps {"xlarge": null} to a null xlarge, while {"xlarge": {}}
          // still fails because Xlarge1 requires url.
          0 -> _xlarge = Xlarge1.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // No !! is needed because xlarge is optional. A missing key also gives a null.
      return TopicWorldQuery.EpisodeImage(
        xlarge = _xlarge
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: TopicWorldQuery.EpisodeImage) {
      writer.name("xlarge")
      Xlarge1.obj().nullable().toJson(writer, customScalarAdapters, value.xlarge)
    }
  }

  /**
   * Image URLs of an external teaser item. portraitUrl and landscapeUrl are required, while
   * logoUrl is optional.
   */
  public object ExternalTeaserImages : Adapter<TopicWorldQuery.ExternalTeaserImages> {
    private val RESPONSE_NAMES: List<String> = listOf("portraitUrl", "logoUrl", "landscapeUrl")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TopicWorldQuery.ExternalTeaserImages {
      var _portraitUrl: String? = null
      var _logoUrl: String? = null
      var _landscapeUrl: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Index 0 is portraitUrl, 1 is logoUrl and 2 is landscapeUrl. This order differs from
          // LiveTvImages, so the two branch blocks can't be copied across.
          0 -> _portraitUrl = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _logoUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _landscapeUrl = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // For example, {"portraitUrl":"p","landscapeUrl":"l"} gives logoUrl = null, while dropping
      // landscapeUrl fails here.
      return TopicWorldQuery.ExternalTeaserImages(
        portraitUrl = _portraitUrl!!,
        logoUrl = _logoUrl,
        landscapeUrl = _landscapeUrl!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: TopicWorldQuery.ExternalTeaserImages) {
      writer.name("portraitUrl")
      StringAdapter.toJson(writer, customScalarAdapters, value.portraitUrl)
      writer.name("logoUrl")
      // A null logoUrl is written as JSON null, not left out.
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.logoUrl)
      writer.name("landscapeUrl")
      StringAdapter.toJson(writer, customScalarAdapters, value.landscapeUrl)
    }
  }

  /**
   * Format that an episode belongs to (OnEpisode.format). Its categoriesV2 and genres lists are
   * both required.
   */
  public object Format : Adapter<TopicWorldQuery.Format> {
    private val RESPONSE_NAMES: List<String> = listOf("categoriesV2", "genres")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TopicWorldQuery.Format {
      var _categoriesV2: List<TopicWorldQuery.CategoriesV22>? = null
      var _genres: List<String>? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // CategoriesV22.obj().list() needs every entry to be a non-null object. A null entry
          // fails the read.
          0 -> _categoriesV2 = CategoriesV22.obj().list().fromJson(reader, customScalarAdapters)
          // genres is an array of non-null strings. An empty array gives an empty list, and an
          // absent key fails at !!.
          1 -> _genres = StringAdapter.list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both lists must have been present. The format object as a whole is optional in OnEpisode.
      return TopicWorldQuery.Format(
        categoriesV2 = _categoriesV2!!,
        genres = _genres!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: TopicWorldQuery.Format) {
      writer.name("categoriesV2")
      // Writes categoriesV2 as an array of category objects, matching the shape that fromJson
      // reads.
      CategoriesV22.obj().nullable().list().toJson(writer, customScalarAdapters, value.categoriesV2)
      writer.name("genres")
      StringAdapter.list().toJson(writer, customScalarAdapters, value.genres)
    }
  }

  /**
   * Image set of the topic world itself. landscape, landscapeWide and thumbnail are required
   * strings, and logo is optional.
   */
  public object Image : Adapter<TopicWorldQuery.Image> {
    /**
     * Positions 0 to 3 map to landscape, landscapeWide, logo and thumbnail in the branches below.
     */
    private val RESPONSE_NAMES: List<String> = listOf("landscape", "landscapeWide", "logo",
        "thumbnail")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TopicWorldQuery.Image {
      var _landscape: String? = null
      var _landscapeWide: String? = null
      var _logo: String? = null
      var _thumbnail: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _landscape = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _landscapeWide = StringAdapter.fromJson(reader, customScalarAdapters)
          // Only logo uses NullableStringAdapter, so only logo may be JSON null.
          2 -> _logo = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _thumbnail = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing landscape, landscapeWide or thumbnail fails the topic world, because
      // TopicWorldByPath requires the image.
      return TopicWorldQuery.Image(
        landscape = _landscape!!,
        landscapeWide = _landscapeWide!!,
        logo = _logo,
        thumbnail = _thumbnail!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: TopicWorldQuery.Image) {
      writer.name("landscape")
      StringAdapter.toJson(writer, customScalarAdapters, value.landscape)
      writer.name("landscapeWide")
      StringAdapter.toJson(writer, customScalarAdapters, value.landscapeWide)
      writer.name("logo")
      // Writes logo as JSON null when absent, so all four keys always appear.
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.logo)
      writer.name("thumbnail")
      StringAdapter.toJson(writer, customScalarAdapters, value.thumbnail)
    }
  }

  /**
   * One image of a music album, with a required size and url. It is read as an element of the
   * album's images list.
   */
  public object Image1 : Adapter<TopicWorldQuery.Image1> {
    /**
     * Index 0 is size and 1 is url.
     */
    private val RESPONSE_NAMES: List<String> = listOf("size", "url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TopicWorldQuery.Image1 {
      var _size: String? = null
      var _url: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _size = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _url = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both fields are required. An image entry with only a url fails the album item.
      return TopicWorldQuery.Image1(
        size = _size!!,
        url = _url!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: TopicWorldQuery.Image1) {
      writer.name("size")
      StringAdapter.toJson(writer, customScalarAdapters, value.size)
      writer.name("url")
      StringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  /**
   * One image of a music artist. Unlike Image1 and Image3 its list starts with url, so index 0 is
   * url and 1 is size here.
   */
  public object Image2 : Adapter<TopicWorldQuery.Image2> {
    private val RESPONSE_NAMES: List<String> = listOf("url", "size")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TopicWorldQuery.Image2 {
      var _url: String? = null
      var _size: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _url = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _size = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both url and size are required.
      return TopicWorldQuery.Image2(
        url = _url!!,
        size = _size!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: TopicWorldQuery.Image2) {
      // Writes url before size, the order of its name list.
      writer.name("url")
      StringAdapter.toJson(writer, customScalarAdapters, value.url)
      writer.name("size")
      StringAdapter.toJson(writer, customScalarAdapters, value.size)
    }
  }

  /**
   * One image of a music playlist. It has the same fields and order as Image1 but builds a
   * different model class.
   */
  public object Image3 : Adapter<TopicWorldQuery.Image3> {
    private val RESPONSE_NAMES: List<String> = listOf("size", "url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TopicWorldQuery.Image3 {
      var _size: String? = null
      var _url: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _size = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _url = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both size and url are required.
      return TopicWorldQuery.Image3(
        size = _size!!,
        url = _url!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: TopicWorldQuery.Image3) {
      writer.name("size")
      StringAdapter.toJson(writer, customScalarAdapters, value.size)
      writer.name("url")
      StringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  /**
   * Issue that a magazine article belongs to. Its brand is required and read as a nested object.
   */
  public object Issue : Adapter<TopicWorldQuery.Issue> {
    private val RESPONSE_NAMES: List<String> = listOf("brand")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TopicWorldQuery.Issue {
      var _brand: TopicWorldQuery.Brand? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Brand.obj() without nullable() expects an object here, not null.
          0 -> _brand = Brand.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // An issue without a brand fails the article item.
      return TopicWorldQuery.Issue(
        brand = _brand!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: TopicWorldQuery.Issue) {
      writer.name("brand")
      Brand.obj().toJson(writer, customScalarAdapters, value.brand)
    }
  }

  /**
   * Polymorphic item of an element's content. It reads __typename and then fills at most one of
   * its sixteen fragment slots, depending on which type name matches.
   */
  public object Item : Adapter<TopicWorldQuery.Item> {
    /**
     * Only __typename is listed, so the first pass over the item passes over every other field and
     * stops at the end of the object.
     */
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * The first pass scans the whole object for __typename. Then, for each fragment whose type
     * condition matches, the method rewinds to the start of the buffered object and lets that
     * fragment adapter read the same fields again. For example,
     * {"__typename":"Podcast","id":"1",...} makes only the Podcast check true, so there is one
     * rewind, OnPodcast reads the fields, and every other slot stays null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TopicWorldQuery.Item {
      var _typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Copies the var into a val so that the null check below smart-casts typename to a non-null
      // String.
      val typename = _typename
      // Without a __typename the item can't be matched to any fragment, so the else branch throws
      // instead of building a typeless item.
      if (typename !== null) {
        var _onMovie: TopicWorldQuery.OnMovie? = null
        // possibleTypes("Movie") builds a condition that is true when typename is one of the given
        // names. Each check here names a single type, and all sixteen names are distinct, so at
        // most one fragment is read. An unknown typename leaves every fragment null.
        if (possibleTypes("Movie").evaluate(customScalarAdapters.adapterContext.variables(),
            typename, customScalarAdapters.adapterContext, null)) {
          // The first pass left the reader at the end of the object. Rewinding goes back to its
          // first field, which works only because the item was buffered by obj(true) in Content1.
          reader.rewind()
          // The fragment adapter is called directly, not through obj(), because the object was
          // already opened by the enclosing wrapper. It reads its own fields from the same object
          // as the __typename.
          _onMovie = OnMovie.fromJson(reader, customScalarAdapters)
        }
        var _onFormat: TopicWorldQuery.OnFormat? = null
        if (possibleTypes("Format").evaluate(customScalarAdapters.adapterContext.variables(),
            typename, customScalarAdapters.adapterContext, null)) {
          reader.rewind()
          // Reads the Format fragment's id, title, tiers and images from the rewound object.
          _onFormat = OnFormat.fromJson(reader, customScalarAdapters)
        }
        var _onLiveEvent: TopicWorldQuery.OnLiveEvent? = null
        if (possibleTypes("LiveEvent").evaluate(customScalarAdapters.adapterContext.variables(),
            typename, customScalarAdapters.adapterContext, null)) {
          reader.rewind()
          // Reads the LiveEvent fragment, including its three Instant fields, from the rewound
          // object.
          _onLiveEvent = OnLiveEvent.fromJson(reader, customScalarAdapters)
        }
        var _onEpisode: TopicWorldQuery.OnEpisode? = null
        if (possibleTypes("Episode").evaluate(customScalarAdapters.adapterContext.variables(),
            typename, customScalarAdapters.adapterContext, null)) {
          reader.rewind()
          // Reads the Episode fragment, whose images come from WatchImages2.
          _onEpisode = OnEpisode.fromJson(reader, customScalarAdapters)
        }
        var _onPodcast: TopicWorldQuery.OnPodcast? = null
        if (possibleTypes("Podcast").evaluate(customScalarAdapters.adapterContext.variables(),
            typename, customScalarAdapters.adapterContext, null)) {
          reader.rewind()
          // Reads the Podcast fragment, including its categories and optional image.
          _onPodcast = OnPodcast.fromJson(reader, customScalarAdapters)
        }
        var _onPodcastEpisode: TopicWorldQuery.OnPodcastEpisode? = null
        if (possibleTypes("PodcastEpisode").evaluate(
            customScalarAdapters.adapterContext.variables(), typename, customScalarAdapters.adapterContext, null)) {
          reader.rewind()
          // Reads the PodcastEpisode fragment, which includes its parent podcast's categories.
          _onPodcastEpisode = OnPodcastEpisode.fromJson(reader, customScalarAdapters)
        }
        var _onMagazineArticle: TopicWorldQuery.OnMagazineArticle? = null
        if (possibleTypes("MagazineArticle").evaluate(
            customScalarAdapters.adapterContext.variables(), typename, customScalarAdapters.adapterContext, null)) {
          reader.rewind()
          // Reads the MagazineArticle fragment, including its issue and brand.
          _onMagazineArticle = OnMagazineArticle.fromJson(reader, customScalarAdapters)
        }
        var _onMagazineBrand: TopicWorldQuery.OnMagazineBrand? = null
        if (possibleTypes("MagazineBrand").evaluate(
            customScalarAdapters.adapterContext.variables(), typename, customScalarAdapters.adapterContext, null)) {
          reader.rewind()
          // Reads the MagazineBrand fragment, which uses name instead of title.
          _onMagazineBrand = OnMagazineBrand.fromJson(reader, customScalarAdapters)
        }
        var _onMagazineIssue: TopicWorldQuery.OnMagazineIssue? = null
        if (possibleTypes("MagazineIssue").evaluate(
            customScalarAdapters.adapterContext.variables(), typename, customScalarAdapters.adapterContext, null)) {
          reader.rewind()
          // Reads the MagazineIssue fragment with its required issueImage.
          _onMagazineIssue = OnMagazineIssue.fromJson(reader, customScalarAdapters)
        }
        var _onPrhAudiobook: TopicWorldQuery.OnPrhAudiobook? = null
        if (possibleTypes("PrhAudiobook").evaluate(
            customScalarAdapters.adapterContext.variables(), typename, customScalarAdapters.adapterContext, null)) {
          reader.rewind()
          // Reads the PrhAudiobook fragment, whose authors arrive as plain name strings.
          _onPrhAudiobook = OnPrhAudiobook.fromJson(reader, customScalarAdapters)
        }
        var _onDeezerAudiobook: TopicWorldQuery.OnDeezerAudiobook? = null
        if (possibleTypes("DeezerAudiobook").evaluate(
            customScalarAdapters.adapterContext.variables(), typename, customScalarAdapters.adapterContext, null)) {
          reader.rewind()
          // Reads the DeezerAudiobook fragment, whose authors arrive as objects.
          _onDeezerAudiobook = OnDeezerAudiobook.fromJson(reader, customScalarAdapters)
        }
        var _onExternalTeaser: TopicWorldQuery.OnExternalTeaser? = null
        if (possibleTypes("ExternalTeaser").evaluate(
            customScalarAdapters.adapterContext.variables(), typename, customScalarAdapters.adapterContext, null)) {
          reader.rewind()
          // Reads the ExternalTeaser fragment, including its url and image set.
          _onExternalTeaser = OnExternalTeaser.fromJson(reader, customScalarAdapters)
        }
        var _onLiveTvProgramTeaser: TopicWorldQuery.OnLiveTvProgramTeaser? = null
        if (possibleTypes("LiveTvProgramTeaser").evaluate(
            customScalarAdapters.adapterContext.variables(), typename, customScalarAdapters.adapterContext, null)) {
          reader.rewind()
          // Reads the LiveTvProgramTeaser fragment, including its station and time range.
          _onLiveTvProgramTeaser = OnLiveTvProgramTeaser.fromJson(reader, customScalarAdapters)
        }
        var _onMusicAlbum: TopicWorldQuery.OnMusicAlbum? = null
        if (possibleTypes("MusicAlbum").evaluate(customScalarAdapters.adapterContext.variables(),
            typename, customScalarAdapters.adapterContext, null)) {
          reader.rewind()
          // Reads the MusicAlbum fragment with its optional image list and artist.
          _onMusicAlbum = OnMusicAlbum.fromJson(reader, customScalarAdapters)
        }
        var _onMusicArtist: TopicWorldQuery.OnMusicArtist? = null
        if (possibleTypes("MusicArtist").evaluate(customScalarAdapters.adapterContext.variables(),
            typename, customScalarAdapters.adapterContext, null)) {
          reader.rewind()
          // Reads the MusicArtist fragment.
          _onMusicArtist = OnMusicArtist.fromJson(reader, customScalarAdapters)
        }
        var _onMusicPlaylist: TopicWorldQuery.OnMusicPlaylist? = null
        if (possibleTypes("MusicPlaylist").evaluate(customScalarAdapters.adapterContext.variables(),
            typename, customScalarAdapters.adapterContext, null)) {
          reader.rewind()
          // Reads the MusicPlaylist fragment, which needs an integer tracksCount.
          _onMusicPlaylist = OnMusicPlaylist.fromJson(reader, customScalarAdapters)
        }
        // Arguments are positional, so their order must match the Item constructor: the typename
        // first, then the sixteen fragment slots in the order they were checked above.
        return TopicWorldQuery.Item(
          typename,
          _onMovie,
          _onFormat,
          _onLiveEvent,
          _onEpisode,
          _onPodcast,
          _onPodcastEpisode,
          _onMagazineArticle,
          _onMagazineBrand,
          _onMagazineIssue,
          _onPrhAudiobook,
          _onDeezerAudiobook,
          _onExternalTeaser,
          _onLiveTvProgramTeaser,
          _onMusicAlbum,
          _onMusicArtist,
          _onMusicPlaylist
        )
      } else {
        // Reached when the object had no __typename field at all. The whole item list, and so the
        // response, fails with this message.
        throw IllegalStateException("__typename was not found".toString())
      }
    }

    /**
     * Writes one flat object: __typename followed by the fields of whichever fragment is non-null,
     * all into the same JSON object, just as fromJson read the fragment fields from it. If every
     * fragment is null, only __typename is written.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: TopicWorldQuery.Item) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Each non-null fragment writes its fields straight into the current object, without its own
      // braces.
      value.onMovie?.let { OnMovie.toJson(writer, customScalarAdapters, it) }
      value.onFormat?.let { OnFormat.toJson(writer, customScalarAdapters, it) }
      value.onLiveEvent?.let { OnLiveEvent.toJson(writer, customScalarAdapters, it) }
      value.onEpisode?.let { OnEpisode.toJson(writer, customScalarAdapters, it) }
      value.onPodcast?.let { OnPodcast.toJson(writer, customScalarAdapters, it) }
      value.onPodcastEpisode?.let { OnPodcastEpisode.toJson(writer, customScalarAdapters, it) }
      value.onMagazineArticle?.let { OnMagazineArticle.toJson(writer, customScalarAdapters, it) }
      value.onMagazineBrand?.let { OnMagazineBrand.toJson(writer, customScalarAdapters, it) }
      value.onMagazineIssue?.let { OnMagazineIssue.toJson(writer, customScalarAdapters, it) }
      value.onPrhAudiobook?.let { OnPrhAudiobook.toJson(writer, customScalarAdapters, it) }
      value.onDeezerAudiobook?.let { OnDeezerAudiobook.toJson(writer, customScalarAdapters, it) }
      value.onExternalTeaser?.let { OnExternalTeaser.toJson(writer, customScalarAdapters, it) }
      value.onLiveTvProgramTeaser?.let { OnLiveTvProgramTeaser.toJson(writer, customScalarAdapters,
          it) }
      value.onMusicAlbum?.let { OnMusicAlbum.toJson(writer, customScalarAdapters, it) }
      value.onMusicArtist?.let { OnMusicArtist.toJson(writer, customScalarAdapters, it) }
      value.onMusicPlaylist?.let { OnMusicPlaylist.toJson(writer, customScalarAdapters, it) }
    }
  }

  /**
   * One category entry of a podcast's categories (Categories.items). Its only field, title, may be
   * null.
   */
  public object Item1 : Adapter<TopicWorldQuery.Item1> {
    private val RESPONSE_NAMES: List<String> = listOf("title")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TopicWorldQuery.Item1 {
      var _title: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A null or missing title gives Item1(title = null), so an empty object {} is a valid
          // entry.
          0 -> _title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return TopicWorldQuery.Item1(
        title = _title
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: TopicWorldQuery.Item1) {
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
    }
  }

  /**
   * One category entry of a podcast episode's parent podcast (Categories1.items). It has the same
   * JSON as Item1.
   */
  public object Item2 : Adapter<TopicWorldQuery.Item2> {
    private val RESPONSE_NAMES: List<String> = listOf("title")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TopicWorldQuery.Item2 {
      var _title: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // title is optional, so this adapter never throws for a missing field.
      return TopicWorldQuery.Item2(
        title = _title
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: TopicWorldQuery.Item2) {
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
    }
  }

  /**
   * Artwork pair of a live event. Both slots are optional, and each holds an object whose url may
   * itself be null.
   */
  public object LiveEventImages : Adapter<TopicWorldQuery.LiveEventImages> {
    private val RESPONSE_NAMES: List<String> = listOf("artworkLandscape", "artworkPortrait")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TopicWorldQuery.LiveEventImages {
      var _artworkLandscape: TopicWorldQuery.ArtworkLandscape2? = null
      var _artworkPortrait: TopicWorldQuery.ArtworkPortrait2? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // ArtworkLandscape2.obj().nullable() maps {"artworkLandscape": null} to null. A present
          // object is read by ArtworkLandscape2.
          0 -> _artworkLandscape = ArtworkLandscape2.obj().nullable().fromJson(reader,
              customScalarAdapters)
          1 -> _artworkPortrait = ArtworkPortrait2.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // Neither slot is required, so {} yields LiveEventImages with both fields null.
      return TopicWorldQuery.LiveEventImages(
        artworkLandscape = _artworkLandscape,
        artworkPortrait = _artworkPortrait
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: TopicWorldQuery.LiveEventImages) {
      writer.name("artworkLandscape")
      // Writes null slots as JSON null, so both keys are always present.
      ArtworkLandscape2.obj().nullable().toJson(writer, customScalarAdapters,
          value.artworkLandscape)
      writer.name("artworkPortrait")
      ArtworkPortrait2.obj().nullable().toJson(writer, customScalarAdapters,
          value.artworkPortrait)
    }
  }

  /**
   * Image URLs of a live TV program teaser. portraitUrl and landscapeUrl are required, and logoUrl
   * is optional.
   */
  public object LiveTvImages : Adapter<TopicWorldQuery.LiveTvImages> {
    /**
     * Index 0 is portraitUrl, 1 is landscapeUrl and 2 is logoUrl. This order differs from
     * ExternalTeaserImages, which lists logoUrl second.
     */
    private val RESPONSE_NAMES: List<String> = listOf("portraitUrl", "landscapeUrl", "logoUrl")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TopicWorldQuery.LiveTvImages {
      var _portraitUrl: String? = null
      var _landscapeUrl: String? = null
      var _logoUrl: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _portraitUrl = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _landscapeUrl = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _logoUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing portrait or landscape URL fails the whole live TV item.
      return TopicWorldQuery.LiveTvImages(
        portraitUrl = _portraitUrl!!,
        landscapeUrl = _landscapeUrl!!,
        logoUrl = _logoUrl
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: TopicWorldQuery.LiveTvImages) {
      writer.name("portraitUrl")
      StringAdapter.toJson(writer, customScalarAdapters, value.portraitUrl)
      writer.name("landscapeUrl")
      StringAdapter.toJson(writer, customScalarAdapters, value.landscapeUrl)
      writer.name("logoUrl")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.logoUrl)
    }
  }

  /**
   * Logo variants of a magazine brand. The darkMode string is required.
   */
  public object LogoVariants : Adapter<TopicWorldQuery.LogoVariants> {
    private val RESPONSE_NAMES: List<String> = listOf("darkMode")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TopicWorldQuery.LogoVariants {
      var _darkMode: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _darkMode = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A variants object without darkMode fails the magazine brand item.
      return TopicWorldQuery.LogoVariants(
        darkMode = _darkMode!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: TopicWorldQuery.LogoVariants) {
      writer.name("darkMode")
      StringAdapter.toJson(writer, customScalarAdapters, value.darkMode)
    }
  }

  /**
   * Fragment fields read when an item's __typename is DeezerAudiobook. It is called by
   * Item.fromJson on the rewound object and writes into the item's object in toJson.
   */
  public object OnDeezerAudiobook : Adapter<TopicWorldQuery.OnDeezerAudiobook> {
    /**
     * Index 2 is authors (an array of objects), 3 is the optional description and 4 is the
     * required teaserImage.
     */
    private val RESPONSE_NAMES: List<String> = listOf("id", "title", "authors",
        "deezerAudiobookDescription", "teaserImage")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TopicWorldQuery.OnDeezerAudiobook {
      var _id: String? = null
      var _title: String? = null
      var _authors: List<TopicWorldQuery.Author>? = null
      var _deezerAudiobookDescription: String? = null
      var _teaserImage: TopicWorldQuery.TeaserImage1? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          // Author.obj().list() requires every entry to be an author object. An empty array is
          // allowed and gives an empty list.
          2 -> _authors = Author.obj().list().fromJson(reader, customScalarAdapters)
          3 -> _deezerAudiobookDescription = NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          // teaserImage has no nullable layer, so a JSON null for it fails the item.
          4 -> _teaserImage = TeaserImage1.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // id, title, authors and teaserImage are required, and only the description may be null.
      return TopicWorldQuery.OnDeezerAudiobook(
        id = _id!!,
        title = _title!!,
        authors = _authors!!,
        deezerAudiobookDescription = _deezerAudiobookDescription,
        teaserImage = _teaserImage!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: TopicWorldQuery.OnDeezerAudiobook) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("authors")
      Author.obj().list().toJson(writer, customScalarAdapters, value.authors)
      writer.name("deezerAudiobookDescription")
      // A null description is written as JSON null.
      NullableStringAdapter.toJson(writer, customScalarAdapters,
          value.deezerAudiobookDescription)
      writer.name("teaserImage")
      TeaserImage1.obj().toJson(writer, customScalarAdapters, value.teaserImage)
    }
  }

  /**
   * Fragment fields read when an item's __typename is Episode. The episode's images come from
   * WatchImages2, which uses the default and portrait keys.
   */
  public object OnEpisode : Adapter<TopicWorldQuery.OnEpisode> {
    private val RESPONSE_NAMES: List<String> = listOf("id", "title", "format", "descriptionV2",
        "episodeTier", "watchImages")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TopicWorldQuery.OnEpisode {
      var _id: String? = null
      var _title: String? = null
      var _format: TopicWorldQuery.Format? = null
      var _descriptionV2: String? = null
      var _episodeTier: Tier? = null
      var _watchImages: TopicWorldQuery.WatchImages2? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          // Format.obj().nullable() lets an episode have no format. {"format": null} gives format
          // = null.
          2 -> _format = Format.obj().nullable().fromJson(reader,
              customScalarAdapters)
          3 -> _descriptionV2 = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Tier_ResponseAdapter converts the episodeTier value into the shared Tier type.
          4 -> _episodeTier = Tier_ResponseAdapter.fromJson(reader, customScalarAdapters)
          5 -> _watchImages = WatchImages2.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // episodeTier and watchImages are required, while format and descriptionV2 may be null.
      return TopicWorldQuery.OnEpisode(
        id = _id!!,
        title = _title!!,
        format = _format,
        descriptionV2 = _descriptionV2,
        episodeTier = _episodeTier!!,
        watchImages = _watchImages!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: TopicWorldQuery.OnEpisode) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("format")
      // Writes a null format as JSON null.
      Format.obj().nullable().toJson(writer, customScalarAdapters, value.format)
      writer.name("descriptionV2")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.descriptionV2)
      writer.name("episodeTier")
      Tier_ResponseAdapter.toJson(writer, customScalarAdapters, value.episodeTier)
      writer.name("watchImages")
      WatchImages2.obj().toJson(writer, customScalarAdapters, value.watchImages)
    }
  }

  /**
   * Fragment fields read when an item's __typename is ExternalTeaser. Its url is required, while
   * subtitle and the teaser description may be null.
   */
  public object OnExternalTeaser : Adapter<TopicWorldQuery.OnExternalTeaser> {
    /**
     * Indexes 0 to 5 map to id, title, url, subtitle, externalTeaserDescription and
     * externalTeaserImages.
     */
    private val RESPONSE_NAMES: List<String> = listOf("id", "title", "url", "subtitle",
        "externalTeaserDescription", "externalTeaserImages")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TopicWorldQuery.OnExternalTeaser {
      var _id: String? = null
      var _title: String? = null
      var _url: String? = null
      var _subtitle: String? = null
      var _externalTeaserDescription: String? = null
      var _externalTeaserImages: TopicWorldQuery.ExternalTeaserImages? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _url = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _subtitle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _externalTeaserDescription = NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          // The image set is required and read as a nested object through ExternalTeaserImages.
          5 -> _externalTeaserImages = ExternalTeaserImages.obj().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // Only subtitle and externalTeaserDescription may be missing. Any other missing field throws
      // here.
      return TopicWorldQuery.OnExternalTeaser(
        id = _id!!,
        title = _title!!,
        url = _url!!,
        subtitle = _subtitle,
        externalTeaserDescription = _externalTeaserDescription,
        externalTeaserImages = _externalTeaserImages!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: TopicWorldQuery.OnExternalTeaser) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("url")
      StringAdapter.toJson(writer, customScalarAdapters, value.url)
      writer.name("subtitle")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.subtitle)
      writer.name("externalTeaserDescription")
      NullableStringAdapter.toJson(writer, customScalarAdapters,
          value.externalTeaserDescription)
      writer.name("externalTeaserImages")
      ExternalTeaserImages.obj().toJson(writer, customScalarAdapters,
          value.externalTeaserImages)
    }
  }

  /**
   * Fragment fields read when an item's __typename is Format. It has the same fields as OnMovie,
   * except that the tier is named formatTier and the images come from WatchImages1.
   */
  public object OnFormat : Adapter<TopicWorldQuery.OnFormat> {
    private val RESPONSE_NAMES: List<String> = listOf("id", "title", "descriptionV2", "genres",
        "categoriesV2", "formatTier", "watchImages")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TopicWorldQuery.OnFormat {
      var _id: String? = null
      var _title: String? = null
      var _descriptionV2: String? = null
      var _genres: List<String>? = null
      var _categoriesV2: List<TopicWorldQuery.CategoriesV21>? = null
      var _formatTier: Tier? = null
      var _watchImages: TopicWorldQuery.WatchImages1? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _descriptionV2 = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // genres is a required array of non-null strings.
          3 -> _genres = StringAdapter.list().fromJson(reader, customScalarAdapters)
          // CategoriesV21.obj().list() requires each category entry to be a non-null object.
          4 -> _categoriesV2 = CategoriesV21.obj().list().fromJson(reader, customScalarAdapters)
          // Tier_ResponseAdapter converts formatTier into the shared Tier type.
          5 -> _formatTier = Tier_ResponseAdapter.fromJson(reader, customScalarAdapters)
          6 -> _watchImages = WatchImages1.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Only descriptionV2 may be null. Every other field throws at !! when it is missing.
      return TopicWorldQuery.OnFormat(
        id = _id!!,
        title = _title!!,
        descriptionV2 = _descriptionV2,
        genres = _genres!!,
        categoriesV2 = _categoriesV2!!,
        formatTier = _formatTier!!,
        watchImages = _watchImages!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: TopicWorldQuery.OnFormat) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("descriptionV2")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.descriptionV2)
      writer.name("genres")
      StringAdapter.list().toJson(writer, customScalarAdapters, value.genres)
      writer.name("categoriesV2")
      // Writes the categories back as an array of objects.
      CategoriesV21.obj().nullable().list().toJson(writer, customScalarAdapters,
          value.categoriesV2)
      writer.name("formatTier")
      Tier_ResponseAdapter.toJson(writer, customScalarAdapters, value.formatTier)
      writer.name("watchImages")
      WatchImages1.obj().toJson(writer, customScalarAdapters, value.watchImages)
    }
  }

  /**
   * Fragment fields read when an item's __typename is LiveEvent. All nine fields are required,
   * including description, which is a plain required string here.
   */
  public object OnLiveEvent : Adapter<TopicWorldQuery.OnLiveEvent> {
    /**
     * Index 5 is streamStart, 6 is streamEnd and 7 is displayStreamStart. These three are
     * timestamps, and the branches that read them use the Instant adapter.
     */
    private val RESPONSE_NAMES: List<String> = listOf("id", "title", "description",
        "eventSubCategory", "requiredPermission", "streamStart", "streamEnd", "displayStreamStart",
        "liveEventImages")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TopicWorldQuery.OnLiveEvent {
      var _id: String? = null
      var _title: String? = null
      var _description: String? = null
      var _eventSubCategory: String? = null
      var _requiredPermission: String? = null
      var _streamStart: Instant? = null
      var _streamEnd: Instant? = null
      var _displayStreamStart: Instant? = null
      var _liveEventImages: TopicWorldQuery.LiveEventImages? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _description = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _eventSubCategory = StringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _requiredPermission = StringAdapter.fromJson(reader, customScalarAdapters)
          // KotlinxInstantAdapter turns the JSON string into a kotlinx.datetime Instant. A string
          // that doesn't parse as an instant fails the read.
          5 -> _streamStart = KotlinxInstantAdapter.fromJson(reader, customScalarAdapters)
          6 -> _streamEnd = KotlinxInstantAdapter.fromJson(reader, customScalarAdapters)
          7 -> _displayStreamStart = KotlinxInstantAdapter.fromJson(reader, customScalarAdapters)
          // The image pair is required as an object, although both of its slots may be null.
          8 -> _liveEventImages = LiveEventImages.obj().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // Every field uses !!, so a live event missing any of its nine fields fails the item.
      return TopicWorldQuery.OnLiveEvent(
        id = _id!!,
        title = _title!!,
        description = _description!!,
        eventSubCategory = _eventSubCategory!!,
        requiredPermission = _requiredPermission!!,
        streamStart = _streamStart!!,
        streamEnd = _streamEnd!!,
        displayStreamStart = _displayStreamStart!!,
        liveEventImages = _liveEventImages!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: TopicWorldQuery.OnLiveEvent) {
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
      // Writes each Instant back in its string form, which KotlinxInstantAdapter can read again.
      KotlinxInstantAdapter.toJson(writer, customScalarAdapters, value.streamStart)
      writer.name("streamEnd")
      KotlinxInstantAdapter.toJson(writer, customScalarAdapters, value.streamEnd)
      writer.name("displayStreamStart")
      KotlinxInstantAdapter.toJson(writer, customScalarAdapters, value.displayStreamStart)
      writer.name("liveEventImages")
      LiveEventImages.obj().toJson(writer, customScalarAdapters,
          value.liveEventImages)
    }
  }

  /**
   * Fragment fields read when an item's __typename is LiveTvProgramTeaser. It has a required time
   * range, a station and an image set.
   */
  public object OnLiveTvProgramTeaser : Adapter<TopicWorldQuery.OnLiveTvProgramTeaser> {
    private val RESPONSE_NAMES: List<String> = listOf("id", "title", "description", "startTime",
        "endTime", "station", "liveTvImages")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TopicWorldQuery.OnLiveTvProgramTeaser {
      var _id: String? = null
      var _title: String? = null
      var _description: String? = null
      var _startTime: Instant? = null
      var _endTime: Instant? = null
      var _station: TopicWorldQuery.Station? = null
      var _liveTvImages: TopicWorldQuery.LiveTvImages? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _description = StringAdapter.fromJson(reader, customScalarAdapters)
          // startTime and endTime are parsed into Instant values. This adapter does not check that
          // the start comes before the end.
          3 -> _startTime = KotlinxInstantAdapter.fromJson(reader, customScalarAdapters)
          4 -> _endTime = KotlinxInstantAdapter.fromJson(reader, customScalarAdapters)
          // The station is required and holds the premium flag and channel type.
          5 -> _station = Station.obj().fromJson(reader, customScalarAdapters)
          6 -> _liveTvImages = LiveTvImages.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // All seven fields are required, so a teaser with no station or no images fails.
      return TopicWorldQuery.OnLiveTvProgramTeaser(
        id = _id!!,
        title = _title!!,
        description = _description!!,
        startTime = _startTime!!,
        endTime = _endTime!!,
        station = _station!!,
        liveTvImages = _liveTvImages!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: TopicWorldQuery.OnLiveTvProgramTeaser) {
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
   * Fragment fields read when an item's __typename is MagazineArticle. It holds the issue and
   * brand, a preview flag and an optional image.
   */
  public object OnMagazineArticle : Adapter<TopicWorldQuery.OnMagazineArticle> {
    private val RESPONSE_NAMES: List<String> = listOf("id", "title", "articleDescription", "issue",
        "preview", "magazineArticleImage")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TopicWorldQuery.OnMagazineArticle {
      var _id: String? = null
      var _title: String? = null
      var _articleDescription: String? = null
      var _issue: TopicWorldQuery.Issue? = null
      var _preview: Boolean? = null
      var _magazineArticleImage: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _articleDescription = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Issue.obj() expects an object, and inside it the brand is required too.
          3 -> _issue = Issue.obj().fromJson(reader, customScalarAdapters)
          // preview must be a JSON boolean, and it is required.
          4 -> _preview = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // magazineArticleImage is a plain optional string, not a nested object.
          5 -> _magazineArticleImage = NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // articleDescription and magazineArticleImage may be null. The other four fields throw at !!
      // when missing.
      return TopicWorldQuery.OnMagazineArticle(
        id = _id!!,
        title = _title!!,
        articleDescription = _articleDescription,
        issue = _issue!!,
        preview = _preview!!,
        magazineArticleImage = _magazineArticleImage
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: TopicWorldQuery.OnMagazineArticle) {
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
    }
  }

  /**
   * Fragment fields read when an item's __typename is MagazineBrand. It carries name instead of
   * title, and brandDescription is required here, unlike the optional descriptions of the other
   * magazine fragments.
   */
  public object OnMagazineBrand : Adapter<TopicWorldQuery.OnMagazineBrand> {
    /**
     * Index 1 is name. Code that handles this fragment next to the others can't rely on a title
     * field.
     */
    private val RESPONSE_NAMES: List<String> = listOf("id", "name", "brandDescription",
        "brandCategories", "logoVariants", "visuals")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TopicWorldQuery.OnMagazineBrand {
      var _id: String? = null
      var _name: String? = null
      var _brandDescription: String? = null
      var _brandCategories: List<String>? = null
      var _logoVariants: TopicWorldQuery.LogoVariants? = null
      var _visuals: TopicWorldQuery.Visuals? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _brandDescription = StringAdapter.fromJson(reader, customScalarAdapters)
          // brandCategories is an array of non-null strings.
          3 -> _brandCategories = StringAdapter.list().fromJson(reader, customScalarAdapters)
          4 -> _logoVariants = LogoVariants.obj().fromJson(reader, customScalarAdapters)
          // visuals may be JSON null, and its portrait may be null too.
          5 -> _visuals = Visuals.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // Only visuals may be null.
      return TopicWorldQuery.OnMagazineBrand(
        id = _id!!,
        name = _name!!,
        brandDescription = _brandDescription!!,
        brandCategories = _brandCategories!!,
        logoVariants = _logoVariants!!,
        visuals = _visuals
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: TopicWorldQuery.OnMagazineBrand) {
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
   * Fragment fields read when an item's __typename is MagazineIssue. Its brand uses the Brand1
   * model class.
   */
  public object OnMagazineIssue : Adapter<TopicWorldQuery.OnMagazineIssue> {
    private val RESPONSE_NAMES: List<String> = listOf("id", "title", "issueDescription", "brand",
        "issueImage")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TopicWorldQuery.OnMagazineIssue {
      var _id: String? = null
      var _title: String? = null
      var _issueDescription: String? = null
      var _brand: TopicWorldQuery.Brand1? = null
      var _issueImage: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _issueDescription = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _brand = Brand1.obj().fromJson(reader, customScalarAdapters)
          // issueImage is a required plain string, unlike the optional magazineArticleImage.
          4 -> _issueImage = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // issueDescription is the only optional field.
      return TopicWorldQuery.OnMagazineIssue(
        id = _id!!,
        title = _title!!,
        issueDescription = _issueDescription,
        brand = _brand!!,
        issueImage = _issueImage!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: TopicWorldQuery.OnMagazineIssue) {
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
    }
  }

  /**
   * Fragment fields read when an item's __typename is Movie. It has a tier, genres, categories and
   * the WatchImages artwork pair.
   */
  public object OnMovie : Adapter<TopicWorldQuery.OnMovie> {
    private val RESPONSE_NAMES: List<String> = listOf("id", "title", "descriptionV2", "genres",
        "categoriesV2", "movieTier", "watchImages")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TopicWorldQuery.OnMovie {
      var _id: String? = null
      var _title: String? = null
      var _descriptionV2: String? = null
      var _genres: List<String>? = null
      var _categoriesV2: List<TopicWorldQuery.CategoriesV2>? = null
      var _movieTier: Tier? = null
      var _watchImages: TopicWorldQuery.WatchImages? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _descriptionV2 = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _genres = StringAdapter.list().fromJson(reader, customScalarAdapters)
          // CategoriesV2.obj().list() requires non-null category objects.
          4 -> _categoriesV2 = CategoriesV2.obj().list().fromJson(reader, customScalarAdapters)
          // movieTier is converted through Tier_ResponseAdapter into the shared Tier type.
          5 -> _movieTier = Tier_ResponseAdapter.fromJson(reader, customScalarAdapters)
          6 -> _watchImages = WatchImages.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // descriptionV2 may be null. The other six fields throw at !! when missing.
      return TopicWorldQuery.OnMovie(
        id = _id!!,
        title = _title!!,
        descriptionV2 = _descriptionV2,
        genres = _genres!!,
        categoriesV2 = _categoriesV2!!,
        movieTier = _movieTier!!,
        watchImages = _watchImages!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: TopicWorldQuery.OnMovie) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("descriptionV2")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.descriptionV2)
      writer.name("genres")
      StringAdapter.list().toJson(writer, customScalarAdapters, value.genres)
      writer.name("categoriesV2")
      // Writes the categories back as an array of objects.
      CategoriesV2.obj().nullable().list().toJson(writer, customScalarAdapters,
          value.categoriesV2)
      writer.name("movieTier")
      Tier_ResponseAdapter.toJson(writer, customScalarAdapters, value.movieTier)
      writer.name("watchImages")
      WatchImages.obj().toJson(writer, customScalarAdapters, value.watchImages)
    }
  }

  /**
   * Fragment fields read when an item's __typename is MusicAlbum. The images and the artist are
   * both optional.
   */
  public object OnMusicAlbum : Adapter<TopicWorldQuery.OnMusicAlbum> {
    private val RESPONSE_NAMES: List<String> = listOf("id", "title", "images", "artist")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TopicWorldQuery.OnMusicAlbum {
      var _id: String? = null
      var _title: String? = null
      var _images: List<TopicWorldQuery.Image1>? = null
      var _artist: TopicWorldQuery.Artist? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          // Image1.obj().list().nullable() is a nullable list of non-null entries, the reverse of
          // Categories. "images": null gives null, [] gives an empty list, and [null] fails.
          2 -> _images = Image1.obj().list().nullable().fromJson(reader, customScalarAdapters)
          // A null artist gives artist = null, while an artist object without a name fails.
          3 -> _artist = Artist.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Only id and title are required for an album.
      return TopicWorldQuery.OnMusicAlbum(
        id = _id!!,
        title = _title!!,
        images = _images,
        artist = _artist
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: TopicWorldQuery.OnMusicAlbum) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("images")
      // Writes null images as JSON null, and otherwise writes an array of image objects.
      Image1.obj().list().nullable().toJson(writer, customScalarAdapters,
          value.images)
      writer.name("artist")
      Artist.obj().nullable().toJson(writer, customScalarAdapters, value.artist)
    }
  }

  /**
   * Fragment fields read when an item's __typename is MusicArtist. Its name is at index 1 and its
   * images list is optional.
   */
  public object OnMusicArtist : Adapter<TopicWorldQuery.OnMusicArtist> {
    private val RESPONSE_NAMES: List<String> = listOf("id", "name", "images")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TopicWorldQuery.OnMusicArtist {
      var _id: String? = null
      var _name: String? = null
      var _images: List<TopicWorldQuery.Image2>? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
          // A nullable list whose entries must be non-null Image2 objects.
          2 -> _images = Image2.obj().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // id and name are required. A null or missing images gives null.
      return TopicWorldQuery.OnMusicArtist(
        id = _id!!,
        name = _name!!,
        images = _images
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: TopicWorldQuery.OnMusicArtist) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("images")
      Image2.obj().list().nullable().toJson(writer, customScalarAdapters,
          value.images)
    }
  }

  /**
   * Fragment fields read when an item's __typename is MusicPlaylist. It has a required track count
   * and an optional image list.
   */
  public object OnMusicPlaylist : Adapter<TopicWorldQuery.OnMusicPlaylist> {
    private val RESPONSE_NAMES: List<String> = listOf("id", "title", "tracksCount", "images")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TopicWorldQuery.OnMusicPlaylist {
      var _id: String? = null
      var _title: String? = null
      var _tracksCount: Int? = null
      var _images: List<TopicWorldQuery.Image3>? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          // IntAdapter reads tracksCount as a JSON number into an Int.
          2 -> _tracksCount = IntAdapter.fromJson(reader, customScalarAdapters)
          // The image list may be null, but each entry must be a non-null Image3.
          3 -> _images = Image3.obj().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // tracksCount has no default, so a playlist without it fails instead of reporting zero
      // tracks.
      return TopicWorldQuery.OnMusicPlaylist(
        id = _id!!,
        title = _title!!,
        tracksCount = _tracksCount!!,
        images = _images
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: TopicWorldQuery.OnMusicPlaylist) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("tracksCount")
      IntAdapter.toJson(writer, customScalarAdapters, value.tracksCount)
      writer.name("images")
      Image3.obj().list().nullable().toJson(writer, customScalarAdapters,
          value.images)
    }
  }

  /**
   * Fragment fields read when an item's __typename is Podcast. podcastDescription and categories
   * are required, and the image is optional.
   */
  public object OnPodcast : Adapter<TopicWorldQuery.OnPodcast> {
    private val RESPONSE_NAMES: List<String> = listOf("id", "title", "podcastDescription",
        "categories", "mediaTier", "podcastImage")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TopicWorldQuery.OnPodcast {
      var _id: String? = null
      var _title: String? = null
      var _podcastDescription: String? = null
      var _categories: TopicWorldQuery.Categories? = null
      var _mediaTier: MediaTier? = null
      var _podcastImage: TopicWorldQuery.PodcastImage? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _podcastDescription = StringAdapter.fromJson(reader, customScalarAdapters)
          // Categories.obj() requires the categories object, although its items may each be null.
          3 -> _categories = Categories.obj().fromJson(reader, customScalarAdapters)
          // MediaTier_ResponseAdapter converts mediaTier into the shared MediaTier type.
          4 -> _mediaTier = MediaTier_ResponseAdapter.fromJson(reader, customScalarAdapters)
          // podcastImage may be null, and so may its xlarge.
          5 -> _podcastImage = PodcastImage.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Only podcastImage may be null.
      return TopicWorldQuery.OnPodcast(
        id = _id!!,
        title = _title!!,
        podcastDescription = _podcastDescription!!,
        categories = _categories!!,
        mediaTier = _mediaTier!!,
        podcastImage = _podcastImage
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: TopicWorldQuery.OnPodcast) {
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
      PodcastImage.obj().nullable().toJson(writer, customScalarAdapters,
          value.podcastImage)
    }
  }

  /**
   * Fragment fields read when an item's __typename is PodcastEpisode. It carries the parent
   * podcast's categories and an optional image.
   */
  public object OnPodcastEpisode : Adapter<TopicWorldQuery.OnPodcastEpisode> {
    private val RESPONSE_NAMES: List<String> = listOf("id", "title", "episodeDescription", "podcast",
        "mediaTier", "episodeImage")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TopicWorldQuery.OnPodcastEpisode {
      var _id: String? = null
      var _title: String? = null
      var _episodeDescription: String? = null
      var _podcast: TopicWorldQuery.Podcast? = null
      var _mediaTier: MediaTier? = null
      var _episodeImage: TopicWorldQuery.EpisodeImage? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _episodeDescription = StringAdapter.fromJson(reader, customScalarAdapters)
          // The parent podcast object is required and holds only the categories.
          3 -> _podcast = Podcast.obj().fromJson(reader, customScalarAdapters)
          4 -> _mediaTier = MediaTier_ResponseAdapter.fromJson(reader, customScalarAdapters)
          // EpisodeImage.obj().nullable() accepts a null episodeImage.
          5 -> _episodeImage = EpisodeImage.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // episodeImage is the only optional field.
      return TopicWorldQuery.OnPodcastEpisode(
        id = _id!!,
        title = _title!!,
        episodeDescription = _episodeDescription!!,
        podcast = _podcast!!,
        mediaTier = _mediaTier!!,
        episodeImage = _episodeImage
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: TopicWorldQuery.OnPodcastEpisode) {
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
      EpisodeImage.obj().nullable().toJson(writer, customScalarAdapters,
          value.episodeImage)
    }
  }

  /**
   * Fragment fields read when an item's __typename is PrhAudiobook. Its authors arrive as plain
   * strings in authorNames, unlike OnDeezerAudiobook's author objects.
   */
  public object OnPrhAudiobook : Adapter<TopicWorldQuery.OnPrhAudiobook> {
    private val RESPONSE_NAMES: List<String> = listOf("id", "title", "authorNames",
        "prhAudiobookDescription", "bookshelf", "teaserImage")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TopicWorldQuery.OnPrhAudiobook {
      var _id: String? = null
      var _title: String? = null
      var _authorNames: List<String>? = null
      var _prhAudiobookDescription: String? = null
      var _bookshelf: TopicWorldQuery.Bookshelf? = null
      var _teaserImage: TopicWorldQuery.TeaserImage? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          // authorNames is an array of non-null strings.
          2 -> _authorNames = StringAdapter.list().fromJson(reader, customScalarAdapters)
          // prhAudiobookDescription is required here, unlike the optional description of
          // OnDeezerAudiobook.
          3 -> _prhAudiobookDescription = StringAdapter.fromJson(reader, customScalarAdapters)
          // bookshelf may be null, but a present bookshelf must carry purchased.
          4 -> _bookshelf = Bookshelf.obj().nullable().fromJson(reader,
              customScalarAdapters)
          5 -> _teaserImage = TeaserImage.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Only bookshelf may be null.
      return TopicWorldQuery.OnPrhAudiobook(
        id = _id!!,
        title = _title!!,
        authorNames = _authorNames!!,
        prhAudiobookDescription = _prhAudiobookDescription!!,
        bookshelf = _bookshelf,
        teaserImage = _teaserImage!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: TopicWorldQuery.OnPrhAudiobook) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("authorNames")
      StringAdapter.list().toJson(writer, customScalarAdapters, value.authorNames)
      writer.name("prhAudiobookDescription")
      StringAdapter.toJson(writer, customScalarAdapters, value.prhAudiobookDescription)
      writer.name("bookshelf")
      Bookshelf.obj().nullable().toJson(writer, customScalarAdapters,
          value.bookshelf)
      writer.name("teaserImage")
      TeaserImage.obj().toJson(writer, customScalarAdapters, value.teaserImage)
    }
  }

  /**
   * Parent podcast of a podcast episode, reduced to its categories object, which is required.
   */
  public object Podcast : Adapter<TopicWorldQuery.Podcast> {
    private val RESPONSE_NAMES: List<String> = listOf("categories")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TopicWorldQuery.Podcast {
      var _categories: TopicWorldQuery.Categories1? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _categories = Categories1.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A podcast object without categories fails the episode item.
      return TopicWorldQuery.Podcast(
        categories = _categories!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: TopicWorldQuery.Podcast) {
      writer.name("categories")
      Categories1.obj().toJson(writer, customScalarAdapters, value.categories)
    }
  }

  /**
   * Image of a podcast item, with an optional xlarge object.
   */
  public object PodcastImage : Adapter<TopicWorldQuery.PodcastImage> {
    private val RESPONSE_NAMES: List<String> = listOf("xlarge")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TopicWorldQuery.PodcastImage {
      var _xlarge: TopicWorldQuery.Xlarge? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // {"xlarge": null} gives a null xlarge, while an xlarge object without url fails in
          // Xlarge.
          0 -> _xlarge = Xlarge.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // Built even when xlarge is absent.
      return TopicWorldQuery.PodcastImage(
        xlarge = _xlarge
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: TopicWorldQuery.PodcastImage) {
      writer.name("xlarge")
      Xlarge.obj().nullable().toJson(writer, customScalarAdapters, value.xlarge)
    }
  }

  /**
   * Image found under the JSON key "portrait" in WatchImages2. absoluteUri is required.
   */
  public object Portrait : Adapter<TopicWorldQuery.Portrait> {
    private val RESPONSE_NAMES: List<String> = listOf("absoluteUri")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TopicWorldQuery.Portrait {
      var _absoluteUri: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _absoluteUri = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Fails when absoluteUri is missing. Only the enclosing slot may be null.
      return TopicWorldQuery.Portrait(
        absoluteUri = _absoluteUri!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: TopicWorldQuery.Portrait) {
      writer.name("absoluteUri")
      StringAdapter.toJson(writer, customScalarAdapters, value.absoluteUri)
    }
  }

  /**
   * Station of a live TV program. Both isPremium and channelType are required.
   */
  public object Station : Adapter<TopicWorldQuery.Station> {
    private val RESPONSE_NAMES: List<String> = listOf("isPremium", "channelType")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TopicWorldQuery.Station {
      var _isPremium: Boolean? = null
      var _channelType: ChannelType? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _isPremium = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // ChannelType_ResponseAdapter converts channelType into the shared ChannelType type.
          1 -> _channelType = ChannelType_ResponseAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A station missing either field fails the live TV item.
      return TopicWorldQuery.Station(
        isPremium = _isPremium!!,
        channelType = _channelType!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: TopicWorldQuery.Station) {
      writer.name("isPremium")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isPremium)
      writer.name("channelType")
      ChannelType_ResponseAdapter.toJson(writer, customScalarAdapters, value.channelType)
    }
  }

  /**
   * Teaser image of a PrhAudiobook item: a required array of non-null URL strings.
   */
  public object TeaserImage : Adapter<TopicWorldQuery.TeaserImage> {
    private val RESPONSE_NAMES: List<String> = listOf("urls")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TopicWorldQuery.TeaserImage {
      var _urls: List<String>? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _urls = StringAdapter.list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // An empty urls array is accepted and gives an empty list. A missing key fails.
      return TopicWorldQuery.TeaserImage(
        urls = _urls!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: TopicWorldQuery.TeaserImage) {
      writer.name("urls")
      StringAdapter.list().toJson(writer, customScalarAdapters, value.urls)
    }
  }

  /**
   * Teaser image of a DeezerAudiobook item. It has the same JSON as TeaserImage but builds its own
   * model class.
   */
  public object TeaserImage1 : Adapter<TopicWorldQuery.TeaserImage1> {
    private val RESPONSE_NAMES: List<String> = listOf("urls")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TopicWorldQuery.TeaserImage1 {
      var _urls: List<String>? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _urls = StringAdapter.list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // urls is required and may be empty.
      return TopicWorldQuery.TeaserImage1(
        urls = _urls!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: TopicWorldQuery.TeaserImage1) {
      writer.name("urls")
      StringAdapter.list().toJson(writer, customScalarAdapters, value.urls)
    }
  }

  /**
   * The topic world returned by the query. All five fields are required, and content holds the
   * elements whose items go through the typed fragment adapters.
   */
  public object TopicWorldByPath : Adapter<TopicWorldQuery.TopicWorldByPath> {
    /**
     * Index 3 is image and 4 is content. Both are nested objects.
     */
    private val RESPONSE_NAMES: List<String> = listOf("id", "title", "description", "image",
        "content")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TopicWorldQuery.TopicWorldByPath {
      var _id: String? = null
      var _title: String? = null
      var _description: String? = null
      var _image: TopicWorldQuery.Image? = null
      var _content: TopicWorldQuery.Content? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _description = StringAdapter.fromJson(reader, customScalarAdapters)
          // The image object requires landscape, landscapeWide and thumbnail.
          3 -> _image = Image.obj().fromJson(reader, customScalarAdapters)
          // Content.obj() reads the elements array, in which no entry may be null.
          4 -> _content = Content.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Any missing field fails the topic world, and with it Data.
      return TopicWorldQuery.TopicWorldByPath(
        id = _id!!,
        title = _title!!,
        description = _description!!,
        image = _image!!,
        content = _content!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: TopicWorldQuery.TopicWorldByPath) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("description")
      StringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("image")
      Image.obj().toJson(writer, customScalarAdapters, value.image)
      writer.name("content")
      Content.obj().toJson(writer, customScalarAdapters, value.content)
    }
  }

  /**
   * Visuals of a magazine brand. Unlike the Portrait adapter, portrait here is a nullable plain
   * string, not an object.
   */
  public object Visuals : Adapter<TopicWorldQuery.Visuals> {
    private val RESPONSE_NAMES: List<String> = listOf("portrait")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TopicWorldQuery.Visuals {
      var _portrait: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A null or missing portrait gives portrait = null.
          0 -> _portrait = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return TopicWorldQuery.Visuals(
        portrait = _portrait
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: TopicWorldQuery.Visuals) {
      writer.name("portrait")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.portrait)
    }
  }

  /**
   * Artwork pair of a movie item. Both slots may be null, but a present object must carry
   * absoluteUri.
   */
  public object WatchImages : Adapter<TopicWorldQuery.WatchImages> {
    private val RESPONSE_NAMES: List<String> = listOf("artworkLandscape", "artworkPortrait")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TopicWorldQuery.WatchImages {
      var _artworkLandscape: TopicWorldQuery.ArtworkLandscape? = null
      var _artworkPortrait: TopicWorldQuery.ArtworkPortrait? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // ArtworkLandscape.obj().nullable() turns a JSON null into a null slot. A present object
          // is read for absoluteUri.
          0 -> _artworkLandscape = ArtworkLandscape.obj().nullable().fromJson(reader,
              customScalarAdapters)
          1 -> _artworkPortrait = ArtworkPortrait.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // {} yields WatchImages with both slots null.
      return TopicWorldQuery.WatchImages(
        artworkLandscape = _artworkLandscape,
        artworkPortrait = _artworkPortrait
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: TopicWorldQuery.WatchImages) {
      writer.name("artworkLandscape")
      ArtworkLandscape.obj().nullable().toJson(writer, customScalarAdapters,
          value.artworkLandscape)
      writer.name("artworkPortrait")
      ArtworkPortrait.obj().nullable().toJson(writer, customScalarAdapters,
          value.artworkPortrait)
    }
  }

  /**
   * Artwork pair of a format item. It mirrors WatchImages but uses the ArtworkLandscape1 and
   * ArtworkPortrait1 model classes.
   */
  public object WatchImages1 : Adapter<TopicWorldQuery.WatchImages1> {
    private val RESPONSE_NAMES: List<String> = listOf("artworkLandscape", "artworkPortrait")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TopicWorldQuery.WatchImages1 {
      var _artworkLandscape: TopicWorldQuery.ArtworkLandscape1? = null
      var _artworkPortrait: TopicWorldQuery.ArtworkPortrait1? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _artworkLandscape = ArtworkLandscape1.obj().nullable().fromJson(reader,
              customScalarAdapters)
          1 -> _artworkPortrait = ArtworkPortrait1.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // Both slots are optional.
      return TopicWorldQuery.WatchImages1(
        artworkLandscape = _artworkLandscape,
        artworkPortrait = _artworkPortrait
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: TopicWorldQuery.WatchImages1) {
      writer.name("artworkLandscape")
      ArtworkLandscape1.obj().nullable().toJson(writer, customScalarAdapters,
          value.artworkLandscape)
      writer.name("artworkPortrait")
      ArtworkPortrait1.obj().nullable().toJson(writer, customScalarAdapters,
          value.artworkPortrait)
    }
  }

  /**
   * Images of an episode item. It reads the JSON key "default", which maps to the model property
   * defaultImage, so renaming either side breaks the mapping.
   */
  public object WatchImages2 : Adapter<TopicWorldQuery.WatchImages2> {
    private val RESPONSE_NAMES: List<String> = listOf("default", "portrait")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TopicWorldQuery.WatchImages2 {
      var _default: TopicWorldQuery.Default? = null
      var _portrait: TopicWorldQuery.Portrait? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A null default gives a null slot. A present object must carry absoluteUri.
          0 -> _default = Default.obj().nullable().fromJson(reader,
              customScalarAdapters)
          1 -> _portrait = Portrait.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // The JSON key default becomes the constructor parameter defaultImage here.
      return TopicWorldQuery.WatchImages2(
        defaultImage = _default,
        portrait = _portrait
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: TopicWorldQuery.WatchImages2) {
      // Writes the property back under "default", so the output uses the same key that fromJson
      // reads.
      writer.name("default")
      Default.obj().nullable().toJson(writer, customScalarAdapters,
          value.defaultImage)
      writer.name("portrait")
      Portrait.obj().nullable().toJson(writer, customScalarAdapters,
          value.portrait)
    }
  }

  /**
   * The xlarge image of a podcast. Its url is required, so {"xlarge": {}} fails.
   */
  public object Xlarge : Adapter<TopicWorldQuery.Xlarge> {
    private val RESPONSE_NAMES: List<String> = listOf("url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TopicWorldQuery.Xlarge {
      var _url: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _url = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Fails when the xlarge object has no url, even though PodcastImage accepts a null xlarge.
      return TopicWorldQuery.Xlarge(
        url = _url!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: TopicWorldQuery.Xlarge) {
      writer.name("url")
      StringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  /**
   * The xlarge image of a podcast episode. It has the same JSON as Xlarge but builds the Xlarge1
   * model class.
   */
  public object Xlarge1 : Adapter<TopicWorldQuery.Xlarge1> {
    private val RESPONSE_NAMES: List<String> = listOf("url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TopicWorldQuery.Xlarge1 {
      var _url: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _url = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // url is required. Only the enclosing EpisodeImage.xlarge slot may be null.
      return TopicWorldQuery.Xlarge1(
        url = _url!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: TopicWorldQuery.Xlarge1) {
      writer.name("url")
      StringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }
}

/*
 * Converts the overview-shows query's JSON response into GetOverviewShowsQuery models and writes
 * those models back out as JSON. Reading starts at Data and goes down: the subpage holds teaser
 * lists and genres, each teaser list is split by its __typename into an editorial or a
 * recommendation variant, and each teaser's format is read by the shared TeaserFormat fragment
 * adapter. Objects of abstract type are read twice from one buffered object, first for __typename
 * and then, after rewind, by the variant adapter. Writing follows the same walk and puts variant
 * fields into the same object as __typename.
 */
package de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.adapter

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

import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.GetOverviewShowsQuery
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserFormat
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserFormatImpl_ResponseAdapter

object GetOverviewShowsQuery_ResponseAdapter {

  /**
   * Reads the root object, whose only selected field is showsExploreSubpage; obj() adds the
   * object's begin and end around the inner adapter.
   */
  object Data : Adapter<GetOverviewShowsQuery.Data> {
    private val RESPONSE_NAMES: List<String> = listOf("showsExploreSubpage")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetOverviewShowsQuery.Data {
      var showsExploreSubpage: GetOverviewShowsQuery.ShowsExploreSubpage? = null

      // selectName gives the index of the next field in RESPONSE_NAMES; any other result ends the
      // loop.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> showsExploreSubpage = ShowsExploreSubpage.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A response without showsExploreSubpage, or with it null, makes the !! throw a
      // NullPointerException, because the field is required here.
      return GetOverviewShowsQuery.Data(
        showsExploreSubpage = showsExploreSubpage!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetOverviewShowsQuery.Data
    ) {
      // Writes only field names and values; the obj() wrapper of the caller writes the surrounding
      // braces.
      writer.name("showsExploreSubpage")
      ShowsExploreSubpage.obj().toJson(writer, customScalarAdapters, value.showsExploreSubpage)
    }
  }

  /**
   * The subpage holds a required list of teaser lists and a required list of genres.
   */
  object ShowsExploreSubpage : Adapter<GetOverviewShowsQuery.ShowsExploreSubpage> {
    private val RESPONSE_NAMES: List<String> = listOf("showsTeaserLists", "genres")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetOverviewShowsQuery.ShowsExploreSubpage {
      var showsTeaserLists: List<GetOverviewShowsQuery.ShowsTeaserList?>? = null
      var genres: List<GetOverviewShowsQuery.Genre>? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers each element so that the rewind calls in ShowsTeaserList can read
          // the same object again; nullable() lets single elements be null.
          0 -> showsTeaserLists =
              ShowsTeaserList.obj(true).nullable().list().fromJson(reader,
              customScalarAdapters)
          1 -> genres = Genre.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Null entries are dropped, so [a, null, b] becomes a list of two, while a missing list
      // makes the !! throw.
      return GetOverviewShowsQuery.ShowsExploreSubpage(
        showsTeaserLists = showsTeaserLists!!.filterNotNull(),
        genres = genres!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetOverviewShowsQuery.ShowsExploreSubpage
    ) {
      writer.name("showsTeaserLists")
      // The list holds no nulls after reading, so this writes only the non-null elements that
      // remained.
      ShowsTeaserList.obj(true).nullable().list().toJson(writer, customScalarAdapters,
          value.showsTeaserLists)
      writer.name("genres")
      Genre.obj().list().toJson(writer, customScalarAdapters, value.genres)
    }
  }

  /**
   * Picks the teaser-list variant from __typename, then decodes the fields of that variant from
   * the same buffered object.
   */
  object ShowsTeaserList : Adapter<GetOverviewShowsQuery.ShowsTeaserList> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetOverviewShowsQuery.ShowsTeaserList {
      var __typename: String? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A missing __typename fails with IllegalStateException before any variant is chosen.
      check(__typename != null) {
        "__typename was not found"
      }

      var _onEditorialShowsTeaserList: GetOverviewShowsQuery.OnEditorialShowsTeaserList? = null
      // True only when __typename is EditorialShowsTeaserList under the given variables; otherwise
      // this variant stays null.
      if (possibleTypes("EditorialShowsTeaserList").evaluate(
          customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        // The first pass left the reader past __typename, so rewinding lets the variant adapter
        // read id, title and teasers from the object's start.
        reader.rewind()
        _onEditorialShowsTeaserList = OnEditorialShowsTeaserList.fromJson(reader, customScalarAdapters)
      }

      var _onRecoShowsTeaserList: GetOverviewShowsQuery.OnRecoShowsTeaserList? = null
      // Checked on its own, not as an else branch; a __typename that matches neither gives a
      // ShowsTeaserList with both variants null.
      if (possibleTypes("RecoShowsTeaserList").evaluate(
          customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        _onRecoShowsTeaserList = OnRecoShowsTeaserList.fromJson(reader, customScalarAdapters)
      }
      // For example __typename RecoShowsTeaserList gives onRecoShowsTeaserList filled and
      // onEditorialShowsTeaserList null.
      return GetOverviewShowsQuery.ShowsTeaserList(
        __typename = __typename,
        onEditorialShowsTeaserList = _onEditorialShowsTeaserList,
        onRecoShowsTeaserList = _onRecoShowsTeaserList
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetOverviewShowsQuery.ShowsTeaserList
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The variant's fields go flat into the current object next to __typename, which matches the
      // shape the reader expects.
      if (value.onEditorialShowsTeaserList != null) {
        OnEditorialShowsTeaserList.toJson(writer, customScalarAdapters, value.onEditorialShowsTeaserList)
      }
      if (value.onRecoShowsTeaserList != null) {
        OnRecoShowsTeaserList.toJson(writer, customScalarAdapters, value.onRecoShowsTeaserList)
      }
    }
  }

  /**
   * Reads id, title and teasers; id and title are required and fail with !! when absent.
   */
  object OnEditorialShowsTeaserList : Adapter<GetOverviewShowsQuery.OnEditorialShowsTeaserList> {
    private val RESPONSE_NAMES: List<String> = listOf("id", "title", "teasers")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetOverviewShowsQuery.OnEditorialShowsTeaserList {
      var id: String? = null
      var title: String? = null
      var teasers: List<GetOverviewShowsQuery.Teaser?>? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> teasers = Teaser.obj(true).nullable().list().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }

      // Null teasers are filtered out, so the model list can be shorter than the JSON array.
      return GetOverviewShowsQuery.OnEditorialShowsTeaserList(
        id = id!!,
        title = title!!,
        teasers = teasers!!.filterNotNull()
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetOverviewShowsQuery.OnEditorialShowsTeaserList
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("teasers")
      Teaser.obj(true).nullable().list().toJson(writer, customScalarAdapters,
          value.teasers)
    }
  }

  /**
   * Same shape as the editorial variant, but its elements are decoded by Teaser1 into Teaser1
   * models.
   */
  object OnRecoShowsTeaserList : Adapter<GetOverviewShowsQuery.OnRecoShowsTeaserList> {
    private val RESPONSE_NAMES: List<String> = listOf("id", "title", "teasers")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetOverviewShowsQuery.OnRecoShowsTeaserList {
      var id: String? = null
      var title: String? = null
      var teasers: List<GetOverviewShowsQuery.Teaser1?>? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> teasers = Teaser1.obj(true).nullable().list().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }

      return GetOverviewShowsQuery.OnRecoShowsTeaserList(
        id = id!!,
        title = title!!,
        teasers = teasers!!.filterNotNull()
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetOverviewShowsQuery.OnRecoShowsTeaserList
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("teasers")
      Teaser1.obj(true).nullable().list().toJson(writer, customScalarAdapters,
          value.teasers)
    }
  }

  /**
   * Teasers have no type check: every teaser decodes OnFormat, whatever its __typename is.
   */
  object Teaser : Adapter<GetOverviewShowsQuery.Teaser> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetOverviewShowsQuery.Teaser {
      var __typename: String? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Rewinding is possible only because the list adapter of the caller buffered this object
      // with obj(true).
      reader.rewind()
      val onFormat = OnFormat.fromJson(reader, customScalarAdapters)

      return GetOverviewShowsQuery.Teaser(
        __typename = __typename!!,
        onFormat = onFormat
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetOverviewShowsQuery.Teaser
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      OnFormat.toJson(writer, customScalarAdapters, value.onFormat)
    }
  }

  /**
   * Holds __typename next to the TeaserFormat fragment, which is decoded from the whole teaser
   * object.
   */
  object OnFormat : Adapter<GetOverviewShowsQuery.OnFormat> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetOverviewShowsQuery.OnFormat {
      var __typename: String? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The fragment adapter reads the object from its start again, so the fields it selects are
      // found no matter where __typename sat.
      reader.rewind()
      val teaserFormat: TeaserFormat = TeaserFormatImpl_ResponseAdapter.TeaserFormat.fromJson(reader,
          customScalarAdapters)

      return GetOverviewShowsQuery.OnFormat(
        __typename = __typename!!,
        teaserFormat = teaserFormat
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetOverviewShowsQuery.OnFormat
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields are written into the same object, after __typename.
      TeaserFormatImpl_ResponseAdapter.TeaserFormat.toJson(writer,
          customScalarAdapters, value.teaserFormat)
    }
  }

  /**
   * Same as Teaser, but for the teaser lists of the recommendation variant, going through
   * OnFormat1.
   */
  object Teaser1 : Adapter<GetOverviewShowsQuery.Teaser1> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetOverviewShowsQuery.Teaser1 {
      var __typename: String? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      reader.rewind()
      val onFormat = OnFormat1.fromJson(reader, customScalarAdapters)

      return GetOverviewShowsQuery.Teaser1(
        __typename = __typename!!,
        onFormat = onFormat
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetOverviewShowsQuery.Teaser1
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      OnFormat1.toJson(writer, customScalarAdapters, value.onFormat)
    }
  }

  /**
   * Same as OnFormat, for the teasers that Teaser1 reads.
   */
  object OnFormat1 : Adapter<GetOverviewShowsQuery.OnFormat1> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetOverviewShowsQuery.OnFormat1 {
      var __typename: String? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      reader.rewind()
      val teaserFormat: TeaserFormat = TeaserFormatImpl_ResponseAdapter.TeaserFormat.fromJson(reader,
          customScalarAdapters)

      return GetOverviewShowsQuery.OnFormat1(
        __typename = __typename!!,
        teaserFormat = teaserFormat
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetOverviewShowsQuery.OnFormat1
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      TeaserFormatImpl_ResponseAdapter.TeaserFormat.toJson(writer,
          customScalarAdapters, value.teaserFormat)
    }
  }

  /**
   * A genre needs both key and name; if either is missing the !! throws.
   */
  object Genre : Adapter<GetOverviewShowsQuery.Genre> {
    private val RESPONSE_NAMES: List<String> = listOf("key", "name")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetOverviewShowsQuery.Genre {
      var key: String? = null
      var name: String? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> key = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetOverviewShowsQuery.Genre(
        key = key!!,
        name = name!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetOverviewShowsQuery.Genre
    ) {
      writer.name("key")
      StringAdapter.toJson(writer, customScalarAdapters, value.key)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
  }
}

/*
 * Converts the GetOverviewSeriesQuery response between JSON and its Kotlin model types, with one
 * Apollo Adapter object per response type. Reading starts at Data, goes into SeriesExploreSubpage,
 * and then into its teaser lists, which branch on __typename to an editorial or a recommendation
 * variant. Each variant holds teasers whose format fragment is read by
 * TeaserFormatImpl_ResponseAdapter. Each fromJson collects fields by their index in RESPONSE_NAMES
 * until selectName stops matching a listed name, then builds the model and throws on missing
 * required fields. Adapters that call reader.rewind() rely on the caller wrapping them with
 * obj(true), which buffers the object so it can be read again.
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
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.GetOverviewSeriesQuery
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserFormatImpl_ResponseAdapter

/**
 * The nested adapters call each other by name through this object, so a type's adapter is reached
 * only through its parent's adapter, with Data at the top.
 */
object GetOverviewSeriesQuery_ResponseAdapter {
  object Data: Adapter<GetOverviewSeriesQuery.Data> {
    /**
     * The position of a name in this list is the index matched in the when below, so reordering or
     * inserting names changes which branch handles which field.
     */
    private val RESPONSE_NAMES: List<String> = listOf("seriesExploreSubpage")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetOverviewSeriesQuery.Data {
      var seriesExploreSubpage: GetOverviewSeriesQuery.SeriesExploreSubpage? = null
      // The loop keeps only the last value seen for a field, so a duplicated key in the JSON
      // overwrites the earlier one.
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> seriesExploreSubpage = GetOverviewSeriesQuery_ResponseAdapter.SeriesExploreSubpage.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A response without seriesExploreSubpage, or with a null one, fails here with a
      // NullPointerException from the !! rather than producing a partial Data.
      return GetOverviewSeriesQuery.Data(
        seriesExploreSubpage = seriesExploreSubpage!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetOverviewSeriesQuery.Data) {
      writer.name("seriesExploreSubpage")
      // obj() supplies the begin and end of the nested JSON object around the fields that
      // SeriesExploreSubpage.toJson writes.
      GetOverviewSeriesQuery_ResponseAdapter.SeriesExploreSubpage.obj().toJson(writer, customScalarAdapters, value.seriesExploreSubpage)
    }
  }

  object Genre: Adapter<GetOverviewSeriesQuery.Genre> {
    private val RESPONSE_NAMES: List<String> = listOf("key", "name")

    /**
     * Both key and name are required: if either is absent, the !! below throws after the whole
     * object has been read.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetOverviewSeriesQuery.Genre {
      var _key: String? = null
      var _name: String? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> _key = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetOverviewSeriesQuery.Genre(
        key = _key!!,
        name = _name!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetOverviewSeriesQuery.Genre) {
      writer.name("key")
      StringAdapter.toJson(writer, customScalarAdapters, value.key)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
  }

  object OnEditorialSeriesTeaserList: Adapter<GetOverviewSeriesQuery.OnEditorialSeriesTeaserList> {
    private val RESPONSE_NAMES: List<String> = listOf("id", "title", "teasers")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetOverviewSeriesQuery.OnEditorialSeriesTeaserList {
      var _id: String? = null
      var _title: String? = null
      var _teasers: List<GetOverviewSeriesQuery.Teaser?>? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          // The nullable().list() chain lets individual teaser entries be null, and obj(true)
          // buffers each one because Teaser.fromJson rewinds the reader.
          2 -> _teasers = GetOverviewSeriesQuery_ResponseAdapter.Teaser.obj(true).nullable().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // filterNotNull drops null entries, so teasers [A, null, B] in the JSON become a model list
      // of two, and indexes no longer line up with the JSON array.
      return GetOverviewSeriesQuery.OnEditorialSeriesTeaserList(
        id = _id!!,
        title = _title!!,
        teasers = _teasers!!.filterNotNull()
      )
    }

    /**
     * The wrappers used for writing mirror those used for reading, so each teaser is written as
     * its own buffered object inside the array.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetOverviewSeriesQuery.OnEditorialSeriesTeaserList) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("teasers")
      GetOverviewSeriesQuery_ResponseAdapter.Teaser.obj(true).nullable().list().toJson(writer, customScalarAdapters, value.teasers)
    }
  }

  object OnFormat: Adapter<GetOverviewSeriesQuery.OnFormat> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * The typename is read first, and then the whole object is read a second time for the shared
     * TeaserFormat fragment fields.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetOverviewSeriesQuery.OnFormat {
      var __typename: String? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Without this rewind, TeaserFormat would start reading after the fields already consumed
      // and could miss fields that appeared before __typename.
      reader.rewind()
      val _teaserFormat = TeaserFormatImpl_ResponseAdapter.TeaserFormat.fromJson(reader, customScalarAdapters)
      return GetOverviewSeriesQuery.OnFormat(
        __typename = __typename!!,
        teaserFormat = _teaserFormat
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetOverviewSeriesQuery.OnFormat) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields are written into the same object as __typename, not as a nested
      // object.
      TeaserFormatImpl_ResponseAdapter.TeaserFormat.toJson(writer, customScalarAdapters, value.teaserFormat)
    }
  }

  object OnFormat1: Adapter<GetOverviewSeriesQuery.OnFormat1> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * Same steps as OnFormat, but it produces the OnFormat1 model used by recommendation teasers
     * (Teaser1).
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetOverviewSeriesQuery.OnFormat1 {
      var __typename: String? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val _teaserFormat = TeaserFormatImpl_ResponseAdapter.TeaserFormat.fromJson(reader, customScalarAdapters)
      return GetOverviewSeriesQuery.OnFormat1(
        __typename = __typename!!,
        teaserFormat = _teaserFormat
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetOverviewSeriesQuery.OnFormat1) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      TeaserFormatImpl_ResponseAdapter.TeaserFormat.toJson(writer, customScalarAdapters, value.teaserFormat)
    }
  }

  object OnRecoSeriesTeaserList: Adapter<GetOverviewSeriesQuery.OnRecoSeriesTeaserList> {
    private val RESPONSE_NAMES: List<String> = listOf("id", "title", "teasers")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetOverviewSeriesQuery.OnRecoSeriesTeaserList {
      var _id: String? = null
      var _title: String? = null
      var _teasers: List<GetOverviewSeriesQuery.Teaser1?>? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          // Teaser1 entries are buffered with obj(true) for the same reason as Teaser:
          // Teaser1.fromJson rewinds to read its OnFormat1 fragment.
          2 -> _teasers = GetOverviewSeriesQuery_ResponseAdapter.Teaser1.obj(true).nullable().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // As in the editorial variant, id and title are required and null teasers are silently
      // removed.
      return GetOverviewSeriesQuery.OnRecoSeriesTeaserList(
        id = _id!!,
        title = _title!!,
        teasers = _teasers!!.filterNotNull()
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetOverviewSeriesQuery.OnRecoSeriesTeaserList) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("teasers")
      GetOverviewSeriesQuery_ResponseAdapter.Teaser1.obj(true).nullable().list().toJson(writer, customScalarAdapters, value.teasers)
    }
  }

  object SeriesExploreSubpage: Adapter<GetOverviewSeriesQuery.SeriesExploreSubpage> {
    private val RESPONSE_NAMES: List<String> = listOf("seriesTeaserLists", "genres")

    /**
     * seriesTeaserLists and genres are both required, but only the teaser-list elements may be
     * null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetOverviewSeriesQuery.SeriesExploreSubpage {
      var _seriesTeaserLists: List<GetOverviewSeriesQuery.SeriesTeaserList?>? = null
      var _genres: List<GetOverviewSeriesQuery.Genre>? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          // Each teaser list is buffered because SeriesTeaserList.fromJson rewinds once for each
          // matching inline fragment.
          0 -> _seriesTeaserLists = GetOverviewSeriesQuery_ResponseAdapter.SeriesTeaserList.obj(true).nullable().list().fromJson(reader, customScalarAdapters)
          // Genres use obj() without buffering or nullable(), so each genre entry must be a JSON
          // object, read in a single pass.
          1 -> _genres = GetOverviewSeriesQuery_ResponseAdapter.Genre.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Null teaser lists are dropped here, while the genres list is kept exactly as read.
      return GetOverviewSeriesQuery.SeriesExploreSubpage(
        seriesTeaserLists = _seriesTeaserLists!!.filterNotNull(),
        genres = _genres!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetOverviewSeriesQuery.SeriesExploreSubpage) {
      writer.name("seriesTeaserLists")
      GetOverviewSeriesQuery_ResponseAdapter.SeriesTeaserList.obj(true).nullable().list().toJson(writer, customScalarAdapters, value.seriesTeaserLists)
      writer.name("genres")
      GetOverviewSeriesQuery_ResponseAdapter.Genre.obj().list().toJson(writer, customScalarAdapters, value.genres)
    }
  }

  object SeriesTeaserList: Adapter<GetOverviewSeriesQuery.SeriesTeaserList> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * The adapter reads __typename first and then decides which inline fragments apply, each read
     * from the buffered start of the object.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetOverviewSeriesQuery.SeriesTeaserList {
      var __typename: String? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Typename is checked before any fragment so that an object without it fails with a clear
      // message instead of a null dereference in evaluate.
      if (__typename == null) {
        throw IllegalStateException("__typename was not found")
      }
      // Each inline fragment is parsed from the start of the object when the typename matches
      var onEditorialSeriesTeaserList: GetOverviewSeriesQuery.OnEditorialSeriesTeaserList? = null
      // evaluate compares the typename against the listed possible type. For example,
      // "EditorialSeriesTeaserList" matches here, sets onEditorialSeriesTeaserList, and leaves
      // onRecoSeriesTeaserList null.
      if (possibleTypes("EditorialSeriesTeaserList").evaluate(
          customScalarAdapters.adapterContext.variables(),
          __typename,
          customScalarAdapters.adapterContext,
          null
        )) {
        // The rewind is needed because the typename loop already consumed fields, and the fragment
        // adapter expects to see the object from its first field.
        reader.rewind()
        onEditorialSeriesTeaserList = GetOverviewSeriesQuery_ResponseAdapter.OnEditorialSeriesTeaserList.fromJson(reader, customScalarAdapters)
      }
      var onRecoSeriesTeaserList: GetOverviewSeriesQuery.OnRecoSeriesTeaserList? = null
      // Checked separately from the editorial case. A typename matching neither type leaves both
      // fragments null, and the list is kept with only its __typename.
      if (possibleTypes("RecoSeriesTeaserList").evaluate(
          customScalarAdapters.adapterContext.variables(),
          __typename,
          customScalarAdapters.adapterContext,
          null
        )) {
        reader.rewind()
        onRecoSeriesTeaserList = GetOverviewSeriesQuery_ResponseAdapter.OnRecoSeriesTeaserList.fromJson(reader, customScalarAdapters)
      }
      // The model is built only after both checks, so the fragment fields reflect which possible
      // types matched.
      val _seriesTeaserList = GetOverviewSeriesQuery.SeriesTeaserList(
        __typename = __typename,
        onEditorialSeriesTeaserList = onEditorialSeriesTeaserList,
        onRecoSeriesTeaserList = onRecoSeriesTeaserList
      )
      return _seriesTeaserList
    }

    /**
     * Only the fragments that are present are written, each adding its id, title and teasers to
     * the same object after __typename.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetOverviewSeriesQuery.SeriesTeaserList) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      if (value.onEditorialSeriesTeaserList != null) {
        GetOverviewSeriesQuery_ResponseAdapter.OnEditorialSeriesTeaserList.toJson(writer, customScalarAdapters, value.onEditorialSeriesTeaserList)
      }
      if (value.onRecoSeriesTeaserList != null) {
        GetOverviewSeriesQuery_ResponseAdapter.OnRecoSeriesTeaserList.toJson(writer, customScalarAdapters, value.onRecoSeriesTeaserList)
      }
    }
  }

  object Teaser: Adapter<GetOverviewSeriesQuery.Teaser> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * Unlike SeriesTeaserList, Teaser has no typename check: the format fragment is always parsed,
     * so onFormat is never null on success.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetOverviewSeriesQuery.Teaser {
      var __typename: String? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The rewind returns to the start of the buffered teaser object so that OnFormat can read it
      // from the top, including __typename again.
      reader.rewind()
      // OnFormat rewinds once more internally, so one teaser object is read three times from its
      // buffer in total.
      val _onFormat = GetOverviewSeriesQuery_ResponseAdapter.OnFormat.fromJson(reader, customScalarAdapters)
      val _teaser = GetOverviewSeriesQuery.Teaser(
        __typename = __typename!!,
        onFormat = _onFormat
      )
      return _teaser
    }

    /**
     * OnFormat writes its own __typename and format fields into the same object that this method
     * opened with the teaser's __typename.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetOverviewSeriesQuery.Teaser) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      GetOverviewSeriesQuery_ResponseAdapter.OnFormat.toJson(writer, customScalarAdapters, value.onFormat)
    }
  }

  object Teaser1: Adapter<GetOverviewSeriesQuery.Teaser1> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * Same steps as Teaser, but it delegates to OnFormat1 and is used only for recommendation
     * teaser lists.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetOverviewSeriesQuery.Teaser1 {
      var __typename: String? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      // The fragment is read without a typename condition, as in Teaser, so an object with any
      // typename gets an OnFormat1.
      val _onFormat = GetOverviewSeriesQuery_ResponseAdapter.OnFormat1.fromJson(reader, customScalarAdapters)
      val _teaser1 = GetOverviewSeriesQuery.Teaser1(
        __typename = __typename!!,
        onFormat = _onFormat
      )
      return _teaser1
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetOverviewSeriesQuery.Teaser1) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      GetOverviewSeriesQuery_ResponseAdapter.OnFormat1.toJson(writer, customScalarAdapters, value.onFormat)
    }
  }
}

/*
 * Turns the watch overview page response into query models and back, including a list of elements
 * that may each be a movie or a format. Data leads to WatchOverviewPage, which reads PageInfo and
 * a list of nullable Element objects. Element reads __typename and id, then uses the type name to
 * decide whether to re-read the same JSON object through OnFormat, OnMovie, or neither. OnFormat
 * and OnMovie read only __typename themselves, rewind, and let the shared fragment adapters read
 * the full object. Because of these re-reads, element objects must come through a buffered reader,
 * which the obj(true) wrapping in WatchOverviewPage provides.
 */
package de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.GetWatchOverviewQuery
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserFormatImpl_ResponseAdapter
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserMovieImpl_ResponseAdapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes

public object GetWatchOverviewQuery_ResponseAdapter {
  public object OnMovie : Adapter<GetWatchOverviewQuery.OnMovie> {
    /**
     * Only __typename is picked out in this first pass; the remaining movie fields are left for
     * the fragment adapter after the rewind.
     */
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetWatchOverviewQuery.OnMovie {
      var __typename: kotlin.String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Returns the reader to the start of the current object so the fragment adapter sees every
      // field; without it the fragment would start after the fields already consumed by the loop
      // above.
      reader.rewind()
      val movie = TeaserMovieImpl_ResponseAdapter.TeaserMovie.fromJson(reader,
          customScalarAdapters)
      return GetWatchOverviewQuery.OnMovie(__typename!!, movie)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetWatchOverviewQuery.OnMovie,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Writes the fragment's fields into the same object right after __typename, with no wrapping
      // name, matching how they were read from one flat JSON object.
      TeaserMovieImpl_ResponseAdapter.TeaserMovie.toJson(writer, customScalarAdapters,
          value.teaserMovie)
    }
  }

  public object OnFormat : Adapter<GetWatchOverviewQuery.OnFormat> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetWatchOverviewQuery.OnFormat {
      var __typename: kotlin.String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val format = TeaserFormatImpl_ResponseAdapter.TeaserFormat.fromJson(reader,
          customScalarAdapters)
      return GetWatchOverviewQuery.OnFormat(__typename!!, format)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetWatchOverviewQuery.OnFormat,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      TeaserFormatImpl_ResponseAdapter.TeaserFormat.toJson(writer, customScalarAdapters,
          value.teaserFormat)
    }
  }

  public object Element : Adapter<GetWatchOverviewQuery.Element> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename", "id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetWatchOverviewQuery.Element {
      var __typename: kotlin.String? = null
      var id: kotlin.String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Unlike the other required fields, a missing __typename fails with an explicit
      // IllegalStateException, because the type branches below cannot be chosen without it.
      val __typename1 = __typename ?: throw IllegalStateException("__typename was not found")
      var onFormat: GetWatchOverviewQuery.OnFormat? = null
      var onMovie: GetWatchOverviewQuery.OnMovie? = null
      // A __typename of "Format" sets onFormat and leaves onMovie null; a name that matches
      // neither check leaves both null, and the element keeps only __typename and id.
      if (possibleTypes("Format").evaluate(customScalarAdapters.adapterContext.variables(), __typename1, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onFormat = OnFormat.fromJson(reader, customScalarAdapters)
      }
      // This check does not depend on the Format check, so it needs its own rewind: the first pass
      // and any fragment read have already moved the reader forward.
      if (possibleTypes("Movie").evaluate(customScalarAdapters.adapterContext.variables(), __typename1, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onMovie = OnMovie.fromJson(reader, customScalarAdapters)
      }
      return GetWatchOverviewQuery.Element(
        __typename = __typename1,
        id = id!!,
        onFormat = onFormat,
        onMovie = onMovie
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetWatchOverviewQuery.Element,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      // Only a type branch that was set during parsing is written, and its fields are merged into
      // the element's own object.
      value.onFormat?.let { OnFormat.toJson(writer, customScalarAdapters, it) }
      value.onMovie?.let { OnMovie.toJson(writer, customScalarAdapters, it) }
    }
  }

  public object PageInfo : Adapter<GetWatchOverviewQuery.PageInfo> {
    private val RESPONSE_NAMES: List<String> = listOf("hasNextPage", "totalCount")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetWatchOverviewQuery.PageInfo {
      var hasNextPage: Boolean? = null
      var totalCount: Int? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> hasNextPage = BooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> totalCount = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both pagination values are required; a missing hasNextPage or totalCount throws at the !!.
      return GetWatchOverviewQuery.PageInfo(
        hasNextPage = hasNextPage!!,
        totalCount = totalCount!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetWatchOverviewQuery.PageInfo,
    ) {
      writer.name("hasNextPage")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.hasNextPage)
      writer.name("totalCount")
      IntAdapter.toJson(writer, customScalarAdapters, value.totalCount)
    }
  }

  public object WatchOverviewPage : Adapter<GetWatchOverviewQuery.WatchOverviewPage> {
    private val RESPONSE_NAMES: List<String> = listOf("pageInfo", "elements")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetWatchOverviewQuery.WatchOverviewPage {
      var pageInfo: GetWatchOverviewQuery.PageInfo? = null
      var elements: List<GetWatchOverviewQuery.Element?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> pageInfo = PageInfo.obj().fromJson(reader, customScalarAdapters)
          // Each array item may be JSON null and is then stored as a null list entry; obj(true)
          // buffers every non-null element so Element can rewind and read it again.
          1 -> elements =
              Element.obj(true).nullable().list().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return GetWatchOverviewQuery.WatchOverviewPage(
        pageInfo = pageInfo!!,
        elements = elements!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetWatchOverviewQuery.WatchOverviewPage,
    ) {
      writer.name("pageInfo")
      PageInfo.obj().toJson(writer, customScalarAdapters, value.pageInfo)
      writer.name("elements")
      // Uses the same buffered, nullable list adapter as parsing, so null entries are written back
      // as null.
      Element.obj(true).nullable().list().toJson(writer, customScalarAdapters,
          value.elements)
    }
  }

  public object Data : Adapter<GetWatchOverviewQuery.Data> {
    private val RESPONSE_NAMES: List<String> = listOf("watchOverviewPage")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetWatchOverviewQuery.Data {
      var watchOverviewPage: GetWatchOverviewQuery.WatchOverviewPage? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Single root field that holds the whole page.
          0 -> watchOverviewPage = WatchOverviewPage.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetWatchOverviewQuery.Data(
        watchOverviewPage = watchOverviewPage!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetWatchOverviewQuery.Data,
    ) {
      writer.name("watchOverviewPage")
      WatchOverviewPage.obj().toJson(writer, customScalarAdapters, value.watchOverviewPage)
    }
  }
}

/*
 * Converts the JSON response of the favorites query into its Kotlin model classes and back. Data
 * reads the single getFavoritesV3 object, GetFavoritesV3 reads a nullable list of nullable
 * elements, and Element reads __typename and then picks a branch. If the type matches Movie or
 * Format, Element rewinds the reader and passes the same JSON object to OnMovie or OnFormat. Those
 * adapters read __typename again, rewind once more, and hand the remaining fields to the teaser
 * fragment adapters, so each element object is read from its start up to three times.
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
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.GetFavoritesWatchQuery
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserFormatImpl_ResponseAdapter
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserMovieImpl_ResponseAdapter

public object GetFavoritesWatchQuery_ResponseAdapter {
  public object Data : Adapter<GetFavoritesWatchQuery.Data> {
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetFavoritesWatchQuery.Data {
      var _getFavoritesV3: GetFavoritesWatchQuery.GetFavoritesV3? = null
      while (true) {
        // selectName gives the position of the current field name in RESPONSE_NAMES, and any
        // result other than 0 ends the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _getFavoritesV3 = GetFavoritesV3.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If getFavoritesV3 never appeared in the response, the variable is still null and the !!
      // throws a NullPointerException, so the whole response fails to parse.
      return GetFavoritesWatchQuery.Data(
        getFavoritesV3 = _getFavoritesV3!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetFavoritesWatchQuery.Data,
    ) {
      writer.name("getFavoritesV3")
      GetFavoritesV3.obj().toJson(writer, customScalarAdapters, value.getFavoritesV3)
    }

    /**
     * Index 0 here matches the `0 ->` branch above, so adding a field means adding its name here
     * and a branch with the same index.
     */
    private val RESPONSE_NAMES: List<String> = listOf("getFavoritesV3")
  }

  public object GetFavoritesV3 : Adapter<GetFavoritesWatchQuery.GetFavoritesV3> {
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetFavoritesWatchQuery.GetFavoritesV3 {
      var _elements: List<GetFavoritesWatchQuery.Element?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The chain reads from the inside out: obj(true) reads one buffered element object,
          // which Element needs because it rewinds; nullable allows null entries; list collects
          // them; the outer nullable allows elements itself to be null. For example, `"elements":
          // [null, {...}]` yields a list of two items whose first item is null.
          0 -> _elements = Element.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Unlike Data there is no !!, so a missing or null elements field is kept as null rather
      // than rejected.
      return GetFavoritesWatchQuery.GetFavoritesV3(
        elements = _elements
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetFavoritesWatchQuery.GetFavoritesV3,
    ) {
      writer.name("elements")
      // This writes with the same adapter chain as fromJson, so a null list and null entries come
      // back out with the same shape they were read with.
      Element.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.elements)
    }

    private val RESPONSE_NAMES: List<String> = listOf("elements")
  }

  public object Element : Adapter<GetFavoritesWatchQuery.Element> {
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetFavoritesWatchQuery.Element {
      var _typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // An element without __typename cannot be matched to Movie or Format, so it is rejected here
      // instead of producing an empty element.
      if (_typename == null) {
        throw IllegalStateException("__typename was not found")
      }
      var _onMovie: GetFavoritesWatchQuery.OnMovie? = null
      // This is true when the typename is Movie; a typename that matches neither check leaves both
      // onMovie and onFormat null, and the element keeps only its __typename.
      if (possibleTypes("Movie").evaluate(
          customScalarAdapters.adapterContext.variables(),
          _typename,
          customScalarAdapters.adapterContext, null)
      ) {
        // We just saw that the condition was true, we therefore need to rewind
        reader.rewind()
        _onMovie = OnMovie.fromJson(reader, customScalarAdapters)
      }
      // This check runs independently of the Movie check, with no else, and rewinds the reader
      // again before reading.
      var _onFormat: GetFavoritesWatchQuery.OnFormat? = null
      if (possibleTypes("Format").evaluate(
          customScalarAdapters.adapterContext.variables(),
          _typename,
          customScalarAdapters.adapterContext, null)
      ) {
        // We just saw that the condition was true, we therefore need to rewind
        reader.rewind()
        _onFormat = OnFormat.fromJson(reader, customScalarAdapters)
      }
      return GetFavoritesWatchQuery.Element(
        __typename = _typename,
        onMovie = _onMovie,
        onFormat = _onFormat
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetFavoritesWatchQuery.Element,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Each present branch writes its own fields into the same JSON object right after the
      // __typename written above.
      if (value.onMovie != null) {
        OnMovie.toJson(writer, customScalarAdapters, value.onMovie)
      }
      if (value.onFormat != null) {
        OnFormat.toJson(writer, customScalarAdapters, value.onFormat)
      }
    }

    private val RESPONSE_NAMES: List<String> = listOf("__typename")
  }

  public object OnMovie : Adapter<GetFavoritesWatchQuery.OnMovie> {
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetFavoritesWatchQuery.OnMovie {
      var _typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewinding lets the fragment adapter read the whole object from its first field, including
      // fields that the loop above stepped past.
      reader.rewind()
      val _teaserMovie = TeaserMovieImpl_ResponseAdapter.TeaserMovie.fromJson(reader,
          customScalarAdapters)
      // The !! relies on the caller: Element only calls this adapter after it has found a non-null
      // __typename in the same object.
      return GetFavoritesWatchQuery.OnMovie(
        __typename = _typename!!,
        teaserMovie = _teaserMovie
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetFavoritesWatchQuery.OnMovie,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment adapter appends the teaser fields after __typename in the same object.
      TeaserMovieImpl_ResponseAdapter.TeaserMovie.toJson(writer, customScalarAdapters,
          value.teaserMovie)
    }

    private val RESPONSE_NAMES: List<String> = listOf("__typename")
  }

  public object OnFormat : Adapter<GetFavoritesWatchQuery.OnFormat> {
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetFavoritesWatchQuery.OnFormat {
      var _typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewinding here serves the same purpose as in OnMovie: TeaserFormat must see the object
      // from its first field.
      reader.rewind()
      val _teaserFormat = TeaserFormatImpl_ResponseAdapter.TeaserFormat.fromJson(reader,
          customScalarAdapters)
      return GetFavoritesWatchQuery.OnFormat(
        __typename = _typename!!,
        teaserFormat = _teaserFormat
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetFavoritesWatchQuery.OnFormat,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      TeaserFormatImpl_ResponseAdapter.TeaserFormat.toJson(writer, customScalarAdapters,
          value.teaserFormat)
    }

    private val RESPONSE_NAMES: List<String> = listOf("__typename")
  }
}

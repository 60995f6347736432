/*
 * Converts the JSON response of the continue-watching widgets query into the query's Kotlin
 * classes, and writes those classes back out as JSON, using Apollo's adapter API. Data reads the
 * widgetElementsContinue array and hands each element to WidgetElementsContinue. That adapter
 * reads __typename first, then rewinds and reparses the same object as a movie-with-progress or a
 * series-episode-with-progress. Those two adapters read a nested Movie or SeriesEpisode, which
 * rewind again and delegate to the shared teaser fragment adapters, plus a four-field progress
 * object. Rewinding depends on each reparsed object being read through obj(true), which buffers it
 * first, and any missing required field fails the whole parse through !!.
 */
package de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DoubleAdapter
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes

import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.GetWidgetsForContinueWatchingQuery
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserContinueFormatEpisode
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserContinueFormatEpisodeImpl_ResponseAdapter
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserMovie
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserMovieImpl_ResponseAdapter

/**
 * Groups one adapter per response type; each fromJson pulls only the keys listed in its
 * RESPONSE_NAMES, and each toJson writes them in the same order.
 */
object GetWidgetsForContinueWatchingQuery_ResponseAdapter {

  /**
   * Adapter for the root of the response; it handles only the single list field.
   */
  object Data : Adapter<GetWidgetsForContinueWatchingQuery.Data> {
    /**
     * The position of each name here is the index selectName returns, so it must match the
     * branches of the when below.
     */
    private val RESPONSE_NAMES: List<String> = listOf("widgetElementsContinue")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetWidgetsForContinueWatchingQuery.Data {
      // Stays null if the key never appears, in which case the !! below throws instead of yielding
      // an empty list.
      var _widgetElementsContinue: List<GetWidgetsForContinueWatchingQuery.WidgetElementsContinue?>? = null
      while (true) {
        // Any result other than 0, including the end of the object, leaves the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          // Each element is buffered so WidgetElementsContinue can rewind it, nullable so JSON
          // null entries are accepted, and list so a JSON array is expected.
          0 ->
            _widgetElementsContinue = WidgetElementsContinue.obj(true).nullable().list()
                .fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Null entries accepted while reading are dropped here, so an array such as [a, null, b]
      // becomes a two-element list.
      return GetWidgetsForContinueWatchingQuery.Data(
        widgetElementsContinue = _widgetElementsContinue!!.filterNotNull()
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetWidgetsForContinueWatchingQuery.Data
    ) {
      writer.name("widgetElementsContinue")
      // Uses the same composed adapter as fromJson so the written shape mirrors what is read.
      WidgetElementsContinue.obj(true).nullable().list()
          .toJson(writer, customScalarAdapters, value.widgetElementsContinue)
    }
  }

  /**
   * Reads __typename and then the TeaserMovie fragment from the same JSON object.
   */
  object Movie : Adapter<GetWidgetsForContinueWatchingQuery.Movie> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetWidgetsForContinueWatchingQuery.Movie {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment adapter needs to start from the first key again, which works because
      // OnMovieWithProgress reads this object through obj(true).
      reader.rewind()
      val teaserMovie: TeaserMovie =
          TeaserMovieImpl_ResponseAdapter.TeaserMovie.fromJson(reader, customScalarAdapters)
      // Fails with a NullPointerException when the object had no __typename.
      return GetWidgetsForContinueWatchingQuery.Movie(
        __typename = __typename!!,
        teaserMovie
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetWidgetsForContinueWatchingQuery.Movie
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields go into the same JSON object as __typename; the surrounding obj
      // wrapper supplies the braces.
      TeaserMovieImpl_ResponseAdapter.TeaserMovie.toJson(writer, customScalarAdapters,
          value.teaserMovie)
    }
  }

  /**
   * Reads the fields of a MovieWithProgress element; it is entered after a rewind, so its loop may
   * also pass over __typename.
   */
  object OnMovieWithProgress : Adapter<GetWidgetsForContinueWatchingQuery.OnMovieWithProgress> {
    private val RESPONSE_NAMES: List<String> = listOf("movie", "progress")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetWidgetsForContinueWatchingQuery.OnMovieWithProgress {
      var _movie: GetWidgetsForContinueWatchingQuery.Movie? = null
      var _progress: GetWidgetsForContinueWatchingQuery.Progress? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Buffered, because Movie rewinds this object to read its fragment.
          0 -> _movie =
              Movie.obj(true).fromJson(reader, customScalarAdapters)
          // Not buffered, since Progress reads its keys in a single pass without rewinding.
          1 -> _progress = Progress.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both fields are required: an element typed MovieWithProgress that lacks movie or progress
      // makes the whole response fail to parse.
      return GetWidgetsForContinueWatchingQuery.OnMovieWithProgress(
        movie = _movie!!,
        progress = _progress!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetWidgetsForContinueWatchingQuery.OnMovieWithProgress
    ) {
      writer.name("movie")
      // Must match the buffered adapter used in fromJson so both directions handle the nested
      // object the same way.
      Movie.obj(true).toJson(writer, customScalarAdapters, value.movie)
      writer.name("progress")
      Progress.obj().toJson(writer, customScalarAdapters, value.progress)
    }
  }

  /**
   * Counterpart of OnMovieWithProgress for episodes, with seriesEpisode in place of movie and
   * Progress1 in place of Progress.
   */
  object OnSeriesEpisodeWithProgress : Adapter<GetWidgetsForContinueWatchingQuery.OnSeriesEpisodeWithProgress> {
    private val RESPONSE_NAMES: List<String> = listOf("seriesEpisode", "progress")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetWidgetsForContinueWatchingQuery.OnSeriesEpisodeWithProgress {
      var _seriesEpisode: GetWidgetsForContinueWatchingQuery.SeriesEpisode? = null
      var _progress: GetWidgetsForContinueWatchingQuery.Progress1? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Buffered so SeriesEpisode can rewind and hand the object to the episode fragment
          // adapter.
          0 -> _seriesEpisode =
              SeriesEpisode.obj(true).fromJson(reader, customScalarAdapters)
          1 -> _progress = Progress1.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Throws if either field is missing or null, just as the movie branch does.
      return GetWidgetsForContinueWatchingQuery.OnSeriesEpisodeWithProgress(
        seriesEpisode = _seriesEpisode!!,
        progress = _progress!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetWidgetsForContinueWatchingQuery.OnSeriesEpisodeWithProgress
    ) {
      writer.name("seriesEpisode")
      SeriesEpisode.obj(true).toJson(writer, customScalarAdapters,
          value.seriesEpisode)
      writer.name("progress")
      Progress1.obj().toJson(writer, customScalarAdapters, value.progress)
    }
  }

  /**
   * Flat object of four scalars that are all required; nothing here rewinds.
   */
  object Progress : Adapter<GetWidgetsForContinueWatchingQuery.Progress> {
    /**
     * Order fixes the indices 0 to 3 used in the when below.
     */
    private val RESPONSE_NAMES: List<String> =
        listOf("id", "completed", "progressAbsolute", "progressRelative")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetWidgetsForContinueWatchingQuery.Progress {
      var _id: String? = null
      var _completed: Boolean? = null
      var _progressAbsolute: Int? = null
      var _progressRelative: Double? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _completed = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // IntAdapter expects a JSON integer for progressAbsolute, while progressRelative goes
          // through DoubleAdapter.
          2 -> _progressAbsolute = IntAdapter.fromJson(reader, customScalarAdapters)
          3 -> _progressRelative = DoubleAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Each !! turns an absent or null scalar into a NullPointerException.
      return GetWidgetsForContinueWatchingQuery.Progress(
        id = _id!!,
        completed = _completed!!,
        progressAbsolute = _progressAbsolute!!,
        progressRelative = _progressRelative!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetWidgetsForContinueWatchingQuery.Progress
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("completed")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.completed)
      writer.name("progressAbsolute")
      IntAdapter.toJson(writer, customScalarAdapters, value.progressAbsolute)
      writer.name("progressRelative")
      DoubleAdapter.toJson(writer, customScalarAdapters, value.progressRelative)
    }
  }

  /**
   * Same four fields and logic as Progress, kept as a separate type because it belongs to the
   * episode branch.
   */
  object Progress1 : Adapter<GetWidgetsForContinueWatchingQuery.Progress1> {
    private val RESPONSE_NAMES: List<String> =
        listOf("id", "completed", "progressAbsolute", "progressRelative")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetWidgetsForContinueWatchingQuery.Progress1 {
      var _id: String? = null
      var _completed: Boolean? = null
      var _progressAbsolute: Int? = null
      var _progressRelative: Double? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _completed = BooleanAdapter.fromJson(reader, customScalarAdapters)
          2 -> _progressAbsolute = IntAdapter.fromJson(reader, customScalarAdapters)
          3 -> _progressRelative = DoubleAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Any of the four fields missing or null fails the parse here as well.
      return GetWidgetsForContinueWatchingQuery.Progress1(
        id = _id!!,
        completed = _completed!!,
        progressAbsolute = _progressAbsolute!!,
        progressRelative = _progressRelative!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetWidgetsForContinueWatchingQuery.Progress1
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("completed")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.completed)
      writer.name("progressAbsolute")
      IntAdapter.toJson(writer, customScalarAdapters, value.progressAbsolute)
      writer.name("progressRelative")
      DoubleAdapter.toJson(writer, customScalarAdapters, value.progressRelative)
    }
  }

  /**
   * Reads __typename, then the TeaserContinueFormatEpisode fragment, from one object.
   */
  object SeriesEpisode : Adapter<GetWidgetsForContinueWatchingQuery.SeriesEpisode> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetWidgetsForContinueWatchingQuery.SeriesEpisode {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Restarts at the object's first key so the fragment adapter sees every field; this relies
      // on the obj(true) buffering in OnSeriesEpisodeWithProgress.
      reader.rewind()
      val teaserContinueFormatEpisode: TeaserContinueFormatEpisode =
          TeaserContinueFormatEpisodeImpl_ResponseAdapter.TeaserContinueFormatEpisode.fromJson(reader,
              customScalarAdapters)
      // Throws when __typename was absent.
      return GetWidgetsForContinueWatchingQuery.SeriesEpisode(
        __typename = __typename!!,
        teaserContinueFormatEpisode
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetWidgetsForContinueWatchingQuery.SeriesEpisode
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Writes the fragment's fields flat after __typename, inside the same JSON object.
      TeaserContinueFormatEpisodeImpl_ResponseAdapter.TeaserContinueFormatEpisode.toJson(writer,
          customScalarAdapters, value.teaserContinueFormatEpisode)
    }
  }

  /**
   * Reads one widget element whose concrete type is known only after reading __typename.
   */
  object WidgetElementsContinue : Adapter<GetWidgetsForContinueWatchingQuery.WidgetElementsContinue> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetWidgetsForContinueWatchingQuery.WidgetElementsContinue {
      var _onMovieWithProgress:
          GetWidgetsForContinueWatchingQuery.OnMovieWithProgress? = null
      var _onSeriesEpisodeWithProgress:
          GetWidgetsForContinueWatchingQuery.OnSeriesEpisodeWithProgress? = null
      // Filled by the loop below; the inline-fragment fields above stay null unless their type
      // check matches.
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Unlike the other adapters, a missing __typename raises an IllegalStateException with this
      // message instead of a NullPointerException.
      checkNotNull(__typename) {
        "__typename was not found"
      }

      // Check __typename
      if (possibleTypes("MovieWithProgress").evaluate(
          customScalarAdapters.adapterContext.variables(), __typename,
          customScalarAdapters.adapterContext, null)) {
        // Rewinding lets OnMovieWithProgress read all keys from the start, so it does not depend
        // on where __typename sat in the object.
        reader.rewind()
        _onMovieWithProgress = OnMovieWithProgress.fromJson(reader, customScalarAdapters)
      }

      // Check __typename
      if (possibleTypes("SeriesEpisodeWithProgress").evaluate(
          customScalarAdapters.adapterContext.variables(), __typename,
          customScalarAdapters.adapterContext, null)) {
        // Needed again because the previous branch, or the __typename loop, has already moved the
        // reader forward.
        reader.rewind()
        _onSeriesEpisodeWithProgress = OnSeriesEpisodeWithProgress.fromJson(reader,
            customScalarAdapters)
      }
      // A __typename matching neither name, for example an unknown widget type, yields an element
      // with both inline fragments null instead of an error.
      return GetWidgetsForContinueWatchingQuery.WidgetElementsContinue(
        __typename = __typename,
        onMovieWithProgress = _onMovieWithProgress,
        onSeriesEpisodeWithProgress = _onSeriesEpisodeWithProgress
      )
    }

    /**
     * Writes __typename and then the fields of whichever inline fragment is present, all into the
     * same JSON object.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetWidgetsForContinueWatchingQuery.WidgetElementsContinue
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // An absent inline fragment writes nothing, so an element of unknown type is written as
      // __typename alone.
      if (value.onMovieWithProgress != null) {
        OnMovieWithProgress.toJson(writer, customScalarAdapters, value.onMovieWithProgress)
      }
      if (value.onSeriesEpisodeWithProgress != null) {
        OnSeriesEpisodeWithProgress.toJson(writer, customScalarAdapters,
            value.onSeriesEpisodeWithProgress)
      }
    }
  }
}

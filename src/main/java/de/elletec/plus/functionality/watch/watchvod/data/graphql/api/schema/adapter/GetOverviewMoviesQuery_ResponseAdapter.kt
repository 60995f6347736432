/*
 * Converts the overview-movies query's JSON response to and from the GetOverviewMoviesQuery model
 * classes, with one adapter object per model type. Reading starts at Data, which hands the nested
 * object to MoviesExploreSubpage; that adapter reads a list of teaser lists and a list of genres.
 * Each teaser list is split by its __typename into an editorial or a reco variant, and each of
 * their teasers passes through an OnMovie adapter into the shared TeaserMovie fragment adapter.
 * Adapters that inspect __typename rewind the reader and read the same object again, so they rely
 * on the buffered obj(true) wrapping their callers set up. Writing walks the same tree the other
 * way.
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

import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.GetOverviewMoviesQuery
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserMovieImpl_ResponseAdapter

/**
 * The adapter objects hold nothing but constant name lists, so one instance of each serves every
 * parse.
 */
public object GetOverviewMoviesQuery_ResponseAdapter {
  public object Data : Adapter<GetOverviewMoviesQuery.Data> {
    /**
     * Names in the order whose indexes selectName returns; the numbered cases in fromJson must
     * follow this order.
     */
    private val RESPONSE_NAMES: List<String> = listOf("moviesExploreSubpage")

    /**
     * Reads the single top-level field; if it never appears, the !! below throws a
     * NullPointerException instead of returning a partial Data.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetOverviewMoviesQuery.Data {
      var _moviesExploreSubpage: GetOverviewMoviesQuery.MoviesExploreSubpage? = null
      // Any result from selectName other than a listed index ends the loop, and a repeated field
      // simply overwrites the earlier value.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _moviesExploreSubpage = MoviesExploreSubpage.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetOverviewMoviesQuery.Data(
        moviesExploreSubpage = _moviesExploreSubpage!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetOverviewMoviesQuery.Data
    ) {
      writer.name("moviesExploreSubpage")
      MoviesExploreSubpage.obj().toJson(writer, customScalarAdapters,
          value.moviesExploreSubpage)
    }
  }

  /**
   * Reads the subpage object: teaser lists whose entries may be null, and genres whose entries may
   * not.
   */
  public object MoviesExploreSubpage : Adapter<GetOverviewMoviesQuery.MoviesExploreSubpage> {
    private val RESPONSE_NAMES: List<String> = listOf("moviesTeaserLists", "genres")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetOverviewMoviesQuery.MoviesExploreSubpage {
      var _moviesTeaserLists: List<GetOverviewMoviesQuery.MoviesTeaserList?>? = null
      var _genres: List<GetOverviewMoviesQuery.Genre>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers each teaser-list object so MoviesTeaserList can rewind it;
          // nullable() sits inside list(), so single entries may be JSON null while the list
          // itself is still required by the !! below.
          0 -> _moviesTeaserLists =
              MoviesTeaserList.obj(true).nullable().list().fromJson(reader,
              customScalarAdapters)
          1 -> _genres = Genre.obj().list().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // An empty JSON array passes and yields an empty list; only an absent field fails the !!.
      return GetOverviewMoviesQuery.MoviesExploreSubpage(
        moviesTeaserLists = _moviesTeaserLists!!,
        genres = _genres!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetOverviewMoviesQuery.MoviesExploreSubpage
    ) {
      // Only name/value pairs are written here; the surrounding object comes from the obj()
      // wrapper the caller applies.
      writer.name("moviesTeaserLists")
      MoviesTeaserList.obj(true).nullable().list().toJson(writer,
          customScalarAdapters, value.moviesTeaserLists)
      writer.name("genres")
      Genre.obj().nullable().list().toJson(writer, customScalarAdapters,
          value.genres)
    }
  }

  /**
   * Polymorphic teaser list: reads __typename first, then decides which inline-fragment adapters
   * read the same object again.
   */
  public object MoviesTeaserList : Adapter<GetOverviewMoviesQuery.MoviesTeaserList> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetOverviewMoviesQuery.MoviesTeaserList {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      val typename = __typename
      // A teaser list without __typename cannot be typed, so it fails here with an
      // IllegalStateException rather than the NullPointerException the other required fields give.
      checkNotNull(typename) {
        "__typename was not found"
      }
      var onEditorialMoviesTeaserList: GetOverviewMoviesQuery.OnEditorialMoviesTeaserList? = null
      // Matches when the typename is in the given set. For example, typename
      // EditorialMoviesTeaserList fills this field and leaves onRecoMoviesTeaserList null, and an
      // unknown typename leaves both null while the result still keeps its __typename.
      if (possibleTypes("EditorialMoviesTeaserList").evaluate(
          customScalarAdapters.adapterContext.variables(), typename, customScalarAdapters.adapterContext, null)) {
        // The loop above has already consumed this object, so the reader goes back to its start
        // before the fragment adapter reads id, title and teasers; this depends on the buffered
        // reader from obj(true).
        reader.rewind()
        onEditorialMoviesTeaserList =
            OnEditorialMoviesTeaserList.fromJson(reader, customScalarAdapters)
      }
      // This check is made independently of the editorial one, and each branch rewinds on its own.
      var onRecoMoviesTeaserList: GetOverviewMoviesQuery.OnRecoMoviesTeaserList? = null
      if (possibleTypes("RecoMoviesTeaserList").evaluate(
          customScalarAdapters.adapterContext.variables(), typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onRecoMoviesTeaserList = OnRecoMoviesTeaserList.fromJson(reader, customScalarAdapters)
      }
      return GetOverviewMoviesQuery.MoviesTeaserList(
        __typename = typename,
        onEditorialMoviesTeaserList = onEditorialMoviesTeaserList,
        onRecoMoviesTeaserList = onRecoMoviesTeaserList
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetOverviewMoviesQuery.MoviesTeaserList
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Only the variant that is set writes its fields, flat into the same object right after
      // __typename; for a model built by fromJson, at most one variant is set.
      if (value.onEditorialMoviesTeaserList != null) {
        OnEditorialMoviesTeaserList.toJson(writer, customScalarAdapters,
            value.onEditorialMoviesTeaserList)
      }
      if (value.onRecoMoviesTeaserList != null) {
        OnRecoMoviesTeaserList.toJson(writer, customScalarAdapters, value.onRecoMoviesTeaserList)
      }
    }
  }

  /**
   * Reads the editorial variant: id, title and teasers are all required by the !! checks, and its
   * teasers become Teaser models.
   */
  public object OnEditorialMoviesTeaserList :
      Adapter<GetOverviewMoviesQuery.OnEditorialMoviesTeaserList> {
    private val RESPONSE_NAMES: List<String> = listOf("id", "title", "teasers")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetOverviewMoviesQuery.OnEditorialMoviesTeaserList {
      var _id: String? = null
      var _title: String? = null
      var _teasers: List<GetOverviewMoviesQuery.Teaser?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          // Each teaser object is buffered because Teaser and then OnMovie each rewind it before
          // the fragment reads it.
          2 -> _teasers = Teaser.obj(true).nullable().list().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return GetOverviewMoviesQuery.OnEditorialMoviesTeaserList(
        id = _id!!,
        title = _title!!,
        teasers = _teasers!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetOverviewMoviesQuery.OnEditorialMoviesTeaserList
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("teasers")
      Teaser.obj(true).nullable().list().toJson(writer,
          customScalarAdapters, value.teasers)
    }
  }

  /**
   * Same shape as the editorial variant, but its teasers go through Teaser1 and OnMovie1, so each
   * variant produces its own model types.
   */
  public object OnRecoMoviesTeaserList :
      Adapter<GetOverviewMoviesQuery.OnRecoMoviesTeaserList> {
    private val RESPONSE_NAMES: List<String> = listOf("id", "title", "teasers")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetOverviewMoviesQuery.OnRecoMoviesTeaserList {
      var _id: String? = null
      var _title: String? = null
      var _teasers: List<GetOverviewMoviesQuery.Teaser1?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _teasers = Teaser1.obj(true).nullable().list().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return GetOverviewMoviesQuery.OnRecoMoviesTeaserList(
        id = _id!!,
        title = _title!!,
        teasers = _teasers!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetOverviewMoviesQuery.OnRecoMoviesTeaserList
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("teasers")
      Teaser1.obj(true).nullable().list().toJson(writer,
          customScalarAdapters, value.teasers)
    }
  }

  /**
   * A genre has two required strings, key and name; if either is missing, the !! in fromJson
   * throws.
   */
  public object Genre : Adapter<GetOverviewMoviesQuery.Genre> {
    private val RESPONSE_NAMES: List<String> = listOf("key", "name")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetOverviewMoviesQuery.Genre {
      var _key: String? = null
      var _name: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _key = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetOverviewMoviesQuery.Genre(
        key = _key!!,
        name = _name!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetOverviewMoviesQuery.Genre
    ) {
      writer.name("key")
      StringAdapter.toJson(writer, customScalarAdapters, value.key)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
  }

  /**
   * Reads __typename, then always hands the whole object to OnMovie without checking the type, so
   * every teaser gets an onMovie value.
   */
  public object Teaser : Adapter<GetOverviewMoviesQuery.Teaser> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetOverviewMoviesQuery.Teaser {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewinds so that OnMovie reads the object again from its first field.
      reader.rewind()
      val onMovie = OnMovie.fromJson(reader, customScalarAdapters)

      return GetOverviewMoviesQuery.Teaser(
        __typename = __typename!!,
        onMovie = onMovie
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetOverviewMoviesQuery.Teaser
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Writes the fragment's fields into the same object, mirroring how fromJson reads them from
      // it.
      OnMovie.toJson(writer, customScalarAdapters, value.onMovie)
    }
  }

  /**
   * Second step of the teaser chain: reads __typename, rewinds, and passes the object to the
   * shared TeaserMovie fragment adapter, which reads the movie fields.
   */
  public object OnMovie : Adapter<GetOverviewMoviesQuery.OnMovie> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetOverviewMoviesQuery.OnMovie {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // This is the third pass over the same buffered object: Teaser reads it, then OnMovie, and
      // now the fragment.
      reader.rewind()
      val teaserMovie = TeaserMovieImpl_ResponseAdapter.TeaserMovie.fromJson(reader, customScalarAdapters)

      return GetOverviewMoviesQuery.OnMovie(
        __typename = __typename!!,
        teaserMovie = teaserMovie
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetOverviewMoviesQuery.OnMovie
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      TeaserMovieImpl_ResponseAdapter.TeaserMovie.toJson(writer, customScalarAdapters, value.teaserMovie)
    }
  }

  /**
   * Counterpart of Teaser for entries of the reco list; it ends in OnMovie1 instead of OnMovie.
   */
  public object Teaser1 : Adapter<GetOverviewMoviesQuery.Teaser1> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetOverviewMoviesQuery.Teaser1 {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val onMovie1 = OnMovie1.fromJson(reader, customScalarAdapters)

      return GetOverviewMoviesQuery.Teaser1(
        __typename = __typename!!,
        onMovie = onMovie1
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetOverviewMoviesQuery.Teaser1
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      OnMovie1.toJson(writer, customScalarAdapters, value.onMovie)
    }
  }

  /**
   * Counterpart of OnMovie that produces OnMovie1; it calls the same TeaserMovie fragment adapter,
   * so teasers of both kinds carry the same movie fields.
   */
  public object OnMovie1 : Adapter<GetOverviewMoviesQuery.OnMovie1> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetOverviewMoviesQuery.OnMovie1 {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val teaserMovie = TeaserMovieImpl_ResponseAdapter.TeaserMovie.fromJson(reader, customScalarAdapters)

      return GetOverviewMoviesQuery.OnMovie1(
        __typename = __typename!!,
        teaserMovie = teaserMovie
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetOverviewMoviesQuery.OnMovie1
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The same fragment writer that OnMovie uses places the movie fields into the teaser object
      // after __typename.
      TeaserMovieImpl_ResponseAdapter.TeaserMovie.toJson(writer, customScalarAdapters, value.teaserMovie)
    }
  }
}

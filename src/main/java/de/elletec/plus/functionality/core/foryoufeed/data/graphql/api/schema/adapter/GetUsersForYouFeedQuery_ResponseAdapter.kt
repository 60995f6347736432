/*
 * Turns the JSON response of the GetUsersForYouFeed query into its Kotlin data classes and writes
 * those classes back to JSON, with one adapter object per level of the response. Reading goes from
 * Data to ForYouView, which reads a list of Teaser objects and a PageInfo; each Teaser hands its
 * element to Element, which picks fragment adapters by the element's __typename. Every fromJson
 * collects fields into local nullable variables in whatever order the JSON gives them and builds
 * the object only after the loop, so a missing required field fails at the end with a
 * NullPointerException from !!. Element rewinds the reader, and that works because Teaser wraps it
 * in a buffered obj(true).
 */
package de.elletec.plus.functionality.core.foryoufeed.data.graphql.api.schema.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import de.elletec.plus.functionality.core.foryoufeed.data.graphql.api.schema.GetUsersForYouFeedQuery
import de.elletec.plus.functionality.core.foryoufeed.data.graphql.api.schema.fragment.ForYouDeezerAudioBookFields
import de.elletec.plus.functionality.core.foryoufeed.data.graphql.api.schema.fragment.ForYouDeezerAudioBookFieldsImpl_ResponseAdapter
import de.elletec.plus.functionality.core.foryoufeed.data.graphql.api.schema.fragment.ForYouMagazineArticleFields
import de.elletec.plus.functionality.core.foryoufeed.data.graphql.api.schema.fragment.ForYouMagazineArticleFieldsImpl_ResponseAdapter
import de.elletec.plus.functionality.core.foryoufeed.data.graphql.api.schema.fragment.ForYouMagazineIssueFields
import de.elletec.plus.functionality.core.foryoufeed.data.graphql.api.schema.fragment.ForYouMagazineIssueFieldsImpl_ResponseAdapter
import de.elletec.plus.functionality.core.foryoufeed.data.graphql.api.schema.fragment.ForYouMovieFields
import de.elletec.plus.functionality.core.foryoufeed.data.graphql.api.schema.fragment.ForYouMovieFieldsImpl_ResponseAdapter
import de.elletec.plus.functionality.core.foryoufeed.data.graphql.api.schema.fragment.ForYouMusicAlbumFields
import de.elletec.plus.functionality.core.foryoufeed.data.graphql.api.schema.fragment.ForYouMusicAlbumFieldsImpl_ResponseAdapter
import de.elletec.plus.functionality.core.foryoufeed.data.graphql.api.schema.fragment.ForYouMusicArtistFields
import de.elletec.plus.functionality.core.foryoufeed.data.graphql.api.schema.fragment.ForYouMusicArtistFieldsImpl_ResponseAdapter
import de.elletec.plus.functionality.core.foryoufeed.data.graphql.api.schema.fragment.ForYouMusicPlaylistFields
import de.elletec.plus.functionality.core.foryoufeed.data.graphql.api.schema.fragment.ForYouMusicPlaylistFieldsImpl_ResponseAdapter
import de.elletec.plus.functionality.core.foryoufeed.data.graphql.api.schema.fragment.ForYouPodcastEpisodeFields
import de.elletec.plus.functionality.core.foryoufeed.data.graphql.api.schema.fragment.ForYouPodcastEpisodeFieldsImpl_ResponseAdapter
import de.elletec.plus.functionality.core.foryoufeed.data.graphql.api.schema.fragment.ForYouPodcastFields
import de.elletec.plus.functionality.core.foryoufeed.data.graphql.api.schema.fragment.ForYouPodcastFieldsImpl_ResponseAdapter
import de.elletec.plus.functionality.core.foryoufeed.data.graphql.api.schema.fragment.ForYouPrhAudiobookFields
import de.elletec.plus.functionality.core.foryoufeed.data.graphql.api.schema.fragment.ForYouPrhAudiobookFieldsImpl_ResponseAdapter
import de.elletec.plus.functionality.core.foryoufeed.data.graphql.api.schema.fragment.ForYouSeriesEpisodeFields
import de.elletec.plus.functionality.core.foryoufeed.data.graphql.api.schema.fragment.ForYouSeriesEpisodeFieldsImpl_ResponseAdapter
import de.elletec.plus.functionality.core.foryoufeed.data.graphql.api.schema.fragment.ForYouSeriesFields
import de.elletec.plus.functionality.core.foryoufeed.data.graphql.api.schema.fragment.ForYouSeriesFieldsImpl_ResponseAdapter

/**
 * Response adapters for the data of the GetUsersForYouFeed query.
 */
public object GetUsersForYouFeedQuery_ResponseAdapter {
  /**
   * Reads and writes the top-level data object, whose only field is forYouView.
   */
  public object Data : Adapter<GetUsersForYouFeedQuery.Data> {
    /**
     * The position of each name in this list is the index selectName returns, so it must match the
     * branches of the when in fromJson; the same holds for every RESPONSE_NAMES below.
     */
    private val RESPONSE_NAMES: List<String> = listOf("forYouView")

    /**
     * Loops over the object's fields until selectName matches none of the listed names, then
     * requires forYouView; a response that lacks it ends in a NullPointerException at the !!.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetUsersForYouFeedQuery.Data {
      var _forYouView: GetUsersForYouFeedQuery.ForYouView? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() wraps ForYouView so that the reader enters and leaves the nested JSON object
          // around that adapter's own field loop.
          0 -> _forYouView = ForYouView.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }


      return GetUsersForYouFeedQuery.Data(
        forYouView = _forYouView!!
      )
    }

    /**
     * Writes the single field name and hands the value to the same wrapped ForYouView adapter used
     * for reading, so the output has the shape fromJson expects.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetUsersForYouFeedQuery.Data,
    ) {
      writer.name("forYouView")
      ForYouView.obj().toJson(writer, customScalarAdapters, value.forYouView)
    }
  }

  /**
   * Reads one feed element whose shape depends on its __typename; the result carries the type name
   * plus one nullable holder per fragment, and at most one holder is filled for any element, since
   * the twelve type names checked are all different.
   */
  public object Element : Adapter<GetUsersForYouFeedQuery.Element> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * Works in two passes: first it looks only for __typename, then for each type condition that
     * matches it rewinds and lets that fragment's adapter read the whole object again. Example:
     * __typename "PodcastEpisode" fails the Movie and Podcast checks and passes the PodcastEpisode
     * check, so only forYouPodcastEpisodeFields is set and the other eleven stay null. A type name
     * that none of the checks lists yields an Element with every fragment null.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetUsersForYouFeedQuery.Element {
      var _forYouMovieFields: ForYouMovieFields? = null
      var _forYouPodcastFields: ForYouPodcastFields? = null
      var _forYouPodcastEpisodeFields: ForYouPodcastEpisodeFields? = null
      var _forYouSeriesFields: ForYouSeriesFields? = null
      var _forYouSeriesEpisodeFields: ForYouSeriesEpisodeFields? = null
      var _forYouDeezerAudioBookFields: ForYouDeezerAudioBookFields? = null
      var _forYouPrhAudiobookFields: ForYouPrhAudiobookFields? = null
      var _forYouMusicAlbumFields: ForYouMusicAlbumFields? = null
      var _forYouMusicPlaylistFields: ForYouMusicPlaylistFields? = null
      var _forYouMusicArtistFields: ForYouMusicArtistFields? = null
      var _forYouMagazineIssueFields: ForYouMagazineIssueFields? = null
      var _forYouMagazineArticleFields: ForYouMagazineArticleFields? = null
      var __typename: String? = null

      // In this first pass every field other than __typename is passed over; the fragment adapters
      // read those fields after the rewind.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Without a type name no condition can be evaluated, so the element is rejected at once
      // rather than built with all fragments null.
      if (__typename == null) {
        throw IllegalStateException("__typename was not found")
      }
      // Each matching type condition re-reads the object for its fragment
      if (possibleTypes("Movie").evaluate(
          customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext,
          null)) {
        // The first pass has already consumed the element object, and rewinding returns the reader
        // to its start so the fragment sees every field, including any that came before
        // __typename.
        reader.rewind()
        _forYouMovieFields = ForYouMovieFieldsImpl_ResponseAdapter.ForYouMovieFields.fromJson(reader, customScalarAdapters)
      }
      if (possibleTypes("Podcast").evaluate(
          customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext,
          null)) {
        reader.rewind()
        _forYouPodcastFields = ForYouPodcastFieldsImpl_ResponseAdapter.ForYouPodcastFields.fromJson(reader, customScalarAdapters)
      }
      if (possibleTypes("PodcastEpisode").evaluate(
          customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext,
          null)) {
        reader.rewind()
        _forYouPodcastEpisodeFields = ForYouPodcastEpisodeFieldsImpl_ResponseAdapter.ForYouPodcastEpisodeFields.fromJson(reader, customScalarAdapters)
      }
      // The checked type name and the holder it fills differ here: an element typed Format fills
      // forYouSeriesFields, just as Episode below fills forYouSeriesEpisodeFields, so a new type
      // needs both its check and its field in the constructor call.
      if (possibleTypes("Format").evaluate(
          customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext,
          null)) {
        reader.rewind()
        _forYouSeriesFields = ForYouSeriesFieldsImpl_ResponseAdapter.ForYouSeriesFields.fromJson(reader, customScalarAdapters)
      }
      if (possibleTypes("Episode").evaluate(
          customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext,
          null)) {
        reader.rewind()
        _forYouSeriesEpisodeFields = ForYouSeriesEpisodeFieldsImpl_ResponseAdapter.ForYouSeriesEpisodeFields.fromJson(reader, customScalarAdapters)
      }
      if (possibleTypes("DeezerAudiobook").evaluate(
          customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext,
          null)) {
        reader.rewind()
        _forYouDeezerAudioBookFields = ForYouDeezerAudioBookFieldsImpl_ResponseAdapter.ForYouDeezerAudioBookFields.fromJson(reader, customScalarAdapters)
      }
      if (possibleTypes("PrhAudiobook").evaluate(
          customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext,
          null)) {
        reader.rewind()
        _forYouPrhAudiobookFields = ForYouPrhAudiobookFieldsImpl_ResponseAdapter.ForYouPrhAudiobookFields.fromJson(reader, customScalarAdapters)
      }
      if (possibleTypes("MusicAlbum").evaluate(
          customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext,
          null)) {
        reader.rewind()
        _forYouMusicAlbumFields = ForYouMusicAlbumFieldsImpl_ResponseAdapter.ForYouMusicAlbumFields.fromJson(reader, customScalarAdapters)
      }
      if (possibleTypes("MusicPlaylist").evaluate(
          customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext,
          null)) {
        reader.rewind()
        _forYouMusicPlaylistFields = ForYouMusicPlaylistFieldsImpl_ResponseAdapter.ForYouMusicPlaylistFields.fromJson(reader, customScalarAdapters)
      }
      if (possibleTypes("MusicArtist").evaluate(
          customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext,
          null)) {
        reader.rewind()
        _forYouMusicArtistFields = ForYouMusicArtistFieldsImpl_ResponseAdapter.ForYouMusicArtistFields.fromJson(reader, customScalarAdapters)
      }
      if (possibleTypes("MagazineIssue").evaluate(
          customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext,
          null)) {
        reader.rewind()
        _forYouMagazineIssueFields = ForYouMagazineIssueFieldsImpl_ResponseAdapter.ForYouMagazineIssueFields.fromJson(reader, customScalarAdapters)
      }
      if (possibleTypes("MagazineArticle").evaluate(
          customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext,
          null)) {
        reader.rewind()
        _forYouMagazineArticleFields = ForYouMagazineArticleFieldsImpl_ResponseAdapter.ForYouMagazineArticleFields.fromJson(reader, customScalarAdapters)
      }

      // __typename is non-null at this point because of the throw above, and it is passed on
      // exactly as read.
      return GetUsersForYouFeedQuery.Element(
        __typename = __typename,
        forYouMovieFields = _forYouMovieFields,
        forYouPodcastFields = _forYouPodcastFields,
        forYouPodcastEpisodeFields = _forYouPodcastEpisodeFields,
        forYouSeriesFields = _forYouSeriesFields,
        forYouSeriesEpisodeFields = _forYouSeriesEpisodeFields,
        forYouDeezerAudioBookFields = _forYouDeezerAudioBookFields,
        forYouPrhAudiobookFields = _forYouPrhAudiobookFields,
        forYouMusicAlbumFields = _forYouMusicAlbumFields,
        forYouMusicPlaylistFields = _forYouMusicPlaylistFields,
        forYouMusicArtistFields = _forYouMusicArtistFields,
        forYouMagazineIssueFields = _forYouMagazineIssueFields,
        forYouMagazineArticleFields = _forYouMagazineArticleFields
      )
    }

    /**
     * Writes __typename first, then lets each non-null fragment adapter write its own fields into
     * the same object, so the JSON is one flat merge of the fragments rather than one nested
     * object per fragment.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetUsersForYouFeedQuery.Element,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      if (value.forYouMovieFields != null) {
        ForYouMovieFieldsImpl_ResponseAdapter.ForYouMovieFields.toJson(writer, customScalarAdapters, value.forYouMovieFields)
      }
      if (value.forYouPodcastFields != null) {
        ForYouPodcastFieldsImpl_ResponseAdapter.ForYouPodcastFields.toJson(writer, customScalarAdapters, value.forYouPodcastFields)
      }
      if (value.forYouPodcastEpisodeFields != null) {
        ForYouPodcastEpisodeFieldsImpl_ResponseAdapter.ForYouPodcastEpisodeFields.toJson(writer, customScalarAdapters, value.forYouPodcastEpisodeFields)
      }
      if (value.forYouSeriesFields != null) {
        ForYouSeriesFieldsImpl_ResponseAdapter.ForYouSeriesFields.toJson(writer, customScalarAdapters, value.forYouSeriesFields)
      }
      if (value.forYouSeriesEpisodeFields != null) {
        ForYouSeriesEpisodeFieldsImpl_ResponseAdapter.ForYouSeriesEpisodeFields.toJson(writer, customScalarAdapters, value.forYouSeriesEpisodeFields)
      }
      if (value.forYouDeezerAudioBookFields != null) {
        ForYouDeezerAudioBookFieldsImpl_ResponseAdapter.ForYouDeezerAudioBookFields.toJson(writer, customScalarAdapters, value.forYouDeezerAudioBookFields)
      }
      if (value.forYouPrhAudiobookFields != null) {
        ForYouPrhAudiobookFieldsImpl_ResponseAdapter.ForYouPrhAudiobookFields.toJson(writer, customScalarAdapters, value.forYouPrhAudiobookFields)
      }
      if (value.forYouMusicAlbumFields != null) {
        ForYouMusicAlbumFieldsImpl_ResponseAdapter.ForYouMusicAlbumFields.toJson(writer, customScalarAdapters, value.forYouMusicAlbumFields)
      }
      if (value.forYouMusicPlaylistFields != null) {
        ForYouMusicPlaylistFieldsImpl_ResponseAdapter.ForYouMusicPlaylistFields.toJson(writer, customScalarAdapters, value.forYouMusicPlaylistFields)
      }
      if (value.forYouMusicArtistFields != null) {
        ForYouMusicArtistFieldsImpl_ResponseAdapter.ForYouMusicArtistFields.toJson(writer, customScalarAdapters, value.forYouMusicArtistFields)
      }
      if (value.forYouMagazineIssueFields != null) {
        ForYouMagazineIssueFieldsImpl_ResponseAdapter.ForYouMagazineIssueFields.toJson(writer, customScalarAdapters, value.forYouMagazineIssueFields)
      }
      if (value.forYouMagazineArticleFields != null) {
        ForYouMagazineArticleFieldsImpl_ResponseAdapter.ForYouMagazineArticleFields.toJson(writer, customScalarAdapters, value.forYouMagazineArticleFields)
      }
    }
  }

  /**
   * Reads the feed view, made of the list of teasers and the paging info; both are required and
   * are checked only after the loop, so their order in the JSON does not matter.
   */
  public object ForYouView : Adapter<GetUsersForYouFeedQuery.ForYouView> {
    private val RESPONSE_NAMES: List<String> = listOf("teasers", "pageInfo")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetUsersForYouFeedQuery.ForYouView {
      var _teasers: List<GetUsersForYouFeedQuery.Teaser?>? = null
      var _pageInfo: GetUsersForYouFeedQuery.PageInfo? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable() inside list() lets single teasers be JSON null and keeps them as null
          // entries, while the list itself must be present.
          0 -> _teasers =
              Teaser.obj().nullable().list().fromJson(reader, customScalarAdapters)
          1 -> _pageInfo = PageInfo.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }


      return GetUsersForYouFeedQuery.ForYouView(
        teasers = _teasers!!,
        pageInfo = _pageInfo!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetUsersForYouFeedQuery.ForYouView,
    ) {
      writer.name("teasers")
      Teaser.obj().nullable().list().toJson(writer, customScalarAdapters, value.teasers)
      writer.name("pageInfo")
      PageInfo.obj().toJson(writer, customScalarAdapters, value.pageInfo)
    }
  }

  /**
   * Reads the paging block, whose only field is the flag that says whether another page exists.
   */
  public object PageInfo : Adapter<GetUsersForYouFeedQuery.PageInfo> {
    private val RESPONSE_NAMES: List<String> = listOf("hasNextPage")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetUsersForYouFeedQuery.PageInfo {
      var _hasNextPage: Boolean? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _hasNextPage = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A response without hasNextPage fails here at the !!.
      return GetUsersForYouFeedQuery.PageInfo(
        hasNextPage = _hasNextPage!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetUsersForYouFeedQuery.PageInfo,
    ) {
      writer.name("hasNextPage")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.hasNextPage)
    }
  }

  /**
   * Reads one teaser, made of its title string and the element it points to; both are required.
   */
  public object Teaser : Adapter<GetUsersForYouFeedQuery.Teaser> {
    private val RESPONSE_NAMES: List<String> = listOf("elementTitle", "element")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetUsersForYouFeedQuery.Teaser {
      var _elementTitle: String? = null
      var _element: GetUsersForYouFeedQuery.Element? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _elementTitle = StringAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers the element object, and Element.fromJson depends on that buffering
          // for its rewind calls, which read the same object once more for each matching fragment.
          1 -> _element =
              Element.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }


      return GetUsersForYouFeedQuery.Teaser(
        elementTitle = _elementTitle!!,
        element = _element!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetUsersForYouFeedQuery.Teaser,
    ) {
      writer.name("elementTitle")
      StringAdapter.toJson(writer, customScalarAdapters, value.elementTitle)
      writer.name("element")
      // Writing goes through the same obj(true) wrapper, which opens and closes the element object
      // around the merged fragment fields that Element.toJson writes.
      Element.obj(true).toJson(writer, customScalarAdapters, value.element)
    }
  }
}

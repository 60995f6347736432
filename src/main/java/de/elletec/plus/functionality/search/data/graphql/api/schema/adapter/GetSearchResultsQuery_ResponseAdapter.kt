/*
 * Maps the JSON response of the search query to its Kotlin model and back, with one nested adapter
 * per level: Data holds one Search, Search holds a list of Result groups, and each Result holds a
 * nullable list of Item entries. Reading walks down that chain, and each level picks out its known
 * keys by their index in RESPONSE_KEYS. A level fails through !! when a required key never
 * arrived. Item is read through a buffered reader, so it can read __typename first and then rewind
 * once for every fragment whose type condition that name satisfies. Writing follows the same chain
 * in a fixed key order.
 */
package de.elletec.plus.functionality.search.data.graphql.api.schema.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import de.elletec.plus.functionality.search.data.graphql.api.schema.GetSearchResultsQuery
import de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.MusicAlbumFields
import de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.MusicAlbumFieldsImpl_ResponseAdapter
import de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.MusicArtistFields
import de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.MusicArtistFieldsImpl_ResponseAdapter
import de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.MusicPlaylistFields
import de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.MusicPlaylistFieldsImpl_ResponseAdapter
import de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.MusicRadioFields
import de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.MusicRadioFieldsImpl_ResponseAdapter
import de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.MusicTrackFields
import de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.MusicTrackFieldsImpl_ResponseAdapter
import de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.SearchDeezerAudiobookFields
import de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.SearchDeezerAudiobookFieldsImpl_ResponseAdapter
import de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.SearchLiveEventFields
import de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.SearchLiveEventFieldsImpl_ResponseAdapter
import de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.SearchLiveTvFields
import de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.SearchLiveTvFieldsImpl_ResponseAdapter
import de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.SearchMagazineArticleFields
import de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.SearchMagazineArticleFieldsImpl_ResponseAdapter
import de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.SearchMagazineBrandFields
import de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.SearchMagazineBrandFieldsImpl_ResponseAdapter
import de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.SearchMagazineIssueFields
import de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.SearchMagazineIssueFieldsImpl_ResponseAdapter
import de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.SearchPodcastEpisodeFields
import de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.SearchPodcastEpisodeFieldsImpl_ResponseAdapter
import de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.SearchPodcastFields
import de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.SearchPodcastFieldsImpl_ResponseAdapter
import de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.SearchPrhAudiobookFields
import de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.SearchPrhAudiobookFieldsImpl_ResponseAdapter
import de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.SearchWatchFormatFields
import de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.SearchWatchFormatFieldsImpl_ResponseAdapter
import de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.SearchWatchMovieFields
import de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.SearchWatchMovieFieldsImpl_ResponseAdapter
import de.elletec.plus.functionality.shared.core.graphql.schema.type.SearchPurposeLabel
import de.elletec.plus.functionality.shared.core.graphql.schema.type.adapter.SearchPurposeLabel_ResponseAdapter

/**
 * The adapters are nested objects, so each one is a stateless singleton that its parent level
 * reaches by name, as in Search.obj() or Item.obj(true).
 */
public object GetSearchResultsQuery_ResponseAdapter {
  public object Data : Adapter<GetSearchResultsQuery.Data> {
    /**
     * selectName returns the position of a key in this list, so index 0 means "search"; the when
     * below must use the same positions.
     */
    private val RESPONSE_KEYS = listOf("search")

    /**
     * Reads the fields of a root object that is already open; the caller or the obj() wrapper
     * handles the braces.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetSearchResultsQuery.Data {
      var _search: GetSearchResultsQuery.Search? = null
      // selectName skips keys that are not in RESPONSE_KEYS and returns -1 once the object has no
      // more names; that lands in else and ends the loop.
      while(true) {
        when (reader.selectName(RESPONSE_KEYS)) {
          // The obj() wrapper makes the nested adapter open and close the inner JSON object around
          // its own field loop.
          0 -> _search = Search.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If "search" never appeared, _search is still null here, and !! throws a
      // NullPointerException instead of building a partial Data.
      return GetSearchResultsQuery.Data(
        search = _search!!
      )
    }

    /**
     * Writes only the field name and the nested object; any enclosing braces come from the caller.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetSearchResultsQuery.Data
    ) {
      // The key written here must match the one in RESPONSE_KEYS, or the output could not be read
      // back by fromJson.
      writer.name("search")
      Search.obj().toJson(writer, customScalarAdapters, value.search)
    }
  }

  /**
   * Reads one search response: an optional tracking string plus the required list of grouped
   * results.
   */
  public object Search : Adapter<GetSearchResultsQuery.Search> {
    private val RESPONSE_KEYS = listOf("trackingHash", "result")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetSearchResultsQuery.Search {
      var _trackingHash: String? = null
      var _result: List<GetSearchResultsQuery.Result>? = null
      while(true) {
        when (reader.selectName(RESPONSE_KEYS)) {
          // trackingHash may be absent or JSON null; in both cases it stays null and is passed on
          // without a check.
          0 -> _trackingHash = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // list() walks a JSON array and hands each element to the Result object adapter, so a
          // null element in the array is not accepted.
          1 -> _result = Result.obj().list().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // result is required, so a missing key throws through !!, while an empty array gives an
      // empty list.
      return GetSearchResultsQuery.Search(
        trackingHash = _trackingHash,
        result = _result!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetSearchResultsQuery.Search
    ) {
      // Keys are written in the same order as RESPONSE_KEYS, and a null trackingHash is written as
      // an explicit JSON null rather than left out.
      writer.name("trackingHash")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.trackingHash)
      writer.name("result")
      Result.obj().list().toJson(writer, customScalarAdapters, value.result)
    }
  }

  /**
   * Reads one group of results: a SearchPurposeLabel plus items that may be missing or may contain
   * null entries.
   */
  public object Result : Adapter<GetSearchResultsQuery.Result> {
    private val RESPONSE_KEYS = listOf("titleKey", "items")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetSearchResultsQuery.Result {
      var _titleKey: SearchPurposeLabel? = null
      var _items: List<GetSearchResultsQuery.Item?>? = null
      while(true) {
        when (reader.selectName(RESPONSE_KEYS)) {
          // The label is decoded by the enum's own adapter, so the values it accepts are set by
          // SearchPurposeLabel.
          0 -> _titleKey = SearchPurposeLabel_ResponseAdapter.fromJson(reader, customScalarAdapters)
          // Read from the inside out: Item.obj(true) buffers each item object so Item.fromJson can
          // rewind it, nullable() allows a null entry, list() reads the array, and the outer
          // nullable() allows the whole items field to be null. For example, an array holding one
          // object and then null becomes a two-entry list whose second entry is null.
          1 -> _items =
              Item.obj(true).nullable().list().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // titleKey is required and throws through !! when absent, while items stays null if its key
      // was missing or null.
      return GetSearchResultsQuery.Result(
        titleKey = _titleKey!!,
        items = _items
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetSearchResultsQuery.Result
    ) {
      writer.name("titleKey")
      SearchPurposeLabel_ResponseAdapter.toJson(writer, customScalarAdapters, value.titleKey)
      writer.name("items")
      // Uses the same adapter chain as reading, so a null items list is written as JSON null and
      // null entries stay null inside the array.
      Item.obj(true).nullable().list().nullable().toJson(writer,
          customScalarAdapters, value.items)
    }
  }

  /**
   * Reads one search hit of varying kind: the concrete type name plus one field per fragment,
   * filled only when that fragment's type condition matches.
   */
  public object Item : Adapter<GetSearchResultsQuery.Item> {
    /**
     * Only __typename is read directly here; the other keys are skipped and later picked up by the
     * fragment adapters after a rewind.
     */
    private val RESPONSE_KEYS = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetSearchResultsQuery.Item {
      var __typename: String? = null
      // Each of these stays null unless the matching type check below succeeds, and that is how
      // callers tell which kind of hit they received.
      var searchWatchMovieFields: SearchWatchMovieFields? = null
      var searchWatchFormatFields: SearchWatchFormatFields? = null
      var searchPodcastFields: SearchPodcastFields? = null
      var searchPodcastEpisodeFields: SearchPodcastEpisodeFields? = null
      var musicArtistFields: MusicArtistFields? = null
      var musicAlbumFields: MusicAlbumFields? = null
      var musicTrackFields: MusicTrackFields? = null
      var musicPlaylistFields: MusicPlaylistFields? = null
      var musicRadioFields: MusicRadioFields? = null
      var searchDeezerAudiobookFields: SearchDeezerAudiobookFields? = null
      var searchPrhAudiobookFields: SearchPrhAudiobookFields? = null
      var searchLiveEventFields: SearchLiveEventFields? = null
      var searchLiveTvFields: SearchLiveTvFields? = null
      var searchMagazineArticleFields: SearchMagazineArticleFields? = null
      var searchMagazineIssueFields: SearchMagazineIssueFields? = null
      var searchMagazineBrandFields: SearchMagazineBrandFields? = null
      while(true) {
        when (reader.selectName(RESPONSE_KEYS)) {
          // Uses the non-nullable StringAdapter, so the type name must be a string value.
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      val typename = __typename
      // The type name decides which fragments apply, so without it no item can be built and
      // reading stops with an exception.
      if (typename == null) {
        throw IllegalStateException("__typename was not found")
      }
      // Each fragment whose type condition matches re-reads the object from the start.
      if (possibleTypes("Movie").evaluate(customScalarAdapters.adapterContext.variables(), typename, customScalarAdapters.adapterContext, null)) {
        // Moves the buffered reader back to the first key of this item; this works only because
        // the item was read through obj(true).
        reader.rewind()
        // The fragment adapter reads the whole object and keeps only the fields that belong to its
        // fragment.
        searchWatchMovieFields =
            SearchWatchMovieFieldsImpl_ResponseAdapter.SearchWatchMovieFields.fromJson(reader,
            customScalarAdapters)
      }
      // The checks are separate ifs, not else-if, so a type name that satisfies several conditions
      // fills several fields, each after its own rewind.
      if (possibleTypes("Format").evaluate(customScalarAdapters.adapterContext.variables(), typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        searchWatchFormatFields =
            SearchWatchFormatFieldsImpl_ResponseAdapter.SearchWatchFormatFields.fromJson(reader,
            customScalarAdapters)
      }
      if (possibleTypes("Podcast").evaluate(customScalarAdapters.adapterContext.variables(), typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        searchPodcastFields =
            SearchPodcastFieldsImpl_ResponseAdapter.SearchPodcastFields.fromJson(reader,
            customScalarAdapters)
      }
      if (possibleTypes("PodcastEpisode").evaluate(customScalarAdapters.adapterContext.variables(), typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        searchPodcastEpisodeFields =
            SearchPodcastEpisodeFieldsImpl_ResponseAdapter.SearchPodcastEpisodeFields.fromJson(reader,
            customScalarAdapters)
      }
      if (possibleTypes("MusicArtist").evaluate(customScalarAdapters.adapterContext.variables(), typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        musicArtistFields =
            MusicArtistFieldsImpl_ResponseAdapter.MusicArtistFields.fromJson(reader,
            customScalarAdapters)
      }
      if (possibleTypes("MusicAlbum").evaluate(customScalarAdapters.adapterContext.variables(), typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        musicAlbumFields =
            MusicAlbumFieldsImpl_ResponseAdapter.MusicAlbumFields.fromJson(reader,
            customScalarAdapters)
      }
      // For example, __typename "MusicTrack" passes only this check among the sixteen here, so the
      // returned Item has musicTrackFields set and the other fifteen fragment fields null.
      if (possibleTypes("MusicTrack").evaluate(customScalarAdapters.adapterContext.variables(), typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        musicTrackFields =
            MusicTrackFieldsImpl_ResponseAdapter.MusicTrackFields.fromJson(reader,
            customScalarAdapters)
      }
      if (possibleTypes("MusicPlaylist").evaluate(customScalarAdapters.adapterContext.variables(), typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        musicPlaylistFields =
            MusicPlaylistFieldsImpl_ResponseAdapter.MusicPlaylistFields.fromJson(reader,
            customScalarAdapters)
      }
      if (possibleTypes("MusicRadio").evaluate(customScalarAdapters.adapterContext.variables(), typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        musicRadioFields =
            MusicRadioFieldsImpl_ResponseAdapter.MusicRadioFields.fromJson(reader,
            customScalarAdapters)
      }
      if (possibleTypes("DeezerAudiobook").evaluate(customScalarAdapters.adapterContext.variables(), typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        searchDeezerAudiobookFields =
            SearchDeezerAudiobookFieldsImpl_ResponseAdapter.SearchDeezerAudiobookFields.fromJson(reader,
            customScalarAdapters)
      }
      if (possibleTypes("PrhAudiobook").evaluate(customScalarAdapters.adapterContext.variables(), typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        searchPrhAudiobookFields =
            SearchPrhAudiobookFieldsImpl_ResponseAdapter.SearchPrhAudiobookFields.fromJson(reader,
            customScalarAdapters)
      }
      if (possibleTypes("LiveEvent").evaluate(customScalarAdapters.adapterContext.variables(), typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        searchLiveEventFields =
            SearchLiveEventFieldsImpl_ResponseAdapter.SearchLiveEventFields.fromJson(reader,
            customScalarAdapters)
      }
      if (possibleTypes("LiveTvStation").evaluate(customScalarAdapters.adapterContext.variables(), typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        searchLiveTvFields =
            SearchLiveTvFieldsImpl_ResponseAdapter.SearchLiveTvFields.fromJson(reader,
            customScalarAdapters)
      }
      if (possibleTypes("MagazineArticle").evaluate(customScalarAdapters.adapterContext.variables(), typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        searchMagazineArticleFields =
            SearchMagazineArticleFieldsImpl_ResponseAdapter.SearchMagazineArticleFields.fromJson(reader,
            customScalarAdapters)
      }
      if (possibleTypes("MagazineIssue").evaluate(customScalarAdapters.adapterContext.variables(), typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        searchMagazineIssueFields =
            SearchMagazineIssueFieldsImpl_ResponseAdapter.SearchMagazineIssueFields.fromJson(reader,
            customScalarAdapters)
      }
      // This is the last type check; a new fragment needs its own check here and a matching write
      // step in toJson.
      if (possibleTypes("MagazineBrand").evaluate(customScalarAdapters.adapterContext.variables(), typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        searchMagazineBrandFields =
            SearchMagazineBrandFieldsImpl_ResponseAdapter.SearchMagazineBrandFields.fromJson(reader,
            customScalarAdapters)
      }
      // The checked local typename is stored, not the nullable variable, so the model always
      // carries a non-null type name.
      return GetSearchResultsQuery.Item(
        __typename = typename,
        searchWatchMovieFields = searchWatchMovieFields,
        searchWatchFormatFields = searchWatchFormatFields,
        searchPodcastFields = searchPodcastFields,
        searchPodcastEpisodeFields = searchPodcastEpisodeFields,
        musicArtistFields = musicArtistFields,
        musicAlbumFields = musicAlbumFields,
        musicTrackFields = musicTrackFields,
        musicPlaylistFields = musicPlaylistFields,
        musicRadioFields = musicRadioFields,
        searchDeezerAudiobookFields = searchDeezerAudiobookFields,
        searchPrhAudiobookFields = searchPrhAudiobookFields,
        searchLiveEventFields = searchLiveEventFields,
        searchLiveTvFields = searchLiveTvFields,
        searchMagazineArticleFields = searchMagazineArticleFields,
        searchMagazineIssueFields = searchMagazineIssueFields,
        searchMagazineBrandFields = searchMagazineBrandFields
      )
    }

    /**
     * Writes the type name first, then lets each present fragment write its fields straight into
     * this same object, so the output is one flat JSON object and not one nested object per
     * fragment.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetSearchResultsQuery.Item
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // A null fragment field writes nothing, so the output holds only the fields of the fragments
      // that matched when reading.
      if (value.searchWatchMovieFields != null) {
        SearchWatchMovieFieldsImpl_ResponseAdapter.SearchWatchMovieFields.toJson(writer,
            customScalarAdapters, value.searchWatchMovieFields)
      }
      if (value.searchWatchFormatFields != null) {
        SearchWatchFormatFieldsImpl_ResponseAdapter.SearchWatchFormatFields.toJson(writer,
            customScalarAdapters, value.searchWatchFormatFields)
      }
      if (value.searchPodcastFields != null) {
        SearchPodcastFieldsImpl_ResponseAdapter.SearchPodcastFields.toJson(writer,
            customScalarAdapters, value.searchPodcastFields)
      }
      if (value.searchPodcastEpisodeFields != null) {
        SearchPodcastEpisodeFieldsImpl_ResponseAdapter.SearchPodcastEpisodeFields.toJson(writer,
            customScalarAdapters, value.searchPodcastEpisodeFields)
      }
      if (value.musicArtistFields != null) {
        MusicArtistFieldsImpl_ResponseAdapter.MusicArtistFields.toJson(writer, customScalarAdapters,
            value.musicArtistFields)
      }
      if (value.musicAlbumFields != null) {
        MusicAlbumFieldsImpl_ResponseAdapter.MusicAlbumFields.toJson(writer, customScalarAdapters,
            value.musicAlbumFields)
      }
      if (value.musicTrackFields != null) {
        MusicTrackFieldsImpl_ResponseAdapter.MusicTrackFields.toJson(writer, customScalarAdapters,
            value.musicTrackFields)
      }
      if (value.musicPlaylistFields != null) {
        MusicPlaylistFieldsImpl_ResponseAdapter.MusicPlaylistFields.toJson(writer,
            customScalarAdapters, value.musicPlaylistFields)
      }
      if (value.musicRadioFields != null) {
        MusicRadioFieldsImpl_ResponseAdapter.MusicRadioFields.toJson(writer, customScalarAdapters,
            value.musicRadioFields)
      }
      if (value.searchDeezerAudiobookFields != null) {
        SearchDeezerAudiobookFieldsImpl_ResponseAdapter.SearchDeezerAudiobookFields.toJson(writer,
            customScalarAdapters, value.searchDeezerAudiobookFields)
      }
      if (value.searchPrhAudiobookFields != null) {
        SearchPrhAudiobookFieldsImpl_ResponseAdapter.SearchPrhAudiobookFields.toJson(writer,
            customScalarAdapters, value.searchPrhAudiobookFields)
      }
      if (value.searchLiveEventFields != null) {
        SearchLiveEventFieldsImpl_ResponseAdapter.SearchLiveEventFields.toJson(writer,
            customScalarAdapters, value.searchLiveEventFields)
      }
      if (value.searchLiveTvFields != null) {
        SearchLiveTvFieldsImpl_ResponseAdapter.SearchLiveTvFields.toJson(writer,
            customScalarAdapters, value.searchLiveTvFields)
      }
      if (value.searchMagazineArticleFields != null) {
        SearchMagazineArticleFieldsImpl_ResponseAdapter.SearchMagazineArticleFields.toJson(writer,
            customScalarAdapters, value.searchMagazineArticleFields)
      }
      if (value.searchMagazineIssueFields != null) {
        SearchMagazineIssueFieldsImpl_ResponseAdapter.SearchMagazineIssueFields.toJson(writer,
            customScalarAdapters, value.searchMagazineIssueFields)
      }
      // Fragments are written in the same fixed order in which fromJson checks them.
      if (value.searchMagazineBrandFields != null) {
        SearchMagazineBrandFieldsImpl_ResponseAdapter.SearchMagazineBrandFields.toJson(writer,
            customScalarAdapters, value.searchMagazineBrandFields)
      }
    }
  }
}

/*
 * Converts the JSON response of the RRN-list search query into GetSearchResultsForRRNListsQuery
 * model objects, and converts those objects back to JSON. Parsing goes from the outside in: Data
 * reads searchResolveRRNList, SearchResolveRRNList reads the items array, and Item reads each
 * element of that array. Item first finds __typename. It then rewinds the buffered element and
 * lets the fragment adapter whose type name matches read the same JSON again, so each element
 * yields __typename plus at most one filled fragment. Serialization walks the same nesting in the
 * other direction, writing __typename and then whichever fragments are non-null.
 */
package de.elletec.plus.functionality.search.data.graphql.api.schema.adapter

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

import de.elletec.plus.functionality.search.data.graphql.api.schema.GetSearchResultsForRRNListsQuery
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

object GetSearchResultsForRRNListsQuery_ResponseAdapter {
  /**
   * Adapter for the root of the query. Its single field is required, so a response without it
   * fails instead of producing an empty Data.
   */
  object Data: Adapter<GetSearchResultsForRRNListsQuery.Data> {
    /**
     * selectName returns the index of a matched name in this list, so index 0 always means
     * searchResolveRRNList.
     */
    private val RESPONSE_NAMES: List<String> = listOf("searchResolveRRNList")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetSearchResultsForRRNListsQuery.Data {
      var searchResolveRRNList_0: GetSearchResultsForRRNListsQuery.SearchResolveRRNList? = null

      // Reads fields until selectName gives anything other than 0. Only names in RESPONSE_NAMES
      // ever come back as an index, so the when needs just one branch.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() wraps the nested adapter so that the opening and closing braces of the nested
          // JSON object are read along with its fields.
          0 -> searchResolveRRNList_0 = SearchResolveRRNList.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The !! throws a NullPointerException when searchResolveRRNList never appeared in the
      // response, because Data declares the field as non-null.
      return GetSearchResultsForRRNListsQuery.Data(
        searchResolveRRNList = searchResolveRRNList_0!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetSearchResultsForRRNListsQuery.Data,
    ) {
      // The field is always written, matching the non-null type that fromJson requires.
      writer.name("searchResolveRRNList")
      SearchResolveRRNList.obj().toJson(writer, customScalarAdapters, value.searchResolveRRNList)
    }
  }

  /**
   * Adapter for the object that holds the result list. Unlike Data, it accepts a missing items
   * field and leaves items null in that case.
   */
  object SearchResolveRRNList: Adapter<GetSearchResultsForRRNListsQuery.SearchResolveRRNList> {
    private val RESPONSE_NAMES: List<String> = listOf("items")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetSearchResultsForRRNListsQuery.SearchResolveRRNList {
      var items: List<GetSearchResultsForRRNListsQuery.Item?>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The adapter chain reads items as a nullable list of nullable elements, so a null list
          // and null entries inside the list are both kept. obj(true) buffers each element in
          // memory, which Item.fromJson relies on when it calls reader.rewind() to read the
          // element a second time after finding __typename.
          0 -> items = Item.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetSearchResultsForRRNListsQuery.SearchResolveRRNList(
        items = items
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetSearchResultsForRRNListsQuery.SearchResolveRRNList,
    ) {
      // The key is written even when items is null; the nullable wrapper then emits a JSON null
      // instead of leaving the key out.
      writer.name("items")
      // The same buffered chain as in fromJson is used here, so reading and writing agree on the
      // nullability at both levels.
      Item.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.items)
    }
  }

  /**
   * Adapter for one search result, whose shape depends on its __typename. The resulting Item holds
   * __typename plus one nullable field per fragment, and only the fragment that matches __typename
   * is filled.
   */
  object Item: Adapter<GetSearchResultsForRRNListsQuery.Item> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetSearchResultsForRRNListsQuery.Item {
      // Every fragment variable starts as null and is set only when its type check below passes.
      var __typename: String? = null
      var watchMovieFields: SearchWatchMovieFields? = null
      var watchFormatFields: SearchWatchFormatFields? = null
      var podcastFields: SearchPodcastFields? = null
      var podcastEpisodeFields: SearchPodcastEpisodeFields? = null
      var musicArtistFields: MusicArtistFields? = null
      var musicAlbumFields: MusicAlbumFields? = null
      var musicTrackFields: MusicTrackFields? = null
      var musicPlaylistFields: MusicPlaylistFields? = null
      var musicRadioFields: MusicRadioFields? = null
      var deezerAudiobookFields: SearchDeezerAudiobookFields? = null
      var prhAudiobookFields: SearchPrhAudiobookFields? = null
      var liveEventFields: SearchLiveEventFields? = null
      var liveTvFields: SearchLiveTvFields? = null
      var magazineArticleFields: SearchMagazineArticleFields? = null
      var magazineBrandFields: SearchMagazineBrandFields? = null
      var magazineIssueFields: SearchMagazineIssueFields? = null

      // First pass over the element: only __typename is picked out here. All other fields are
      // passed over and are read later by the fragment adapters.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // __typename is what decides which fragment to read, so an element without it fails with an
      // IllegalStateException instead of returning an empty Item.
      check(__typename != null) { 
        "__typename was not found"
      }

      // Each check tests whether __typename belongs to the given type set, using the operation
      // variables and the adapter context. The sixteen type names are all different, so at most
      // one check passes per element. For example, "Podcast" fills only podcastFields. A type name
      // not in the list leaves all sixteen fields null, and the Item is still returned.
      if (possibleTypes("Movie").evaluate(customScalarAdapters.adapterContext.variables(), __typename!!, customScalarAdapters.adapterContext, null)) {
        // rewind moves the buffered reader back to the start of the element, so the fragment
        // adapter sees every field, including those passed over in the first pass. This only works
        // because SearchResolveRRNList reads Item through obj(true).
        reader.rewind()
        watchMovieFields = SearchWatchMovieFieldsImpl_ResponseAdapter.SearchWatchMovieFields.fromJson(reader, customScalarAdapters)
      }

      if (possibleTypes("Format").evaluate(customScalarAdapters.adapterContext.variables(), __typename!!, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        watchFormatFields = SearchWatchFormatFieldsImpl_ResponseAdapter.SearchWatchFormatFields.fromJson(reader, customScalarAdapters)
      }

      if (possibleTypes("Podcast").evaluate(customScalarAdapters.adapterContext.variables(), __typename!!, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        podcastFields = SearchPodcastFieldsImpl_ResponseAdapter.SearchPodcastFields.fromJson(reader, customScalarAdapters)
      }

      if (possibleTypes("PodcastEpisode").evaluate(customScalarAdapters.adapterContext.variables(), __typename!!, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        podcastEpisodeFields = SearchPodcastEpisodeFieldsImpl_ResponseAdapter.SearchPodcastEpisodeFields.fromJson(reader, customScalarAdapters)
      }

      if (possibleTypes("MusicArtist").evaluate(customScalarAdapters.adapterContext.variables(), __typename!!, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        musicArtistFields = MusicArtistFieldsImpl_ResponseAdapter.MusicArtistFields.fromJson(reader, customScalarAdapters)
      }

      if (possibleTypes("MusicAlbum").evaluate(customScalarAdapters.adapterContext.variables(), __typename!!, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        musicAlbumFields = MusicAlbumFieldsImpl_ResponseAdapter.MusicAlbumFields.fromJson(reader, customScalarAdapters)
      }

      if (possibleTypes("MusicTrack").evaluate(customScalarAdapters.adapterContext.variables(), __typename!!, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        musicTrackFields = MusicTrackFieldsImpl_ResponseAdapter.MusicTrackFields.fromJson(reader, customScalarAdapters)
      }

      if (possibleTypes("MusicPlaylist").evaluate(customScalarAdapters.adapterContext.variables(), __typename!!, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        musicPlaylistFields = MusicPlaylistFieldsImpl_ResponseAdapter.MusicPlaylistFields.fromJson(reader, customScalarAdapters)
      }

      if (possibleTypes("MusicRadio").evaluate(customScalarAdapters.adapterContext.variables(), __typename!!, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        musicRadioFields = MusicRadioFieldsImpl_ResponseAdapter.MusicRadioFields.fromJson(reader, customScalarAdapters)
      }

      if (possibleTypes("DeezerAudiobook").evaluate(customScalarAdapters.adapterContext.variables(), __typename!!, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        deezerAudiobookFields = SearchDeezerAudiobookFieldsImpl_ResponseAdapter.SearchDeezerAudiobookFields.fromJson(reader, customScalarAdapters)
      }

      if (possibleTypes("PrhAudiobook").evaluate(customScalarAdapters.adapterContext.variables(), __typename!!, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        prhAudiobookFields = SearchPrhAudiobookFieldsImpl_ResponseAdapter.SearchPrhAudiobookFields.fromJson(reader, customScalarAdapters)
      }

      if (possibleTypes("LiveEvent").evaluate(customScalarAdapters.adapterContext.variables(), __typename!!, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        liveEventFields = SearchLiveEventFieldsImpl_ResponseAdapter.SearchLiveEventFields.fromJson(reader, customScalarAdapters)
      }

      // The check uses the type name LiveTvStation while the variable is named liveTvFields; only
      // the JSON type name decides the match.
      if (possibleTypes("LiveTvStation").evaluate(customScalarAdapters.adapterContext.variables(), __typename!!, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        liveTvFields = SearchLiveTvFieldsImpl_ResponseAdapter.SearchLiveTvFields.fromJson(reader, customScalarAdapters)
      }

      if (possibleTypes("MagazineArticle").evaluate(customScalarAdapters.adapterContext.variables(), __typename!!, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        magazineArticleFields = SearchMagazineArticleFieldsImpl_ResponseAdapter.SearchMagazineArticleFields.fromJson(reader, customScalarAdapters)
      }

      if (possibleTypes("MagazineBrand").evaluate(customScalarAdapters.adapterContext.variables(), __typename!!, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        magazineBrandFields = SearchMagazineBrandFieldsImpl_ResponseAdapter.SearchMagazineBrandFields.fromJson(reader, customScalarAdapters)
      }

      if (possibleTypes("MagazineIssue").evaluate(customScalarAdapters.adapterContext.variables(), __typename!!, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        magazineIssueFields = SearchMagazineIssueFieldsImpl_ResponseAdapter.SearchMagazineIssueFields.fromJson(reader, customScalarAdapters)
      }

      // This __typename!! cannot throw, because the check above has already ensured a value. The
      // fragment fields are passed on as found, including null.
      return GetSearchResultsForRRNListsQuery.Item(
        __typename = __typename!!,
        searchWatchMovieFields = watchMovieFields,
        searchWatchFormatFields = watchFormatFields,
        searchPodcastFields = podcastFields,
        searchPodcastEpisodeFields = podcastEpisodeFields,
        musicArtistFields = musicArtistFields,
        musicAlbumFields = musicAlbumFields,
        musicTrackFields = musicTrackFields,
        musicPlaylistFields = musicPlaylistFields,
        musicRadioFields = musicRadioFields,
        searchDeezerAudiobookFields = deezerAudiobookFields,
        searchPrhAudiobookFields = prhAudiobookFields,
        searchLiveEventFields = liveEventFields,
        searchLiveTvFields = liveTvFields,
        searchMagazineArticleFields = magazineArticleFields,
        searchMagazineBrandFields = magazineBrandFields,
        searchMagazineIssueFields = magazineIssueFields
      )
    }

    /**
     * Writes __typename first and then each non-null fragment, in the same order that fromJson
     * checks them.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetSearchResultsForRRNListsQuery.Item,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // A null fragment is skipped entirely, so for a parsed Item only the matching fragment
      // contributes fields. Its adapter writes through the same writer directly after __typename.
      if (value.searchWatchMovieFields != null) {
        SearchWatchMovieFieldsImpl_ResponseAdapter.SearchWatchMovieFields.toJson(writer, customScalarAdapters, value.searchWatchMovieFields)
      }

      if (value.searchWatchFormatFields != null) {
        SearchWatchFormatFieldsImpl_ResponseAdapter.SearchWatchFormatFields.toJson(writer, customScalarAdapters, value.searchWatchFormatFields)
      }

      if (value.searchPodcastFields != null) {
        SearchPodcastFieldsImpl_ResponseAdapter.SearchPodcastFields.toJson(writer, customScalarAdapters, value.searchPodcastFields)
      }

      if (value.searchPodcastEpisodeFields != null) {
        SearchPodcastEpisodeFieldsImpl_ResponseAdapter.SearchPodcastEpisodeFields.toJson(writer, customScalarAdapters, value.searchPodcastEpisodeFields)
      }

      if (value.musicArtistFields != null) {
        MusicArtistFieldsImpl_ResponseAdapter.MusicArtistFields.toJson(writer, customScalarAdapters, value.musicArtistFields)
      }

      if (value.musicAlbumFields != null) {
        MusicAlbumFieldsImpl_ResponseAdapter.MusicAlbumFields.toJson(writer, customScalarAdapters, value.musicAlbumFields)
      }

      if (value.musicTrackFields != null) {
        MusicTrackFieldsImpl_ResponseAdapter.MusicTrackFields.toJson(writer, customScalarAdapters, value.musicTrackFields)
      }

      if (value.musicPlaylistFields != null) {
        MusicPlaylistFieldsImpl_ResponseAdapter.MusicPlaylistFields.toJson(writer, customScalarAdapters, value.musicPlaylistFields)
      }

      if (value.musicRadioFields != null) {
        MusicRadioFieldsImpl_ResponseAdapter.MusicRadioFields.toJson(writer, customScalarAdapters, value.musicRadioFields)
      }

      if (value.searchDeezerAudiobookFields != null) {
        SearchDeezerAudiobookFieldsImpl_ResponseAdapter.SearchDeezerAudiobookFields.toJson(writer, customScalarAdapters, value.searchDeezerAudiobookFields)
      }

      if (value.searchPrhAudiobookFields != null) {
        SearchPrhAudiobookFieldsImpl_ResponseAdapter.SearchPrhAudiobookFields.toJson(writer, customScalarAdapters, value.searchPrhAudiobookFields)
      }

      if (value.searchLiveEventFields != null) {
        SearchLiveEventFieldsImpl_ResponseAdapter.SearchLiveEventFields.toJson(writer, customScalarAdapters, value.searchLiveEventFields)
      }

      if (value.searchLiveTvFields != null) {
        SearchLiveTvFieldsImpl_ResponseAdapter.SearchLiveTvFields.toJson(writer, customScalarAdapters, value.searchLiveTvFields)
      }

      if (value.searchMagazineArticleFields != null) {
        SearchMagazineArticleFieldsImpl_ResponseAdapter.SearchMagazineArticleFields.toJson(writer, customScalarAdapters, value.searchMagazineArticleFields)
      }

      if (value.searchMagazineBrandFields != null) {
        SearchMagazineBrandFieldsImpl_ResponseAdapter.SearchMagazineBrandFields.toJson(writer, customScalarAdapters, value.searchMagazineBrandFields)
      }

      // These are independent if checks, not an else chain. If a hand-built Item has several
      // fragment fields set, all of them are written one after another.
      if (value.searchMagazineIssueFields != null) {
        SearchMagazineIssueFieldsImpl_ResponseAdapter.SearchMagazineIssueFields.toJson(writer, customScalarAdapters, value.searchMagazineIssueFields)
      }
    }
  }
}

/*
 * Describes one Apollo Kotlin GraphQL query that turns a list of RRNs into search result items of
 * many media kinds, each with the image sizing the caller asks for. An instance of the query holds
 * the variables, and serializeVariables writes them. Apollo sends DOCUMENT, or its id, and reads
 * the reply through adapter() into Data. Data wraps one searchResolveRRNList, whose items each
 * carry a __typename and one nullable slot per fragment. rootField gives Apollo's cache handling
 * the same selections.
 */
package de.elletec.plus.functionality.search.data.graphql.api.schema

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import de.elletec.plus.functionality.search.data.graphql.api.schema.adapter.GetSearchResultsForRRNListsQuery_ResponseAdapter
import de.elletec.plus.functionality.search.data.graphql.api.schema.adapter.GetSearchResultsForRRNListsQuery_VariablesAdapter
import de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.MusicAlbumFields
import de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.MusicArtistFields
import de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.MusicPlaylistFields
import de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.MusicRadioFields
import de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.MusicTrackFields
import de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.SearchDeezerAudiobookFields
import de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.SearchLiveEventFields
import de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.SearchLiveTvFields
import de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.SearchMagazineArticleFields
import de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.SearchMagazineBrandFields
import de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.SearchMagazineIssueFields
import de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.SearchPodcastEpisodeFields
import de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.SearchPodcastFields
import de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.SearchPrhAudiobookFields
import de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.SearchWatchFormatFields
import de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.SearchWatchMovieFields
import de.elletec.plus.functionality.search.data.graphql.api.schema.selections.GetSearchResultsForRRNListsQuerySelections
import de.elletec.plus.functionality.shared.core.graphql.schema.type.DeezerAudiobookPictureRequest
import de.elletec.plus.functionality.shared.core.graphql.schema.type.ImageFormatName
import de.elletec.plus.functionality.shared.core.graphql.schema.type.MagazineCropAndResizeStrategy
import de.elletec.plus.functionality.shared.core.graphql.schema.type.PrhAudiobookPictureRequest
import de.elletec.plus.functionality.shared.core.graphql.schema.type.SearchRRNList

/**
 * Each property feeds a non-null variable in DOCUMENT under a different name: for example,
 * podcastImageSize goes with $imageSizePodcast and magazineGeneralHeight with
 * $imageSizeMagazineGeneralHeight. podcastImageSize sizes images for both podcasts and podcast
 * episodes. The magazineGeneral values size magazine issue images and the magazineArticle values
 * size article images. Magazine brand results use none of them.
 */
data class GetSearchResultsForRRNListsQuery(
  val rrnList: SearchRRNList,
  val podcastImageSize: ImageFormatName,
  val deezerAudiobookPictureRequest: DeezerAudiobookPictureRequest,
  val prhAudiobookPictureRequest: PrhAudiobookPictureRequest,
  val magazineGeneralHeight: Int,
  val magazineGeneralWidth: Int,
  val magazineArticleHeight: Int,
  val magazineArticleWidth: Int,
  val magazineGeneralStrategy: MagazineCropAndResizeStrategy,
  val magazineArticleStrategy: MagazineCropAndResizeStrategy,
) : Query<GetSearchResultsForRRNListsQuery.Data> {
  /**
   * Apollo uses this identifier for the operation, for example when persisted queries are enabled,
   * so it has to stay consistent with DOCUMENT whenever the document text changes.
   */
  override fun id(): String = "d47a42b1582b1bc0a55dc2a81df5d1aae6bbc932942611c7244d6b581a7bdf90"

  /**
   * Matches the operation name declared at the start of DOCUMENT.
   */
  override fun name(): String = "GetSearchResultsForRRNLists"

  override fun document(): String = DOCUMENT

  /**
   * obj() wraps the response adapter for a JSON object, so parsing starts at the "data" object and
   * yields Data.
   */
  override fun adapter(): Adapter<Data> = GetSearchResultsForRRNListsQuery_ResponseAdapter.Data.obj()

  /**
   * Writes the variables JSON from this instance, which is passed whole as value. The variables
   * adapter is the only path here to the server, so a property it does not write never reaches the
   * query's variables.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    GetSearchResultsForRRNListsQuery_VariablesAdapter.toJson(
      writer = writer,
      customScalarAdapters = customScalarAdapters,
      value = this
    )
  }

  /**
   * Describes the query's root as a field named "data" of the schema's Query type, carrying the
   * same selection tree the document requests. Apollo can use this to read or write the response
   * against its normalized cache.
   */
  override fun rootField(): CompiledField {
    val selections = GetSearchResultsForRRNListsQuerySelections.selections
    // The schema's Query type is written with its full package because the imported name Query
    // already refers to the Apollo interface this class implements.
    return CompiledField.Builder("data", de.elletec.plus.functionality.shared.core.graphql.schema.type.Query.type)
      .selections(selections)
      .build()
  }

  /**
   * The root field is non-null, so a successful parse always yields a searchResolveRRNList, even
   * though its items may still be absent.
   */
  data class Data(
    val searchResolveRRNList: SearchResolveRRNList,
  ) : Query.Data

  /**
   * Both the list and each entry are nullable, so a null list and null entries have to be handled
   * apart from an empty list.
   */
  data class SearchResolveRRNList(
    val items: List<Item?>?,
  )

  /**
   * Each fragment spread in DOCUMENT is limited to one concrete type, so __typename decides which
   * slot can match. For an item whose __typename is "Podcast", only SearchPodcastFields has a
   * matching spread among the sixteen fragment slots.
   */
  data class Item(
    val __typename: String,
    val searchWatchMovieFields: SearchWatchMovieFields?,
    val searchWatchFormatFields: SearchWatchFormatFields?,
    val searchPodcastFields: SearchPodcastFields?,
    val searchPodcastEpisodeFields: SearchPodcastEpisodeFields?,
    val musicArtistFields: MusicArtistFields?,
    val musicAlbumFields: MusicAlbumFields?,
    val musicTrackFields: MusicTrackFields?,
    val musicPlaylistFields: MusicPlaylistFields?,
    val musicRadioFields: MusicRadioFields?,
    val searchDeezerAudiobookFields: SearchDeezerAudiobookFields?,
    val searchPrhAudiobookFields: SearchPrhAudiobookFields?,
    val searchLiveEventFields: SearchLiveEventFields?,
    val searchLiveTvFields: SearchLiveTvFields?,
    val searchMagazineArticleFields: SearchMagazineArticleFields?,
    val searchMagazineBrandFields: SearchMagazineBrandFields?,
    val searchMagazineIssueFields: SearchMagazineIssueFields?,
  )

  /**
   * In DOCUMENT, ${'$'} puts in a literal dollar sign so that Kotlin does not read the GraphQL
   * variable names as string templates. Several fragments alias their fields, for example
   * description as podcastDescription and id as leId, so the aliases are the keys the response
   * JSON carries. Live TV results always request a single entry through epgsFromNow(count: 1).
   */
  companion object {
    // Minified GraphQL document sent to the server
    val DOCUMENT: String
      get() = "query GetSearchResultsForRRNLists(${'$'}rrnList: SearchRRNList!, ${'$'}imageSizePodcast: ImageFormatName!, ${'$'}imageSizeDeezerAudioBook: DeezerAudiobookPictureRequest!, ${'$'}imageSizePrhAudioBook: PrhAudiobookPictureRequest!, ${'$'}imageSizeMagazineGeneralHeight: Int!, ${'$'}imageSizeMagazineGeneralWidth: Int!, ${'$'}imageSizeMagazineArticleHeight: Int!, ${'$'}imageSizeMagazineArticleWidth: Int!, ${'$'}imageSizeMagazineGeneralStrategy: MagazineCropAndResizeStrategy!, ${'$'}imageSizeMagazineArticleStrategy: MagazineCropAndResizeStrategy!) { searchResolveRRNList(input: ${'$'}rrnList) { items { __typename ...SearchWatchMovieFields ...SearchWatchFormatFields ...SearchPodcastFields ...SearchPodcastEpisodeFields ...MusicArtistFields ...MusicAlbumFields ...MusicTrackFields ...MusicPlaylistFields ...MusicRadioFields ...SearchDeezerAudiobookFields ...SearchPrhAudiobookFields ...SearchLiveEventFields ...SearchLiveTvFields ...SearchMagazineArticleFields ...SearchMagazineBrandFields ...SearchMagazineIssueFields } } }  fragment SearchWatchMovieFields on Movie { id tier title durationInSecondsV2 descriptionV2 ageRating genres categoriesV2 { category } watchImages { artworkPortrait { absoluteUri altText } artworkLandscape { absoluteUri altText } } }  fragment SearchWatchFormatFields on Format { id tier title genres ageRating formatType categoriesV2 { category } descriptionV2 watchImages { artworkPortrait { absoluteUri altText } artworkLandscape { absoluteUri altText } } }  fragment SearchPodcastFields on Podcast { id type title podcastDescription: description publisher image { custom(size: ${'$'}imageSizePodcast) { altText url mime width height } } mediaTier firstFreeEpisode { id } }  fragment SearchPodcastEpisodeFields on PodcastEpisode { id type title seasonNumber episodeNumber podcastDescription: description duration mediaTier podcast { id title } image { custom(size: ${'$'}imageSizePodcast) { altText url mime width height } } }  fragment MusicImageFields on MusicProxyImage { size url }  fragment MusicArtistFields on MusicArtist { id name images { __typename ...MusicImageFields } }  fragment MusicAlbumFields on MusicAlbum { id title duration tracksCount releaseDate albumType: type images { __typename ...MusicImageFields } artists { __typename ...MusicArtistFields } }  fragment MusicTrackFields on MusicTrack { id title duration album { __typename ...MusicAlbumFields } }  fragment MusicPlaylistFields on MusicPlaylist { id title owner universalLink duration tracksCount images { __typename ...MusicImageFields } }  fragment MusicRadioFields on MusicRadio { id adTag radioTitle: name trackTitle: title artistName radioUrl: playlist presentedBy validUntil images { __typename ...MusicImageFields } }  fragment SearchDeezerAudiobookFields on DeezerAudiobook { id title teaserImage { urls(pictureRequest: ${'$'}imageSizeDeezerAudioBook) } authors { name } deezerAudiobooksDuration: duration }  fragment SearchPrhAudiobookFields on PrhAudiobook { __typename ... on PrhAudiobook { id title description teaserImage { urls(pictureRequest: ${'$'}imageSizePrhAudioBook) } authorNames prhAudiobookDuration: duration bookshelf { id purchased } } }  fragment SearchLiveEventFields on LiveEvent { leId: id leTitle: title leDescription: description requiredPermission leImages: images { artworkLandscape { url } artworkPortrait { url } } contentId eventCategory eventSubCategory streamStart displayStreamStart streamEnd availableUntil }  fragment SearchLiveTvFields on LiveTvStation { liveTvId: id liveTvIsPremium: isPremium channelType liveTvName: name epgsFromNow(count: 1) { title } }  fragment SearchMagazineArticleFields on MagazineArticle { rrn title magazineArticleDescription: description publicationEndDate readingTimeInMinutes preview magazineArticleImage: image(height: ${'$'}imageSizeMagazineArticleHeight, width: ${'$'}imageSizeMagazineArticleWidth, strategy: ${'$'}imageSizeMagazineArticleStrategy) issue { brand { name logoVariants { darkMode lightMode } } } }  fragment SearchMagazineBrandFields on MagazineBrand { rrn name categories limited logoVariants { darkMode lightMode } visuals { portrait } }  fragment SearchMagazineIssueFields on MagazineIssue { rrn title magazineIssueImage: image(height: ${'$'}imageSizeMagazineGeneralHeight, width: ${'$'}imageSizeMagazineGeneralWidth, strategy: ${'$'}imageSizeMagazineGeneralStrategy) publicationDate publicationEndDate special brand { name } }"
  }
}

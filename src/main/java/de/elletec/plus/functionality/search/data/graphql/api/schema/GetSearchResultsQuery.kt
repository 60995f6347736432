/*
 * Describes one search request for an Apollo GraphQL client, with its ten properties as the
 * variables and nested data classes holding the parsed reply. To send it, the client reads the
 * operation id, name and text from the companion object and writes the variables through the
 * generated variables adapter. To read the reply, it uses the response adapter returned by
 * adapter(), which builds Data, then Search, then each Result with its Item objects. Each item has
 * one nullable field for each content fragment named in the query text.
 */
package de.elletec.plus.functionality.search.data.graphql.api.schema

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import de.elletec.plus.functionality.search.data.graphql.api.schema.adapter.GetSearchResultsQuery_ResponseAdapter
import de.elletec.plus.functionality.search.data.graphql.api.schema.adapter.GetSearchResultsQuery_VariablesAdapter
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
import de.elletec.plus.functionality.search.data.graphql.api.schema.selections.GetSearchResultsQuerySelections
import de.elletec.plus.functionality.shared.core.graphql.schema.type.DeezerAudiobookPictureRequest
import de.elletec.plus.functionality.shared.core.graphql.schema.type.ImageFormatName
import de.elletec.plus.functionality.shared.core.graphql.schema.type.MagazineCropAndResizeStrategy
import de.elletec.plus.functionality.shared.core.graphql.schema.type.PrhAudiobookPictureRequest
import de.elletec.plus.functionality.shared.core.graphql.schema.type.SearchInput
import de.elletec.plus.functionality.shared.core.graphql.schema.type.SearchPurposeLabel

/**
 * Each property supplies one variable of the query text, and all of them are non-null, as are the
 * variables in the text. searchInput corresponds to $input, the only variable of type SearchInput,
 * and the rest only size images. imageSizePodcast is shared by the podcast and episode fragments,
 * and the Deezer and Prh requests go to the matching audiobook teaser urls. The general magazine
 * height, width and strategy size issue covers, and the article set sizes article images. For
 * example, changing imageSizeMagazineArticleWidth alters only the width argument of the article
 * image field. As a data class, two instances with equal values compare equal.
 */
public data class GetSearchResultsQuery(
    public val searchInput: SearchInput,
    public val imageSizePodcast: ImageFormatName,
    public val imageSizeDeezerAudioBook: DeezerAudiobookPictureRequest,
    public val imageSizePrhAudioBook: PrhAudiobookPictureRequest,
    public val imageSizeMagazineGeneralHeight: Int,
    public val imageSizeMagazineGeneralWidth: Int,
    public val imageSizeMagazineArticleHeight: Int,
    public val imageSizeMagazineArticleWidth: Int,
    public val imageSizeMagazineGeneralStrategy: MagazineCropAndResizeStrategy,
    public val imageSizeMagazineArticleStrategy: MagazineCropAndResizeStrategy
) : Query<GetSearchResultsQuery.Data> {
  /**
   * Returns the constant OPERATION_ID, so the value is the same for every instance whatever its
   * variables.
   */
  override fun id(): String = OPERATION_ID

  /**
   * Returns the full query text with every fragment definition written out, so the text alone
   * resolves all the fragment spreads it uses.
   */
  override fun document(): String = OPERATION_DOCUMENT

  /**
   * Returns the operation name constant, which matches the name declared after "query" in the
   * document text.
   */
  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit {
    // Delegates to the generated variables adapter, which writes this instance's properties into
    // the JSON variables object. A variable added here and to the query text also has to be
    // written by that adapter.
    GetSearchResultsQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() wraps the generated Data adapter as an object adapter, and the client uses it to turn
   * the reply JSON into Data.
   */
  override fun adapter(): Adapter<Data> = GetSearchResultsQuery_ResponseAdapter.Data.obj()

  /**
   * Builds the root field named "data", typed as the schema's Query type, with the selection tree
   * from GetSearchResultsQuerySelections. That tree describes the same fields as the query text,
   * so the two have to change together.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
        name = "data",
        type = de.elletec.plus.functionality.shared.core.graphql.schema.type.Query.type
      ).selections(GetSearchResultsQuerySelections.selections)
      .build()

  /**
   * Top of the parsed reply, holding the single search field that the query selects.
   */
  public data class Data(
    public val search: Search
  ) : Query.Data

  /**
   * trackingHash may be null, while result is always a list, though that list may be empty.
   */
  public data class Search(
    public val trackingHash: String?,
    public val result: List<Result>
  )

  /**
   * Both items and its entries are nullable, so a group can arrive with no list at all or with
   * null slots, and callers must handle both before reading fragments. titleKey labels the group.
   */
  public data class Result(
    public val titleKey: SearchPurposeLabel,
    public val items: List<Item?>?
  )

  /**
   * __typename is non-null. Each fragment in the query text has its own type condition, so an
   * item's type matches at most one of them, and the other fifteen fields are expected to stay
   * null. Checking __typename, or which field is non-null, tells the item's kind.
   */
  public data class Item(
    public val __typename: String,
    public val searchWatchMovieFields: SearchWatchMovieFields?,
    public val searchWatchFormatFields: SearchWatchFormatFields?,
    public val searchPodcastFields: SearchPodcastFields?,
    public val searchPodcastEpisodeFields: SearchPodcastEpisodeFields?,
    public val musicArtistFields: MusicArtistFields?,
    public val musicAlbumFields: MusicAlbumFields?,
    public val musicTrackFields: MusicTrackFields?,
    public val musicPlaylistFields: MusicPlaylistFields?,
    public val musicRadioFields: MusicRadioFields?,
    public val searchDeezerAudiobookFields: SearchDeezerAudiobookFields?,
    public val searchPrhAudiobookFields: SearchPrhAudiobookFields?,
    public val searchLiveEventFields: SearchLiveEventFields?,
    public val searchLiveTvFields: SearchLiveTvFields?,
    public val searchMagazineArticleFields: SearchMagazineArticleFields?,
    public val searchMagazineIssueFields: SearchMagazineIssueFields?,
    public val searchMagazineBrandFields: SearchMagazineBrandFields?
  )

  /**
   * Holds the constants that id(), document() and name() return.
   */
  public companion object {
    /**
     * Returned by id() for every instance and independent of the variables.
     */
    public const val OPERATION_ID: String =
        "96ef368de0be15cd7e17618b21c3fdab8f11417e644d0c7302da0359601d8a57"

    /**
     * As a getter, this returns the literal on each access. Several fields are aliased, for
     * instance description becomes podcastDescription and id becomes leId or liveTvId, so the
     * reply uses those alias names as keys. epgsFromNow is fixed to a single entry, and
     * SearchPrhAudiobookFields repeats its own type in an inline fragment.
     */
    public val OPERATION_DOCUMENT: String
      get() =
        "query GetSearchResults(\$input: SearchInput!, \$imageSizePodcast: ImageFormatName!, \$imageSizeDeezerAudioBook: DeezerAudiobookPictureRequest!, \$imageSizePrhAudioBook: PrhAudiobookPictureRequest!, \$imageSizeMagazineGeneralHeight: Int!, \$imageSizeMagazineGeneralWidth: Int!, \$imageSizeMagazineArticleHeight: Int!, \$imageSizeMagazineArticleWidth: Int!, \$imageSizeMagazineGeneralStrategy: MagazineCropAndResizeStrategy!, \$imageSizeMagazineArticleStrategy: MagazineCropAndResizeStrategy!) { search(input: \$input) { trackingHash result { titleKey items { __typename ...SearchWatchMovieFields ...SearchWatchFormatFields ...SearchPodcastFields ...SearchPodcastEpisodeFields ...MusicArtistFields ...MusicAlbumFields ...MusicTrackFields ...MusicPlaylistFields ...MusicRadioFields ...SearchDeezerAudiobookFields ...SearchPrhAudiobookFields ...SearchLiveEventFields ...SearchLiveTvFields ...SearchMagazineArticleFields ...SearchMagazineIssueFields ...SearchMagazineBrandFields } } } }  fragment SearchWatchMovieFields on Movie { id tier title durationInSecondsV2 descriptionV2 ageRating genres categoriesV2 { category } watchImages { artworkPortrait { absoluteUri altText } artworkLandscape { absoluteUri altText } } }  fragment SearchWatchFormatFields on Format { id tier title genres ageRating formatType categoriesV2 { category } descriptionV2 watchImages { artworkPortrait { absoluteUri altText } artworkLandscape { absoluteUri altText } } }  fragment SearchPodcastFields on Podcast { id type title podcastDescription: description publisher image { custom(size: \$imageSizePodcast) { altText url mime width height } } mediaTier firstFreeEpisode { id } }  fragment SearchPodcastEpisodeFields on PodcastEpisode { id type title seasonNumber episodeNumber podcastDescription: description duration mediaTier podcast { id title } image { custom(size: \$imageSizePodcast) { altText url mime width height } } }  fragment MusicImageFields on MusicProxyImage { size url }  fragment MusicArtistFields on MusicArtist { id name images { __typename ...MusicImageFields } }  fragment MusicAlbumFields on MusicAlbum { id title duration tracksCount releaseDate albumType: type images { __typename ...MusicImageFields } artists { __typename ...MusicArtistFields } }  fragment MusicTrackFields on MusicTrack { id title duration album { __typename ...MusicAlbumFields } }  fragment MusicPlaylistFields on MusicPlaylist { id title owner universalLink duration tracksCount images { __typename ...MusicImageFields } }  fragment MusicRadioFields on MusicRadio { id adTag radioTitle: name trackTitle: title artistName radioUrl: playlist presentedBy validUntil images { __typename ...MusicImageFields } }  fragment SearchDeezerAudiobookFields on DeezerAudiobook { id title teaserImage { urls(pictureRequest: \$imageSizeDeezerAudioBook) } authors { name } deezerAudiobooksDuration: duration }  fragment SearchPrhAudiobookFields on PrhAudiobook { __typename ... on PrhAudiobook { id title description teaserImage { urls(pictureRequest: \$imageSizePrhAudioBook) } authorNames prhAudiobookDuration: duration bookshelf { id purchased } } }  fragment SearchLiveEventFields on LiveEvent { leId: id leTitle: title leDescription: description requiredPermission leImages: images { artworkLandscape { url } artworkPortrait { url } } contentId eventCategory eventSubCategory streamStart displayStreamStart streamEnd availableUntil }  fragment SearchLiveTvFields on LiveTvStation { liveTvId: id liveTvIsPremium: isPremium channelType liveTvName: name epgsFromNow(count: 1) { title } }  fragment SearchMagazineArticleFields on MagazineArticle { rrn title magazineArticleDescription: description publicationEndDate readingTimeInMinutes preview magazineArticleImage: image(height: \$imageSizeMagazineArticleHeight, width: \$imageSizeMagazineArticleWidth, strategy: \$imageSizeMagazineArticleStrategy) issue { brand { name logoVariants { darkMode lightMode } } } }  fragment SearchMagazineIssueFields on MagazineIssue { rrn title magazineIssueImage: image(height: \$imageSizeMagazineGeneralHeight, width: \$imageSizeMagazineGeneralWidth, strategy: \$imageSizeMagazineGeneralStrategy) publicationDate publicationEndDate special brand { name } }  fragment SearchMagazineBrandFields on MagazineBrand { rrn name categories limited logoVariants { darkMode lightMode } visuals { portrait } }"

    /**
     * Must equal the name after "query" in OPERATION_DOCUMENT.
     */
    public const val OPERATION_NAME: String = "GetSearchResults"
  }
}

/*
 * Fetches one topic world by its path, with its header data and an ordered list of content
 * elements, and models the response as nested data classes. An instance holds the six query
 * variables: serializeVariables writes them through the variables adapter, document() supplies the
 * query text, rootField() supplies the selection tree, and adapter() decodes the JSON response
 * into Data. Polymorphic results are modelled as a __typename plus one nullable on-field per
 * inline fragment in the query text. Which on-field is filled depends on the item's runtime type.
 */
package de.elletec.plus.functionality.core.topicworld.data.graphql.api.schema

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import de.elletec.plus.functionality.core.banner.data.graphql.api.schema.fragment.HighlightBannerV2
import de.elletec.plus.functionality.core.topicworld.data.graphql.api.schema.adapter.TopicWorldMetaAndContentByPathV2Query_ResponseAdapter
import de.elletec.plus.functionality.core.topicworld.data.graphql.api.schema.adapter.TopicWorldMetaAndContentByPathV2Query_VariablesAdapter
import de.elletec.plus.functionality.core.topicworld.data.graphql.api.schema.selections.TopicWorldMetaAndContentByPathV2QuerySelections
import de.elletec.plus.functionality.shared.core.graphql.schema.type.ChannelType
import de.elletec.plus.functionality.shared.core.graphql.schema.type.DeezerAudiobookPictureRequest
import de.elletec.plus.functionality.shared.core.graphql.schema.type.MagazineCropAndResizeStrategy
import de.elletec.plus.functionality.shared.core.graphql.schema.type.MediaTier
import de.elletec.plus.functionality.shared.core.graphql.schema.type.PrhAudiobookPictureRequest
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserExternal
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserFormatBasic
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserFormatEpisode
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserMovie
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserTopicWorldV2

import kotlinx.datetime.Instant

/**
 * Every variable is declared non-null in the query. path feeds only topicWorldByPathV2(path:). The
 * two picture requests feed the urls(pictureRequest:) field of PrhAudiobook and DeezerAudiobook
 * teaser images. The three magazine values feed MagazineArticle image(height:, width:, strategy:).
 * Height and width are separate Ints, so swapping them silently changes the requested image size
 * without any type error.
 */
data class TopicWorldMetaAndContentByPathV2Query(
  val path: String,
  val prhAudiobookPictureRequest: PrhAudiobookPictureRequest,
  val deezerAudiobookPictureRequest: DeezerAudiobookPictureRequest,
  val imageSizeMagazineArticleHeight: Int,
  val imageSizeMagazineArticleWidth: Int,
  val imageSizeMagazineArticleStrategy: MagazineCropAndResizeStrategy,
) : Query<TopicWorldMetaAndContentByPathV2Query.Data> {
  /**
   * obj() lets the response adapter read Data as a JSON object. The model declares
   * topicWorldByPathV2 non-null, so a response that lacks it has no valid Data to decode into.
   */
  override fun adapter(): Adapter<Data> = TopicWorldMetaAndContentByPathV2Query_ResponseAdapter.Data.obj()

  /**
   * Writes this instance's fields as the JSON variables object. customScalarAdapters is passed
   * through so variable types with custom scalars can be encoded.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    TopicWorldMetaAndContentByPathV2Query_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * Delegates to the companion so the query text can also be read without building an instance.
   */
  override fun document(): String = Companion.document()

  /**
   * The schema's Query type is fully qualified here because the simple name Query already refers
   * to the imported operation interface that this class implements.
   */
  override fun rootField(): CompiledField = CompiledField.Builder("data", de.elletec.plus.functionality.shared.core.graphql.schema.type.Query.type)
    .selections(TopicWorldMetaAndContentByPathV2QuerySelections.selections)
    .build()

  /**
   * Returns the same constant for every instance, whatever the variable values.
   */
  override fun id(): String = "1a6a65ea177396abc21af78a8f9b1edfc56b4ca872c57c4e759e357ded50c39a"

  /**
   * Matches the operation name declared at the start of the document string.
   */
  override fun name(): String = "TopicWorldMetaAndContentByPathV2"

  companion object {
    /**
     * The $ signs are escaped so Kotlin does not treat the variable names as string templates.
     * Aliases such as podcastDescription: description or liveEventImages: images are the property
     * names the data classes below use. Fragments referenced by name, for example
     * highlightBannerV2, which in turn spreads bannerElement and bannerImages, are appended after
     * the operation.
     */
    fun document(): String = "query TopicWorldMetaAndContentByPathV2(\$path: String!, \$prhAudiobookPictureRequest: PrhAudiobookPictureRequest!, \$deezerAudiobookPictureRequest: DeezerAudiobookPictureRequest!, \$imageSizeMagazineArticleHeight: Int!, \$imageSizeMagazineArticleWidth: Int!, \$imageSizeMagazineArticleStrategy: MagazineCropAndResizeStrategy!) { topicWorldByPathV2(path: \$path) { id title description image { landscape landscapeWide logo thumbnail } content { elements { __typename ... on HighlightBannerV2 { __typename ...highlightBannerV2 } ... on MultiPurposeTeaserList { id title content { items { __typename ... on Movie { __typename ...TeaserMovie } ... on Format { __typename ...TeaserFormatBasic } ... on LiveEvent { id title description eventSubCategory requiredPermission streamStart streamEnd displayStreamStart liveEventImages: images { artworkLandscape { url } artworkPortrait { url } } } ... on Episode { __typename ...TeaserFormatEpisode } ... on Podcast { id title podcastDescription: description categories { items { title } } mediaTier podcastImage: image { xlarge { url } } } ... on PodcastEpisode { id title episodeDescription: description podcast { categories { items { title } } } mediaTier episodeImage: image { xlarge { url } } } ... on MagazineArticle { id title articleDescription: description issue { brand { name } } preview magazineArticleImage: image(height: \$imageSizeMagazineArticleHeight, width: \$imageSizeMagazineArticleWidth, strategy: \$imageSizeMagazineArticleStrategy) publicationEndDate } ... on MagazineBrand { id name brandDescription: description brandCategories: categories logoVariants { darkMode } visuals { portrait } } ... on MagazineIssue { id title issueDescription: description brand { name } issueImage: image publicationEndDate } ... on PrhAudiobook { id title authorNames prhAudiobookDescription: description bookshelf { purchased } teaserImage { urls(pictureRequest: \$prhAudiobookPictureRequest) } } ... on DeezerAudiobook { id title authors { name } deezerAudiobookDescription: description teaserImage { urls(pictureRequest: \$deezerAudiobookPictureRequest) } } ... on ExternalTeaser { __typename ...TeaserExternal } ... on LiveTvProgramTeaser { id title description startTime endTime station { isPremium channelType } liveTvImages: images { portraitUrl landscapeUrl logoUrl } } ... on MusicAlbum { id title images { size url } artist { name } } ... on MusicArtist { id name images { url size } } ... on MusicPlaylist { id title tracksCount images { size url } } ... on TopicWorldV2 { __typename ...TeaserTopicWorldV2 } } } } ... on TopicWorldBrandNewSeasonEpisodesTeaserList { id title content { items { __typename ... on Episode { __typename ...TeaserFormatEpisode } } } } } } } }  fragment bannerElement on MultiPurposeTeaser { __typename ... on Movie { id tier genres } ... on Format { id tier genres } ... on LiveEvent { id streamStart streamEnd eventCategory eventSubCategory displayStreamStart } ... on Episode { id tier } ... on Podcast { id mediaTier } ... on MagazineArticle { id } ... on MagazineBrand { id } ... on PrhAudiobook { id } ... on DeezerAudiobook { id } ... on MusicAlbum { id } ... on MusicArtist { id } ... on MusicPlaylist { id } ... on MusicRadio { id } ... on TopicWorldV2 { id path } }  fragment bannerImages on HighlightBannerImage { image imageAltText logo }  fragment highlightBannerV2 on HighlightBannerV2 { id title backgroundHexColor buttonAriaLabel description buttonText element { __typename ...bannerElement } images { __typename ...bannerImages } labels }  fragment TeaserImages on WatchImages { artworkLandscape { absoluteUri altText } artworkPortrait { absoluteUri altText } }  fragment TeaserMovie on Movie { id tier title genres ageRating categoriesV2 { category } movieDuration: durationInSecondsV2 movieDescription: description movieImages: watchImages { __typename ...TeaserImages } }  fragment TeaserFormatBasic on Format { id tier title genres categoriesV2 { category } formatDescription: description watchImages { __typename ...TeaserImages } }  fragment FormatEpisodeSeason on EpisodeSeason { __typename ... on AnnualEpisodeSeason { year month } ... on OrdinalEpisodeSeason { titleOverride ordinal } }  fragment TeaserImagesEpisode on WatchImagesEpisode { default { absoluteUri altText } portrait { absoluteUri altText } }  fragment TeaserFormatEpisode on Episode { id seasonId tier title nextEpisodeId ageRating number episodeSeason { seasonType season { __typename ...FormatEpisodeSeason } } format { id formatType title categoriesV2 { category number } genres } watchImages { __typename ...TeaserImagesEpisode } durationInSecondsV2 firstAiredDate }  fragment TeaserExternal on ExternalTeaser { id title subtitle externalTeaserDescription: description url externalTeaserImages: images { portraitUrl landscapeUrl logoUrl } }  fragment TeaserTopicWorldV2 on TopicWorldV2 { id title topicWorldDescription: description topicWorldImage: image { logo thumbnail } path }"
  }

  data class Data(
    val topicWorldByPathV2: TopicWorldByPathV2,
  ) : Query.Data

  /**
   * Unlike Image.logo, every header field here is non-null.
   */
  data class TopicWorldByPathV2(
    val id: String,
    val title: String,
    val description: String,
    val image: Image,
    val content: Content,
  )

  data class Image(
    val landscape: String,
    val landscapeWide: String,
    val logo: String?,
    val thumbnail: String,
  )

  data class Content(
    val elements: List<Element>,
  )

  /**
   * The query selects HighlightBannerV2, MultiPurposeTeaserList and
   * TopicWorldBrandNewSeasonEpisodesTeaserList. An element of any other type carries only its
   * __typename, with all three on-fields null, so consumers must tolerate such elements.
   */
  data class Element(
    val __typename: String,
    val onHighlightBannerV2: OnHighlightBannerV2?,
    val onMultiPurposeTeaserList: OnMultiPurposeTeaserList?,
    val onTopicWorldBrandNewSeasonEpisodesTeaserList: OnTopicWorldBrandNewSeasonEpisodesTeaserList?,
  )

  /**
   * Carries the banner content as the shared HighlightBannerV2 fragment type instead of fields
   * declared in this file.
   */
  data class OnHighlightBannerV2(
    val __typename: String,
    val highlightBannerV2: HighlightBannerV2,
  )

  data class OnMultiPurposeTeaserList(
    val id: String,
    val title: String,
    val content: Content1,
  )

  /**
   * Items are nullable one by one, so a list can contain null entries that need to be filtered
   * out.
   */
  data class Content1(
    val items: List<Item?>,
  )

  /**
   * There are seventeen on-fields, one per type condition in the teaser list. A MusicRadio item,
   * which appears only in the bannerElement fragment and not here, arrives with every on-field
   * null and only __typename set.
   */
  data class Item(
    val __typename: String,
    val onMovie: OnMovie?,
    val onFormat: OnFormat?,
    val onLiveEvent: OnLiveEvent?,
    val onEpisode: OnEpisode?,
    val onPodcast: OnPodcast?,
    val onPodcastEpisode: OnPodcastEpisode?,
    val onMagazineArticle: OnMagazineArticle?,
    val onMagazineBrand: OnMagazineBrand?,
    val onMagazineIssue: OnMagazineIssue?,
    val onPrhAudiobook: OnPrhAudiobook?,
    val onDeezerAudiobook: OnDeezerAudiobook?,
    val onExternalTeaser: OnExternalTeaser?,
    val onLiveTvProgramTeaser: OnLiveTvProgramTeaser?,
    val onMusicAlbum: OnMusicAlbum?,
    val onMusicArtist: OnMusicArtist?,
    val onMusicPlaylist: OnMusicPlaylist?,
    val onTopicWorldV2: OnTopicWorldV2?,
  )

  /**
   * This list selects only Episode items, so Item3 has a single on-field.
   */
  data class OnTopicWorldBrandNewSeasonEpisodesTeaserList(
    val id: String,
    val title: String,
    val content: Content2,
  )

  data class OnMovie(
    val __typename: String,
    val teaserMovie: TeaserMovie,
  )

  data class OnFormat(
    val __typename: String,
    val teaserFormatBasic: TeaserFormatBasic,
  )

  /**
   * streamStart, streamEnd and displayStreamStart are decoded as Instant through the custom scalar
   * adapters. displayStreamStart is a separate field and may differ from streamStart.
   */
  data class OnLiveEvent(
    val id: String,
    val title: String,
    val description: String,
    val eventSubCategory: String,
    val requiredPermission: String,
    val streamStart: Instant,
    val streamEnd: Instant,
    val displayStreamStart: Instant,
    val liveEventImages: LiveEventImages,
  )

  data class OnEpisode(
    val __typename: String,
    val teaserFormatEpisode: TeaserFormatEpisode,
  )

  /**
   * A podcast image URL is reachable only when both podcastImage and its xlarge are non-null.
   */
  data class OnPodcast(
    val id: String,
    val title: String,
    val podcastDescription: String,
    val categories: Categories,
    val mediaTier: MediaTier,
    val podcastImage: PodcastImage?,
  )

  /**
   * Categories come from the parent podcast, through Podcast, Categories1 and Item2, not from the
   * episode itself.
   */
  data class OnPodcastEpisode(
    val id: String,
    val title: String,
    val episodeDescription: String,
    val podcast: Podcast,
    val mediaTier: MediaTier,
    val episodeImage: EpisodeImage?,
  )

  /**
   * magazineArticleImage is a plain string whose size follows the three magazine variables.
   * publicationEndDate stays a String here, unlike the Instant fields of live events.
   */
  data class OnMagazineArticle(
    val id: String,
    val title: String,
    val articleDescription: String?,
    val issue: Issue,
    val preview: Boolean,
    val magazineArticleImage: String?,
    val publicationEndDate: String?,
  )

  /**
   * brandCategories is a list of strings, whereas Podcast categories are objects with nullable
   * titles.
   */
  data class OnMagazineBrand(
    val id: String,
    val name: String,
    val brandDescription: String,
    val brandCategories: List<String>,
    val logoVariants: LogoVariants,
    val visuals: Visuals?,
  )

  data class OnMagazineIssue(
    val id: String,
    val title: String,
    val issueDescription: String?,
    val brand: Brand1,
    val issueImage: String,
    val publicationEndDate: String?,
  )

  /**
   * A null bookshelf leaves the purchase state unknown, which is distinct from purchased = false.
   * The teaserImage urls depend on prhAudiobookPictureRequest.
   */
  data class OnPrhAudiobook(
    val id: String,
    val title: String,
    val authorNames: List<String>,
    val prhAudiobookDescription: String,
    val bookshelf: Bookshelf?,
    val teaserImage: TeaserImage,
  )

  /**
   * deezerAudiobookDescription is nullable, while the PRH description is not.
   */
  data class OnDeezerAudiobook(
    val id: String,
    val title: String,
    val authors: List<Author>,
    val deezerAudiobookDescription: String?,
    val teaserImage: TeaserImage1,
  )

  data class OnExternalTeaser(
    val __typename: String,
    val teaserExternal: TeaserExternal,
  )

  data class OnLiveTvProgramTeaser(
    val id: String,
    val title: String,
    val description: String,
    val startTime: Instant,
    val endTime: Instant,
    val station: Station,
    val liveTvImages: LiveTvImages,
  )

  /**
   * images and artist are both nullable, so an album can arrive without artwork or an artist name.
   */
  data class OnMusicAlbum(
    val id: String,
    val title: String,
    val images: List<Image1>?,
    val artist: Artist?,
  )

  data class OnMusicArtist(
    val id: String,
    val name: String,
    val images: List<Image2>?,
  )

  /**
   * tracksCount is non-null, even though images may be absent.
   */
  data class OnMusicPlaylist(
    val id: String,
    val title: String,
    val tracksCount: Int,
    val images: List<Image3>?,
  )

  data class OnTopicWorldV2(
    val __typename: String,
    val teaserTopicWorldV2: TeaserTopicWorldV2,
  )

  /**
   * Categories and Categories1 have the same shape but stay separate types, one for a podcast and
   * one for an episode's parent podcast.
   */
  data class Categories(
    val items: List<Item1?>,
  )

  data class Item1(
    val title: String?,
  )

  data class Xlarge(
    val url: String,
  )

  data class Item2(
    val title: String?,
  )

  data class Xlarge1(
    val url: String,
  )

  data class Content2(
    val items: List<Item3?>,
  )

  data class Item3(
    val __typename: String,
    val onEpisode: OnEpisode1?,
  )

  /**
   * OnEpisode1 has the same shape as OnEpisode but is a distinct type, so code that handles
   * episodes from both list kinds has to unwrap teaserFormatEpisode from each.
   */
  data class OnEpisode1(
    val __typename: String,
    val teaserFormatEpisode: TeaserFormatEpisode,
  )

  data class PodcastImage(
    val xlarge: Xlarge?,
  )

  data class Podcast(
    val categories: Categories1,
  )

  data class Categories1(
    val items: List<Item2?>,
  )

  data class EpisodeImage(
    val xlarge: Xlarge1?,
  )

  data class Brand(
    val name: String,
  )

  data class Issue(
    val brand: Brand,
  )

  data class LogoVariants(
    val darkMode: String,
  )

  data class Visuals(
    val portrait: String?,
  )

  data class Brand1(
    val name: String,
  )

  data class ArtworkLandscape(
    val url: String?,
  )

  data class ArtworkPortrait(
    val url: String?,
  )

  /**
   * Both artworks, and the url inside each, are nullable, so a live event may have no usable
   * image.
   */
  data class LiveEventImages(
    val artworkLandscape: ArtworkLandscape?,
    val artworkPortrait: ArtworkPortrait?,
  )

  data class Bookshelf(
    val purchased: Boolean,
  )

  data class TeaserImage(
    val urls: List<String>,
  )

  data class Author(
    val name: String,
  )

  data class TeaserImage1(
    val urls: List<String>,
  )

  /**
   * channelType is a schema enum, whereas isPremium is a plain non-null flag.
   */
  data class Station(
    val isPremium: Boolean,
    val channelType: ChannelType,
  )

  /**
   * Only logoUrl may be absent. The portrait and landscape URLs are always present in a decoded
   * item.
   */
  data class LiveTvImages(
    val portraitUrl: String,
    val landscapeUrl: String,
    val logoUrl: String?,
  )

  /**
   * Image1, Image2 and Image3 hold the same data. Their property order mirrors the field order
   * each selection uses in the query text.
   */
  data class Image1(
    val size: String,
    val url: String,
  )

  data class Artist(
    val name: String,
  )

  data class Image2(
    val url: String,
    val size: String,
  )

  data class Image3(
    val size: String,
    val url: String,
  )
}

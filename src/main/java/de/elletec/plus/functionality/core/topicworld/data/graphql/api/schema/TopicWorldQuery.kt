/*
 * Defines the TopicWorld GraphQL query, which fetches one topic world by its path together with
 * its sections and their mixed-type items, and the classes the response is read into. A query
 * instance carries the six variables. Apollo writes them through serializeVariables, identifies
 * the operation with id(), document() and name(), and parses the reply with the adapter from
 * adapter() into Data. The response nests as Data, TopicWorldByPath, Content, Element, Content1
 * and then Item. Each Item holds a __typename and one nullable field per concrete item type. The
 * picture-request and magazine image-size variables only shape image fields inside those item
 * fragments.
 */
package de.elletec.plus.functionality.core.topicworld.data.graphql.api.schema

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import de.elletec.plus.functionality.core.topicworld.data.graphql.api.schema.adapter.TopicWorldQuery_ResponseAdapter
import de.elletec.plus.functionality.core.topicworld.data.graphql.api.schema.adapter.TopicWorldQuery_VariablesAdapter
import de.elletec.plus.functionality.core.topicworld.data.graphql.api.schema.selections.TopicWorldQuerySelections
import de.elletec.plus.functionality.shared.core.graphql.schema.type.ChannelType
import de.elletec.plus.functionality.shared.core.graphql.schema.type.DeezerAudiobookPictureRequest
import de.elletec.plus.functionality.shared.core.graphql.schema.type.MagazineCropAndResizeStrategy
import de.elletec.plus.functionality.shared.core.graphql.schema.type.MediaTier
import de.elletec.plus.functionality.shared.core.graphql.schema.type.PrhAudiobookPictureRequest
import de.elletec.plus.functionality.shared.core.graphql.schema.type.Tier

import kotlinx.datetime.Instant

/**
 * Holds the query's variables. The document declares all six as non-null, so each must be
 * supplied. Because this is a data class, two queries with equal variables compare equal.
 */
public data class TopicWorldQuery(
  public val path: String,
  public val prhAudiobookPictureRequest: PrhAudiobookPictureRequest,
  public val deezerAudiobookPictureRequest: DeezerAudiobookPictureRequest,
  public val imageSizeMagazineArticleHeight: Int,
  public val imageSizeMagazineArticleWidth: Int,
  public val imageSizeMagazineArticleStrategy: MagazineCropAndResizeStrategy,
) : Query<TopicWorldQuery.Data> {
  /**
   * Returns OPERATION_ID, the fixed identifier paired with OPERATION_DOCUMENT. If the document
   * text is edited, the two no longer describe the same operation.
   */
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Writes path and the five image variables as JSON through TopicWorldQuery_VariablesAdapter.
   * customScalarAdapters is passed along for any variable type that needs a custom conversion.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    TopicWorldQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() wraps the generated Data adapter as an object adapter, so the JSON object under "data"
   * is read into a Data instance.
   */
  override fun adapter(): Adapter<Data> = TopicWorldQuery_ResponseAdapter.Data.obj()

  /**
   * Gives Apollo the selection tree under the root "data" field, built from
   * TopicWorldQuerySelections.topicWorldByPath. The schema's Query type is written with its full
   * package because the imported Query is the Apollo interface of the same name.
   */
  override fun rootField(): CompiledField =
  CompiledField.Builder("data", de.elletec.plus.functionality.shared.core.graphql.schema.type.Query.type)
      .selections(TopicWorldQuerySelections.topicWorldByPath)
      .build()

  /**
   * Top of the parsed response. topicWorldByPath is non-null, matching the query's expectation
   * that a topic world is returned for the requested path.
   */
  public data class Data(
    public val topicWorldByPath: TopicWorldByPath,
  ) : Query.Data

  public data class TopicWorldByPath(
    public val id: String,
    public val title: String,
    public val description: String,
    public val image: Image,
    public val content: Content,
  )

  /**
   * Of the four image URLs, only logo is nullable.
   */
  public data class Image(
    public val landscape: String,
    public val landscapeWide: String,
    public val logo: String?,
    public val thumbnail: String,
  )

  public data class Content(
    public val elements: List<Element>,
  )

  /**
   * One section of the topic world. Its content is Content1 rather than Content because it is a
   * different nested selection, one holding items instead of elements.
   */
  public data class Element(
    public val id: String,
    public val title: String,
    public val content: Content1,
  )

  /**
   * Entries in items may be null, so each one needs a null check before its __typename or fragment
   * fields are read.
   */
  public data class Content1(
    public val items: List<Item?>,
  )

  /**
   * One item whose concrete type is given by __typename. Each on* field matches one "... on Type"
   * fragment in the document and stays null when __typename names a different type. For example,
   * an item with __typename "Podcast" carries its data in onPodcast, while onMovie and the rest
   * are null.
   */
  public data class Item(
    public val __typename: String,
    public val onMovie: OnMovie?,
    public val onFormat: OnFormat?,
    public val onLiveEvent: OnLiveEvent?,
    public val onEpisode: OnEpisode?,
    public val onPodcast: OnPodcast?,
    public val onPodcastEpisode: OnPodcastEpisode?,
    public val onMagazineArticle: OnMagazineArticle?,
    public val onMagazineBrand: OnMagazineBrand?,
    public val onMagazineIssue: OnMagazineIssue?,
    public val onPrhAudiobook: OnPrhAudiobook?,
    public val onDeezerAudiobook: OnDeezerAudiobook?,
    public val onExternalTeaser: OnExternalTeaser?,
    public val onLiveTvProgramTeaser: OnLiveTvProgramTeaser?,
    public val onMusicAlbum: OnMusicAlbum?,
    public val onMusicArtist: OnMusicArtist?,
    public val onMusicPlaylist: OnMusicPlaylist?,
  )

  /**
   * Movie fragment. movieTier is the schema's tier field under an alias. Genres and category
   * entries may be null individually, though the lists themselves are non-null.
   */
  public data class OnMovie(
    public val id: String,
    public val title: String,
    public val descriptionV2: String?,
    public val genres: List<String?>,
    public val categoriesV2: List<CategoriesV2?>,
    public val movieTier: Tier,
    public val watchImages: WatchImages,
  )

  /**
   * Either artwork may be missing. When one is present, its absoluteUri is non-null.
   */
  public data class WatchImages(
    public val artworkLandscape: ArtworkLandscape?,
    public val artworkPortrait: ArtworkPortrait?,
  )

  public data class ArtworkLandscape(
    public val absoluteUri: String,
  )

  public data class ArtworkPortrait(
    public val absoluteUri: String,
  )

  public data class CategoriesV2(
    public val category: String,
  )

  public data class OnFormat(
    public val id: String,
    public val title: String,
    public val descriptionV2: String?,
    public val genres: List<String?>,
    public val categoriesV2: List<CategoriesV21?>,
    public val formatTier: Tier,
    public val watchImages: WatchImages1,
  )

  /**
   * Same shape as WatchImages, but a separate class because it belongs to the Format fragment. The
   * numeric suffixes throughout (ArtworkLandscape1, CategoriesV21 and so on) mark such repeats, so
   * a value of one fragment's class cannot be passed where another fragment's class is expected
   * without mapping.
   */
  public data class WatchImages1(
    public val artworkLandscape: ArtworkLandscape1?,
    public val artworkPortrait: ArtworkPortrait1?,
  )

  public data class ArtworkLandscape1(
    public val absoluteUri: String,
  )

  public data class ArtworkPortrait1(
    public val absoluteUri: String,
  )

  public data class CategoriesV21(
    public val category: String,
  )

  /**
   * Live event fragment. streamStart, streamEnd and displayStreamStart are kotlinx.datetime
   * Instants, and liveEventImages is the images field under an alias.
   */
  public data class OnLiveEvent(
    public val id: String,
    public val title: String,
    public val description: String,
    public val eventSubCategory: String,
    public val requiredPermission: String,
    public val streamStart: Instant,
    public val streamEnd: Instant,
    public val displayStreamStart: Instant,
    public val liveEventImages: LiveEventImages,
  )

  public data class LiveEventImages(
    public val artworkLandscape: ArtworkLandscape2?,
    public val artworkPortrait: ArtworkPortrait2?,
  )

  /**
   * Unlike the movie and format artwork, the url here is itself nullable, so callers handle two
   * null levels: the artwork and its url.
   */
  public data class ArtworkLandscape2(
    public val url: String?,
  )

  public data class ArtworkPortrait2(
    public val url: String?,
  )

  /**
   * Episode categories and genres come through the optional format rather than directly, so both
   * are absent when format is null. episodeTier aliases tier.
   */
  public data class OnEpisode(
    public val id: String,
    public val title: String,
    public val format: Format?,
    public val descriptionV2: String?,
    public val episodeTier: Tier,
    public val watchImages: WatchImages2,
  )

  public data class Format(
    public val categoriesV2: List<CategoriesV22?>,
    public val genres: List<String?>,
  )

  public data class CategoriesV22(
    public val category: String,
  )

  /**
   * Episodes select default and portrait images instead of landscape and portrait artwork, and
   * either may be null.
   */
  public data class WatchImages2(
    public val `default`: Default?,
    public val portrait: Portrait?,
  )

  public data class Default(
    public val absoluteUri: String,
  )

  public data class Portrait(
    public val absoluteUri: String,
  )

  /**
   * podcastDescription and podcastImage alias description and image. Category items may be null,
   * and so may each item's title.
   */
  public data class OnPodcast(
    public val id: String,
    public val title: String,
    public val podcastDescription: String,
    public val categories: Categories,
    public val mediaTier: MediaTier,
    public val podcastImage: PodcastImage?,
  )

  public data class Categories(
    public val items: List<Item1?>,
  )

  public data class Item1(
    public val title: String?,
  )

  public data class PodcastImage(
    public val xlarge: Xlarge?,
  )

  public data class Xlarge(
    public val url: String,
  )

  /**
   * Categories come from the parent podcast, not the episode. episodeImage and its xlarge entry
   * may each be null.
   */
  public data class OnPodcastEpisode(
    public val id: String,
    public val title: String,
    public val episodeDescription: String,
    public val podcast: Podcast,
    public val mediaTier: MediaTier,
    public val episodeImage: EpisodeImage?,
  )

  public data class Podcast(
    public val categories: Categories1,
  )

  public data class Categories1(
    public val items: List<Item2?>,
  )

  public data class Item2(
    public val title: String?,
  )

  public data class EpisodeImage(
    public val xlarge: Xlarge1?,
  )

  public data class Xlarge1(
    public val url: String,
  )

  /**
   * magazineArticleImage is the image field called with the three imageSizeMagazineArticle
   * variables, so the returned string depends on the height, width and strategy set on the query.
   * It may be null.
   */
  public data class OnMagazineArticle(
    public val id: String,
    public val title: String,
    public val articleDescription: String?,
    public val issue: Issue,
    public val preview: Boolean,
    public val magazineArticleImage: String?,
  )

  public data class Issue(
    public val brand: Brand,
  )

  public data class Brand(
    public val name: String,
  )

  /**
   * brandCategories aliases categories, and its entries may be null. logoVariants is required,
   * while visuals and its portrait are optional.
   */
  public data class OnMagazineBrand(
    public val id: String,
    public val name: String,
    public val brandDescription: String,
    public val brandCategories: List<String?>,
    public val logoVariants: LogoVariants,
    public val visuals: Visuals?,
  )

  public data class LogoVariants(
    public val darkMode: String,
  )

  public data class Visuals(
    public val portrait: String?,
  )

  public data class OnMagazineIssue(
    public val id: String,
    public val title: String,
    public val issueDescription: String?,
    public val brand: Brand1,
    public val issueImage: String,
  )

  public data class Brand1(
    public val name: String,
  )

  /**
   * teaserImage.urls is requested with prhAudiobookPictureRequest. bookshelf may be null, so
   * purchased is only known when it is present.
   */
  public data class OnPrhAudiobook(
    public val id: String,
    public val title: String,
    public val authorNames: List<String?>,
    public val prhAudiobookDescription: String,
    public val bookshelf: Bookshelf?,
    public val teaserImage: TeaserImage,
  )

  public data class Bookshelf(
    public val purchased: Boolean,
  )

  public data class TeaserImage(
    public val urls: List<String>,
  )

  /**
   * teaserImage.urls uses deezerAudiobookPictureRequest instead. Authors here are objects with a
   * name, unlike the plain authorNames strings of OnPrhAudiobook.
   */
  public data class OnDeezerAudiobook(
    public val id: String,
    public val title: String,
    public val authors: List<Author>,
    public val deezerAudiobookDescription: String?,
    public val teaserImage: TeaserImage1,
  )

  public data class Author(
    public val name: String,
  )

  public data class TeaserImage1(
    public val urls: List<String>,
  )

  /**
   * externalTeaserDescription and externalTeaserImages alias description and images. Within the
   * images, only logoUrl is nullable.
   */
  public data class OnExternalTeaser(
    public val id: String,
    public val title: String,
    public val url: String,
    public val subtitle: String?,
    public val externalTeaserDescription: String?,
    public val externalTeaserImages: ExternalTeaserImages,
  )

  public data class ExternalTeaserImages(
    public val portraitUrl: String,
    public val logoUrl: String?,
    public val landscapeUrl: String,
  )

  /**
   * startTime and endTime are Instants. The station's isPremium and channelType are always
   * present, and liveTvImages aliases images.
   */
  public data class OnLiveTvProgramTeaser(
    public val id: String,
    public val title: String,
    public val description: String,
    public val startTime: Instant,
    public val endTime: Instant,
    public val station: Station,
    public val liveTvImages: LiveTvImages,
  )

  public data class Station(
    public val isPremium: Boolean,
    public val channelType: ChannelType,
  )

  public data class LiveTvImages(
    public val portraitUrl: String,
    public val landscapeUrl: String,
    public val logoUrl: String?,
  )

  /**
   * Both the images list and artist may be null. Each image pairs a size string with a url.
   */
  public data class OnMusicAlbum(
    public val id: String,
    public val title: String,
    public val images: List<Image1>?,
    public val artist: Artist?,
  )

  public data class Image1(
    public val size: String,
    public val url: String,
  )

  public data class Artist(
    public val name: String,
  )

  public data class OnMusicArtist(
    public val id: String,
    public val name: String,
    public val images: List<Image2>?,
  )

  public data class Image2(
    public val url: String,
    public val size: String,
  )

  /**
   * tracksCount is a non-null Int. As with albums and artists, the images list may be null.
   */
  public data class OnMusicPlaylist(
    public val id: String,
    public val title: String,
    public val tracksCount: Int,
    public val images: List<Image3>?,
  )

  public data class Image3(
    public val size: String,
    public val url: String,
  )

  /**
   * Constants returned by id(), document() and name().
   */
  public companion object {
    public const val OPERATION_ID: String =
        "cf6f543c327441db7cfd5df5158731dc97b3de040751a6555f4a210da38b8b3b"

    /**
     * Inside the string, ${'$'} inserts a literal dollar sign, because a bare $ would begin a
     * Kotlin string template. Each "... on Type" fragment here corresponds to one on* field of
     * Item, and each alias corresponds to a renamed property such as movieTier or podcastImage.
     */
    public val OPERATION_DOCUMENT: String
      get() = "query TopicWorld(${'$'}path: String!, ${'$'}prhAudiobookPictureRequest: PrhAudiobookPictureRequest!, ${'$'}deezerAudiobookPictureRequest: DeezerAudiobookPictureRequest!, ${'$'}imageSizeMagazineArticleHeight: Int!, ${'$'}imageSizeMagazineArticleWidth: Int!, ${'$'}imageSizeMagazineArticleStrategy: MagazineCropAndResizeStrategy!) { topicWorldByPath(path: ${'$'}path) { id title description image { landscape landscapeWide logo thumbnail } content { elements { id title content { items { __typename ... on Movie { id title descriptionV2 genres categoriesV2 { category } movieTier: tier watchImages { artworkLandscape { absoluteUri } artworkPortrait { absoluteUri } } } ... on Format { id title descriptionV2 genres categoriesV2 { category } formatTier: tier watchImages { artworkLandscape { absoluteUri } artworkPortrait { absoluteUri } } } ... on LiveEvent { id title description eventSubCategory requiredPermission streamStart streamEnd displayStreamStart liveEventImages: images { artworkLandscape { url } artworkPortrait { url } } } ... on Episode { id title format { categoriesV2 { category } genres } descriptionV2 episodeTier: tier watchImages { default { absoluteUri } portrait { absoluteUri } } } ... on Podcast { id title podcastDescription: description categories { items { title } } mediaTier podcastImage: image { xlarge { url } } } ... on PodcastEpisode { id title episodeDescription: description podcast { categories { items { title } } } mediaTier episodeImage: image { xlarge { url } } } ... on MagazineArticle { id title articleDescription: description issue { brand { name } } preview magazineArticleImage: image(height: ${'$'}imageSizeMagazineArticleHeight, width: ${'$'}imageSizeMagazineArticleWidth, strategy: ${'$'}imageSizeMagazineArticleStrategy) } ... on MagazineBrand { id name brandDescription: description brandCategories: categories logoVariants { darkMode } visuals { portrait } } ... on MagazineIssue { id title issueDescription: description brand { name } issueImage: image } ... on PrhAudiobook { id title authorNames prhAudiobookDescription: description bookshelf { purchased } teaserImage { urls(pictureRequest: ${'$'}prhAudiobookPictureRequest) } } ... on DeezerAudiobook { id title authors { name } deezerAudiobookDescription: description teaserImage { urls(pictureRequest: ${'$'}deezerAudiobookPictureRequest) } } ... on ExternalTeaser { id title url subtitle externalTeaserDescription: description externalTeaserImages: images { portraitUrl logoUrl landscapeUrl } } ... on LiveTvProgramTeaser { id title description startTime endTime station { isPremium channelType } liveTvImages: images { portraitUrl landscapeUrl logoUrl } } ... on MusicAlbum { id title images { size url } artist { name } } ... on MusicArtist { id name images { url size } } ... on MusicPlaylist { id title tracksCount images { size url } } } } } } } }"

    /**
     * Returned by name(). It matches the operation name "TopicWorld" written in the document text.
     */
    public const val OPERATION_NAME: String = "TopicWorld"
  }
}

/*
 * Describes one Apollo GraphQL query that loads the content of a topic world, found by its path,
 * one block of elements at a time. The three constructor values are the query variables:
 * serializeVariables writes them out, and the response adapter turns the returned JSON into the
 * nested data classes. Those classes follow the document's shape: Data, then TopicWorldByPathV2,
 * then Content with pageInfo and elements. Each element is a union member that is told apart by
 * __typename and by nullable properties, one for each inline fragment. The Apollo runtime reads
 * document, id, name, rootField and adapter through the Query interface.
 */
package de.elletec.plus.functionality.core.topicworld.data.graphql.api.schema

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import de.elletec.plus.functionality.core.banner.data.graphql.api.schema.fragment.HighlightBannerV2
import de.elletec.plus.functionality.core.topicworld.data.graphql.api.schema.adapter.TopicWorldContentByPathV2Query_ResponseAdapter
import de.elletec.plus.functionality.core.topicworld.data.graphql.api.schema.adapter.TopicWorldContentByPathV2Query_VariablesAdapter
import de.elletec.plus.functionality.core.topicworld.data.graphql.api.schema.selections.TopicWorldContentByPathV2QuerySelections
import de.elletec.plus.functionality.shared.core.graphql.schema.type.ChannelType
import de.elletec.plus.functionality.shared.core.graphql.schema.type.MediaTier
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserFormatBasic
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserFormatEpisode
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserMovie

import kotlinx.datetime.Instant

/**
 * path is passed to topicWorldByPathV2(path:), while offset and take are passed only to its
 * content(offset:, take:) field. Nested lists such as a teaser list's items are requested without
 * any paging arguments. As a data class, two instances with equal path, offset and take compare
 * equal.
 */
public data class TopicWorldContentByPathV2Query(
  public val path: String,
  public val offset: Int,
  public val take: Int,
) : Query<TopicWorldContentByPathV2Query.Data> {
  /**
   * Returns the whole text held in the companion, with every fragment it spreads, so a server can
   * parse the operation without any other definitions.
   */
  public override fun document(): String = OPERATION_DOCUMENT

  /**
   * Must match the operation name written after "query" in OPERATION_DOCUMENT.
   */
  public override fun name(): String = "TopicWorldContentByPathV2"

  /**
   * Fixed identifier for this exact document, used by servers that look operations up by id
   * instead of parsing text. It has to be replaced whenever OPERATION_DOCUMENT changes, or the id
   * and the text stop matching.
   */
  public override fun id(): String = "72ab145231b626f85eb3336260763961fec05244c6d799d42a944a220fbaf39e"

  /**
   * Builds the compiled root field on the schema's Query type from the generated selection tree.
   * The Apollo runtime walks this tree, for example when reading or writing a normalized cache, so
   * it has to match the document's fields.
   */
  public override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = de.elletec.plus.functionality.shared.core.graphql.schema.type.Query.type
  )
  .selections(selections = TopicWorldContentByPathV2QuerySelections.__TopicWorldContentByPathV2Query)
  .build()

  /**
   * obj() wraps the field-by-field Data adapter so that it also consumes the enclosing JSON object
   * of the data field.
   */
  public override fun adapter(): Adapter<Data> = TopicWorldContentByPathV2Query_ResponseAdapter.Data.obj()

  /**
   * Passes this instance to the variables adapter, which writes path, offset and take as JSON. No
   * other state is involved.
   */
  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters:
      CustomScalarAdapters): Unit = TopicWorldContentByPathV2Query_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  /**
   * topicWorldByPathV2 is non-null here, so a response where it is null cannot be parsed into this
   * class.
   */
  public data class Data(
    public val topicWorldByPathV2: TopicWorldByPathV2,
  ) : Query.Data

  /**
   * @param content content associated with the TopicWorld
   */
  public data class TopicWorldByPathV2(
    public val content: Content,
  )

  /**
   * container to expose a list elements
   *
   * @param pageInfo info of current page
   * @param elements multi elements
   */
  public data class Content(
    public val pageInfo: PageInfo,
    public val elements: List<Element?>,
  )

  /**
   * __typename names the concrete union member. Each nullable on-property holds the fields of its
   * inline fragment, so an element whose type matches none of the three fragments keeps only
   * __typename. The enclosing elements list may also contain null entries.
   */
  public data class Element(
    public val __typename: String,
    public val onHighlightBannerV2: OnHighlightBannerV2?,
    public val onMultiPurposeTeaserList: OnMultiPurposeTeaserList?,
    public val onTopicWorldBrandNewSeasonEpisodesTeaserList: OnTopicWorldBrandNewSeasonEpisodesTeaserList?,
  )

  /**
   * The banner's fields come from the highlightBannerV2 fragment, read from the same JSON object
   * as __typename.
   */
  public data class OnHighlightBannerV2(
    public val __typename: String,
    public val highlightBannerV2: HighlightBannerV2,
  )

  /**
   * A teaser list carries its own nested content with separate page info. That content is selected
   * without offset or take, so it is not paged by this query's variables.
   */
  public data class OnMultiPurposeTeaserList(
    public val id: String,
    public val title: String,
    public val content: Content1,
  )

  /**
   * @param hasNextPage tells if there are further elements to be fetched
   * @param totalCount number of total available results
   */
  public data class PageInfo1(
    public val hasNextPage: Boolean,
    public val totalCount: Int,
  )

  /**
   * PageInfo1 has the same fields as PageInfo but is a separate type, so values of the two cannot
   * be assigned to each other without conversion.
   */
  public data class Content1(
    public val pageInfo: PageInfo1,
    public val items: List<Item?>,
  )

  /**
   * Twelve on-properties, one for each teaser type in the document. Movie, Format and Episode are
   * wrapped fragments, while the other nine carry their fields inline. For example, a LiveEvent
   * item fills onLiveEvent and leaves the rest null.
   */
  public data class Item(
    public val __typename: String,
    public val onMovie: OnMovie?,
    public val onFormat: OnFormat?,
    public val onLiveEvent: OnLiveEvent?,
    public val onEpisode: OnEpisode?,
    public val onPodcast: OnPodcast?,
    public val onPodcastEpisode: OnPodcastEpisode?,
    public val onLiveTvProgramTeaser: OnLiveTvProgramTeaser?,
    public val onMusicAlbum: OnMusicAlbum?,
    public val onMusicArtist: OnMusicArtist?,
    public val onMusicPlaylist: OnMusicPlaylist?,
    public val onMusicRadio: OnMusicRadio?,
    public val onTopicWorldV2: OnTopicWorldV2?,
  )

  public data class OnMovie(
    public val __typename: String,
    public val teaserMovie: TeaserMovie,
  )

  public data class OnFormat(
    public val __typename: String,
    public val teaserFormatBasic: TeaserFormatBasic,
  )

  /**
   * Filled from the field aliased liveEventImages: images. In the same selection set,
   * LiveTvProgramTeaser's images and the music types' images have other shapes, and GraphQL
   * rejects fields with one response name but shapes that cannot be merged.
   */
  public data class LiveEventImages(
    public val artworkLandscape: ArtworkLandscape?,
    public val artworkPortrait: ArtworkPortrait?,
  )

  public data class ArtworkLandscape(
    public val url: String?,
  )

  public data class ArtworkPortrait(
    public val url: String?,
  )

  /**
   * The Instant fields are read through the custom scalar adapters supplied at parse time.
   * displayStreamStart is a separate value from streamStart and is not derived from it.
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

  /**
   * Categories of a podcast, where each entry and its title may be null.
   */
  public data class Item1(
    public val title: String?,
  )

  public data class Categories(
    public val items: List<Item1?>,
  )

  /**
   * xlarge may be absent, but when present its url is non-null.
   */
  public data class Image(
    public val xlarge: Xlarge?,
  )

  public data class Xlarge(
    public val url: String,
  )

  public data class OnPodcast(
    public val id: String,
    public val title: String,
    public val description: String,
    public val categories: Categories,
    public val mediaTier: MediaTier,
    public val image: Image?,
  )

  /**
   * Same shape as Item1, kept as a separate type for the podcast-episode path.
   */
  public data class Item2(
    public val title: String?,
  )

  public data class Categories1(
    public val items: List<Item2?>,
  )

  /**
   * A podcast episode reads only its parent podcast's categories, not the podcast's id or title.
   */
  public data class Podcast(
    public val categories: Categories1,
  )

  public data class Image1(
    public val xlarge: Xlarge1?,
  )

  public data class Xlarge1(
    public val url: String,
  )

  public data class OnPodcastEpisode(
    public val id: String,
    public val title: String,
    public val description: String,
    public val podcast: Podcast,
    public val mediaTier: MediaTier,
    public val image: Image1?,
  )

  /**
   * Both fields are non-null, and channelType uses the shared ChannelType enum.
   */
  public data class Station(
    public val isPremium: Boolean,
    public val channelType: ChannelType,
  )

  /**
   * Filled from the alias liveTvImages: images. Only logoUrl is optional.
   */
  public data class LiveTvImages(
    public val portraitUrl: String,
    public val landscapeUrl: String,
    public val logoUrl: String?,
  )

  /**
   * startTime and endTime are Instants, parsed like the live event times.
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

  /**
   * Image2 to Image5 share one shape but are distinct types, one for each music teaser type. size
   * is a plain string, not an enum.
   */
  public data class Image2(
    public val size: String,
    public val url: String,
  )

  /**
   * Both the images list and its entries may be null, and so may artist.
   */
  public data class OnMusicAlbum(
    public val id: String,
    public val title: String,
    public val images: List<Image2?>?,
    public val artist: Artist?,
  )

  public data class Artist(
    public val name: String,
  )

  public data class Image3(
    public val size: String,
    public val url: String,
  )

  /**
   * Music artists have name in place of title.
   */
  public data class OnMusicArtist(
    public val id: String,
    public val name: String,
    public val images: List<Image3?>?,
  )

  public data class Image4(
    public val size: String,
    public val url: String,
  )

  /**
   * tracksCount is non-null.
   */
  public data class OnMusicPlaylist(
    public val id: String,
    public val title: String,
    public val tracksCount: Int,
    public val images: List<Image4?>?,
  )

  public data class Image5(
    public val size: String,
    public val url: String,
  )

  /**
   * Radio entries carry title, name and artistName side by side, all of them non-null.
   */
  public data class OnMusicRadio(
    public val id: String,
    public val title: String,
    public val images: List<Image5?>?,
    public val name: String,
    public val artistName: String,
  )

  /**
   * Filled from the alias topicWorldImage: image, where thumbnail is required and logo may be
   * null.
   */
  public data class TopicWorldImage(
    public val logo: String?,
    public val thumbnail: String,
  )

  /**
   * Linked topic worlds expose their own path next to id and title.
   */
  public data class OnTopicWorldV2(
    public val id: String,
    public val path: String,
    public val title: String,
    public val topicWorldImage: TopicWorldImage,
  )

  /**
   * Episode fragment data for items of a MultiPurposeTeaserList.
   */
  public data class OnEpisode(
    public val __typename: String,
    public val teaserFormatEpisode: TeaserFormatEpisode,
  )

  /**
   * Same shape as OnEpisode but used under TopicWorldBrandNewSeasonEpisodesTeaserList items, so
   * the two types are not interchangeable.
   */
  public data class OnEpisode1(
    public val __typename: String,
    public val teaserFormatEpisode: TeaserFormatEpisode,
  )

  /**
   * Only Episode is selected here, so items of any other type keep just __typename and onEpisode
   * stays null.
   */
  public data class Item3(
    public val __typename: String,
    public val onEpisode: OnEpisode1?,
  )

  /**
   * No pageInfo is selected for this list, so it gives no hasNextPage or totalCount.
   */
  public data class Content2(
    public val items: List<Item3?>,
  )

  public data class OnTopicWorldBrandNewSeasonEpisodesTeaserList(
    public val id: String,
    public val title: String,
    public val content: Content2,
  )

  /**
   * @param hasNextPage tells if there are further elements to be fetched
   * @param totalCount number of total available results
   */
  public data class PageInfo(
    public val hasNextPage: Boolean,
    public val totalCount: Int,
  )

  /**
   * In OPERATION_DOCUMENT, "\$" escapes keep Kotlin from reading $path, $offset and $take as
   * string templates. Every fragment spread in the query has its definition appended after it, and
   * aliases such as movieDuration or formatDescription rename fields in the JSON that the adapters
   * read.
   */
  public companion object {
    // Full GraphQL document of this operation, including the fragments it uses.
    public val OPERATION_DOCUMENT: String
      get() = "query TopicWorldContentByPathV2(\$path: String!, \$offset: Int!, \$take: Int!) { topicWorldByPathV2(path: \$path) { content(offset: \$offset, take: \$take) { pageInfo { hasNextPage totalCount } elements { __typename ... on HighlightBannerV2 { __typename ...highlightBannerV2 } ... on MultiPurposeTeaserList { id title content { pageInfo { hasNextPage totalCount } items { __typename ... on Movie { __typename ...TeaserMovie } ... on Format { __typename ...TeaserFormatBasic } ... on LiveEvent { id title description eventSubCategory requiredPermission streamStart streamEnd displayStreamStart liveEventImages: images { artworkLandscape { url } artworkPortrait { url } } } ... on Episode { __typename ...TeaserFormatEpisode } ... on Podcast { id title description categories { items { title } } mediaTier image { xlarge { url } } } ... on PodcastEpisode { id title description podcast { categories { items { title } } } mediaTier image { xlarge { url } } } ... on LiveTvProgramTeaser { id title description startTime endTime station { isPremium channelType } liveTvImages: images { portraitUrl landscapeUrl logoUrl } } ... on MusicAlbum { id title images { size url } artist { name } } ... on MusicArtist { id name images { size url } } ... on MusicPlaylist { id title tracksCount images { size url } } ... on MusicRadio { id title images { size url } name artistName } ... on TopicWorldV2 { id path title topicWorldImage: image { logo thumbnail } } } } } ... on TopicWorldBrandNewSeasonEpisodesTeaserList { id title content { items { __typename ... on Episode { __typename ...TeaserFormatEpisode } } } } } } } }  fragment bannerElement on MultiPurposeTeaser { __typename ... on Movie { id tier genres } ... on Format { id tier genres } ... on LiveEvent { id streamStart streamEnd eventCategory eventSubCategory displayStreamStart } ... on Episode { id tier } ... on Podcast { id mediaTier } ... on MagazineArticle { id } ... on MagazineBrand { id } ... on PrhAudiobook { id } ... on DeezerAudiobook { id } ... on MusicAlbum { id } ... on MusicArtist { id } ... on MusicPlaylist { id } ... on MusicRadio { id } ... on TopicWorldV2 { id path } }  fragment bannerImages on HighlightBannerImage { image imageAltText logo }  fragment highlightBannerV2 on HighlightBannerV2 { id title backgroundHexColor buttonAriaLabel description buttonText element { __typename ...bannerElement } images { __typename ...bannerImages } labels }  fragment TeaserImages on WatchImages { artworkLandscape { absoluteUri altText } artworkPortrait { absoluteUri altText } }  fragment TeaserMovie on Movie { id tier title genres ageRating categoriesV2 { category } movieDuration: durationInSecondsV2 movieDescription: description movieImages: watchImages { __typename ...TeaserImages } }  fragment TeaserFormatBasic on Format { id tier title genres categoriesV2 { category } formatDescription: description watchImages { __typename ...TeaserImages } }  fragment FormatEpisodeSeason on EpisodeSeason { __typename ... on AnnualEpisodeSeason { year month } ... on OrdinalEpisodeSeason { titleOverride ordinal } }  fragment TeaserImagesEpisode on WatchImagesEpisode { default { absoluteUri altText } portrait { absoluteUri altText } }  fragment TeaserFormatEpisode on Episode { id seasonId tier title nextEpisodeId ageRating number episodeSeason { seasonType season { __typename ...FormatEpisodeSeason } } format { id formatType title categoriesV2 { category number } genres } watchImages { __typename ...TeaserImagesEpisode } durationInSecondsV2 firstAiredDate }"
  }
}

/*
 * Defines a GraphQL query for the paged widget list of the editorial view named "home" of type
 * WATCH, together with the typed result tree that a response is parsed into. The query object
 * carries four variables; the Apollo runtime calls its methods to get the operation text and id,
 * to write the variables as JSON and to obtain the adapter that turns the response JSON into Data.
 * Each widget item in the result has one nullable field per inline fragment, and the field that
 * matches the item's __typename is the one that gets filled. Hero and teaser fragment types from
 * other packages hold the shared parts of the content, such as movies, formats, episodes and
 * external teasers.
 */
package de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import de.elletec.plus.functionality.core.banner.data.graphql.api.schema.fragment.HighlightBannerWidgetV2
import de.elletec.plus.functionality.shared.core.graphql.schema.type.ChannelType
import de.elletec.plus.functionality.shared.core.graphql.schema.type.EventCategory
import de.elletec.plus.functionality.shared.core.graphql.schema.type.TeaserListFilter
import de.elletec.plus.functionality.shared.core.graphql.schema.type.WidgetList
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.adapter.GetWidgetsForVideosQuery_ResponseAdapter
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.adapter.GetWidgetsForVideosQuery_VariablesAdapter
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.HeroFormat
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.HeroLiveEvent
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.HeroLiveTv
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.HeroMovie
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserContinueFormatEpisode
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserExternal
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserFormat
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserFormatEpisode
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserMovie
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserTopicWorldV2
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.selections.GetWidgetsForVideosQuerySelections

import kotlinx.datetime.Instant

data class GetWidgetsForVideosQuery(
  val offset: Optional<Int?>,
  val take: Optional<Int?>,
  val skipWatchFavoritesAndContinuations: Boolean,
  val filter: TeaserListFilter,
) : Query<GetWidgetsForVideosQuery.Data> {
  /**
   * The id and OPERATION_DOCUMENT describe the same operation, so a change to one without the
   * other leaves them out of step.
   */
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  /**
   * This has to match the operation name inside OPERATION_DOCUMENT.
   */
  override fun name(): String = "GetWidgetsForVideos"

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // The variables adapter gets the whole instance, so it writes all four properties, including
    // the Optional handling of offset and take.
    GetWidgetsForVideosQuery_VariablesAdapter.toJson(writer, customScalarAdapters,
        this)
  }

  /**
   * obj() wraps the generated object adapter, which reads the response's data object into Data and
   * then down through every nested class below.
   */
  override fun adapter(): Adapter<Data> =
      GetWidgetsForVideosQuery_ResponseAdapter.Data.obj()

  /**
   * Describes the selection tree starting at the schema's root Query type, using the generated
   * selections, so that the runtime can walk the same fields it requested.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    "data",
    de.elletec.plus.functionality.shared.core.graphql.schema.type.Query.type
  ).selections(GetWidgetsForVideosQuerySelections.editorialViewFields).build()

  /**
   * editorialView is non-null, so a response without it cannot be turned into Data.
   */
  data class Data(
    val editorialView: EditorialView,
  ) : Query.Data

  data class EditorialView(
    val title: String?,
    val widgets: Widgets,
  )

  /**
   * items holds one page of widgets and pageInfo describes the whole list. For example, a request
   * with offset 0 and take 10 returns up to ten items, and hasNextPage shows whether more items
   * come after them.
   */
  data class Widgets(
    val items: List<Item>,
    val pageInfo: PageInfo,
  )

  data class PageInfo(
    val hasNextPage: Boolean,
    val totalCount: Int,
  )

  /**
   * Each on* field is filled only when the inline fragment's type condition matches __typename,
   * and the rest stay null. When skipWatchFavoritesAndContinuations is true, onWidgetContinue and
   * onSavedFavoriteWidget stay null even for items of those types, because the server drops those
   * fragments.
   */
  data class Item(
    val __typename: String,
    val id: String,
    val onHighlightWidget: OnHighlightWidget?,
    val onWidgetContinue: OnWidgetContinue?,
    val onTeaserWidget: OnTeaserWidget?,
    val onBrandNewSeasonEpisodesWidget: OnBrandNewSeasonEpisodesWidget?,
    val onSavedFavoriteWidget: OnSavedFavoriteWidget?,
    val onLiveTVStationsWidget: OnLiveTVStationsWidget?,
    val onLiveEventWidget: OnLiveEventWidget?,
    val onTopicWorldTeaserWidget: OnTopicWorldTeaserWidget?,
    val onHighlightBannerWidgetV2: OnHighlightBannerWidgetV2?,
  )

  data class OnHighlightWidget(
    val id: String,
    val elements: List<Element>,
  )

  /**
   * Highlight elements use the Hero fragments, so a Movie here carries HeroMovie data, while the
   * same type inside a teaser widget carries TeaserMovie data.
   */
  data class Element(
    val __typename: String,
    val onMovie: OnMovie?,
    val onExternalTeaser: OnExternalTeaser?,
    val onFormat: OnFormat?,
    val onLiveEvent: OnLiveEvent?,
    val onLiveTvProgramTeaser: OnLiveTvProgramTeaser?,
  )

  /**
   * __typename is stored next to the fragment because the query selects it in front of every
   * fragment spread.
   */
  data class OnMovie(
    val __typename: String,
    val heroMovie: HeroMovie,
  )

  data class OnExternalTeaser(
    val __typename: String,
    val teaserExternal: TeaserExternal,
  )

  data class OnFormat(
    val __typename: String,
    val heroFormat: HeroFormat,
  )

  data class OnLiveEvent(
    val __typename: String,
    val heroLiveEvent: HeroLiveEvent,
  )

  data class OnLiveTvProgramTeaser(
    val __typename: String,
    val heroLiveTv: HeroLiveTv,
  )

  data class OnWidgetContinue(
    val id: String,
    val title: String,
    val elements: List<Element1>,
  )

  /**
   * Each element is either a movie or a series episode, each with its own progress record, and
   * elements that match neither have both fields null.
   */
  data class Element1(
    val __typename: String,
    val onMovieWithProgress: OnMovieWithProgress?,
    val onSeriesEpisodeWithProgress: OnSeriesEpisodeWithProgress?,
  )

  data class OnMovieWithProgress(
    val movie: Movie,
    val progress: Progress,
  )

  data class Movie(
    val __typename: String,
    val teaserMovie: TeaserMovie,
  )

  /**
   * This progress belongs to a movie and does not select an id, which is how it differs from
   * Progress1.
   */
  data class Progress(
    val completed: Boolean,
    val progressAbsolute: Int,
    val progressRelative: kotlin.Double,
  )

  data class OnSeriesEpisodeWithProgress(
    val seriesEpisode: SeriesEpisode,
    val progress: Progress1,
  )

  data class SeriesEpisode(
    val __typename: String,
    val teaserContinueFormatEpisode: TeaserContinueFormatEpisode,
  )

  /**
   * Kept apart from Progress because the series-episode selection also asks for the progress id.
   */
  data class Progress1(
    val id: String,
    val completed: Boolean,
    val progressAbsolute: Int,
    val progressRelative: kotlin.Double,
  )

  /**
   * Teaser widget elements use the Teaser fragments rather than the Hero ones.
   */
  data class OnTeaserWidget(
    val id: String,
    val title: String,
    val elements: List<Element2>,
  )

  data class Element2(
    val __typename: String,
    val onExternalTeaser: OnExternalTeaser1?,
    val onMovie: OnMovie1?,
    val onFormat: OnFormat1?,
    val onEpisode: OnEpisode?,
  )

  /**
   * The numbered suffixes give a separate class to each selection path, even where two classes
   * have the same shape, as OnExternalTeaser, OnExternalTeaser1 and OnExternalTeaser2 do.
   */
  data class OnExternalTeaser1(
    val __typename: String,
    val teaserExternal: TeaserExternal,
  )

  data class OnMovie1(
    val __typename: String,
    val teaserMovie: TeaserMovie,
  )

  data class OnFormat1(
    val __typename: String,
    val teaserFormat: TeaserFormat,
  )

  data class OnEpisode(
    val __typename: String,
    val teaserFormatEpisode: TeaserFormatEpisode,
  )

  data class OnBrandNewSeasonEpisodesWidget(
    val id: String,
    val title: String,
    val elements: List<Element3>,
  )

  data class Element3(
    val __typename: String,
    val onEpisode: OnEpisode1?,
  )

  data class OnEpisode1(
    val __typename: String,
    val teaserFormatEpisode: TeaserFormatEpisode,
  )

  /**
   * No id is selected for this widget, and like the continue widget it is left out when the skip
   * flag is true.
   */
  data class OnSavedFavoriteWidget(
    val title: String,
    val elements: List<Element4>,
  )

  data class Element4(
    val __typename: String,
    val onMovie: OnMovie2?,
  )

  data class OnMovie2(
    val __typename: String,
    val teaserMovie: TeaserMovie,
  )

  /**
   * stations is the query alias for the widget's elements field.
   */
  data class OnLiveTVStationsWidget(
    val id: String,
    val title: String,
    val stations: List<Station>,
  )

  /**
   * onLiveTvStation is not nullable, unlike the other per-type fields, so this class has no way to
   * hold a station element of any other type.
   */
  data class Station(
    val __typename: String,
    val onLiveTvStation: OnLiveTvStation,
  )

  data class OnLiveTvStation(
    val name: String,
    val id: String,
    val isPremium: Boolean,
    val channelType: ChannelType,
    val epgsFromNow: List<EpgsFromNow>,
  )

  /**
   * These entries come from epgsFromNow(count: 2). The Instant values are read through the custom
   * scalar adapters.
   */
  data class EpgsFromNow(
    val title: String,
    val imageUrl: kotlin.String?,
    val startPublished: Instant,
    val endPublished: Instant,
  )

  /**
   * type is the WidgetList enum value that the server returns for this widget.
   */
  data class OnLiveEventWidget(
    val id: String,
    val title: String,
    val type: WidgetList,
    val elements: List<Element5>,
  )

  data class Element5(
    val __typename: String,
    val onLiveEvent: OnLiveEvent1?,
    val onExternalTeaser: OnExternalTeaser2?,
  )

  /**
   * Live events in this widget are selected field by field rather than through HeroLiveEvent.
   * liveEventDescription is an alias for description, and subTitleTags may hold null entries.
   */
  data class OnLiveEvent1(
    val id: String,
    val contentId: String,
    val ageRating: Int,
    val title: String,
    val titlePress: String,
    val subTitleTags: List<String?>,
    val location: String?,
    val requiredPermission: String,
    val images: Images,
    val streamStart: Instant,
    val displayStreamStart: Instant,
    val streamEnd: Instant,
    val availableUntil: Instant,
    val eventCategory: EventCategory,
    val eventSubCategory: String,
    val liveEventDescription: String,
    val shortDescription: String?,
  )

  /**
   * Both artworks are nullable, and so is each url, so a caller must check both levels.
   */
  data class Images(
    val artworkLandscape: ArtworkLandscape?,
    val artworkPortrait: ArtworkPortrait?,
  )

  data class ArtworkLandscape(
    val url: String?,
  )

  data class ArtworkPortrait(
    val url: String?,
  )

  data class OnExternalTeaser2(
    val __typename: String,
    val teaserExternal: TeaserExternal,
  )

  data class OnTopicWorldTeaserWidget(
    val id: String,
    val title: String,
    val elements: List<Element6>,
  )

  /**
   * onTopicWorldV2 is not nullable, so every element in this class must carry topic world data.
   */
  data class Element6(
    val __typename: String,
    val onTopicWorldV2: OnTopicWorldV2,
  )

  data class OnTopicWorldV2(
    val __typename: String,
    val teaserTopicWorldV2: TeaserTopicWorldV2,
  )

  /**
   * Built from the lowercase fragment highlightBannerWidgetV2, which is defined in the banner
   * package's fragment code.
   */
  data class OnHighlightBannerWidgetV2(
    val __typename: String,
    val highlightBannerWidgetV2: HighlightBannerWidgetV2,
  )

  companion object {
    const val OPERATION_ID: String =
        "e27748103048f53f210d18a581c240b84722137130f5c71b8181ddf8442bab6a"

    // The text holds the query and then every fragment it spreads, including nested ones such as
    // TeaserImages and FormatEpisodeSeason. Each $ is escaped so that Kotlin does not read the
    // GraphQL variables as string templates. The view name "home" and type WATCH are fixed in the
    // text, not passed as variables.
    val OPERATION_DOCUMENT: String
      get() = "query GetWidgetsForVideos(\$offset: Int, \$take: Int, \$skipWatchFavoritesAndContinuations: Boolean!, \$filter: TeaserListFilter!) { editorialView(name: \"home\", type: WATCH, filter: \$filter) { title widgets(offset: \$offset, take: \$take) { items { __typename id ... on HighlightWidget { id elements { __typename ... on Movie { __typename ...HeroMovie } ... on ExternalTeaser { __typename ...TeaserExternal } ... on Format { __typename ...HeroFormat } ... on LiveEvent { __typename ...HeroLiveEvent } ... on LiveTvProgramTeaser { __typename ...HeroLiveTv } } } ... on WidgetContinue @skip(if: \$skipWatchFavoritesAndContinuations) { id title elements { __typename ... on MovieWithProgress { movie { __typename ...TeaserMovie } progress { completed progressAbsolute progressRelative } } ... on SeriesEpisodeWithProgress { seriesEpisode { __typename ...TeaserContinueFormatEpisode } progress { id completed progressAbsolute progressRelative } } } } ... on TeaserWidget { id title elements { __typename ... on ExternalTeaser { __typename ...TeaserExternal } ... on Movie { __typename ...TeaserMovie } ... on Format { __typename ...TeaserFormat } ... on Episode { __typename ...TeaserFormatEpisode } } } ... on BrandNewSeasonEpisodesWidget { id title elements { __typename ... on Episode { __typename ...TeaserFormatEpisode } } } ... on SavedFavoriteWidget @skip(if: \$skipWatchFavoritesAndContinuations) { title elements { __typename ... on Movie { __typename ...TeaserMovie } } } ... on LiveTVStationsWidget { id title stations: elements { __typename ... on LiveTvStation { name id isPremium channelType epgsFromNow(count: 2) { title imageUrl startPublished endPublished } } } } ... on LiveEventWidget { id title type elements { __typename ... on LiveEvent { id contentId ageRating title titlePress subTitleTags location requiredPermission images { artworkLandscape { url } artworkPortrait { url } } streamStart displayStreamStart streamEnd availableUntil eventCategory eventSubCategory liveEventDescription: description shortDescription } ... on ExternalTeaser { __typename ...TeaserExternal } } } ... on TopicWorldTeaserWidget { id title elements { __typename ... on TopicWorldV2 { __typename ...TeaserTopicWorldV2 } } } ... on HighlightBannerWidgetV2 { __typename ...highlightBannerWidgetV2 } } pageInfo { hasNextPage totalCount } } } }  fragment HeroMovie on Movie { id tier title genres ageRating durationInSecondsV2 categoriesV2 { category number } description productionYear watchImages { plainPortrait { absoluteUri altText } plainHero { absoluteUri altText } artworkSquare { absoluteUri altText } plainLandscape { altText absoluteUri } } }  fragment TeaserExternal on ExternalTeaser { id title subtitle externalTeaserDescription: description url externalTeaserImages: images { portraitUrl landscapeUrl logoUrl } }  fragment HeroFormat on Format { id tier title genres ageRating formatType numberOfSeasons seasonsType categoriesV2 { category number } description productionYear watchImages { artworkSquare { absoluteUri } plainHero { absoluteUri } plainPortrait { absoluteUri } plainLandscape { altText absoluteUri } } }  fragment HeroLiveEvent on LiveEvent { id contentId title titlePress liveEventDescription: description streamStart ageRating availableUntil displayStreamStart streamEnd eventCategory eventSubCategory requiredPermission images { plainPortrait { url } plainHero { url } artworkSquare { url } plainLandscape { url } } }  fragment HeroLiveTv on LiveTvProgramTeaser { id title teaserDescription: description categoryText startTime endTime station { id name isPremium } heroImages: images { portraitUrl landscapeUrl logoUrl } }  fragment TeaserImages on WatchImages { artworkLandscape { absoluteUri altText } artworkPortrait { absoluteUri altText } }  fragment TeaserMovie on Movie { id tier title genres ageRating categoriesV2 { category } movieDuration: durationInSecondsV2 movieDescription: description movieImages: watchImages { __typename ...TeaserImages } }  fragment FormatEpisodeSeason on EpisodeSeason { __typename ... on AnnualEpisodeSeason { year month } ... on OrdinalEpisodeSeason { titleOverride ordinal } }  fragment TeaserContinueFormatEpisode on Episode { id seasonId tier title nextEpisodeId ageRating number episodeSeason { seasonType season { __typename ...FormatEpisodeSeason } } format { id formatType title categoriesV2 { category number } watchImages { __typename ...TeaserImages } genres } durationInSecondsV2 firstAiredDate }  fragment TeaserFormatBasic on Format { id tier title genres categoriesV2 { category } formatDescription: description watchImages { __typename ...TeaserImages } }  fragment TeaserFormat on Format { __typename ...TeaserFormatBasic ageRating formatType seasonsType productionYear numberOfSeasons }  fragment TeaserImagesEpisode on WatchImagesEpisode { default { absoluteUri altText } portrait { absoluteUri altText } }  fragment TeaserFormatEpisode on Episode { id seasonId tier title nextEpisodeId ageRating number episodeSeason { seasonType season { __typename ...FormatEpisodeSeason } } format { id formatType title categoriesV2 { category number } genres } watchImages { __typename ...TeaserImagesEpisode } durationInSecondsV2 firstAiredDate }  fragment TeaserTopicWorldV2 on TopicWorldV2 { id title topicWorldDescription: description topicWorldImage: image { logo thumbnail } path }  fragment bannerElement on MultiPurposeTeaser { __typename ... on Movie { id tier genres } ... on Format { id tier genres } ... on LiveEvent { id streamStart streamEnd eventCategory eventSubCategory displayStreamStart } ... on Episode { id tier } ... on Podcast { id mediaTier } ... on MagazineArticle { id } ... on MagazineBrand { id } ... on PrhAudiobook { id } ... on DeezerAudiobook { id } ... on MusicAlbum { id } ... on MusicArtist { id } ... on MusicPlaylist { id } ... on MusicRadio { id } ... on TopicWorldV2 { id path } }  fragment bannerImages on HighlightBannerImage { image imageAltText logo }  fragment highlightBannerWidgetV2 on HighlightBannerWidgetV2 { id title backgroundHexColor buttonAriaLabel description buttonText element { __typename ...bannerElement } images { __typename ...bannerImages } labels }"
  }
}

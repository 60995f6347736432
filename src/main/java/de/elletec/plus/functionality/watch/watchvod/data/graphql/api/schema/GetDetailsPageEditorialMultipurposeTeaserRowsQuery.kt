/*
 * Declares the Apollo GraphQL query that loads the editorial teaser rows of a details page,
 * identified by an rrn, and the typed result tree it decodes into. The query object holds the
 * variables. Apollo calls serializeVariables to send them and adapter() to turn the JSON reply
 * into Data, which nests as DetailsPageByRrn, Content, Element, Content1 and Item. Each Item
 * carries one nullable wrapper per teaser type named in the query's inline fragments. The
 * companion holds the operation's id, name and full text, and the separate selections and adapter
 * objects must describe that same text.
 */
package de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import de.elletec.plus.functionality.shared.core.graphql.schema.type.DeezerAudiobookPictureRequest
import de.elletec.plus.functionality.shared.core.graphql.schema.type.ImageFormatName
import de.elletec.plus.functionality.shared.core.graphql.schema.type.MagazineCropAndResizeStrategy
import de.elletec.plus.functionality.shared.core.graphql.schema.type.PrhAudiobookPictureRequest
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.adapter.GetDetailsPageEditorialMultipurposeTeaserRowsQuery_ResponseAdapter
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.adapter.GetDetailsPageEditorialMultipurposeTeaserRowsQuery_VariablesAdapter
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserDeezerAudiobook
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserExternal
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserFormat
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserFormatEpisode
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserLiveEvent
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserLiveTvProgram
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserMagazineArticle
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserMagazineBrand
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserMagazineIssue
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserMovie
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserMusicAlbum
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserMusicArtist
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserMusicPlaylist
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserPodcast
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserPrhAudiobook
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserTopicWorldV2
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.selections.GetDetailsPageEditorialMultipurposeTeaserRowsQuerySelections

/**
 * Every property matches a non-null variable declared in OPERATION_DOCUMENT, so none can be
 * omitted. offset and take page the list of rows, while teasersOffset and teasersTake page the
 * teasers inside every row with the same window. For example, take = 5 and teasersTake = 20 asks
 * for up to 5 rows of up to 20 teasers each, so up to 100 items. The image variables are only read
 * inside fragments: imageSizePodcast by TeaserPodcast, the audiobook requests by the two audiobook
 * fragments, and each height, width and strategy triple by the magazine article or issue image
 * field.
 */
data class GetDetailsPageEditorialMultipurposeTeaserRowsQuery(
  val rrn: String,
  val offset: Int,
  val take: Int,
  val teasersOffset: Int,
  val teasersTake: Int,
  val imageSizePodcast: ImageFormatName,
  val imageSizeDeezerAudioBook: DeezerAudiobookPictureRequest,
  val imageSizePrhAudioBook: PrhAudiobookPictureRequest,
  val imageSizeMagazineArticleHeight: Int,
  val imageSizeMagazineArticleWidth: Int,
  val imageSizeMagazineArticleStrategy: MagazineCropAndResizeStrategy,
  val imageSizeMagazineIssueHeight: Int,
  val imageSizeMagazineIssueWidth: Int,
  val imageSizeMagazineIssueStrategy: MagazineCropAndResizeStrategy,
) : Query<GetDetailsPageEditorialMultipurposeTeaserRowsQuery.Data> {
  /**
   * Returns the fixed OPERATION_ID string; Apollo can send this id in place of the full document
   * when persisted queries are in use.
   */
  override fun id(): String = OPERATION_ID

  /**
   * Returns the full query text, including every fragment it spreads, because the server needs
   * their definitions in the same request.
   */
  override fun document(): String = OPERATION_DOCUMENT

  /**
   * The name must equal the operation name written inside OPERATION_DOCUMENT.
   */
  override fun name(): String = OPERATION_NAME

  /**
   * Writes this instance's properties as the JSON variables object by delegating to the generated
   * variables adapter, so renaming a property here also means changing that adapter.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit {
    GetDetailsPageEditorialMultipurposeTeaserRowsQuery_VariablesAdapter.toJson(writer,
        customScalarAdapters, this)
  }

  /**
   * obj() wraps the response adapter for an object field; Apollo uses the result to decode the
   * reply's data field into Data.
   */
  override fun adapter(): Adapter<Data> =
      GetDetailsPageEditorialMultipurposeTeaserRowsQuery_ResponseAdapter.Data.obj()

  /**
   * Describes the query's root field on the schema Query type with the generated selections, which
   * Apollo's normalized cache walks to read and write this result; those selections must mirror
   * OPERATION_DOCUMENT.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = de.elletec.plus.functionality.shared.core.graphql.schema.type.Query.type,
  ).selections(GetDetailsPageEditorialMultipurposeTeaserRowsQuerySelections.selections).build()

  /**
   * Root of the decoded reply. detailsPageByRrn is non-null, so the reply must contain the page
   * for the requested rrn to decode into this type.
   */
  data class Data(
    val detailsPageByRrn: DetailsPageByRrn,
  ) : Query.Data

  /**
   * Wraps the page's paged row list, requested with offset and take.
   */
  data class DetailsPageByRrn(
    val content: Content,
  )

  /**
   * pageInfo describes the row list paged by offset and take, not the teasers inside any row.
   */
  data class Content(
    val pageInfo: PageInfo,
    /**
     * entries containing a list of teasers
     */
    val elements: List<Element>,
  )

  /**
   * One editorial row; content holds its teasers, windowed by teasersOffset and teasersTake.
   */
  data class Element(
    val id: String,
    val title: String,
    val content: Content1,
  )

  /**
   * Teasers of a single row; its pageInfo tells whether this row alone has more teasers past the
   * current window.
   */
  data class Content1(
    val items: List<Item>,
    val pageInfo: PageInfo1,
  )

  /**
   * A teaser whose concrete type is given by __typename. Each On field is filled only when the
   * item matches the inline fragment of that type in the query, so an item of a type not among
   * these sixteen keeps only __typename with all On fields null. Consumers therefore need a branch
   * for that case rather than assuming one wrapper is set.
   */
  data class Item(
    val __typename: String,
    val onFormat: OnFormat?,
    val onMovie: OnMovie?,
    val onExternalTeaser: OnExternalTeaser?,
    val onLiveEvent: OnLiveEvent?,
    val onPodcast: OnPodcast?,
    val onDeezerAudiobook: OnDeezerAudiobook?,
    val onMagazineArticle: OnMagazineArticle?,
    val onMagazineBrand: OnMagazineBrand?,
    val onMagazineIssue: OnMagazineIssue?,
    val onMusicAlbum: OnMusicAlbum?,
    val onMusicArtist: OnMusicArtist?,
    val onMusicPlaylist: OnMusicPlaylist?,
    val onPrhAudiobook: OnPrhAudiobook?,
    val onLiveTvProgramTeaser: OnLiveTvProgramTeaser?,
    val onTopicWorldV2: OnTopicWorldV2?,
    val onEpisode: OnEpisode?,
  )

  /**
   * Paging state of the row list: hasNextPage reports whether rows lie beyond the current window,
   * and totalCount gives the full number of rows.
   */
  data class PageInfo(
    val hasNextPage: Boolean,
    val totalCount: Int,
  )

  /**
   * Each On wrapper repeats __typename because the query selects it again inside every inline
   * fragment, and it holds the fragment data class spread there; the wrappers that follow use the
   * same pattern.
   */
  data class OnFormat(
    val __typename: String,
    val teaserFormat: TeaserFormat,
  )

  data class OnMovie(
    val __typename: String,
    val teaserMovie: TeaserMovie,
  )

  data class OnExternalTeaser(
    val __typename: String,
    val teaserExternal: TeaserExternal,
  )

  data class OnLiveEvent(
    val __typename: String,
    val teaserLiveEvent: TeaserLiveEvent,
  )

  data class OnPodcast(
    val __typename: String,
    val teaserPodcast: TeaserPodcast,
  )

  data class OnDeezerAudiobook(
    val __typename: String,
    val teaserDeezerAudiobook: TeaserDeezerAudiobook,
  )

  data class OnMagazineArticle(
    val __typename: String,
    val teaserMagazineArticle: TeaserMagazineArticle,
  )

  data class OnMagazineBrand(
    val __typename: String,
    val teaserMagazineBrand: TeaserMagazineBrand,
  )

  data class OnMagazineIssue(
    val __typename: String,
    val teaserMagazineIssue: TeaserMagazineIssue,
  )

  data class OnMusicAlbum(
    val __typename: String,
    val teaserMusicAlbum: TeaserMusicAlbum,
  )

  data class OnMusicArtist(
    val __typename: String,
    val teaserMusicArtist: TeaserMusicArtist,
  )

  data class OnMusicPlaylist(
    val __typename: String,
    val teaserMusicPlaylist: TeaserMusicPlaylist,
  )

  data class OnPrhAudiobook(
    val __typename: String,
    val teaserPrhAudiobook: TeaserPrhAudiobook,
  )

  /**
   * The wrapper is named after the schema type LiveTvProgramTeaser, while its fragment is named
   * TeaserLiveTvProgram.
   */
  data class OnLiveTvProgramTeaser(
    val __typename: String,
    val teaserLiveTvProgram: TeaserLiveTvProgram,
  )

  data class OnTopicWorldV2(
    val __typename: String,
    val teaserTopicWorldV2: TeaserTopicWorldV2,
  )

  /**
   * Episode items decode through the TeaserFormatEpisode fragment, which also selects the
   * episode's season and parent format.
   */
  data class OnEpisode(
    val __typename: String,
    val teaserFormatEpisode: TeaserFormatEpisode,
  )

  /**
   * Has the same fields as PageInfo but is a separate type, because it comes from the paged
   * teasers selection inside each row rather than from the paged rows.
   */
  data class PageInfo1(
    val hasNextPage: Boolean,
    val totalCount: Int,
  )

  /**
   * Constants that the overrides above return.
   */
  companion object {
    // Opaque operation identifier; it is sent as is and is not derived by any code in this class.
    const val OPERATION_ID: String =
        "45f2bd12ddfdb39e88155faac4e6a3736523c69a6a956475476b67327a6273d6"

    // Must stay identical to the name after the query keyword in OPERATION_DOCUMENT.
    const val OPERATION_NAME: String = "GetDetailsPageEditorialMultipurposeTeaserRows"

    // The text writes ${'$'} wherever GraphQL needs a dollar sign, because a bare $ would start a
    // Kotlin string template. The query body is followed by every fragment it spreads, including
    // nested ones such as TeaserImages, MusicImage and FormatEpisodeSeason. Field aliases such as
    // movieDuration or podcastCategories become the property names in the fragment classes, so
    // editing an alias or a selected field here must be matched in the selections, the response
    // adapter and the fragment classes, or decoding will not line up with the reply.
    val OPERATION_DOCUMENT: String =
        "query GetDetailsPageEditorialMultipurposeTeaserRows(${'$'}rrn: ID!, ${'$'}offset: Int!," +
        " ${'$'}take: Int!, ${'$'}teasersOffset: Int!, ${'$'}teasersTake: Int!," +
        " ${'$'}imageSizePodcast: ImageFormatName!, ${'$'}imageSizeDeezerAudioBook:" +
        " DeezerAudiobookPictureRequest!, ${'$'}imageSizePrhAudioBook:" +
        " PrhAudiobookPictureRequest!, ${'$'}imageSizeMagazineArticleHeight: Int!," +
        " ${'$'}imageSizeMagazineArticleWidth: Int!, ${'$'}imageSizeMagazineArticleStrategy:" +
        " MagazineCropAndResizeStrategy!, ${'$'}imageSizeMagazineIssueHeight: Int!," +
        " ${'$'}imageSizeMagazineIssueWidth: Int!, ${'$'}imageSizeMagazineIssueStrategy:" +
        " MagazineCropAndResizeStrategy!) { detailsPageByRrn(rrn: ${'$'}rrn) { content(offset:" +
        " ${'$'}offset, take: ${'$'}take) { pageInfo { hasNextPage totalCount } elements { id" +
        " title content(offset: ${'$'}teasersOffset, take: ${'$'}teasersTake) { items {" +
        " __typename ... on Format { __typename ...TeaserFormat } ... on Movie { __typename" +
        " ...TeaserMovie } ... on ExternalTeaser { __typename ...TeaserExternal } ... on LiveEvent"+
        " { __typename ...TeaserLiveEvent } ... on Podcast { __typename ...TeaserPodcast } ... on"+
        " DeezerAudiobook { __typename ...TeaserDeezerAudiobook } ... on MagazineArticle {" +
        " __typename ...TeaserMagazineArticle } ... on MagazineBrand { __typename" +
        " ...TeaserMagazineBrand } ... on MagazineIssue { __typename ...TeaserMagazineIssue } ... on"+
        " MusicAlbum { __typename ...TeaserMusicAlbum } ... on MusicArtist { __typename"+
        " ...TeaserMusicArtist } ... on MusicPlaylist { __typename ...TeaserMusicPlaylist } ... on"+
        " PrhAudiobook { __typename ...TeaserPrhAudiobook } ... on LiveTvProgramTeaser"+
        " { __typename ...TeaserLiveTvProgram } ... on TopicWorldV2 { __typename"+
        " ...TeaserTopicWorldV2 } ... on Episode { __typename ...TeaserFormatEpisode } } pageInfo {"+
        " hasNextPage totalCount } } } } } }  fragment TeaserImages on WatchImages {"+
        " artworkLandscape { absoluteUri altText } artworkPortrait { absoluteUri altText }"+
        " }  fragment TeaserFormatBasic on Format { id tier title genres categoriesV2 { category }"+
        " formatDescription: description watchImages { __typename ...TeaserImages } }"+
        "  fragment TeaserFormat on Format { __typename ...TeaserFormatBasic ageRating formatType"+
        " seasonsType productionYear numberOfSeasons }  fragment TeaserMovie on Movie { id tier"+
        " title genres ageRating categoriesV2 { category } movieDuration: durationInSecondsV2"+
        " movieDescription: description movieImages: watchImages { __typename ...TeaserImages }"+
        " }  fragment TeaserExternal on ExternalTeaser { id title subtitle externalTeaserDescription:"+
        " description url externalTeaserImages: images { portraitUrl landscapeUrl logoUrl } }"+
        "  fragment TeaserLiveEvent on LiveEvent { id contentId title titlePress"+
        " liveEventDescription: description streamStart ageRating availableUntil displayStreamStart"+
        " streamEnd eventCategory eventSubCategory requiredPermission images { artworkPortrait {"+
        " url } artworkLandscape { url } } }  fragment TeaserPodcast on Podcast { id type title"+
        " podcastDescription: description publisher mediaTier getsNotified podcastCategories:"+
        " categories { items { id title } } image { custom(size: ${'$'}imageSizePodcast) { altText"+
        " url } } firstFreeEpisode { id } }  fragment TeaserDeezerAudiobook on DeezerAudiobook { id"+
        " title teaserImage { urls(pictureRequest: ${'$'}imageSizeDeezerAudioBook) } authors {"+
        " name } deezerAudiobooksDuration: duration }  fragment TeaserMagazineArticle on"+
        " MagazineArticle { rrn title magazineArticleDescription: description publicationEndDate"+
        " readingTimeInMinutes preview magazineArticleImage: image(height:"+
        " ${'$'}imageSizeMagazineArticleHeight, width: ${'$'}imageSizeMagazineArticleWidth,"+
        " strategy: ${'$'}imageSizeMagazineArticleStrategy) issue { brand { name logoVariants"+
        " { darkMode lightMode } } } }  fragment TeaserMagazineBrand on MagazineBrand { rrn name"+
        " categories limited logoVariants { darkMode lightMode } visuals { portrait } }"+
        "  fragment TeaserMagazineIssue on MagazineIssue { rrn title magazineIssueImage:"+
        " image(height: ${'$'}imageSizeMagazineIssueHeight, width:"+
        " ${'$'}imageSizeMagazineIssueWidth, strategy: ${'$'}imageSizeMagazineIssueStrategy)"+
        " publicationDate publicationEndDate special brand { name } }  fragment MusicImage on"+
        " MusicProxyImage { size url }  fragment TeaserMusicArtist on MusicArtist { id name"+
        " musicImages: images { __typename ...MusicImage } }  fragment TeaserMusicAlbum on"+
        " MusicAlbum { id title duration tracksCount musicReleaseDate: releaseDate"+
        " albumType: type albumImages: images { __typename ...MusicImage } artist { __typename"+
        " ...TeaserMusicArtist } }  fragment TeaserMusicPlaylist on MusicPlaylist { id title owner"+
        " universalLink duration tracksCount musicImages: images { __typename ...MusicImage } }"+
        "  fragment TeaserPrhAudiobook on PrhAudiobook { id title audioPrhAudiobookDescription:"+
        " description teaserImage { urls(pictureRequest: ${'$'}imageSizePrhAudioBook) }"+
        " authorNames prhAudiobookDuration: duration bookshelf { id purchased } }"+
        "  fragment TeaserLiveTvProgram on LiveTvProgramTeaser { id title startTime endTime"+
        " liveTvDescription: description station { id channelType name isPremium urlData"+
        " { watchPath } } liveTvProgramImages: images { portraitUrl } }  fragment TeaserTopicWorldV2 on TopicWorldV2 { id title topicWorldDescription:"+
        " description topicWorldImage: image { logo thumbnail } path }  fragment"+
        " FormatEpisodeSeason on EpisodeSeason { __typename ... on AnnualEpisodeSeason { year"+
        " month } ... on OrdinalEpisodeSeason { titleOverride ordinal } }"+
        "  fragment TeaserImagesEpisode on WatchImagesEpisode { default { absoluteUri altText }"+
        " portrait { absoluteUri altText } }  fragment TeaserFormatEpisode on Episode { id"+
        " seasonId tier title nextEpisodeId ageRating number episodeSeason { seasonType season {"+
        " __typename ...FormatEpisodeSeason } } format { id formatType title categoriesV2 { category"+
        " number } genres } watchImages { __typename ...TeaserImagesEpisode }"+
        " durationInSecondsV2 firstAiredDate }"
  }
}

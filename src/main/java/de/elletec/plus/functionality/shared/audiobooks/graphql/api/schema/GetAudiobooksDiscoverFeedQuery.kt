/*
 * Models the audiobook discover feed request for Apollo Kotlin: the highlights block plus one page
 * of teaser lists, selected by offset and take. Constructor values are written out as GraphQL
 * variables by the variables adapter. The response adapter parses the JSON reply into the nested
 * data classes below. Each polymorphic field becomes a wrapper holding __typename and nullable on*
 * members, one per type condition, which carry the PrhAudiobookTeaser, DeezerAudiobookTeaser or
 * HighlightBannerV2 fragment models.
 */
package de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import de.elletec.plus.functionality.core.banner.data.graphql.api.schema.fragment.HighlightBannerV2
import de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema.adapter.GetAudiobooksDiscoverFeedQuery_ResponseAdapter
import de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema.adapter.GetAudiobooksDiscoverFeedQuery_VariablesAdapter
import de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema.fragment.DeezerAudiobookTeaser
import de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema.fragment.PrhAudiobookTeaser
import de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema.selections.GetAudiobooksDiscoverFeedQuerySelections
import de.elletec.plus.functionality.shared.core.graphql.schema.type.DeezerAudiobookPictureRequest
import de.elletec.plus.functionality.shared.core.graphql.schema.type.PrhAudiobookPictureRequest

/**
 * All six values are required, matching the `!` on every variable in OPERATION_DOCUMENT. The two
 * Prh requests pick the teaserImage urls in the prhAudiobookTeaser fragment, the two Deezer
 * requests those in deezerAudiobookTeaser, and offset and take only page content.
 */
data class GetAudiobooksDiscoverFeedQuery(
  val prhTeaserPictureRequest: PrhAudiobookPictureRequest,
  val prhHeroTeaserPictureRequest: PrhAudiobookPictureRequest,
  val teaserPictureRequest: DeezerAudiobookPictureRequest,
  val heroTeaserPictureRequest: DeezerAudiobookPictureRequest,
  val offset: Int,
  val take: Int,
) : Query<GetAudiobooksDiscoverFeedQuery.Data> {
  override fun id(): String = "287f49883a3d6b74330c05909322bbd6e766c8ef92886999fe142ae3ca0aa10c"

  /**
   * Must equal the operation name written in OPERATION_DOCUMENT.
   */
  override fun name(): String = "GetAudiobooksDiscoverFeed"

  override fun document(): String = OPERATION_DOCUMENT

  /**
   * obj() turns the generated object adapter into an Adapter<Data> that reads the response's data
   * object.
   */
  override fun adapter(): Adapter<Data> = GetAudiobooksDiscoverFeedQuery_ResponseAdapter.Data.obj()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // Writes prhTeaserPictureRequest through take as the variables JSON, passing
    // customScalarAdapters on for any custom scalar inside the picture request inputs.
    GetAudiobooksDiscoverFeedQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  companion object {
    /**
     * Dollar signs are escaped so Kotlin does not interpolate them. The aliases recoTeasers and
     * continueTeasers give the reco and continue lists their own property names, though all three
     * list types query the field teaser. bannerElement and bannerImages are used only inside
     * highlightBannerV2.
     */
    val OPERATION_DOCUMENT: String
      get() = "query GetAudiobooksDiscoverFeed(\$prhTeaserPictureRequest: PrhAudiobookPictureRequest!, \$prhHeroTeaserPictureRequest: PrhAudiobookPictureRequest!, \$teaserPictureRequest: DeezerAudiobookPictureRequest!, \$heroTeaserPictureRequest: DeezerAudiobookPictureRequest!, \$offset: Int!, \$take: Int!) { audiobooksFeed { highlights { id teaser { __typename ... on PrhAudiobook { __typename ...prhAudiobookTeaser } ... on DeezerAudiobook { __typename ...deezerAudiobookTeaser } } } content(offset: \$offset, take: \$take) { teaserLists { __typename ... on EditorialAudiobooksTeaserList { id layout title teaser { __typename ... on PrhAudiobook { __typename ...prhAudiobookTeaser } ... on DeezerAudiobook { __typename ...deezerAudiobookTeaser } } } ... on RecoAudiobooksTeaserList { id title recoTeasers: teaser { __typename ... on PrhAudiobook { __typename ...prhAudiobookTeaser } ... on DeezerAudiobook { __typename ...deezerAudiobookTeaser } } } ... on ContinueAudiobooksTeaserList { id title continueTeasers: teaser { __typename ... on PrhAudiobook { __typename ...prhAudiobookTeaser } ... on DeezerAudiobook { __typename ...deezerAudiobookTeaser } } } ... on HighlightBannerV2 { __typename ...highlightBannerV2 } } pageInfo { totalCount hasNextPage } } } }  fragment prhAudiobookTeaser on PrhAudiobook { id title teaserImage { teaser: urls(pictureRequest: \$prhTeaserPictureRequest) heroTeaser: urls(pictureRequest: \$prhHeroTeaserPictureRequest) } authorNames bookshelf { purchased } favorite { createdAt } }  fragment deezerAudiobookTeaser on DeezerAudiobook { id title teaserImage { teaser: urls(pictureRequest: \$teaserPictureRequest) heroTeaser: urls(pictureRequest: \$heroTeaserPictureRequest) } authors { name } favorite { createdAt } }  fragment bannerElement on MultiPurposeTeaser { __typename ... on Movie { id tier genres } ... on Format { id tier genres } ... on LiveEvent { id streamStart streamEnd eventCategory eventSubCategory displayStreamStart } ... on Episode { id tier } ... on Podcast { id mediaTier } ... on MagazineArticle { id } ... on MagazineBrand { id } ... on PrhAudiobook { id } ... on DeezerAudiobook { id } ... on MusicAlbum { id } ... on MusicArtist { id } ... on MusicPlaylist { id } ... on MusicRadio { id } ... on TopicWorldV2 { id path } }  fragment bannerImages on HighlightBannerImage { image imageAltText logo }  fragment highlightBannerV2 on HighlightBannerV2 { id title backgroundHexColor buttonAriaLabel description buttonText element { __typename ...bannerElement } images { __typename ...bannerImages } labels }"
  }

  /**
   * Describes the selection tree from the schema's Query type, built from the generated selections
   * rather than by parsing the document string.
   */
  override fun rootField(): CompiledField =
      CompiledField.Builder(
        name = "data",
        type = de.elletec.plus.functionality.shared.core.graphql.schema.type.Query.type
        )
        .selections(GetAudiobooksDiscoverFeedQuerySelections.__root)
        .build()

  data class Data(
    val audiobooksFeed: AudiobooksFeed,
  ) : Query.Data

  /**
   * Describes the content slice chosen by offset and take, not the highlights.
   */
  data class PageInfo(
    val totalCount: Int,
    /**
     * Indicates if there is a next page or not.
     */
    val hasNextPage: Boolean,
  )

  /**
   * Item of the highlights list. The editorial, reco and continue lists get their own wrappers,
   * Teaser1, RecoTeaser and ContinueTeaser, whose On* classes carry the suffixes 1, 2 and 3.
   */
  data class Teaser(
    val __typename: String,
    val onPrhAudiobook: OnPrhAudiobook?,
    val onDeezerAudiobook: OnDeezerAudiobook?,
  )

  data class RecoTeaser(
    val __typename: String,
    val onPrhAudiobook: OnPrhAudiobook2?,
    val onDeezerAudiobook: OnDeezerAudiobook2?,
  )

  data class ContinueTeaser(
    val __typename: String,
    val onPrhAudiobook: OnPrhAudiobook3?,
    val onDeezerAudiobook: OnDeezerAudiobook3?,
  )

  data class Teaser1(
    val __typename: String,
    val onPrhAudiobook: OnPrhAudiobook1?,
    val onDeezerAudiobook: OnDeezerAudiobook1?,
  )

  /**
   * Each variant member matches one type condition in the query. If the returned __typename
   * matches none of the four, only __typename tells the list apart.
   */
  data class TeaserList(
    val __typename: String,
    val onEditorialAudiobooksTeaserList: OnEditorialAudiobooksTeaserList?,
    val onRecoAudiobooksTeaserList: OnRecoAudiobooksTeaserList?,
    val onContinueAudiobooksTeaserList: OnContinueAudiobooksTeaserList?,
    val onHighlightBannerV2: OnHighlightBannerV2?,
  )

  /**
   * Elements of teaserLists may be null, so a page can hold gaps; pageInfo is always present.
   */
  data class Content(
    val teaserLists: List<TeaserList?>,
    val pageInfo: PageInfo,
  )

  data class Highlights(
    val id: String,
    val teaser: List<Teaser?>,
  )

  /**
   * highlights may be absent from the response, while content is required.
   */
  data class AudiobooksFeed(
    val highlights: Highlights?,
    val content: Content,
  )

  data class OnDeezerAudiobook(
    val __typename: String,
    val deezerAudiobookTeaser: DeezerAudiobookTeaser,
  )

  data class OnDeezerAudiobook1(
    val __typename: String,
    val deezerAudiobookTeaser: DeezerAudiobookTeaser,
  )

  data class OnPrhAudiobook(
    val __typename: String,
    val prhAudiobookTeaser: PrhAudiobookTeaser,
  )

  data class OnPrhAudiobook2(
    val __typename: String,
    val prhAudiobookTeaser: PrhAudiobookTeaser,
  )

  data class OnDeezerAudiobook2(
    val __typename: String,
    val deezerAudiobookTeaser: DeezerAudiobookTeaser,
  )

  /**
   * layout is kept as a plain String, so its values are not checked against a fixed set here.
   */
  data class OnEditorialAudiobooksTeaserList(
    val id: String,
    val layout: String,
    val title: String,
    val teaser: List<Teaser1?>,
  )

  data class OnRecoAudiobooksTeaserList(
    val id: String,
    val title: String,
    val recoTeasers: List<RecoTeaser?>,
  )

  data class OnDeezerAudiobook3(
    val __typename: String,
    val deezerAudiobookTeaser: DeezerAudiobookTeaser,
  )

  /**
   * Unlike the editorial and reco lists, the list itself may be null as well as its elements, so
   * callers must handle both cases.
   */
  data class OnContinueAudiobooksTeaserList(
    val id: String,
    val title: String,
    val continueTeasers: List<ContinueTeaser?>?,
  )

  /**
   * Filled from the highlightBannerV2 fragment, including its element and images sub-fragments.
   */
  data class OnHighlightBannerV2(
    val __typename: String,
    val highlightBannerV2: HighlightBannerV2,
  )

  data class OnPrhAudiobook1(
    val __typename: String,
    val prhAudiobookTeaser: PrhAudiobookTeaser,
  )

  data class OnPrhAudiobook3(
    val __typename: String,
    val prhAudiobookTeaser: PrhAudiobookTeaser,
  )
}

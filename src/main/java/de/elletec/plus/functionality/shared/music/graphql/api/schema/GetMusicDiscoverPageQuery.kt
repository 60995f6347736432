/*
 * Describes the GraphQL query that fetches one music page with a window of its teaser rows,
 * together with the typed response model Apollo decodes into. The query class carries three
 * optional variables, writes them through the variables adapter and parses the reply through the
 * response adapter into the nested data classes, from Data down to the fragment wrappers.
 * rootField and the selections object describe the same shape for Apollo's field handling, and
 * OPERATION_DOCUMENT holds the query text that all of these mirror.
 */
package de.elletec.plus.functionality.shared.music.graphql.api.schema

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import de.elletec.plus.functionality.shared.core.graphql.schema.type.DisplayOnClientType
import de.elletec.plus.functionality.shared.core.graphql.schema.type.MusicPagePurpose
import de.elletec.plus.functionality.shared.core.graphql.schema.type.MusicTeaserInformationLayout
import de.elletec.plus.functionality.shared.core.graphql.schema.type.MusicTeaserRowLayout
import de.elletec.plus.functionality.shared.core.graphql.schema.type.MusicTeaserRowSubType
import de.elletec.plus.functionality.shared.core.graphql.schema.type.MusicTeaserRowType
import de.elletec.plus.functionality.shared.core.graphql.schema.type.MusicTrackingRri
import de.elletec.plus.functionality.shared.core.graphql.schema.type.StaticTeaserVariant
import de.elletec.plus.functionality.shared.music.graphql.api.schema.adapter.GetMusicDiscoverPageQuery_ResponseAdapter
import de.elletec.plus.functionality.shared.music.graphql.api.schema.adapter.GetMusicDiscoverPageQuery_VariablesAdapter
import de.elletec.plus.functionality.shared.music.graphql.api.schema.fragment.Images
import de.elletec.plus.functionality.shared.music.graphql.api.schema.fragment.MusicAlbum
import de.elletec.plus.functionality.shared.music.graphql.api.schema.fragment.MusicArtist
import de.elletec.plus.functionality.shared.music.graphql.api.schema.fragment.MusicPlaylist
import de.elletec.plus.functionality.shared.music.graphql.api.schema.fragment.MusicRadio
import de.elletec.plus.functionality.shared.music.graphql.api.schema.fragment.MusicTrack
import de.elletec.plus.functionality.shared.music.graphql.api.schema.selections.GetMusicDiscoverPageQuerySelections

/**
 * Each variable is an Apollo Optional, so Optional.Absent leaves the variable out of the request
 * while a present null sends an explicit null; the same limit and offset pair selects which slice
 * of teaser rows comes back.
 */
data class GetMusicDiscoverPageQuery(
  val musicPageId: Optional<String?>,
  val limit: Optional<Int?>,
  val offset: Optional<Int?>,
) : Query<GetMusicDiscoverPageQuery.Data> {
  /**
   * Fixed identifier that Apollo can send in place of the full text, so it has to stay paired with
   * OPERATION_DOCUMENT whenever the query text changes.
   */
  override fun id(): String = "702e40868b4f69bd48c25de7d4757b2b9400e10898920354b8e4507203014ee7"

  override fun name(): String = "GetMusicDiscoverPage"

  override fun document(): String = OPERATION_DOCUMENT

  /**
   * Writing is delegated to the generated variables adapter, which decides per Optional whether a
   * variable appears in the JSON at all.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    GetMusicDiscoverPageQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() wraps the object adapter so the response's data object is read into a Data instance.
   */
  override fun adapter(): Adapter<Data> = GetMusicDiscoverPageQuery_ResponseAdapter.Data.obj()

  /**
   * Root field of type Query whose selections describe the same fields as OPERATION_DOCUMENT; the
   * two must be changed together or reads and writes against this shape will not match the
   * request.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = de.elletec.plus.functionality.shared.core.graphql.schema.type.Query.type
  ).selections(
    selections = GetMusicDiscoverPageQuerySelections.selections
  ).build()

  /**
   * musicPage is nullable, so callers must handle a reply without a page.
   */
  data class Data(
    val musicPage: MusicPage?,
  ) : Query.Data

  data class MusicPage(
    val id: String,
    val title: String,
    val paginatedTeaserRows: PaginatedTeaserRows,
    val tracking: Tracking3?,
    val purpose: MusicPagePurpose?,
    val showDeezerLogo: Boolean,
  )

  /**
   * Both the row list and each of its entries may be null, so consumers have to skip null rows
   * rather than assume a dense list.
   */
  data class PaginatedTeaserRows(
    val paginationInfo: PaginationInfo?,
    val rows: List<Row?>?,
  )

  /**
   * nextOffset and previousOffset are nullable; a non-null nextOffset can be fed back as the
   * offset variable of a new query, with the same limit, to load the following rows.
   */
  data class PaginationInfo(
    val limit: Int,
    val hasNextPage: Boolean,
    val hasPreviousPage: Boolean,
    val nextOffset: Int?,
    val previousOffset: Int?,
    val offset: Int,
    val total: Int,
  )

  data class Row(
    val id: String,
    val title: String?,
    val type: MusicTeaserRowType?,
    val subType: MusicTeaserRowSubType?,
    val layout: MusicTeaserRowLayout?,
    val displayOnClient: List<DisplayOnClientType?>,
    val showMoreTarget: String?,
    val content: List<Content?>?,
  )

  /**
   * __typename is always filled; at most one of the three on-fields is set, the one matching
   * __typename, and all three stay null for any other teaser type.
   */
  data class Content(
    val __typename: String,
    val onMusicTeaserEditorial: OnMusicTeaserEditorial?,
    val onMusicTeaserStatic: OnMusicTeaserStatic?,
    val onMusicTeaserInformation: OnMusicTeaserInformation?,
  )

  /**
   * headline carries the server's title field, renamed by the alias headline: title in the query
   * text.
   */
  data class OnMusicTeaserEditorial(
    val headline: String?,
    val subTitleOne: String?,
    val subTitleTwo: String?,
    val element: Element?,
    val tracking: Tracking?,
  )

  /**
   * Same pattern as Content: the on-field matching __typename among album, artist, playlist, radio
   * and track is set, and the others are null.
   */
  data class Element(
    val __typename: String,
    val onMusicAlbum: OnMusicAlbum?,
    val onMusicArtist: OnMusicArtist?,
    val onMusicPlaylist: OnMusicPlaylist?,
    val onMusicRadio: OnMusicRadio?,
    val onMusicTrack: OnMusicTrack?,
  )

  /**
   * Wrapper that keeps the fields of the shared MusicAlbum fragment; the other On classes below
   * follow the same scheme for their own fragments.
   */
  data class OnMusicAlbum(
    val __typename: String,
    val musicAlbum: MusicAlbum,
  )

  data class OnMusicArtist(
    val __typename: String,
    val musicArtist: MusicArtist,
  )

  data class OnMusicPlaylist(
    val __typename: String,
    val musicPlaylist: MusicPlaylist,
  )

  data class OnMusicRadio(
    val __typename: String,
    val musicRadio: MusicRadio,
  )

  data class OnMusicTrack(
    val __typename: String,
    val musicTrack: MusicTrack,
  )

  /**
   * Tracking, Tracking1 and Tracking2 have identical fields but stay separate classes because each
   * comes from a different place in the selection; Tracking3 adds customRRI.
   */
  data class Tracking(
    val contentId: String?,
    val type: MusicTrackingRri?,
  )

  data class OnMusicTeaserStatic(
    val title: String,
    val variant: StaticTeaserVariant,
    val target: String,
    val images: List<Image?>?,
    val tracking: Tracking1?,
  )

  /**
   * Image, Image1 and ImagesSmall all hold the Images fragment and differ only in which list of
   * the query they come from.
   */
  data class Image(
    val __typename: String,
    val images: Images,
  )

  data class Tracking1(
    val contentId: String?,
    val type: MusicTrackingRri?,
  )

  /**
   * images and imagesSmall both select the Images fragment, while imagekit and imagekitSmall are
   * plain strings next to them.
   */
  data class OnMusicTeaserInformation(
    val text: String,
    val buttonText: String?,
    val buttonTarget: String?,
    val images: List<Image1?>?,
    val imagesSmall: List<ImagesSmall?>?,
    val imagekit: String?,
    val imagekitSmall: String?,
    val layout: MusicTeaserInformationLayout?,
    val tracking: Tracking2?,
  )

  data class Image1(
    val __typename: String,
    val images: Images,
  )

  data class ImagesSmall(
    val __typename: String,
    val images: Images,
  )

  data class Tracking2(
    val contentId: String?,
    val type: MusicTrackingRri?,
  )

  data class Tracking3(
    val contentId: String?,
    val customRRI: String?,
    val type: MusicTrackingRri?,
  )

  companion object {
    // ${'$'} inserts a literal dollar sign so Kotlin does not read $musicPageId and the others as
    // string templates. The fragment definitions appended after the query must cover every spread
    // it uses, including nested ones such as MusicImages inside MusicAlbum and MusicAlbum inside
    // MusicTrack.
    val OPERATION_DOCUMENT: String
      get() =
        "query GetMusicDiscoverPage(${'$'}musicPageId: String, ${'$'}limit: Int, ${'$'}offset: Int) { musicPage(id: ${'$'}musicPageId) { id title paginatedTeaserRows(limit: ${'$'}limit, offset: ${'$'}offset) { paginationInfo { limit hasNextPage hasPreviousPage nextOffset previousOffset offset total } rows { id title type subType layout displayOnClient showMoreTarget content { __typename ... on MusicTeaserEditorial { headline: title subTitleOne subTitleTwo element { __typename ... on MusicAlbum { __typename ...MusicAlbum } ... on MusicArtist { __typename ...MusicArtist } ... on MusicPlaylist { __typename ...MusicPlaylist } ... on MusicRadio { __typename ...MusicRadio } ... on MusicTrack { __typename ...MusicTrack } } tracking { contentId type } } ... on MusicTeaserStatic { title variant target images { __typename ...Images } tracking { contentId type } } ... on MusicTeaserInformation { text buttonText buttonTarget images { __typename ...Images } imagesSmall { __typename ...Images } imagekit imagekitSmall layout tracking { contentId type } } } } } tracking { contentId customRRI type } purpose showDeezerLogo } } " +
        " fragment MusicImages on MusicProxyImage { url size }  fragment MusicAlbum on MusicAlbum { id title universalLink duration tracksCount releaseDate type images { __typename ...MusicImages } artist { name } }  fragment MusicArtist on MusicArtist { id name universalLink images { __typename ...MusicImages } }  fragment MusicPlaylist on MusicPlaylist { id title universalLink duration tracksCount images { __typename ...MusicImages } }  fragment MusicRadio on MusicRadio { id adTag radioTitle: name trackTitle: title artistName radioUrl: playlist presentedBy validUntil images { __typename ...MusicImages } }  fragment MusicTrack on MusicTrack { id title universalLink duration album { __typename ...MusicAlbum } }  fragment Images on MusicTeaserImage { url size }"
  }
}

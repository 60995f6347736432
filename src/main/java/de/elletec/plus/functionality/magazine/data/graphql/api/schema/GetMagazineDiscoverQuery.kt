/*
 * Describes one GraphQL query that fetches the magazine discover screen: a main feed of highlights
 * and mixed teaser rows, plus a feed extension of three personal lists. The six constructor values
 * are the query's variables; serializeVariables writes them out, and they end up as the width,
 * height and crop arguments of the issue and article teaser images. The server reply is parsed by
 * adapter() into the nested data classes below, while rootField() describes the same selection
 * tree for the client. Equality and hashing use all six values, so two instances built with the
 * same sizes count as equal.
 */
package de.elletec.plus.functionality.magazine.data.graphql.api.schema

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import de.elletec.plus.functionality.core.banner.data.graphql.api.schema.fragment.HighlightBannerV2
import de.elletec.plus.functionality.magazine.data.graphql.api.schema.adapter.GetMagazineDiscoverQuery_ResponseAdapter
import de.elletec.plus.functionality.magazine.data.graphql.api.schema.adapter.GetMagazineDiscoverQuery_VariablesAdapter
import de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.MagazineArticleTeaserFragment
import de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.MagazineBrandBaseFragment
import de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.MagazineBrandTeaserFragment
import de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.MagazineIssueTeaserFragment
import de.elletec.plus.functionality.magazine.data.graphql.api.schema.selections.GetMagazineDiscoverQuerySelections
import de.elletec.plus.functionality.shared.core.graphql.schema.type.MagazineCropAndResizeStrategy

/**
 * Issue values feed only MagazineIssueTeaserImageFragment and article values feed only
 * MagazineArticleTeaserImageFragment; for example, an issue width of 300 and height of 400 become
 * image(height: 400, strategy: …, width: 300) on each issue teaser.
 */
class GetMagazineDiscoverQuery(
  val teaserIssueCoverWidthSizePx: Int,
  val teaserIssueCoverHeightSizePx: Int,
  val teaserIssueCoverCropStrategy: MagazineCropAndResizeStrategy,
  val teaserArticleCoverWidthSizePx: Int,
  val teaserArticleCoverHeightSizePx: Int,
  val teaserArticleCoverCropStrategy: MagazineCropAndResizeStrategy,
) : Query<GetMagazineDiscoverQuery.Data> {
  /**
   * A fixed identifier for the operation; it does not change with the six variable values.
   */
  override fun id(): String = "6d61ebeaedc35fd90d7960a91e399b4387b1b9a4d2360c65b452e8ecf1309a9e"

  /**
   * The returned text holds every fragment definition that the query spreads, so it is complete on
   * its own.
   */
  override fun document(): String = OPERATION_DOCUMENT

  /**
   * Must match the operation name written after "query" in OPERATION_DOCUMENT.
   */
  override fun name(): String = "GetMagazineDiscover"

  /**
   * Passes this instance so the adapter can read all six properties; the document declares every
   * variable non-null, so all six must always be sent.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    GetMagazineDiscoverQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() wraps the object adapter so that parsing yields a Data instance, and through it every
   * nested class below.
   */
  override fun adapter(): Adapter<Data> = GetMagazineDiscoverQuery_ResponseAdapter.Data.obj()

  /**
   * The root is a field called "data" of the schema's Query type, and its children come from the
   * generated selections object; changing the document without changing those selections would let
   * the two trees disagree.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = de.elletec.plus.functionality.shared.core.graphql.schema.type.Query.type
  )
    .selections(GetMagazineDiscoverQuerySelections.discoverSelections)
    .build()

  /**
   * The class is not a data class, so equality is written by hand; it compares the six variables
   * in constructor order and ignores nothing.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is GetMagazineDiscoverQuery) return false
    if (teaserIssueCoverWidthSizePx != other.teaserIssueCoverWidthSizePx) return false
    if (teaserIssueCoverHeightSizePx != other.teaserIssueCoverHeightSizePx) return false
    if (teaserIssueCoverCropStrategy != other.teaserIssueCoverCropStrategy) return false
    if (teaserArticleCoverWidthSizePx != other.teaserArticleCoverWidthSizePx) return false
    if (teaserArticleCoverHeightSizePx != other.teaserArticleCoverHeightSizePx) return false
    if (teaserArticleCoverCropStrategy != other.teaserArticleCoverCropStrategy) return false
    return true
  }

  /**
   * Each step multiplies by 31 and adds the next value; with an issue width of 2 and an issue
   * height of 3, the first two steps give 31 * 2 + 3 = 65. Int overflow wraps around silently,
   * which only changes the hash value.
   */
  override fun hashCode(): Int {
    var result = teaserIssueCoverWidthSizePx
    result = 31 * result + teaserIssueCoverHeightSizePx
    result = 31 * result + teaserIssueCoverCropStrategy.hashCode()
    result = 31 * result + teaserArticleCoverWidthSizePx
    result = 31 * result + teaserArticleCoverHeightSizePx
    result = 31 * result + teaserArticleCoverCropStrategy.hashCode()
    return result
  }

  /**
   * Lists all six variables, with their values, in constructor order.
   */
  override fun toString(): String = "GetMagazineDiscoverQuery(teaserIssueCoverWidthSizePx=$teaserIssueCoverWidthSizePx, teaserIssueCoverHeightSizePx=$teaserIssueCoverHeightSizePx, teaserIssueCoverCropStrategy=$teaserIssueCoverCropStrategy, teaserArticleCoverWidthSizePx=$teaserArticleCoverWidthSizePx, teaserArticleCoverHeightSizePx=$teaserArticleCoverHeightSizePx, teaserArticleCoverCropStrategy=$teaserArticleCoverCropStrategy)"

  /**
   * Both parts are non-null, and so are the extension entries, so a reply without them cannot
   * become a Data.
   */
  data class Data(
    val magazineFeed: MagazineFeed,
    val magazineFeedExtension: List<MagazineFeedExtension>,
  ) : Query.Data

  /**
   * Either section may be null, so callers must handle a feed that has highlights but no teaser
   * rows, or the reverse.
   */
  data class MagazineFeed(
    val editorialHighlights: EditorialHighlights?,
    val teaserLists: TeaserLists?,
  )

  /**
   * The list is the aliased items field; single entries may be null even when the list itself is
   * present.
   */
  data class EditorialHighlights(
    val id: String,
    val editorialHighlightArticleItems: List<EditorialHighlightArticleItem?>,
  )

  /**
   * __typename is kept next to the fragment because the fragment is spread on MagazineArticle.
   */
  data class EditorialHighlightArticleItem(
    val __typename: String,
    val magazineArticleTeaserFragment: MagazineArticleTeaserFragment,
  )

  /**
   * feedTeaserRowItems is an alias for items, which is why the name differs from the schema field.
   */
  data class TeaserLists(
    val feedTeaserRowItems: List<FeedTeaserRowItem?>,
  )

  /**
   * Each on… property pairs with one inline fragment in the document; __typename names the
   * concrete row type, and the matching property is the one to read while the others stay null.
   */
  data class FeedTeaserRowItem(
    val __typename: String,
    val onMagazineBrandList: OnMagazineBrandList?,
    val onMagazineEditorialBrandList: OnMagazineEditorialBrandList?,
    val onMagazineLatestIssueList: OnMagazineLatestIssueList?,
    val onMagazineRandomArticleList: OnMagazineRandomArticleList?,
    val onMagazineEditorialList: OnMagazineEditorialList?,
    val onHighlightBannerV2: OnHighlightBannerV2?,
  )

  /**
   * Unlike the editorial brand list, entries here are non-null.
   */
  data class OnMagazineBrandList(
    val id: String,
    val title: String,
    val brandItems: List<BrandItem>,
  )

  data class BrandItem(
    val __typename: String,
    val magazineBrandTeaserFragment: MagazineBrandTeaserFragment,
  )

  /**
   * Uses the same brand teaser fragment as OnMagazineBrandList, but its entries may be null.
   */
  data class OnMagazineEditorialBrandList(
    val id: String,
    val title: String,
    val editorialBrandItems: List<EditorialBrandItem?>,
  )

  data class EditorialBrandItem(
    val __typename: String,
    val magazineBrandTeaserFragment: MagazineBrandTeaserFragment,
  )

  /**
   * Entries carry issue teasers, so their images use the issue size variables.
   */
  data class OnMagazineLatestIssueList(
    val id: String,
    val title: String,
    val latestIssueItems: List<LatestIssueItem>,
  )

  data class LatestIssueItem(
    val __typename: String,
    val magazineIssueTeaserFragment: MagazineIssueTeaserFragment,
  )

  /**
   * Entries carry article teasers, so their images use the article size variables.
   */
  data class OnMagazineRandomArticleList(
    val id: String,
    val title: String,
    val randomArticlesItems: List<RandomArticlesItem>,
  )

  data class RandomArticlesItem(
    val __typename: String,
    val magazineArticleTeaserFragment: MagazineArticleTeaserFragment,
  )

  /**
   * The only row that mixes kinds: each entry can be a brand or an article, and entries may be
   * null.
   */
  data class OnMagazineEditorialList(
    val id: String,
    val title: String,
    val items: List<Item?>,
  )

  /**
   * Brands here use the base brand fragment rather than the teaser fragment, and articles use the
   * teaser fragment.
   */
  data class Item(
    val __typename: String,
    val onMagazineBrand: OnMagazineBrand?,
    val onMagazineArticle: OnMagazineArticle?,
  )

  data class OnMagazineBrand(
    val __typename: String,
    val magazineBrandBaseFragment: MagazineBrandBaseFragment,
  )

  data class OnMagazineArticle(
    val __typename: String,
    val magazineArticleTeaserFragment: MagazineArticleTeaserFragment,
  )

  /**
   * The wrapped fragment is declared in the core banner package and spread in the document under
   * the lower-case name highlightBannerV2.
   */
  data class OnHighlightBannerV2(
    val __typename: String,
    val highlightBannerV2: HighlightBannerV2,
  )

  /**
   * The document asks for this list with a fixed argument of three enum values, and each of them
   * pairs with one of the three on… properties below.
   */
  data class MagazineFeedExtension(
    val __typename: String,
    val onMagazineMarcelsFavoritesList: OnMagazineMarcelsFavoritesList?,
    val onMagazineMyArticlesList: OnMagazineMyArticlesList?,
    val onMagazineMyIssuesList: OnMagazineMyIssuesList?,
  )

  data class OnMagazineMarcelsFavoritesList(
    val id: String,
    val title: String,
    val marcelsArticlesItems: List<MarcelsArticlesItem>,
  )

  data class MarcelsArticlesItem(
    val __typename: String,
    val magazineArticleTeaserFragment: MagazineArticleTeaserFragment,
  )

  data class OnMagazineMyArticlesList(
    val id: String,
    val title: String,
    val myArticlesItems: List<MyArticlesItem>,
  )

  data class MyArticlesItem(
    val __typename: String,
    val magazineArticleTeaserFragment: MagazineArticleTeaserFragment,
  )

  /**
   * Its issue teasers use the same issue size variables as the latest issue rows.
   */
  data class OnMagazineMyIssuesList(
    val id: String,
    val title: String,
    val myIssuesItems: List<MyIssuesItem>,
  )

  data class MyIssuesItem(
    val __typename: String,
    val magazineIssueTeaserFragment: MagazineIssueTeaserFragment,
  )

  /**
   * Holds the query text that document() returns.
   */
  companion object {
    // ${'$'} writes a literal dollar sign into the Kotlin string, so the server receives
    // $teaserIssueCoverWidthSizePx and the other variables unchanged; the aliases such as
    // brandItems: items are the ones that name the list properties of the classes above.
    val OPERATION_DOCUMENT: String = "query GetMagazineDiscover(${'$'}teaserIssueCoverWidthSizePx: Int!, ${'$'}teaserIssueCoverHeightSizePx: Int!, ${'$'}teaserIssueCoverCropStrategy: MagazineCropAndResizeStrategy!, ${'$'}teaserArticleCoverWidthSizePx: Int!, ${'$'}teaserArticleCoverHeightSizePx: Int!, ${'$'}teaserArticleCoverCropStrategy: MagazineCropAndResizeStrategy!) { magazineFeed { editorialHighlights { id editorialHighlightArticleItems: items { __typename ...MagazineArticleTeaserFragment } } teaserLists { feedTeaserRowItems: items { __typename ... on MagazineBrandList { id title brandItems: items { __typename ...MagazineBrandTeaserFragment } } ... on MagazineEditorialBrandList { id title editorialBrandItems: items { __typename ...MagazineBrandTeaserFragment } } ... on MagazineLatestIssueList { id title latestIssueItems: items { __typename ...MagazineIssueTeaserFragment } } ... on MagazineRandomArticleList { id title randomArticlesItems: items { __typename ...MagazineArticleTeaserFragment } } ... on MagazineEditorialList { id title items { __typename ... on MagazineBrand { __typename ...MagazineBrandBaseFragment } ... on MagazineArticle { __typename ...MagazineArticleTeaserFragment } } } ... on HighlightBannerV2 { __typename ...highlightBannerV2 } } } } magazineFeedExtension(items: [MARCELS_FAVORITES,MY_ARTICLES,MY_ISSUES]) { __typename ... on MagazineMarcelsFavoritesList { id title marcelsArticlesItems: items { __typename ...MagazineArticleTeaserFragment } } ... on MagazineMyArticlesList { id title myArticlesItems: items { __typename ...MagazineArticleTeaserFragment } } ... on MagazineMyIssuesList { id title myIssuesItems: items { __typename ...MagazineIssueTeaserFragment } } } }  fragment MagazineArticleBaseFragment on MagazineArticle { rrn title publication publicationDate preview teaserText readingTimeInMinutes publicationEndDate }  fragment MagazineArticleBrandDetailFragment on MagazineBrand { rrn name limited logoVariants { darkMode lightMode svg svgColorless } }  fragment MagazineArticleIssueDetailFragment on MagazineIssue { rrn brand { __typename ...MagazineArticleBrandDetailFragment } }  fragment MagazineArticleParentFragment on MagazineArticle { articleParent: issue { __typename ...MagazineArticleIssueDetailFragment } }  fragment MagazineArticleTeaserImageFragment on MagazineArticle { teaserImage: image(height: ${'$'}teaserArticleCoverHeightSizePx, strategy: ${'$'}teaserArticleCoverCropStrategy, width: ${'$'}teaserArticleCoverWidthSizePx) }  fragment MagazineArticleTeaserFragment on MagazineArticle { __typename ...MagazineArticleBaseFragment ...MagazineArticleParentFragment ...MagazineArticleTeaserImageFragment }  fragment MagazineBrandBaseFragment on MagazineBrand { rrn name cadence categories description favorite limited logoVariants { darkMode lightMode svg svgColorless } visuals { landscapeSuperWide landscapeWide portrait } }  fragment MagazineBrandTeaserFragment on MagazineBrand { __typename ...MagazineBrandBaseFragment }  fragment MagazineIssueBaseFragment on MagazineIssue { rrn title image description publication publicationDate publicationEndDate }  fragment MagazineIssueTeaserImageFragment on MagazineIssue { teaserImage: image(height: ${'$'}teaserIssueCoverHeightSizePx, strategy: ${'$'}teaserIssueCoverCropStrategy, width: ${'$'}teaserIssueCoverWidthSizePx) }  fragment MagazineIssueTeaserFragment on MagazineIssue { __typename ...MagazineIssueBaseFragment ...MagazineArticleIssueDetailFragment ...MagazineIssueTeaserImageFragment }  fragment bannerElement on MultiPurposeTeaser { __typename ... on Movie { id tier genres } ... on Format { id tier genres } ... on LiveEvent { id streamStart streamEnd eventCategory eventSubCategory displayStreamStart } ... on Episode { id tier } ... on Podcast { id mediaTier } ... on MagazineArticle { id } ... on MagazineBrand { id } ... on PrhAudiobook { id } ... on DeezerAudiobook { id } ... on MusicAlbum { id } ... on MusicArtist { id } ... on MusicPlaylist { id } ... on MusicRadio { id } ... on TopicWorldV2 { id path } }  fragment bannerImages on HighlightBannerImage { image imageAltText logo }  fragment highlightBannerV2 on HighlightBannerV2 { id title backgroundHexColor buttonAriaLabel description buttonText element { __typename ...bannerElement } images { __typename ...bannerImages } labels }"
  }
}

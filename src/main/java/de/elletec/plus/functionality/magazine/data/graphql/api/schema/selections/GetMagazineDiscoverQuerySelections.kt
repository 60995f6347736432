/*
 * Describes, as Apollo compiled selections, the full response tree of the magazine discover query.
 * The tree has a magazineFeed with editorial highlights and rows of teaser lists, plus a
 * magazineFeedExtension list for three extension lists. Each private list holds the fields picked
 * at one level, and the level above attaches it through selections(), so the tree is built
 * bottom-up and exposed only through discoverSelections. At each polymorphic level a __typename
 * field sits next to CompiledFragment entries, and the returned __typename is matched against each
 * fragment's possibleTypes to decide which nested fields apply.
 */
package de.elletec.plus.functionality.magazine.data.graphql.api.schema.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import de.elletec.plus.functionality.core.banner.data.graphql.api.schema.fragment.selections.highlightBannerV2Selections
import de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.selections.MagazineArticleTeaserFragmentSelections
import de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.selections.MagazineBrandBaseFragmentSelections
import de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.selections.MagazineBrandTeaserFragmentSelections
import de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.selections.MagazineIssueTeaserFragmentSelections
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLID
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLString
import de.elletec.plus.functionality.shared.core.graphql.schema.type.MagazineArticle
import de.elletec.plus.functionality.shared.core.graphql.schema.type.MagazineBrand
import de.elletec.plus.functionality.shared.core.graphql.schema.type.MagazineEditorialHighlights
import de.elletec.plus.functionality.shared.core.graphql.schema.type.MagazineFeed
import de.elletec.plus.functionality.shared.core.graphql.schema.type.MagazineFeedExtensionList
import de.elletec.plus.functionality.shared.core.graphql.schema.type.MagazineIssue
import de.elletec.plus.functionality.shared.core.graphql.schema.type.MagazineTeaser
import de.elletec.plus.functionality.shared.core.graphql.schema.type.MagazineTeaserList
import de.elletec.plus.functionality.shared.core.graphql.schema.type.MagazineTeaserListCollection

/**
 * Properties of this object initialize top to bottom, so each list must be declared after every
 * list it passes to selections(). Referencing a later one would hand the builder a value that is
 * still null during initialization.
 */
object GetMagazineDiscoverQuerySelections {
  /**
   * Selection for one editorial highlight entry. The article teaser fragment applies only when
   * __typename is MagazineArticle; any other type yields just __typename.
   */
  private val articleTeaserSelections: List<CompiledSelection> =
      listOf(
        CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
        ).build(),
        CompiledFragment.Builder(
          typeCondition = "MagazineArticle",
          possibleTypes = listOf(
            "MagazineArticle"
          )
        ).selections(MagazineArticleTeaserFragmentSelections.selections).build()
      )

  /**
   * The items field is read under the key editorialHighlightArticleItems. Its type is
   * list().notNull(), so the list itself is never null but single entries may be. The brandList,
   * latestIssueList and article list selections differ here, because their elements are also
   * notNull().
   */
  private val editorialHighlightsSelections: List<CompiledSelection> =
      listOf(
        CompiledField.Builder(
          name = "id",
          type = GraphQLID.type.notNull()
        ).build(),
        CompiledField.Builder(
          name = "items",
          type = MagazineArticle.type.list().notNull()
        ).alias("editorialHighlightArticleItems").selections(articleTeaserSelections).build()
      )

  /**
   * Per-brand selection inside a plain brand list. It has the same content as brandItemSelections
   * but is kept as a separate list, so editing one leaves the other unchanged.
   */
  private val brandTeaserSelections: List<CompiledSelection> =
      listOf(
        CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
        ).build(),
        CompiledFragment.Builder(
          typeCondition = "MagazineBrand",
          possibleTypes = listOf(
            "MagazineBrand"
          )
        ).selections(MagazineBrandTeaserFragmentSelections.selections).build()
      )

  /**
   * Fields of a MagazineBrandList row. Its items are aliased to brandItems so they do not share
   * the items key with the other row types in feedTeaserRowSelections, whose items hold issues,
   * articles or teasers. In GraphQL, fields with one response key in sibling fragments must have
   * the same shape. Both the list and each brand are non-null.
   */
  private val brandListSelections: List<CompiledSelection> =
      listOf(
        CompiledField.Builder(
          name = "id",
          type = GraphQLID.type.notNull()
        ).build(),
        CompiledField.Builder(
          name = "title",
          type = GraphQLString.type.notNull()
        ).build(),
        CompiledField.Builder(
          name = "items",
          type = MagazineBrand.type.notNull().list().notNull()
        ).alias("brandItems").selections(brandTeaserSelections).build()
      )

  /**
   * Same selections as brandTeaserSelections, used for editorial brand lists.
   */
  private val brandItemSelections: List<CompiledSelection> =
      listOf(
        CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
        ).build(),
        CompiledFragment.Builder(
          typeCondition = "MagazineBrand",
          possibleTypes = listOf(
            "MagazineBrand"
          )
        ).selections(MagazineBrandTeaserFragmentSelections.selections).build()
      )

  /**
   * Fields of a MagazineEditorialBrandList row. Unlike brandListSelections, its items list may
   * contain null entries, and they are read under editorialBrandItems.
   */
  private val editorialBrandListSelections: List<CompiledSelection> =
      listOf(
        CompiledField.Builder(
          name = "id",
          type = GraphQLID.type.notNull()
        ).build(),
        CompiledField.Builder(
          name = "title",
          type = GraphQLString.type.notNull()
        ).build(),
        CompiledField.Builder(
          name = "items",
          type = MagazineBrand.type.list().notNull()
        ).alias("editorialBrandItems").selections(brandItemSelections).build()
      )

  /**
   * Per-issue selection in the latest-issues row. The issue teaser fragment is applied only when
   * __typename is MagazineIssue.
   */
  private val issueTeaserSelections: List<CompiledSelection> =
      listOf(
        CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
        ).build(),
        CompiledFragment.Builder(
          typeCondition = "MagazineIssue",
          possibleTypes = listOf(
            "MagazineIssue"
          )
        ).selections(MagazineIssueTeaserFragmentSelections.selections).build()
      )

  /**
   * Fields of a MagazineLatestIssueList row, with a non-null list of non-null issues read under
   * latestIssueItems.
   */
  private val latestIssueListSelections: List<CompiledSelection> =
      listOf(
        CompiledField.Builder(
          name = "id",
          type = GraphQLID.type.notNull()
        ).build(),
        CompiledField.Builder(
          name = "title",
          type = GraphQLString.type.notNull()
        ).build(),
        CompiledField.Builder(
          name = "items",
          type = MagazineIssue.type.notNull().list().notNull()
        ).alias("latestIssueItems").selections(issueTeaserSelections).build()
      )

  /**
   * Per-article selection in the random-articles row, with the same content as
   * articleTeaserSelections.
   */
  private val randomArticleItemSelections: List<CompiledSelection> =
      listOf(
        CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
        ).build(),
        CompiledFragment.Builder(
          typeCondition = "MagazineArticle",
          possibleTypes = listOf(
            "MagazineArticle"
          )
        ).selections(MagazineArticleTeaserFragmentSelections.selections).build()
      )

  /**
   * Fields of a MagazineRandomArticleList row, with non-null article entries read under
   * randomArticlesItems.
   */
  private val randomArticleListSelections: List<CompiledSelection> =
      listOf(
        CompiledField.Builder(
          name = "id",
          type = GraphQLID.type.notNull()
        ).build(),
        CompiledField.Builder(
          name = "title",
          type = GraphQLString.type.notNull()
        ).build(),
        CompiledField.Builder(
          name = "items",
          type = MagazineArticle.type.notNull().list().notNull()
        ).alias("randomArticlesItems").selections(randomArticleItemSelections).build()
      )

  /**
   * Brand selection for mixed teaser items. It uses the base brand fragment instead of the brand
   * teaser fragment that the brand list rows pick, so brands here carry the base field set.
   */
  private val brandBaseItemSelections: List<CompiledSelection> =
      listOf(
        CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
        ).build(),
        CompiledFragment.Builder(
          typeCondition = "MagazineBrand",
          possibleTypes = listOf(
            "MagazineBrand"
          )
        ).selections(MagazineBrandBaseFragmentSelections.selections).build()
      )

  /**
   * Article selection for mixed teaser items, nested one level inside the MagazineArticle fragment
   * of teaserListItemSelections.
   */
  private val articleFragmentSelections: List<CompiledSelection> =
      listOf(
        CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
        ).build(),
        CompiledFragment.Builder(
          typeCondition = "MagazineArticle",
          possibleTypes = listOf(
            "MagazineArticle"
          )
        ).selections(MagazineArticleTeaserFragmentSelections.selections).build()
      )

  /**
   * Selection for one MagazineTeaser entry, which may be a brand or an article. With __typename
   * MagazineBrand only the first fragment applies, and with MagazineArticle only the second. Each
   * fragment then repeats __typename and the matching named fragment one level down.
   */
  private val teaserListItemSelections: List<CompiledSelection> =
      listOf(
        CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
        ).build(),
        CompiledFragment.Builder(
          typeCondition = "MagazineBrand",
          possibleTypes = listOf(
            "MagazineBrand"
          )
        ).selections(brandBaseItemSelections).build(),
        CompiledFragment.Builder(
          typeCondition = "MagazineArticle",
          possibleTypes = listOf(
            "MagazineArticle"
          )
        ).selections(articleFragmentSelections).build()
      )

  /**
   * Fields of a MagazineEditorialList row. Its items are the only list in feedTeaserRowSelections
   * left without an alias, so they keep the response key items, and entries may be null.
   */
  private val editorialListSelections: List<CompiledSelection> =
      listOf(
        CompiledField.Builder(
          name = "id",
          type = GraphQLID.type.notNull()
        ).build(),
        CompiledField.Builder(
          name = "title",
          type = GraphQLString.type.notNull()
        ).build(),
        CompiledField.Builder(
          name = "items",
          type = MagazineTeaser.type.list().notNull()
        ).selections(teaserListItemSelections).build()
      )

  /**
   * Banner row selection, nested inside the HighlightBannerV2 fragment of feedTeaserRowSelections.
   * It applies the shared highlight banner fragment from the banner module.
   */
  private val highlightBannerSelections: List<CompiledSelection> =
      listOf(
        CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
        ).build(),
        CompiledFragment.Builder(
          typeCondition = "HighlightBannerV2",
          possibleTypes = listOf(
            "HighlightBannerV2"
          )
        ).selections(highlightBannerV2Selections.selections).build()
      )

  /**
   * Selection for one teaser row, which can be any of six list or banner types. The returned
   * __typename picks the single fragment whose possibleTypes contains it. For example, a row typed
   * MagazineLatestIssueList yields id, title and latestIssueItems, and the other five fragments
   * add nothing. A row whose type matches none of them carries only __typename.
   */
  private val feedTeaserRowSelections: List<CompiledSelection> =
      listOf(
        CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
        ).build(),
        CompiledFragment.Builder(
          typeCondition = "MagazineBrandList",
          possibleTypes = listOf(
            "MagazineBrandList"
          )
        ).selections(brandListSelections).build(),
        CompiledFragment.Builder(
          typeCondition = "MagazineEditorialBrandList",
          possibleTypes = listOf(
            "MagazineEditorialBrandList"
          )
        ).selections(editorialBrandListSelections).build(),
        CompiledFragment.Builder(
          typeCondition = "MagazineLatestIssueList",
          possibleTypes = listOf(
            "MagazineLatestIssueList"
          )
        ).selections(latestIssueListSelections).build(),
        CompiledFragment.Builder(
          typeCondition = "MagazineRandomArticleList",
          possibleTypes = listOf(
            "MagazineRandomArticleList"
          )
        ).selections(randomArticleListSelections).build(),
        CompiledFragment.Builder(
          typeCondition = "MagazineEditorialList",
          possibleTypes = listOf(
            "MagazineEditorialList"
          )
        ).selections(editorialListSelections).build(),
        CompiledFragment.Builder(
          typeCondition = "HighlightBannerV2",
          possibleTypes = listOf(
            "HighlightBannerV2"
          )
        ).selections(highlightBannerSelections).build()
      )

  /**
   * The teaserLists collection exposes its rows through items, read under feedTeaserRowItems. The
   * list is non-null, but single rows may be null.
   */
  private val teaserListsSelections: List<CompiledSelection> =
      listOf(
        CompiledField.Builder(
          name = "items",
          type = MagazineTeaserList.type.list().notNull()
        ).alias("feedTeaserRowItems").selections(feedTeaserRowSelections).build()
      )

  /**
   * Top-level fields of magazineFeed. Both editorialHighlights and teaserLists lack notNull(), so
   * either may be null while the feed itself is present.
   */
  private val feedSelections: List<CompiledSelection> =
      listOf(
        CompiledField.Builder(
          name = "editorialHighlights",
          type = MagazineEditorialHighlights.type
        ).selections(editorialHighlightsSelections).build(),
        CompiledField.Builder(
          name = "teaserLists",
          type = MagazineTeaserListCollection.type
        ).selections(teaserListsSelections).build()
      )

  /**
   * Article selection inside the editors' favorites list, with the same content as the other
   * article teaser lists in this object.
   */
  private val favoriteArticleFragmentSelections: List<CompiledSelection> =
      listOf(
        CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
        ).build(),
        CompiledFragment.Builder(
          typeCondition = "MagazineArticle",
          possibleTypes = listOf(
            "MagazineArticle"
          )
        ).selections(MagazineArticleTeaserFragmentSelections.selections).build()
      )

  /**
   * Fields of the favorites list type from feedExtensionSelections, with non-null articles read
   * under editorsArticlesItems.
   */
  private val favoriteArticleListSelections: List<CompiledSelection> =
      listOf(
        CompiledField.Builder(
          name = "id",
          type = GraphQLID.type.notNull()
        ).build(),
        CompiledField.Builder(
          name = "title",
          type = GraphQLString.type.notNull()
        ).build(),
        CompiledField.Builder(
          name = "items",
          type = MagazineArticle.type.notNull().list().notNull()
        ).alias("editorsArticlesItems").selections(favoriteArticleFragmentSelections).build()
      )

  /**
   * Article selection inside MagazineMyArticlesList, with the same content as
   * articleTeaserSelections.
   */
  private val myArticleFragmentSelections: List<CompiledSelection> =
      listOf(
        CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
        ).build(),
        CompiledFragment.Builder(
          typeCondition = "MagazineArticle",
          possibleTypes = listOf(
            "MagazineArticle"
          )
        ).selections(MagazineArticleTeaserFragmentSelections.selections).build()
      )

  /**
   * Fields of MagazineMyArticlesList, with non-null articles read under myArticlesItems.
   */
  private val myArticleListSelections: List<CompiledSelection> =
      listOf(
        CompiledField.Builder(
          name = "id",
          type = GraphQLID.type.notNull()
        ).build(),
        CompiledField.Builder(
          name = "title",
          type = GraphQLString.type.notNull()
        ).build(),
        CompiledField.Builder(
          name = "items",
          type = MagazineArticle.type.notNull().list().notNull()
        ).alias("myArticlesItems").selections(myArticleFragmentSelections).build()
      )

  /**
   * Issue selection inside MagazineMyIssuesList, with the same content as issueTeaserSelections.
   */
  private val myIssueFragmentSelections: List<CompiledSelection> =
      listOf(
        CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
        ).build(),
        CompiledFragment.Builder(
          typeCondition = "MagazineIssue",
          possibleTypes = listOf(
            "MagazineIssue"
          )
        ).selections(MagazineIssueTeaserFragmentSelections.selections).build()
      )

  /**
   * Fields of MagazineMyIssuesList, with non-null issues read under myIssuesItems.
   */
  private val myIssueListSelections: List<CompiledSelection> =
      listOf(
        CompiledField.Builder(
          name = "id",
          type = GraphQLID.type.notNull()
        ).build(),
        CompiledField.Builder(
          name = "title",
          type = GraphQLString.type.notNull()
        ).build(),
        CompiledField.Builder(
          name = "items",
          type = MagazineIssue.type.notNull().list().notNull()
        ).alias("myIssuesItems").selections(myIssueFragmentSelections).build()
      )

  /**
   * Selection for one feed extension entry. As in feedTeaserRowSelections, __typename decides
   * which of the three list fragments applies, and the three items aliases keep their response
   * keys apart.
   */
  private val feedExtensionSelections: List<CompiledSelection> =
      listOf(
        CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
        ).build(),
        CompiledFragment.Builder(
          typeCondition = "MagazineMarcelsFavoritesList",
          possibleTypes = listOf(
            "MagazineMarcelsFavoritesList"
          )
        ).selections(favoriteArticleListSelections).build(),
        CompiledFragment.Builder(
          typeCondition = "MagazineMyArticlesList",
          possibleTypes = listOf(
            "MagazineMyArticlesList"
          )
        ).selections(myArticleListSelections).build(),
        CompiledFragment.Builder(
          typeCondition = "MagazineMyIssuesList",
          possibleTypes = listOf(
            "MagazineMyIssuesList"
          )
        ).selections(myIssueListSelections).build()
      )

  /**
   * Root of the query and the only public member. magazineFeed is non-null, and
   * magazineFeedExtension is a non-null list of non-null entries. Its items argument is a literal
   * list of three values rather than a CompiledVariable, so these selections always describe a
   * request for the same three extension lists. Adding a list means editing both this argument and
   * feedExtensionSelections.
   */
  public val discoverSelections: List<CompiledField> =
      listOf(
        CompiledField.Builder(
          name = "magazineFeed",
          type = MagazineFeed.type.notNull()
        ).selections(feedSelections).build(),
        CompiledField.Builder(
          name = "magazineFeedExtension",
          type = MagazineFeedExtensionList.type.notNull().list().notNull()
        )
          .arguments( listOf(
          CompiledArgument.Builder(
            name = "items", value = listOf(
              "EDITORS_FAVORITES",
              "MY_ARTICLES",
              "MY_ISSUES"
            )
          )
        .build() ) )
          .selections(feedExtensionSelections).build()
      )
}

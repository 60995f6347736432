/*
 * Describes the article body: a content field holding a non-null list of non-null content items.
 * The list may be empty, but neither the list nor any item may be null. For each item, __typename
 * is selected. Three inline fragments on MagazineArticleContent, all with the same sixteen
 * possible types, then spread the selections of ContentFragmentSelections,
 * RecursiveContentFragmentSelections and MagazineRecipeContentFragmentSelections, so their fields
 * merge on each item.
 */
package de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLString
import de.elletec.plus.functionality.shared.core.graphql.schema.type.MagazineArticleContent

public object MagazineArticleDataFragmentSelections {
  /**
   * Every fragment here lists all sixteen types, so all three apply to any item. Within
   * ContentFragmentSelections only nine of those types get extra fields. For example, a
   * MagazineArticleRecipeTips item gets only __typename and type from that part.
   */
  private val __fragments: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "MagazineArticleContent",
      possibleTypes =
          listOf("MagazineArticleBox", "MagazineArticleByline", "MagazineArticleCallout", "MagazineArticleHeadline", "MagazineArticleImage", "MagazineArticleList", "MagazineArticleListItem", "MagazineArticleParagraph", "MagazineArticlePullQuote", "MagazineArticleRecipe", "MagazineArticleRecipeIngredient", "MagazineArticleRecipeIngredientList", "MagazineArticleRecipeStep", "MagazineArticleRecipeStepList", "MagazineArticleRecipeTips", "MagazineArticleSubhead")
    ).selections(ContentFragmentSelections.selections).build(),
    CompiledFragment.Builder(
      typeCondition = "MagazineArticleContent",
      possibleTypes =
          listOf("MagazineArticleBox", "MagazineArticleByline", "MagazineArticleCallout", "MagazineArticleHeadline", "MagazineArticleImage", "MagazineArticleList", "MagazineArticleListItem", "MagazineArticleParagraph", "MagazineArticlePullQuote", "MagazineArticleRecipe", "MagazineArticleRecipeIngredient", "MagazineArticleRecipeIngredientList", "MagazineArticleRecipeStep", "MagazineArticleRecipeStepList", "MagazineArticleRecipeTips", "MagazineArticleSubhead")
    ).selections(RecursiveContentFragmentSelections.selections).build(),
    CompiledFragment.Builder(
      typeCondition = "MagazineArticleContent",
      possibleTypes =
          listOf("MagazineArticleBox", "MagazineArticleByline", "MagazineArticleCallout", "MagazineArticleHeadline", "MagazineArticleImage", "MagazineArticleList", "MagazineArticleListItem", "MagazineArticleParagraph", "MagazineArticlePullQuote", "MagazineArticleRecipe", "MagazineArticleRecipeIngredient", "MagazineArticleRecipeIngredientList", "MagazineArticleRecipeStep", "MagazineArticleRecipeStepList", "MagazineArticleRecipeTips", "MagazineArticleSubhead")
    ).selections(MagazineRecipeContentFragmentSelections.selections).build()
  )

  /**
   * This must follow __fragments, since it reads that list during initialization.
   */
  private val __selections: List<CompiledField> = listOf(
    CompiledField.Builder(
      name = "content",
      type = MagazineArticleContent.type.notNull().list().notNull()
    ).selections(__fragments).build()
  )

  public val selections: List<CompiledField>
    get() = __selections
}

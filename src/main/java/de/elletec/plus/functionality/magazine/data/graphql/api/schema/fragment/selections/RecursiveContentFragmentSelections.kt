/*
 * Describes, as Apollo compiled selections, the response shape of a content node: its __typename
 * and type, plus the children of box, list and recipe nodes. The public selections list is the
 * entry point. The private lists above it build the children branches bottom-up, reading each
 * child through ContentFragmentSelections, and recipe children also through
 * MagazineRecipeContentFragmentSelections. Only one level of children is selected here; anything
 * deeper depends on what those other fragments select. The private values must stay declared above
 * the values that use them, because object properties initialize in textual order and a forward
 * reference would read null.
 */
package de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLString
import de.elletec.plus.functionality.shared.core.graphql.schema.type.MagazineArticleContent
import de.elletec.plus.functionality.shared.core.graphql.schema.type.MagazineArticleContentType

object RecursiveContentFragmentSelections {
  /**
   * Child selections for box nodes. __typename lets the parser decide which fragments apply, and
   * the MagazineArticleContent fragment lists all 16 concrete content types, so it matches every
   * child; a child whose __typename is MagazineArticleParagraph, for example, gets the
   * ContentFragmentSelections fields.
   */
  private val __contentSelections = listOf(
    CompiledField.Builder(
        name = "__typename",
        type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
        typeCondition = "MagazineArticleContent",
        possibleTypes = listOf("MagazineArticleBox", "MagazineArticleByline", "MagazineArticleCallout", "MagazineArticleHeadline", "MagazineArticleImage", "MagazineArticleList", "MagazineArticleListItem", "MagazineArticleParagraph", "MagazineArticlePullQuote", "MagazineArticleRecipe", "MagazineArticleRecipeIngredient", "MagazineArticleRecipeIngredientList", "MagazineArticleRecipeStep", "MagazineArticleRecipeStepList", "MagazineArticleRecipeTips", "MagazineArticleSubhead")
    ).selections(ContentFragmentSelections.selections).build()
  )

  private val __childrenBoxSelections = listOf(
    CompiledField.Builder(
        name = "children",
        type = MagazineArticleContent.type.notNull().list().notNull()
    ).selections(__contentSelections).build()
  )

  /**
   * Same selections as the box child list, kept as a separate value for list children.
   */
  private val __contentChildSelections = listOf(
    CompiledField.Builder(
        name = "__typename",
        type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
        typeCondition = "MagazineArticleContent",
        possibleTypes = listOf("MagazineArticleBox", "MagazineArticleByline", "MagazineArticleCallout", "MagazineArticleHeadline", "MagazineArticleImage", "MagazineArticleList", "MagazineArticleListItem", "MagazineArticleParagraph", "MagazineArticlePullQuote", "MagazineArticleRecipe", "MagazineArticleRecipeIngredient", "MagazineArticleRecipeIngredientList", "MagazineArticleRecipeStep", "MagazineArticleRecipeStepList", "MagazineArticleRecipeTips", "MagazineArticleSubhead")
    ).selections(ContentFragmentSelections.selections).build()
  )

  private val __childrenListSelections = listOf(
    CompiledField.Builder(
        name = "children",
        type = MagazineArticleContent.type.notNull().list().notNull()
    ).selections(__contentChildSelections).build()
  )

  /**
   * Recipe children carry two fragments with the same condition and possible types; both apply to
   * each child, so its fields are the union of the recipe content fields and the general content
   * fields.
   */
  private val __recipeChildSelections = listOf(
    CompiledField.Builder(
        name = "__typename",
        type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
        typeCondition = "MagazineArticleContent",
        possibleTypes = listOf("MagazineArticleBox", "MagazineArticleByline", "MagazineArticleCallout", "MagazineArticleHeadline", "MagazineArticleImage", "MagazineArticleList", "MagazineArticleListItem", "MagazineArticleParagraph", "MagazineArticlePullQuote", "MagazineArticleRecipe", "MagazineArticleRecipeIngredient", "MagazineArticleRecipeIngredientList", "MagazineArticleRecipeStep", "MagazineArticleRecipeStepList", "MagazineArticleRecipeTips", "MagazineArticleSubhead")
    ).selections(MagazineRecipeContentFragmentSelections.selections).build(),
    CompiledFragment.Builder(
        typeCondition = "MagazineArticleContent",
        possibleTypes = listOf("MagazineArticleBox", "MagazineArticleByline", "MagazineArticleCallout", "MagazineArticleHeadline", "MagazineArticleImage", "MagazineArticleList", "MagazineArticleListItem", "MagazineArticleParagraph", "MagazineArticlePullQuote", "MagazineArticleRecipe", "MagazineArticleRecipeIngredient", "MagazineArticleRecipeIngredientList", "MagazineArticleRecipeStep", "MagazineArticleRecipeStepList", "MagazineArticleRecipeTips", "MagazineArticleSubhead")
    ).selections(ContentFragmentSelections.selections).build()
  )

  /**
   * children is a non-null list of non-null items: an empty list is valid, but a null list or a
   * null entry breaks the declared type.
   */
  private val __childrenRecipeSelections = listOf(
    CompiledField.Builder(
        name = "children",
        type = MagazineArticleContent.type.notNull().list().notNull()
    ).selections(__recipeChildSelections).build()
  )

  /**
   * The Box, List and Recipe fragments each have a single possible type, so only the branch whose
   * type equals the node's __typename contributes children; a paragraph node, for example, yields
   * only __typename and type.
   */
  val selections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
        name = "__typename",
        type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
        name = "type",
        type = MagazineArticleContentType.type.notNull()
    ).build(),
    CompiledFragment.Builder(
        typeCondition = "MagazineArticleBox",
        possibleTypes = listOf("MagazineArticleBox")
    ).selections(__childrenBoxSelections).build(),
    CompiledFragment.Builder(
        typeCondition = "MagazineArticleList",
        possibleTypes = listOf("MagazineArticleList")
    ).selections(__childrenListSelections).build(),
    CompiledFragment.Builder(
        typeCondition = "MagazineArticleRecipe",
        possibleTypes = listOf("MagazineArticleRecipe")
    ).selections(__childrenRecipeSelections).build()
  )
}

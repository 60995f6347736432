/*
 * Describes what a recipe content block reads: __typename and type on every
 * MagazineArticleContent, plus the block's children, but only when the concrete type is an
 * ingredient list or a step list. Each child is read as __typename plus ContentFragmentSelections.
 * The lists are declared from the innermost outward, because each one is used by a later one
 * during the object's top-down initialisation.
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

/**
 * Fields of fragment MagazineRecipeContentFragment on MagazineArticleContent.
 */
public object MagazineRecipeContentFragmentSelections {
  /**
   * Selections for an ingredient list's children: __typename, then ContentFragmentSelections under
   * a MagazineArticleContent condition.
   */
  private val __children: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "MagazineArticleContent",
      possibleTypes = listOf("MagazineArticleContent")
    ).selections(ContentFragmentSelections.selections).build()
  )

  /**
   * Holds the same content as __children but is a separate list, used for a step list's children;
   * editing one list does not change the other.
   */
  private val __children1: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "MagazineArticleContent",
      possibleTypes = listOf("MagazineArticleContent")
    ).selections(ContentFragmentSelections.selections).build()
  )

  /**
   * Applies only when the content is a MagazineArticleRecipeIngredientList. children is a non-null
   * list of non-null items, so a block with no children comes back as an empty list, not null.
   */
  private val __onMagazineArticleRecipeIngredientList: List<CompiledField> = listOf(
    CompiledField.Builder(
      name = "children",
      type = MagazineArticleContent.type.notNull().list().notNull()
    ).selections(__children).build()
  )

  /**
   * The step-list counterpart of the ingredient-list selection, with the same field name and type.
   */
  private val __onMagazineArticleRecipeStepList: List<CompiledField> = listOf(
    CompiledField.Builder(
      name = "children",
      type = MagazineArticleContent.type.notNull().list().notNull()
    ).selections(__children1).build()
  )

  /**
   * __typename decides which inline fragment applies; for any other content type, only __typename
   * and the MagazineArticleContentType enum field type are read.
   */
  private val __selections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "type",
      type = MagazineArticleContentType.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "MagazineArticleRecipeIngredientList",
      possibleTypes = listOf("MagazineArticleRecipeIngredientList")
    ).selections(__onMagazineArticleRecipeIngredientList).build(),
    CompiledFragment.Builder(
      typeCondition = "MagazineArticleRecipeStepList",
      possibleTypes = listOf("MagazineArticleRecipeStepList")
    ).selections(__onMagazineArticleRecipeStepList).build()
  )

  public val selections: List<CompiledSelection>
    get() = __selections
}

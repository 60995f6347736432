/*
 * Describes the fields read for one item of article content as a tree of Apollo compiled
 * selections. Every item yields __typename and type. One inline fragment per concrete content type
 * then adds that type's own fields, and a fragment applies only when the item's __typename is in
 * its possibleTypes. Each private list is the child selection set of one of those fragments, and
 * the public selections list ties them together. The lists are built once, when the object is
 * first touched, and are shared by every reader.
 */
package de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLString
import de.elletec.plus.functionality.shared.core.graphql.schema.type.MagazineArticleContentType

public object ContentFragmentSelections {
  /**
   * Byline, callout, headline, paragraph, subhead, recipe ingredient and recipe step each select
   * only a non-null text. These seven lists are alike but kept apart, one per fragment.
   */
  private val __byline: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "text",
      type = GraphQLString.type.notNull()
    ).build()
  )

  private val __callout: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "text",
      type = GraphQLString.type.notNull()
    ).build()
  )

  private val __headline: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "text",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * Only url is non-null; credit and caption are plain String, so an image item may come back with
   * either or both of them null.
   */
  private val __image: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "url",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "credit",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "caption",
      type = GraphQLString.type
    ).build()
  )

  private val __paragraph: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "text",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * A pull quote carries a non-null text and an optional credit that may be null.
   */
  private val __pullQuote: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "credit",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "text",
      type = GraphQLString.type.notNull()
    ).build()
  )

  private val __subhead: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "text",
      type = GraphQLString.type.notNull()
    ).build()
  )

  private val __recipeIngredient: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "text",
      type = GraphQLString.type.notNull()
    ).build()
  )

  private val __recipeStep: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "text",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * This must stay below the private lists. Kotlin runs property initializers in declaration
   * order, so moving this eager val above them would pass lists that are not yet set into the
   * builders. __typename is selected so the concrete type is known when the fragments are matched.
   * An item whose type has no fragment here, such as MagazineArticleBox, gets only __typename and
   * type.
   */
  public val selections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "type",
      type = MagazineArticleContentType.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "MagazineArticleByline",
      possibleTypes = listOf("MagazineArticleByline")
    ).selections(__byline).build(),
    CompiledFragment.Builder(
      typeCondition = "MagazineArticleCallout",
      possibleTypes = listOf("MagazineArticleCallout")
    ).selections(__callout).build(),
    CompiledFragment.Builder(
      typeCondition = "MagazineArticleHeadline",
      possibleTypes = listOf("MagazineArticleHeadline")
    ).selections(__headline).build(),
    CompiledFragment.Builder(
      typeCondition = "MagazineArticleImage",
      possibleTypes = listOf("MagazineArticleImage")
    ).selections(__image).build(),
    CompiledFragment.Builder(
      typeCondition = "MagazineArticleParagraph",
      possibleTypes = listOf("MagazineArticleParagraph")
    ).selections(__paragraph).build(),
    CompiledFragment.Builder(
      typeCondition = "MagazineArticlePullQuote",
      possibleTypes = listOf("MagazineArticlePullQuote")
    ).selections(__pullQuote).build(),
    CompiledFragment.Builder(
      typeCondition = "MagazineArticleSubhead",
      possibleTypes = listOf("MagazineArticleSubhead")
    ).selections(__subhead).build(),
    CompiledFragment.Builder(
      typeCondition = "MagazineArticleRecipeIngredient",
      possibleTypes = listOf("MagazineArticleRecipeIngredient")
    ).selections(__recipeIngredient).build(),
    CompiledFragment.Builder(
      typeCondition = "MagazineArticleRecipeStep",
      possibleTypes = listOf("MagazineArticleRecipeStep")
    ).selections(__recipeStep).build()
  )
}

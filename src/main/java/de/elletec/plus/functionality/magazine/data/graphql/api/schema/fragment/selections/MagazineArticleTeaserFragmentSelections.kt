/*
 * Builds an article teaser by fetching __typename and then spreading three fragments on
 * MagazineArticle: the base summary fields, the aliased articleParent issue and the aliased
 * teaserImage. All three apply only when the returned type is MagazineArticle, and their fields
 * merge into one object.
 */
package de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.selections

import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLString

public object MagazineArticleTeaserFragmentSelections {
  /**
   * Each spread reads another object's selections, so first access here also initializes those
   * three objects.
   */
  private val __selections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "MagazineArticle",
      possibleTypes = listOf("MagazineArticle")
    ).selections(MagazineArticleBaseFragmentSelections.selections).build(),
    CompiledFragment.Builder(
      typeCondition = "MagazineArticle",
      possibleTypes = listOf("MagazineArticle")
    ).selections(MagazineArticleParentFragmentSelections.selections).build(),
    CompiledFragment.Builder(
      typeCondition = "MagazineArticle",
      possibleTypes = listOf("MagazineArticle")
    ).selections(MagazineArticleTeaserImageFragmentSelections.selections).build()
  )

  public val selections: List<CompiledSelection>
    get() = __selections
}

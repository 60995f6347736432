/*
 * Combines three issue fragments into the teaser: the base scalar fields,
 * MagazineArticleIssueDetailFragment's fields and the sized teaser image. All three sit under a
 * MagazineIssue type condition, after __typename.
 */
package de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLString

/**
 * Fields of fragment MagazineIssueTeaserFragment on MagazineIssue.
 */
public object MagazineIssueTeaserFragmentSelections {
  /**
   * The teaser image fragment uses variables, and GraphQL requires an operation to define every
   * variable it uses. Any operation that includes this teaser must therefore declare
   * teaserIssueCoverHeightSizePx, teaserIssueCoverCropStrategy and teaserIssueCoverWidthSizePx.
   */
  private val __selections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "MagazineIssue",
      possibleTypes = listOf("MagazineIssue")
    ).selections(MagazineIssueBaseFragmentSelections.selections).build(),
    CompiledFragment.Builder(
      typeCondition = "MagazineIssue",
      possibleTypes = listOf("MagazineIssue")
    ).selections(MagazineArticleIssueDetailFragmentSelections.selections).build(),
    CompiledFragment.Builder(
      typeCondition = "MagazineIssue",
      possibleTypes = listOf("MagazineIssue")
    ).selections(MagazineIssueTeaserImageFragmentSelections.selections).build()
  )

  public val selections: List<CompiledSelection>
    get() = __selections
}

/*
 * Selects the same issue field as MagazineArticleIssuesFragmentSelections, but under the alias
 * articleParent. When the type is MagazineIssue, it fills that field with the issue rrn and brand
 * from MagazineArticleIssueDetailFragmentSelections.
 */
package de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLString
import de.elletec.plus.functionality.shared.core.graphql.schema.type.MagazineIssue

public object MagazineArticleParentFragmentSelections {
  private val __articleParent: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "MagazineIssue",
      possibleTypes = listOf("MagazineIssue")
    ).selections(MagazineArticleIssueDetailFragmentSelections.selections).build()
  )

  /**
   * The alias makes the result arrive under articleParent rather than issue, so readers of this
   * fragment must look up that key.
   */
  private val __selections: List<CompiledField> = listOf(
    CompiledField.Builder(
      name = "issue",
      type = MagazineIssue.type.notNull()
    ).alias("articleParent").selections(__articleParent).build()
  )

  public val selections: List<CompiledField>
    get() = __selections
}

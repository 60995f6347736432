/*
 * Selects the article's non-null issue under its own name and, for a MagazineIssue result, spreads
 * MagazineIssueArticlesFragmentSelections into it after __typename. Unlike
 * MagazineArticleParentFragmentSelections it adds no alias, so the response key stays issue.
 */
package de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLString
import de.elletec.plus.functionality.shared.core.graphql.schema.type.MagazineIssue

public object MagazineArticleIssuesFragmentSelections {
  private val __issue: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "MagazineIssue",
      possibleTypes = listOf("MagazineIssue")
    ).selections(MagazineIssueArticlesFragmentSelections.selections).build()
  )

  /**
   * This is placed after __issue because its initializer reads that list.
   */
  private val __selections: List<CompiledField> = listOf(
    CompiledField.Builder(
      name = "issue",
      type = MagazineIssue.type.notNull()
    ).selections(__issue).build()
  )

  public val selections: List<CompiledField>
    get() = __selections
}

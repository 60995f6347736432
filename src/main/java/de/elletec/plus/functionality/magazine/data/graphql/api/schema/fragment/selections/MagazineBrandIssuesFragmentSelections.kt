/*
 * Describes the selection of MagazineBrandIssuesFragment on a MagazineBrand: the issues collection
 * under the alias brandIssues, whose items, aliased brandIssueItems, each take __typename plus
 * four MagazineIssue fragments defined in other selection objects. Lists are built innermost
 * first, since each outer list reads the one above it during initialization.
 */
package de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLString
import de.elletec.plus.functionality.shared.core.graphql.schema.type.MagazineIssue
import de.elletec.plus.functionality.shared.core.graphql.schema.type.MagazineIssueCollection

/**
 * Fields of fragment MagazineBrandIssuesFragment on MagazineBrand.
 */
public object MagazineBrandIssuesFragmentSelections {
  /**
   * All four fragments share the MagazineIssue type condition, so every item gets the merged
   * fields of all four, with __typename first.
   */
  private val __brandIssueItems: List<CompiledSelection> = listOf(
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
    ).selections(MagazineIssueParentFragmentSelections.selections).build(),
    CompiledFragment.Builder(
      typeCondition = "MagazineIssue",
      possibleTypes = listOf("MagazineIssue")
    ).selections(MagazineIssueImageFragmentSelections.selections).build(),
    CompiledFragment.Builder(
      typeCondition = "MagazineIssue",
      possibleTypes = listOf("MagazineIssue")
    ).selections(MagazineArticleIssueDetailFragmentSelections.selections).build()
  )

  /**
   * items is a required list of required issues, returned under the response key brandIssueItems
   * rather than items.
   */
  private val __brandIssues: List<CompiledField> = listOf(
    CompiledField.Builder(
      name = "items",
      type = MagazineIssue.type.notNull().list().notNull()
    ).alias("brandIssueItems").selections(__brandIssueItems).build()
  )

  /**
   * The required issues collection is returned under the key brandIssues.
   */
  private val __selections: List<CompiledField> = listOf(
    CompiledField.Builder(
      name = "issues",
      type = MagazineIssueCollection.type.notNull()
    ).alias("brandIssues").selections(__brandIssues).build()
  )

  /**
   * The only public view of this selection tree.
   */
  public val selections: List<CompiledField>
    get() = __selections
}

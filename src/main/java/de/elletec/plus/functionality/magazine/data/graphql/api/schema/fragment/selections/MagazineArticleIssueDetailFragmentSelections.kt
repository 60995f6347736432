/*
 * Describes an issue by its rrn and its non-null brand. The brand's child selections fetch
 * __typename and then spread MagazineArticleBrandDetailFragmentSelections under a MagazineBrand
 * fragment, so the brand fields apply when the returned type is MagazineBrand.
 */
package de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLID
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLString
import de.elletec.plus.functionality.shared.core.graphql.schema.type.MagazineBrand

public object MagazineArticleIssueDetailFragmentSelections {
  /**
   * Reading MagazineArticleBrandDetailFragmentSelections.selections here initializes that object
   * first, if it has not been touched yet.
   */
  private val __brand: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "MagazineBrand",
      possibleTypes = listOf("MagazineBrand")
    ).selections(MagazineArticleBrandDetailFragmentSelections.selections).build()
  )

  private val __selections: List<CompiledField> = listOf(
    CompiledField.Builder(
      name = "rrn",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "brand",
      type = MagazineBrand.type.notNull()
    ).selections(__brand).build()
  )

  public val selections: List<CompiledField>
    get() = __selections
}

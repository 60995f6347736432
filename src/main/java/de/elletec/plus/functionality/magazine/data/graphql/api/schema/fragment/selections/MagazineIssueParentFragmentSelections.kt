/*
 * Reaches from a MagazineIssue to its brand. The fragment's only field is the non-null brand
 * object, and the brand's selections reuse MagazineBrandBaseFragmentSelections behind a
 * MagazineBrand type condition.
 */
package de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLString
import de.elletec.plus.functionality.shared.core.graphql.schema.type.MagazineBrand

/**
 * Fields of fragment MagazineIssueParentFragment on MagazineIssue.
 */
public object MagazineIssueParentFragmentSelections {
  /**
   * The brand's __typename is read so that its concrete type can be matched against the
   * MagazineBrand condition. __brand must be declared above __selections, because __selections
   * uses it.
   */
  private val __brand: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "MagazineBrand",
      possibleTypes = listOf("MagazineBrand")
    ).selections(MagazineBrandBaseFragmentSelections.selections).build()
  )

  private val __selections: List<CompiledField> = listOf(
    CompiledField.Builder(
      name = "brand",
      type = MagazineBrand.type.notNull()
    ).selections(__brand).build()
  )

  public val selections: List<CompiledField>
    get() = __selections
}

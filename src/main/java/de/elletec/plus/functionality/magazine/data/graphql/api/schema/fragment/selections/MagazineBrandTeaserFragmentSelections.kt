/*
 * Describes, as Apollo compiled selections, what MagazineBrandTeaserFragment reads from a
 * MagazineBrand: the __typename field and, under a MagazineBrand type condition, every selection
 * of MagazineBrandBaseFragmentSelections. The list is built once, when the object first
 * initialises.
 */
package de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLString

/**
 * Fields of fragment MagazineBrandTeaserFragment on MagazineBrand.
 */
public object MagazineBrandTeaserFragmentSelections {
  /**
   * __typename is selected so the response names the object's concrete type, which is matched
   * against the fragment's type condition.
   */
  private val __selections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "MagazineBrand",
      possibleTypes = listOf("MagazineBrand")
    ).selections(MagazineBrandBaseFragmentSelections.selections).build()
  )

  public val selections: List<CompiledSelection>
    get() = __selections
}

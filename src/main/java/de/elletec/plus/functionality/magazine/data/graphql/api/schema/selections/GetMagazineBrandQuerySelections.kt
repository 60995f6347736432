/*
 * Describes the response of looking up one magazine brand by its rrn variable: the non-null
 * magazineBrand field is read through three MagazineBrand fragments (base, issues and brand
 * detail), whose fields merge into one object.
 */
package de.elletec.plus.functionality.magazine.data.graphql.api.schema.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.selections.MagazineArticleBrandDetailFragmentSelections
import de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.selections.MagazineBrandBaseFragmentSelections
import de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.selections.MagazineBrandIssuesFragmentSelections
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLString
import de.elletec.plus.functionality.shared.core.graphql.schema.type.MagazineBrand

object GetMagazineBrandQuerySelections {
  /**
   * All three fragments share the same single possible type, so each applies when __typename is
   * MagazineBrand; the brand list uses only the base fragment, so a single brand brings the issues
   * and detail fields as well.
   */
  private val __fragmentSelections = listOf(
    CompiledField.Builder(
        name = "__typename",
        type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
        typeCondition = "MagazineBrand",
        possibleTypes = listOf("MagazineBrand")
    ).selections(MagazineBrandBaseFragmentSelections.selections).build(),
    CompiledFragment.Builder(
        typeCondition = "MagazineBrand",
        possibleTypes = listOf("MagazineBrand")
    ).selections(MagazineBrandIssuesFragmentSelections.selections).build(),
    CompiledFragment.Builder(
        typeCondition = "MagazineBrand",
        possibleTypes = listOf("MagazineBrand")
    ).selections(MagazineArticleBrandDetailFragmentSelections.selections).build()
  )

  /**
   * rrn is passed through from the operation variable of that name, so the operation must declare
   * it.
   */
  private val __brandSelections = listOf(
    CompiledField.Builder(
        name = "magazineBrand",
        type = MagazineBrand.type.notNull()
    ).arguments(listOf(
        CompiledArgument.Builder("rrn", CompiledVariable("rrn")).build()
    ))
    .selections(__fragmentSelections)
    .build()
  )

  val selections: List<CompiledSelection> = __brandSelections
}

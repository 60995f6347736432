/*
 * Describes the response of listing magazine brands: the magazineBrands collection holds an items
 * list, and each item is read through the MagazineBrandBaseFragmentSelections fragment.
 */
package de.elletec.plus.functionality.magazine.data.graphql.api.schema.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.selections.MagazineBrandBaseFragmentSelections
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLString
import de.elletec.plus.functionality.shared.core.graphql.schema.type.MagazineBrand
import de.elletec.plus.functionality.shared.core.graphql.schema.type.MagazineBrandCollection

object GetMagazineBrandListQuerySelections {
  private val __fragmentSelections = listOf(
    CompiledField.Builder(
        name = "__typename",
        type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
        typeCondition = "MagazineBrand",
        possibleTypes = listOf("MagazineBrand")
    ).selections(MagazineBrandBaseFragmentSelections.selections).build()
  )

  /**
   * The alias makes the list arrive under the key brandListItems rather than items, so the parsed
   * data must be read by the alias; the list and its entries are non-null, and an empty list is
   * valid.
   */
  private val __brandItemsSelections = listOf(
    CompiledField.Builder(
        name = "items",
        type = MagazineBrand.type.notNull().list().notNull()
    ).alias("brandListItems").selections(__fragmentSelections).build()
  )

  /**
   * The field takes no arguments, so every call requests the same collection.
   */
  private val __brandListSelections = listOf(
    CompiledField.Builder(
        name = "magazineBrands",
        type = MagazineBrandCollection.type.notNull()
    ).selections(__brandItemsSelections).build()
  )

  val selections: List<CompiledSelection> = __brandListSelections
}

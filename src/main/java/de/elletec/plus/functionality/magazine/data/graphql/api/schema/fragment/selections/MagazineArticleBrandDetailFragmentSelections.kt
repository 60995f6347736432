/*
 * Describes the brand fields read for an issue: id, name, limited flag and the logoVariants
 * object. Because logoVariants is itself an object field, its sub-fields are listed in
 * __logoVariants and attached as its child selections.
 */
package de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.notNull
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLBoolean
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLID
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLString
import de.elletec.plus.functionality.shared.core.graphql.schema.type.MagazineImageVariant

public object MagazineArticleBrandDetailFragmentSelections {
  /**
   * All four variants are declared non-null, so each must be present whenever logoVariants is
   * returned.
   */
  private val __logoVariants: List<CompiledField> = listOf(
    CompiledField.Builder(
      name = "darkMode",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "lightMode",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "svg",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "svgColorless",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * This is declared after __logoVariants because initializers run top to bottom and this list
   * reads it.
   */
  private val __selections: List<CompiledField> = listOf(
    CompiledField.Builder(
      name = "rrn",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "limited",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "logoVariants",
      type = MagazineImageVariant.type.notNull()
    ).selections(__logoVariants).build()
  )

  public val selections: List<CompiledField>
    get() = __selections
}

/*
 * Describes, as Apollo CompiledField trees, the fields that MagazineBrandBaseFragment selects on a
 * MagazineBrand. The top list holds scalar fields plus two object fields, logoVariants and
 * visuals. Their sub-selections are declared first, because object properties initialize top-down
 * and the top list reads them while it is built. Fields marked notNull are required in the
 * response; the rest may be null.
 */
package de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLBoolean
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLID
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLString
import de.elletec.plus.functionality.shared.core.graphql.schema.type.MagazineImageVariant
import de.elletec.plus.functionality.shared.core.graphql.schema.type.MagazineVisuals

/**
 * Fields of fragment MagazineBrandBaseFragment on MagazineBrand.
 */
public object MagazineBrandBaseFragmentSelections {
  /**
   * All four logo forms are declared non-null, as is logoVariants itself in the top list.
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
   * Each crop is nullable, and visuals itself is nullable too, unlike logoVariants.
   */
  private val __visuals: List<CompiledField> = listOf(
    CompiledField.Builder(
      name = "landscapeSuperWide",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "landscapeWide",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "portrait",
      type = GraphQLString.type
    ).build()
  )

  /**
   * categories is a non-null list of non-null strings, so neither the list nor any entry may be
   * null; favorite is the only nullable flag, beside the required limited.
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
      name = "cadence",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "categories",
      type = GraphQLString.type.notNull().list().notNull()
    ).build(),
    CompiledField.Builder(
      name = "description",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "favorite",
      type = GraphQLBoolean.type
    ).build(),
    CompiledField.Builder(
      name = "limited",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "logoVariants",
      type = MagazineImageVariant.type.notNull()
    ).selections(__logoVariants).build(),
    CompiledField.Builder(
      name = "visuals",
      type = MagazineVisuals.type
    ).selections(__visuals).build()
  )

  /**
   * A getter over the private list, returning the same list on every read.
   */
  public val selections: List<CompiledField>
    get() = __selections
}

/*
 * Lists the fields read for a magazine brand result: identifier, name, category strings, a limited
 * flag, logo variants for dark and light themes, and an optional visuals object with a portrait
 * image. The two private lists are nested as sub-selections of the public magazineBrandFields,
 * which Apollo walks when mapping a response object to these fields.
 */
package de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLBoolean
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLID
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLString
import de.elletec.plus.functionality.shared.core.graphql.schema.type.MagazineImageVariant
import de.elletec.plus.functionality.shared.core.graphql.schema.type.MagazineVisuals
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

public object SearchMagazineBrandFieldsSelections {
  private val logoVariantThemeFields: List<CompiledField> = listOf(
    CompiledField.Builder(
      name = "darkMode",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "lightMode",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * Both visuals and its portrait field are nullable, so a brand may lack the object, or have it
   * without an image.
   */
  private val visualsFields: List<CompiledField> = listOf(
    CompiledField.Builder(
      name = "portrait",
      type = GraphQLString.type
    ).build()
  )

  /**
   * categories is [String!]!: neither the list nor its entries are ever null, though the list may
   * be empty.
   */
  public val magazineBrandFields: List<CompiledField> = listOf(
    CompiledField.Builder(
      name = "rrn",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "categories",
      type = GraphQLString.type.notNull().list().notNull()
    ).build(),
    CompiledField.Builder(
      name = "limited",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "logoVariants",
      type = MagazineImageVariant.type.notNull()
    ).selections(logoVariantThemeFields)
    .build(),
    CompiledField.Builder(
      name = "visuals",
      type = MagazineVisuals.type
    ).selections(visualsFields)
    .build()
  )
}

/*
 * Lists the fields read for a magazine brand teaser: identifier, name, category strings, a limited
 * flag, logo variants in dark and light mode, and an optional portrait visual. The theme list and
 * the portrait list are defined before brandSelections, which embeds both. This order is required
 * because the companion initializes its properties in sequence. None of the fields carry an alias,
 * so each response key equals its field name.
 */
package de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLBoolean
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLID
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLString
import de.elletec.plus.functionality.shared.core.graphql.schema.type.MagazineImageVariant
import de.elletec.plus.functionality.shared.core.graphql.schema.type.MagazineVisuals

class TeaserMagazineBrandSelections private constructor() {
  companion object {
    val instance: TeaserMagazineBrandSelections = TeaserMagazineBrandSelections()

    /**
     * Both modes are declared non-null, so each logo variant yields a dark string and a light
     * string.
     */
    private val themeSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "darkMode", 
          type = GraphQLString.type.notNull()
        )
        .build(),
      CompiledField.Builder(
          name = "lightMode", 
          type = GraphQLString.type.notNull()
        )
        .build()
    )

    /**
     * visuals is nullable and portrait inside it is a nullable string, so a missing portrait can
     * show up at either level.
     */
    private val portraitSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "portrait", 
          type = GraphQLString.type
        )
        .build()
    )

     /**
      * categories is [String!]!, meaning neither the list nor any of its entries is null, though
      * the list can still be empty. logoVariants is required, while visuals may be null.
      */
     val brandSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "rrn", 
          type = GraphQLID.type.notNull()
        )
        .build(),
      CompiledField.Builder(
          name = "name", 
          type = GraphQLString.type.notNull()
        )
        .build(),
      CompiledField.Builder(
          name = "categories", 
          type = GraphQLString.type.notNull().list().notNull()
        )
        .build(),
      CompiledField.Builder(
          name = "limited", 
          type = GraphQLBoolean.type.notNull()
        )
        .build(),
      CompiledField.Builder(
          name = "logoVariants", 
          type = MagazineImageVariant.type.notNull()
        )
        .selections(themeSelections)
        .build(),
      CompiledField.Builder(
          name = "visuals", 
          type = MagazineVisuals.type
        )
        .selections(portraitSelections)
        .build()
    )
  }

  /**
   * Returns the companion's brandSelections list.
   */
  val brandSelections: List<CompiledSelection>
    get() = TeaserMagazineBrandSelections.brandSelections
}

/*
 * Describes as compiled selections which fields the HeroExternal fragment requests and their
 * GraphQL types; notNull marks the fields that the response adapter unwraps with !!.
 */
package de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection

import de.elletec.plus.functionality.shared.core.graphql.schema.type.ExternalImages
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLID
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLString
import com.apollographql.apollo3.api.notNull

internal object HeroExternalSelections {
  /**
   * Sub-selection for the images object, where only logoUrl is nullable, matching the optional
   * logoUrl in HeroImages.
   */
  private val heroImageFields: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "portraitUrl",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "landscapeUrl",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "logoUrl",
      type = GraphQLString.type
    ).build()
  )

  /**
   * Order and nullability mirror RESPONSE_NAMES in the response adapter: id, title and url are
   * non-null, while subtitle and description are optional. id is typed as a GraphQL ID but read
   * with a string adapter.
   */
  val heroExternalFields: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "subtitle",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "description",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "url",
      type = GraphQLString.type.notNull()
    ).build(),
    // The "images" field is aliased to "heroImages" in the response
    CompiledField.Builder(
      name = "images",
      type = ExternalImages.type.notNull()
    )
    .alias("heroImages")
    .selections(heroImageFields)
    .build()
  )
}

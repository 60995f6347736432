/*
 * Selects three string fields for a banner image: image is required, while imageAltText and logo
 * may be null. Both highlight banner selection objects nest this list inside their
 * HighlightBannerImage fragment.
 */
package de.elletec.plus.functionality.core.banner.data.graphql.api.schema.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.notNull
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLString

internal object bannerImagesSelections {
  private val imageFields = listOf(
    CompiledField.Builder(
      name = "image",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "imageAltText",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "logo",
      type = GraphQLString.type
    ).build()
  )

  /**
   * The getter returns the same imageFields list on every access.
   */
  val selections: List<CompiledField>
    get() = imageFields
}

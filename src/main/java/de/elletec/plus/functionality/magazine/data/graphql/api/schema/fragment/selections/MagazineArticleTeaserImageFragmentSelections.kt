/*
 * Selects the article image under the alias teaserImage, passing height, strategy and width as
 * variables rather than literals. Any operation using this must declare and supply
 * teaserArticleCoverHeightSizePx, teaserArticleCoverCropStrategy and
 * teaserArticleCoverWidthSizePx. The result is a String that may be null.
 */
package de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLString

public object MagazineArticleTeaserImageFragmentSelections {
  /**
   * The argument values are only variable references, so they are resolved from the operation's
   * variables when the request is made.
   */
  private val __selections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "image",
      type = GraphQLString.type
    ).alias("teaserImage").arguments(
      listOf(
        CompiledArgument.Builder(
          name = "height",
          value = CompiledVariable("teaserArticleCoverHeightSizePx")
        ).build(),
        CompiledArgument.Builder(
          name = "strategy",
          value = CompiledVariable("teaserArticleCoverCropStrategy")
        ).build(),
        CompiledArgument.Builder(
          name = "width",
          value = CompiledVariable("teaserArticleCoverWidthSizePx")
        ).build()
      )
    ).build()
  )

  public val selections: List<CompiledSelection>
    get() = __selections
}

/*
 * Requests the issue's image sized for teasers: the image field is aliased teaserImage and gets
 * height, strategy and width arguments from operation variables rather than fixed values.
 */
package de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLString

/**
 * Fields of fragment MagazineIssueTeaserImageFragment on MagazineIssue.
 */
public object MagazineIssueTeaserImageFragmentSelections {
  /**
   * Because the values come from variables, each query picks them at run time. The alias keeps
   * this sized image apart from an unsized image field selected on the same issue; GraphQL would
   * reject two such fields under one response key because their arguments differ.
   */
  private val __selections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "image",
      type = GraphQLString.type.notNull()
    ).alias("teaserImage").arguments(
      listOf(
        CompiledArgument.Builder(
          name = "height",
          value = CompiledVariable("teaserIssueCoverHeightSizePx")
        ).build(),
        CompiledArgument.Builder(
          name = "strategy",
          value = CompiledVariable("teaserIssueCoverCropStrategy")
        ).build(),
        CompiledArgument.Builder(
          name = "width",
          value = CompiledVariable("teaserIssueCoverWidthSizePx")
        ).build()
      )
    ).build()
  )

  public val selections: List<CompiledSelection>
    get() = __selections
}

/*
 * Selects the article's image field under the alias articleImage, with no arguments, so the value
 * arrives under that key and may be null.
 */
package de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLString

public object MagazineArticleImageFragmentSelections {
  private val __selections: List<CompiledField> = listOf(
    CompiledField.Builder(
      name = "image",
      type = GraphQLString.type
    ).alias("articleImage").build()
  )

  public val selections: List<CompiledField>
    get() = __selections
}

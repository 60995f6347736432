/*
 * Selects the issue's image under the alias issueImageNullable, so the response holds its value
 * under that key, apart from any unaliased image field.
 */
package de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.notNull
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLString

/**
 * Fields of fragment MagazineIssueImageFragment on MagazineIssue.
 */
public object MagazineIssueImageFragmentSelections {
  private val __selections: List<CompiledField> = listOf(
    CompiledField.Builder(
      name = "image",
      type = GraphQLString.type.notNull()
    ).alias("issueImageNullable").build()
  )

  public val selections: List<CompiledField>
    get() = __selections
}

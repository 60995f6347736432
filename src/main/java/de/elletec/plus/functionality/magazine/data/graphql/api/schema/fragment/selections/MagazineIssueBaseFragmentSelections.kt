/*
 * Lists, as Apollo compiled fields, the scalar fields that MagazineIssueBaseFragment reads from a
 * MagazineIssue; the teaser fragment's selections include this list.
 */
package de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.notNull
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLID
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLString

/**
 * Fields of fragment MagazineIssueBaseFragment on MagazineIssue.
 */
public object MagazineIssueBaseFragmentSelections {
  /**
   * Only description and publicationEndDate lack notNull, so only those two may be null in a
   * response. rrn is an ID; every other field is a string, and the publication dates stay strings
   * here rather than being parsed.
   */
  private val __selections: List<CompiledField> = listOf(
    CompiledField.Builder(
      name = "rrn",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "image",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "description",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "publication",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "publicationDate",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "publicationEndDate",
      type = GraphQLString.type
    ).build()
  )

  public val selections: List<CompiledField>
    get() = __selections
}

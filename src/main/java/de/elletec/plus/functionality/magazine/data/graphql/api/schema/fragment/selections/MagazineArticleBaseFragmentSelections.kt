/*
 * Lists the scalar fields every article summary carries: its rrn id, title, publication, dates,
 * preview flag, teaser text and reading time. Six of the eight fields are non-null; only
 * teaserText and publicationEndDate may come back null.
 */
package de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.notNull
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLBoolean
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLID
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLInt
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLString

public object MagazineArticleBaseFragmentSelections {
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
      name = "publication",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "publicationDate",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "preview",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "teaserText",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "readingTimeInMinutes",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "publicationEndDate",
      type = GraphQLString.type
    ).build()
  )

  /**
   * Every call returns the same list built when the object was initialized, so callers share it
   * rather than getting a copy.
   */
  public val selections: List<CompiledField>
    get() = __selections
}

/*
 * Lists the fields read for a magazine issue result, with the issue image sized through three
 * request variables and a nested brand that yields only its name. brandFields is declared first so
 * that it already holds its list when magazineIssueFields is initialised.
 */
package de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledVariable
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLBoolean
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLID
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLString
import de.elletec.plus.functionality.shared.core.graphql.schema.type.MagazineBrand
import com.apollographql.apollo3.api.notNull

public object SearchMagazineIssueFieldsSelections {
  private val brandFields: List<CompiledField> = listOf(
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * image is aliased, so its value sits under magazineIssueImage in the response. Its height,
   * strategy and width come from the imageSizeMagazineGeneral* variables, while the article image
   * uses imageSizeMagazineArticle*, so the enclosing operation must declare whichever set it uses.
   * Unlike the article image, this one is non-null. Every field here is non-null except
   * publicationEndDate.
   */
  public val magazineIssueFields: List<CompiledField> = listOf(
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
    ).alias("magazineIssueImage")
    .arguments(listOf(
      CompiledArgument.Builder(
        name = "height",
        value = CompiledVariable("imageSizeMagazineGeneralHeight")
      ).build(),
      CompiledArgument.Builder(
        name = "strategy",
        value = CompiledVariable("imageSizeMagazineGeneralStrategy")
      ).build(),
      CompiledArgument.Builder(
        name = "width",
        value = CompiledVariable("imageSizeMagazineGeneralWidth")
      ).build()
    ))
    .build(),
    CompiledField.Builder(
      name = "publicationDate",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "publicationEndDate",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "special",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "brand",
      type = MagazineBrand.type.notNull()
    ).selections(brandFields)
    .build()
  )
}

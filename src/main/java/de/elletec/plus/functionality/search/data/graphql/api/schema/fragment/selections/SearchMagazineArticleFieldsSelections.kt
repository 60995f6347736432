/*
 * Describes the fields read for a magazine article result: identifiers, title, reading time,
 * preview flag, an aliased description, an image sized through three request variables, and a
 * nested path from issue to brand to logo variants. The lists are built bottom-up:
 * themeVariantFields feeds brandFields, brandFields feeds issueFields, and issueFields feeds the
 * public magazineArticleFields. Apollo walks such lists to learn which response keys, aliases and
 * arguments belong to each object, for example when its normalized cache stores or reads a result.
 */
package de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledVariable
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLBoolean
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLID
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLInt
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLString
import de.elletec.plus.functionality.shared.core.graphql.schema.type.MagazineBrand
import de.elletec.plus.functionality.shared.core.graphql.schema.type.MagazineImageVariant
import de.elletec.plus.functionality.shared.core.graphql.schema.type.MagazineIssue
import com.apollographql.apollo3.api.notNull

public object SearchMagazineArticleFieldsSelections {
  /**
   * Declared first because object properties initialise top to bottom. A list placed below the one
   * that nests it would not yet be set when it is passed to selections().
   */
  private val themeVariantFields: List<CompiledField> = listOf(
    CompiledField.Builder(
      name = "darkMode",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "lightMode",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * The brand selection in SearchMagazineIssueFieldsSelections asks only for name; this one also
   * reads the dark and light logo variants.
   */
  private val brandFields: List<CompiledField> = listOf(
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "logoVariants",
      type = MagazineImageVariant.type.notNull()
    ).selections(themeVariantFields)
    .build()
  )

  private val issueFields: List<CompiledField> = listOf(
    CompiledField.Builder(
      name = "brand",
      type = MagazineBrand.type.notNull()
    ).selections(brandFields)
    .build()
  )

  /**
   * description and image are aliased, so their values arrive under magazineArticleDescription and
   * magazineArticleImage. image passes height, strategy and width from the
   * imageSizeMagazineArticle* variables, so the enclosing operation must declare all three. image,
   * description and publicationEndDate are the only nullable fields here.
   */
  public val magazineArticleFields: List<CompiledField> = listOf(
    CompiledField.Builder(
      name = "rrn",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "description",
      type = GraphQLString.type
    ).alias("magazineArticleDescription").build(),
    CompiledField.Builder(
      name = "publicationEndDate",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "readingTimeInMinutes",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "preview",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "image",
      type = GraphQLString.type
    ).alias("magazineArticleImage")
    .arguments(listOf(
      CompiledArgument.Builder(
        name = "height",
        value = CompiledVariable("imageSizeMagazineArticleHeight")
      ).build(),
      CompiledArgument.Builder(
        name = "strategy",
        value = CompiledVariable("imageSizeMagazineArticleStrategy")
      ).build(),
      CompiledArgument.Builder(
        name = "width",
        value = CompiledVariable("imageSizeMagazineArticleWidth")
      ).build()
    ))
    .build(),
    CompiledField.Builder(
      name = "issue",
      type = MagazineIssue.type.notNull()
    ).selections(issueFields)
    .build()
  )
}

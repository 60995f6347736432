/*
 * Describes the selection set of a magazine article teaser: identifiers, text fields, reading
 * time, a preview flag, a sized image and the issue the article belongs to. The nesting runs from
 * the issue to its brand, then to the brand's name and logo variants, then to dark and light mode
 * strings. Each inner list is declared above the list that embeds it, because companion properties
 * are initialized top to bottom. The image size comes from three operation variables, so any
 * operation using this selection has to supply them.
 */
package de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLBoolean
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLID
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLInt
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLString
import de.elletec.plus.functionality.shared.core.graphql.schema.type.MagazineBrand
import de.elletec.plus.functionality.shared.core.graphql.schema.type.MagazineImageVariant
import de.elletec.plus.functionality.shared.core.graphql.schema.type.MagazineIssue

class TeaserMagazineArticleSelections private constructor() {
  companion object {
    val instance: TeaserMagazineArticleSelections = TeaserMagazineArticleSelections()

    /**
     * Both theme strings are non-null in the schema, so a logo variant always carries a dark and a
     * light value.
     */
    private val themeSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "darkMode", 
          type = GraphQLString.type.notNull()
        )
        .build(),
      CompiledField.Builder(
          name = "lightMode", 
          type = GraphQLString.type.notNull()
        )
        .build()
    )

    /**
     * From the brand, only its name and its logo variants are read.
     */
    private val logoSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "name", 
          type = GraphQLString.type.notNull()
        )
        .build(),
      CompiledField.Builder(
          name = "logoVariants", 
          type = MagazineImageVariant.type.notNull()
        )
        .selections(themeSelections)
        .build()
    )

    /**
     * From the issue, only its brand is selected; none of the issue's own scalar fields are read
     * for an article teaser.
     */
    private val brandSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "brand", 
          type = MagazineBrand.type.notNull()
        )
        .selections(logoSelections)
        .build()
    )

     /**
      * description and image come back under magazineArticleDescription and magazineArticleImage.
      * image takes height, strategy and width from the variables imageSizeMagazineArticleHeight,
      * imageSizeMagazineArticleStrategy and imageSizeMagazineArticleWidth, which are resolved per
      * request. A distinct response key lets this image sit in a merged selection set beside image
      * selections that use other arguments, which GraphQL forbids under a shared key. description,
      * publicationEndDate and image are nullable; every other field here is non-null.
      */
     val articleSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "rrn", 
          type = GraphQLID.type.notNull()
        )
        .build(),
      CompiledField.Builder(
          name = "title", 
          type = GraphQLString.type.notNull()
        )
        .build(),
      CompiledField.Builder(
          name = "description", 
          type = GraphQLString.type
        )
        .alias("magazineArticleDescription")
        .build(),
      CompiledField.Builder(
          name = "publicationEndDate", 
          type = GraphQLString.type
        )
        .build(),
      CompiledField.Builder(
          name = "readingTimeInMinutes", 
          type = GraphQLInt.type.notNull()
        )
        .build(),
      CompiledField.Builder(
          name = "preview", 
          type = GraphQLBoolean.type.notNull()
        )
        .build(),
      CompiledField.Builder(
          name = "image", 
          type = GraphQLString.type
        )
        .alias("magazineArticleImage")
        .arguments(listOf(
          CompiledArgument.Builder(
            name = "height", 
            value = CompiledVariable("imageSizeMagazineArticleHeight")
          )
          .build(),
          CompiledArgument.Builder(
            name = "strategy", 
            value = CompiledVariable("imageSizeMagazineArticleStrategy")
          )
          .build(),
          CompiledArgument.Builder(
            name = "width", 
            value = CompiledVariable("imageSizeMagazineArticleWidth")
          )
          .build()
        ))
        .build(),
      CompiledField.Builder(
          name = "issue", 
          type = MagazineIssue.type.notNull()
        )
        .selections(brandSelections)
        .build()
    )
  }

  /**
   * Instance accessor that returns the same list object as the companion property.
   */
  val articleSelections: List<CompiledSelection>
    get() = TeaserMagazineArticleSelections.articleSelections
}

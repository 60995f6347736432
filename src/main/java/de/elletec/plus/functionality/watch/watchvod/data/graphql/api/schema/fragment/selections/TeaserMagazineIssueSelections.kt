/*
 * Describes the fields of a magazine issue teaser: identifiers, title, a sized cover image,
 * publication dates, a special flag and the brand name. The brand-name list is built first and
 * nested under brand, because companion properties are initialized in declaration order. Unlike
 * the article teaser's image, this image is declared non-null.
 */
package de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLBoolean
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLID
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLString
import de.elletec.plus.functionality.shared.core.graphql.schema.type.MagazineBrand

class TeaserMagazineIssueSelections private constructor() {
  companion object {
    val instance: TeaserMagazineIssueSelections = TeaserMagazineIssueSelections()

    /**
     * Only the brand's name is read from the issue's brand.
     */
    private val brandNameSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "name", 
          type = GraphQLString.type.notNull()
        )
        .build()
    )

     /**
      * image comes back under magazineIssueImage and is sized by the variables
      * imageSizeMagazineIssueHeight, imageSizeMagazineIssueStrategy and
      * imageSizeMagazineIssueWidth. An operation using this selection must declare those
      * variables; they are separate from the article image variables, so issue and article images
      * can differ in size. publicationEndDate is the only nullable field here, while
      * publicationDate is required.
      */
     val issueSelections: List<CompiledSelection> = listOf(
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
          name = "image", 
          type = GraphQLString.type.notNull()
        )
        .alias("magazineIssueImage")
        .arguments(listOf(
          CompiledArgument.Builder(
            name = "height", 
            value = CompiledVariable("imageSizeMagazineIssueHeight")
          )
          .build(),
          CompiledArgument.Builder(
            name = "strategy", 
            value = CompiledVariable("imageSizeMagazineIssueStrategy")
          )
          .build(),
          CompiledArgument.Builder(
            name = "width", 
            value = CompiledVariable("imageSizeMagazineIssueWidth")
          )
          .build()
        ))
        .build(),
      CompiledField.Builder(
          name = "publicationDate", 
          type = GraphQLString.type.notNull()
        )
        .build(),
      CompiledField.Builder(
          name = "publicationEndDate", 
          type = GraphQLString.type
        )
        .build(),
      CompiledField.Builder(
          name = "special", 
          type = GraphQLBoolean.type.notNull()
        )
        .build(),
      CompiledField.Builder(
          name = "brand", 
          type = MagazineBrand.type.notNull()
        )
        .selections(brandNameSelections)
        .build()
    )
  }

  /**
   * Forwards to the companion's issueSelections list.
   */
  val issueSelections: List<CompiledSelection>
    get() = TeaserMagazineIssueSelections.issueSelections
}

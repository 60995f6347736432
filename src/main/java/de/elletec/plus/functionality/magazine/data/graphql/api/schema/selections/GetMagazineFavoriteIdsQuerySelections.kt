/*
 * Describes, as Apollo compiled selections, the response tree of the magazine favorites query: one
 * magazineFavorites collection holding pagination info and a list of favorite assets that are
 * either articles or issues. Every field is spelled out here instead of reusing named fragment
 * selections, so articles and issues each carry their own issue and brand sub-shapes. The lists
 * are built bottom-up and only favoritesSelections is public. The field arguments come from the
 * operation's filter and magazinePaging variables.
 */
package de.elletec.plus.functionality.magazine.data.graphql.api.schema.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLBoolean
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLID
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLInt
import de.elletec.plus.functionality.shared.core.graphql.schema.type.GraphQLString
import de.elletec.plus.functionality.shared.core.graphql.schema.type.MagazineAsset
import de.elletec.plus.functionality.shared.core.graphql.schema.type.MagazineBrand
import de.elletec.plus.functionality.shared.core.graphql.schema.type.MagazineFavoriteCollection
import de.elletec.plus.functionality.shared.core.graphql.schema.type.MagazineImageVariant
import de.elletec.plus.functionality.shared.core.graphql.schema.type.MagazineIssue
import de.elletec.plus.functionality.shared.core.graphql.schema.type.MagazinePaginationInfo

/**
 * Object properties initialize in declaration order, so a list must stay below every list it
 * nests.
 */
object GetMagazineFavoriteIdsQuerySelections {
  /**
   * Pagination fields of the favorites collection. limit, offset and totalCount are all non-null
   * ints.
   */
  private val paginationInfoSelections: List<CompiledSelection> =
      listOf(
        CompiledField.Builder(
          name = "limit",
          type = GraphQLInt.type.notNull()
        ).build(),
        CompiledField.Builder(
          name = "offset",
          type = GraphQLInt.type.notNull()
        ).build(),
        CompiledField.Builder(
          name = "totalCount",
          type = GraphQLInt.type.notNull()
        ).build()
      )

  /**
   * Logo variants for the brand reached through an article's issue: darkMode and lightMode. The
   * issue fragment's brand uses logoVariantDetailSelections instead, which has default in place of
   * lightMode.
   */
  private val logoVariantSelections: List<CompiledSelection> =
      listOf(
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
   * Brand of an article's issue. It includes description, which brandFieldSelections leaves out,
   * and its categories are a non-null list of non-null strings.
   */
  private val brandSelections: List<CompiledSelection> =
      listOf(
        CompiledField.Builder(
          name = "logoVariants",
          type = MagazineImageVariant.type.notNull()
        ).selections(logoVariantSelections).build(),
        CompiledField.Builder(
          name = "rrn",
          type = GraphQLID.type.notNull()
        ).build(),
        CompiledField.Builder(
          name = "name",
          type = GraphQLString.type.notNull()
        ).build(),
        CompiledField.Builder(
          name = "description",
          type = GraphQLString.type.notNull()
        ).build(),
        CompiledField.Builder(
          name = "categories",
          type = GraphQLString.type.notNull().list().notNull()
        ).build()
      )

  /**
   * Issue attached to a favorite article. It is a narrower field set than issueFragmentSelections,
   * with no id, path, dates or favorite flag.
   */
  private val issueSelections: List<CompiledSelection> =
      listOf(
        CompiledField.Builder(
          name = "brand",
          type = MagazineBrand.type.notNull()
        ).selections(brandSelections).build(),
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
          name = "publication",
          type = GraphQLString.type.notNull()
        ).build()
      )

  /**
   * Fields of a favorite that is a MagazineArticle. The image field is aliased to imageUrl, so it
   * does not share the image key with issueFragmentSelections, where image is non-null while here
   * it is nullable. Sibling fragments may only share a key when the field shapes match. favorite,
   * description, publicationEndDate and teaserText may be null.
   */
  private val articleFragmentSelections: List<CompiledSelection> =
      listOf(
        CompiledField.Builder(
          name = "rrn",
          type = GraphQLID.type.notNull()
        ).build(),
        CompiledField.Builder(
          name = "favorite",
          type = GraphQLBoolean.type
        ).build(),
        CompiledField.Builder(
          name = "description",
          type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
          name = "image",
          type = GraphQLString.type
        ).alias("imageUrl").build(),
        CompiledField.Builder(
          name = "preview",
          type = GraphQLBoolean.type.notNull()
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
        ).build(),
        CompiledField.Builder(
          name = "teaserText",
          type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
          name = "title",
          type = GraphQLString.type.notNull()
        ).build(),
        CompiledField.Builder(
          name = "issue",
          type = MagazineIssue.type.notNull()
        ).selections(issueSelections).build()
      )

  /**
   * Logo variants for the brand of a favorite issue: darkMode and default.
   */
  private val logoVariantDetailSelections: List<CompiledSelection> =
      listOf(
        CompiledField.Builder(
          name = "darkMode",
          type = GraphQLString.type.notNull()
        ).build(),
        CompiledField.Builder(
          name = "default",
          type = GraphQLString.type.notNull()
        ).build()
      )

  /**
   * Brand of a favorite issue, without description.
   */
  private val brandFieldSelections: List<CompiledSelection> =
      listOf(
        CompiledField.Builder(
          name = "logoVariants",
          type = MagazineImageVariant.type.notNull()
        ).selections(logoVariantDetailSelections).build(),
        CompiledField.Builder(
          name = "rrn",
          type = GraphQLID.type.notNull()
        ).build(),
        CompiledField.Builder(
          name = "name",
          type = GraphQLString.type.notNull()
        ).build(),
        CompiledField.Builder(
          name = "categories",
          type = GraphQLString.type.notNull().list().notNull()
        ).build()
      )

  /**
   * Fields of a favorite that is a MagazineIssue. Like the article fragment, it selects rrn again
   * although favoriteItemSelections already does. All land under the same rrn key with the same
   * non-null ID type, so they merge into one value.
   */
  private val issueFragmentSelections: List<CompiledSelection> =
      listOf(
        CompiledField.Builder(
          name = "favorite",
          type = GraphQLBoolean.type
        ).build(),
        CompiledField.Builder(
          name = "id",
          type = GraphQLID.type.notNull()
        ).build(),
        CompiledField.Builder(
          name = "path",
          type = GraphQLString.type.notNull()
        ).build(),
        CompiledField.Builder(
          name = "rrn",
          type = GraphQLID.type.notNull()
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
          name = "publicationDate",
          type = GraphQLString.type.notNull()
        ).build(),
        CompiledField.Builder(
          name = "publicationEndDate",
          type = GraphQLString.type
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
          name = "brand",
          type = MagazineBrand.type.notNull()
        ).selections(brandFieldSelections).build()
      )

  /**
   * Selection for one favorite asset. __typename and rrn are asked for at this level, so every
   * item carries them even when neither fragment matches. __typename MagazineArticle applies only
   * the article fragment, and MagazineIssue applies only the issue fragment.
   */
  private val favoriteItemSelections: List<CompiledSelection> =
      listOf(
        CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
        ).build(),
        CompiledField.Builder(
          name = "rrn",
          type = GraphQLID.type.notNull()
        ).build(),
        CompiledFragment.Builder(
          typeCondition = "MagazineArticle",
          possibleTypes = listOf(
            "MagazineArticle"
          )
        ).selections(articleFragmentSelections).build(),
        CompiledFragment.Builder(
          typeCondition = "MagazineIssue",
          possibleTypes = listOf(
            "MagazineIssue"
          )
        ).selections(issueFragmentSelections).build()
      )

  /**
   * The items list is non-null but may hold null entries, and is read under the key
   * magazineFavoritesItems.
   */
  private val magazineFavoritesListSelections: List<CompiledSelection> =
      listOf(
        CompiledField.Builder(
          name = "paginationInfo",
          type = MagazinePaginationInfo.type.notNull()
        ).selections(paginationInfoSelections).build(),
        CompiledField.Builder(
          name = "items",
          type = MagazineAsset.type.list().notNull()
        ).alias("magazineFavoritesItems").selections(favoriteItemSelections).build()
      )

  /**
   * Root field and only public member. Both arguments are CompiledVariable references, resolved
   * from the operation's filter and magazinePaging variables when the query runs. Different
   * variable values therefore request different pages or filters of the same collection.
   */
  public val favoritesSelections: List<CompiledField> =
      listOf(
        CompiledField.Builder(
          name = "magazineFavorites",
          type = MagazineFavoriteCollection.type.notNull()
        )
          .arguments( listOf(
          CompiledArgument.Builder(
            name = "filter", value = CompiledVariable("filter")
            ).build(),
          CompiledArgument.Builder(
            name = "magazinePaging", value = CompiledVariable("magazinePaging")
            ).build()
        ) )
          .selections(magazineFavoritesListSelections).build()
      )
}

package de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment

import com.apollographql.apollo3.api.Fragment
import de.elletec.plus.functionality.shared.core.graphql.schema.type.MagazineArticleContentType

/**
 * Data for one piece of article content, shaped by Apollo from a GraphQL fragment with one inline
 * fragment per content kind. An onMagazineArticleX field is non-null only when __typename names
 * that GraphQL type, so at most one is set. All nine can be null for any other __typename. Callers
 * should branch on whichever field is non-null rather than assume one is present.
 */
data class ContentFragment(
  val __typename: String,
  val type: MagazineArticleContentType,
  val onMagazineArticleByline: OnMagazineArticleByline?,
  val onMagazineArticleCallout: OnMagazineArticleCallout?,
  val onMagazineArticleHeadline: OnMagazineArticleHeadline?,
  val onMagazineArticleImage: OnMagazineArticleImage?,
  val onMagazineArticleParagraph: OnMagazineArticleParagraph?,
  val onMagazineArticlePullQuote: OnMagazineArticlePullQuote?,
  val onMagazineArticleSubhead: OnMagazineArticleSubhead?,
  val onMagazineArticleRecipeIngredient: OnMagazineArticleRecipeIngredient?,
  val onMagazineArticleRecipeStep: OnMagazineArticleRecipeStep?,
) : Fragment.Data {
  /**
   * A byline for the Magazine article.
   */
  data class OnMagazineArticleByline(
    val text: String,
  )

  /**
   * A "text" callout for the Magazine article.
   */
  data class OnMagazineArticleCallout(
    val text: String,
  )

  /**
   * A headline paragraph for the Magazine article.
   */
  data class OnMagazineArticleHeadline(
    val text: String,
  )

  /**
   * An image for the Magazine article.
   */
  data class OnMagazineArticleImage(
    /**
     * The URL of the image.
     */
    val url: String,
    /**
     * The image credit text.
     */
    val credit: String?,
    /**
     * The image caption text.
     */
    val caption: String?,
  )

  /**
   * A paragraph of plain text.
   */
  data class OnMagazineArticleParagraph(
    /**
     * The text content for the Magazine article's paragraph.
     */
    val text: String,
  )

  /**
   * A "Pull quote" from the article.
   */
  data class OnMagazineArticlePullQuote(
    /**
     * This is the "byline" for the "pull quote".
     */
    val credit: String?,
    /**
     * The "Pull quote"'s content.
     */
    val text: String,
  )

  /**
   * A line of text in a recipe's ingredients section.
   */
  data class OnMagazineArticleRecipeIngredient(
    val text: String,
  )

  /**
   * A line of text in a recipe's steps section.
   */
  data class OnMagazineArticleRecipeStep(
    val text: String,
  )

  /**
   * A subhead paragraph for the Magazine article.
   */
  data class OnMagazineArticleSubhead(
    val text: String,
  )
}

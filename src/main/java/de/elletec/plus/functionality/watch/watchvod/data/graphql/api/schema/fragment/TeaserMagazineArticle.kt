/*
 * Holds the typed result of a magazine article teaser: required fields are non-null, three strings
 * may be null, and issue nests down to brand logo variants.
 */
package de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment

import com.apollographql.apollo3.api.Fragment

data class TeaserMagazineArticle(
  val rrn: String,
  val title: String,
  val magazineArticleDescription: String?,
  val publicationEndDate: String?,
  val readingTimeInMinutes: Int,
  val preview: Boolean,
  val magazineArticleImage: String?,
  val issue: Issue,
) : Fragment.Data {
  data class Issue(
    val brand: Brand,
  )

  data class Brand(
    val name: String,
    val logoVariants: LogoVariants,
  )

  data class LogoVariants(
    val darkMode: String,
    val lightMode: String,
  )
}

/*
 * Holds one magazine article from search. Its id, title, reading time, preview flag and issue
 * brand are required, while description, end date and image may be null; the brand carries dark
 * and light logo variants.
 */
package de.elletec.plus.functionality.search.data.graphql.api.schema.fragment

import com.apollographql.apollo3.api.Fragment

/**
 * fragment SearchMagazineArticleFields on MagazineArticle (see SearchMagazineArticleFieldsSelections).
 */
data class SearchMagazineArticleFields(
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

/*
 * Carries a magazine article's fragment data, where only articleImage may be null. Issue holds a
 * title and a Brand, which pairs the __typename string with a ForYouMagazineBrandFragment value.
 */
package de.elletec.plus.functionality.core.foryoufeed.data.graphql.api.schema.fragment

import com.apollographql.apollo3.api.Fragment

data class ForYouMagazineArticleFields(
  val id: String,
  val title: String,
  val path: String,
  val publication: String,
  val publicationDate: String,
  val readingTimeInMinutes: Int,
  val articleImage: String?,
  val preview: Boolean,
  val issue: Issue,
) : Fragment.Data {
  data class Issue(
    val title: String,
    val brand: Brand,
  )
  data class Brand(
    val __typename: String,
    val forYouMagazineBrandFragment: ForYouMagazineBrandFragment,
  )
}

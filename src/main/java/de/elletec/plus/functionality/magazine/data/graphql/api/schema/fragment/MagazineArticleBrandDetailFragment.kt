/*
 * Immutable brand record from a GraphQL fragment, with a nested LogoVariants holding four required
 * logo strings.
 */
package de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment

import com.apollographql.apollo3.api.Fragment

data class MagazineArticleBrandDetailFragment(
  val rrn: String,
  val name: String,
  val limited: Boolean,
  val logoVariants: LogoVariants,
) : Fragment.Data {
  data class LogoVariants(
    val darkMode: String,
    val lightMode: String,
    val svg: String,
    val svgColorless: String,
  )
}

/*
 * Holds a magazine brand teaser as a GraphQL fragment result: identifiers, categories, a limited
 * flag, two logo variants and optional portrait visuals.
 */
package de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment

import com.apollographql.apollo3.api.Fragment

data class TeaserMagazineBrand(
  val rrn: String,
  val name: String,
  val categories: List<String>,
  val limited: Boolean,
  val logoVariants: LogoVariants,
  val visuals: Visuals?,
) : Fragment.Data {
  data class LogoVariants(
    val darkMode: String,
    val lightMode: String,
  )

  data class Visuals(
    val portrait: String?,
  )
}

/*
 * Holds one magazine brand from the GraphQL fragment; only visuals and its portrait may be null,
 * and every other field is required.
 */
package de.elletec.plus.functionality.search.data.graphql.api.schema.fragment

import com.apollographql.apollo3.api.Fragment

data class SearchMagazineBrandFields(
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

/*
 * Holds a magazine brand as read from a GraphQL response, with nested logo variants and optional
 * visuals; only the nullable properties may be absent or null in that response.
 */
package de.elletec.plus.functionality.magazine.data.graphql.api.schema.fragment

import com.apollographql.apollo3.api.Fragment

data class MagazineBrandBaseFragment(
  val rrn: String,
  val name: String,
  val cadence: String,
  val categories: List<String>,
  val description: String,
  val favorite: Boolean?,
  val limited: Boolean,
  val logoVariants: LogoVariants,
  val visuals: Visuals?,
) : Fragment.Data {
  data class LogoVariants(
    val darkMode: String,
    val lightMode: String,
    val svg: String,
    val svgColorless: String,
  )

  data class Visuals(
    val landscapeSuperWide: String?,
    val landscapeWide: String?,
    val portrait: String?,
  )
}

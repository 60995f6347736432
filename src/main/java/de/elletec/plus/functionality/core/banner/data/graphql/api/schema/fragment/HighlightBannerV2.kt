/*
 * Holds a highlight-banner fragment result. Element and Images each pair the JSON __typename with
 * a nested fragment parsed from that same JSON object.
 */
package de.elletec.plus.functionality.core.banner.data.graphql.api.schema.fragment

import com.apollographql.apollo3.api.Fragment

data class HighlightBannerV2(
  val id: String,
  val title: String,
  val backgroundHexColor: String,
  val buttonAriaLabel: String?,
  val description: String?,
  val buttonText: String,
  val element: Element?,
  val images: Images,
  val labels: List<String?>,
) : Fragment.Data {
  data class Element(
    val __typename: String,
    val bannerElement: BannerElement,
  )

  data class Images(
    val __typename: String,
    val bannerImages: BannerImages,
  )
}

/*
 * Same shape as HighlightBannerV2: required id, title, backgroundHexColor, buttonText and images;
 * nullable buttonAriaLabel, description and element; and a labels list whose entries may be null.
 */
package de.elletec.plus.functionality.core.banner.data.graphql.api.schema.fragment

import com.apollographql.apollo3.api.Fragment

data class HighlightBannerWidgetV2(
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

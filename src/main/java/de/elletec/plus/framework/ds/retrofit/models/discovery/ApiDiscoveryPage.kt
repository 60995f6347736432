/*
 * Page model that pairs a list of hero items with a list of teaser rows.
 */
package de.elletec.plus.framework.ds.retrofit.models.discovery

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApiDiscoveryPage(
    val heroCarousel: List<ApiHeroItem>,
    val teaserRolls: List<ApiTeaserRow>,
)

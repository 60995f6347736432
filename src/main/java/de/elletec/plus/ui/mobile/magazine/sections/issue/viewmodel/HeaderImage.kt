/*
 * Groups nullable brand name, light and dark logo URLs, header image URL and brand-limited flag as
 * one value.
 */
package de.elletec.plus.ui.mobile.magazine.sections.issue.viewmodel

data class HeaderImage(
    val brandName: String?,
    val brandLogoLightUrl: String?,
    val brandLogoDarkUrl: String?,
    val headerImageUrl: String?,
    val brandLimited: Boolean?
)

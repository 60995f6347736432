/*
 * Immutable value holding a banner's title, colour, image and button strings plus the one
 * HighlightBannerElement it opens; equality compares every field.
 */
package de.elletec.plus.functionality.banner.entities

data class HighlightBanner(
    val id: String,
    val title: String,
    val backgroundColor: String,
    val image: String,
    val imageDescription: String?,
    val buttonText: String,
    val element: HighlightBannerElement,
    val labels: List<Any?>,
    val logo: String?,
    val description: String?
)

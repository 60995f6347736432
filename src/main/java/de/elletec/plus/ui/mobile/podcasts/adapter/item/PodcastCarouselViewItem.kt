/*
 * Plain value holder for the texts, image URL and access flag of one carousel entry.
 */
package de.elletec.plus.ui.mobile.podcasts.adapter.item

data class PodcastCarouselViewItem(
    val headline: String,
    val title: String,
    val publisher: String,
    val imageUrl: String,
    val hasAccessToMedia: Boolean,
)

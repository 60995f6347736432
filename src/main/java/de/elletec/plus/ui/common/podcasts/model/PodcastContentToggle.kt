/*
 * Holds four independent boolean switches; the class enforces no relation between them.
 */
package de.elletec.plus.ui.common.podcasts.model

data class PodcastContentToggle(
    val isHeroCarouselEnabled: Boolean,
    val isEditorialRowsEnabled: Boolean,
    val isContinueListeningRowToggleEnabled: Boolean,
    val isSavedFavoritesRowToggleEnabled: Boolean,
)

package de.elletec.plus.ui.mobile.favorites.presentation

import de.elletec.plus.ui.common.favorites.ChoiceChipConfig

/**
 * What one favourites row fragment reports: its chip, whether it holds favourites, whether its
 * feature is on and whether its first load is over.
 */
data class FavoriteRowState(
    val config: ChoiceChipConfig,
    private val hasData: Boolean,
    private val isFeatureEnabled: Boolean,
    val hasFinishedLoading: Boolean,
) {
    fun isDataAvailable() = hasData && isFeatureEnabled
}

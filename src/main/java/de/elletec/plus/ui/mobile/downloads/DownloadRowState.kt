/*
 * Holds a download row's chip config together with its data and loading flags.
 */
package de.elletec.plus.ui.mobile.downloads

import de.elletec.plus.ui.common.favorites.ChoiceChipConfig

data class DownloadRowState(
    val config: ChoiceChipConfig,
    private val hasData: Boolean,
    private val isFeatureEnabled: Boolean,
    val hasFinishedLoading: Boolean,
) {
    /**
     * True only when there is data and the feature is enabled; either flag being false gives
     * false.
     */
    val isDataAvailable get() = hasData && isFeatureEnabled
}

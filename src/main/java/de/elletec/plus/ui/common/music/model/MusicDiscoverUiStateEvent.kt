package de.elletec.plus.ui.common.music.model

import de.elletec.plus.functionality.shared.teaser.entities.TeaserRowMusic
import de.elletec.plus.utils.core.loading.error.AppError

/**
 * Internal aggregate used for Music teaser UI state.
 * Combines teaser rows, teaser and Deezer errors, refresh state and connectivity.
 */
internal data class MusicDiscoverUiStateEvent(
    val isRefreshing: Boolean,
    val errorRtl: AppError?,
    val errorDeezer: AppError?,
    val rowData: List<TeaserRowMusic>,
    val isConnected: Boolean
)

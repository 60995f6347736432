/*
 * Closed set of music discover screen states: Initial and DeezerUnauthorized sit outside
 * Authorized, whose five variants each carry an isRefreshing flag so a refresh can show over any
 * result.
 */
package de.elletec.plus.ui.common.music.model

import de.elletec.plus.functionality.shared.teaser.entities.TeaserRowMusic
import de.elletec.plus.utils.core.loading.error.AppError

sealed interface MusicDiscoverUiState {
    object Initial : MusicDiscoverUiState

    object DeezerUnauthorized : MusicDiscoverUiState

    sealed interface Authorized : MusicDiscoverUiState {
        /**
         * hasError: a teaser load error occurred while content is still shown.
         */
        data class Content(
            val data: List<TeaserRowMusic>,
            val hasError: Boolean,
            val isRefreshing: Boolean
        ) : Authorized

        data class Empty(
            val isRefreshing: Boolean
        ) : Authorized

        data class Error(
            val error: AppError,
            val isRefreshing: Boolean
        ) : Authorized

        /**
         * Kept apart from Error; the aggregator leaves this state only when a server error
         * arrives.
         */
        data class RetryFailed(
            val error: AppError,
            val isRefreshing: Boolean
        ) : Authorized

        /**
         * The aggregator builds this with the default, so Offline always reports no refresh.
         */
        data class Offline(
            val isRefreshing: Boolean = false
        ) : Authorized
    }
}

/*
 * Contract for setting the login-snackbar flag and watching its current and later values.
 */
package de.elletec.plus.ui.mobile.podcasts.player.usecase

import kotlinx.coroutines.flow.Flow

interface ShowLoginSnackbarFullscreenPlayerUseCase {
    suspend fun setShowLoginSnackbar(showLoginSnackbar: Boolean)
    fun getShowLoginSnackbarFlow(): Flow<Boolean>
}

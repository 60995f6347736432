/*
 * Keeps the login-snackbar flag in one MutableStateFlow, true by default. The setter writes to it
 * and the getter returns it as a read-only Flow.
 */
package de.elletec.plus.ui.mobile.podcasts.player.usecase

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

class ShowLoginSnackbarFullscreenPlayerUseCaseImpl(
    private val showLoginSnackbarState: MutableStateFlow<Boolean> = MutableStateFlow(true)
) : ShowLoginSnackbarFullscreenPlayerUseCase {
    override suspend fun setShowLoginSnackbar(showLoginSnackbar: Boolean) {
        // A StateFlow skips a value equal to the current one, so collectors never see the same
        // value twice in a row.
        showLoginSnackbarState.emit(showLoginSnackbar)
    }

    override fun getShowLoginSnackbarFlow(): Flow<Boolean> {
        return showLoginSnackbarState
    }
}

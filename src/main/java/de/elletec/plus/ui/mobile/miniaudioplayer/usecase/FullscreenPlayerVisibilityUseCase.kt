package de.elletec.plus.ui.mobile.miniaudioplayer.usecase

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Whether a fullscreen audio player is showing. The fullscreen players set it; the mini player's
 * error handling reads it and stays back while one shows. Starts hidden.
 */
class FullscreenPlayerVisibilityUseCase {
    private val visible = MutableStateFlow(false)

    val isVisible: Flow<Boolean> = visible

    operator fun invoke(isVisible: Boolean) {
        visible.value = isVisible
    }
}

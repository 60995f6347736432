package de.elletec.plus.functionality.player.cbcvideo

import de.cyletra.player.ui.PlayerVideoAPI

/**
 * The three collectors the wrapper starts once the player is prepared. Each runs until the
 * wrapper's scope or the player's flows end.
 */
internal suspend fun PlayerVideoAPI.onPlayerPreparedStep1(impl: CbcVideoPlayerWrapperImpl) {
    // Error codes are only noted here; unregisterActivity reports them once.
    errorCodes.collect { errorCode ->
        impl.hasErrors = true
        impl.logger.e(TAG, "player reported error code ${errorCode.value}")
    }
}

internal suspend fun PlayerVideoAPI.onPlayerPreparedStep2(impl: CbcVideoPlayerWrapperImpl) {
    controls.contentStateFlow.collect { contentState ->
        impl.loadingState.value = contentState.isBuffering
    }
}

internal suspend fun PlayerVideoAPI.onPlayerPreparedStep3(impl: CbcVideoPlayerWrapperImpl) {
    // Every autoplay choice of the player is passed on as a UI event.
    autoplayEnabled.collect {
        impl.uiEvents.emit(Unit)
    }
}

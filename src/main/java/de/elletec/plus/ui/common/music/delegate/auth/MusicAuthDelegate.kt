package de.elletec.plus.ui.common.music.delegate.auth

import de.elletec.plus.functionality.player.deezerauth.entities.DeezerAuthTokenState
import kotlinx.coroutines.flow.Flow

interface MusicAuthDelegate {

    /**
     * The element type is open, so collectors receive Any? values.
     */
    val permissions: Flow<*>

    val deezerAuthState: Flow<DeezerAuthTokenState>
}

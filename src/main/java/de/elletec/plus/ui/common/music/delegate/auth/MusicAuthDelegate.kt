/*
 * Exposes two streams for music screens: the user's music permissions and the Deezer auth token
 * state.
 */
package de.elletec.plus.ui.common.music.delegate.auth

import de.elletec.plus.functionality.player.deezerauth.entities.DeezerAuthTokenState
import de.elletec.plus.functionality.music.entities.MusicPermissions
import kotlinx.coroutines.flow.Flow

interface MusicAuthDelegate {

    val permissions: Flow<MusicPermissions>

    val deezerAuthState: Flow<DeezerAuthTokenState>
}

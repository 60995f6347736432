/*
 * Reacts to an auth token state by asking the delegate to reload the music discovery page data.
 */
package de.elletec.plus.ui.common.music.delegate.discover

import de.elletec.plus.functionality.player.deezerauth.entities.DeezerAuthTokenState

private class AuthTokenRefreshHandler(
    private val delegate: MusicDiscoverPageDelegateImpl,
) {
    suspend fun handle(state: DeezerAuthTokenState) {
        delegate.refreshMusicDiscoveryPageData()
    }
}

/*
 * Decides whether autoplay should run: remote config says whether the user toggle exists, and the
 * stored user preference is read only when it does. Both checks run on the injected dispatcher,
 * which is IO by default.
 */
package de.cyletra.player.ui.skip.autoPlay

import de.cyletra.player.ui.core.PlayerUiPreferences
import de.cyletra.vp2gen.config.PlayerRemoteConfigProvider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AutoplayController(
    private val uiPreferences: PlayerUiPreferences,
    private val remoteConfigProvider: PlayerRemoteConfigProvider,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
) {
    suspend fun isAutoplayEnabled(): Boolean = withContext(ioDispatcher) {
        // Without the user toggle, autoplay is always on.
        if (!isToggleEnabled()) {
            return@withContext true
        }

        uiPreferences.isAutoplayEnabled()
    }

    suspend fun isToggleEnabled(): Boolean = withContext(ioDispatcher) {
        // Nothing is cached, so each call fetches the remote config again.
        remoteConfigProvider.getRemoteConfig().autoplay.enableToggle
    }
}

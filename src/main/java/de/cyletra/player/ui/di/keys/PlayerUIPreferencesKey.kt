/*
 * Dependency key for the player UI preferences; previews get a fixed stub that ignores writes.
 */
package de.cyletra.player.ui.di.keys

import de.cyletra.player.ui.state.di.PlayerDependencyKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

internal object PlayerUIPreferencesKey : PlayerDependencyKey<PlayerUiPreferencesWrapper> {
    override val previewValue: PlayerUiPreferencesWrapper
        get() =
            object : PlayerUiPreferencesWrapper {
                override suspend fun isEnabled(): Boolean = true

                override suspend fun setEnabled(value: Boolean) {
                    // no-op
                }

                override val enabledFlow: Flow<Boolean>
                    get() = flowOf(true)

                override suspend fun isIntroSkipped(): Boolean = false

                override suspend fun setIntroSkipped(value: Boolean) {
                    // no-op
                }
            }

    override val liveValue: PlayerUiPreferencesWrapper
        get() = TODO()
}

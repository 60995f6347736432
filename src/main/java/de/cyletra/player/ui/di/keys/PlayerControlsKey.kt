/*
 * Registers the player controls in PlayerDependenciesCollection under a private key, so the two
 * extensions below are the only way to store or resolve them. The live default throws on access.
 * The preview default reports playing, with no thumbnails and a zero duration.
 */
package de.cyletra.player.ui.di.keys

import de.cyletra.player.ui.state.di.PlayerDependenciesCollection
import de.cyletra.player.ui.state.di.PlayerDependencyKey
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flowOf

private object PlayerControlsKey : PlayerDependencyKey<PlayerControlsWrapper> {
    /**
     * Every read throws NotImplementedError, so this key has no usable live default.
     */
    override val liveValue: PlayerControlsWrapper get() = throw NotImplementedError("PlayerControlsKey")

    /**
     * Each read builds a new wrapper whose actions do nothing.
     */
    override val previewValue: PlayerControlsWrapper
        get() = PlayerControlsWrapper(
            thumbnails = emptyFlow(),
            duration = { 0L },
            isPlaying = flowOf(true),
            play = {},
            pause = {},
        )
}

internal fun PlayerDependenciesCollection.getControls() = resolve(PlayerControlsKey)

internal fun PlayerDependenciesCollection.setControls(value: PlayerControlsWrapper) = put(PlayerControlsKey, value)

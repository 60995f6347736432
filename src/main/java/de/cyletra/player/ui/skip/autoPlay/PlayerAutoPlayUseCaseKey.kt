/*
 * Provides the auto-play API as a dependency key with two variants: a fixed preview instance built
 * from constant flows, and a live instance assembled from the dependency collection and the player
 * plugin.
 */
package de.cyletra.player.ui.skip.autoPlay

import de.cyletra.player.pppdata.playback.PlayerPlaybackFinishedPlugin
import de.cyletra.player.pppdata.playback.PlayerPlaybackState
import de.cyletra.player.pppdata.playback.PlayerPlaybackStatePlugin
import de.cyletra.player.ui.di.keys.contentCompletedProvider
import de.cyletra.player.ui.di.keys.remoteConfig
import de.cyletra.player.ui.di.keys.uiPreferences
import de.cyletra.player.ui.state.di.PlayerDependenciesCollection
import de.cyletra.player.ui.state.di.PlayerDependencyKey
import de.cyletra.player.ui.state.di.readWith
import de.cyletra.player.ui.usecase.getNextEpisodeProvider
import de.cyletra.vp2gen.PlayerApi
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flowOf

internal object PlayerAutoPlayUseCaseKey : PlayerDependencyKey<PlayerAutoPlayApi> {

    /**
     * Being a getter, each read builds a new instance; the preview reports auto-play as enabled, a
     * paused playback state, a no-op completion callback and a finished flow that never emits.
     */
    override val previewValue: PlayerAutoPlayApi
        get() = PlayerAutoPlayApi(
            enabled = flowOf(true),
            playbackState = flowOf(PlayerPlaybackState(paused = true)),
            contentCompleted = { },
            contentFinished = emptyFlow(),
        )

    /**
     * Each read builds a fresh instance from the collection that readWith hands to the lambda.
     */
    override val liveValue: PlayerAutoPlayApi
        get() = readWith {
            it.createApiFromDependencies()
        }

    /**
     * Both playback plugins wrap the same PlayerApi.plugin, while the preferences, remote config
     * and completion provider are read from the collection.
     */
    private fun PlayerDependenciesCollection.createApiFromDependencies(): PlayerAutoPlayApi {
        return PlayerAutoPlayApiImpl.invoke(
            settings = uiPreferences,
            remoteConfig = remoteConfig,
            nextEpisodeProvider = getNextEpisodeProvider(),
            playbackState = PlayerPlaybackStatePlugin(PlayerApi.plugin),
            contentCompletedProvider = contentCompletedProvider,
            playbackFinished = PlayerPlaybackFinishedPlugin(PlayerApi.plugin),
        )
    }
}

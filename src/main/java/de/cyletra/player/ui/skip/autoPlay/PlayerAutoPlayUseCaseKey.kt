package de.cyletra.player.ui.skip.autoPlay

import de.cyletra.player.pppdata.playback.PlayerPlaybackFinishedPlugin
import de.cyletra.player.pppdata.playback.PlayerPlaybackState
import de.cyletra.player.pppdata.playback.PlayerPlaybackStatePlugin
import de.cyletra.player.ui.di.keys.getContentCompletedProvider
import de.cyletra.player.ui.di.keys.getRemoteConfigProvider
import de.cyletra.player.ui.di.keys.getUiPreferences
import de.cyletra.player.ui.state.di.PlayerDependenciesCollection
import de.cyletra.player.ui.state.di.PlayerDependencyKey
import de.cyletra.player.ui.state.di.withDependencies
import de.cyletra.player.ui.usecase.getNextEpisodeProvider
import de.cyletra.vp2gen.PlayerApi
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flowOf

internal object PlayerAutoPlayUseCaseKey : PlayerDependencyKey<PlayerAutoPlayApi> {

    /**
     * Fixed values for previews: autoplay on, not playing, no finish events, and confirming does
     * nothing.
     */
    override val previewValue: PlayerAutoPlayApi
        get() = PlayerAutoPlayApi(
            autoplaySetting = flowOf(true),
            playbackState = flowOf(PlayerPlaybackState(isPlaying = false)),
            confirmAutoPlay = { },
            playbackFinished = emptyFlow(),
        )

    /**
     * A getter, so each access builds a new API from the current dependency collection.
     */
    override val liveValue: PlayerAutoPlayApi
        get() = withDependencies {
            createApiFromDependencies()
        }

    private fun PlayerDependenciesCollection.createApiFromDependencies(): PlayerAutoPlayApi {
        // Both plugins are built over PlayerApi.plugin, one for playback state and one for finish
        // events.
        return PlayerAutoPlayApiImpl.createAutoPlayApi(
            operationsRepository = getUiPreferences(),
            remoteConfigProvider = getRemoteConfigProvider(),
            nextEpisodeProvider = getNextEpisodeProvider(),
            playbackStatePlugin = PlayerPlaybackStatePlugin(PlayerApi.plugin),
            playbackEndedProvider = getContentCompletedProvider(),
            playbackFinishedPlugin = PlayerPlaybackFinishedPlugin(PlayerApi.plugin),
        )
    }
}

/*
 * Builds a PlayerAutoPlayApi from user settings, remote config, next-episode availability and two
 * playback plugins. The enabled flow merges three sources. contentCompleted wraps its Boolean in
 * AutoplayEnabled and publishes it through the OnContentCompletedProvider. The other two fields
 * pass the plugins' flows through unchanged.
 */
package de.cyletra.player.ui.skip.autoPlay

import de.cyletra.player.pppdata.playback.PlayerPlaybackFinishedPlugin
import de.cyletra.player.pppdata.playback.PlayerPlaybackStatePlugin
import de.cyletra.player.ui.di.keys.PlayerRemoteConfigProviderWrapper
import de.cyletra.player.ui.di.keys.PlayerUiPreferencesWrapper
import de.cyletra.player.ui.usecase.PlayerNextEpisodeProvider
import kotlinx.coroutines.flow.combine

object PlayerAutoPlayApiImpl {

    operator fun invoke(
        settings: PlayerUiPreferencesWrapper,
        remoteConfig: PlayerRemoteConfigProviderWrapper,
        nextEpisodeProvider: PlayerNextEpisodeProvider,
        playbackState: PlayerPlaybackStatePlugin,
        contentCompletedProvider: OnContentCompletedProvider,
        playbackFinished: PlayerPlaybackFinishedPlugin
    ) = run {
        // combine emits only after all three sources have emitted once, then again on each change.
        // For example, preference true and hasNextEpisode true still give false when the remote
        // config is null or enableToggle is null or false.
        PlayerAutoPlayApi(
            enabled =
            combine(
                settings.enabledFlow,
                remoteConfig.remoteConfig,
                nextEpisodeProvider.observeHasNextEpisode()
            ) { userPreferenceEnabled, remoteConfig, hasNextEpisode ->
                userPreferenceEnabled &&
                    remoteConfig?.autoplay?.enableToggle == true &&
                    hasNextEpisode
            },
            playbackState = playbackState(),
            contentCompleted = { autoplayEnabled ->
                contentCompletedProvider.publishAutoplayEnabled(AutoplayEnabled(autoplayEnabled))
            },
            contentFinished = playbackFinished.observePlaybackFinished()
        )
    }
}

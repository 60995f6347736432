/*
 * Holds the player's UI metadata: the current video config, the remote UI config metadata and the
 * live stream format. Started returns two merged observing effects whose emissions come back as
 * actions, and each of those actions only copies its value into a new State. Stopped cancels both
 * observers through the shared OBSERVE id. The reducer never does work itself; it returns the next
 * state with an effect to run.
 */
package de.cyletra.player.ui.state

import de.cyletra.player.pppdata.playerUiRemoteConfig.PlayerGetUiRemoteConfigMetadataUseCase
import de.cyletra.player.pppdata.playerUiRemoteConfig.PlayerUiRemoteConfigMetaData
import de.cyletra.player.ui.state.reducer.PlayerEffect
import de.cyletra.player.ui.state.reducer.PlayerReducer
import de.cyletra.player.ui.state.reducer.effects.cancelEffect
import de.cyletra.player.ui.state.reducer.effects.cancellable
import de.cyletra.player.ui.state.reducer.mergeAll
import de.cyletra.vp2gen.config.PlayerVideoConfigProvider
import de.cyletra.vp2gen.model.meta.VideoConfig
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

class PlayerMetaDataReducer(
    private val getUiRemoteConfigMetadataUseCase: PlayerGetUiRemoteConfigMetadataUseCase,
    private val videoConfigProvider: PlayerVideoConfigProvider,
) : PlayerReducer<PlayerMetaDataReducer.State, PlayerMetaDataReducer.Action> {

    override fun reduce(
        state: State,
        action: Action,
    ): Pair<State, PlayerEffect<Action>> {
        return when (action) {
            // State is unchanged here; the observers are registered under OBSERVE with
            // cancelInFlight set.
            Action.Started -> state to handleStarted()
            // Values already collected stay in state after stopping; only the observation is
            // cancelled.
            Action.Stopped -> state to cancelEffect(CancelId.OBSERVE)
            is Action.MetaDataChanged -> state.copy(remoteMetadata = action.metaData) to PlayerEffect.none()
            is Action.VideoConfigChanged -> state.copy(videoConfig = action.videoConfig) to PlayerEffect.none()
            is Action.LiveStreamFormatChanged -> state.copy(liveStreamFormat = action.format) to PlayerEffect.none()
        }
    }

    // Observes the current playlist item and the remote UI metadata until cancelled.
    private fun handleStarted(): PlayerEffect<Action> =
        mergeAll(
                PlayerEffect.run<Action> {
                    // Each playlist item emission, null included, is sent back as a
                    // VideoConfigChanged action.
                    videoConfigProvider.currentPlaylistItemFlow.collect { videoConfig ->
                        send(Action.VideoConfigChanged(videoConfig))
                    }
                },
                PlayerEffect.run<Action> {
                    // Each result is mapped through successValueOrNull and equal consecutive
                    // values are dropped, so two identical results in a row send only one
                    // MetaDataChanged.
                    getUiRemoteConfigMetadataUseCase()
                        .map { it.successValueOrNull() }
                        .distinctUntilChanged()
                        .collect { metaData ->
                            send(Action.MetaDataChanged(metaData))
                        }
                },
            ).cancellable(
            CancelId.OBSERVE,
            cancelInFlight = true,
        )

    sealed interface Action {

        object Started : Action

        object Stopped : Action

        data class MetaDataChanged(val metaData: PlayerUiRemoteConfigMetaData?) : Action

        data class VideoConfigChanged(val videoConfig: VideoConfig?) : Action

        // No effect in this reducer sends this action.
        data class LiveStreamFormatChanged(val format: String) : Action
    }

    data class State(
        val videoConfig: VideoConfig? = null,
        val remoteMetadata: PlayerUiRemoteConfigMetaData? = null,
        val liveStreamFormat: String? = null,
    )

    /**
     * handleStarted and the Stopped branch must use the same key, or Stopped would not cancel the
     * observers.
     */
    private enum class CancelId {
        OBSERVE,
    }
}

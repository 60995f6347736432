/*
 * Keeps the player screen's root state and reduces every player action into a new state plus
 * follow-up effects. Lenses pick fields out of State and prisms pick sub-actions out of Action or
 * a case out of PlayerPlaying, so each child reducer sees only its own slice. Several root
 * handlers emit follow-up actions that the child reducers consume: Started sends metadata Started,
 * ContentStarted sends content Started, and AdMetadataChanged forwards to the fullscreen-ad
 * reducer. Once Started has been handled, a long-running collector turns playing-type updates into
 * ContentStarted or FullscreenAdStarted, which switch the playing case.
 */
package de.cyletra.player.ui.state

import de.cyletra.player.ui.PlayerErrorCodeProvider
import de.cyletra.player.ui.plugin.PlayerPlayingTypePlugin
import de.cyletra.player.ui.skip.PlayerSkipFeatureReducer
import de.cyletra.player.ui.state.reducer.PlayerEffect
import de.cyletra.player.ui.state.reducer.PlayerLens
import de.cyletra.player.ui.state.reducer.PlayerPrism
import de.cyletra.player.ui.state.reducer.PlayerReducer
import de.cyletra.player.ui.state.reducer.combine
import de.cyletra.player.ui.state.reducer.fromFunction
import de.cyletra.player.ui.state.reducer.mergeAll
import de.cyletra.player.ui.state.reducer.optional
import de.cyletra.player.ui.state.reducer.sealedCases
import de.cyletra.player.ui.state.reducer.effects.cancellable
import de.cyletra.vp2gen.error.CoreErrorCode
import de.cyletra.vp2gen.zenvotor.model.AdMetadata
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * The plugin feeds playing-type updates, the four child reducers handle their slices, and the
 * error code provider receives codes from ReceivedError.
 */
class PlayerRootReducer(
    private val playingTypePlugin: PlayerPlayingTypePlugin,
    private val contentReducer: PlayerContentReducer,
    private val metaDataReducer: PlayerMetaDataReducer,
    private val fullscreenAdReducer: PlayerFullscreenAdReducer,
    private val errorReducer: PlayerErrorReducer,
    private val errorCodeProvider: PlayerErrorCodeProvider,
) : PlayerReducer<PlayerRootReducer.State, PlayerRootReducer.Action> {

    /**
     * The combined skip, metadata and root reducers are wrapped by the optional error reducer and
     * then by the per-case dispatch on playing, so both wrappers operate on the combined result.
     */
    override fun body(): PlayerReducer<State, Action> {
        return combine<State, Action> {
            // The skip feature reducer is created here, not injected, so each body() call gets its
            // own instance.
            addScoped(
                toScope = State.Lenses.SkipFeature,
                toId = Action.Prisms.SkipFeature,
                reducer = PlayerSkipFeatureReducer(),
            )

            addScoped(
                toScope = State.Lenses.MetaData,
                toId = Action.Prisms.MetaData,
                reducer = metaDataReducer,
            )

            // This function changes playing, skipFeature, adMetadata and error, and emits effects;
            // sub-action content itself goes to the scoped and case reducers.
            addReducer(fromFunction { state, action ->

                when (action) {
                    // State is unchanged; all work happens in the effects started by
                    // handleStarted.
                    Action.Started -> state to handleStarted()
                    // Each ContentStarted replaces playing with a fresh content state, even when
                    // content is already playing, and drops any stored ad metadata.
                    Action.ContentStarted -> {
                        state.copy(
                            playing = PlayerPlaying.ContentPlaying(PlayerContentReducer.State()),
                            adMetadata = null,
                        ) to contentStartedEffect()
                    }
                    Action.FullscreenAdStarted -> {

                        // Only the SkipAd status of the skip feature counts here; any other status
                        // leads to the reset below.
                        val isPlayingSkipAd = state.skipFeature.current is PlayerSkipFeatureReducer.Status.SkipAd

                        // A running skip ad keeps its skip feature state
                        if (isPlayingSkipAd) {
                            // skipFeature is left as is, so a skip ad that is already running
                            // keeps its progress; the ad type comes from the last stored ad
                            // metadata.
                            return@fromFunction state.copy(
                                playing = PlayerPlaying.FullscreenAdPlaying(
                                    PlayerFullscreenAdReducer.State(
                                        type = state.adMetadata?.formOfAdvertising
                                    )
                                )
                            ) to PlayerEffect.none<Action>()
                        }

                        // Any other ad starts with a fresh skip feature state, and the ad type is
                        // null if no ad metadata was received since the last ContentStarted.
                        return@fromFunction state.copy(
                            skipFeature = PlayerSkipFeatureReducer.State(),
                            playing = PlayerPlaying.FullscreenAdPlaying(
                                PlayerFullscreenAdReducer.State(
                                    type = state.adMetadata?.formOfAdvertising
                                )
                            )
                        ) to PlayerEffect.none<Action>()
                    }
                    is Action.ContentAction -> {
                        // Only the close button ends playback; every other content action leaves
                        // root state unchanged here.
                        when (action.action) {
                            is PlayerContentReducer.Action.OnCloseButtonClicked -> {
                                // Finished matches neither case prism, so the content and
                                // fullscreen-ad case reducers get no state from it after this.
                                state.copy(
                                    playing = PlayerPlaying.Finished,
                                ) to PlayerEffect.none<Action>()
                            }
                            else -> state to PlayerEffect.none<Action>()
                        }
                    }
                    is Action.FullscreenAdAction -> {
                        // Only a close tap ends playback from an ad; other ad actions are left to
                        // the case reducer.
                        when (action.action) {
                            is PlayerFullscreenAdReducer.Action.OnCloseTapped -> {
                                state.copy(
                                    playing = PlayerPlaying.Finished,
                                ) to PlayerEffect.none<Action>()
                            }
                            else -> state to PlayerEffect.none<Action>()
                        }
                    }
                    is Action.SkipFeature -> {
                        // The skip sub-action is matched by Prisms.SkipFeature, so the scoped skip
                        // reducer registered above updates skipFeature.
                        state to PlayerEffect.none<Action>()
                    }
                    is Action.MetaDataAction -> handleMetaData(state, action)
                    // The auto-start variant changes nothing and starts no observation, unlike
                    // Started.
                    Action.StartedWithAutoStart -> state to PlayerEffect.none<Action>()
                    is Action.LiveStreamFormatChanged -> state to liveStreamFormatEffect(action)
                    is Action.HasNextEpisodeChanged -> state to PlayerEffect.none<Action>()
                    is Action.ReceivedError -> {
                        // The error slice is rebuilt from the code, replacing any earlier error,
                        // and the code is also posted to the provider.
                        state.copy(
                            error = PlayerErrorReducer.State.stateFromErrorCode(action.errorCode)
                        ) to handleError(action)
                    }
                    is Action.ErrorAction -> state to PlayerEffect.none<Action>()
                    is Action.AdMetadataChanged -> state.copy(adMetadata = action.adMetadata) to adMetadataEffect(action.adMetadata)
                    // Stopping only notifies the metadata reducer; playing and the Started
                    // observer are not changed here.
                    Action.Stopped -> state to stoppedEffect()
                }
            })
        }.optional(
            State.Lenses.Error,
            Action.Prisms.Error,
            errorReducer,
        ).sealedCases(
            State.Lenses.Playing,
            Action.Prisms.Id,
        ) {
            addCase(
                PlayerPlaying.Prisms.Content,
                Action.Prisms.Content,
                contentReducer,
            )

            addCase(
                PlayerPlaying.Prisms.FullscreenAd,
                Action.Prisms.FullscreenAd,
                fullscreenAdReducer,
            )
        }
    }

    /**
     * Defaults give an initial state with no error, fresh child states, playing Loading and no ad
     * metadata.
     */
    data class State(
        val error: PlayerErrorReducer.State? = null,
        val metaData: PlayerMetaDataReducer.State = PlayerMetaDataReducer.State(),
        val skipFeature: PlayerSkipFeatureReducer.State = PlayerSkipFeatureReducer.State(),
        val playing: PlayerPlaying = PlayerPlaying.Loading,
        val adMetadata: AdMetadata? = null,
    ) {
        /**
         * Each lens reads one field and writes it back with copy, leaving the other fields as they
         * were.
         */
        object Lenses {
            /**
             * The focus is nullable, so this lens can also clear the error by setting null.
             */
            object Error : PlayerLens<State, PlayerErrorReducer.State?> {
                override fun get(root: State): PlayerErrorReducer.State? {
                    return root.error
                }

                override fun set(root: State, value: PlayerErrorReducer.State?): State {
                    return root.copy(error = value)
                }
            }

            object MetaData : PlayerLens<State, PlayerMetaDataReducer.State> {
                override fun get(root: State): PlayerMetaDataReducer.State {
                    return root.metaData
                }

                override fun set(root: State, value: PlayerMetaDataReducer.State): State {
                    return root.copy(metaData = value)
                }
            }

            object SkipFeature : PlayerLens<State, PlayerSkipFeatureReducer.State> {
                override fun get(root: State): PlayerSkipFeatureReducer.State {
                    return root.skipFeature
                }

                override fun set(root: State, value: PlayerSkipFeatureReducer.State): State {
                    return root.copy(skipFeature = value)
                }
            }

            /**
             * Used by the case dispatch to read and replace the current playing case.
             */
            object Playing : PlayerLens<State, PlayerPlaying> {
                override fun get(root: State): PlayerPlaying {
                    return root.playing
                }

                override fun set(root: State, value: PlayerPlaying): State {
                    return root.copy(playing = value)
                }
            }
        }
    }

    /**
     * Loading and Finished carry no child state; only the two playing cases hold state for their
     * reducers.
     */
    sealed interface PlayerPlaying {

        data object Loading : PlayerPlaying

        data class ContentPlaying(val state: PlayerContentReducer.State) : PlayerPlaying

        data class FullscreenAdPlaying(val state: PlayerFullscreenAdReducer.State) : PlayerPlaying

        data object Finished : PlayerPlaying

        /**
         * get yields null for any other case; set ignores root and returns the matching case
         * wrapped around the new value.
         */
        object Prisms {
            object Content : PlayerPrism<PlayerPlaying, PlayerContentReducer.State> {
                override fun get(root: PlayerPlaying): PlayerContentReducer.State? {
                    return when (root) {
                        is ContentPlaying -> root.state
                        else -> null
                    }
                }

                /**
                 * Passing a FullscreenAdPlaying root still returns ContentPlaying, so callers must
                 * only set after get matched.
                 */
                override fun set(root: PlayerPlaying, value: PlayerContentReducer.State): ContentPlaying {
                    return ContentPlaying(value)
                }
            }

            object FullscreenAd : PlayerPrism<PlayerPlaying, PlayerFullscreenAdReducer.State> {
                override fun get(root: PlayerPlaying): PlayerFullscreenAdReducer.State? {
                    return when (root) {
                        is FullscreenAdPlaying -> root.state
                        else -> null
                    }
                }

                override fun set(root: PlayerPlaying, value: PlayerFullscreenAdReducer.State): FullscreenAdPlaying {
                    return FullscreenAdPlaying(value)
                }
            }
        }
    }

    /**
     * Wrapper actions carry child actions, and the prisms below unwrap them for scoped and case
     * reducers.
     */
    sealed interface Action {
        data object Started : Action
        data object StartedWithAutoStart : Action
        data class ReceivedError(val errorCode: CoreErrorCode) : Action
        data class ErrorAction(val action: PlayerErrorReducer.Action) : Action
        data class LiveStreamFormatChanged(val format: String) : Action
        data object ContentStarted : Action
        data object FullscreenAdStarted : Action
        data class ContentAction(val action: PlayerContentReducer.Action) : Action
        data class FullscreenAdAction(val action: PlayerFullscreenAdReducer.Action) : Action
        /**
         * Both value classes wrap one property and are still Action subtypes, so when matches them
         * by type.
         */
        @JvmInline
        value class HasNextEpisodeChanged(val value: Boolean) : Action
        data class MetaDataAction(val action: PlayerMetaDataReducer.Action) : Action

        @JvmInline
        value class AdMetadataChanged(val adMetadata: AdMetadata) : Action
        data class SkipFeature(val action: PlayerSkipFeatureReducer.Action) : Action
        data object Stopped : Action

        /**
         * get returns the wrapped child action or null for any other action; set ignores root and
         * wraps the value anew.
         */
        object Prisms {
            object Error : PlayerPrism<Action, PlayerErrorReducer.Action> {
                override fun get(root: Action): PlayerErrorReducer.Action? {
                    return when (root) {
                        is ErrorAction -> root.action
                        else -> null
                    }
                }

                override fun set(root: Action, value: PlayerErrorReducer.Action): ErrorAction {
                    return ErrorAction(value)
                }
            }

            object MetaData : PlayerPrism<Action, PlayerMetaDataReducer.Action> {
                override fun get(root: Action): PlayerMetaDataReducer.Action? {
                    return when (root) {
                        is MetaDataAction -> root.action
                        else -> null
                    }
                }

                override fun set(root: Action, value: PlayerMetaDataReducer.Action): MetaDataAction {
                    return MetaDataAction(value)
                }
            }

            object SkipFeature : PlayerPrism<Action, PlayerSkipFeatureReducer.Action> {
                override fun get(root: Action): PlayerSkipFeatureReducer.Action? {
                    return when (root) {
                        is Action.SkipFeature -> root.action
                        else -> null
                    }
                }

                override fun set(root: Action, value: PlayerSkipFeatureReducer.Action): Action.SkipFeature {
                    return Action.SkipFeature(value)
                }
            }

            object Content : PlayerPrism<Action, PlayerContentReducer.Action> {
                override fun get(root: Action): PlayerContentReducer.Action? {
                    return when (root) {
                        is ContentAction -> root.action
                        else -> null
                    }
                }

                override fun set(root: Action, value: PlayerContentReducer.Action): ContentAction {
                    return ContentAction(value)
                }
            }

            object FullscreenAd : PlayerPrism<Action, PlayerFullscreenAdReducer.Action> {
                override fun get(root: Action): PlayerFullscreenAdReducer.Action? {
                    return when (root) {
                        is FullscreenAdAction -> root.action
                        else -> null
                    }
                }

                override fun set(root: Action, value: PlayerFullscreenAdReducer.Action): FullscreenAdAction {
                    return FullscreenAdAction(value)
                }
            }

            /**
             * Identity prism: get never yields null, so the case dispatch sees the whole Action
             * and the case prisms decide which reducer gets it.
             */
            object Id : PlayerPrism<Action, Action> {
                override fun get(root: Action): Action {
                    return root
                }

                override fun set(root: Action, value: Action): Action {
                    return value
                }
            }
        }
    }

    /**
     * State is returned unchanged; metadata changes are relayed to the skip feature.
     */
    private fun handleMetaData(
        state: State,
        action: Action.MetaDataAction,
    ) : Pair<State, PlayerEffect<Action>> {

        val metaDataAction = action.action

        // A metadata MetaDataChanged becomes a skip MetaDataChanged carrying the same metadata;
        // any other metadata action gives no effect.
        return state to when (metaDataAction) {
            is PlayerMetaDataReducer.Action.MetaDataChanged -> PlayerEffect.send(Action.SkipFeature(PlayerSkipFeatureReducer.Action.MetaDataChanged(metaDataAction.metaData)))
            else -> PlayerEffect.none()
        }
    }

    /**
     * The raw format string goes to the metadata reducer without checks.
     */
    private fun liveStreamFormatEffect(action: Action.LiveStreamFormatChanged): PlayerEffect<Action> {
        return PlayerEffect.send(Action.MetaDataAction(PlayerMetaDataReducer.Action.LiveStreamFormatChanged(action.format)))
    }

    /**
     * Sent right after playing is reset, so the fresh content state receives Started next.
     */
    private fun contentStartedEffect(): PlayerEffect<Action> {
        return PlayerEffect.send(Action.ContentAction(PlayerContentReducer.Action.Started))
    }

    private fun stoppedEffect(): PlayerEffect<Action> {
        return PlayerEffect.send(Action.MetaDataAction(PlayerMetaDataReducer.Action.Stopped))
    }

    /**
     * Only the code's errorCode value is posted, and this happens inside a run effect, not during
     * the reducer call.
     */
    private fun handleError(action: Action.ReceivedError) : PlayerEffect<Action> {
        return PlayerEffect.run<Action> {
            errorCodeProvider.postErrorCode(action.errorCode.errorCode)
        }
    }

    /**
     * Wraps the metadata in the fullscreen-ad reducer's own action.
     */
    private fun adMetadataEffect(adMetadata: AdMetadata) : PlayerEffect<Action> {
        return PlayerEffect.send(Action.FullscreenAdAction(PlayerFullscreenAdReducer.Action.AdMetadataChanged(adMetadata)))
    }

    /**
     * Metadata Started is sent and observation starts together; the merged effect is registered
     * under CancelId.OBSERVE with true, so the observer is bound to that id.
     */
    private fun handleStarted() : PlayerEffect<Action> {
        return mergeAll(
            PlayerEffect.send<Action>(Action.MetaDataAction(PlayerMetaDataReducer.Action.Started)),
            PlayerEffect.run<Action> {
                // distinctUntilChanged drops back-to-back repeats: Content, Content, FullscreenAd
                // sends ContentStarted once and then FullscreenAdStarted, so a repeated Content
                // does not reset content state.
                playingTypePlugin.observeSkipAvailable().distinctUntilChanged().collect { playingType ->

                    when (playingType) {
                        PlayerPlayingTypePlugin.PlayingType.Content -> send(Action.ContentStarted)
                        PlayerPlayingTypePlugin.PlayingType.FullscreenAd -> send(Action.FullscreenAdStarted)
                        // Non-linear ads and null values send nothing, so the current playing case
                        // stays.
                        PlayerPlayingTypePlugin.PlayingType.NonLinearAd, null -> PlayerEffect.none<Action>()
                    }
                }
            },
        ).cancellable(CancelId.OBSERVE, true)
    }

    /**
     * Single id for the playing-type observation started in handleStarted.
     */
    private enum class CancelId {
        OBSERVE
    }
}

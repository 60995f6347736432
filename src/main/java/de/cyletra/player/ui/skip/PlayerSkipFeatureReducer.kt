/*
 * Tracks which skip-related prompt is active (auto play, skip ad or skip intro) from availability
 * flows supplied by PlayerSkipFeatureApi. Start launches long-running collectors for ad
 * availability, settings display state and player size, and a non-null MetaDataChanged launches
 * collectors for intro and auto play availability; every collected value comes back in as an
 * Action. The combined reducer runs reduceAction, which records availability in State, and
 * reduceStatus, which derives State.current from those fields by priority. The three caseLet calls
 * route wrapped child actions to the child reducers through the prisms, which read and write the
 * child state inside current.
 */
package de.cyletra.player.ui.skip

import de.cyletra.player.pppdata.playerUiRemoteConfig.PlayerUiRemoteConfigMetaData
import de.cyletra.player.ui.pip.model.PlayerSize
import de.cyletra.player.ui.settings.PlayerSettingsDisplayState
import de.cyletra.player.ui.skip.ad.PlayerSkipAdReducer
import de.cyletra.player.ui.skip.autoPlay.PlayerAutoPlayReducer
import de.cyletra.player.ui.skip.intro.PlayerSkipIntroReducer
import de.cyletra.player.ui.state.di.dependencyByKeyPath
import de.cyletra.player.ui.state.reducer.PlayerCombineReducerBuilder
import de.cyletra.player.ui.state.reducer.PlayerEffect
import de.cyletra.player.ui.state.reducer.PlayerPrism
import de.cyletra.player.ui.state.reducer.PlayerReducer
import de.cyletra.player.ui.state.reducer.caseLet
import de.cyletra.player.ui.state.reducer.combine
import de.cyletra.player.ui.state.reducer.fromFunction
import de.cyletra.player.ui.state.reducer.mergeAll
import de.cyletra.player.ui.state.reducer.effects.cancellable
import de.cyletra.player.ui.state.reducer.effects.cancelEffect

import kotlin.time.Duration

import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.distinctUntilChanged

class PlayerSkipFeatureReducer : PlayerReducer<PlayerSkipFeatureReducer.State, PlayerSkipFeatureReducer.Action> {

    /**
     * Every effect started in reduceAction reads its flows from this API, which is resolved from
     * the dependency container through the skipFeatureApi key path.
     */
    private val api: PlayerSkipFeatureApi by dependencyByKeyPath {
        it.skipFeatureApi
    }

    /**
     * Both reducers receive every action. reduceStatus is registered after reduceAction.
     */
    private fun configureCombine(builder: PlayerCombineReducerBuilder<State, Action>) {
        builder.addReducer(fromFunction { state: State, action: Action ->
            this.reduceAction(state = state, action = action)
        })
        builder.addReducer(fromFunction { state: State, action: Action ->
            this.reduceStatus(state = state, action = action)
        })
    }

    /**
     * Only availability, settings and size fields are updated here. The wrapped child actions
     * SkipAd, SkipIntro and AutoPlay leave the state unchanged here and produce no effect.
     */
    private fun reduceAction(
        state: State,
        action: Action,
    ): Pair<State, PlayerEffect<Action>> {

        return when (action) {

            // region Feature
            is Action.Start -> {
                // The state is returned unchanged. The three collectors run as one merged effect
                // tagged with CancelId.STARTED, so they can be cancelled by that id.
                state to (
                    mergeAll(
                        PlayerEffect.run {
                            // Maps each Boolean to an action. For example, true sends
                            // SkipAdAvailable, which sets skipAd to SkipType.SkipAd, and false
                            // sends SkipAdUnavailable, which clears it.
                            api.skipAdAvailable.map { isAvailable ->
                                if (isAvailable) Action.SkipAdAvailable
                                else Action.SkipAdUnavailable
                            }.collect { action ->
                                send(action)
                            }
                        },
                        PlayerEffect.run {
                            api.settingsDisplayState.collect { displayState ->
                                send(Action.SettingsDisplayStateChanged(displayState))
                            }
                        },
                        PlayerEffect.run {
                            api.playerSize.collect { size ->
                                send(Action.PlayerSizeChanged(size))
                            }
                        }
                    ).cancellable(
                    CancelId.STARTED,
                    true
                ))
            }

            is Action.MetaDataChanged -> {
                // Non-null metadata starts the intro and auto play observation. Null metadata
                // stops it through the else branch.
                if (action.metaData != null) {
                    // Kept in a local val so the effect lambda works with the non-null reference.
                    val metaData = action.metaData
                    state to (
                        PlayerEffect.run {
                            // The intro bounds come from metaData.startIntro and endIntro.
                            // distinctUntilChanged drops repeated equal values, so the same
                            // Available cutMark emitted twice sends SkipIntroAvailable only once.
                            val intro = api.observeSkipIntro(
                                startOfIntroSec = metaData.startIntro,
                                endOfIntroSec = metaData.endIntro
                            ).distinctUntilChanged().map { skipIntroAvailability ->
                                when (skipIntroAvailability) {
                                    is SkipIntroAvailability.Unavailable -> Action.SkipIntroUnavailable
                                    is SkipIntroAvailability.Available -> Action.SkipIntroAvailable(
                                        end = skipIntroAvailability.cutMark
                                    )
                                }
                            }
                            // The auto play availability is based on metaData.esh. Unlike the
                            // intro flow, it is not passed through distinctUntilChanged, so
                            // repeated values are sent again.
                            val autoPlay = metaData.esh.let { source ->
                                api.autoPlayAvailable(source)
                            }.map { isAvailable ->
                                if (isAvailable) Action.AutoPlayAvailable
                                else Action.AutoPlayUnavailable
                            }
                            // Intro and auto play actions are interleaved in whatever order the
                            // two flows emit. Collection continues until the effect tagged
                            // META_DATA_CHANGED is cancelled.
                            merge(intro, autoPlay).collect { action ->
                                send(action)
                            }
                        }).cancellable(
                        CancelId.META_DATA_CHANGED,
                        true
                    )
                } else {
                    // A null metaData cancels the running intro and auto play observation.
                    // It also clears skipIntro and autoPlay in the state.
                    state.copy(skipIntro = null, autoPlay = null) to cancelEffect(id = CancelId.META_DATA_CHANGED)
                }
            }

            is Action.SettingsDisplayStateChanged ->
                state.copy(settingsDisplayState = action.state) to PlayerEffect.none()

            is Action.PlayerSizeChanged ->
                state.copy(playerSize = action.size) to PlayerEffect.none()
            // endregion

            // region Ad
            is Action.SkipAdAvailable ->
                state.copy(skipAd = SkipType.SkipAd) to PlayerEffect.none()

            is Action.SkipAdUnavailable ->
                state.copy(skipAd = null) to PlayerEffect.none()

            is Action.SkipAd -> {
                // handled by caseLet(...)
                state to PlayerEffect.none()
            }
            // endregion

            // region Intro
            is Action.SkipIntroAvailable ->
                state.copy(skipIntro = SkipType.SkipIntro(end = action.end)) to PlayerEffect.none()

            is Action.SkipIntroUnavailable ->
                state.copy(skipIntro = null) to PlayerEffect.none()

            is Action.SkipIntro -> {
                // handled by caseLet(...)
                state to PlayerEffect.none()
            }
            // endregion

            // region AutoPlay
            is Action.AutoPlayAvailable ->
                state.copy(autoPlay = SkipType.AutoPlay) to PlayerEffect.none()

            is Action.AutoPlayUnavailable ->
                state.copy(autoPlay = null) to PlayerEffect.none()

            is Action.AutoPlay -> {
                // handled by caseLet(...)
                state to PlayerEffect.none()
            }
            // endregion

        }
    }

    /**
     * The action is ignored. current is derived only from the availability fields, with priority
     * autoPlay, then skipAd, then skipIntro. For example, with skipAd and skipIntro both set and
     * current null, current becomes Status.SkipAd. Once skipAd is cleared, the next pass builds
     * Status.SkipIntro, taking end from state.skipIntro.end.
     */
    private fun reduceStatus(
        state: State,
        @Suppress("UNUSED_PARAMETER") action: Action,
    ): Pair<State, PlayerEffect<Action>> {

        return when {

            // A fresh child state is created only when current is not already the matching case.
            // Otherwise the child reducer's state is kept.
            state.autoPlay != null && state.current !is Status.AutoPlay ->
                state.copy(current = Status.AutoPlay(state = PlayerAutoPlayReducer.State())) to PlayerEffect.none()
            // Auto play is already current, so its child state is left as it is.
            state.autoPlay != null ->
                state to PlayerEffect.none()

            state.skipAd != null && state.current !is Status.SkipAd ->
                state.copy(current = Status.SkipAd(state = PlayerSkipAdReducer.State)) to PlayerEffect.none()
            state.skipAd != null ->
                state to PlayerEffect.none()

            // The check compares only the Status type. If skipIntro.end changes while SkipIntro is
            // already current, the child state keeps its earlier end.
            state.skipIntro != null && state.current !is Status.SkipIntro ->
                state.copy(current = Status.SkipIntro(state = PlayerSkipIntroReducer.State(end = state.skipIntro.end))) to PlayerEffect.none()
            state.skipIntro != null ->
                state to PlayerEffect.none()

            // No prompt is available, so any remaining status is cleared.
            state.current != null ->
                state.copy(current = null) to PlayerEffect.none()

            else ->
                state to PlayerEffect.none()

        }
    }

    /**
     * Each caseLet pairs an action prism, which unwraps the child action, with a state prism,
     * which reads and writes the matching Status inside current, and with the child reducer for
     * that case.
     */
    override fun body(): PlayerReducer<State, Action> {
        return combine {
            configureCombine(builder = this)
        }
            .caseLet(
                statePrism = State.Prisms.SkipAd,
                actionPrism = Action.Prisms.SkipAd,
                reducer = PlayerSkipAdReducer()
            )
            .caseLet(
                statePrism = State.Prisms.SkipIntro,
                actionPrism = Action.Prisms.SkipIntro,
                reducer = PlayerSkipIntroReducer()
            )
            .caseLet(
                statePrism = State.Prisms.AutoPlay,
                actionPrism = Action.Prisms.AutoPlay,
                reducer = PlayerAutoPlayReducer()
            )
    }

    sealed interface Action {

        data object Start : Action

        /**
         * Null metadata clears skipIntro and autoPlay and cancels their observation.
         */
        data class MetaDataChanged(val metaData: PlayerUiRemoteConfigMetaData?) : Action

        data class SettingsDisplayStateChanged(val state: PlayerSettingsDisplayState) : Action
        data class PlayerSizeChanged(val size: PlayerSize) : Action

        data object SkipAdAvailable : Action
        data object SkipAdUnavailable : Action
        /**
         * Carries an action for PlayerSkipAdReducer. Only the caseLet for SkipAd acts on it.
         */
        data class SkipAd(val action: PlayerSkipAdReducer.Action) : Action

        data class SkipIntroAvailable(val end: Duration) : Action
        data object SkipIntroUnavailable : Action
        data class SkipIntro(val action: PlayerSkipIntroReducer.Action) : Action

        data object AutoPlayAvailable : Action
        data object AutoPlayUnavailable : Action
        data class AutoPlay(val action: PlayerAutoPlayReducer.Action) : Action

        /**
         * set wraps a child action into its parent case and ignores root. get returns the child
         * action only for the matching case and null for every other action.
         */
        object Prisms {
            object SkipAd : PlayerPrism<Action, PlayerSkipAdReducer.Action> {
                override fun set(root: Action, value: PlayerSkipAdReducer.Action): Action.SkipAd =
                    Action.SkipAd(action = value)

                override fun get(root: Action): PlayerSkipAdReducer.Action? =
                    (root as? Action.SkipAd)?.action
            }

            object SkipIntro : PlayerPrism<Action, PlayerSkipIntroReducer.Action> {
                override fun set(root: Action, value: PlayerSkipIntroReducer.Action): Action.SkipIntro =
                    Action.SkipIntro(action = value)

                override fun get(root: Action): PlayerSkipIntroReducer.Action? =
                    (root as? Action.SkipIntro)?.action
            }

            object AutoPlay : PlayerPrism<Action, PlayerAutoPlayReducer.Action> {
                override fun set(root: Action, value: PlayerAutoPlayReducer.Action): Action.AutoPlay =
                    Action.AutoPlay(action = value)

                override fun get(root: Action): PlayerAutoPlayReducer.Action? =
                    (root as? Action.AutoPlay)?.action
            }
        }
    }

    /**
     * skipIntro, skipAd and autoPlay record availability reported by the API flows. current is
     * derived from them by reduceStatus and holds the active child reducer's state.
     */
    data class State(
        val settingsDisplayState: PlayerSettingsDisplayState = PlayerSettingsDisplayState.CLOSED,
        val playerSize: PlayerSize = PlayerSize.MAXIMIZED,
        val skipIntro: SkipType.SkipIntro? = null,
        val skipAd: SkipType.SkipAd? = null,
        val autoPlay: SkipType.AutoPlay? = null,
        val current: Status? = null,
    ) {

        object Prisms {
            /**
             * set replaces current with Status.SkipAd, whatever case it held before. get returns
             * null unless current is Status.SkipAd.
             */
            object SkipAd : PlayerPrism<State, PlayerSkipAdReducer.State> {
                override fun set(root: State, value: PlayerSkipAdReducer.State): State =
                    root.copy(current = Status.SkipAd(state = value))

                override fun get(root: State): PlayerSkipAdReducer.State? =
                    (root.current as? Status.SkipAd)?.state
            }

            /**
             * Works like the SkipAd prism, but for Status.SkipIntro.
             */
            object SkipIntro : PlayerPrism<State, PlayerSkipIntroReducer.State> {
                override fun set(root: State, value: PlayerSkipIntroReducer.State): State =
                    root.copy(current = Status.SkipIntro(state = value))

                override fun get(root: State): PlayerSkipIntroReducer.State? =
                    (root.current as? Status.SkipIntro)?.state
            }

            /**
             * Works like the SkipAd prism, but for Status.AutoPlay.
             */
            object AutoPlay : PlayerPrism<State, PlayerAutoPlayReducer.State> {
                override fun set(root: State, value: PlayerAutoPlayReducer.State): State =
                    root.copy(current = Status.AutoPlay(state = value))

                override fun get(root: State): PlayerAutoPlayReducer.State? =
                    (root.current as? Status.AutoPlay)?.state
            }
        }

    }

    /**
     * Marks which prompts are available. Only SkipIntro carries data: the end position that seeds
     * PlayerSkipIntroReducer.State.
     */
    sealed interface SkipType {
        data object SkipAd : SkipType
        data class SkipIntro(val end: Duration) : SkipType
        data object AutoPlay : SkipType
    }

    /**
     * Holds the state of the single child reducer whose prompt currently wins by priority.
     */
    sealed interface Status {
        data class SkipAd(val state: PlayerSkipAdReducer.State) : Status
        data class SkipIntro(val state: PlayerSkipIntroReducer.State) : Status
        data class AutoPlay(val state: PlayerAutoPlayReducer.State) : Status
    }

    // region Effect Management
    private enum class CancelId {
        /**
         * Tags the merged ad, settings and player size collectors started by Start.
         */
        STARTED,
        /**
         * Tags the intro and auto play observation. The same id is passed to cancelEffect when the
         * metadata becomes null.
         */
        META_DATA_CHANGED
    }
    // endregion

}

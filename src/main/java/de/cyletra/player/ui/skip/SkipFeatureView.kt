/*
 * Shows one of three skip overlays (autoplay, skip ad or skip intro), chosen by the current status
 * in a shared player store. Each child view gets a store narrowed with scopeCase. The private wrap
 * functions lift that child's actions back into the parent action type. Nothing is drawn while
 * settings are open or the player is minimized. Only when the overlay is drawn does it dispatch
 * Start.
 */
package de.cyletra.player.ui.skip

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import de.cyletra.player.ui.pip.model.PlayerSize
import de.cyletra.player.ui.settings.PlayerSettingsDisplayState
import de.cyletra.player.ui.skip.ad.PlayerSkipAdReducer
import de.cyletra.player.ui.skip.ad.SkipAdView
import de.cyletra.player.ui.skip.autoPlay.AutoplayView
import de.cyletra.player.ui.skip.autoPlay.PlayerAutoPlayReducer
import de.cyletra.player.ui.skip.intro.PlayerSkipIntroReducer
import de.cyletra.player.ui.skip.intro.SkipIntroView
import de.cyletra.player.ui.state.reducer.PlayerStore

import kotlinx.coroutines.flow.map

object SkipFeatureView {

    @Composable
    operator fun invoke(
        store: PlayerStore<PlayerSkipFeatureReducer.State, PlayerSkipFeatureReducer.Action>,
        modifier: Modifier = Modifier,
    ) {
        // Mapping drops the StateFlow type, so an initial value is required; false lets content
        // render until the first real value arrives. remember keeps the same mapped flow across
        // recompositions, so collection is not restarted each time.
        val isSettingsOpen = remember { store.state.map { it.settingsDisplayState == PlayerSettingsDisplayState.OPEN } }.collectAsState(initial = false)
        val isPlayerMinimized = remember { store.state.map { it.playerSize == PlayerSize.MINIMIZED } }.collectAsState(initial = false)
        // collectAsState without an initial value works here because store.state is a StateFlow
        // and supplies its current value.
        val state by remember { store.state }.collectAsState()

        Box(
            modifier = modifier,
            contentAlignment = Alignment.Center,
        ) {
            // Nothing is shown while the settings are open or the player is minimized.
            if (isSettingsOpen.value || isPlayerMinimized.value) return
            // Any status other than these three draws no overlay, but Start is still dispatched
            // below.
            when (val status = state.current) {
                is PlayerSkipFeatureReducer.Status.AutoPlay -> {
                    // The prism selects this case's slice of the parent state, and the wrap
                    // function routes child actions to the parent reducer.
                    AutoplayView(
                        store = store.scopeCase(
                            toLocalState = PlayerSkipFeatureReducer.State.Prisms.AutoPlay,
                            fromLocalAction = ::wrapAutoPlayAction,
                            fromLocalState = status.state,
                        ),
                    )
                }

                is PlayerSkipFeatureReducer.Status.SkipAd -> {
                    SkipAdView.Content(
                        store = store.scopeCase(
                            toLocalState = PlayerSkipFeatureReducer.State.Prisms.SkipAd,
                            fromLocalAction = ::wrapSkipAdAction,
                            fromLocalState = status.state,
                        ),
                    )
                }
                is PlayerSkipFeatureReducer.Status.SkipIntro -> {
                    SkipIntroView(
                        store = store.scopeCase(
                            toLocalState = PlayerSkipFeatureReducer.State.Prisms.SkipIntro,
                            fromLocalAction = ::wrapSkipIntroAction,
                            fromLocalState = status.state,
                        ),
                    )
                }
                else -> Unit
            }

            // The Unit key launches once per entry into composition; because it sits after the
            // early return, hiding the overlay removes it and showing it again launches Start
            // again.
            LaunchedEffect(Unit) {
                store.dispatch(PlayerSkipFeatureReducer.Action.Start)
            }
        }
    }

    /**
     * Wraps a child action in its matching parent case so the parent reducer can route it; the two
     * functions below do the same for skip ad and skip intro.
     */
    private fun wrapAutoPlayAction(
        action: PlayerAutoPlayReducer.Action,
    ): PlayerSkipFeatureReducer.Action {
        return PlayerSkipFeatureReducer.Action.AutoPlay(action)
    }

    private fun wrapSkipAdAction(
        action: PlayerSkipAdReducer.Action,
    ): PlayerSkipFeatureReducer.Action {
        return PlayerSkipFeatureReducer.Action.SkipAd(action)
    }

    private fun wrapSkipIntroAction(
        action: PlayerSkipIntroReducer.Action,
    ): PlayerSkipFeatureReducer.Action {
        return PlayerSkipFeatureReducer.Action.SkipIntro(action)
    }

}

/*
 * Draws a centred, padded row holding a skip-intro button that fades in and out. The button shows
 * only while the visibility flow reports true and the availability flow reports Available.
 * Pressing the button sends the intro reducer's ButtonPressed action to the store, wrapped in the
 * feature-level SkipIntro action. The preview turns the store's state into both input flows
 * through SkipIntroPresentFlow and SkipIntroAvailabilityFlow.
 */
package de.cyletra.player.ui.skip

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import de.cyletra.player.ui.skip.intro.PlayerSkipIntroReducer
import de.cyletra.player.ui.state.reducer.PlayerStore
import kotlinx.coroutines.flow.Flow

@Composable
@Suppress("LongMethod")
fun SkipFeatureView(
    modifier: Modifier = Modifier,
    store: PlayerStore<PlayerSkipFeatureReducer.State, PlayerSkipFeatureReducer.Action>,
    skipIntroAvailability: Flow<SkipIntroAvailability>,
    skipIntroVisible: Flow<Boolean>,
    skipIntro: @Composable (text: String, onClick: () -> Unit) -> Unit,
) {
    // Starts as Unavailable until the flow emits, so the button stays hidden on first composition.
    val skipIntroAvailabilityValue = skipIntroAvailability
        .collectAsState(SkipIntroAvailability.Unavailable)
        .value

    // Starts as false, so the button also stays hidden until this flow reports true.
    val skipIntroVisibleValue = skipIntroVisible
        .collectAsState(false)
        .value

    Row(
        modifier = modifier.fillMaxWidth().padding(16.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Center
    ) {
        // Requires both values to be true, so either flow alone can hide the button.
        AnimatedVisibility(
            skipIntroVisibleValue && skipIntroAvailabilityValue is SkipIntroAvailability.Available,
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            // Content stays composed while it fades out. This check removes the button at once
            // when availability drops, while a drop in visibility alone still fades it.
            if (skipIntroAvailabilityValue is SkipIntroAvailability.Available)
                skipIntro("Skip Intro") {
                    // The intro action is wrapped in the feature-level action, because the store
                    // only accepts feature actions.
                    store.dispatch(PlayerSkipFeatureReducer.Action.SkipIntro(PlayerSkipIntroReducer.Action.ButtonPressed))
                }
        }
    }
}

@Composable
@Suppress("MagicNumber")
private fun SkipFeatureViewPreview(store: PlayerStore<PlayerSkipFeatureReducer.State, PlayerSkipFeatureReducer.Action>) {
    // Keyed on the store, so the metadata is sent once per store instance, not on every
    // recomposition.
    LaunchedEffect(store) { dispatchPreviewMetaData(store) }
    // Remembering the wrappers keeps the same Flow instances across recompositions, so
    // collectAsState does not restart collection.
    val skipIntroPresent = remember(store) { SkipIntroPresentFlow(store.state) }
    val skipIntroAvailability = remember(skipIntroPresent) { SkipIntroAvailabilityFlow(skipIntroPresent) }
    // One present flow drives both inputs, so the button shows exactly while skipIntro state is
    // non-null. The slot lambda draws nothing.
    SkipFeatureView(
        store = store,
        skipIntroAvailability = skipIntroAvailability,
        skipIntroVisible = skipIntroPresent,
    ) { _, _ -> }
}

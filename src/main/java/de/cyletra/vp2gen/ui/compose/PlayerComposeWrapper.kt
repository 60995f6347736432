package de.cyletra.vp2gen.ui.compose

import android.view.View
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import com.google.android.exoplayer2.ui.PlayerView
import de.cyletra.vp2gen.coroutines.PlayerCoroutineScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * A wrapper for the [PlayerView] for the usage within Compose.
 *
 * @param playerView The [PlayerView] instance to be wrapped. Must be created by the calling
 * activity.
 * @param modifier Modifiers used for layout customizations.
 * @param view An optional view param, if an actual view different from playerView should be
 * rendered.
 * @param dispatcher The [CoroutineDispatcher] on which the plugin is unregistered.
 */
@Composable
fun PlayerComposeWrapper(
    playerView: PlayerView,
    modifier: Modifier = Modifier,
    view: View? = null,
    dispatcher: CoroutineDispatcher = Dispatchers.Main,
) {
    val state =
        remember {
            mutableFloatStateOf(ASPECT_RATIO_INIT)
        }

    val aspectRatio =
        remember(state.floatValue) {
            // Until the first event, lay out at 16:9 (about 1.78) so the view already takes its
            // final width and a plausible height.
            if (state.floatValue == ASPECT_RATIO_INIT) 16f / 9f else state.floatValue
        }

    val targetAlpha =
        remember(state.floatValue) {
            // Keep the view invisible while the ratio is still the sentinel, so content is not
            // shown at the placeholder 16:9 size.
            if (state.floatValue == ASPECT_RATIO_INIT) 0f else 1f
        }

    // Keyed on Unit, so the plugin is registered once when this enters composition and removed
    // only when it leaves.
    DisposableEffect(Unit) {
        // We register as a EventPlugin to the API aspect ratio change event here and bind the
        // state.floatValue to perform recompositions in case the aspect ratio changes
        val plugin =
            PlayerComposeWrapperPlugin { value: Float ->
                state.floatValue = value
            }
        plugin.register()

        onDispose {
            // onDispose cannot suspend, so the suspending unregister is launched in its own scope
            // on the given dispatcher.
            PlayerCoroutineScope(dispatcher).launch {
                plugin.unregister()
            }
        }
    }

    // A value that switches to targetValue after a delay of 500 ms
    val alpha by
        animateFloatAsState(
            targetValue = targetAlpha,
            animationSpec = tween(durationMillis = 0, delayMillis = 500),
            label = "PlayerView Alpha",
        )

    // The factory runs only once; later changes to view or playerView do not replace the hosted
    // view.
    AndroidView(
        factory = {
            view ?: playerView
        },
        modifier =
            modifier
                .aspectRatio(aspectRatio)
                .fillMaxWidth(),
        update = { v ->
            // Toggles the visibility of the video surface to refresh it
            playerView.videoSurfaceView?.let { surface ->
                surface.visibility = View.GONE
                surface.visibility = View.VISIBLE
            }
            v.alpha = alpha
        },
    )
}

/**
 * Sentinel meaning no AspectRatioChanged event has arrived yet; a negative value is never a real
 * aspect ratio.
 */
private const val ASPECT_RATIO_INIT = -1f

/*
 * Calls a callback once, after the wrapped content has stayed at least half on screen for a
 * second. On each layout pass the Box writes its window position and size into two remembered
 * states. Snapshot flows of those states are combined into a visibility boolean, debounced, and
 * filtered to true values. The first result that gets through runs the newest callback and sets a
 * remembered flag, so any later result does nothing.
 */
package de.elletec.plus.ui.mobile.common.compose.component

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInWindow
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.IntSize
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlin.math.abs

@Composable
fun TrackingBox(
    onVisibleToUser: () -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable BoxScope.() -> Unit,
) {
    // rememberUpdatedState lets the long-running collector call the lambda from the latest
    // recomposition without restarting the effect.
    val callback = rememberUpdatedState(onVisibleToUser)

    val trackingBoxPosition = remember { mutableStateOf(Offset.Zero) }
    val trackingBoxSize = remember { mutableStateOf(IntSize.Zero) }

    // These are display pixels, compared directly against the window-relative pixels that
    // positionInWindow reports.
    val screenWidth = LocalContext.current.resources.displayMetrics.widthPixels
    val screenHeight = LocalContext.current.resources.displayMetrics.heightPixels
    val trackingPositionFlow = snapshotFlow { trackingBoxPosition.value }
    val trackingSizeFlow = snapshotFlow { trackingBoxSize.value }
    val islastScheduledVisibilityState = remember { mutableStateOf(false) }

    val scope = rememberCoroutineScope()
    // The constant key starts the collector once when this composable enters composition, and
    // recomposition does not restart it.
    LaunchedEffect("trackingBox") {
        // debounce(1000) emits only after one second with no new value, so content that is
        // scrolled past quickly never counts as visible.
        trackingSizeFlow
            .combine(
                trackingPositionFlow
                    // Position changes of up to 5 px in both directions are ignored.
                    .distinctUntilChanged { pos1, pos2 ->
                        (abs(pos1.y - pos2.y) <= 5.0f && abs(pos1.x - pos2.x) <= 5.0f)
                    },
            ) { size, position ->
                val visible =
                    isVisible(
                        screenWidth,
                        screenHeight,
                        position.x.toInt(),
                        position.y.toInt(),
                        size.width,
                        size.height,
                    )

                visible
            }.debounce(1000)
            .filter { visible -> visible }
            .onEach { visible ->
                if (islastScheduledVisibilityState.value.not()) {
                    // Setting the flag after the call makes this one-shot: scrolling away and back
                    // yields true again but no second call.
                    callback.value()
                    islastScheduledVisibilityState.value = true
                }
            }.launchIn(scope)
    }

    Box(
        modifier =
            modifier.onGloballyPositioned {
                // This runs after every placement, so scrolling updates these states and feeds the
                // flows.
                trackingBoxPosition.value = it.positionInWindow()
                trackingBoxSize.value = it.size
            },
        contentAlignment = Alignment.Center,
    ) {
        content()
    }
}

/**
 * Returns true when at least half of the view's area lies within the screen bounds.
 */
private fun isVisible(
    screenWidth: Int,
    screenHeight: Int,
    viewX: Int,
    viewY: Int,
    viewWidth: Int,
    viewHeight: Int,
): Boolean {
    // Clips the view rectangle to the screen. For example, on a 1080x1920 screen a 1080x200 view
    // at y=1800 keeps rows 1800 to 1920, an area of 129600. That is at least half of 216000, which
    // is 108000, so the view counts as visible.
    val left = maxOf(0, viewX)
    val top = maxOf(0, viewY)
    val right = minOf(screenWidth, viewX + viewWidth)
    val bottom = minOf(screenHeight, viewY + viewHeight)

    return right > left &&
        bottom > top &&
        (right - left) * (bottom - top) >= (viewWidth * viewHeight) / 2
}

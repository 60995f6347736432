/*
 * Holds two private composable lambdas that render PlaybackSpeedBottomSheet with the same
 * arguments.
 */
package de.elletec.plus.ui.mobile.shared.podcast.playbackspeed

import androidx.compose.runtime.Composable
import de.elletec.plus.functionality.playbackSpeed.PlaybackSpeed

// Preview content for the bottom sheet with no-op callbacks and the normal speed.
internal object PlaybackSpeedScreenComposableSingletons {
    private val playbackSpeedPreview: @Composable () -> Unit = {
        PlaybackSpeedBottomSheet(
            getNormalSpeed = {
                PlaybackSpeed.NORMAL.speed
            },
            onDismiss = {
            },
            onSpeedChange = {
            }
        )
    }

    /**
     * Passes exactly the arguments of playbackSpeedPreview, so both lambdas render the same sheet.
     */
    private val playbackSpeedPreviewAlternate: @Composable () -> Unit = {
        PlaybackSpeedBottomSheet(
            getNormalSpeed = {
                PlaybackSpeed.NORMAL.speed
            },
            onDismiss = {
            },
            onSpeedChange = {
            }
        )
    }

}

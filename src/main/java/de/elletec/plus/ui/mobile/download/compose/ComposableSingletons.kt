/*
 * Holds four composable lambdas, each rendering RtlDetailsTabletDownloadButton in one fixed
 * RtlDetailsDownloadButtonState with an empty id, do-nothing callbacks and a bare Modifier, so
 * each state's look is shown with no download logic behind it.
 */
package de.elletec.plus.ui.mobile.download.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import de.elletec.plus.ui.mobile.download.entity.RtlDetailsDownloadButtonState

/**
 * Default state; taps, delete and cancel-deletion requests all go to empty lambdas, so interacting
 * changes nothing.
 */
internal val defaultStateLambda: @Composable () -> Unit = {
    RtlDetailsTabletDownloadButton(
        id = "",
        state = RtlDetailsDownloadButtonState.Default,
        onAction = { },
        onDeleteCallback = { _, _ -> },
        onCancelDeletionCallback = { _, _ -> },
        modifier = Modifier
    )
}

/**
 * Progress is pinned at 0.5f, so the rendered progress never changes.
 */
internal val progressStateLambda: @Composable () -> Unit = {
    RtlDetailsTabletDownloadButton(
        id = "",
        state = RtlDetailsDownloadButtonState.Progress(progress = 0.5f),
        onAction = { },
        onDeleteCallback = { _, _ -> },
        onCancelDeletionCallback = { _, _ -> },
        modifier = Modifier
    )
}

/**
 * Downloaded state; the two-argument delete callbacks ignore both arguments.
 */
internal val downloadedStateLambda: @Composable () -> Unit = {
    RtlDetailsTabletDownloadButton(
        id = "",
        state = RtlDetailsDownloadButtonState.Downloaded,
        onAction = { },
        onDeleteCallback = { _, _ -> },
        onCancelDeletionCallback = { _, _ -> },
        modifier = Modifier
    )
}

/**
 * Error state, with the same empty id and no-op handlers as the other three.
 */
internal val errorStateLambda: @Composable () -> Unit = {
    RtlDetailsTabletDownloadButton(
        id = "",
        state = RtlDetailsDownloadButtonState.Error,
        onAction = { },
        onDeleteCallback = { _, _ -> },
        onCancelDeletionCallback = { _, _ -> },
        modifier = Modifier
    )
}

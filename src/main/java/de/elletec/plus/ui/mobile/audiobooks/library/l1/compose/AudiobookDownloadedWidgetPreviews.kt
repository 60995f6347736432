/*
 * Two previews draw the downloaded-audiobook widget at a fixed 140 dp container width, with empty
 * click handlers and the Finished download state. They differ only in duration and the redeemed
 * flag, so the pair shows the widget for both an unredeemed and a redeemed book.
 */
package de.elletec.plus.ui.mobile.audiobooks.library.l1.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import de.elletec.plus.functionality.shared.download.entities.DownloadState
import de.elletec.plus.ui.mobile.audiobooks.library.common.AudiobookDownloadedWidget
import kotlin.time.Duration.Companion.hours
import kotlin.time.Duration.Companion.minutes
import kotlin.time.Duration.Companion.seconds

@Preview
@Preview(showBackground = true)
@Composable
private fun AudiobookDownloadedWidgetFinishedPreview() {
    // Adds up to 45,015 seconds: 43,200 for the hours, 1,800 for the minutes and 15 more.
    val duration = 12.hours + 30.minutes + 15.seconds
    // The outer call is the composable, and the inner call with the same name builds the data it
    // renders; Kotlin tells the two apart by their parameters.
    AudiobookDownloadedWidget(
        data = AudiobookDownloadedWidget(
            id = "rrn",
            title = "Compose Gott",
            duration = duration,
            teaserImageRrn = null,
            downloadState = DownloadState.Finished,
            redeemed = false,
            null,
        ),
        containerWidth = 140.dp,
        onClick = {},
        onOptionsClick = {},
        modifier = Modifier,
    )
}

@Preview
@Preview(showBackground = true)
@Composable
private fun AudiobookDownloadedWidgetRedeemedPreview() {
    // This preview uses a whole 12 hours and sets redeemed to true, where the first uses an
    // odd-minute duration and false.
    val duration = 12.hours
    AudiobookDownloadedWidget(
        data = AudiobookDownloadedWidget(
            id = "rrn",
            title = "Compose Gott",
            duration = duration,
            teaserImageRrn = null,
            downloadState = DownloadState.Finished,
            redeemed = true,
            null,
        ),
        containerWidth = 140.dp,
        onClick = {},
        onOptionsClick = {},
        modifier = Modifier,
    )
}

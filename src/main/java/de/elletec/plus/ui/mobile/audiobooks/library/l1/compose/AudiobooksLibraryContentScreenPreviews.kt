/*
 * One preview renders the library's content screen from a fully built Content state, with every
 * click callback empty and tracking stubbed out. The state mixes teaser lock states (PrhUnlocked,
 * DeezerLocked, DeezerUnlocked) and redeemed flags across deezerItems, the continue-listening row
 * and prhItems. It also adds one downloaded entry in the Waiting state. Tracking goes through two
 * kinds of objects: a listener that receives viewed and clicked teaser events, and builders that
 * turn widget data into trackable teasers. Both are replaced here by anonymous objects that do
 * nothing or return null.
 */
package de.elletec.plus.ui.mobile.audiobooks.library.l1.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import de.elletec.plus.functionality.shared.download.entities.DownloadState
import de.elletec.plus.functionality.tracking.analytics.entities.OnTrackableTeaserEventListener
import de.elletec.plus.functionality.tracking.analytics.entities.TrackableTeaser
import de.elletec.plus.functionality.tracking.analytics.entities.TrackableTeaserSet
import de.elletec.plus.ui.common.tracking.TrackableTeaserBuilder
import de.elletec.plus.ui.mobile.audiobooks.library.common.AudiobookDownloadedWidget
import de.elletec.plus.ui.mobile.audiobooks.library.l1.AudiobooksLibraryViewModel
import de.elletec.plus.ui.mobile.audiobooks.teaser.AudiobookTarget
import de.elletec.plus.ui.mobile.audiobooks.teaser.AudiobookTeaserWidget
import de.elletec.plus.ui.mobile.audiobooks.teaser.AudiobookTeaserWidgetRow
import kotlin.time.Duration.Companion.seconds

@Preview(showBackground = true)
@Composable
private fun AudiobooksLibraryContentScreenPreview() {
    // The downloaded entry has a negative duration of (-20).seconds and DownloadState.Waiting, so
    // the preview shows how the screen draws those values. The three unnamed booleans after
    // hasHiddenDownloaded are all true here. navigationCommand is DetailPage with the id
    // "audiobookId" rather than None.
    ContentScreen(
        state = AudiobooksLibraryViewModel.State.Content(
            deezerItems = listOf(
                AudiobookTeaserWidget(
                    id = "rrn",
                    title = "title",
                    subTitle = "subTitle",
                    teaserImageRrn = null,
                    duration = null,
                    target = AudiobookTarget.DETAIL_PAGE,
                    redeemed = false,
                    lockState = AudiobookTeaserWidget.LockState.PrhUnlocked,
                    null,
                ),
                AudiobookTeaserWidget(
                    id = "rrn",
                    title = "title",
                    subTitle = "subTitle",
                    teaserImageRrn = null,
                    duration = null,
                    target = AudiobookTarget.DETAIL_PAGE,
                    redeemed = false,
                    lockState = AudiobookTeaserWidget.LockState.DeezerLocked,
                    null,
                ),
            ),
            continueListeningItem = AudiobookTeaserWidgetRow(
                id = "id",
                items = listOf(
                    AudiobookTeaserWidget(
                        id = "rrn",
                        title = "title",
                        subTitle = "subTitle",
                        teaserImageRrn = null,
                        duration = null,
                        target = AudiobookTarget.DETAIL_PAGE,
                        redeemed = true,
                        lockState = AudiobookTeaserWidget.LockState.PrhUnlocked,
                        null,
                    ),
                    AudiobookTeaserWidget(
                        id = "rrn",
                        title = "title",
                        subTitle = "subTitle",
                        teaserImageRrn = null,
                        duration = null,
                        target = AudiobookTarget.DETAIL_PAGE,
                        redeemed = true,
                        lockState = AudiobookTeaserWidget.LockState.DeezerUnlocked,
                        null,
                    ),
                ),
            ),
            downloadedItem = listOf(
                AudiobookDownloadedWidget(
                    id = "rrn",
                    title = "title",
                    duration = (-20).seconds,
                    teaserImageRrn = null,
                    downloadState = DownloadState.Waiting,
                    redeemed = true,
                    null,
                ),
            ),
            prhItems = listOf(
                AudiobookTeaserWidget(
                    id = "rrn",
                    title = "title",
                    subTitle = "subTitle",
                    teaserImageRrn = null,
                    duration = null,
                    target = AudiobookTarget.DETAIL_PAGE,
                    redeemed = true,
                    lockState = AudiobookTeaserWidget.LockState.PrhUnlocked,
                    null,
                ),
                AudiobookTeaserWidget(
                    id = "rrn",
                    title = "title",
                    subTitle = "subTitle",
                    teaserImageRrn = null,
                    duration = null,
                    target = AudiobookTarget.DETAIL_PAGE,
                    redeemed = true,
                    lockState = AudiobookTeaserWidget.LockState.DeezerUnlocked,
                    null,
                ),
            ),
            finishedItems = emptyList(),
            hasHiddenPrh = false,
            hasHiddenDeezer = false,
            hasHiddenDownloaded = false,
            true,
            true,
            true,
            navigationCommand = AudiobooksLibraryViewModel.NavigationCommand.DetailPage("audiobookId"),
        ),
        teaserTrackableEventListener = object : OnTrackableTeaserEventListener {
            // The empty body means a viewed teaser reaches this listener and is dropped, so no
            // view event is recorded through it in the preview.
            override fun onTeaserViewed(teaser: TrackableTeaser) {}

            // Clicks on teasers are ignored the same way.
            override fun onTeaserClicked(teaser: TrackableTeaser) {}
        },
        onAudiobookClicked = {},
        onAudiobookDeleteClicked = {},
        onAudiobookOverflowMenuClicked = {},
        onChoiceChipClicked = {},
        teaserTrackableBuilder = object : TrackableTeaserBuilder<AudiobookTeaserWidget> {
            // Declaring the return type as Nothing? is allowed because Nothing? is a subtype of
            // every nullable type. This override therefore fits the builder's nullable result
            // while only ever returning null, so no trackable teaser is built for any teaser item,
            // whatever its position or teaserSet.
            override fun buildTeaser(
                data: AudiobookTeaserWidget,
                teaserSet: TrackableTeaserSet,
                position: Int,
            ): Nothing? = null
        },
        downloadTrackableBuilder = object : TrackableTeaserBuilder<AudiobookDownloadedWidget> {
            // The same stub applies to downloaded widgets: buildTeaser returns null for every
            // AudiobookDownloadedWidget, so downloaded entries get no trackable teaser either.
            override fun buildTeaser(
                data: AudiobookDownloadedWidget,
                teaserSet: TrackableTeaserSet,
                position: Int,
            ): Nothing? = null
        },
    )
}

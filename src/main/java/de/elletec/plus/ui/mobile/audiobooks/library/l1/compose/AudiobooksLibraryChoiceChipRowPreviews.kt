/*
 * A preview renders the library's choice-chip row from a hand-built Content state, with all four
 * chip callbacks left empty so clicks do nothing. The state holds one item each in deezerItems,
 * downloadedItem and prhItems, an empty continue-listening row and no finished items. Every
 * hasHidden flag is false, and the navigation command is None.
 */
package de.elletec.plus.ui.mobile.audiobooks.library.l1.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import de.elletec.plus.functionality.shared.download.entities.DownloadState
import de.elletec.plus.ui.mobile.audiobooks.library.common.AudiobookDownloadedWidget
import de.elletec.plus.ui.mobile.audiobooks.library.l1.AudiobooksLibraryViewModel
import de.elletec.plus.ui.mobile.audiobooks.teaser.AudiobookTarget
import de.elletec.plus.ui.mobile.audiobooks.teaser.AudiobookTeaserWidget
import de.elletec.plus.ui.mobile.audiobooks.teaser.AudiobookTeaserWidgetRow

@Preview
@Preview(showBackground = true)
@Composable
private fun AudiobooksLibraryChoiceChipRowPreview() {
    // The three unnamed booleans true, false, true fill the Content parameters that follow
    // hasHiddenDownloaded by position. Kotlin allows positional arguments after named ones only
    // when each named argument sits in its own position. The trailing null in each widget
    // constructor works the same way and fills the parameter after redeemed or lockState.
    AudiobooksLibraryChoiceChipRow(
        state = AudiobooksLibraryViewModel.State.Content(
            deezerItems = listOf(
                AudiobookTeaserWidget(
                    id = "id",
                    title = "Title",
                    subTitle = "subTitle",
                    teaserImageRrn = null,
                    duration = null,
                    target = AudiobookTarget.DETAIL_PAGE,
                    redeemed = false,
                    lockState = AudiobookTeaserWidget.LockState.PrhUnlocked,
                    null,
                ),
            ),
            continueListeningItem = AudiobookTeaserWidgetRow(
                id = "",
                items = emptyList(),
            ),
            downloadedItem = listOf(
                AudiobookDownloadedWidget(
                    id = "",
                    title = "",
                    duration = null,
                    teaserImageRrn = null,
                    downloadState = DownloadState.Finished,
                    redeemed = false,
                    null,
                ),
            ),
            prhItems = listOf(
                AudiobookTeaserWidget(
                    id = "",
                    title = "",
                    subTitle = "",
                    teaserImageRrn = null,
                    duration = null,
                    target = AudiobookTarget.DETAIL_PAGE,
                    redeemed = false,
                    lockState = AudiobookTeaserWidget.LockState.PrhUnlocked,
                    null,
                ),
            ),
            finishedItems = emptyList(),
            hasHiddenPrh = false,
            hasHiddenDeezer = false,
            hasHiddenDownloaded = false,
            true,
            false,
            true,
            navigationCommand = AudiobooksLibraryViewModel.NavigationCommand.None,
        ),
        onPrhChipClicked = {},
        onDeezerChipClicked = {},
        onDownloadedChipClicked = {},
        onFinishedChipClicked = {},
    )
}

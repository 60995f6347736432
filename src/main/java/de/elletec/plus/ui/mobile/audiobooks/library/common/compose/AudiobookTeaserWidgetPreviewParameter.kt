/*
 * Supplies one fixed AudiobookTeaserWidget to Compose previews, so each preview that uses this
 * provider renders once with this sample.
 */
package de.elletec.plus.ui.mobile.audiobooks.library.common.compose

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import de.elletec.plus.ui.mobile.audiobooks.teaser.AudiobookTarget
import de.elletec.plus.ui.mobile.audiobooks.teaser.AudiobookTeaserWidget

/**
 * A sample audiobook teaser for the row previews (AudiobooksFavoritesRowPreview).
 */
internal class AudiobookTeaserWidgetPreviewParameter : PreviewParameterProvider<AudiobookTeaserWidget> {
    /**
     * The sequence holds a single element, so the preview runs once. Adding a second widget, for
     * example one with favoriteDate set, would add one preview per sample.
     */
    override val values = sequenceOf(
        AudiobookTeaserWidget(
            id = "preview",
            title = "Audiobook",
            subTitle = "Author",
            heroTeaserImageUrl = null,
            teaserImageUrl = null,
            target = AudiobookTarget.DETAIL_PAGE,
            showPlayIcon = false,
            lockState = AudiobookTeaserWidget.LockState.DeezerUnlocked,
            favoriteDate = null,
        ),
    )
}

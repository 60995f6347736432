/*
 * Holds what a downloaded-audiobook teaser needs: id, title, optional duration and image URL,
 * download state and a redeemed-visibility flag. When the duration is null, the metadata mapper
 * falls back to the bare label for the subtitle.
 */
package de.elletec.plus.ui.mobile.audiobooks.library.common

import de.elletec.plus.functionality.shared.download.entities.DownloadState
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidget
import kotlin.time.Duration
import kotlin.time.Duration.Companion.minutes

data class AudiobookDownloadedWidget(
  override val id: String,
  val title: String,
  val duration: Duration?,
  val teaserImageUrl: String?,
  val downloadState: DownloadState,
  val isRedeemedVisible: Boolean
) : TeaserWidget {
  companion object {
    /** A sample redeemed download of one hour (the widget previews). */
    val DEFAULT = AudiobookDownloadedWidget(
      id = "id",
      title = "Title",
      duration = 60.minutes,
      teaserImageUrl = null,
      downloadState = DownloadState.Finished,
      isRedeemedVisible = true
    )
  }
}

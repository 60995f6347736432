package de.elletec.plus.ui.mobile.audiobooks.library.common

import de.elletec.plus.functionality.shared.download.entities.DownloadState
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidget
import kotlin.time.Duration

/**
 * The id also serves as the row item key, the click callback argument and the tracking Rrn. The
 * duration may be null.
 */
data class AudiobookDownloadedWidget(
  override val id: String,
  val title: String,
  val duration: Duration?,
  val teaserImageUrl: String?,
  val downloadState: DownloadState,
  val isRedeemedVisible: Boolean
) : TeaserWidget

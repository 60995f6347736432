package de.elletec.plus.ui.mobile.podcastepisodedetails

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import de.elletec.plus.functionality.shared.download.entities.DownloadState
import de.elletec.plus.ui.mobile.download.compose.RtlDetailsTabletDownloadButton
import de.elletec.plus.ui.mobile.podcastepisodedetails.mapper.toRtlDetailsDownloadButtonState

/**
 * downloadState is fixed per instance; showing a new state needs a new instance.
 */
class PodcastEpisodeDetailsFragmentTabletDownloadContent(
	private val fragment: PodcastEpisodeDetailsFragment, private val downloadState: DownloadState) {
	@Composable
	fun renderTabletDownloadButton() {
		// All three clicks go to the phone's download action (a finished download's tap opens its menu there); the
		// label arguments are ignored.
		RtlDetailsTabletDownloadButton(
			downloadId = fragment.navArgs.episodeId,
			state = downloadState.toRtlDetailsDownloadButtonState(),
			downloadAction = { fragment.viewModel.onDownloadClick() },
			cancelDownloadAction = { _, _ -> fragment.viewModel.onDownloadClick() },
			removeDownloadAction = { _, _ -> fragment.viewModel.onDownloadClick() },
			modifier = Modifier
		)
	}
}

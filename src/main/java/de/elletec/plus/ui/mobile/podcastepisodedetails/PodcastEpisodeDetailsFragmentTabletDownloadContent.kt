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
		// All three clicks only refresh the view model's download state; the pause and cancel
		// arguments are ignored.
		RtlDetailsTabletDownloadButton(
			  id = fragment.args.episodeId(),
			state = downloadState.toRtlDetailsDownloadButtonState(),
			onDownloadClick = { fragment.viewModel.refreshDownloadState() },
			onPauseClick = { _, _ ->fragment.viewModel.refreshDownloadState() },
			onCancelClick = {_, _ ->  fragment.viewModel.refreshDownloadState() },
			modifier = Modifier
		)
	}
}

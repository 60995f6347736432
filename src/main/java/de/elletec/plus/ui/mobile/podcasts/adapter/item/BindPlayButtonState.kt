package de.elletec.plus.ui.mobile.podcasts.adapter.item

import de.elletec.plus.ui.common.podcasts.model.PlayButtonState
import de.elletec.plus.ui.mobile.podcasts.R
import de.elletec.plus.ui.mobile.podcasts.databinding.ItemPodcastDetailsHeaderBinding

private suspend fun PodcastDetailsHeaderItem.bindPlayButtonState(
    binding: ItemPodcastDetailsHeaderBinding,
    state: PlayButtonState,
) {
    // Pause shows only while playing media the user has access to. Without access, play is shown
    // even if isPlaying is true.
    val shouldShowPause = state.hasAccessToMedia && state.isPlaying
    val (iconRes, textRes) =
        if (shouldShowPause) {
            R.drawable.ic_pause to R.string.pause
        } else {
            R.drawable.ic_play to R.string.play
        }
    binding.playButton.setIconResource(iconRes)
    binding.playButton.setText(textRes)
}

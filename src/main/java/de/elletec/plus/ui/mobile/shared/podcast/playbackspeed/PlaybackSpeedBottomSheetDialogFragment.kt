/*
 * Hosts a Compose playback-speed screen in a view-binding layout that is shown as a bottom sheet
 * dialog. createBinding supplies the binding, and onViewCreated fills its compose view with the
 * themed screen. onStart calls expandSheet each time the dialog starts, and the screen's close
 * action dismisses the dialog.
 */
package de.elletec.plus.ui.mobile.shared.podcast.playbackspeed

import android.os.Bundle
import android.view.View

import androidx.compose.ui.platform.ViewCompositionStrategy

import dagger.hilt.android.AndroidEntryPoint

import de.elletec.plus.ui.mobile.common.compose.theme.RtlTheme
import de.elletec.plus.ui.mobile.shared.podcast.playbackspeed.databinding.FragmentPlaybackSpeedBinding

@AndroidEntryPoint
class PlaybackSpeedBottomSheetDialogFragment : Hilt_PlaybackSpeedBottomSheetDialogFragment<FragmentPlaybackSpeedBinding>() {

    override fun onStart() {
        super.onStart()
        expandSheet()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.cvPlaybackSpeedScreen.apply {
            // Disposal follows the destruction of the view tree's lifecycle owner, not the view
            // detaching from its window.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                RtlTheme {
                    PlaybackSpeedScreen(
                        onCloseClick = {
                            dismiss()
                        }
                    )
                }
            }
        }
    }

    override fun createBinding(): FragmentPlaybackSpeedBinding =
        FragmentPlaybackSpeedBinding.inflate(layoutInflater)
}

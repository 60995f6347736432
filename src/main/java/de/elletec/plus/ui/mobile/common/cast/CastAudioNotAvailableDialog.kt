/*
 * Dialog that explains that audio can't be cast. Its content comes from modes emitted by an
 * activity-scoped view model. In onViewCreated, the close action and the mode observer are
 * installed, and then the view model is initialised from the fragment argument. Each mode rewrites
 * the headline, copy text, button labels and the secondary button's visibility. Ending the cast
 * goes through the view model before the dialog dismisses itself.
 */
package de.elletec.plus.ui.mobile.common.cast

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import com.google.android.material.button.MaterialButton
import dagger.hilt.android.AndroidEntryPoint
import de.elletec.plus.functionality.player.cast.entities.CastPlayableInfo
import de.elletec.plus.ui.common.general.observeWithFragment
import de.elletec.plus.ui.mobile.common.R
import de.elletec.plus.ui.mobile.common.databinding.FragmentCastAudioNotAvailableBinding
import de.elletec.plus.ui.mobile.common.databinding.ViewDialogBtnPrimaryBinding
import de.elletec.plus.ui.mobile.common.databinding.ViewDialogBtnSecondaryBinding
import de.elletec.plus.ui.mobile.common.databinding.ViewDialogCopytextBinding
import de.elletec.plus.ui.mobile.common.databinding.ViewDialogHeadlineBinding

/**
 * Dialog shown when audio cannot be played on the cast device. In the action modes the user can end
 * the cast session, after which the latest playback is replayed on this device.
 */
@AndroidEntryPoint
class CastAudioNotAvailableDialog : Hilt_CastAudioNotAvailableDialog<FragmentCastAudioNotAvailableBinding>() {

    // Activity scope: the view model replays the latest playback after the cast session ended,
    // which happens after this dialog is gone.
    private val viewModel: CastAudioNotAvailableDialogViewModel by activityViewModels()

    /**
     * Creates the fragment's binding; the lazy views below bind against its root.
     */
    override fun createBinding() = FragmentCastAudioNotAvailableBinding.inflate(layoutInflater)

    /**
     * The dialog parts are included views bound against the same root, and lazy binding means they
     * are first read in onViewCreated, after the binding exists.
     */
    private val headlineView: TextView by lazy { ViewDialogHeadlineBinding.bind(binding.root).tvDialogHeadline }
    private val copyTextView: TextView by lazy { ViewDialogCopytextBinding.bind(binding.root).tvDialogCopyText }
    private val primaryButton: MaterialButton by lazy { ViewDialogBtnPrimaryBinding.bind(binding.root).btnDialogPrimary }
    private val secondaryButton: MaterialButton by lazy { ViewDialogBtnSecondaryBinding.bind(binding.root).btnDialogSecondary }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The secondary button always just closes the dialog; showMode changes only its text and
        // visibility.
        secondaryButton.setOnClickListener { dismiss() }
        // Modes are observed with the fragment's lifecycle, and the view model is initialised with
        // the argument after that.
        observeWithFragment(viewModel.dialogModes) { showMode(it) }

        // The navigation action stores the enum argument as a Serializable under "errorType".
        @Suppress("DEPRECATION")
        viewModel.initDialog(requireArguments().getSerializable(ARG_ERROR_TYPE) as CastPlayableInfo)
    }

    /**
     * Every call sets all mode-dependent views, so a later mode fully replaces an earlier one,
     * e.g. Info hides the secondary button and an action mode shows it again.
     */
    private fun showMode(dialogMode: CastAudioNotAvailableDialogViewModel.DialogMode) {
        headlineView.text = getString(R.string.cast_audio_not_available_dialog_title)
        when (dialogMode) {
            CastAudioNotAvailableDialogViewModel.DialogMode.Info -> {
                copyTextView.text = getString(R.string.cast_audio_not_available_dialog_info)
                primaryButton.text = getString(R.string.cast_audio_not_available_dialog_button_close)
                primaryButton.setOnClickListener { dismiss() }
                // Info has only the close action, so the second button is removed from the layout.
                secondaryButton.visibility = View.GONE
            }
            CastAudioNotAvailableDialogViewModel.DialogMode.PlayerIdleAction,
            CastAudioNotAvailableDialogViewModel.DialogMode.PlayerPlayingAction -> {
                copyTextView.text = getString(
                    if (dialogMode == CastAudioNotAvailableDialogViewModel.DialogMode.PlayerIdleAction) {
                        R.string.cast_audio_not_available_dialog_idle
                    } else {
                        R.string.cast_audio_not_available_dialog_playing
                    },
                )
                primaryButton.text = getString(R.string.cast_audio_not_available_dialog_button_end_cast)
                primaryButton.setOnClickListener {
                    // The view model is told first so the cast can be ended and playback replayed
                    // after this dialog is gone.
                    viewModel.dismiss()
                    dismiss()
                }
                secondaryButton.text = getString(R.string.cast_audio_not_available_dialog_button_close)
                secondaryButton.visibility = View.VISIBLE
            }
        }
    }

    private companion object {
        /**
         * Must match the argument name used by the navigation action, or requireArguments yields
         * null and the cast fails.
         */
        const val ARG_ERROR_TYPE = "errorType"
    }
}

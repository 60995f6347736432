/*
 * Decides how cast playback of a video begins. On view creation it wires the two buttons, links
 * the view model's navigation channel to the fragment's navigation handler, subscribes to the view
 * model's dialog modes and only then passes the video parameters from the navigation arguments to
 * initDialog. The emitted mode drives the rest. None hides the dialog and starts playback at once.
 * Download fills in headline, copy text and button labels and waits for a click, and each button
 * starts playback with a different boolean flag.
 */
package de.elletec.plus.ui.mobile.common.cast

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.google.android.material.button.MaterialButton
import dagger.hilt.android.AndroidEntryPoint
import de.elletec.plus.ui.common.connectNavigationChannelToFragment
import de.elletec.plus.ui.common.general.observeWithFragment
import de.elletec.plus.ui.mobile.common.R
import de.elletec.plus.ui.mobile.common.databinding.FragmentCastWatchLoadingDialogBinding
import de.elletec.plus.ui.mobile.common.databinding.ViewDialogBtnPrimaryBinding
import de.elletec.plus.ui.mobile.common.databinding.ViewDialogBtnSecondaryBinding
import de.elletec.plus.ui.mobile.common.databinding.ViewDialogCopytextBinding
import de.elletec.plus.ui.mobile.common.databinding.ViewDialogHeadlineBinding

/**
 * Dialog shown while loading a video for casting; depending on the dialog mode it either starts playback
 * right away or asks the user how to continue.
 */
@AndroidEntryPoint
class CastWatchLoadingDialog : Hilt_CastWatchLoadingDialog<FragmentCastWatchLoadingDialogBinding>() {


    private val viewModel: CastWatchLoadingDialogViewModel by viewModels()
    private val navArgs: CastWatchLoadingDialogArgs by navArgs()

    override fun createBinding() = FragmentCastWatchLoadingDialogBinding.inflate(layoutInflater)

    /**
     * Each view is looked up lazily on binding.root, so it is resolved on first use
     * (setupClickListeners in onViewCreated for the buttons) after the view exists, and later
     * accesses reuse the same instance.
     */
    private val headlineView: TextView by lazy { ViewDialogHeadlineBinding.bind(binding.root).tvDialogHeadline }
    private val copyTextView: TextView by lazy { ViewDialogCopytextBinding.bind(binding.root).tvDialogCopyText }
    private val primaryButton: MaterialButton by lazy { ViewDialogBtnPrimaryBinding.bind(binding.root).btnDialogPrimary }
    private val secondaryButton: MaterialButton by lazy { ViewDialogBtnSecondaryBinding.bind(binding.root).btnDialogSecondary }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupClickListeners()
        connectNavigationChannelToFragment(viewModel.navigationChannel, navigationHandler)
        setupObservers()

        // Runs last, so click handlers, navigation handling and the mode observer are already in
        // place when the view model starts working with the parameters.
        viewModel.initDialog(navArgs.videoParams)
    }

    /**
     * Wires the dialog buttons to start playback of the video.
     */
    private fun setupClickListeners() {
        primaryButton.setOnClickListener { onPrimaryClicked(it) }
        secondaryButton.setOnClickListener { onSecondaryClicked(it) }
    }

    private fun onPrimaryClicked(view: View) {
        // The primary button passes false as the second argument.
        viewModel.startPlayback(navArgs.videoParams, false)
    }

    private fun onSecondaryClicked(view: View) {
        // The secondary button passes true as the second argument, even though Download mode
        // labels it with the close text.
        viewModel.startPlayback(navArgs.videoParams, true)
    }

    /**
     * Observes the dialog mode of [viewModel] and updates the views accordingly.
     */
    private fun setupObservers() {
        observeWithFragment(viewModel.dialogModes) { dialogMode ->
            when(dialogMode){
                CastWatchLoadingDialogViewModel.DialogMode.None -> {
                    // In this mode the user makes no choice: the root stays hidden and playback
                    // starts without an explicit flag argument.
                    binding.root.visibility = View.GONE
                    viewModel.startPlayback(navArgs.videoParams)
                }
                CastWatchLoadingDialogViewModel.DialogMode.Download -> {
                    binding.root.visibility = View.VISIBLE
                    headlineView.text = getString(R.string.cast_watch_download_dialog_title)
                    copyTextView.text = getString(R.string.cast_watch_download_dialog_subTitle)
                    // Visibility is set explicitly on every Download emission, not left to
                    // whatever the layout declares.
                    copyTextView.visibility = View.VISIBLE
                    primaryButton.text = getString(R.string.cast_watch_download_dialog_button_play)
                    secondaryButton.text = getString(R.string.cast_watch_download_dialog_button_close)
                    secondaryButton.visibility = View.VISIBLE
                }
            }
        }
    }
}

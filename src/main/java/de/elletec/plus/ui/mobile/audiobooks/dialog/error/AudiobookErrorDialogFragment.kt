/*
 * Shows an error dialog whose headline and copy text come from navigation arguments. Once the view
 * exists, setupViews binds the shared dialog sub-layouts onto one root view. It fills in the
 * headline and copy text and hides the banner and the primary button. It wires the secondary
 * button, labelled with the cancel string, to dismiss the dialog.
 */
package de.elletec.plus.ui.mobile.audiobooks.dialog.error

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.navigation.fragment.navArgs
import dagger.hilt.android.AndroidEntryPoint
import de.elletec.plus.ui.mobile.audiobooks.R
import de.elletec.plus.ui.mobile.audiobooks.databinding.FragmentErrorDialogBinding
import de.elletec.plus.ui.mobile.common.databinding.ViewDialogBannerBinding
import de.elletec.plus.ui.mobile.common.databinding.ViewDialogBtnPrimaryBinding
import de.elletec.plus.ui.mobile.common.databinding.ViewDialogBtnSecondaryBinding
import de.elletec.plus.ui.mobile.common.databinding.ViewDialogCopytextBinding
import de.elletec.plus.ui.mobile.common.databinding.ViewDialogHeadlineBinding
import de.elletec.plus.ui.mobile.common.dialogs.bindCopyText
import de.elletec.plus.ui.mobile.common.dialogs.bindHeadline
import de.elletec.plus.ui.mobile.common.dialogs.bindSecondaryButton

@AndroidEntryPoint
class AudiobookErrorDialogFragment : Hilt_AudiobookErrorDialogFragment<FragmentErrorDialogBinding>() {

    /**
     * Read lazily on first use in setupViews, from the fragment's arguments.
     */
    private val args by navArgs<AudiobookErrorDialogFragmentArgs>()

    override fun createBinding() = FragmentErrorDialogBinding.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupViews()
    }

    private fun setupViews() {
        // Each bind call looks up its views by id under this root and throws if a required id is
        // not found there.
        binding.root.apply {
            ViewDialogHeadlineBinding.bind(this).bindHeadline(args.headline)
            ViewDialogCopytextBinding.bind(this).bindCopyText(args.copyText)
            // Banner and primary button are hidden, leaving cancel as the only action.
            ViewDialogBannerBinding.bind(this).ivDialogBanner.isVisible = false
            ViewDialogBtnPrimaryBinding.bind(this).btnDialogPrimary.isVisible = false
            ViewDialogBtnSecondaryBinding.bind(this).bindSecondaryButton(
                getString(R.string.cancel),
            ) { button ->
                button.setOnClickListener { dismiss() }
            }
        }
    }
}

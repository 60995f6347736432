/*
 * Shows a dialog telling the user they lack audiobook credits. It binds shared dialog views
 * (headline, copy text, banner, primary and secondary button) onto the root of this fragment's own
 * layout. createBinding supplies that layout, and onViewCreated fills it in through bindContent
 * once the view exists. The primary button navigates to a credits target carrying the
 * environment's credit overview URL, and the secondary button only dismisses the dialog.
 */
package de.elletec.plus.ui.mobile.audiobooks.dialog.insufficientcredits

import android.os.Bundle
import android.view.View
import dagger.hilt.android.AndroidEntryPoint
import de.elletec.plus.environment.Environment
import de.elletec.plus.functionality.core.navigation.entities.NavigationTarget
import de.elletec.plus.ui.mobile.audiobooks.R
import de.elletec.plus.ui.mobile.audiobooks.databinding.FragmentInsufficientCreditsDialogBinding
import de.elletec.plus.ui.mobile.common.databinding.ViewDialogBannerBinding
import de.elletec.plus.ui.mobile.common.databinding.ViewDialogBtnPrimaryBinding
import de.elletec.plus.ui.mobile.common.databinding.ViewDialogBtnSecondaryBinding
import de.elletec.plus.ui.mobile.common.databinding.ViewDialogCopytextBinding
import de.elletec.plus.ui.mobile.common.databinding.ViewDialogHeadlineBinding
import de.elletec.plus.ui.mobile.common.dialogs.bindCopyText
import de.elletec.plus.ui.mobile.common.dialogs.bindHeadline
import de.elletec.plus.ui.mobile.common.dialogs.bindPrimaryButton
import de.elletec.plus.ui.mobile.common.dialogs.bindSecondaryButton
import javax.inject.Inject

/**
 * A dialog notifying the user that there are not enough audiobook credits.
 */
@AndroidEntryPoint
internal class InsufficientCreditsDialogFragment :
    Hilt_InsufficientCreditsDialogFragment<FragmentInsufficientCreditsDialogBinding>() {

    /**
     * Injected by Hilt; its creditOverviewUrl is read only when the primary button is clicked, not
     * while binding.
     */
    @Inject
    lateinit var environment: Environment

    override fun createBinding(): FragmentInsufficientCreditsDialogBinding =
        FragmentInsufficientCreditsDialogBinding.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // bindContent reads binding.root, so it must run only after the view has been created.
        bindContent()
    }

    private fun bindContent() {
        with(binding.root) {
            // Every shared binding is bound to the same root view; the generated bind() looks its
            // child views up by id and throws if a required one is missing from this layout.
            val headerBinding = ViewDialogHeadlineBinding.bind(this)
            headerBinding.bindHeadline(
                getString(R.string.audiobooks_insufficient_credits_headline)
            )

            val copyTextBinding = ViewDialogCopytextBinding.bind(this)
            copyTextBinding.bindCopyText(
                getString(R.string.audiobooks_insufficient_credits_copytext)
            )

            // This dialog shows no banner image, so the shared banner view is removed from the
            // layout rather than left empty.
            ViewDialogBannerBinding.bind(this).ivDialogBanner.visibility = View.GONE

            val primaryButtonBinding = ViewDialogBtnPrimaryBinding.bind(this)
            primaryButtonBinding.bindPrimaryButton(
                getString(R.string.audiobooks_insufficient_credits_primary_button_text),
            ) {
                // The lambda receives the button view itself, so the click behaviour is attached
                // here rather than by the shared binder.
                it.setOnClickListener {
                    // navigationHandler comes from the base class; the credits target is built on
                    // every click with the URL as it is at that moment.
                    navigationHandler.onNavigate(
                        NavigationTarget.Mobile.AudiobookCredits(
                            environment.creditOverviewUrl
                        )
                    )
                }
            }

            val secondaryButtonBinding = ViewDialogBtnSecondaryBinding.bind(this)
            secondaryButtonBinding.bindSecondaryButton(
                getString(R.string.cancel)
            ) {
                it.setOnClickListener {
                    // Cancelling only closes the dialog; no navigation happens.
                    dismiss()
                }
            }
        }
    }
}

/*
 * Shows a dialog telling the user that an item is restricted. It picks the headline, close-button
 * label and description from the guestUser and pcsRelated flags in its navigation arguments.
 * onViewCreated binds these texts, wires the close button, then observes the view model's
 * login-pending flow. For guests, a footnote carries a login link that dismisses the dialog and
 * asks the view model to start login. While a login is pending, that footnote is disabled.
 */
package de.elletec.plus.ui.mobile.common.dialogs.airtimerestricted

import android.os.Bundle
import android.view.View
import androidx.core.text.HtmlCompat
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import dagger.hilt.android.AndroidEntryPoint
import de.elletec.plus.ui.common.extensions.setTextWithLink
import de.elletec.plus.ui.common.general.observeWithFragment
import de.elletec.plus.ui.mobile.common.R
import de.elletec.plus.ui.mobile.common.databinding.FragmentAirtimeRestrictedDialogBinding
import de.elletec.plus.ui.common.R as CommonR

@AndroidEntryPoint
internal class AirtimeRestrictedDialogFragment :
    Hilt_AirtimeRestrictedDialogFragment<FragmentAirtimeRestrictedDialogBinding>() {

    /**
     * Read from the fragment's arguments through AirtimeRestrictedDialogFragmentArgs.fromBundle,
     * so a missing or null airtimeParams throws on first access.
     */
    private val args by navArgs<AirtimeRestrictedDialogFragmentArgs>()
    private val viewModel by viewModels<AirtimeRestrictedDialogViewModel>()

    override fun createBinding(): FragmentAirtimeRestrictedDialogBinding =
        FragmentAirtimeRestrictedDialogBinding.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindDescription()
        setupClickListeners()
        observeLoginPending()
    }

    private fun bindDescription() {
        // guestUser is checked before pcsRelated, so when both are true (guestUser=true,
        // pcsRelated=true) the guest description wins.
        val messageTemplate = when {
            args.airtimeParams.guestUser -> CommonR.string.airtime_restricted_description_guest
            args.airtimeParams.pcsRelated -> R.string.airtime_restricted_pcs_default_description
            else -> CommonR.string.airtime_restricted_description_logged_in
        }
        // Every template receives categoryName as its first format argument and assetName as its
        // second.
        val description = requireContext().getString(
            messageTemplate,
            args.airtimeParams.categoryName,
            args.airtimeParams.assetName,
        )

        with(binding) {
            // Unlike the description, headline and button label depend only on pcsRelated, so a
            // guest with pcsRelated set sees the PCS headline and the "got it" label above the
            // guest description.
            tvDialogHeadline.text = getText(
                if (args.airtimeParams.pcsRelated) {
                    R.string.airtime_restricted_pcs_default_headline
                } else {
                    R.string.airtime_restricted_headline
                },
            )
            btnDialogClose.text = getText(
                if (args.airtimeParams.pcsRelated) {
                    R.string.airtime_restricted_dialog_got_it
                } else {
                    R.string.airtime_restricted_dialog_close
                },
            )
            // Parsed as HTML so that markup inside the string resources renders as styled text.
            tvDialogDescription.text = (HtmlCompat.fromHtml(description, HtmlCompat.FROM_HTML_MODE_COMPACT))
            // Guests get a footnote whose login phrase dismisses the dialog and starts the login
            if (args.airtimeParams.guestUser) {
                tvDialogFootnote.apply {
                    visibility = View.VISIBLE
                    val login = getString(R.string.login)
                    // The same login string is passed both as the text and as the key of the
                    // linked phrase, so the click handler is bound to that phrase.
                    setTextWithLink(
                        login,
                        false,
                        true,
                        getString(R.string.login) to {
                            // The dialog is dismissed first, and then login starts with the
                            // POP_UPSELL follow-up command from the view model.
                            dismiss()
                            viewModel.popBackFromLogin()
                        },
                    )
                    HtmlCompat.fromHtml(getString(R.string.login), HtmlCompat.FROM_HTML_MODE_COMPACT)
                }
            }
        }
    }

    private fun setupClickListeners() {
        // Closing only dismisses the dialog and does not call the view model.
        binding.btnDialogClose.setOnClickListener {
            dismiss()
        }
    }

    private fun observeLoginPending() {
        // The flow emits true while a login is pending, so the footnote is disabled then and
        // enabled again once the state leaves LoginIsPending.
        observeWithFragment(viewModel.loginPendingFlow) { listEnabled ->
            binding.apply {
                tvDialogFootnote.isEnabled = listEnabled.not()
            }
        }
    }
}

/*
 * Shows a dialog whose headline text comes from its navigation arguments and whose single primary
 * button closes it. createBinding inflates the layout, and onViewCreated then fills the headline
 * and primary button views inside that layout's root. The headline is read from the arguments only
 * when the views are set up, so a bundle without a valid headline fails at that point.
 */
package de.elletec.plus.ui.mobile.audiobooks.dialog.creditredeem

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import com.google.android.material.button.MaterialButton
import de.elletec.plus.ui.mobile.audiobooks.R
import de.elletec.plus.ui.mobile.audiobooks.databinding.FragmentCreditRedeemDisabledBinding
import de.elletec.plus.ui.mobile.common.BaseDialogFragment
import de.elletec.plus.ui.mobile.common.databinding.ViewDialogBtnPrimaryBinding
import de.elletec.plus.ui.mobile.common.databinding.ViewDialogHeadlineBinding
import de.elletec.plus.ui.mobile.common.dialogs.bindHeadline
import de.elletec.plus.ui.mobile.common.dialogs.bindPrimaryButton

/**
 * This dialog is displayed when credit redeem is disabled
 */
class CreditRedeemDisabledDialogFragment :
    BaseDialogFragment<FragmentCreditRedeemDisabledBinding>() {

    /**
     * Resolved lazily from the fragment's arguments bundle through
     * CreditRedeemDisabledDialogFragmentArgs.fromBundle on first access.
     */
    private val args by navArgs<CreditRedeemDisabledDialogFragmentArgs>()

    override fun createBinding() =
        FragmentCreditRedeemDisabledBinding.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    private fun setupViews() {
        binding.root.apply {
            // Both include bindings bind to the same root view, so the layout must contain the
            // headline and primary button views, or bind throws.
            ViewDialogHeadlineBinding.bind(this).bindHeadline(chars = args.headline)
            // bindMainAction is passed as onBind, so the click listener is attached to the button
            // that bindPrimaryButton hands back.
            ViewDialogBtnPrimaryBinding.bind(this).bindPrimaryButton(
                text = getString(R.string.audiobooks_credit_redeem_disabled_dialog_main_action_button),
                onBind = this@CreditRedeemDisabledDialogFragment::bindMainAction
            )
        }
    }

    private fun bindMainAction(button: MaterialButton) {
       // Tapping the only action closes the dialog without any other result.
       button.setOnClickListener { dismissDialog() }
    }

    private fun dismissDialog() {
        dismiss()
    }

}

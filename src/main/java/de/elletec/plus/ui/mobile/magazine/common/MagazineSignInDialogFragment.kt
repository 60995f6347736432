/*
 * Offers a sign-in prompt in a dialog. The sign-in button forwards to MagazineSignInViewModel,
 * which starts a login. The cancel button or a touch outside the dialog dismisses it.
 */
package de.elletec.plus.ui.mobile.magazine.common

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import de.elletec.plus.ui.mobile.common.dialogs.dismissOnTouchOutside
import de.elletec.plus.ui.mobile.magazine.databinding.FragmentMagazineSigninDialogBinding

@AndroidEntryPoint
internal class MagazineSignInDialogFragment :
    Hilt_MagazineSignInDialogFragment<FragmentMagazineSigninDialogBinding>() {
    private val viewModel by viewModels<MagazineSignInViewModel>()

    override fun createBinding(): FragmentMagazineSigninDialogBinding =
        FragmentMagazineSigninDialogBinding.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.dismissOnTouchOutside()
        binding.btnSignIn.setOnClickListener(::onSignInClick)
        binding.btnCancelDialog.setOnClickListener(::onCloseClick)
    }

    /**
     * This does not dismiss the dialog itself; it only starts the login.
     */
    private fun onSignInClick(view: View) {
        viewModel.onSignIn()
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }
}

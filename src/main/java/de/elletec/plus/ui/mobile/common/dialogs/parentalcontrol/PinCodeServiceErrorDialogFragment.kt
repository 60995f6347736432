/*
 * Shows a dialog saying that the PIN code service failed, with a retry button and a close button.
 * onViewCreated binds the headline and a body text, choosing the body from the errorType
 * navigation argument, and then wires the buttons. Retry posts a fragment result of true under
 * "result_listener_key_pin_code_error_retry" and then dismisses. A listener registered for that
 * key can therefore start the PIN flow again. Close only dismisses, so no result reaches that
 * listener.
 */
package de.elletec.plus.ui.mobile.common.dialogs.parentalcontrol

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.navArgs
import com.google.android.material.button.MaterialButton
import dagger.hilt.android.AndroidEntryPoint
import de.elletec.plus.functionality.core.navigation.entities.PinCodeErrorType
import de.elletec.plus.ui.mobile.common.R
import de.elletec.plus.ui.mobile.common.databinding.FragmentPinCodeErrorDialogBinding
import de.elletec.plus.ui.mobile.common.databinding.ViewDialogBtnPrimaryBinding
import de.elletec.plus.ui.mobile.common.databinding.ViewDialogBtnSecondaryBinding
import de.elletec.plus.ui.mobile.common.databinding.ViewDialogCopytextBinding
import de.elletec.plus.ui.mobile.common.databinding.ViewDialogHeadlineBinding
import de.elletec.plus.ui.mobile.common.dialogs.bindCopyText
import de.elletec.plus.ui.mobile.common.dialogs.bindHeadline
import de.elletec.plus.ui.mobile.common.dialogs.bindPrimaryButton
import de.elletec.plus.ui.mobile.common.dialogs.bindSecondaryButton

@Suppress("TooManyFunctions")
@AndroidEntryPoint
class PinCodeServiceErrorDialogFragment :
    Hilt_PinCodeServiceErrorDialogFragment<FragmentPinCodeErrorDialogBinding>() {

    /**
     * The arguments are parsed lazily on first access, inside bindContent. A missing or null
     * errorType throws at that moment, not when the fragment is created.
     */
    private val args by navArgs<PinCodeServiceErrorDialogFragmentArgs>()


    /**
     * Both button bindings are bound to the same root, so the layout must contain the views that
     * the primary and secondary button bindings expect.
     */
    private fun FragmentPinCodeErrorDialogBinding.bindButtons() {
        ViewDialogBtnPrimaryBinding.bind(root).bindPrimaryButton(
            text = getString(R.string.watch_pin_code_service_error_retry),
            onBind = { btn ->
                bindRetryButton(btn)
            }
        )
        ViewDialogBtnSecondaryBinding.bind(root).bindSecondaryButton(
            text = getString(R.string.close),
            onBind = { btn ->
                bindCloseButton(btn)
            }
        )
    }

    private fun bindRetryButton(btn: MaterialButton) {
        btn.setOnClickListener { onRetryClicked(it) }
    }

    private fun onRetryClicked(view: View) {
        // The same string serves as the request key and as the bundle entry key, so the listener
        // reads the boolean with the key it registered under.
        setFragmentResult(
            "result_listener_key_pin_code_error_retry",
            bundleOf("result_listener_key_pin_code_error_retry" to true)
        )
        // The result is set before dismissing, so the retry signal is handed to the fragment
        // result API even though this dialog then closes.
        dismiss()
    }

    private fun bindCloseButton(btn: MaterialButton) {
        btn.setOnClickListener { onCloseClicked(it) }
    }

    private fun onCloseClicked(view: View) = dismiss()

    private fun FragmentPinCodeErrorDialogBinding.bindContent() {
        ViewDialogHeadlineBinding.bind(root).bindHeadline(
            chars = getString(R.string.watch_pin_code_service_error_headline),
        )
        ViewDialogCopytextBinding.bind(root).bindCopyText(
            chars = when(args.errorType) {
                PinCodeErrorType.DEFAULT -> getString(R.string.watch_pin_code_service_default_error_body)
                PinCodeErrorType.VALIDATION_ERROR -> getString(R.string.watch_pin_code_service_validation_error_body)
            }
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // binding is the receiver here, so the bindContent and bindButtons extensions resolve on
        // it.
        with(binding) {
            // The superclass handling runs first, then the content is bound, then the buttons.
            super.onViewCreated(view, savedInstanceState)
            bindContent()
            bindButtons()
        }
    }

    override fun createBinding() = FragmentPinCodeErrorDialogBinding.inflate(layoutInflater)
}

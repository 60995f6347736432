/*
 * Base error dialog that shows a headline, a message and one dismiss button, with subclasses
 * choosing only the two texts. createBinding inflates the dialog layout. Once the view exists,
 * onViewCreated binds the headline, copy text and secondary button sections against the same
 * layout root. The button's click listener only calls dismiss, so the dialog passes no result
 * back.
 */
package de.elletec.plus.ui.mobile.music.common.offline

import android.os.Bundle
import android.view.View

import com.google.android.material.button.MaterialButton

import de.elletec.plus.ui.mobile.common.BaseDialogFragment
import de.elletec.plus.ui.mobile.common.databinding.ViewDialogBtnSecondaryBinding
import de.elletec.plus.ui.mobile.common.databinding.ViewDialogCopytextBinding
import de.elletec.plus.ui.mobile.common.databinding.ViewDialogHeadlineBinding
import de.elletec.plus.ui.mobile.common.dialogs.bindCopyText
import de.elletec.plus.ui.mobile.common.dialogs.bindHeadline
import de.elletec.plus.ui.mobile.common.dialogs.bindSecondaryButton
import de.elletec.plus.ui.mobile.music.common.R
import de.elletec.plus.ui.mobile.music.common.databinding.DialogDeviceRestrictionErrorBinding

abstract class DeviceRestrictionErrorDialog : BaseDialogFragment<DialogDeviceRestrictionErrorBinding>() {

    abstract fun getHeadline(): String
    abstract fun getMessage(): String

    private fun bindViews() {
        ViewDialogHeadlineBinding.bind(binding.root).bindHeadline(getHeadline())
        ViewDialogCopytextBinding.bind(binding.root).bindCopyText(getMessage())
        // The button label comes from one fixed resource, so it is the same for every subclass.
        // Only the headline and message vary.
        ViewDialogBtnSecondaryBinding.bind(binding.root).bindSecondaryButton(text = getString(R.string.device_restriction_dialog_dismiss)) { button ->
            setDismissClickListener(button)
        }
    }

    private fun setDismissClickListener(button: MaterialButton) {
        button.setOnClickListener { onDismissClicked(it) }
    }

    /**
     * The clicked view is ignored, and any click on the button closes the dialog.
     */
    private fun onDismissClicked(view: View) {
        dismiss()
    }

    override fun createBinding(): DialogDeviceRestrictionErrorBinding =
        DialogDeviceRestrictionErrorBinding.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews()
    }
}

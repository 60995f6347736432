/*
 * Content view for the general RtlSnackbar. It always sets the message text, and shows the action
 * button only when an action label is given.
 */
package de.elletec.plus.ui.mobile.common.snackbar

import android.content.Context
import android.util.AttributeSet
import android.view.View
import de.elletec.plus.ui.mobile.common.R
import de.elletec.plus.ui.mobile.common.databinding.ViewGeneralSnackbarBinding

class RtlSnackbarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) :
    BaseSnackbarView(context, attrs, defStyleAttr) {
    private val binding: ViewGeneralSnackbarBinding =
        ViewGeneralSnackbarBinding.bind(inflate(context, R.layout.view_general_snackbar, this))

    /**
     * Returns the result of let: null when messageActionRes is null, otherwise Unit.
     */
    fun bindContent(
        messageRes: String,
        messageActionRes: String?,
        listener: () -> Unit
    ): Unit? =
        binding.run {
            tvText.text = messageRes
            // With a null label, the button is left as the inflated layout defines it.
            messageActionRes?.let {
                btnAction.visibility = View.VISIBLE
                btnAction.text = messageActionRes

                btnAction.setOnClickListener { invokeListener(listener, it) }
            }
        }

    private fun invokeListener(listener: () -> Unit, view: View) {
        listener()
    }
}

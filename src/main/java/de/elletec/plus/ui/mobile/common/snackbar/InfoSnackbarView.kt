/*
 * Content view for the info snackbar, with a message and an optional icon.
 * RtlSnackbar.showInfoSnackbar inflates it and passes a listener that runs the caller's action and
 * then dismisses the bar.
 */
package de.elletec.plus.ui.mobile.common.snackbar

import android.content.Context
import android.util.AttributeSet
import android.view.View
import de.elletec.plus.ui.common.extensions.setTextWithLink
import de.elletec.plus.ui.mobile.common.R
import de.elletec.plus.ui.mobile.common.databinding.ViewInfoSnackbarBinding

class InfoSnackbarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) :
    BaseSnackbarView(context, attrs, defStyleAttr) {
    val binding: ViewInfoSnackbarBinding =
        ViewInfoSnackbarBinding.bind(inflate(context, R.layout.view_info_snackbar, this))

    fun showMessage(
        messageRes: String,
        messageKeywordRes: String,
        isIconVisible: Boolean,
        listener: () -> Unit
    ) {
        // Both message arguments are plain strings, not resource ids; the keyword and listener go
        // to setTextWithLink as one Pair.
        binding.text.setTextWithLink(messageRes, false, true, Pair(messageKeywordRes, listener))
        // GONE rather than INVISIBLE, so a hidden icon takes no layout space.
        binding.icon.visibility = if (isIconVisible) View.VISIBLE else View.GONE
    }
}

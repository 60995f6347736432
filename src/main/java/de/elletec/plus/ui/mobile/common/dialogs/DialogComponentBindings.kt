/*
 * Binds text, icons and busy state onto the shared dialog parts: headline, copy text, primary and
 * secondary buttons. The public binders set content and visibility, then pass the view to an
 * optional onBind hook. The private busy helpers swap a primary button's label and icon for a
 * spinning progress indicator and block clicks.
 */
package de.elletec.plus.ui.mobile.common.dialogs

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import com.google.android.material.button.MaterialButton
import de.elletec.plus.ui.common.extensions.setTextOrHide
import de.elletec.plus.ui.mobile.common.R
import de.elletec.plus.ui.mobile.common.databinding.ViewDialogBtnPrimaryBinding
import de.elletec.plus.ui.mobile.common.databinding.ViewDialogBtnSecondaryBinding
import de.elletec.plus.ui.mobile.common.databinding.ViewDialogCopytextBinding
import de.elletec.plus.ui.mobile.common.databinding.ViewDialogHeadlineBinding

/**
 * Enabled state and clickability both follow the busy flag, so a busy secondary button looks
 * disabled and ignores taps.
 */
private fun bindBusySecondary(binding: ViewDialogBtnSecondaryBinding, isBusy: Boolean) = with(binding.btnDialogSecondary) {
    isEnabled = !isBusy
    isClickable = !isBusy
}

private fun bindBusyPrimary(
    binding: ViewDialogBtnPrimaryBinding,
    text: CharSequence?,
    icon: Drawable?,
    isBusy: Boolean,
) = with(binding.btnDialogPrimary) {
    // While busy, the label is cleared so that only the spinner icon shows.
    this.text = if (isBusy) "" else text
    // The button stays enabled in both states. Only clickability is switched off while busy, so
    // the button keeps its enabled look.
    isEnabled = true
    isClickable = !isBusy
    this.icon = if (isBusy) {
        CircularProgressDrawable(context).apply {
            setStyle(CircularProgressDrawable.DEFAULT)
            setColorSchemeColors(
                ContextCompat.getColor(context, R.color.uiMediumContrast),
            )
            start()
        }
    } else {
        icon
    }
    // The callback forwards each invalidation to the button, so every animation frame of the
    // spinner triggers a redraw. Scheduling calls are ignored. The callback is also set on a
    // normal icon.
    this.icon?.callback = object : Drawable.Callback {
        override fun unscheduleDrawable(who: Drawable, what: Runnable) = Unit
        override fun scheduleDrawable(who: Drawable, what: Runnable, `when`: Long) = Unit
        override fun invalidateDrawable(who: Drawable) = invalidate()
    }
}

fun ViewDialogCopytextBinding.bindCopyText(
    chars: CharSequence?,
    onBind: ((TextView) -> Unit)? = null,
) = with(tvDialogCopyText) {
    setTextOrHide(text = chars)
    // onBind runs only for text with non-whitespace content. For example, "  " skips the hook.
    if (chars.isNullOrBlank().not()) {
        onBind?.invoke(this)
    }
}

fun ViewDialogHeadlineBinding.bindHeadline(
    chars: CharSequence?,
    onBind: ((TextView) -> Unit)? = null,
) = with(tvDialogHeadline) {
    setTextOrHide(text = chars)
    if (chars.isNullOrBlank().not()) {
        onBind?.invoke(this)
    }
}

fun ViewDialogBtnPrimaryBinding.bindPrimaryButton(
    text: String? = null,
    @DrawableRes icon: Int? = null,
    onBind: ((MaterialButton) -> Unit)?,
) = with(btnDialogPrimary) {
    this.text = text
    this.icon = icon?.let { ContextCompat.getDrawable(root.context, it) }
    // Visibility depends on the text alone. An icon with null or blank text is still GONE.
    visibility = if (text.isNullOrBlank()) View.GONE else View.VISIBLE
    // onBind runs even when the button was just hidden.
    onBind?.invoke(this)
}

fun ViewDialogBtnSecondaryBinding.bindSecondaryButton(
    text: String? = null,
    @DrawableRes icon: Int? = null,
    onBind: ((MaterialButton) -> Unit)?,
) = with(btnDialogSecondary) {
    this.text = text
    this.icon = icon?.let { ContextCompat.getDrawable(root.context, it) }
    visibility = if (text.isNullOrBlank()) View.GONE else View.VISIBLE
    onBind?.invoke(this)
}

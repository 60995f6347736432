package de.elletec.plus.ui.common.extensions

import android.graphics.drawable.Drawable
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.view.isVisible

/**
 * Shows [text], or hides the view (gone) when there is none.
 */
fun TextView.setTextOrGone(text: CharSequence?) {
    this.text = text
    isVisible = !text.isNullOrEmpty()
}

/**
 * The shown text, or null while the view is gone.
 */
fun TextView.getTextOrGone(): CharSequence? = if (isVisible) text else null

fun ImageView.setImageDrawableOrGone(drawable: Drawable?) {
    setImageDrawable(drawable)
    isVisible = drawable != null
}

fun ImageView.setImageResOrGone(@DrawableRes resId: Int?) {
    if (resId != null) setImageResource(resId) else setImageDrawable(null)
    isVisible = resId != null
}

fun TextView.disableAllCaps() {
    isAllCaps = false
}

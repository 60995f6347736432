package de.elletec.plus.ui.common.extensions

import android.widget.TextView
import androidx.core.view.isVisible

/**
 * Shows [text], or hides the view when there is no text to show (null or blank).
 */
fun TextView.setTextOrHide(text: CharSequence?) {
    this.text = text
    isVisible = !text.isNullOrBlank()
}

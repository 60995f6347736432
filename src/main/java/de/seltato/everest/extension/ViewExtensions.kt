package de.seltato.everest.extension

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/**
 * This does nothing when the input method service is missing or is not an InputMethodManager.
 */
fun View.hideKeyboard() {
    val imm = this.context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
    imm?.hideSoftInputFromWindow(this.windowToken, 0)
}

package de.elletec.plus.ui.common.extensions

import android.widget.EditText

fun EditText.setTextKeepCursor(text: String) {
    // The cursor position is read before clearing, because clearing and appending move the
    // selection.
    val cursorPosition = this.selectionStart

    this.text?.clear()
    this.append(text)

    // keep the previous cursor position, clamped to the length of the new text
    val newCursorPosition = minOf(cursorPosition, text.length)
    this.setSelection(newCursorPosition)
}

package de.elletec.plus.ui.common.checkradio

import androidx.annotation.IdRes

/**
 * Told by a CheckRadioButtonGroup which of its buttons the user selected (written from its callers: the group
 * calls it with the selected button's id).
 */
fun interface CheckGroupSelectionChangedListener {
    operator fun invoke(@IdRes elementId: Int)
}

/** Told by a CheckRadioButton when its checked state changes: the button's id and the new state. */
fun interface CheckedStateChangedListener {
    operator fun invoke(@IdRes elementId: Int, isChecked: Boolean)
}

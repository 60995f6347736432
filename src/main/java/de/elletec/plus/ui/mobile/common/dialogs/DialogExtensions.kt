/*
 * Dismisses the dialog on any touch reaching its decor view, then forwards the event.
 */
package de.elletec.plus.ui.mobile.common.dialogs

import android.app.Dialog

fun Dialog.dismissOnTouchOutside() {
    window?.decorView?.setOnTouchListener { view, event ->
        dismiss()
        view?.onTouchEvent(event) ?: true
    }
}

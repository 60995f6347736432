package de.elletec.plus.ui.mobile.common.utils

import android.view.HapticFeedbackConstants
import android.view.View
import androidx.annotation.StringRes
import com.google.android.material.snackbar.Snackbar

/**
 * Show a [Snackbar] on this [View] using the string with given [messageRes].
 */
fun View.showSnackbarResource(@StringRes messageRes: Int, lengthInMillis: Int = Snackbar.LENGTH_LONG) {
	showSnackbar(resources.getString(messageRes), lengthInMillis)
}

/**
 * Show a [Snackbar] on this [View] using the given [message].
 */
fun View.showSnackbar(message: String, lengthInMillis: Int = Snackbar.LENGTH_LONG) {
	Snackbar.make(this, message, lengthInMillis).show()
}

/**
 * Show a [Snackbar] on this [View] using the string with given [messageRes] and perform haptic feedback.
 */
fun View.showSnackbarWithHaptic(@StringRes messageRes: Int, lengthInMillis: Int) {
	showSnackbar(resources.getString(messageRes), lengthInMillis)
	// performHapticFeedback does nothing while the view's haptic flag is off, so it is switched on
	// first.
	isHapticFeedbackEnabled = true
	performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
}

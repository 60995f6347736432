package de.elletec.plus.ui.common.accessibility

import android.content.Context
import android.content.res.Configuration
import android.view.accessibility.AccessibilityManager
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * Emits whether a screen reader (touch exploration) is on, first the current state and then each
 * change.
 */
fun observeScreenReader(context: Context): Flow<Boolean> = callbackFlow {
    val manager = context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
    val listener = AccessibilityManager.TouchExplorationStateChangeListener { trySend(it) }
    trySend(manager.isTouchExplorationEnabled)
    manager.addTouchExplorationStateChangeListener(listener)
    awaitClose { manager.removeTouchExplorationStateChangeListener(listener) }
}.distinctUntilChanged()

/** True while a hardware keyboard is attached and not hidden. */
fun isHardwareKeyboardEnabled(context: Context): Boolean {
    val configuration = context.resources.configuration
    return configuration.keyboard != Configuration.KEYBOARD_NOKEYS &&
        configuration.hardKeyboardHidden == Configuration.HARDKEYBOARDHIDDEN_NO
}

/*
 * Wraps a Braze in-app message view with the default behavior and adds focus handling for TV
 * devices. On open it checks whether the device is a TV and, if so, registers a global focus
 * listener on the message view's tree. Whenever focus changes, the listener moves focus back to a
 * message button unless a button or the close button already has it. Close removes the listener
 * again, so open must run before close for the listener to be removed.
 */
package de.elletec.plus.ui.mobile.braze.iam

import android.app.Activity
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.Animation
import com.braze.configuration.BrazeConfigurationProvider
import com.braze.models.inappmessage.IInAppMessage
import com.braze.ui.inappmessage.DefaultInAppMessageViewWrapper
import com.braze.ui.inappmessage.listeners.IInAppMessageViewLifecycleListener
import de.elletec.plus.framework.utils.DeviceUtils

class RtlPlusTvInAppMessageViewWrapper(
    inAppMessageView: View,
    inAppMessage: IInAppMessage,
    inAppMessageViewLifecycleListener: IInAppMessageViewLifecycleListener,
    brazeConfigurationProvider: BrazeConfigurationProvider,
    openingAnimation: Animation?,
    closingAnimation: Animation?,
    clickableInAppMessageView: View?,
    private val buttons: List<View>? = null,
    closeButton: View? = null
): DefaultInAppMessageViewWrapper(
    inAppMessageView, inAppMessage, inAppMessageViewLifecycleListener, brazeConfigurationProvider, openingAnimation, closingAnimation, clickableInAppMessageView, buttons, closeButton
) {
    /**
     * Set in open and read in close, which decides whether a listener has to be removed.
     */
    private var isTvDevice : Boolean = false
    private var focusListener: ViewTreeObserver.OnGlobalFocusChangeListener? = null
    override fun open(activity: Activity) {
        super.open(activity)
        // The TV check is made after the default open has run.
        isTvDevice = DeviceUtils.isTvDevice(activity)
        if (isTvDevice) {
            focusListener = ViewTreeObserver.OnGlobalFocusChangeListener { _, _ ->
                requestButtonFocus()
            }
            // The observer belongs to the view tree the message view is in, so the listener fires
            // for focus changes anywhere in that tree.
            inAppMessageView.viewTreeObserver.addOnGlobalFocusChangeListener(focusListener)
        }
    }

    // Keeps the focus on a button of the message while using a remote control
    private fun requestButtonFocus() {
        if (!hasFocusedButton(buttons, closeButton)) {
            // One button gets focus itself and two buttons focus the second one; with no buttons,
            // a null list or more than two, focus goes to the message view.
            when (buttons?.count()) {
                1 -> buttons?.getOrNull(0)?.requestFocus()
                2 -> buttons?.getOrNull(1)?.requestFocus()
                else -> inAppMessageView.requestFocus()
            }
        }
    }

    private fun hasFocusedButton(buttons: List<View>?, closeButton: View?): Boolean {
        // Uses hasFocus, so a button counts as focused when it or one of its child views holds
        // focus.
        if (buttons?.any { it.hasFocus() } == true) {
            return true
        }

        if (closeButton?.hasFocus() == true) {
            return true
        }
        return false
    }

    override fun close() {
        super.close()
        if (isTvDevice) {
            // The same listener instance that open registered is removed; on other devices nothing
            // was added, so nothing is removed.
            inAppMessageView.viewTreeObserver.removeOnGlobalFocusChangeListener(focusListener)
        }
    }
}

package de.elletec.plus.ui.braze.iam

import android.app.Activity
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.Animation

import com.braze.configuration.BrazeConfigurationProvider
import com.braze.models.inappmessage.IInAppMessage
import com.braze.ui.inappmessage.DefaultInAppMessageViewWrapper
import com.braze.ui.inappmessage.listeners.IInAppMessageViewLifecycleListener

import de.elletec.plus.framework.utils.DeviceUtils

/**
 * TV In app message interaction is a bit different to the mobile implementation. Users navigate
 * with focus on their TV, so the message buttons and the close button need to be connected to
 * focus management.
 */
internal class RtlPlusTvInAppMessageViewWrapper(
    inAppMessageView: View,
    inAppMessage: IInAppMessage,
    inAppMessageViewLifecycleListener: IInAppMessageViewLifecycleListener,
    brazeConfigurationProvider: BrazeConfigurationProvider,
    openingAnimation: Animation?,
    closingAnimation: Animation?,
    clickableInAppMessageView: View?,
    private val buttons: List<View>? = null,
    private val closeButton: View? = null
) : DefaultInAppMessageViewWrapper(
    inAppMessageView,
    inAppMessage,
    inAppMessageViewLifecycleListener,
    brazeConfigurationProvider,
    openingAnimation,
    closingAnimation,
    clickableInAppMessageView,
    buttons,
    closeButton
) {

    /**
     * Kept in a field so close() removes the same listener instance that open() registered.
     */
    private var focusChangeListener: ViewTreeObserver.OnGlobalFocusChangeListener? = null
    /**
     * Set in open(); if close() runs without a prior TV open(), no listener is removed.
     */
    private var isTvDevice = false

    /**
     * Any focus change in the tree triggers the check; the old and new focus views are ignored.
     */
    private fun onGlobalFocusChange(oldFocus: View?, newFocus: View?) {
        requestButtonFocus()
    }

    override fun open(activity: Activity) {
        super.open(activity)
        isTvDevice = DeviceUtils.isTvDevice(activity)
        if (isTvDevice) {
            // A new listener is made on each open(), so the field must be updated before
            // registering it.
            focusChangeListener = ViewTreeObserver.OnGlobalFocusChangeListener(::onGlobalFocusChange)
            inAppMessageView.viewTreeObserver.addOnGlobalFocusChangeListener(focusChangeListener)
        }
    }

    override fun close() {
        super.close()
        if (isTvDevice) {
            inAppMessageView.viewTreeObserver.removeOnGlobalFocusChangeListener(focusChangeListener)
        }
    }

    override fun getCloseButton(): View? {
        return closeButton
    }

    private fun requestButtonFocus() {
        // This approach ensures the focus doesn't stay on irrelevant Views like TextViews
        // but requests the focus only on actionable views such as buttons.
        if (!hasAnyFocus(buttons, getCloseButton())) {
            // One button gets focus on the first, two on the second; null, empty or more than two
            // fall back to the message view.
            when (buttons?.size) {
                1 -> buttons.getOrNull(0)?.requestFocus()
                2 -> buttons.getOrNull(1)?.requestFocus()
                else -> inAppMessageView.requestFocus()
            }
        }
    }

    private fun hasAnyFocus(buttons: List<View>?, closeButton: View?): Boolean {
        // A null button list counts as unfocused; hasFocus() also covers focused descendants.
        return (buttons?.any { it.hasFocus() } ?: false) || (closeButton?.hasFocus() == true)
    }
}

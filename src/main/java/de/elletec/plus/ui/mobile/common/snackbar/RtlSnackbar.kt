package de.elletec.plus.ui.mobile.common.snackbar

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.BaseTransientBottomBar
import de.elletec.plus.ui.mobile.common.R
import de.elletec.plus.ui.mobile.common.extensions.findContainerGroup

/**
 * The content is managed by an inner view which can be any subclass of [com.google.android.material.snackbar.ContentViewCallback].
 * By default, the companion functions provide a bound instance of [RtlSnackbarView] or [InfoSnackbarView].
 * If required, one can use a different custom implementation by calling the public constructor directly.
 *
 * The action passed for an [InfoSnackbarView] dismisses the bottom bar after it has run. */

class RtlSnackbar(parent: ViewGroup, content: View, callback: com.google.android.material.snackbar.ContentViewCallback) :
    BaseTransientBottomBar<RtlSnackbar>(parent, content, callback) {
    init {
        /** Reset background color and padding to be able to apply the background from the custom view */
        view.setBackgroundColor(ContextCompat.getColor(view.context, android.R.color.transparent))
        view.setPadding(0, 0, 0, 0)
    }

    companion object {
        /**
         * @property view - required [View] to find a suitable [ViewGroup].
         * @param durationMs - show snackbar for this amount of milliseconds.
         * */
        fun makeWithDuration(
            view: View,
            messageRes: Int,
            messageActionRes: Int? = null,
            durationMs: Int,
            action: () -> Unit = {}
        ): RtlSnackbar {
            val message = view.resources.getString(messageRes)
            // A null messageActionRes resolves to null, which leaves the action button without
            // text or listener.
            val messageAction =
                messageActionRes?.run { view.resources.getString(this) }
            return createSnackbar(
                view,
                message,
                messageAction,
                durationMs,
                action
            )
        }

        /**
         * @property view - required [View] to find a suitable [ViewGroup].
         * */
        fun makeWithAction(
            view: View,
            messageRes: Int,
            messageActionRes: Int? = null,
            action: () -> Unit = {}
        ): RtlSnackbar {
            val message = view.resources.getString(messageRes)
            val messageAction =
                messageActionRes?.run { view.resources.getString(this) }
            // No duration is given, so createSnackbar's default of -1 applies.
            return createSnackbar(
                view,
                message,
                messageAction,
                action = action
            )
        }

        /**
         * Shows [message] at once, without an action.
         */
        fun show(view: View, message: String) {
            makeWithMessage(view, message).show()
        }

        fun makeWithMessage(
            view: View,
            message: String,
            action: () -> Unit = {}
        ): RtlSnackbar {
            return createSnackbar(
                view,
                message,
                action = action
            )
        }

        fun showWithResources(
            view: View,
            messageRes: Int,
            linkKeywordRes: Int,
            isIconVisible: Boolean = true,
            action: () -> Unit
        ) {
            val message = view.resources.getString(messageRes)
            val linkKeyword = view.resources.getString(linkKeywordRes)
            // Returns nothing, so unlike the make functions the caller gets no handle on the bar.
            showInfoSnackbar(view, message, linkKeyword, isIconVisible, action)
        }

        fun showInfoSnackbar(
            view: View,
            messageRes: String,
            linkKeywordRes: String,
            isIconVisible: Boolean,
            action: () -> Unit
        ) {
            // Throws IllegalArgumentException when findContainerGroup returns null; nothing is
            // inflated or shown in that case.
            val container = view.findContainerGroup()
                ?: throw IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.")

            // The container supplies layout params only, with attachment left to the bar; the cast
            // fails unless the layout root is an InfoSnackbarView.
            val content = LayoutInflater.from(view.context)
                .inflate(R.layout.layout_info_snackbar, container, false) as InfoSnackbarView
            // content is both the bar's content and its animation callback, so BaseSnackbarView's
            // alpha fades run when the bar animates.
            val snackbar = RtlSnackbar(container, content, content)

            // Bound after the bar is built because the link listener captures snackbar to dismiss
            // it.
            content.showMessage(messageRes, linkKeywordRes, isIconVisible) {
                invokeAndDismiss(action, snackbar)
            }

            snackbar.show()
        }

        private fun createSnackbar(
            view: View,
            messageRes: String,
            messageActionRes: String? = null,
            durationRes: Int = -1,
            action: () -> Unit
        ): RtlSnackbar {
            val container = view.findContainerGroup()
                ?: throw IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.")

            val content = LayoutInflater.from(view.context)
                .inflate(R.layout.layout_general_snackbar, container, false) as RtlSnackbarView
            // The action is wired straight to the button click; no dismissal follows it, unlike
            // the info bar.
            content.bindContent(messageRes, messageActionRes, action)

            val snackbar = RtlSnackbar(container, content, content)

            // -1 keeps the bar's own duration
            if (durationRes != -1) {
                snackbar.setDuration(durationRes)
            }

            snackbar.show()
            return snackbar
        }

        private fun invokeAndDismiss(action: () -> Unit, snackbar: RtlSnackbar) {
            // If action throws, the dismissal below is skipped and the bar stays.
            action()
            snackbar.dismiss()
        }
    }
}

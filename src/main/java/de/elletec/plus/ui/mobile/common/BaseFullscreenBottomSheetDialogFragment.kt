/*
 * Turns the base bottom sheet into an expanded sheet whose background dims only while the user
 * drags it. onCreate may switch to a dark dialog style. onViewCreated then clears the dim flag,
 * configures and expands the sheet, and registers a state callback that toggles FLAG_DIM_BEHIND on
 * the dialog window.
 */
package de.elletec.plus.ui.mobile.common

import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import de.elletec.plus.ui.common.extensions.configure
import de.elletec.plus.ui.common.extensions.expand
import de.elletec.plus.ui.common.extensions.getBottomSheetBehavior
import de.elletec.plus.ui.common.extensions.isDarkTheme

abstract class BaseFullscreenBottomSheetDialogFragment<B : ViewBinding> : BaseBottomSheetDialogFragment<B>() {

    private fun clearDimBehind() {
        dialogWindow?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
    }

    private fun addDimBehind() {
        dialogWindow?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
    }

    /**
     * Null when no dialog exists, in which case both dim helpers do nothing.
     */
    private val dialogWindow: Window? get() = dialog?.window

    private fun addBottomSheetCallback(dialog: BottomSheetDialog) {
        getBottomSheetBehavior(dialog)?.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {

            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // Example: a drag produces STATE_DRAGGING and adds the dim. Release passes through
                // STATE_SETTLING, which leaves it unchanged, and reaching EXPANDED or COLLAPSED
                // clears it. Other states, such as HIDDEN, change nothing.
                when (newState) {
                    BottomSheetBehavior.STATE_DRAGGING -> addDimBehind()
                    BottomSheetBehavior.STATE_EXPANDED,
                    BottomSheetBehavior.STATE_COLLAPSED,
                    -> clearDimBehind()
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                // no-op
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // setStyle runs here because it must come before the dialog is created. The dark style
        // applies only from API 35 upward, and only with a dark theme.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            val context = requireContext()
            if (context.isDarkTheme()) {
                setStyle(STYLE_NORMAL, R.style.Theme_Rtl_BottomSheetDialogParent)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        clearDimBehind()

        (dialog as? BottomSheetDialog)?.let { bottomSheetDialog ->
            bottomSheetDialog.configure()
            bottomSheetDialog.expand()
            // If getBottomSheetBehavior returns null, no callback is registered, and the dim stays
            // cleared.
            addBottomSheetCallback(bottomSheetDialog)
        }
    }
}

/*
 * Sets up a Material BottomSheetDialog to open at full size. getBottomSheetBehavior finds the
 * dialog's sheet container, stretches it to full height and returns its behavior. configure() then
 * uses that behavior to cap the sheet at the screen size and open it expanded. The container
 * exists only once the dialog's content view is set; before that the lookup yields null and every
 * step is skipped.
 */
package de.elletec.plus.ui.common.extensions

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * Besides the lookup, each call also sets the sheet container's height to MATCH_PARENT before
 * wrapping the container in its BottomSheetBehavior.
 */
fun getBottomSheetBehavior(bottomSheetDialog: BottomSheetDialog): BottomSheetBehavior<FrameLayout>? {
    // design_bottom_sheet is the Material library's own container id inside BottomSheetDialog;
    // when it is not found the result is null and nothing else runs.
    return bottomSheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)?.let { bottomSheet ->
        bottomSheet.matchParentHeight()
        BottomSheetBehavior.from(bottomSheet)
    }
}

/**
 * Only turns on animated dismissal and does not touch the sheet's state; configure() is what sets
 * STATE_EXPANDED.
 */
fun BottomSheetDialog.expand() = this.setDismissWithAnimation(true)

fun BottomSheetDialog.configure() {
    getBottomSheetBehavior(this)?.apply {
        // The caps are in raw display pixels, e.g. a 1080×2340 screen allows at most 2340 px high
        // and 1080 px wide.
        setMaxHeight(context.getScreenHeight())
        setMaxWidth(context.getScreenWidth())
        // Opens straight to the fully expanded state instead of the peek height.
        setState(BottomSheetBehavior.STATE_EXPANDED)
    }
}

private fun View.matchParentHeight() {
    // The non-null cast throws when the view has no layout params yet.
    val params = layoutParams as ViewGroup.LayoutParams
    params.height = ViewGroup.LayoutParams.MATCH_PARENT
    // The params are assigned back, not only mutated, so the view requests a new layout with the
    // new height.
    layoutParams = params
}

package tv.zenvotor.smartclientcore

import android.view.View
import android.view.ViewGroup

// Make the nonlinear ad view fill its parent
fun applyFullSizeLayout(adView: View?) {

    // A null view is ignored; otherwise any existing layout params are replaced.
    adView?.layoutParams = ViewGroup.LayoutParams(/* width = */
        ViewGroup.LayoutParams.MATCH_PARENT, /* height = */
        ViewGroup.LayoutParams.MATCH_PARENT
    )

}

package tv.zenvotor.smartclientcore

import android.view.View
import android.view.ViewGroup

// Attach the nonlinear ad view to the ad container if it exists
fun attachNonLinearView(adContainer: ViewGroup, adView: View?) {

    adView ?: return

    // addView throws if the view already has a parent, so attach once.
    adContainer.addView(adView)

}

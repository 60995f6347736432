package tv.zenvotor.smartclientcore

import android.util.Log
import android.view.View
import android.view.ViewGroup
import kotlinx.coroutines.CoroutineScope
import tv.zenvotor.smartclientcore.interfaces.AdEvent

// Handle the nonlinear ad finished event by removing from the view tree
fun onNonLinearFinished(scope: CoroutineScope, adContainer: ViewGroup, adView: View?, event: AdEvent) {

    if (coreDebug && LOG_LEVEL.LIBRARY == LOG_LEVEL.JS) Log.d(scope::class.java.simpleName, "the nonlinear ad finished")

    // With no ad view there is nothing to remove, so only the debug log runs.
    adView ?: return

    adContainer.removeView(adView)

}

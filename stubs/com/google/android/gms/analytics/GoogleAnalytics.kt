// Stand-in for Google Analytics v4 (com.google.android.gms:play-services-analytics, not served): an
// analytics backend, so hits are kept on the tracker that built them and nothing is sent anywhere.
package com.google.android.gms.analytics

import android.content.Context

class GoogleAnalytics private constructor() {
    var appOptOut = false
        private set

    fun setAppOptOut(optOut: Boolean) {
        appOptOut = optOut
    }

    /** The argument is the tracker's configuration (an xml resource id); the stand-in keeps none. */
    fun newTracker(configResId: Int): Tracker = Tracker()

    fun dispatchLocalHits() {}

    companion object {
        private val instance = GoogleAnalytics()

        @JvmStatic
        fun getInstance(context: Context): GoogleAnalytics = instance
    }
}

/*
 * Reports a click to OMSDK media events when they are initialized, then suspends for the ad model
 * and returns its first nonlinear click-through URL, or null if the ad is linear or absent.
 */
package tv.zenvotor.smartclientcore

import android.util.Log
import com.iab.omid.library.smartcliptv.adsession.media.InteractionType

// Report the click to OMSDK and get the click-through URL of a nonlinear ad
suspend fun fetchClickThruUrl(api: AdSlotAPI): String? {

    // Any failure reporting the click is caught and at most logged, so the URL lookup below still
    // runs.
    runCatching {
        api.omsdk?.apply {
            if (isMediaEventsInitialized) {
                mediaEvents.adUserInteraction(InteractionType.CLICK)
            }
        }
    }.onFailure {
        if (coreDebug && LOG_LEVEL.LIBRARY == LOG_LEVEL.JS) Log.d("OMSDK", "adUserInteraction error: $it")
    }

    return api.getAd().await()?.let { vastModel ->

        if (!vastModel.isLinear) {
            vastModel.nonLinear.firstOrNull()?.clickThroughURL?.toString()
        } else {
            null
        }

    }

}

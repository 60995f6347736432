package tv.zenvotor.smartclientcore

import android.util.Log

import kotlin.Result

/**
 * Starts the OMID session for the given ad and ad break.
 */
internal fun startOmidSession(
    api: AdSlotAPI,
    currentAd: PublicAd,
    adBreak: ParsedAdBreak?
): Result<Result<Unit>> {
    if (coreDebug) {
        Log.d("OMSDK", "starting OMID Session")
    }
    // The nested Result from the OMID wrapper is passed back unchanged for the caller to unwrap.
    return api.omsdk.startSession(api.facadeBase, currentAd, adBreak)
}

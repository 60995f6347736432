package tv.zenvotor.smartclientcore

import android.util.Log

import com.iab.omid.library.smartcliptv.adsession.VerificationScriptResource

import kotlin.Result

/**
 * Sets up an OMID session for the given verification scripts and ad.
 */
internal fun setupOmidSession(
    api: AdSlotAPI,
    verifications: List<VerificationScriptResource>,
    currentAd: PublicAd
): Result<Unit> {
    if (coreDebug) {
        Log.d("OMSDK", "setting up OMID Session")
    }
    // Setup failures come back inside the Result rather than being thrown.
    return api.omsdk.setupSession(api.facadeBase, verifications, currentAd)
}

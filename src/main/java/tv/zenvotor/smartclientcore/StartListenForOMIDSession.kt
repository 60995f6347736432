/*
 * Fetches the current ad from the web view as JSON, keeps the verification scripts its vendors are
 * allowed to run and, when any remain, sets up and starts an OM SDK session for it. Session setup
 * runs on the main dispatcher first. After that, listeners are attached, the ad break is fetched
 * and parsed, and the session is started, again on the main dispatcher. An IllegalStateException
 * from either phase is only logged in debug builds. A failed setup therefore still lets the start
 * phase run.
 */
package tv.zenvotor.smartclientcore

import android.net.Uri
import android.util.Log
import com.google.gson.Gson
import com.google.gson.JsonDeserializer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import tv.zenvotor.smartclientcore.bridge.JSONConvertible
import java.lang.reflect.Modifier

internal suspend fun AdSlotAPI.startListenForOMIDSession(scope: CoroutineScope) {
    val adStr = this.webView.call<Any>("getAd").toString()
    // URIs are read back from their string form
    val gson = Gson()
        .newBuilder()
        .excludeFieldsWithModifiers(Modifier.STATIC, Modifier.TRANSIENT, Modifier.VOLATILE)
        .registerTypeAdapter(Uri::class.java, JsonDeserializer<Uri> { json, _, _ -> Uri.parse(json.asString) })
        .create()
    // An empty string means no ad, which skips the session. Non-empty JSON that fails to parse
    // throws a RuntimeException holding the raw text, and that exception leaves this function.
    val ad: PublicAd? = if (adStr.isNotEmpty()) {
        runCatching<JSONConvertible?> {
            gson.fromJson(adStr, PublicAd::class.java)
        }.getOrElse { throw RuntimeException("Failed to parse JSON: $adStr") } as PublicAd
    } else {
        null
    }
    // Any failure while filtering or building resources, such as one malformed script URL, is
    // logged under the scope's class name. It turns the whole list into null, so no session is set
    // up.
    val verifications = runCatching {
        // Filter verifications based on whitelist (if any)
        val whitelist = config.adVerification.vendorWhitelist
        ad?.verifications
            ?.filter {
                // Example: with whitelist ["a"] and vendors a and b, only a is kept; a null or
                // empty whitelist keeps both.
                if (whitelist != null && whitelist.isNotEmpty()) {
                    whitelist.contains(it.vendor)
                } else {
                    true
                }
            }?.map { it.verificationScriptResource }
    }.onFailure { t -> t.message?.let { Log.e(scope.javaClass.simpleName, it) } }.getOrNull()
    if (coreDebug) {
        Log.d("OMSDK", "currentAd Type detected: ${ad?.type}, verifications present: $verifications")
    }
    if (!verifications.isNullOrEmpty() && ad != null) {
        if (coreDebug && LOG_LEVEL.LIBRARY == LOG_LEVEL.JS) {
            Log.d(scope.javaClass.simpleName, "verifications were not empty $verifications")
        }
        try {
            // Main.immediate runs the block inline when already on the main thread instead of
            // redispatching.
            withContext(Dispatchers.Main.immediate) {
                setupOmidSession(this@startListenForOMIDSession, verifications, ad)
            }
        } catch (e: IllegalStateException) {
            if (coreDebug) {
                Log.d("OMSDK", "OMSDK::setupSession error: $e")
            }
        }
        try {
            omsdk.setupListeners(this, facadeBase, ad)
            // Parsed by the same rule as the ad: empty gives a null break. A parse failure throws
            // a RuntimeException, which this catch does not handle because it is not an
            // IllegalStateException.
            val adBreakStr = this.webView.call<Any>("getAdBreak").toString()
            val pab: ParsedAdBreak? = if (adBreakStr.isNotEmpty()) {
                runCatching<JSONConvertible?> {
                    gson.fromJson(adBreakStr, ParsedAdBreak::class.java)
                }.getOrElse { throw RuntimeException("Failed to parse JSON: $adBreakStr") } as ParsedAdBreak
            } else {
                null
            }

            withContext(Dispatchers.Main.immediate) {
                startOmidSession(this@startListenForOMIDSession, ad, pab)
            }

        } catch (e: IllegalStateException) {
            if (coreDebug) {
                Log.d("OMSDK", "OMSDK::startSession error: $e")
            }
        }
    }
}

/*
 * Awaits the slot's current ad and shows its first nonlinear creative's first resource inside the
 * ad container. A static resource becomes a stretched ImageView whose bitmap is decoded off the
 * main thread, while HTML and iframe resources get a web view that is attached at once. Only for
 * the image path, the facade's loaded-data callback fires immediately and its ended callback is
 * scheduled after the ad's duration. View attachment and removal run on the main dispatcher, and
 * an ad-finished listener receives the scope, container and image view.
 */
package tv.zenvotor.smartclientcore

import android.graphics.BitmapFactory
import android.util.Log
import android.view.ViewGroup
import android.widget.ImageView

import java.util.concurrent.TimeUnit

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Waits for ads to be loaded and sets up nonlinear ads if they exist.
 */
internal suspend fun CoroutineScope.setupNonlinearAd(api: AdSlotAPI, adContainer: ViewGroup) {
    val currentAd = api.getAd().await()
    // Any missing link in this chain (no ad, no nonlinear list, no resource) leaves rootResource
    // null, which the when below sends to the else branch.
    val nonlinearAd = currentAd?.nonLinear?.firstOrNull()
    val rootResource = nonlinearAd?.resources?.firstOrNull()
    var rootResourceView: ImageView? = null

    val level = LOG_LEVEL.LIBRARY
    if (coreDebug && level == LOG_LEVEL.JS) {
        Log.d(
            "NONLINEAR",
            "nonlinearResource $rootResource ${currentAd?.width}x${currentAd?.height}"
        )
    }
    when (rootResource?.type) {
        NonLinearResourceType.StaticResource -> {
            val iv = ImageView(adContainer.context).apply {
                scaleType = ImageView.ScaleType.FIT_XY
                adjustViewBounds = true
            }
            val responseInputStream = withContext(Dispatchers.IO) {
                openNonLinearStream(rootResource)
            }
            // A null stream, or a bitmap that fails to decode, leaves the ImageView with a null
            // bitmap.
            iv.setImageBitmap(responseInputStream?.use { BitmapFactory.decodeStream(it) })

            rootResourceView = iv

        }

        NonLinearResourceType.HTMLResource,
        NonLinearResourceType.IFrameResource -> withContext(Dispatchers.Main.immediate) {
            attachNonLinearView(adContainer, createNonLinearWebView(adContainer, rootResource))
        }

        else -> {
            if (coreDebug && level == LOG_LEVEL.JS) {
                Log.d(
                    this::class.java.simpleName,
                    "unknown resource type ${rootResource?.type}"
                )
            }
        }
    }
    if (rootResourceView != null) {
        (api.webView.facadeProxy.eventCallbackMap[PLAYER_EVENT_MAP.LOADED_DATA] as (() -> Any?)?)?.invoke()
        val executor = java.util.concurrent.Executors.newSingleThreadScheduledExecutor()
        // With no duration, no ended callback is scheduled; a duration of 15 fires it 15 seconds
        // later.
        currentAd?.duration?.let {
            executor.schedule(Runnable {
                try {
                    if (coreDebug && level == LOG_LEVEL.JS) {
                        Log.d(
                            this::class.java.simpleName,
                            "the nonlinear ad finished, remove view and call ended"
                        )
                    }
                    (api.webView.facadeProxy.eventCallbackMap[PLAYER_EVENT_MAP.ENDED] as (() -> Any?)?)?.invoke()
                } catch (t: Exception) {
                    if (coreDebug && level == LOG_LEVEL.JS) {
                        Log.d(this::class.java.simpleName, "failed with $t")
                    }
                }

            }, it.toLong(), TimeUnit.SECONDS)
        }
        // A plain shutdown still lets the already queued delayed task run, then ends the worker
        // thread.
        executor.shutdown()
    }

    withContext(Dispatchers.Main.immediate) {
        attachNonLinearView(adContainer, rootResourceView)
    }
    api.addSlotEventListener(EVENT.ON_AD_FINISHED, { event -> onNonLinearFinished(this, adContainer, rootResourceView, event) })
    withContext(Dispatchers.Main.immediate) {
        removeNonlinearView(rootResourceView, adContainer)
    }

    if (coreDebug && level == LOG_LEVEL.JS) {
        Log.d(
            this::class.java.simpleName,
            "resources ${nonlinearAd?.resources?.toList()} and have $adContainer "
        )
    }


}

/**
 * Leaves the ad view only in [adContainer]: a view still held by another parent is taken out of it.
 */
private fun removeNonlinearView(adView: android.view.View?, adContainer: ViewGroup) {
    // Returns when there is no view or its parent is not a ViewGroup.
    val parent = adView?.parent as? ViewGroup ?: return
    if (parent !== adContainer) {
        parent.removeView(adView)
    }
}

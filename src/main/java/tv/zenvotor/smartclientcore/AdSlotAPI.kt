/*
 * Bridges a JavaScript ad-slot API running in an SCWebView to native callers. Commands go straight
 * to the bridged interface, while queries run on a private thread pool and parse the returned
 * string into objects. Events are addressed by the SerializedName of each EVENT constant, and
 * listeners added through addSlotEventListener are tracked so they can be removed together when a
 * slot is initialized, stopped or completes. Open Measurement tracking is optional: omsdk is set
 * only if its construction succeeds, and each use checks that it is initialized.
 */
package tv.zenvotor.smartclientcore

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.ViewGroup
import com.google.gson.annotations.SerializedName
import com.iab.omid.library.smartcliptv.adsession.media.PlayerState
import java.net.URL
import java.util.concurrent.Executors
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import tv.zenvotor.smartclientcore.bridge.EventListener
import tv.zenvotor.smartclientcore.bridge.toObject
import tv.zenvotor.smartclientcore.interfaces.AdBreak
import tv.zenvotor.smartclientcore.interfaces.AdEvent
import tv.zenvotor.smartclientcore.interfaces.AdSlotAPIInterface
import tv.zenvotor.smartclientcore.interfaces.ElementSize
import tv.zenvotor.smartclientcore.interfaces.EnvironmentVars
import tv.zenvotor.smartclientcore.interfaces.FacadeBase
import tv.zenvotor.smartclientcore.interfaces.internal.InternalAdSlotAPIInterface
import tv.zenvotor.smartclientcore.utils.toURL

/**
 * The bridge interface defaults to the JS interface of the given webView, so queries through
 * webView.call and commands through apiInterface reach the same page.
 */
class AdSlotAPI(internal val webView: SCWebView, internal val facadeBase: FacadeBase, internal val config: GlobalConfig = GlobalConfig(),
                private val apiInterface: InternalAdSlotAPIInterface = webView.bridge.getJsInterface<InternalAdSlotAPIInterface>()) : AdSlotAPIInterface {
    /**
     * A cached pool creates threads as needed; it is closed in dispose, after the scope that uses
     * it is cancelled.
     */
    private val dispatcher: ExecutorCoroutineDispatcher = Executors.newCachedThreadPool().asCoroutineDispatcher()
    private val adSlotApiScope = CoroutineScope(dispatcher)

    /**
     * Holds one handle per event, so registering the same event again overwrites the stored handle
     * and cleanup removes only the latest one.
     */
    private val slotEventListenerIndices: MutableMap<EVENT, EventListener<AdEvent>> = mutableMapOf()

    internal lateinit var omsdk: OMSDK

    /**
     * If OMSDK construction throws, the error is logged and omsdk stays uninitialized, which the
     * isInitialized checks below rely on.
     */
    init {
        runCatching {
            OMSDK()
        }.onFailure {
            logDebug { "ERROR OMSDK: ${it.message}" }
        }.getOrNull()?.let {
            logDebug { "OMSDK initialized ${it.version}" }
            omsdk = it
        }
    }

    // Debug logging; only emitted when core debugging is on and the level is JS.
    private inline fun Any.logDebug(level: LOG_LEVEL = LOG_LEVEL.LIBRARY, tag: String = this.javaClass.simpleName, message: () -> String) {
        // With LIBRARY as the default level, only the call in startListenForOMID passes JS, so
        // other messages here never print and their lambdas are never evaluated.
        if (coreDebug && level == LOG_LEVEL.JS) {
            Log.d(tag, message())
        }
    }

    /**
     * Unlike addEventListener, whose handle the caller must keep, this stores the handle for
     * cleanupSlotEventListeners.
     */
    fun addSlotEventListener(event: EVENT, block: (AdEvent) -> Unit) {
        logDebug { "adding slot listener $event" }
        slotEventListenerIndices[event] = addEventListener(event, block)
    }

    /**
     * Reads the SerializedName of the enum constant's field by reflection, which gives the event
     * name used in JS; a constant without that annotation throws at the !! operator.
     */
    private fun getAnnotationValue(event: EVENT): String {
        val field = event.declaringJavaClass.getField(event.name)
        val annotation = field.getAnnotation(SerializedName::class.java)
        return annotation!!.value
    }

    override fun addEventListener(event: EVENT, call: (AdEvent) -> Unit): EventListener<AdEvent> {
        return webView.addEventListener(getAnnotationValue(event), call)
    }

    /**
     * Runs from initAdSlot, stopAdSlot and the slot-complete listener; the map is cleared only
     * after every stored handle has been removed from the webView.
     */
    internal fun cleanupSlotEventListeners() {
        slotEventListenerIndices.forEach {
            logDebug { "OMSDK: removing slot listeners ${it.key} and ${it.value}" }
            removeEventListener(it.key, it.value)
        }
        slotEventListenerIndices.clear()
    }

    override fun removeEventListener(event: EVENT, listener: EventListener<AdEvent>) {
        webView.removeEventListeners(getAnnotationValue(event), listener)
    }

    override fun verificationNotExecuted(vendor: Any, reason: Any) {
        apiInterface.verificationNotExecuted(vendor, reason)
    }

    /**
     * The URL from fetchClickThruUrl, fetched on the main thread, wins; only when it is null is
     * the JS click-through asked, and the result is null if both are null.
     */
    override fun clickThrough(playerHandles: Boolean): Deferred<URL?> = adSlotApiScope.async {
        val clickThroughUrl = withContext(Dispatchers.Main.immediate) {
            fetchClickThruUrl(this@AdSlotAPI)
        }
        if (clickThroughUrl != null) {
            clickThroughUrl.toURL()
        } else {
            apiInterface.internal_clickThrough(playerHandles)?.toURL()
        }
    }

    override fun companionClickThrough(companionId: String, playerHandles: Boolean): Deferred<URL?> = adSlotApiScope.async {
        apiInterface.internal_companionClickThrough(companionId, playerHandles)?.toURL()
    }

    override fun companionView(companionId: String) {
        apiInterface.companionView(companionId)
    }

    /**
     * The scope is cancelled before the dispatcher closes, so pending queries stop first; the OMID
     * stop is only posted to the main thread and may run after the JS dispose.
     */
    override fun dispose() {
        adSlotApiScope.cancel()
        dispatcher.close()
        stopOMIDSession()
        apiInterface.dispose()
    }

    /**
     * A null reply and an empty string both give null; otherwise the text is parsed as JSON. The
     * getters below work the same way.
     */
    override fun getAd(): Deferred<PublicAd?> = adSlotApiScope.async {
        val result = webView.call<Any>("getAd") ?: return@async null
        if (result.toString().isNotEmpty()) result.toString().toObject<PublicAd>() else null
    }

    internal fun getAdBreak(): Deferred<ParsedAdBreak?> = adSlotApiScope.async {
        val result = webView.call<Any>("getAdBreak") ?: return@async null
        if (result.toString().isNotEmpty()) result.toString().toObject<ParsedAdBreak>() else null
    }

    override fun getAdSlot(): Deferred<PublicAdSlot?> = adSlotApiScope.async {
        val result = webView.call<Any>("getAdSlot") ?: return@async null
        if (result.toString().isNotEmpty()) result.toString().toObject<PublicAdSlot>() else null
    }

    override fun getError(): Deferred<AdError?> = adSlotApiScope.async {
        // The JS method name here differs from the Kotlin method name.
        val result = webView.call<Any>("getAPIError") ?: return@async null
        if (result.toString().isNotEmpty()) result.toString().toObject<AdError>() else null
    }

    /**
     * The XML is returned as text, without parsing.
     */
    override fun getRawXML(): Deferred<String?> = adSlotApiScope.async {
        val result = webView.call<Any>("getRawXML") ?: return@async null
        if (result.toString().isNotEmpty()) result.toString() else null
    }

    override fun iconClickThrough(iconProgram: String, playerHandles: Boolean): Deferred<URL?> = adSlotApiScope.async {
        apiInterface.internal_iconClickThrough(iconProgram, playerHandles)?.toURL()
    }

    override fun iconView(iconProgram: String) {
        apiInterface.iconView(iconProgram)
    }

    /**
     * Suspends until the JS side answers. The preceding steps run on the caller's thread: the
     * previous session is stopped and tracked listeners dropped, so a non-linear listener added
     * next survives this cleanup.
     */
    override suspend fun <T> initAdSlot(ab: AdBreak<T>, environmentVars: EnvironmentVars) = suspendCoroutine<Unit> {
        logDebug { "initAdSlot $ab and $environmentVars" }
        stopOMIDSession()
        cleanupSlotEventListeners()
        if (ab.type == AdLinearityType.NON_LINEAR) {
            logDebug { "setup nonlinear with ${environmentVars.adContainer}" }
            environmentVars.adContainer?.apply {
                setupNonlinear(this)
            }
        }

        // ATOMIC means the job is not cancelled before it starts, so its body still runs and
        // resumes the suspended caller.
        adSlotApiScope.launch(start = CoroutineStart.ATOMIC) {
            val result = try {
                // The container is cleared in the copy sent to JS; only setupNonlinear uses it
                // natively. Any exception from the bridge call is passed on to the caller.
                apiInterface.internal_initAdSlot(ab, environmentVars.copy(adContainer = null))
            } catch (e: Throwable) {
                it.resumeWithException(e)
                return@launch
            }
            logDebug { "initAdSlot $result" }

            // Only the exact string OK counts as success; any other reply is parsed as a
            // PluginError and thrown as InitException.
            if (result == "OK") {
                it.resume(Unit)
            } else {
                val pluginError = result.toString().toObject<PluginError>()

                it.resumeWithException(InitException(pluginError))
            }
        }
    }

    override fun pauseAd() = apiInterface.pauseAd()

    /**
     * Friendly obstructions are rebuilt from the facade on each resize. A viewMode of fullScreen
     * reports FULLSCREEN and any other value NORMAL; the size is forwarded to JS either way.
     */
    override fun resize(size: ElementSize) {
        if (this::omsdk.isInitialized) {
            val element = facadeBase.getFriendlyObstructions()
            omsdk.adSession.removeAllFriendlyObstructions()
            for (e in element) {
                omsdk.adSession.addFriendlyObstruction(e.view, e.purpose, null)
            }
            if (size.viewMode == "fullScreen") {
                omsdk.mediaEvents.playerStateChange(PlayerState.FULLSCREEN)
            } else {
                omsdk.mediaEvents.playerStateChange(PlayerState.NORMAL)
            }
        }
        apiInterface.resize(size)
    }

    override fun resumeAd() = apiInterface.resumeAd()

    override fun skipAd() = apiInterface.skipAd()

    override fun startAdSlot() {
        logDebug { "startAdSlot" }
        // Listeners are added before the JS start so that events fired as the slot starts reach
        // them.
        if (!config.adVerification.disabled) {
            startListenForOMID()
        }
        apiInterface.startAdSlot()
    }

    internal fun startListenForOMID() {
        // The check is repeated because this internal method can also be called directly.
        if (config.adVerification.disabled) {
            logDebug(LOG_LEVEL.JS, "OMSDK") { "didn't start to listen for OMID because adVerification is disabled" }
        } else if (this::omsdk.isInitialized) {
            // Starts the session on the pool, passing the launched coroutine's own scope.
            addSlotEventListener(EVENT.ON_VERIFICATION_DETECTED) {
                adSlotApiScope.launch {
                    startListenForOMIDSession(this)
                }
            }

            addSlotEventListener(EVENT.ON_AD_SKIPPED) {
                stopOMIDSession()
            }

            addSlotEventListener(EVENT.ON_AD_FINISHED) {
                stopOMIDSession()
            }

            addSlotEventListener(EVENT.ON_AD_ERROR) {
                stopOMIDSession()
            }

            // Cleanup removes every tracked listener, this one included, so a later slot must
            // register them again.
            addSlotEventListener(EVENT.ON_AD_SLOT_COMPLETE) {
                logDebug { "ad slot finished" }
                cleanupSlotEventListeners()
                stopOMIDSession()
            }

        }
    }

    /**
     * The JS stop is sent before the native listeners and session are torn down.
     */
    override fun stopAdSlot() {
        logDebug { "stopAdSlot" }
        apiInterface.stopAdSlot()
        cleanupSlotEventListeners()
        stopOMIDSession()
    }

    /**
     * The catch covers creating the Handler and posting; stopSession itself runs later on the main
     * thread, outside the try.
     */
    internal fun stopOMIDSession() {
        if (this::omsdk.isInitialized) {
            try {
                Handler(Looper.getMainLooper()).post {
                    omsdk.stopSession(this@AdSlotAPI)
                }
            } catch (e: RuntimeException) {
                logDebug { "OMSDK::stopSession session error: $e" }
            }
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupNonlinear(adContainer: ViewGroup) {
        addSlotEventListener(EVENT.ON_NONLINEAR_DETECTED) {
            logDebug { "non linear detected!" }
            adSlotApiScope.launch {
                setupNonlinearAd(this@AdSlotAPI, adContainer)
            }
        }
    }
}

/*
 * Connects JavaScript running in a WebView to the publisher's facade object. Most getters and
 * playback controls block the WebView's bridge thread with runBlocking on the main dispatcher,
 * then return the facade's answer, turning objects into JSON strings. load, lockContent and
 * releaseContent instead launch on a single-thread scope and await the facade on the main thread.
 * They then call a named JavaScript function with the caller's callbackRand token and "success" or
 * "failure". webView and publisherFacade must be set before JavaScript calls in, and release shuts
 * the scope and its thread down.
 */
package tv.zenvotor.smartclientcore

import android.net.Uri
import android.util.Log
import android.webkit.JavascriptInterface
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import tv.zenvotor.smartclientcore.interfaces.FacadeBase
import tv.zenvotor.smartclientcore.interfaces.FriendlyObstruction
import java.util.concurrent.Executors

/**
 * Returns the first constant of enum T whose value under this function equals value, or null if
 * none matches; with a selector such as eventName it finds a constant by its name.
 */
inline fun <reified T : Enum<T>, V> Function1<T, V>.find(value: V): T? {
    return enumValues<T>().find { this(it) == value }
}

/**
 * Extension for exposing publisher provided Facade class to WebView
 */
internal class FacadeProxy() {
    /**
     * With one thread, coroutines launched from bridge calls and event callbacks run one at a time
     * in submission order; the executor thread lives until release closes it.
     */
    private val dispatcher = Executors.newSingleThreadExecutor().asCoroutineDispatcher()

    internal val facadeScope = CoroutineScope(dispatcher)
    /**
     * Keeps one callback per event, so a second addEventListener for the same event replaces the
     * stored entry.
     */
    internal val eventCallbackMap : MutableMap<PLAYER_EVENT_MAP, () -> Any?> by lazy {mutableMapOf<PLAYER_EVENT_MAP, () -> Any?>()}
    /**
     * Must be assigned before any event fires or async operation finishes, otherwise reading it
     * throws UninitializedPropertyAccessException.
     */
    lateinit var webView : SCWebView
    /**
     * Every bridge method dereferences this with !!, so a call arriving before assignment throws
     * NullPointerException.
     */
    var publisherFacade : FacadeBase? = null

    companion object {
        const val BRIDGE_NAME = "FacadeBridge"
    }


    @JavascriptInterface
    fun addEventListener(eventString: String) {
        if (coreDebug && LOG_LEVEL.LIBRARY == LOG_LEVEL.JS) {Log.d(FacadeProxy::class.java.simpleName, "addEventListener $eventString")}
        // Unknown event names return here, so nothing is stored and the facade is never contacted.
        val event = PLAYER_EVENT_MAP.values().firstOrNull { it.eventName == eventString } ?: return


        // When the facade fires the event, the JavaScript notification is queued on facadeScope
        // rather than run on the facade's calling thread.
        val callback : () -> Unit =  {
            if (coreDebug && LOG_LEVEL.LIBRARY == LOG_LEVEL.JS) {Log.d(javaClass.simpleName, "callback for ${event.eventName}")}
            facadeScope.launch {
                webView.call<Any>("callEventListener", event.eventName)
            }
        }

        eventCallbackMap[event] = callback
        publisherFacade!!.addEventListener(event) { callback() }
    }

    // Blocks the calling bridge thread until the facade answers on the main thread
    @JavascriptInterface
    fun getCurrentContentSource() : String = runBlocking(Dispatchers.Main.immediate)
    {
        // The bridge hands strings back to JavaScript, so the object is serialised with toJSON
        // before returning.
        return@runBlocking publisherFacade!!.getCurrentContentSource().toJSON()
    }

    @JavascriptInterface
    fun getCurrentTime() : Double = runBlocking(Dispatchers.Main.immediate) {
        return@runBlocking publisherFacade!!.getCurrentTime()
    }

    @JavascriptInterface
    fun getDuration() : Double = runBlocking(Dispatchers.Main.immediate) {
        return@runBlocking publisherFacade!!.getDuration()
    }

    @JavascriptInterface
    fun getEnvironmentVars(adBreakType: String) : String = publisherFacade!!.getEnvironmentVars(adBreakType).toJSON()

    @JavascriptInterface
    fun getError() : String = runBlocking(Dispatchers.Main.immediate) {
        return@runBlocking publisherFacade!!.getError().toJSON()
    }

    @JavascriptInterface
    fun getFriendlyObstructions() : Array<FriendlyObstruction> = publisherFacade!!.getFriendlyObstructions()

    @JavascriptInterface
    fun getPlayerSize() : String = runBlocking(Dispatchers.Main.immediate) {return@runBlocking publisherFacade!!.getPlayerSize().toJSON()}

    @JavascriptInterface
    fun getViewportSize() : String = runBlocking(Dispatchers.Main.immediate) {return@runBlocking publisherFacade!!.getViewportSize().toJSON()}

    @JavascriptInterface
    fun getVolume() : Double = runBlocking(Dispatchers.Main.immediate) {return@runBlocking publisherFacade!!.getVolume()}

    @JavascriptInterface
    fun handshakeVersion(apiFacade: String) : String = publisherFacade!!.handshakeVersion(apiFacade)

    @JavascriptInterface
    fun isMuted() : Boolean = runBlocking(Dispatchers.Main.immediate) {return@runBlocking publisherFacade!!.isMuted()}

    @JavascriptInterface
    fun isPaused() : Boolean = runBlocking(Dispatchers.Main.immediate) {return@runBlocking publisherFacade!!.isPaused()}

    @JavascriptInterface
    fun load(url: String, autoPlay: Boolean, disableSeeking: Boolean, callbackRand: String) = facadeScope.launch {
       val parsedUrl = Uri.parse(url).let { if (it.scheme == null && it.authority == null) Uri.parse("https://$url") else it.buildUpon().scheme("https").build() }
        if (coreDebug && LOG_LEVEL.LIBRARY == LOG_LEVEL.JS) {Log.d(this.javaClass.simpleName, "load: $url and $parsedUrl")}
       // The facade's boolean selects the status string, and callbackRand is sent back unchanged
       // with it.
       val res = this.async(Dispatchers.Main) { publisherFacade!!.load(parsedUrl.toString(), autoPlay, disableSeeking) }.await()

        if (res) {
            webView.call<Any>("callLoadPromise", callbackRand, "success")
        } else {
            webView.call<Any>("callLoadPromise", callbackRand, "failure")
        }
    }

    @JavascriptInterface
    fun lockContent(callbackRand: String) = facadeScope.launch {
        val res = this.async(Dispatchers.Main) { publisherFacade!!.lockContent() }.await()
        // A null lock result is reported as failure with an empty payload, and any other result is
        // sent as JSON.
        if (res == null) {
            webView.call<Any>("callLockPromise", callbackRand, "failure", "")
        } else {
            webView.call<Any>("callLockPromise", callbackRand, "success", res.toJSON())}
        }

    @JavascriptInterface
    fun mute() = runBlocking(Dispatchers.Main.immediate) {return@runBlocking publisherFacade!!.mute()}

    @JavascriptInterface
    fun pause() = runBlocking(Dispatchers.Main.immediate) {return@runBlocking publisherFacade!!.pause()}

    @JavascriptInterface
    fun play() = runBlocking(Dispatchers.Main.immediate) {return@runBlocking publisherFacade!!.play()}

    /**
     * Cancelling first stops pending coroutines before their executor closes, and later async
     * bridge calls launch into the cancelled scope and do not run.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    internal fun release() {
        facadeScope.cancel()
        dispatcher.close()
    }

    @JavascriptInterface
    fun releaseContent(callbackRand: String) = facadeScope.launch {
        val res = this.async(Dispatchers.Main) { publisherFacade!!.releaseContent() }.await()
        // true reports success and false reports failure, again tagged with the caller's
        // callbackRand.
        if (res) {
            webView.call<Any>("callReleasePromise", callbackRand, "success")
        } else {
            webView.call<Any>("callReleasePromise", callbackRand, "failure")
        }
    }

    @JavascriptInterface
    fun removeEventListener(eventString: String) {
        // Unknown event names are ignored here as in addEventListener.
        val event = PLAYER_EVENT_MAP.values().firstOrNull { it.eventName == eventString } ?: return
        publisherFacade!!.removeEventListener(event) {}
    }

    @JavascriptInterface
    fun seek(offset: Double) = runBlocking(Dispatchers.Main.immediate) {publisherFacade!!.seek(offset)}

    @JavascriptInterface
    fun setVolume(volume: Double) = runBlocking(Dispatchers.Main.immediate) {publisherFacade!!.setVolume(volume)}

    @JavascriptInterface
    fun unmute()  = runBlocking(Dispatchers.Main.immediate) {publisherFacade!!.unmute()}
}

/*
 * Wraps a JavaScript ad-playlist API that runs inside an SCWebView. Commands go through an
 * injected bridge interface, and error and raw VMAP state are read with blocking bridge calls.
 * initAdPlaylist first tears down any earlier OMID session and listeners. It then starts the JS
 * init on a background coroutine and registers slot and playlist listeners that start OMID
 * verification listening. The omidListenStarted flag is shared by the slot-start handler and
 * startAdPlaylist, and keeps startListenForOMID from being requested again while it is set.
 */
package tv.zenvotor.smartclientcore.vmap

import android.util.Log

import com.google.gson.annotations.SerializedName

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

import tv.zenvotor.smartclientcore.AdSlotAPI
import tv.zenvotor.smartclientcore.InitException
import tv.zenvotor.smartclientcore.LOG_LEVEL
import tv.zenvotor.smartclientcore.PluginError
import tv.zenvotor.smartclientcore.SCWebView
import tv.zenvotor.smartclientcore.coreDebug
import tv.zenvotor.smartclientcore.bridge.EventListener
import tv.zenvotor.smartclientcore.bridge.toObject
import tv.zenvotor.smartclientcore.interfaces.AdEvent
import tv.zenvotor.smartclientcore.vmap.interfaces.AdBreakPositionSetup
import tv.zenvotor.smartclientcore.vmap.interfaces.AdPlaylistAPIInterface
import tv.zenvotor.smartclientcore.vmap.interfaces.InternalAdPlaylistAPIInterface
import tv.zenvotor.smartclientcore.vmap.interfaces.VASTMacros

class AdPlaylistAPI(val webView: SCWebView, private val adSlotAPI: AdSlotAPI,
                     private val apiInterface: InternalAdPlaylistAPIInterface =
        webView.bridge.getJsInterface<InternalAdPlaylistAPIInterface>()):
        AdPlaylistAPIInterface {

    /**
     * Listeners this class registered on the playlist events, keyed by event, so a second
     * registration for the same event replaces the stored reference.
     */
    private val eventListenerIndices = mutableMapOf<EVENT, EventListener<AdEvent>>()
    /**
     * Listeners registered on adSlotAPI; these must be removed through adSlotAPI, not the web
     * view.
     */
    private val slotEventListenerIndices = mutableMapOf<tv.zenvotor.smartclientcore.EVENT, EventListener<AdEvent>>()
    /**
     * Set once OMID listening has been requested; only the ON_AD_SLOT_FINISHED handler clears it.
     */
    private var omidListenStarted = false


    /**
     * Removes each tracked listener from the API that owns it, then empties both maps so a later
     * call removes nothing twice.
     */
    private fun cleanupEventListeners() {
        eventListenerIndices.forEach { m: Map.Entry<EVENT, EventListener<AdEvent>> ->
            if (coreDebug && LOG_LEVEL.JS == LOG_LEVEL.LIBRARY) Log.d(AdPlaylistAPI::class.java.simpleName, "OMSDK: removing vmap listeners ${m.key} and ${m.value}")
            removeEventListener(m.key, m.value)
        }
        eventListenerIndices.clear()
        slotEventListenerIndices.forEach { m ->
            if (coreDebug && LOG_LEVEL.JS == LOG_LEVEL.LIBRARY) Log.d(AdPlaylistAPI::class.java.simpleName, "OMSDK: removing vmap slot listeners ${m.key} and ${m.value}")
            adSlotAPI.removeEventListener(m.key, m.value)
        }
        slotEventListenerIndices.clear()
    }

    private fun getAnnotationValue(event: EVENT): String {
        // Reads, by reflection, the @SerializedName value on the enum constant's field to get the
        // JS event name; the cast fails if a constant lacks that annotation.
        val f = event.declaringJavaClass.getField(event.name)
        val sn = f.getAnnotation(SerializedName::class.java) as SerializedName
        return sn.value
    }

    override fun addEventListener(event: EVENT, call: (AdEvent) -> Unit): EventListener<AdEvent> {
        if (coreDebug && LOG_LEVEL.JS == LOG_LEVEL.LIBRARY) Log.d(AdPlaylistAPI::class.java.simpleName, "addEventListener, $event")
        return webView.addEventListener(getAnnotationValue(event), call)
    }

    override val error: PluginError?
        get() = runBlocking {
            async(Dispatchers.Default) {
                val resultString = webView.call<String>("getVMAPError")
                if (resultString.isNullOrEmpty()) {
                    null
                } else {
                    resultString.toObject<PluginError>()
                }
            }.await()
        }

    override val rawVMAP: String?
        get() = runBlocking {
            async(Dispatchers.Default) {
                val resultString = webView.call<String>("getRawVMAP")
                if (resultString.isNullOrEmpty()) {
                    null
                } else {
                    resultString
                }
            }.await()
        }

    /**
     * Suspends until the JS init answers: "OK" resumes normally, any other result is parsed as a
     * PluginError and thrown as InitException.
     */
    override suspend fun initAdPlaylist(playlistSpecs: AdBreakPositionSetup,vastMacros : VASTMacros) =
        suspendCoroutine<Unit> { funContinuation ->
            adSlotAPI.stopOMIDSession()
            cleanupEventListeners()
            GlobalScope.launch {
                val result = apiInterface.internal_initAdPlaylist(playlistSpecs,vastMacros)
                if (coreDebug && LOG_LEVEL.JS == LOG_LEVEL.LIBRARY) Log.d(this.javaClass.simpleName, "initAdPlaylist $result")
                if (result == "OK") {
                    funContinuation.resume(Unit)
                } else {
                    val error = result.toString().toObject<PluginError>()
                    funContinuation.resumeWithException(InitException(error))
                }
            }

            // These registrations run right after the launch, before the JS init has answered.
            with(adSlotAPI) {
                slotEventListenerIndices[tv.zenvotor.smartclientcore.EVENT.ON_AD_SLOT_START] = addEventListener(tv.zenvotor.smartclientcore.EVENT.ON_AD_SLOT_START) {
                    if (coreDebug) Log.d("OMSDK", "OMSDK: ON_AD_SLOT_START, start listen for Verifications (didListen? $omidListenStarted)")
                    // don't try to start OMSDK again, if we're already listening
                    if (!omidListenStarted) {
                        startListenForOMID()
                    }
                    // Set unconditionally, so later ON_AD_SLOT_START events skip
                    // startListenForOMID until the slot finishes.
                    omidListenStarted = true
                }

                slotEventListenerIndices[tv.zenvotor.smartclientcore.EVENT.ON_AD_SLOT_FINISHED] = addEventListener(tv.zenvotor.smartclientcore.EVENT.ON_AD_SLOT_FINISHED) {
                    omidListenStarted = false
                    if (coreDebug) Log.d("OMSDK", "OMSDK: ON_AD_SLOT_FINISHED, stop listen for Verifications")
                }

                // The qualified receiver is required because inside with(adSlotAPI) a bare
                // addEventListener would register on the slot API.
                eventListenerIndices[EVENT.ON_AD_PLAYLIST_COMPLETE] = this@AdPlaylistAPI.addEventListener(EVENT.ON_AD_PLAYLIST_COMPLETE) {
                    // remove all listeners once the playlist is complete
                    cleanupEventListeners()
                }
            }
        }

    override fun removeEventListener(event: EVENT, listener: EventListener<AdEvent>) {
        webView.removeEventListeners(getAnnotationValue(event), listener)
    }

    override fun startAdPlaylist() {
        // Uses the same flag as the ON_AD_SLOT_START handler, so whichever runs first requests
        // OMID listening.
        if (!omidListenStarted) {
            adSlotAPI.startListenForOMID()
        }
        // don't try to start OMSDK again, if we're already listening
        omidListenStarted = true
        apiInterface.startAdPlaylist()
    }

    override fun stopAdPlaylist() {
        // The JS playlist is stopped before slot listeners and the OMID session are torn down; the
        // maps here are left as they are.
        apiInterface.stopAdPlaylist()
        adSlotAPI.cleanupSlotEventListeners()
        adSlotAPI.stopOMIDSession()
    }


}

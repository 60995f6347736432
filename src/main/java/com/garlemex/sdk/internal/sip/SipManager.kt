/*
 * Links a playback session to SIP observers. On construction it hands itself to every observer as
 * the id listener, then watches position updates and broadcasts a notification whenever the
 * session is READY and playing. Ids reported back through onMediaId that differ from this
 * manager's own random session id, arriving while playback is paused, unmute the session and wake
 * all ready listeners. Notifications carry the session id together with the id supplied by
 * idProvider at send time.
 */
package com.garlemex.sdk.internal.sip

import com.garlemex.sdk.internal.callback.IdProvider
import com.garlemex.sdk.internal.ca.model.PlayerState2
import com.garlemex.sdk.internal.core.util.Disposable
import com.garlemex.sdk.internal.core.util.IdGenerator
import com.garlemex.sdk.internal.core.util.OnceDisposable
import com.garlemex.sdk.internal.listener.SipIdListener
import com.garlemex.sdk.internal.listener.SipObserver
import com.garlemex.sdk.internal.listener.SipReadyListener
import com.garlemex.sdk.internal.player.transition.PlaybackController

import deezer.kustomexport.KustomExport

@KustomExport
class SipManager (private val session: PlaybackController, private var observers: List<SipObserver>?, private val idProvider: IdProvider): SipIdListener {

    /**
     * Random per instance; onMediaId uses it to ignore this manager's own id.
     */
    private val sessionId = IdGenerator.randomId()

    private val readyListeners = mutableListOf<SipReadyListener>()

    private var subscription: Disposable

    init {
        // Observers are attached before the position subscription starts, so each one holds its
        // listener before any notification can reach it.
        observers?.forEach {
            it.onAttach(sipId = this)
        }
        subscription = session.observers.observePosition {  data ->
            if (data.state == PlayerState2.READY && data.playing) {
                // The message depends only on the session's hash code, so every notification from
                // one session carries the same text.
                dispatchNotification(message = "fake_media_${session.hashCode()}")
            }
        }
    }

    fun addReadyListener(listener: SipReadyListener): Disposable {
        readyListeners.add(element = listener)
        // Duplicates are allowed; the lambda removes one matching entry.
        return OnceDisposable{ readyListeners.remove(element = listener) }
    }

    override fun onMediaId(id: String) {
        // Example: an id equal to sessionId, or any id while the session is not paused, changes
        // nothing.
        if (sessionId != id && session.isPaused) {
            session.isMuted = false
            readyListeners.forEach { it. onReady() }
        }
    }

    private fun dispatchNotification(message: String) {
        // A null observers list makes every later position update throw here.
        val observers = this.observers ?: throw IllegalStateException("Cannot publish a SIP notification after the SIP Manager has been released.")
        val notification = SipNotification(sessionId = sessionId, sourceId = idProvider.getId(), message = message)
        observers.forEach { it.onNotification(notification = notification) }
    }

    private companion object

}

package de.seltato.everest

import android.content.Context
import androidx.mediarouter.media.MediaRouteSelector
import com.google.android.gms.cast.MediaInfo
import com.google.android.gms.cast.MediaStatus
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.CastSession
import com.google.android.gms.cast.framework.CastState
import com.google.android.gms.cast.framework.Session
import com.google.android.gms.cast.framework.SessionManager
import com.google.android.gms.cast.framework.SessionManagerListener
import com.google.android.gms.cast.framework.media.RemoteMediaClient
import com.google.android.gms.common.api.PendingResult
import com.google.android.gms.cast.framework.CastOptions
import com.google.android.gms.cast.framework.CastStateListener
import de.seltato.everest.cast.CastOptionsProvider
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.ClassName
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.lang.reflect.Proxy

/**
 * The host's part for the cast controller: a cast device is not rebuilt (under Robolectric the Cast SDK finds none),
 * so these shadows stand in for one receiver. Its session starts when the test says so ([startSession]); media loaded
 * on its client becomes the receiver's current item, playing from the asked position. The constructors skip the SDK's
 * internals (the device discovery and the receiver channel), so the members that would reach them do nothing here;
 * the rest of the SDK (its UI controllers, the client's state questions) runs as it is.
 */
object CastStandIn {
    private fun <T> made(type: Class<T>): T = type.declaredConstructors.first().let {
        it.isAccessible = true
        type.cast(it.newInstance(*arrayOfNulls<Any>(it.parameterCount)))
    }

    val context: CastContext by lazy { made(CastContext::class.java) }
    val sessionManager: SessionManager by lazy { made(SessionManager::class.java) }
    val client: RemoteMediaClient by lazy { made(RemoteMediaClient::class.java) }
    internal val listeners = mutableListOf<SessionManagerListener<Session>>()
    internal var session: CastSession? = null
    internal var status: MediaStatus? = null
    internal val stateListeners = mutableListOf<CastStateListener>()
    internal var deviceConnected = false

    /**
     * The receiver connects: the session starts and the session listeners hear of it. The session is the SDK's own
     * class (Robolectric cannot rewrite its constructor, see SeltatoTestRunner), made without its constructor: it
     * holds the stand-in client, and its link to the SDK's session service answers only "connected" (zzp).
     */
    fun startSession() {
        val unsafe = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null)
        val started = unsafe.javaClass.getMethod("allocateInstance", Class::class.java).invoke(unsafe, CastSession::class.java) as CastSession
        CastSession::class.java.declaredFields.single { it.type == RemoteMediaClient::class.java }.apply { isAccessible = true }.set(started, client)
        val link = Session::class.java.declaredFields.single { it.type.isInterface }
        val connected = Proxy.newProxyInstance(link.type.classLoader, arrayOf(link.type)) { _, method, _ ->
            if (method.name == "zzp") true else if (method.returnType == Boolean::class.javaPrimitiveType) false else null
        }
        link.apply { isAccessible = true }.set(started, connected)
        session = started
        listeners.toList().forEach { it.onSessionStarted(started, "cast-session-1") }
    }

    /**
     * A receiver is connected (without a session of its own): the cast state listeners hear CONNECTED, those added
     * later at once, as the SDK tells an app that starts while a device is connected. [disconnectDevice] ends it.
     */
    fun connectDevice() {
        deviceConnected = true
        stateListeners.toList().forEach { it.onCastStateChanged(CastState.CONNECTED) }
    }

    fun disconnectDevice() {
        deviceConnected = false
        stateListeners.clear()
    }
}

@Implements(value = CastContext::class)
class ShadowCastContext {
    @Implementation
    protected fun __constructor__(context: Context?, options: CastOptions?, providers: List<*>?,
        @ClassName("com.google.android.gms.internal.cast.zzbd") router: Any?, @ClassName("com.google.android.gms.cast.internal.zzn") client: Any?) {
    }

    @Implementation
    fun addCastStateListener(listener: CastStateListener) {
        CastStandIn.stateListeners.add(listener)
        if (CastStandIn.deviceConnected) listener.onCastStateChanged(CastState.CONNECTED)
    }

    @Implementation
    fun removeCastStateListener(listener: CastStateListener) {
        CastStandIn.stateListeners.remove(listener)
    }

    @Implementation
    fun getSessionManager(): SessionManager = CastStandIn.sessionManager

    /** The program's own options (CastOptionsProvider), which the SDK's cast button reads. */
    @Implementation
    fun getCastOptions(): CastOptions = CastOptionsProvider().getCastOptions(RuntimeEnvironment.getApplication())

    /** No route discovery here: the cast button gets no selector. */
    @Implementation
    fun getMergedSelector(): MediaRouteSelector? = null

    @Implementation
    fun getCastState(): Int = if (CastStandIn.session != null) CastState.CONNECTED else CastState.NOT_CONNECTED

    companion object {
        @JvmStatic
        @Implementation
        fun getSharedInstance(context: Context): CastContext = CastStandIn.context

        /** The SDK's own controls (UIMediaController) look the context up under this name. */
        @JvmStatic
        @Implementation
        fun zza(context: Context): CastContext = CastStandIn.context
    }
}

@Implements(value = SessionManager::class)
class ShadowSessionManager {
    @Implementation
    protected fun __constructor__(@ClassName("com.google.android.gms.cast.framework.zzam") proxy: Any?, context: Context?) {
    }

    @Implementation
    fun removeSessionManagerListener(listener: SessionManagerListener<Session>) {
        CastStandIn.listeners.remove(listener)
    }

    @Implementation
    fun <T : Session> removeSessionManagerListener(listener: SessionManagerListener<T>, type: Class<T>) {
        CastStandIn.listeners.removeAll { it === listener }
    }

    @Implementation
    fun getCurrentCastSession(): CastSession? = CastStandIn.session

    @Implementation
    fun getCurrentSession(): Session? = CastStandIn.session

    @Implementation
    fun addSessionManagerListener(listener: SessionManagerListener<Session>) {
        CastStandIn.listeners.add(listener)
    }

    @Suppress("UNCHECKED_CAST")
    @Implementation
    fun <T : Session> addSessionManagerListener(listener: SessionManagerListener<T>, type: Class<T>) {
        CastStandIn.listeners.add(listener as SessionManagerListener<Session>)
    }
}

@Implements(value = RemoteMediaClient::class)
class ShadowRemoteMediaClient {
    @Implementation
    protected fun __constructor__(@ClassName("com.google.android.gms.cast.internal.zzas") channel: Any?) {
    }

    @Implementation
    fun addListener(listener: RemoteMediaClient.Listener?) {
    }

    @Implementation
    fun removeListener(listener: RemoteMediaClient.Listener?) {
    }

    @Implementation
    fun registerCallback(callback: RemoteMediaClient.Callback) {
    }

    @Implementation
    fun unregisterCallback(callback: RemoteMediaClient.Callback) {
    }

    @Implementation
    fun addProgressListener(listener: RemoteMediaClient.ProgressListener?, periodMs: Long): Boolean = true

    @Implementation
    fun removeProgressListener(listener: RemoteMediaClient.ProgressListener?) {
    }

    @Implementation
    fun getApproximateStreamPosition(): Long = CastStandIn.status?.streamPosition ?: 0L

    @Implementation
    fun getStreamDuration(): Long = CastStandIn.status?.mediaInfo?.streamDuration ?: 0L

    @Implementation
    fun load(mediaInfo: MediaInfo, autoplay: Boolean, playPosition: Long): PendingResult<RemoteMediaClient.MediaChannelResult>? {
        val state = if (autoplay) MediaStatus.PLAYER_STATE_PLAYING else MediaStatus.PLAYER_STATE_PAUSED
        CastStandIn.status = MediaStatus(mediaInfo, 1L, 0, 1.0, state, MediaStatus.IDLE_REASON_NONE, playPosition, 0L, 1.0,
            false, null, 0, 0, null, 0, null, false, null, null, null, null)
        return null
    }

    @Implementation
    fun getMediaStatus(): MediaStatus? = CastStandIn.status

    @Implementation
    fun getMediaInfo(): MediaInfo? = CastStandIn.status?.mediaInfo
}

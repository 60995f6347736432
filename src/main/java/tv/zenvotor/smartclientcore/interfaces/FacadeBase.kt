package tv.zenvotor.smartclientcore.interfaces

import android.view.View
import android.webkit.JavascriptInterface
import tv.zenvotor.smartclientcore.Generated
import tv.zenvotor.smartclientcore.PLAYER_EVENT_MAP

@Generated
interface FacadeBase {

    @JavascriptInterface
    fun handshakeVersion(apiFacade: String) : String

    @JavascriptInterface
    fun addEventListener(event: PLAYER_EVENT_MAP, callback: () -> (Unit))

    @JavascriptInterface
    fun removeEventListener(event: PLAYER_EVENT_MAP, callback: () -> (Unit))

    @JavascriptInterface
    suspend fun load(url: String, autoPlay: Boolean = true, disableSeeking : Boolean = true) : Boolean

    fun getEnvironmentVars(adBreakType: String) : EnvironmentVars

    @JavascriptInterface
    suspend fun lockContent() : ContentSource?

    @JavascriptInterface
    suspend fun releaseContent() : Boolean

    @JavascriptInterface
    fun getError()  : MediaError

    @JavascriptInterface
    fun pause()

    @JavascriptInterface
    fun play()

    @JavascriptInterface
    fun getVolume(): Double

    @JavascriptInterface
    fun setVolume(volume: Double)

    @JavascriptInterface
    fun mute()

    @JavascriptInterface
    fun unmute()

    @JavascriptInterface
    fun isPaused() : Boolean

    @JavascriptInterface
    fun getCurrentContentSource() : ContentSource

    @JavascriptInterface
    fun getCurrentTime() : Double

    @JavascriptInterface
    fun getDuration() : Double

    @JavascriptInterface
    fun isMuted() : Boolean

    @JavascriptInterface
    fun seek(offset: Double)

    @JavascriptInterface
    fun getFriendlyObstructions() : Array<FriendlyObstruction>

    @JavascriptInterface
    fun getPlayerElement() : View

    @JavascriptInterface
    fun getPlayerSize(): ElementSize

    @JavascriptInterface
    fun getViewportSize() : ElementSize

}

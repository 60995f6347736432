package tv.zenvotor.smartclientcore.vmap.interfaces

import android.webkit.JavascriptInterface
import tv.zenvotor.smartclientcore.Generated

@Generated
interface InternalAdPlaylistAPIInterface : AdPlaylistAPIInterface {
    @JavascriptInterface
    suspend fun internal_initAdPlaylist(
        playlistSpecs: AdBreakPositionSetup,
        vastMacros: VASTMacros,
    ): Any?
}

package tv.zenvotor.smartclientcore.interfaces.internal

import android.webkit.JavascriptInterface

import tv.zenvotor.smartclientcore.Generated
import tv.zenvotor.smartclientcore.interfaces.AdBreak
import tv.zenvotor.smartclientcore.interfaces.AdSlotAPIInterface
import tv.zenvotor.smartclientcore.interfaces.EnvironmentVars

@Generated
interface InternalAdSlotAPIInterface : AdSlotAPIInterface {

    suspend fun internal_clickThrough(playerHandles: Boolean): String?

    suspend fun internal_companionClickThrough(companionId: String, playerHandles: Boolean): String?

    suspend fun internal_iconClickThrough(iconProgram: String, playerHandles: Boolean): String?

    @JavascriptInterface
    suspend fun <T> internal_initAdSlot(adBreak: AdBreak<T>, environmentVars: EnvironmentVars): Any?

}

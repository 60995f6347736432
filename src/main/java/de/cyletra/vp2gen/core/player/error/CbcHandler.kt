/*
 * Android Handler that catches any Throwable escaping message dispatch, whether from a message
 * callback, the Handler.Callback or handleMessage, and gives it to uncaughtCallback instead of
 * letting it propagate.
 */
package de.cyletra.vp2gen.core.player.error

import android.os.Handler
import android.os.Looper
import android.os.Message

class CbcHandler(
    looper: Looper,
    callback: Handler.Callback?,
    internal val uncaughtCallback: (Throwable) -> Unit,
) : Handler(looper, callback) {
    override fun dispatchMessage(msg: Message) = try {
        super.dispatchMessage(msg)
    } catch (throwable: Throwable) {
        uncaughtCallback(throwable)
    }
}

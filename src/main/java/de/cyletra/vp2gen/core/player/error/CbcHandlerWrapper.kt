/*
 * Lets ExoPlayer's HandlerWrapper calls run on a plain Android Handler by forwarding each call to
 * it. Messages come back as WrappedMessage, which pairs the platform Message with this wrapper.
 * Its sendToTarget sends through the Message's own target, the handler that created it, and
 * sendMessageAtFrontOfQueue unwraps it again.
 */
package de.cyletra.vp2gen.core.player.error

import android.os.Handler
import android.os.Looper
import android.os.Message
import com.google.android.exoplayer2.util.HandlerWrapper

/**
 * The player's HandlerWrapper around a [CbcHandler]: every call goes to the wrapped handler.
 */
class CbcHandlerWrapper(private val handler: Handler) : HandlerWrapper {

    override fun getLooper(): Looper = handler.looper

    override fun hasMessages(what: Int): Boolean = handler.hasMessages(what)

    override fun obtainMessage(what: Int): HandlerWrapper.Message = wrap(handler.obtainMessage(what))

    override fun obtainMessage(what: Int, obj: Any?): HandlerWrapper.Message = wrap(handler.obtainMessage(what, obj))

    override fun obtainMessage(what: Int, arg1: Int, arg2: Int): HandlerWrapper.Message =
        wrap(handler.obtainMessage(what, arg1, arg2))

    override fun obtainMessage(what: Int, arg1: Int, arg2: Int, obj: Any?): HandlerWrapper.Message =
        wrap(handler.obtainMessage(what, arg1, arg2, obj))

    /**
     * The cast accepts only messages obtained from a CbcHandlerWrapper; any other
     * HandlerWrapper.Message throws ClassCastException here.
     */
    override fun sendMessageAtFrontOfQueue(message: HandlerWrapper.Message): Boolean =
        handler.sendMessageAtFrontOfQueue((message as WrappedMessage).message)

    override fun sendEmptyMessage(what: Int): Boolean = handler.sendEmptyMessage(what)

    /**
     * The Int delay is widened to the Long that Handler takes.
     */
    override fun sendEmptyMessageDelayed(what: Int, delayMs: Int): Boolean =
        handler.sendEmptyMessageDelayed(what, delayMs.toLong())

    override fun sendEmptyMessageAtTime(what: Int, uptimeMs: Long): Boolean =
        handler.sendEmptyMessageAtTime(what, uptimeMs)

    override fun removeMessages(what: Int) = handler.removeMessages(what)

    override fun removeCallbacksAndMessages(token: Any?) = handler.removeCallbacksAndMessages(token)

    override fun post(runnable: Runnable): Boolean = handler.post(runnable)

    override fun postDelayed(runnable: Runnable, delayMs: Long): Boolean = handler.postDelayed(runnable, delayMs)

    override fun postAtFrontOfQueue(runnable: Runnable): Boolean = handler.postAtFrontOfQueue(runnable)

    private fun wrap(message: Message): HandlerWrapper.Message = WrappedMessage(message, this)

    /**
     * getTarget reports this wrapper rather than the Handler, so the target is the same object
     * that handed out the message.
     */
    private class WrappedMessage(val message: Message, private val target: HandlerWrapper) : HandlerWrapper.Message {
        override fun sendToTarget() = message.sendToTarget()
        override fun getTarget(): HandlerWrapper = target
    }
}

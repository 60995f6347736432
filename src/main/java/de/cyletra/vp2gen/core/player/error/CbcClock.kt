/*
 * Implements ExoPlayer's Clock so that each handler it creates catches exceptions thrown during
 * message dispatch and passes them to a PlayerClockUnhandledErrorHandler. Time queries delegate to
 * System and SystemClock. Registering or removing exception handlers goes straight to that same
 * error handler, which decides whether to report an error or give it to the registered handlers.
 */
package de.cyletra.vp2gen.core.player.error

import android.os.Handler
import android.os.Looper
import android.os.SystemClock

import com.google.android.exoplayer2.util.Clock
import com.google.android.exoplayer2.util.HandlerWrapper

import de.cyletra.vp2gen.core.player.PlayerUncaughtExceptionHandler

class CbcClock(
    private val errorHandler: PlayerClockUnhandledErrorHandler,
) : Clock {

    override fun createHandler(
        looper: Looper,
        callback: Handler.Callback?
    ): HandlerWrapper =
        CbcHandler(looper, callback) {
            errorHandler.handleUnhandledError(it)
        }.let(::CbcHandlerWrapper)


    override fun currentTimeMillis(): Long = System.currentTimeMillis()
    override fun elapsedRealtime(): Long = SystemClock.elapsedRealtime()
    override fun uptimeMillis(): Long = SystemClock.uptimeMillis()
    override fun nanoTime(): Long = System.nanoTime()

    /**
     * Does nothing when the player signals a blocked thread.
     */
    override fun onThreadBlocked() = Unit


    fun registerExceptionHandler(
        handler: PlayerUncaughtExceptionHandler,
    ) = errorHandler.registerExceptionHandler(handler)


    fun unRegisterExceptionHandler(
        handler: PlayerUncaughtExceptionHandler,
    ) = errorHandler.unRegisterExceptionHandler(handler)
}

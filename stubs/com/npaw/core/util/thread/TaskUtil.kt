// Stand-in for the NPAW analytics SDK com.npaw (not served; the tree holds only its ExoPlayer adapter and a few internals):
// runs a block on the player's looper and waits for its result.
package com.npaw.core.util.thread

import android.os.Handler
import android.os.Looper
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

object TaskUtil {
    fun <T> runSyncIn(looper: Looper?, block: () -> T): T? {
        if (looper == null || looper.thread === Thread.currentThread()) {
            return block()
        }
        var result: T? = null
        val latch = CountDownLatch(1)
        if (!Handler(looper).post {
                try {
                    result = block()
                } finally {
                    latch.countDown()
                }
            }
        ) {
            return null
        }
        latch.await(2, TimeUnit.SECONDS)
        return result
    }
}

package com.garlemex.sdk.internal.common.thread

import android.os.Looper

/** Refuses blocking work on the main thread. */
internal class MainThreadGuard {
    fun check(message: String) {
        check(Looper.myLooper() != Looper.getMainLooper()) { message }
    }
}

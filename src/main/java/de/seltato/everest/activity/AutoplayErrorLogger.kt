package de.seltato.everest.activity

import rx.functions.Action1
import timber.log.Timber

/**
 * Shared RxJava 1 error callback for autoplay that only logs the possibly null throwable at debug
 * level.
 */
internal val AutoplayErrorLogger: Action1<Throwable> = object : Action1<Throwable> {
    override fun call(it: Throwable?) {
        logAutoplayError(it)
    }
}

private fun logAutoplayError(it: Throwable?) {
    Timber.d("autoplay error: $it")
}

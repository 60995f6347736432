package de.seltato.everest.activity

import rx.functions.Action1
import timber.log.Timber

/**
 * Shared RxJava 1 error callback for EPG refreshes that only logs the possibly null throwable at
 * error level.
 */
internal val EpgRefreshErrorLogger: Action1<Throwable> = object : Action1<Throwable> {
    override fun call(t: Throwable?) {
        logEpgError(t)
    }
}

private fun logEpgError(t: Throwable?) {
    Timber.e("onError: $t")
}

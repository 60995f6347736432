package de.seltato.everest

import android.os.Looper
import org.robolectric.Shadows.shadowOf
import rx.Observable

/** Subscribes and runs the main looper (where the program delivers its results) until the observable answers. */
fun <T> await(observable: Observable<T>): Result<T> {
    var result: Result<T>? = null
    observable.subscribe({ result = Result.success(it) }, { result = Result.failure(it) })
    waitFor { result != null }
    return result ?: error("no answer from the stand-in backend")
}

/** Runs the main looper until the condition holds (at most 20 s). */
fun waitFor(condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 20_000
    while (!condition() && System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
}

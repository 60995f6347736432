/*
 * Turns OkHttp's callback-based enqueue into a suspending call that returns the Response or throws
 * the IOException.
 */
package de.cyletra.vp2gen.extension

import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resumeWithException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.IOException

/**
 * Provides a [Call.await] extension function to suspend requests until [Response] is available.
 */
suspend fun Call.await(): Response = suspendCancellableCoroutine { continuation ->
    continuation.invokeOnCancellation { cancel() }
    // The request runs on OkHttp's dispatcher, and cancelling the coroutine cancels the Call
    // through the handler registered above.
    enqueue(
        object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                continuation.resumeWithException(e)
            }

            override fun onResponse(call: Call, response: Response) {
                continuation.resume(response) { }
            }
        }
    )
}

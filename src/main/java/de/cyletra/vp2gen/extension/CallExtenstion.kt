/*
 * Turns OkHttp's callback-based enqueue into a suspending call that returns the response or throws
 * the failure's IOException.
 */
package de.cyletra.vp2gen.extension

import java.io.IOException

import kotlin.coroutines.resumeWithException

import kotlinx.coroutines.suspendCancellableCoroutine

import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

suspend fun Call.await(): Response = suspendCancellableCoroutine { continuation ->
    continuation.invokeOnCancellation {
        // Cancelling the coroutine also cancels the HTTP call.
        cancel()
    }
    enqueue(
        object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                continuation.resumeWithException(e)
            }

            override fun onResponse(call: Call, response: Response) {
                // Any HTTP response resumes normally, including error status codes, so callers
                // check the status.
                continuation.resume(response) {}
            }

        }
    )
}

/*
 * Performs token requests over OkHttp. RequestFactory builds each request, and submitRequest wraps
 * the asynchronous call in a task from TaskFactory. parseAccessToken turns the response into an
 * AccessToken or throws. The caller's wrapper then receives that task, and the task it returns
 * goes to executeOn with callbackExecutor.
 */
package com.garlemex.sdk.internal.request

import com.garlemex.sdk.authentication.exception.JwtAccessTokenRefreshFailedException
import com.garlemex.sdk.authentication.exception.NetworkException
import com.garlemex.sdk.authentication.exception.NullResponseBodyException
import com.garlemex.sdk.authentication.exception.UnparsableBodyException
import com.garlemex.sdk.internal.auth.api.RequestFactory
import com.garlemex.sdk.internal.auth.result.AccessToken
import com.garlemex.sdk.internal.core.concurrent.executeOn
import com.garlemex.sdk.internal.json.JsonCodec
import com.garlemex.sdk.internal.common.util.ParseResult
import com.garlemex.sdk.internal.concurrent.TaskFactory
import java.io.IOException
import java.util.concurrent.Executor
import java.util.concurrent.FutureTask
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

internal class RequestExecutorImpl(
    private val httpClient: OkHttpClient,
    private val requestFactory: RequestFactory,
    private val jsonParser: JsonCodec,
    private val callbackExecutor: Executor,
    private val taskFactory: TaskFactory,
) : RequestExecutor {

    /**
     * Throws on a non-2xx status, a missing body or undecodable JSON; the finally block closes the
     * body on every path, success or failure.
     */
    private fun parseAccessToken(response: Response): AccessToken {
        try {
            if (!response.isSuccessful) {
                throw JwtAccessTokenRefreshFailedException(response.code, response.message)
            }
            val responseBody = response.body ?: throw NullResponseBodyException()
            return when (val result = jsonParser.decode(responseBody.string(), AccessToken::class.java)) {
                is ParseResult.Success -> result.value as AccessToken
                is ParseResult.Failure -> throw UnparsableBodyException(result.cause)
            }
        } finally {
            response.body?.close()
        }
    }

    private fun submitRequest(request: Request, taskBuilderFun: (FutureTask<AccessToken>) -> FutureTask<*>): FutureTask<*> {
        val call = httpClient.newCall(request)
        // The first lambda enqueues the call when the factory invokes it with a callback; the
        // trailing lambda cancels the HTTP call.
        val callbackTask = taskFactory.create<AccessToken>({ callback ->
            call.enqueue(object : Callback {
                // Transport failures such as timeouts or lost connections arrive here as
                // IOException and are wrapped in NetworkException.
                override fun onFailure(call: Call, e: IOException) {
                    callback.onError(NetworkException(e))
                }

                override fun onResponse(call: Call, response: Response) {
                    // Parsing errors are caught so they reach the task's callback instead of
                    // escaping into OkHttp's dispatcher thread.
                    try {
                        callback.onSuccess(parseAccessToken(response))
                    } catch (exception: Exception) {
                        callback.onError(exception)
                    }
                }
            })
        }) {
            call.cancel()
        }
        // The task returned by the wrapper, not callbackTask itself, goes to executeOn.
        return taskBuilderFun(callbackTask).executeOn(callbackExecutor)
    }

    /**
     * The two public methods differ only in which RequestFactory builder they use.
     */
    override fun refreshAccessToken(refreshToken: String, taskBuilderFun: (FutureTask<AccessToken>) -> FutureTask<*>): FutureTask<*> =
        submitRequest(requestFactory.refreshRequest(refreshToken).build(), taskBuilderFun)

    override fun requestAccessToken(authCode: String, taskBuilderFun: (FutureTask<AccessToken>) -> FutureTask<*>): FutureTask<*> =
        submitRequest(requestFactory.accessTokenRequest(authCode).build(), taskBuilderFun)
}

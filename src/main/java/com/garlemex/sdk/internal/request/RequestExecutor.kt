/*
 * Gets an access token from an auth code or a refresh token; a caller-supplied function wraps the
 * token task into the task that is returned.
 */
package com.garlemex.sdk.internal.request

import com.garlemex.sdk.internal.auth.result.AccessToken
import java.util.concurrent.FutureTask

internal interface RequestExecutor {

    fun requestAccessToken(authCode: String, taskBuilderFun: (FutureTask<AccessToken>) -> FutureTask<*>): FutureTask<*>

    fun refreshAccessToken(refreshToken: String, taskBuilderFun: (FutureTask<AccessToken>) -> FutureTask<*>): FutureTask<*>
}

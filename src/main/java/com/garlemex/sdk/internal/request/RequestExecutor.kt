package com.garlemex.sdk.internal.request

import java.util.concurrent.FutureTask

internal interface RequestExecutor {

    /**
     * taskBuilderFun gets the network task and returns what is actually run.
     */
    fun requestAccessToken(authCode: String, taskBuilderFun: (Runnable) -> Runnable?): FutureTask<*>

    fun refreshAccessToken(refreshToken: String, taskBuilderFun: (Runnable) -> Runnable?): FutureTask<*>
}

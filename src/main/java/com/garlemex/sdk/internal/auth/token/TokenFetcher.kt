/*
 * Contract for getting an access token string as a task, with an optional callback.
 */
package com.garlemex.sdk.internal.auth.token

import com.garlemex.sdk.common.DeezerCallback
import java.util.concurrent.FutureTask

internal interface TokenFetcher {


    fun fetch(callback: DeezerCallback<String?>? = null): FutureTask<String>
}

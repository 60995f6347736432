package com.garlemex.sdk.internal.auth.remote

import com.garlemex.sdk.common.DeezerCallback
import com.garlemex.sdk.internal.request.RequestExecutor
import com.garlemex.sdk.internal.concurrent.RequestTask

/**
 * A centralized factory for the remote requests of the session manager.
 */
internal interface RequestFactory {

    /**
     * Fetch a JWT and returns it through a callback.
     * If no fresh JWT is cached, the session is refreshed and the cached JWT is
     * read again.
     *
     * @param onSuccess A success callback.
     * @param onFailure A failure callback.
     * @return A task that fetches a JWT.
     */
    fun sessionRequest(onSuccess: (String) -> Unit, onFailure: (Exception) -> Unit): RequestTask<RequestExecutor>

    /**
     * Fetch an access token from the given credential. This updates the source session with
     * the fetched data.
     *
     * @return A task that fetches an access token from the given credential.
     * @param callback Callback to receive success of the request.
     */
    fun userLogin(credential: String, callback: DeezerCallback<Unit>): RequestTask<RequestExecutor>

    /**
     * Delete the current token.
     *
     * @return A request to delete the current token.
     */
    fun flush(): RequestTask<RequestExecutor>
}

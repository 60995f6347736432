package com.garlemex.sdk.internal.auth.token

import com.garlemex.sdk.common.DeezerCallback
import java.util.concurrent.FutureTask

internal interface TokenSource<I, O> {


    /**
     * Returns the task so callers can wait on or cancel it. The token itself arrives through
     * callback.
     */
    fun fetch(callback: DeezerCallback<O>): FutureTask<Unit>

    /**
     * Same as fetch, but scoped to the given input; the callback only learns that it is done.
     */
    fun fetchFor(input: I, callback: DeezerCallback<Unit>): FutureTask<Unit>

    /**
     * Notifies the token source to clear.
     */
    fun clear()
}

package com.garlemex.sdk.internal.auth.token

import com.garlemex.sdk.common.DeezerCallback
import com.garlemex.sdk.internal.auth.remote.RequestFactory
import com.garlemex.sdk.internal.auth.result.ParsedAccessToken
import com.garlemex.sdk.internal.concurrent.TaskObserver
import com.garlemex.sdk.internal.core.concurrent.executeOn
import com.garlemex.sdk.internal.core.store.Store
import java.util.concurrent.Executor
import java.util.concurrent.FutureTask

internal class TokenRequester(
    private val store: Store<ParsedAccessToken?>,
    private val dispatcher: TaskObserver<*>,
    private val remoteProvider: RequestFactory,
    onInit: () -> Unit,
    private val executor: Executor
) : TokenSource<String, String> {


    init {
        // The dispatcher is told of cancellation before onInit runs.
        dispatcher.onCancelled()
        onInit()
    }

    override fun fetch(callback: DeezerCallback<String>): FutureTask<Unit> {
        // Request creation and dispatch run on executor, not on the caller's thread.
        val task = FutureTask { runFetch(callback) }
        return task.executeOn(executor)
    }



    /**
     * Fetches a token through the dispatcher.
     */
    private fun runFetch(callback: DeezerCallback<String>) {
        // The dispatcher receives the id of the created request, and callback is invoked by the
        // remote provider.
        val requestId = remoteProvider.sessionRequest((callback::onSuccess), callback::onError)
        dispatcher.onStateChanged(requestId)
    }

    /**
     * key is the credential (the partner token) the user logs in with.
     */
    override fun fetchFor(key: String, callback: DeezerCallback<Unit>): FutureTask<Unit> {
        val task = FutureTask { runFetchFor(key, callback) }
        return task.executeOn(executor)
    }



    /**
     * Fetches a token for the given user through the dispatcher.
     */
    private fun runFetchFor(userId: String, callback: DeezerCallback<Unit>) {
        dispatcher.onStateChanged(remoteProvider.userLogin(userId, callback))
    }

    /**
     * Dispatches the clear request of the remote provider.
     */
    override fun clear() {
        // Unlike the fetch methods, clear runs on the calling thread.
        val taskScope = remoteProvider.flush()
        dispatcher.onStateChanged(taskScope)
    }

}

/*
 * Registers an auth scope store, task factories backed by a counting token source, and a token
 * validator. It then runs the repository initializer's registrars on top and tests the
 * TokenFetcher they register under PlayerKeys.key. A fetched token is reused while fresh. A token
 * whose fetch ends after the scope changed is refused with IllegalStateException and not kept, so
 * the next fetch goes to the source again.
 */
package com.garlemex.sdk.internal.di.modules

import com.garlemex.sdk.common.DeezerCallback
import com.garlemex.sdk.init.DeezerPlayerRepositoryInitializer
import com.garlemex.sdk.internal.apollo.ClientKeys
import com.garlemex.sdk.internal.apollo.cacheStoreKey
import com.garlemex.sdk.internal.auth.result.AuthState
import com.garlemex.sdk.internal.auth.result.AuthState.Authenticated.AuthenticationType
import com.garlemex.sdk.internal.auth.token.TokenFetcher
import com.garlemex.sdk.internal.core.store.Observable
import com.garlemex.sdk.internal.core.store.ObservableStore
import com.garlemex.sdk.internal.core.util.Clock2
import com.garlemex.sdk.internal.d.task.TaskSource
import com.garlemex.sdk.internal.di.ServiceContainer
import com.garlemex.sdk.internal.di.getRequired
import com.garlemex.sdk.internal.di.register
import com.garlemex.sdk.internal.module.ServiceKeys
import com.garlemex.sdk.internal.net.request.ExpiringValidator
import com.garlemex.sdk.internal.net.request.TaskFactories
import com.garlemex.sdk.internal.net.request.TaskFactoriesImpl
import com.garlemex.sdk.internal.net.request.TaskSources
import com.garlemex.sdk.internal.net.request.Validator
import com.garlemex.sdk.internal.net.response.ExpirableToken
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.Date
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor
import java.util.concurrent.FutureTask

/** The token fetcher that the repository initializer's registrars assemble (RepositoryModule + StatsModule). */
@RunWith(RobolectricTestRunner::class)
class RepositoryRegistrarsTest {

    /**
     * The auth scope, starting signed out. The second test changes it in the middle of a fetch.
     */
    private val scope = ObservableStore<AuthState>(AuthState.Unauthenticated)
    private var fetches = 0
    /**
     * A hook run inside each fetch, after the count goes up and before the token is returned.
     */
    private var onFetch: () -> Unit = {}

    private val registry = ServiceContainer().apply {
        val source = object : TaskSource {
            // Each task counts its fetch and then yields "token-N", so the value tells which fetch
            // produced it. The token expires an hour from Clock2's now.
            override fun newTask() = FutureTask {
                fetches++
                onFetch()
                ExpirableToken("token-$fetches", Date(Clock2.now() + 3_600_000))
            }
        }
        // All three sources return the same source, so whichever the factories use, fetches are
        // counted in one place.
        val sources = object : TaskSources {
            override fun getPrimary() = source
            override fun getSecondary() = source
            override fun getTertiary() = source
        }
        register<Observable<*>>(ServiceKeys.executorKey) { scope }
        // This executor runs each task on the calling thread. So fetch().get() completes at once,
        // and the counter and hook run on the test thread.
        register<TaskFactories>(ClientKeys.taskKey) { TaskFactoriesImpl(sources, Executor { it.run() }) }
        register<Validator<*>>(cacheStoreKey) {
            // With a 60 000 ms margin, a token an hour from expiry counts as fresh.
            ExpiringValidator<ExpirableToken>({ it.expirationDate }, Clock2, { false }, 60_000)
        }
    }

    init {
        // Kotlin runs property initializers and init blocks in declaration order. So the
        // registrations above exist before the registrars run.
        DeezerPlayerRepositoryInitializer { registry }.registerComponents(RuntimeEnvironment.getApplication())
    }

    /**
     * Declared after the init block, so it is resolved only once the registrars have registered
     * the fetcher.
     */
    private val fetcher = registry.getRequired<TokenFetcher>(PlayerKeys.key)

    @Test
    fun aFetchedTokenIsKeptAndReusedWhileFresh() {
        assertEquals("token-1", fetcher.fetch().get())
        assertEquals("token-1", fetcher.fetch().get())
        // The second call was served from the kept token without a new fetch.
        assertEquals(1, fetches)
    }

    @Test
    fun aTokenArrivingAfterTheScopeChangedIsDiscarded() {
        // The scope changes while the token is being fetched, before the fetch returns it.
        onFetch = { scope.set(AuthState.Authenticated(AuthenticationType.Signed("u2"))) }
        var error: Exception? = null
        val callback = object : DeezerCallback<String?> {
            override fun onError(exception: Exception) { error = exception }
            override fun onSuccess(result: String?) = fail("token of a gone scope delivered")
        }
        try {
            // The failure shows twice: the future throws ExecutionException wrapping
            // IllegalStateException, and the callback's onError gets an IllegalStateException.
            fetcher.fetch(callback).get()
            fail("expected the fetch to fail")
        } catch (expected: ExecutionException) {
            assertTrue(expected.cause is IllegalStateException)
        }
        assertTrue(error is IllegalStateException)
        // Nothing was kept, so the next fetch goes to the source again.
        onFetch = {}
        // token-2 means the refused token was not kept and the source was asked again.
        assertEquals("token-2", fetcher.fetch().get())
    }
}

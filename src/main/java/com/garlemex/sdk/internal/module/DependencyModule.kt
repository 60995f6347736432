/*
 * Registers one factory per service in the ServiceRegistry, keyed by type plus an optional
 * qualifier key, and each factory looks up its own inputs from that same registry. Stored token
 * state is built as a chain: three state stores are joined into one, paired with an in-memory
 * value, merged with a preference-backed string, and wrapped as an observable store. That observed
 * store is read by both the remote request factory and the token requester. The token requester
 * also uses the serial task queue and the flush action.
 */
package com.garlemex.sdk.internal.module

import android.content.SharedPreferences
import com.garlemex.sdk.internal.auth.api.DefaultRequestFactory
import com.garlemex.sdk.internal.auth.api.Hook
import com.garlemex.sdk.internal.auth.api.RequestFactory
import com.garlemex.sdk.internal.auth.mapping.MappingFactory
import com.garlemex.sdk.internal.auth.remote.RequestFactory as RemoteRequestFactory
import com.garlemex.sdk.internal.auth.remote.RequestFactoryImpl
import com.garlemex.sdk.internal.request.RequestExecutor
import com.garlemex.sdk.internal.request.RequestExecutorImpl
import com.garlemex.sdk.internal.auth.token.TokenRequester
import com.garlemex.sdk.internal.auth.token.TokenSource
import com.garlemex.sdk.internal.concurrent.SerialTaskQueue
import com.garlemex.sdk.internal.concurrent.TaskFactory
import com.garlemex.sdk.internal.concurrent.TaskObserver
import com.garlemex.sdk.internal.di.ServiceInstaller
import com.garlemex.sdk.internal.di.ServiceRegistry
import com.garlemex.sdk.internal.core.http.HttpClientProvider
import com.garlemex.sdk.internal.json.JsonCodec
import com.garlemex.sdk.internal.bootstrap.modules.PreferencesKeys2
import com.garlemex.sdk.internal.bootstrap.modules.QualifierKeys
import com.garlemex.sdk.internal.auth.JwtToken
import com.garlemex.sdk.internal.auth.result.AccessToken
import com.garlemex.sdk.internal.auth.result.ParsedAccessToken
import com.garlemex.sdk.internal.core.store.Observable
import com.garlemex.sdk.internal.core.store.ObservableStore
import com.garlemex.sdk.internal.core.store.PreferenceStore
import com.garlemex.sdk.internal.core.store.Store
import com.garlemex.sdk.internal.core.store.ValueStore
import com.garlemex.sdk.internal.d.network.authKey
import com.garlemex.sdk.internal.net.request.Validator
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import okhttp3.OkHttpClient

/**
 * Installs the module's service implementations into the registry.
 */
@Suppress("UNCHECKED_CAST")
internal class DependencyModule : ServiceInstaller {

    /**
     * These lines are not in dependency order; for example, the merged store factory looks up
     * combinedStoreKey, which is registered below it. A lookup therefore works only once every
     * registration here has run.
     */
    override fun invoke(registry: ServiceRegistry) {
        registry.register(TokenSource::class, DependencyKeys.authenticatorKey, false, true) { createRequestHandler(registry) }
        // The flush action is stored as a plain Function0 under flushActionKey, which is how
        // createRequestHandler retrieves it and casts it back to () -> Unit.
        registry.register(Function0::class, DependencyKeys.flushActionKey, false, true) { createFlushAction(registry) }
        registry.register(TaskObserver::class, DependencyKeys.taskObserverKey, false, true) { createLoader(registry) }
        registry.register(Executor::class, DependencyKeys.primaryExecutorKey, false, true) { createPrimaryExecutor() }
        registry.register(Executor::class, DependencyKeys.secondaryExecutorKey, false, true) { createSecondaryExecutor() }
        registry.register(RemoteRequestFactory::class, null, false, true) { createRepository(registry) }
        registry.register(RequestExecutor::class, null, false, true) { createDownloadService(registry) }
        registry.register(RequestFactory::class, null, false, true) { createCacheManager(registry) }
        registry.register(Hook::class, null, false, true) { createEmptyStore() }
        registry.register(Store::class, DependencyKeys.artStoreKey, false, true) { createArtStore(registry) }
        registry.register(MappingFactory::class, null, false, true) { createFactory() }
        registry.register(Store::class, DependencyKeys.mergedStoreKey, false, true) { createMergedStore(registry) }
        // observedStoreKey adds no new store: it exposes the object registered under
        // observableStoreKey as a Store.
        registry.register(Store::class, DependencyKeys.observedStoreKey, false, true) { loadStoreByKey(registry) }
        registry.register(Observable::class, DependencyKeys.observableStoreKey, false, true) { createMemoryStore(registry) }
        registry.register(Store::class, DependencyKeys.combinedStoreKey, false, true) { createCombinedStore(registry) }
        // Despite the key name, this entry is an in-memory store whose value starts as null. It is
        // the first input to the combined store.
        registry.register(Store::class, DependencyKeys.apiClientKey, false, true) { createInitialStore() }
        registry.register(Store::class, DependencyKeys.tripleStoreKey, false, true) { createTripleStore(registry) }
    }

    /**
     * Type arguments are erased at runtime, so these casts are unchecked; a store or function of
     * the wrong shape fails only when it is used. The mapper turns an AccessToken into a
     * ParsedAccessToken or null.
     */
    private fun createRepository(registry: ServiceRegistry): RemoteRequestFactory =
        RequestFactoryImpl(
            registry.getRequired(Store::class, DependencyKeys.observedStoreKey) as Store<ParsedAccessToken?>,
            registry.getRequired(Function1::class, ConfigKeys.mapperKey) as (AccessToken) -> ParsedAccessToken?,
            registry.getRequired(Validator::class, ConfigKeys.validatorKey) as Validator<JwtToken>,
            registry.getRequired(Executor::class, QualifierKeys.factoryKey)
        )

    /**
     * The RequestFactory passed here is the one created by createCacheManager. The HTTP client is
     * the OkHttpClient registered under authKey.
     */
    private fun createDownloadService(registry: ServiceRegistry): RequestExecutor =
        RequestExecutorImpl(
            registry.getRequired(OkHttpClient::class, authKey),
            registry.getRequired(RequestFactory::class, null),
            registry.getRequired(JsonCodec::class, null),
            registry.getRequired(Executor::class, QualifierKeys.defaultKey),
            registry.getRequired(TaskFactory::class, QualifierKeys.factoryKey)
        )

    /**
     * The hook resolved here comes from createEmptyStore, so DefaultRequestFactory receives a Hook
     * that overrides nothing.
     */
    private fun createCacheManager(registry: ServiceRegistry): RequestFactory {
        // Resolved in this order, but passed provider first
        val hook = registry.getRequired(Hook::class, null)
        val httpClientProvider = registry.getRequired(HttpClientProvider::class, null)
        return DefaultRequestFactory(httpClientProvider, hook)
    }

    /**
     * Reads and writes one string entry named "art" in the SharedPreferences registered under
     * preferencesKey. It is the first input to the merged store.
     */
    private fun createArtStore(registry: ServiceRegistry): Store<*> =
        PreferenceStore.stringPreference(
            registry.getRequired(SharedPreferences::class, PreferencesKeys2.preferencesKey),
            "art"
        )

    /**
     * Merges the "art" preference string with the combined JWT store into the single store that
     * createMemoryStore wraps.
     */
    private fun createMergedStore(registry: ServiceRegistry): Store<*> =
        registry.getRequired(MappingFactory::class, null).createOptionalMapping(
            registry.getRequired(Store::class, DependencyKeys.artStoreKey) as Store<String?>,
            registry.getRequired(Store::class, DependencyKeys.combinedStoreKey) as Store<JwtToken?>
        )

    /**
     * If the object under observableStoreKey is not a Store, this cast throws when the observed
     * store is first requested.
     */
    private fun loadStoreByKey(registry: ServiceRegistry): Store<*> =
        registry.getRequired(Observable::class, DependencyKeys.observableStoreKey) as Store<*>

    /**
     * This wrapped merged store is what both TokenRequester and RequestFactoryImpl see through
     * observedStoreKey.
     */
    private fun createMemoryStore(registry: ServiceRegistry): Observable<*> =
        ObservableStore(registry.getRequired(Store::class, DependencyKeys.mergedStoreKey))

    /**
     * Pairs the null-initialised value store with the triple store built from the three StateKeys
     * stores.
     */
    private fun createCombinedStore(registry: ServiceRegistry): Store<*> =
        registry.getRequired(MappingFactory::class, null).createPairMapping(
            registry.getRequired(Store::class, DependencyKeys.apiClientKey) as Store<String?>,
            registry.getRequired(Store::class, DependencyKeys.tripleStoreKey) as Store<JwtToken.Payload?>
        )

    /**
     * Starts empty, so the pair mapping's first element is null until something writes to this
     * store.
     */
    private fun createInitialStore(): Store<*> = ValueStore<Any?>(null)

    private fun createFactory(): MappingFactory = MappingFactory()

    /**
     * An anonymous Hook with an empty body, relying on the interface's own defaults.
     */
    private fun createEmptyStore(): Hook =
        object : Hook {}

    /**
     * A single-thread executor runs its tasks one at a time, in the order they were submitted.
     * This is a separate instance from the secondary executor, so the two queues never share a
     * thread.
     */
    private fun createPrimaryExecutor(): Executor = Executors.newSingleThreadExecutor()

    private fun createSecondaryExecutor(): Executor = Executors.newSingleThreadExecutor()

    // Runs every action registered under the function key
    private fun createFlushAction(registry: ServiceRegistry): () -> Unit =
        { registry.getAll(Function0::class, DependencyKeys.functionKey).forEach { (it as () -> Unit).invoke() } }

    /**
     * The RequestExecutor is wrapped in a lambda, so it is looked up each time the queue calls it
     * rather than when the queue is built.
     */
    private fun createLoader(registry: ServiceRegistry): TaskObserver<*> =
        SerialTaskQueue(
            { registry.getRequired(RequestExecutor::class, null) },
            registry.getRequired(Executor::class, DependencyKeys.primaryExecutorKey),
            registry.getRequired(Executor::class, DependencyKeys.secondaryExecutorKey)
        )

    /**
     * Combines the observed token store, the task queue, the remote request factory and the flush
     * action, all resolved through their keys above, with the executor registered under
     * factoryKey.
     */
    private fun createRequestHandler(registry: ServiceRegistry): TokenSource<*, *> =
        TokenRequester(
            registry.getRequired(Store::class, DependencyKeys.observedStoreKey) as Store<ParsedAccessToken?>,
            registry.getRequired(TaskObserver::class, DependencyKeys.taskObserverKey),
            registry.getRequired(RemoteRequestFactory::class, null),
            registry.getRequired(Function0::class, DependencyKeys.flushActionKey) as () -> Unit,
            registry.getRequired(Executor::class, QualifierKeys.factoryKey)
        )

    /**
     * Combines three stores owned elsewhere under StateKeys (uid, unlog and logged) into one store
     * of JwtToken.Payload.
     */
    private fun createTripleStore(registry: ServiceRegistry): Store<*> =
        registry.getRequired(MappingFactory::class, null).createTripleMapping(
            registry.getRequired(Store::class, StateKeys.uidKey) as Store<Long?>,
            registry.getRequired(Store::class, StateKeys.unlogKey) as Store<String?>,
            registry.getRequired(Store::class, StateKeys.loggedKey) as Store<Boolean?>
        )
}

package com.garlemex.sdk.internal.module

import com.garlemex.sdk.internal.auth.result.AuthState
import com.garlemex.sdk.internal.auth.result.ParsedAccessToken
import com.garlemex.sdk.internal.auth.state.AuthStateUpdater
import com.garlemex.sdk.internal.bootstrap.modules.QualifierKeys
import com.garlemex.sdk.internal.di.ServiceInstaller
import com.garlemex.sdk.internal.di.ServiceRegistry
import com.garlemex.sdk.internal.di.register
import com.garlemex.sdk.internal.core.store.Observable
import com.garlemex.sdk.internal.core.store.ObservableStore
import com.garlemex.sdk.internal.core.store.Store
import java.util.concurrent.Executor

/**
 * Service module for session management
 */
internal class SessionModule : ServiceInstaller {

    /**
     * Creates and provides the auth state updater
     */
    private fun ServiceRegistry.provideSessionBundle(): AuthStateUpdater {
        // Both lookups depend on these keys; a registration under any other key won't be found
        // here.
        return AuthStateUpdater(
            tokens = getRequired(
                Observable::class,
                DependencyKeys.keyG
            ) as Observable<ParsedAccessToken?>,
            store = getRequired(Store::class, ServiceKeys.sessionKey) as Store<AuthState>
        )
    }

    /**
     * Provides the observable auth state as a store
     */
    private fun ServiceRegistry.provideSessionStore(): Store<*> {
        // The Store under sessionKey is whatever is registered as Observable2 under executorKey,
        // so both keys reach one auth state.
        return getRequired(
            Observable::class,
            ServiceKeys.executorKey
        )
    }

    /**
     * Creates the observable auth state, starting unauthenticated
     */
    private fun provideHttpClient(): Observable<*> {
        // Every session starts unauthenticated until something updates this store.
        return ObservableStore<AuthState>(
            initialValue = AuthState.Unauthenticated,
        )
    }

    /**
     * Creates a task that resolves the auth state updater on the main executor
     */
    private fun ServiceRegistry.provideClearTask(): () -> Unit {
        // The executor is looked up when the task runs, not when it is registered.
        return {
            val executor = getRequired(Executor::class, QualifierKeys.mainKey)
            // The resolve is posted to the main executor instead of running on the calling thread.
            executor.execute {
                clearSession()
            }
        }
    }

    /**
     * Resolves the auth state updater
     */
    private fun ServiceRegistry.clearSession() {
        getRequired(AuthStateUpdater::class)
    }

    override fun invoke(registry: ServiceRegistry) {
        registry.registerComponents()
    }

    fun ServiceRegistry.registerComponents() {

        // This depends on the Store and Observable2 registered below, under sessionKey and
        // executorKey.
        register<AuthStateUpdater>(
            isLazy = false,
            isShared = true,
        ) { provideSessionBundle() }

        // This registration is lazy: it joins the actions that getAll collects under functionKey
        // (DependencyModule's flush action runs them).
        register<() -> Unit>(
            key = DependencyKeys.functionKey,
            isLazy = true,
            isShared = true
        ) { provideClearTask() }

        register<Store<*>>(
            key = ServiceKeys.sessionKey,
            isLazy = false,
            isShared = true,
        ) { provideSessionStore() }

        register<Observable<*>>(
            key = ServiceKeys.executorKey,
            isLazy = false,
            isShared = true,
        ) {
            provideHttpClient()
        }
    }
}

/*
 * Registers with a ServiceRegistry the authentication object and the process registry it uses.
 * invoke runs registerComponents. The authentication factory then reads these from that same
 * registry: a token source, the process registry, a background Executor and a main Executor, the
 * observable auth state and the SDK config. It passes all of them to DefaultDeezerAuthentication.
 */
package com.garlemex.sdk.internal.module

import com.garlemex.sdk.authentication.DeezerAuthentication
import com.garlemex.sdk.internal.config.DeezerSdkConfig
import com.garlemex.sdk.internal.auth.impl.DefaultDeezerAuthentication
import com.garlemex.sdk.internal.auth.result.AuthState
import com.garlemex.sdk.internal.auth.token.TokenSource
import com.garlemex.sdk.internal.bootstrap.modules.QualifierKeys
import com.garlemex.sdk.internal.di.ServiceInstaller
import com.garlemex.sdk.internal.di.ServiceRegistry
import com.garlemex.sdk.internal.di.getRequired
import com.garlemex.sdk.internal.di.register
import com.garlemex.sdk.internal.core.store.Observable
import com.garlemex.sdk.internal.subscriptions.MapRegistry
import com.garlemex.sdk.internal.subscriptions.Registry
import java.util.concurrent.Executor

/**
 * Service module for authentication
 */
@Suppress("UNCHECKED_CAST")
internal class AuthenticationModule : ServiceInstaller {

    /**
     * Creates and provides the authentication implementation
     */
    private fun ServiceRegistry.provideAuthentication(): DeezerAuthentication {
        return createAuthentication()
    }

    /**
     * Creates and provides the authentication process registry
     */
    private fun provideAuthenticatorStore(): Registry<AuthenticationProcess> {
        // Each call returns a new empty MapRegistry. createAuthentication later resolves the one
        // registered under HttpKeys.key.
        return MapRegistry()
    }

    /**
     * Creates the authentication instance
     */
    private fun ServiceRegistry.createAuthentication(): DeezerAuthentication {
        // Each lookup below must use the same key its registration used; only the SDK config is
        // unkeyed.
        val tokenSource = getRequired<TokenSource<String, String>>(
            DependencyKeys.authenticatorKey
        )
        // Resolved under HttpKeys.key, the key that registerComponents gives the MapRegistry, and
        // passed on as authManager.
        val subscriptionChecker = getRequired<Registry<AuthenticationProcess>>(
            HttpKeys.key
        )
        // Both Executors have the same type and differ only by key: factoryKey gives the
        // background worker and mainKey gives the main one.
        val backgroundExecutor = getRequired<Executor>(QualifierKeys.factoryKey)

        val mainExecutor = getRequired<Executor>(QualifierKeys.mainKey)
        // The registry holds this value as Observable<*>. The unchecked cast, allowed by the
        // class-level suppression, relies on SessionModule registering an
        // ObservableStore<AuthState> under ServiceKeys.executorKey.
        val stateManager = getRequired<Observable<*>>(ServiceKeys.executorKey) as Observable<AuthState>
        val config = getRequired<DeezerSdkConfig>()

        return DefaultDeezerAuthentication(
            tokenSource = tokenSource,
            authManager = subscriptionChecker,
            backgroundWorker = backgroundExecutor,
            mainWorker = mainExecutor,
            authState = stateManager,
            authConfig = config,
        )
    }

    override fun invoke(registry: ServiceRegistry) {
        registry.registerComponents()
    }

    fun ServiceRegistry.registerComponents() {

        register<DeezerAuthentication>(
            isLazy = false,
            isShared = true,
        ) {
            provideAuthentication()
        }

        // Keyed registration that createAuthentication reads with the same key, so changing one
        // key without the other leaves that lookup with no match.
        register<Registry<AuthenticationProcess>>(
            key = HttpKeys.key,
            isLazy = false,
            isShared = true,
        ) {
            provideAuthenticatorStore()
        }
    }
}

/*
 * Registers the repository singletons in a ServiceRegistry: one PlaylistRepository and two entries
 * under the multi Repository binding, backed by the auth API and by the token source. Each binding
 * is a lambda that calls a factory method, so dependencies are looked up from the registry when
 * that lambda runs, not while this module registers. The playlist repository receives every
 * Repository from getAll, plus an executor and a task factory found under QualifierKeys tags.
 */
package com.garlemex.sdk.internal.module

import com.garlemex.sdk.internal.api.AuthApi
import com.garlemex.sdk.internal.auth.token.TokenSource
import com.garlemex.sdk.internal.bootstrap.modules.QualifierKeys
import com.garlemex.sdk.internal.concurrent.TaskFactory
import com.garlemex.sdk.internal.di.ServiceInstaller
import com.garlemex.sdk.internal.di.ServiceRegistry
import com.garlemex.sdk.internal.repository.AuthRepositoryImpl
import com.garlemex.sdk.internal.repository.DownloadRepositoryImpl
import com.garlemex.sdk.internal.repository.PlaylistRepository
import com.garlemex.sdk.internal.repository.PlaylistRepositoryImpl
import com.garlemex.sdk.internal.repository.Repository
import java.util.concurrent.Executor

/**
 * Repository bindings.
 *
 */
internal class DependencyModule2 : ServiceInstaller {

    override fun invoke(registry: ServiceRegistry) {
        registerBindings(registry)
    }

    private fun registerBindings(reg: ServiceRegistry) {
        // region Bindings
        reg.register(PlaylistRepository::class, tag = null, multi = false, singleton = true) {
            createPlaylistRepository(reg)
        }
        // Both Repository bindings use multi = true, and createPlaylistRepository collects
        // every Repository binding through getAll.
        reg.register(Repository::class, tag = null, multi = true, singleton = true) {
            createAuthRepository(reg)
        }
        reg.register(Repository::class, tag = null, multi = true, singleton = true) {
            createDownloadRepository(reg)
        }
        // endregion

    }

    private fun createPlaylistRepository(reg: ServiceRegistry): PlaylistRepository {
        // toList gives the repository its own list of the multi-bound entries; with the two
        // registrations here it holds the auth and download repositories, in the order getAll
        // yields them.
        return PlaylistRepositoryImpl(
            io = reg.getAll(Repository::class, null).toList(),
            executor = reg.getRequired(Executor::class, QualifierKeys.singleKey),
            queue = reg.getRequired(TaskFactory::class, QualifierKeys.factoryKey)
        )
    }

    private fun createAuthRepository(reg: ServiceRegistry): Repository {
        return AuthRepositoryImpl(
            io = reg.getRequired(AuthApi::class, SessionKeys.key)
        )
    }

    private fun createDownloadRepository(reg: ServiceRegistry): Repository {
        // Uses the same TokenSource tag that StreamingModule uses for its stream factory.
        return DownloadRepositoryImpl(
            auth = reg.getRequired(TokenSource::class, DependencyKeys.authenticatorKey)
        )
    }
}

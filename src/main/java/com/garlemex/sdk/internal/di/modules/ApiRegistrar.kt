/*
 * Registers, under ApiKeys.apiKey, a TaskProvider built as a RepositoryListRequest around the
 * SingleAsyncSource found under ClientKeys.singleSourceKey when the factory runs. StoreRegistrar
 * later wraps this TaskProvider.
 */
package com.garlemex.sdk.internal.di.modules

import com.garlemex.sdk.internal.di.getRequired
import com.garlemex.sdk.internal.di.register
import com.garlemex.sdk.internal.core.store.TaskProvider
import com.garlemex.sdk.internal.di.ServiceInstaller
import com.garlemex.sdk.internal.di.ServiceRegistry
import com.garlemex.sdk.internal.singlesource.SingleAsyncSource
import com.garlemex.sdk.internal.apollo.ClientKeys
import com.garlemex.sdk.internal.loaders.repository.RepositoryListRequest

internal class ApiRegistrar : ServiceInstaller {

    override fun invoke(registry: ServiceRegistry) {
        // StoreRegistrar looks up this same TaskProvider class and ApiKeys.apiKey pair, so
        // changing either one here breaks that lookup.
        registry.register(
            TaskProvider::class,
            ApiKeys.apiKey,
            lazyMode = false,
            replace = true
        ) {
            createApi(registry)
        }
    }

    private fun createApi(registry: ServiceRegistry): TaskProvider<*> {
        // The cast fails here if ClientKeys.singleSourceKey holds anything other than a SingleAsyncSource.
        val invoker = registry.getRequired(
            SingleAsyncSource::class,
            ClientKeys.singleSourceKey
        ) as SingleAsyncSource
        // The source is resolved once here and the request keeps that instance.
        return RepositoryListRequest(invoker)
    }
}

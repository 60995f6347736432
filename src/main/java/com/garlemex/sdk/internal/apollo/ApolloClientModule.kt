/*
 * Binds an ApolloRunner in the service registry; invoking the module as a ServiceInstaller just
 * calls register, which stores a provider lambda instead of building the runner at once.
 */
package com.garlemex.sdk.internal.apollo

import com.apollographql.apollo.ApolloClient
import com.garlemex.sdk.internal.bootstrap.modules.QualifierKeys
import com.garlemex.sdk.internal.concurrent.TaskFactory
import com.garlemex.sdk.internal.di.ServiceInstaller
import com.garlemex.sdk.internal.di.ServiceRegistry
import com.garlemex.sdk.internal.graphql.ApolloRunner

internal class ApolloClientModule : ServiceInstaller {

    override operator fun invoke(registry: ServiceRegistry) {
        register(registry)
    }

    fun register(registry: ServiceRegistry) {
        registry.register(ApolloRunner::class, null, false, true) {
            provideClient(registry)
        }
    }

    /**
     * Both lookups use getRequired, so the unqualified ApolloClient and the TaskFactory under
     * QualifierKeys.factoryKey must already be registered when the provider lambda runs.
     */
    private fun provideClient(registry: ServiceRegistry): ApolloRunner =
        ApolloRunner(
            registry.getRequired(ApolloClient::class, null),
            registry.getRequired(TaskFactory::class, QualifierKeys.factoryKey),
        )
}

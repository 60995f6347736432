/*
 * Hilt bindings that supply each counter interface with its implementation across the whole app.
 * Both implementations are singletons in the singleton component, so every caller of the
 * repository ends up using the single data source and its one map of counts.
 */
package de.elletec.plus.functionality.shared.core.request.counter.data.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import de.elletec.plus.functionality.shared.core.request.counter.abstractions.RequestCounterRepository
import de.elletec.plus.functionality.shared.core.request.counter.data.RequestCounterDataSource
import de.elletec.plus.functionality.shared.core.request.counter.data.RequestCounterDataSourceImpl
import de.elletec.plus.functionality.shared.core.request.counter.data.RequestCounterRepositoryImpl

@Module
@InstallIn(SingletonComponent::class)
abstract class RequestCounterRepositoryModule {
    /**
     * Code asking for the repository gets the one RequestCounterRepositoryImpl.
     */
    @Binds
    abstract fun bindRequestCounterRepository(impl: RequestCounterRepositoryImpl): RequestCounterRepository

    /**
     * The repository's constructor receives the data source through this binding.
     */
    @Binds
    abstract fun bindRequestCounterDataSource(impl: RequestCounterDataSourceImpl): RequestCounterDataSource
}

package de.elletec.plus.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Named
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * The dispatchers injected without the qualifiers of DispatcherModule: the unqualified one that the
 * data sources and modules take as their ioDispatcher, and the named ones that AppModule (theme
 * applier) and ConnectivityStateProviderModule ask for.
 */
@Module
@InstallIn(SingletonComponent::class)
object CoroutineContextModule {

    @Provides
    fun provideIoCoroutineDispatcher(): CoroutineDispatcher = Dispatchers.IO

    @Provides
    @Named("backgroundCoroutineContext")
    fun provideBackgroundCoroutineContext(): CoroutineDispatcher = Dispatchers.Default

    @Provides
    @Named("workerCoroutineContext")
    fun provideWorkerCoroutineContext(): CoroutineDispatcher = Dispatchers.IO
}

package de.elletec.plus.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Named
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * The named dispatchers that AppModule (theme applier) and ConnectivityStateProviderModule ask for.
 */
@Module
@InstallIn(SingletonComponent::class)
object CoroutineContextModule {

    @Provides
    @Named("backgroundCoroutineContext")
    fun provideBackgroundCoroutineContext(): CoroutineDispatcher = Dispatchers.Default

    @Provides
    @Named("workerCoroutineContext")
    fun provideWorkerCoroutineContext(): CoroutineDispatcher = Dispatchers.IO
}

/*
 * Binds each dispatcher qualifier to the matching kotlinx.coroutines dispatcher in the singleton
 * component. Classes then ask for a qualified CoroutineDispatcher instead of naming Dispatchers
 * directly, so the thread a piece of work runs on is chosen by these bindings.
 */
package de.elletec.plus.utils.core.dispatchers.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import de.elletec.plus.utils.core.dispatchers.DefaultDispatcher
import de.elletec.plus.utils.core.dispatchers.IoDispatcher
import de.elletec.plus.utils.core.dispatchers.MainDispatcher
import de.elletec.plus.utils.core.dispatchers.UnconfinedDispatcher
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

@Module
@InstallIn(SingletonComponent::class)
object DispatcherModule {

    @Provides
    @IoDispatcher
    fun provideIoDispatcher(): CoroutineDispatcher = Dispatchers.IO

    @Provides
    @DefaultDispatcher
    fun provideDefaultDispatcher(): CoroutineDispatcher = Dispatchers.Default

    @Provides
    @MainDispatcher
    fun provideMainDispatcher(): CoroutineDispatcher = Dispatchers.Main

    /**
     * Unconfined does not switch threads; the coroutine runs in whatever thread starts or resumes
     * it.
     */
    @Provides
    @UnconfinedDispatcher
    fun provideUnconfinedDispatcher(): CoroutineDispatcher = Dispatchers.Unconfined
}

/*
 * Hilt module that binds LocalLegalTextDataSource to LocalLegalTextDataSourceImpl in the singleton
 * component, building it from the application context and a coroutine dispatcher.
 */
package de.elletec.plus.functionality.core.legal.text.data.local.store.di

import android.content.Context
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import de.elletec.plus.functionality.core.legal.text.data.local.store.LocalLegalTextDataSource
import de.elletec.plus.functionality.core.legal.text.data.local.store.LocalLegalTextDataSourceImpl
import kotlinx.coroutines.CoroutineDispatcher

@Module
@InstallIn(SingletonComponent::class)
object LocalLegalTextDataSourceModule {
    /**
     * Unscoped, so each injection creates a new instance; the graph must also bind an unqualified
     * CoroutineDispatcher for this to resolve.
     */
    @Provides
    fun providesLocalLegalTextDataSource(
        @ApplicationContext context: Context,
        dispatcher: CoroutineDispatcher,
    ): LocalLegalTextDataSource = LocalLegalTextDataSourceImpl(context, dispatcher)
}

/*
 * Binds the download feature's interfaces to their implementations in the app-wide singleton
 * component. Consumers ask for an interface and get the concrete class that Hilt builds through
 * its injected constructor. Each provider returns its argument unchanged and leaves construction
 * to Hilt. One implementation class, DownloadQueueRepositoryImpl, backs two interfaces, and the
 * DataStore comes from a Context extension property.
 */
package de.elletec.plus.functionality.shared.download.data.di

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import de.elletec.plus.functionality.shared.download.abstractions.DownloadQueueRepository
import de.elletec.plus.functionality.shared.download.abstractions.GetDownloadMessagesUseCase
import de.elletec.plus.functionality.shared.download.abstractions.GetDownloadStateUseCase
import de.elletec.plus.functionality.shared.download.data.DownloadProcessorObserver
import de.elletec.plus.functionality.shared.download.data.DownloadProcessorObserverImpl
import de.elletec.plus.functionality.shared.download.data.DownloadQueueRepositoryImpl
import de.elletec.plus.functionality.shared.download.data.InternalDownloadQueueRepository
import de.elletec.plus.functionality.shared.download.data.datasource.ActiveDownloadDataSource
import de.elletec.plus.functionality.shared.download.data.datasource.ActiveDownloadDataSourceImpl
import de.elletec.plus.functionality.shared.download.data.datasource.ActiveDownloadQueueDataSource
import de.elletec.plus.functionality.shared.download.data.datasource.ActiveDownloadQueueDataSourceImpl
import de.elletec.plus.functionality.shared.download.data.datasource.PersistentDownloadQueueDataSource
import de.elletec.plus.functionality.shared.download.data.datasource.PersistentDownloadQueueDataSourceImpl
import de.elletec.plus.functionality.shared.download.data.usecase.GetDownloadMessagesUseCaseImpl
import de.elletec.plus.functionality.shared.download.data.usecase.GetDownloadStateUseCaseImpl

@InstallIn(SingletonComponent::class)
@Module
internal object DownloadRepositoryModule {

    /**
     * These providers have no scope annotation. An implementation is therefore shared only if its
     * own class is scoped, as PersistentDownloadQueueDataSourceImpl is with Singleton.
     */
    @Provides
    fun provideDownloadQueueRepository(impl: DownloadQueueRepositoryImpl): DownloadQueueRepository = impl

    @Provides
    fun provideGetDownloadStateUseCase(impl: GetDownloadStateUseCaseImpl): GetDownloadStateUseCase = impl

    @Provides
    fun provideGetDownloadMessagesUseCase(impl: GetDownloadMessagesUseCaseImpl): GetDownloadMessagesUseCase = impl

    /**
     * Public and internal callers resolve to the same class. Whether they share one instance
     * depends on the scope declared on DownloadQueueRepositoryImpl, which this module does not
     * set.
     */
    @Provides
    fun provideInternalDownloadQueueRepository(impl: DownloadQueueRepositoryImpl): InternalDownloadQueueRepository = impl

    @Provides
    fun provideDownloadProcessorObserver(impl: DownloadProcessorObserverImpl): DownloadProcessorObserver = impl

    @Provides
    fun providePersistentDownloadQueueDataSource(impl: PersistentDownloadQueueDataSourceImpl): PersistentDownloadQueueDataSource = impl

    @Provides
    fun provideActiveDownloadDataSource(impl: ActiveDownloadDataSourceImpl): ActiveDownloadDataSource = impl

    @Provides
    fun provideActiveDownloadQueueDataSource(impl: ActiveDownloadQueueDataSourceImpl): ActiveDownloadQueueDataSource = impl

    /**
     * Delegates to the Context.dataStore property, which is read from the application context, so
     * every injection point works on the same preferences file.
     */
    @Provides
    fun provideDataStore(@ApplicationContext context: Context): DataStore<Preferences> = context.dataStore
}

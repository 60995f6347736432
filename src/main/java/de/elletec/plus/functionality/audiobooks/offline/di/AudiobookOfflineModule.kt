/*
 * Hilt module in the singleton component that binds the offline audiobook interfaces to their
 * implementations. It also builds a qualified image data source for audiobooks. Consumers inject
 * the interfaces, and Dagger constructs each implementation itself. None of the provider methods
 * has a scope annotation, so whether an instance is shared depends on the implementation class.
 */
package de.elletec.plus.functionality.audiobooks.offline.di

import android.content.Context

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

import de.elletec.plus.functionality.audiobooks.offline.access.AudiobookOfflineAccessStatusRepository
import de.elletec.plus.functionality.audiobooks.offline.access.AudiobookOfflineAccessStatusRepositoryImpl
import de.elletec.plus.functionality.audiobooks.offline.metadata.OfflineAudiobookRepository
import de.elletec.plus.functionality.audiobooks.offline.metadata.OfflineAudiobookRepositoryImpl
import de.elletec.plus.functionality.audiobooks.offline.usecase.GetOfflineAudiobookOrElseUseCaseImpl
import de.elletec.plus.functionality.shared.offline.image.OfflineImageDataSource
import de.elletec.plus.functionality.shared.offline.image.OfflineImageDataSourceImpl
import de.elletec.plus.functionality.utils.core.logger.Logger
import de.elletec.plus.interactor.usecases.audiobooks.GetOfflineAudiobookOrElseUseCase

import kotlinx.coroutines.CoroutineDispatcher

@Module
@InstallIn(SingletonComponent::class)
internal object AudiobookOfflineModule {
    /**
     * The qualifier keeps this binding apart from any other OfflineImageDataSource binding, so
     * injection sites must carry the same annotation.
     */
    @Provides
    @AudiobooksOfflineImageQualifier
    fun provideOfflineImageDataSource(
        @ApplicationContext context: Context,
        ioDispatcher: CoroutineDispatcher,
        logger: Logger,
    ): OfflineImageDataSource {
        // The fourth argument, "audiobooks/images", is passed through as a fixed string.
        return OfflineImageDataSourceImpl(
            context,
            ioDispatcher,
            logger,
            "audiobooks/images",
        )
    }

    /**
     * Dagger has to be able to create the implementation class on its own.
     */
    @Provides
    fun provideOfflineAudiobooksRepository(impl: OfflineAudiobookRepositoryImpl): OfflineAudiobookRepository {
        return impl
    }

    /**
     * The interface sits in the interactor package, while its implementation lives in this offline
     * module.
     */
    @Provides
    fun provideGetOfflineAudiobookOrElseUseCase(impl: GetOfflineAudiobookOrElseUseCaseImpl): GetOfflineAudiobookOrElseUseCase {
        return impl
    }

    @Provides
    fun provideAudiobookAccessStatusRepository(impl: AudiobookOfflineAccessStatusRepositoryImpl): AudiobookOfflineAccessStatusRepository {
        return impl
    }
}

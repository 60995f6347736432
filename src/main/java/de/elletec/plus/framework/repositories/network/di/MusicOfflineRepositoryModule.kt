/*
 * Hilt module that provides the music feature's offline image data source from the application
 * context, an injected IO dispatcher and a logger, with its files under the relative directory
 * path given here. Because the method carries the qualifier, injection sites must use the same
 * qualifier to get this instance. The provider is unscoped, so each injection builds a new
 * instance.
 */
package de.elletec.plus.framework.repositories.network.di

import android.content.Context
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import de.elletec.plus.functionality.music.data.MusicOfflineImageQualifier
import de.elletec.plus.functionality.shared.offline.image.OfflineImageDataSource
import de.elletec.plus.functionality.shared.offline.image.OfflineImageDataSourceImpl
import de.elletec.plus.functionality.utils.core.logger.Logger
import kotlinx.coroutines.CoroutineDispatcher

@Module
@InstallIn(SingletonComponent::class)
internal object MusicOfflineRepositoryModule {

    @Provides
    @MusicOfflineImageQualifier
    fun provideOfflineImageDataSource(
        @ApplicationContext context: Context,
        ioDispatcher: CoroutineDispatcher,
        logger: Logger,
    ): OfflineImageDataSource = OfflineImageDataSourceImpl(
        context = context,
        ioDispatcher = ioDispatcher,
        logger = logger,
        directoryPath = "music/images",
    )
}

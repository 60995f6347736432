/*
 * Chooses which RrnToUriDataSource implementation the app receives. On TV devices it is the TV
 * variant, and otherwise it is the default one, with both built from the shared logger and the
 * application context.
 */
package de.elletec.plus.functionality.core.deeplink.di

import android.content.Context

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

import de.elletec.plus.framework.utils.DeviceUtils
import de.elletec.plus.functionality.core.deeplink.RrnToUriDataSource
import de.elletec.plus.functionality.core.deeplink.RrnToUriDataSourceImpl
import de.elletec.plus.functionality.core.deeplink.TvRrnToUriDataSourceImpl
import de.elletec.plus.functionality.utils.core.logger.Logger

@Module
@InstallIn(SingletonComponent::class)
class RrnToUriDataSourceModule {
    @Provides
    fun provideRrnToUriDataSource(
        logger: Logger,
        @ApplicationContext context: Context
    ): RrnToUriDataSource {
        // The provider has no scope, so this device check and the construction run again for every
        // injection request rather than once.
        return if (DeviceUtils.isTvDevice(context)) {
            TvRrnToUriDataSourceImpl(logger, context)
        } else {
            RrnToUriDataSourceImpl(logger, context)
        }
    }
}

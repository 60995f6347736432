/*
 * Binds the token data source interface in the application-wide Hilt component, building the
 * implementation from the application context's content resolver and the injected logger.
 */
package de.elletec.plus.functionality.shared.core.telekom.ssi.data.token.provider.di

import android.content.Context
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.hilt.android.qualifiers.ApplicationContext
import de.elletec.plus.functionality.shared.core.telekom.ssi.data.token.provider.TelekomSsiTokenDataSource
import de.elletec.plus.functionality.shared.core.telekom.ssi.data.token.provider.TelekomSsiTokenDataSourceImpl
import de.elletec.plus.functionality.utils.core.logger.Logger

@Module
@InstallIn(SingletonComponent::class)
object TelekomSsiDataSourceModule {

    /**
     * There is no scope annotation, so each injection point gets a new instance. The application
     * context ties the resolver to no activity lifetime.
     */
    @Provides
    fun provideTelekomSsiTokenDataSource(
        @ApplicationContext context: Context,
        logger: Logger,
    ): TelekomSsiTokenDataSource {
        return TelekomSsiTokenDataSourceImpl(context.contentResolver, logger)
    }
}

/*
 * Supplies the app-wide Hilt graph with its AdjustRepository, built from the application context,
 * the logger and the Adjust part of the environment.
 */
package de.elletec.plus.functionality.tracking.analytics.data.adjust.di

import android.content.Context
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import de.elletec.plus.environment.Environment
import de.elletec.plus.functionality.tracking.analytics.abstraction.AdjustRepository
import de.elletec.plus.functionality.tracking.analytics.data.adjust.AdjustRepositoryImpl
import de.elletec.plus.functionality.utils.core.logger.Logger

@InstallIn(SingletonComponent::class)
@Module
object AdjustRepositoryModule {

    /**
     * Unscoped, so every injection point gets a fresh AdjustRepositoryImpl, and only
     * environment.adjustConfig reaches it, not the whole Environment.
     */
    @Provides
    fun provideAdjustRepository(
        @ApplicationContext context: Context,
        logger: Logger,
        environment: Environment,
    ): AdjustRepository = AdjustRepositoryImpl(context, logger, environment.adjustConfig)
}

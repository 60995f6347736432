/*
 * Hilt module in the singleton component that supplies FirebaseAnalyticsRepository as a
 * FirebaseAnalyticsRepositoryImpl built from the application context and the injected Logger.
 */
package de.elletec.plus.functionality.tracking.analytics.data.firebase.di

import android.content.Context
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import de.elletec.plus.functionality.tracking.analytics.abstraction.FirebaseAnalyticsRepository
import de.elletec.plus.functionality.tracking.analytics.data.firebase.FirebaseAnalyticsRepositoryImpl
import de.elletec.plus.functionality.utils.core.logger.Logger

@InstallIn(SingletonComponent::class)
@Module
object FirebaseAnalyticsRepositoryModule {

    /**
     * There is no scope annotation, so each injection site gets a new
     * FirebaseAnalyticsRepositoryImpl even though the module is installed in the singleton
     * component.
     */
    @Provides
    fun provideFirebaseAnalyticsRepository(
        @ApplicationContext appContext: Context,
        logger: Logger
    ): FirebaseAnalyticsRepository = FirebaseAnalyticsRepositoryImpl(appContext, logger)
}

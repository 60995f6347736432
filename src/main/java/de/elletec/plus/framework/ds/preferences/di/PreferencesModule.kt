/*
 * Supplies Hilt with a preferences factory and a consent data source built from it. The consent
 * source's storage comes from the factory. Neither provider has a scope, so each injection creates
 * fresh objects.
 */
package de.elletec.plus.framework.ds.preferences.di

import android.content.Context
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import de.elletec.plus.framework.ds.preferences.common.Preferences
import de.elletec.plus.framework.ds.preferences.consent.UserConsentStorageDataSource
import de.elletec.plus.framework.ds.preferences.consent.UserConsentStorageDataSourceImpl
import de.elletec.plus.framework.ds.preferences.factory.PreferencesFactory
import de.elletec.plus.framework.ds.preferences.factory.PreferencesFactoryImpl
import de.elletec.plus.functionality.utils.core.logger.Logger
import kotlinx.coroutines.CoroutineDispatcher

@Module
@InstallIn(SingletonComponent::class)
class PreferencesModule {

    /**
     * Because this provider is unscoped, every request constructs a new PreferencesFactoryImpl
     * from the application context and logger.
     */
    @Provides
    fun providePreferencesFactory(
        @ApplicationContext context: Context,
        logger: Logger
    ): PreferencesFactory = PreferencesFactoryImpl(
        context = context,
        logger = logger
    )

    /**
     * Opens the Preferences.Consent store ("app.consent", encrypted). Because this provider is
     * unscoped, each injection calls createPreferences again and builds a new data source. The
     * dispatcher is whatever unqualified CoroutineDispatcher the graph binds.
     */
    @Provides
    fun provideUserConsentStorageDataSource(
        logger: Logger,
        factory: PreferencesFactory,
        ioDispatcher: CoroutineDispatcher
    ): UserConsentStorageDataSource = UserConsentStorageDataSourceImpl(
        logger = logger,
        prefs = factory.createPreferences(Preferences.Consent()),
        coroutineDispatcher = ioDispatcher
    )
}

package de.elletec.plus.functionality.core.settings.appsettings.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import de.elletec.plus.framework.ds.preferences.common.Preferences
import de.elletec.plus.framework.ds.preferences.factory.PreferencesFactory
import de.elletec.plus.functionality.core.settings.appsettings.AppSettingsDataSource
import de.elletec.plus.functionality.core.settings.appsettings.AppSettingsDataSourceImpl
import kotlinx.coroutines.CoroutineDispatcher

@Module
@InstallIn(SingletonComponent::class)
class AppSettingsModule {

    /**
     * Provides an implementation of [AppSettingsDataSource]
     *
     * @param factory - factory to get an instance of a [Preferences]
     * @return new instance of [AppSettingsDataSource]
     */
    @Provides
    fun provideAppSettingsDataSource(
        factory: PreferencesFactory,
        ioDispatcher: CoroutineDispatcher
    ): AppSettingsDataSource {
        // A fresh Preferences.Settings() descriptor is built on every call, and ioDispatcher is
        // passed straight through to the implementation, which decides what runs on it.
        return AppSettingsDataSourceImpl(factory.createPreferences(Preferences.Settings()), ioDispatcher)
    }
}

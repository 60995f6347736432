/*
 * Supplies SettingsRepositoryImpl objects to Dagger: create wraps a provider of
 * AppSettingsDataSource in a factory, and each get() pulls a data source from that provider and
 * hands it to newInstance, which runs the constructor.
 */
package de.elletec.plus.functionality.core.settings.data;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.core.settings.appsettings.AppSettingsDataSource;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class SettingsRepositoryImpl_Factory implements Factory<SettingsRepositoryImpl> {
    private Provider<AppSettingsDataSource> appSettingsDataSourceProvider;

    public SettingsRepositoryImpl_Factory(Provider<AppSettingsDataSource> appSettingsDataSourceProvider) {
        this.appSettingsDataSourceProvider = appSettingsDataSourceProvider;
    }

    /**
     * Only stores the provider, so nothing is resolved until get() runs.
     */
    public static SettingsRepositoryImpl_Factory create(Provider<AppSettingsDataSource> appSettingsDataSourceProvider) {
        return new SettingsRepositoryImpl_Factory(appSettingsDataSourceProvider);
    }

    @Override
    public SettingsRepositoryImpl get() {
        // A new repository is built on every call, because this factory keeps neither the data
        // source nor the result.
        return newInstance(this.appSettingsDataSourceProvider.get());
    }

    public static SettingsRepositoryImpl newInstance(AppSettingsDataSource appSettingsDataSource) {
        return new SettingsRepositoryImpl(appSettingsDataSource);
    }
}

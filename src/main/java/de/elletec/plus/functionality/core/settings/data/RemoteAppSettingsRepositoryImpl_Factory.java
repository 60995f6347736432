/*
 * Builds RemoteAppSettingsRepositoryImpl objects for Dagger: get() asks the stored provider for an
 * ApiDataSource and passes it to newInstance, which calls the constructor.
 */
package de.elletec.plus.functionality.core.settings.data;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.interactor.datasources.ApiDataSource;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class RemoteAppSettingsRepositoryImpl_Factory implements Factory<RemoteAppSettingsRepositoryImpl> {
    private Provider<ApiDataSource> apiDataSourceProvider;

    public RemoteAppSettingsRepositoryImpl_Factory(Provider<ApiDataSource> apiDataSourceProvider) {
        this.apiDataSourceProvider = apiDataSourceProvider;
    }

    @Override
    public RemoteAppSettingsRepositoryImpl get() {
        // Each call resolves the provider again and constructs a fresh repository, because no
        // instance is kept in this factory.
        return newInstance(this.apiDataSourceProvider.get());
    }

    /**
     * Static path that skips the provider, for callers that already hold an ApiDataSource.
     */
    public static RemoteAppSettingsRepositoryImpl newInstance(ApiDataSource apiDataSource) {
        return new RemoteAppSettingsRepositoryImpl(apiDataSource);
    }
}

/*
 * Assembles RemoteMediaProgressRepositoryImpl from three sources: an ApiDataSource, a
 * CoreGraphQlDataSource and a LocalProfileDataSource. The public constructor stores one provider
 * per source. get() resolves them in that order and forwards them to newInstance, which passes
 * them unchanged to the repository constructor.
 */
package de.elletec.plus.framework.repositories.network;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.core.profile.data.localstore.LocalProfileDataSource;
import de.elletec.plus.functionality.shared.core.graphql.api.CoreGraphQlDataSource;
import de.elletec.plus.interactor.datasources.ApiDataSource;

/**
 * Singleton appears only as metadata; every get() call builds a fresh repository.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class RemoteMediaProgressRepositoryImpl_Factory implements Factory<RemoteMediaProgressRepositoryImpl> {
  /**
   * Provider for the ApiDataSource, which supplies the first constructor argument.
   */
  private Provider<ApiDataSource> apiSourceProvider;

  private Provider<CoreGraphQlDataSource> coreSourceProvider;

  private Provider<LocalProfileDataSource> localProfileSourceProvider;

  public RemoteMediaProgressRepositoryImpl_Factory(Provider<ApiDataSource> apiSourceProvider,
      Provider<CoreGraphQlDataSource> coreSourceProvider,
      Provider<LocalProfileDataSource> localProfileSourceProvider) {
    this.apiSourceProvider = apiSourceProvider;
    this.coreSourceProvider = coreSourceProvider;
    this.localProfileSourceProvider = localProfileSourceProvider;
  }

  @Override
  public RemoteMediaProgressRepositoryImpl get() {
    // Arguments are positional and follow the constructor: api source, then core source, then
    // local profile source.
    return newInstance(apiSourceProvider.get(), coreSourceProvider.get(), localProfileSourceProvider.get());
  }

  public static RemoteMediaProgressRepositoryImpl newInstance(ApiDataSource apiSource,
      CoreGraphQlDataSource coreSource, LocalProfileDataSource localProfileSource) {
    return new RemoteMediaProgressRepositoryImpl(apiSource, coreSource, localProfileSource);
  }
}

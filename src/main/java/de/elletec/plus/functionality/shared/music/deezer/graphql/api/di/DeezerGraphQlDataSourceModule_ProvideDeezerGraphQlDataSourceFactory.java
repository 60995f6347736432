/*
 * Exposes the Deezer GraphQL data source under its interface type. get obtains the concrete
 * DeezerGraphQlDataSourceImpl from its provider and passes it through the module's bindDataSource,
 * so consumers depend on DeezerGraphQlDataSource rather than on the implementation.
 */
package de.elletec.plus.functionality.shared.music.deezer.graphql.api.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.shared.music.deezer.graphql.api.DeezerGraphQlDataSource;
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.DeezerGraphQlDataSourceImpl;

/**
 * No scope is recorded here, so whether the implementation is reused depends on its own binding,
 * which its factory marks as singleton.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DeezerGraphQlDataSourceModule_ProvideDeezerGraphQlDataSourceFactory implements Factory<DeezerGraphQlDataSource> {
  private Provider<DeezerGraphQlDataSourceImpl> deezerGraphQlDataSourceImplProvider;

  public DeezerGraphQlDataSourceModule_ProvideDeezerGraphQlDataSourceFactory(
      Provider<DeezerGraphQlDataSourceImpl> deezerGraphQlDataSourceImplProvider) {
    this.deezerGraphQlDataSourceImplProvider = deezerGraphQlDataSourceImplProvider;
  }

  /**
   * create only wraps the provider; nothing is resolved until get is called.
   */
  public static DeezerGraphQlDataSourceModule_ProvideDeezerGraphQlDataSourceFactory create(
      Provider<DeezerGraphQlDataSourceImpl> deezerGraphQlDataSourceImplProvider) {
    return new DeezerGraphQlDataSourceModule_ProvideDeezerGraphQlDataSourceFactory(deezerGraphQlDataSourceImplProvider);
  }

  @Override
  public DeezerGraphQlDataSource get() {
    return provideDeezerGraphQlDataSource(deezerGraphQlDataSourceImplProvider.get());
  }

  public static DeezerGraphQlDataSource provideDeezerGraphQlDataSource(
      DeezerGraphQlDataSourceImpl deezerGraphQlDataSourceImpl) {
    // A null from bindDataSource makes checkNotNullFromProvides throw a NullPointerException.
    return Preconditions.checkNotNullFromProvides(DeezerGraphQlDataSourceModule.INSTANCE.bindDataSource(deezerGraphQlDataSourceImpl));
  }
}

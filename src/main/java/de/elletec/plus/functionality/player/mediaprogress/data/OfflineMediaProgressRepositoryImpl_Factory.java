/*
 * Supplies OfflineMediaProgressRepositoryImpl by combining a local offline media progress
 * datasource with a local profile data source. Both create and the public constructor only store
 * the two providers. get() resolves the providers and passes them to newInstance. The
 * ScopeMetadata records javax.inject.Singleton, yet get() itself builds a new repository each
 * time, so keeping one shared instance is left to the component that holds this factory.
 */
package de.elletec.plus.functionality.player.mediaprogress.data;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.framework.ds.room.mediaprogress.LocalOfflineMediaProgressDatasource;
import de.elletec.plus.functionality.core.profile.data.localstore.LocalProfileDataSource;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class OfflineMediaProgressRepositoryImpl_Factory implements Factory<OfflineMediaProgressRepositoryImpl> {
  /**
   * Resolved first in get(), before the profile data source.
   */
  private Provider<LocalOfflineMediaProgressDatasource> datasourceProvider;

  private Provider<LocalProfileDataSource> localProfileDataSourceProvider;

  public OfflineMediaProgressRepositoryImpl_Factory(
      Provider<LocalOfflineMediaProgressDatasource> datasourceProvider,
      Provider<LocalProfileDataSource> localProfileDataSourceProvider) {
    this.datasourceProvider = datasourceProvider;
    this.localProfileDataSourceProvider = localProfileDataSourceProvider;
  }

  public static OfflineMediaProgressRepositoryImpl_Factory create(
      Provider<LocalOfflineMediaProgressDatasource> datasourceProvider,
      Provider<LocalProfileDataSource> localProfileDataSourceProvider) {
    return new OfflineMediaProgressRepositoryImpl_Factory(datasourceProvider, localProfileDataSourceProvider);
  }

  /**
   * Passes both arguments to the repository constructor in this order, without null checks.
   */
  public static OfflineMediaProgressRepositoryImpl newInstance(
      LocalOfflineMediaProgressDatasource datasource,
      LocalProfileDataSource localProfileDataSource) {
    return new OfflineMediaProgressRepositoryImpl(datasource, localProfileDataSource);
  }

  @Override
  public OfflineMediaProgressRepositoryImpl get() {
    // Each call resolves both providers again and returns a new repository object.
    return newInstance(datasourceProvider.get(), localProfileDataSourceProvider.get());
  }
}

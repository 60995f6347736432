/*
 * Binds LocalRecentSearchesDatasourceImpl to the LocalRecentSearchesDatasource interface. create
 * or the constructor stores a module and an implementation provider; get later resolves the
 * implementation and passes it through the static provideLocalRecentSearchesDataSource to
 * RoomModule.provideRecentSearchesDatasource. Nothing is resolved before the first get.
 */
package de.elletec.plus.framework.ds.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.framework.ds.room.search.LocalRecentSearchesDatasourceImpl;
import de.elletec.plus.interactor.datasources.LocalRecentSearchesDatasource;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RoomModule_ProvideLocalRecentSearchesDataSourceFactory implements Factory<LocalRecentSearchesDatasource> {
  private RoomModule module;

  private Provider<LocalRecentSearchesDatasourceImpl> provider;

  /**
   * Only stores both references; the provider is not queried here, so building the factory
   * triggers no construction of the data source.
   */
  public RoomModule_ProvideLocalRecentSearchesDataSourceFactory(RoomModule module,
      Provider<LocalRecentSearchesDatasourceImpl> provider) {
    this.module = module;
    this.provider = provider;
  }

  /**
   * Static entry point equivalent to the constructor, taking the same module and provider.
   */
  public static RoomModule_ProvideLocalRecentSearchesDataSourceFactory create(RoomModule module,
      Provider<LocalRecentSearchesDatasourceImpl> provider) {
    return new RoomModule_ProvideLocalRecentSearchesDataSourceFactory(module, provider);
  }

  @Override
  public LocalRecentSearchesDatasource get() {
    return provideLocalRecentSearchesDataSource(module, provider.get());
  }

  /**
   * The module's result passes through checkNotNullFromProvides, so a null turns into a
   * NullPointerException at this point.
   */
  public static LocalRecentSearchesDatasource provideLocalRecentSearchesDataSource(RoomModule instance,
      LocalRecentSearchesDatasourceImpl impl) {
    return Preconditions.checkNotNullFromProvides(instance.provideRecentSearchesDatasource(impl));
  }
}

/*
 * Supplies OfflineFavoriteRepository by resolving a single datasource provider and handing the
 * result to the repository's constructor. Resolution is deferred until get() is called.
 */
package de.elletec.plus.functionality.audiobooks.offline.favorite;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.audiobooks.offline.favorite.datasource.OfflineFavoriteDatasource;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OfflineFavoriteRepository_Factory implements Factory<OfflineFavoriteRepository> {
  // Kept as a provider rather than a datasource so that the datasource is not created when this
  // factory is built, only when get() asks for it.
  private final Provider<OfflineFavoriteDatasource> datasourceProvider;

  public OfflineFavoriteRepository_Factory(Provider<OfflineFavoriteDatasource> datasourceProvider) {
    this.datasourceProvider = datasourceProvider;
  }

  @Override
  public OfflineFavoriteRepository get() {
    // Resolves the datasource on each call and returns a new repository.
    return newInstance(datasourceProvider.get());
  }

  public static OfflineFavoriteRepository newInstance(OfflineFavoriteDatasource datasource) {
    return new OfflineFavoriteRepository(datasource);
  }
}

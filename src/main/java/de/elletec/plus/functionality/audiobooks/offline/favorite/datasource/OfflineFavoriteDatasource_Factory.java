/*
 * Creates OfflineFavoriteDatasource from a database access object, a mapper and a Clock, each
 * taken from its own provider when get() runs. The three values go to the constructor in the order
 * dao, mapper, clock, and no value is kept between calls.
 */
package de.elletec.plus.functionality.audiobooks.offline.favorite.datasource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.audiobooks.offline.db.favorite.OfflineFavoriteDao;

import kotlinx.datetime.Clock;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OfflineFavoriteDatasource_Factory implements Factory<OfflineFavoriteDatasource> {
  private final Provider<OfflineFavoriteDao> daoProvider;

  private final Provider<OfflineFavoriteMapper> mapperProvider;

  // The clock is injected rather than read from system time, so whichever Clock the graph binds
  // decides the time source the datasource uses.
  private final Provider<Clock> clockProvider;

  public OfflineFavoriteDatasource_Factory(Provider<OfflineFavoriteDao> daoProvider,
      Provider<OfflineFavoriteMapper> mapperProvider, Provider<Clock> clockProvider) {
    this.daoProvider = daoProvider;
    this.mapperProvider = mapperProvider;
    this.clockProvider = clockProvider;
  }

  @Override
  public OfflineFavoriteDatasource get() {
    // Each call resolves the dao, mapper and clock again and returns a new datasource.
    return newInstance(daoProvider.get(), mapperProvider.get(), clockProvider.get());
  }

  public static OfflineFavoriteDatasource newInstance(OfflineFavoriteDao dao,
      OfflineFavoriteMapper mapper, Clock clock) {
    return new OfflineFavoriteDatasource(dao, mapper, clock);
  }
}

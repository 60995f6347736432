/*
 * Creates OfflineListenProgressDatasource from a listen-progress database access object, a mapper
 * and a Clock, each resolved from a provider during get(). It is laid out the same way as the
 * favorite datasource factory, so both datasources receive their time source from the same kind of
 * Clock binding.
 */
package de.elletec.plus.functionality.audiobooks.offline.listenprogress.datasource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.audiobooks.offline.db.listenprogress.OfflineListenProgressDao;

import kotlinx.datetime.Clock;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OfflineListenProgressDatasource_Factory implements Factory<OfflineListenProgressDatasource> {
  private final Provider<OfflineListenProgressDao> daoProvider;

  private final Provider<OfflineListenProgressMapper> mapperProvider;

  // Injecting the Clock lets the graph choose the time source instead of the datasource reading
  // the system time.
  private final Provider<Clock> clockProvider;

  public OfflineListenProgressDatasource_Factory(Provider<OfflineListenProgressDao> daoProvider,
      Provider<OfflineListenProgressMapper> mapperProvider, Provider<Clock> clockProvider) {
    this.daoProvider = daoProvider;
    this.mapperProvider = mapperProvider;
    this.clockProvider = clockProvider;
  }

  @Override
  public OfflineListenProgressDatasource get() {
    // Each call resolves all three dependencies again and returns a new datasource.
    return newInstance(daoProvider.get(), mapperProvider.get(), clockProvider.get());
  }

  public static OfflineListenProgressDatasource newInstance(OfflineListenProgressDao dao,
      OfflineListenProgressMapper mapper, Clock clock) {
    return new OfflineListenProgressDatasource(dao, mapper, clock);
  }
}

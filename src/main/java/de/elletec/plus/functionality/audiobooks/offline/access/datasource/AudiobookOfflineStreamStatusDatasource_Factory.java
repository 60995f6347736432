/*
 * Supplies AudiobookOfflineStreamStatusDatasource to dependency injection from seven dependencies:
 * a dao, four mappers, a clock and a coroutine dispatcher. Each dependency is held behind its own
 * provider, and get() resolves them all before passing them positionally to newInstance, which
 * calls the constructor. The factory keeps no built object, so each get() produces a new
 * datasource. Any single-instance rule from the Singleton scope annotation has to be enforced by
 * the wrapper around this factory.
 */
package de.elletec.plus.functionality.audiobooks.offline.access.datasource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.audiobooks.offline.access.mapper.AudiobookOfflineStreamStatusDbStatusMapper;
import de.elletec.plus.functionality.audiobooks.offline.access.mapper.AudiobookOfflineStreamStatusDbUpsertMapper;
import de.elletec.plus.functionality.audiobooks.offline.access.mapper.OfflineStatusMapper;
import de.elletec.plus.functionality.audiobooks.offline.db.access.AudiobookOfflineStreamStatusDao;
import de.elletec.plus.functionality.audiobooks.offline.mapper.SqlTimestampMapper;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.datetime.Clock;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class AudiobookOfflineStreamStatusDatasource_Factory implements Factory<AudiobookOfflineStreamStatusDatasource> {
  // The dao provider is stored unresolved, like the six providers below it. A dependency is
  // created only when get() asks for it.
  private final Provider<AudiobookOfflineStreamStatusDao> daoProvider;

  private final Provider<OfflineStatusMapper> offlineStatusMapperProvider;

  private final Provider<AudiobookOfflineStreamStatusDbStatusMapper> dbStatusMapperProvider;

  private final Provider<AudiobookOfflineStreamStatusDbUpsertMapper> dbUpsertMapperProvider;

  private final Provider<SqlTimestampMapper> sqlTimestampMapperProvider;

  private final Provider<Clock> clockProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  // The constructor only assigns fields and calls no provider. A faulty binding therefore surfaces
  // on the first get(), not when the factory is created.
  public AudiobookOfflineStreamStatusDatasource_Factory(
      Provider<AudiobookOfflineStreamStatusDao> daoProvider,
      Provider<OfflineStatusMapper> offlineStatusMapperProvider,
      Provider<AudiobookOfflineStreamStatusDbStatusMapper> dbStatusMapperProvider,
      Provider<AudiobookOfflineStreamStatusDbUpsertMapper> dbUpsertMapperProvider,
      Provider<SqlTimestampMapper> sqlTimestampMapperProvider, Provider<Clock> clockProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.daoProvider = daoProvider;
    this.offlineStatusMapperProvider = offlineStatusMapperProvider;
    this.dbStatusMapperProvider = dbStatusMapperProvider;
    this.dbUpsertMapperProvider = dbUpsertMapperProvider;
    this.sqlTimestampMapperProvider = sqlTimestampMapperProvider;
    this.clockProvider = clockProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public AudiobookOfflineStreamStatusDatasource get() {
    // The seven providers are asked in declaration order on every call. If one throws, the
    // providers after it are never asked and no datasource is built.
    return newInstance(daoProvider.get(), offlineStatusMapperProvider.get(), dbStatusMapperProvider.get(), dbUpsertMapperProvider.get(), sqlTimestampMapperProvider.get(), clockProvider.get(), dispatcherProvider.get());
  }

  // This static path takes already-resolved objects and skips the providers entirely. Both this
  // path and get() end in the same seven-argument constructor call, so a change to that
  // constructor only needs to be mirrored here and in the fields.
  public static AudiobookOfflineStreamStatusDatasource newInstance(
      AudiobookOfflineStreamStatusDao dao, OfflineStatusMapper offlineStatusMapper,
      AudiobookOfflineStreamStatusDbStatusMapper dbStatusMapper,
      AudiobookOfflineStreamStatusDbUpsertMapper dbUpsertMapper,
      SqlTimestampMapper sqlTimestampMapper, Clock clock, CoroutineDispatcher dispatcher) {
    return new AudiobookOfflineStreamStatusDatasource(dao, offlineStatusMapper, dbStatusMapper, dbUpsertMapper, sqlTimestampMapper, clock, dispatcher);
  }
}

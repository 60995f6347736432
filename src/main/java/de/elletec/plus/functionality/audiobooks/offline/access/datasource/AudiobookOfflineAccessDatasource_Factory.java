/*
 * Supplies AudiobookOfflineAccessDatasource to dependency injection. Its six dependencies (a dao,
 * three mappers, a clock and a coroutine dispatcher) each sit behind a provider and are resolved
 * only when get() runs. get() resolves them all and hands them in a fixed order to newInstance,
 * which performs the single constructor call. Nothing is cached, so every get() yields a new
 * datasource, and any Singleton behaviour comes from the code that wraps this factory.
 */
package de.elletec.plus.functionality.audiobooks.offline.access.datasource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.audiobooks.offline.access.mapper.AudiobookOfflineAccessDbUpsertMapper;
import de.elletec.plus.functionality.audiobooks.offline.access.mapper.HasAccessMapper;
import de.elletec.plus.functionality.audiobooks.offline.db.access.AudiobookOfflineAccessDao;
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
public final class AudiobookOfflineAccessDatasource_Factory implements Factory<AudiobookOfflineAccessDatasource> {
  private final Provider<AudiobookOfflineAccessDao> daoProvider;

  private final Provider<HasAccessMapper> hasAccessMapperProvider;

  private final Provider<AudiobookOfflineAccessDbUpsertMapper> dbUpsertMapperProvider;

  private final Provider<SqlTimestampMapper> sqlTimestampMapperProvider;

  private final Provider<Clock> clockProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  // The constructor only stores the providers and calls none of them, so creating the factory
  // never builds a dependency. Resolution is deferred until get().
  public AudiobookOfflineAccessDatasource_Factory(Provider<AudiobookOfflineAccessDao> daoProvider,
      Provider<HasAccessMapper> hasAccessMapperProvider,
      Provider<AudiobookOfflineAccessDbUpsertMapper> dbUpsertMapperProvider,
      Provider<SqlTimestampMapper> sqlTimestampMapperProvider, Provider<Clock> clockProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.daoProvider = daoProvider;
    this.hasAccessMapperProvider = hasAccessMapperProvider;
    this.dbUpsertMapperProvider = dbUpsertMapperProvider;
    this.sqlTimestampMapperProvider = sqlTimestampMapperProvider;
    this.clockProvider = clockProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public AudiobookOfflineAccessDatasource get() {
    // All six providers are asked on every call, in parameter order from dao to dispatcher. A
    // provider that throws aborts construction at that point, and the providers after it are never
    // asked.
    return newInstance(daoProvider.get(), hasAccessMapperProvider.get(), dbUpsertMapperProvider.get(), sqlTimestampMapperProvider.get(), clockProvider.get(), dispatcherProvider.get());
  }

  // This static entry bypasses the providers, which allows construction from ready-made objects,
  // for example in tests. The argument order must match the datasource constructor, because
  // several of the parameter types could not be swapped without a compile error.
  public static AudiobookOfflineAccessDatasource newInstance(AudiobookOfflineAccessDao dao,
      HasAccessMapper hasAccessMapper, AudiobookOfflineAccessDbUpsertMapper dbUpsertMapper,
      SqlTimestampMapper sqlTimestampMapper, Clock clock, CoroutineDispatcher dispatcher) {
    return new AudiobookOfflineAccessDatasource(dao, hasAccessMapper, dbUpsertMapper, sqlTimestampMapper, clock, dispatcher);
  }
}

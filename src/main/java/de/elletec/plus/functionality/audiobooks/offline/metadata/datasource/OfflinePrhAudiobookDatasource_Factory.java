/*
 * Supplies OfflinePrhAudiobookDatasource objects built from an image data source, a DAO, a read
 * mapper, an upsert mapper, an SQL timestamp mapper and a clock. Because the constructor is
 * private, create is the way to obtain the factory, and it only stores the six providers. Every
 * get() resolves one value from each provider and hands them to newInstance, which calls the
 * datasource constructor. No instance is cached here, whatever the scope annotation says.
 */
package de.elletec.plus.functionality.audiobooks.offline.metadata.datasource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.audiobooks.offline.db.metadata.OfflinePrhAudiobookDao;
import de.elletec.plus.functionality.audiobooks.offline.mapper.SqlTimestampMapper;
import de.elletec.plus.functionality.audiobooks.offline.metadata.datasource.mapper.OfflinePrhAudiobookDbUpsertMapper;
import de.elletec.plus.functionality.audiobooks.offline.metadata.mapper.OfflinePrhAudiobookMapper;
import de.elletec.plus.functionality.shared.offline.image.OfflineImageDataSource;

import kotlinx.datetime.Clock;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class OfflinePrhAudiobookDatasource_Factory implements Factory<OfflinePrhAudiobookDatasource> {
  // Kept as given with no null checks; a null provider surfaces as NullPointerException only when
  // get() first runs.
  private Provider<OfflineImageDataSource> imageDataSourceProvider;

  private Provider<OfflinePrhAudiobookDao> daoProvider;

  private Provider<OfflinePrhAudiobookMapper> mapperProvider;

  private Provider<OfflinePrhAudiobookDbUpsertMapper> upsertMapperProvider;

  private Provider<SqlTimestampMapper> timestampMapperProvider;

  private Provider<Clock> clockProvider;

  // Private, so outside code reaches it only through create, which has the same parameter list.
  private OfflinePrhAudiobookDatasource_Factory(
      Provider<OfflineImageDataSource> imageDataSourceProvider,
      Provider<OfflinePrhAudiobookDao> daoProvider,
      Provider<OfflinePrhAudiobookMapper> mapperProvider,
      Provider<OfflinePrhAudiobookDbUpsertMapper> upsertMapperProvider,
      Provider<SqlTimestampMapper> timestampMapperProvider, Provider<Clock> clockProvider) {
    this.imageDataSourceProvider = imageDataSourceProvider;
    this.daoProvider = daoProvider;
    this.mapperProvider = mapperProvider;
    this.upsertMapperProvider = upsertMapperProvider;
    this.timestampMapperProvider = timestampMapperProvider;
    this.clockProvider = clockProvider;
  }

  public static OfflinePrhAudiobookDatasource_Factory create(
      Provider<OfflineImageDataSource> imageDataSourceProvider,
      Provider<OfflinePrhAudiobookDao> daoProvider,
      Provider<OfflinePrhAudiobookMapper> mapperProvider,
      Provider<OfflinePrhAudiobookDbUpsertMapper> upsertMapperProvider,
      Provider<SqlTimestampMapper> timestampMapperProvider, Provider<Clock> clockProvider) {
    return new OfflinePrhAudiobookDatasource_Factory(imageDataSourceProvider, daoProvider, mapperProvider, upsertMapperProvider, timestampMapperProvider, clockProvider);
  }

  @Override
  public OfflinePrhAudiobookDatasource get() {
    // Evaluation runs in argument order, so the image data source is resolved first and the clock
    // last. A provider that throws stops the rest, and no datasource is created.
    return newInstance(imageDataSourceProvider.get(), daoProvider.get(), mapperProvider.get(), upsertMapperProvider.get(), timestampMapperProvider.get(), clockProvider.get());
  }

  // Takes already resolved collaborators and passes them by position to the datasource
  // constructor, so the two parameter orders must stay aligned.
  public static OfflinePrhAudiobookDatasource newInstance(OfflineImageDataSource imageDataSource,
      OfflinePrhAudiobookDao dao, OfflinePrhAudiobookMapper mapper,
      OfflinePrhAudiobookDbUpsertMapper upsertMapper, SqlTimestampMapper timestampMapper,
      Clock clock) {
    return new OfflinePrhAudiobookDatasource(imageDataSource, dao, mapper, upsertMapper, timestampMapper, clock);
  }
}

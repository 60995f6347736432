/*
 * Supplies OfflineDeezerAudiobookDatasource objects to the dependency-injection container from six
 * providers: image data source, DAO, read mapper, upsert mapper, SQL timestamp mapper and clock.
 * create or the public constructor stores the providers. Each get() asks every provider for one
 * value and passes them to newInstance, which calls the datasource constructor. Nothing is
 * resolved before get() runs, and nothing is kept between calls.
 */
package de.elletec.plus.functionality.audiobooks.offline.metadata.datasource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.audiobooks.offline.db.metadata.OfflineDeezerAudiobookDao;
import de.elletec.plus.functionality.audiobooks.offline.mapper.SqlTimestampMapper;
import de.elletec.plus.functionality.audiobooks.offline.metadata.datasource.mapper.OfflineDeezerAudiobookDbUpsertMapper;
import de.elletec.plus.functionality.audiobooks.offline.metadata.mapper.OfflineDeezerAudiobookMapper;
import de.elletec.plus.functionality.shared.offline.image.OfflineImageDataSource;

import kotlinx.datetime.Clock;

/**
 * Singleton scope is recorded here only as metadata for the container; get() holds no reference
 * and returns a new datasource on every call.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class OfflineDeezerAudiobookDatasource_Factory implements Factory<OfflineDeezerAudiobookDatasource> {
  // Providers are stored without null checks, so a null one fails with NullPointerException at the
  // first get(), not when the factory is built.
  private Provider<OfflineImageDataSource> imageDataSourceProvider;

  private Provider<OfflineDeezerAudiobookDao> daoProvider;

  private Provider<OfflineDeezerAudiobookMapper> mapperProvider;

  private Provider<OfflineDeezerAudiobookDbUpsertMapper> upsertMapperProvider;

  private Provider<SqlTimestampMapper> timestampMapperProvider;

  private Provider<Clock> clockProvider;

  public OfflineDeezerAudiobookDatasource_Factory(
      Provider<OfflineImageDataSource> imageDataSourceProvider,
      Provider<OfflineDeezerAudiobookDao> daoProvider,
      Provider<OfflineDeezerAudiobookMapper> mapperProvider,
      Provider<OfflineDeezerAudiobookDbUpsertMapper> upsertMapperProvider,
      Provider<SqlTimestampMapper> timestampMapperProvider, Provider<Clock> clockProvider) {
    this.imageDataSourceProvider = imageDataSourceProvider;
    this.daoProvider = daoProvider;
    this.mapperProvider = mapperProvider;
    this.upsertMapperProvider = upsertMapperProvider;
    this.timestampMapperProvider = timestampMapperProvider;
    this.clockProvider = clockProvider;
  }

  // Equivalent to the constructor. Arguments are stored by position, so they must follow this
  // parameter order exactly.
  public static OfflineDeezerAudiobookDatasource_Factory create(
      Provider<OfflineImageDataSource> imageDataSourceProvider,
      Provider<OfflineDeezerAudiobookDao> daoProvider,
      Provider<OfflineDeezerAudiobookMapper> mapperProvider,
      Provider<OfflineDeezerAudiobookDbUpsertMapper> upsertMapperProvider,
      Provider<SqlTimestampMapper> timestampMapperProvider, Provider<Clock> clockProvider) {
    return new OfflineDeezerAudiobookDatasource_Factory(imageDataSourceProvider, daoProvider, mapperProvider, upsertMapperProvider, timestampMapperProvider, clockProvider);
  }

  @Override
  public OfflineDeezerAudiobookDatasource get() {
    // Providers are queried left to right, image data source first and clock last. If one throws,
    // the later ones are never asked and no datasource is built.
    return newInstance(imageDataSourceProvider.get(), daoProvider.get(), mapperProvider.get(), upsertMapperProvider.get(), timestampMapperProvider.get(), clockProvider.get());
  }

  // Builds a datasource straight from resolved objects without any provider, forwarding them
  // unchanged in the constructor's parameter order.
  public static OfflineDeezerAudiobookDatasource newInstance(OfflineImageDataSource imageDataSource,
      OfflineDeezerAudiobookDao dao, OfflineDeezerAudiobookMapper mapper,
      OfflineDeezerAudiobookDbUpsertMapper upsertMapper, SqlTimestampMapper timestampMapper,
      Clock clock) {
    return new OfflineDeezerAudiobookDatasource(imageDataSource, dao, mapper, upsertMapper, timestampMapper, clock);
  }
}

/*
 * Builds OfflineDeezerAudiobookMapper objects whose only dependency is a SqlTimestampMapper. The
 * provider passed to create or the public constructor is kept as is. Each get() fetches a
 * timestamp mapper from it and passes that to newInstance, which calls the mapper constructor. The
 * Singleton annotation records scope, but get() caches nothing.
 */
package de.elletec.plus.functionality.audiobooks.offline.metadata.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.audiobooks.offline.mapper.SqlTimestampMapper;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class OfflineDeezerAudiobookMapper_Factory implements Factory<OfflineDeezerAudiobookMapper> {
  private Provider<SqlTimestampMapper> timestampMapperProvider;

  public OfflineDeezerAudiobookMapper_Factory(Provider<SqlTimestampMapper> timestampMapperProvider) {
    this.timestampMapperProvider = timestampMapperProvider;
  }

  public static OfflineDeezerAudiobookMapper_Factory create(
      Provider<SqlTimestampMapper> timestampMapperProvider) {
    return new OfflineDeezerAudiobookMapper_Factory(timestampMapperProvider);
  }

  @Override
  public OfflineDeezerAudiobookMapper get() {
    // The provider is read on each request, not when the factory is built, so every returned
    // mapper gets whatever that provider yields at that moment.
    return newInstance(timestampMapperProvider.get());
  }

  public static OfflineDeezerAudiobookMapper newInstance(SqlTimestampMapper timestampMapper) {
    return new OfflineDeezerAudiobookMapper(timestampMapper);
  }
}

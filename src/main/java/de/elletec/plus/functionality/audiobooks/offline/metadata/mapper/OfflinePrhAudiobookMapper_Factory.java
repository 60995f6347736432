/*
 * Builds OfflinePrhAudiobookMapper objects from a SqlTimestampMapper provider. The constructor is
 * private, so create is the entry point, and it stores the provider. Each get() resolves one
 * timestamp mapper and forwards it to newInstance, which calls the mapper constructor. Every call
 * produces a new mapper despite the Singleton scope metadata.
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
public final class OfflinePrhAudiobookMapper_Factory implements Factory<OfflinePrhAudiobookMapper> {
  private Provider<SqlTimestampMapper> timestampMapperProvider;

  private OfflinePrhAudiobookMapper_Factory(Provider<SqlTimestampMapper> timestampMapperProvider) {
    this.timestampMapperProvider = timestampMapperProvider;
  }

  public static OfflinePrhAudiobookMapper_Factory create(
      Provider<SqlTimestampMapper> timestampMapperProvider) {
    return new OfflinePrhAudiobookMapper_Factory(timestampMapperProvider);
  }

  @Override
  public OfflinePrhAudiobookMapper get() {
    // No null check on the stored provider, so a null passed to create fails here with
    // NullPointerException rather than earlier.
    return newInstance(timestampMapperProvider.get());
  }

  public static OfflinePrhAudiobookMapper newInstance(SqlTimestampMapper timestampMapper) {
    return new OfflinePrhAudiobookMapper(timestampMapper);
  }
}

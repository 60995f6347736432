/*
 * Provides OfflinePrhAudiobookDbUpsertMapper objects with no dependencies. get() calls
 * newInstance, which invokes the no-argument constructor, so every call returns a new mapper.
 */
package de.elletec.plus.functionality.audiobooks.offline.metadata.datasource.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class OfflinePrhAudiobookDbUpsertMapper_Factory implements Factory<OfflinePrhAudiobookDbUpsertMapper> {
  @Override
  public OfflinePrhAudiobookDbUpsertMapper get() {
    return newInstance();
  }

  public static OfflinePrhAudiobookDbUpsertMapper newInstance() {
    return new OfflinePrhAudiobookDbUpsertMapper();
  }

  // The JVM builds the single factory stored here when this nested class is first initialized,
  // running that initializer once under its class-initialization lock.
  private static final class InstanceHolder {
    static final OfflinePrhAudiobookDbUpsertMapper_Factory INSTANCE = new OfflinePrhAudiobookDbUpsertMapper_Factory();
  }
}

/*
 * Provides OfflineDeezerAudiobookDbUpsertMapper objects, which need no dependencies. get()
 * delegates to newInstance, which calls the no-argument constructor and so yields a new mapper on
 * each call.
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
public final class OfflineDeezerAudiobookDbUpsertMapper_Factory implements Factory<OfflineDeezerAudiobookDbUpsertMapper> {
  @Override
  public OfflineDeezerAudiobookDbUpsertMapper get() {
    return newInstance();
  }

  public static OfflineDeezerAudiobookDbUpsertMapper newInstance() {
    return new OfflineDeezerAudiobookDbUpsertMapper();
  }

  // Holder idiom: the JVM creates this one factory instance when the nested class is first
  // initialized, and does so once under its class-initialization lock.
  private static final class InstanceHolder {
    static final OfflineDeezerAudiobookDbUpsertMapper_Factory INSTANCE = new OfflineDeezerAudiobookDbUpsertMapper_Factory();
  }
}

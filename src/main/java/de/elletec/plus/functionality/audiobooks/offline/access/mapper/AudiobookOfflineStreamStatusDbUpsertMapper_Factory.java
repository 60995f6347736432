/*
 * Supplies AudiobookOfflineStreamStatusDbUpsertMapper to dependency injection. Because the mapper
 * needs no constructor arguments, get() simply forwards to newInstance(), and each call yields a
 * new mapper.
 */
package de.elletec.plus.functionality.audiobooks.offline.access.mapper;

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
    "KotlinInternalInJava",
    "cast"
})
public final class AudiobookOfflineStreamStatusDbUpsertMapper_Factory implements Factory<AudiobookOfflineStreamStatusDbUpsertMapper> {
  @Override
  public AudiobookOfflineStreamStatusDbUpsertMapper get() {
    return newInstance();
  }

  public static AudiobookOfflineStreamStatusDbUpsertMapper newInstance() {
    return new AudiobookOfflineStreamStatusDbUpsertMapper();
  }

  // The holder class delays creating INSTANCE until its first use. The JVM's class initialization
  // runs that creation only once.
  private static final class InstanceHolder {
    static final AudiobookOfflineStreamStatusDbUpsertMapper_Factory INSTANCE = new AudiobookOfflineStreamStatusDbUpsertMapper_Factory();
  }
}

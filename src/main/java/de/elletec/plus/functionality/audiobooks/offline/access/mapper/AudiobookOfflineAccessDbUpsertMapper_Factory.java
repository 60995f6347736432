/*
 * Supplies AudiobookOfflineAccessDbUpsertMapper to dependency injection. The mapper has no
 * constructor arguments, so get() just calls newInstance() and produces a new mapper on every
 * call.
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
public final class AudiobookOfflineAccessDbUpsertMapper_Factory implements Factory<AudiobookOfflineAccessDbUpsertMapper> {
  @Override
  public AudiobookOfflineAccessDbUpsertMapper get() {
    return newInstance();
  }

  public static AudiobookOfflineAccessDbUpsertMapper newInstance() {
    return new AudiobookOfflineAccessDbUpsertMapper();
  }

  // The JVM creates INSTANCE once, the first time this nested class is used. The shared factory
  // object therefore exists only after something reads it.
  private static final class InstanceHolder {
    static final AudiobookOfflineAccessDbUpsertMapper_Factory INSTANCE = new AudiobookOfflineAccessDbUpsertMapper_Factory();
  }
}

/*
 * Supplies AudiobookOfflineStreamStatusDbStatusMapper to dependency injection. The mapper takes no
 * dependencies, so get() delegates to newInstance() and returns a new mapper on every call, with
 * nothing cached here.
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
public final class AudiobookOfflineStreamStatusDbStatusMapper_Factory implements Factory<AudiobookOfflineStreamStatusDbStatusMapper> {
  @Override
  public AudiobookOfflineStreamStatusDbStatusMapper get() {
    return newInstance();
  }

  public static AudiobookOfflineStreamStatusDbStatusMapper newInstance() {
    return new AudiobookOfflineStreamStatusDbStatusMapper();
  }

  // The JVM initializes INSTANCE exactly once, when InstanceHolder is first accessed. The factory
  // object is therefore built lazily and shared afterwards.
  private static final class InstanceHolder {
    static final AudiobookOfflineStreamStatusDbStatusMapper_Factory INSTANCE = new AudiobookOfflineStreamStatusDbStatusMapper_Factory();
  }
}

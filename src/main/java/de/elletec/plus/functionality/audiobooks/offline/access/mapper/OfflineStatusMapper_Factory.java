/*
 * Supplies OfflineStatusMapper to dependency injection. There are no dependencies to resolve, so
 * get() forwards to newInstance() and returns a new mapper on each call.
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
public final class OfflineStatusMapper_Factory implements Factory<OfflineStatusMapper> {
  @Override
  public OfflineStatusMapper get() {
    return newInstance();
  }

  public static OfflineStatusMapper newInstance() {
    return new OfflineStatusMapper();
  }

  // The JVM builds INSTANCE a single time, on first access to InstanceHolder, so the factory
  // object is created lazily.
  private static final class InstanceHolder {
    static final OfflineStatusMapper_Factory INSTANCE = new OfflineStatusMapper_Factory();
  }
}

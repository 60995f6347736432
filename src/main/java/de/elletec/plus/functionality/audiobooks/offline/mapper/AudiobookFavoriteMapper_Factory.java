/*
 * Creates AudiobookFavoriteMapper, which has no constructor dependencies, so the factory stores no
 * providers and get() simply returns a new mapper.
 */
package de.elletec.plus.functionality.audiobooks.offline.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AudiobookFavoriteMapper_Factory implements Factory<AudiobookFavoriteMapper> {
  @Override
  public AudiobookFavoriteMapper get() {
    return newInstance();
  }

  public static AudiobookFavoriteMapper newInstance() {
    return new AudiobookFavoriteMapper();
  }

  // The JVM initializes this nested class only when INSTANCE is first read, so one stateless
  // factory is created lazily without locking.
  private static final class InstanceHolder {
    static final AudiobookFavoriteMapper_Factory INSTANCE = new AudiobookFavoriteMapper_Factory();
  }
}
